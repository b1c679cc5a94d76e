/*
 * Stand-in for the IronSource SDK's error (see IronSource); the stand-in never reports one.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String errorMessage;

    /**
     * No error code here, unlike the SDK's.
     */
    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}

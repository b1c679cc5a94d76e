/*
 * Stand-in for the IronSource SDK's configuration (see IronSource): it keeps nothing.
 */
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    /**
     * The flag is dropped here, while the SDK keeps it.
     */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}

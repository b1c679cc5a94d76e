package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Has no fields, so an instance carries no view references.
 */
public final class PlaceholderBinding {
    public PlaceholderBinding(@NonNull ConstraintLayout root, FrameLayout frame) {}
}

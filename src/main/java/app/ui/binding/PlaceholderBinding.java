/*
 * Checks that a view is a ConstraintLayout and looks up its placeholderFrame child. The resulting
 * instance holds no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hms.myanmar_englishdictionarytranslator.R;

public final class PlaceholderBinding {
    public PlaceholderBinding(@NonNull ConstraintLayout root, FrameLayout frame) {}

    public static PlaceholderBinding bind(View root) {
        // The cast throws ClassCastException when root has another type.
        return new PlaceholderBinding((ConstraintLayout) root, root.findViewById(R.id.placeholderFrame));
    }
}

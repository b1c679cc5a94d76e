/*
 * Inflates activity_definition with no parent and wraps it, together with the nested list binding
 * built from the view whose id is content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.hms.myanmar_englishdictionarytranslator.R;

public final class CoordinatorBinding {
    public final CoordinatorLayout coordinator;
    public final ListBinding content;

    public CoordinatorBinding(@NonNull CoordinatorLayout coordinator, ListBinding content) {
        this.coordinator = coordinator;
        this.content = content;
    }

    public static CoordinatorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_definition, null, false);
        // ListBinding.bind casts that view to RelativeLayout, so the content view in the layout
        // must be one, or this throws ClassCastException.
        return new CoordinatorBinding((CoordinatorLayout) root, ListBinding.bind(root.findViewById(R.id.content)));
    }
}

/*
 * Inflates activity_main without a parent and binds the toolbar section from the view whose id is
 * appBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hms.myanmar_englishdictionarytranslator.R;

public final class SearchLayoutBinding {
    public final ConstraintLayout root;
    public final SearchToolbarBinding toolbar;

    public SearchLayoutBinding(@NonNull ConstraintLayout root, SearchToolbarBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public static SearchLayoutBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // SearchToolbarBinding.bind casts appBar to CoordinatorLayout, so this call throws
        // ClassCastException if the layout uses another type there.
        return new SearchLayoutBinding((ConstraintLayout) root, SearchToolbarBinding.bind(root.findViewById(R.id.appBar)));
    }
}

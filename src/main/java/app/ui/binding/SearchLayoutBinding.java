package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the constraint root and the nested search toolbar binding.
 */
public final class SearchLayoutBinding {
    public final ConstraintLayout root;
    public final SearchToolbarBinding toolbar;

    public SearchLayoutBinding(@NonNull ConstraintLayout root, SearchToolbarBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}

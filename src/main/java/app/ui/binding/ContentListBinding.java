package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the constraint root and its recycler view. The root is declared non-null.
 */
public final class ContentListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ContentListBinding(@NonNull ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}

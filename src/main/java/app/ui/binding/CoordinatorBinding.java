package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds the coordinator root and the list binding nested inside it.
 */
public final class CoordinatorBinding {
    public final CoordinatorLayout coordinator;
    public final ListBinding content;

    public CoordinatorBinding(@NonNull CoordinatorLayout coordinator, ListBinding content) {
        this.coordinator = coordinator;
        this.content = content;
    }
}

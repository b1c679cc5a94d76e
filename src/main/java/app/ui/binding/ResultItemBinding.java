/*
 * Groups a result row's root, inner container and title text, all already inflated. It has no
 * factory, so whoever constructs it finds each view and passes it in constructor order.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ResultItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView title;

    public ResultItemBinding(@NonNull ConstraintLayout root, ConstraintLayout container, ImageView icon,
                             TextView title) {
        this.root = root;
        this.container = container;
        this.title = title;
    }
}

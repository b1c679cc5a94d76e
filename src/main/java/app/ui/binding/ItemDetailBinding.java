/*
 * Holds the views of a detail row that have already been found: root, label, subtitle, icon,
 * caption and footer. There is no inflate or bind factory, so the caller must look up each view
 * and pass it in constructor order.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ItemDetailBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final TextView subtitle;
    public final ImageView icon;
    public final TextView caption;
    public final TextView footer;

    public ItemDetailBinding(@NonNull ConstraintLayout root, TextView label, TextView subtitle,
                             Guideline guide, ImageView icon, RelativeLayout header,
                             TextView caption, TextView footer) {
        this.root = root;
        this.label = label;
        this.subtitle = subtitle;
        this.icon = icon;
        this.caption = caption;
        this.footer = footer;
    }
}

/*
 * Inflates fragment_home and exposes its RelativeLayout root, the FrameLayout, the inner
 * ConstraintLayout container and the RecyclerView, each found by id under the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hms.myanmar_englishdictionarytranslator.R;

public final class MainBinding {
    public final RelativeLayout root;
    public final FrameLayout frame;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;

    public MainBinding(
            @NonNull RelativeLayout root,
            FrameLayout frame,
            ConstraintLayout container,
            ImageView icon,
            RecyclerView recyclerView,
            TextView title,
            TextView subtitle,
            TextView footer) {
        this.root = root;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the inflated view,
        // so parent would then have to be a RelativeLayout for the cast to pass.
        View root = inflater.inflate(R.layout.fragment_home, parent, attachToParent);
        // Arguments follow the constructor order, not the field order: container comes before icon
        // and recyclerView. findViewById returns null for any id absent from the layout.
        return new MainBinding((RelativeLayout) root, root.findViewById(R.id.frame),
                root.findViewById(R.id.container), root.findViewById(R.id.icon),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.title),
                root.findViewById(R.id.subtitle), root.findViewById(R.id.footer));
    }
}

/*
 * Wraps an already inflated RelativeLayout and exposes its FrameLayout and RecyclerView, both
 * looked up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hms.myanmar_englishdictionarytranslator.R;

public final class ListBinding {
    public final FrameLayout frame;
    public final RecyclerView recyclerView;

    public ListBinding(@NonNull RelativeLayout root, FrameLayout frame, RecyclerView recyclerView) {
        this.frame = frame;
        this.recyclerView = recyclerView;
    }

    public static ListBinding bind(View root) {
        // The cast throws ClassCastException if root is not a RelativeLayout. Either lookup yields
        // null when its id is absent below root.
        return new ListBinding((RelativeLayout) root, root.findViewById(R.id.frame), root.findViewById(R.id.recyclerView));
    }
}

/*
 * Inflates fragment_word_list and keeps its ConstraintLayout root plus the RecyclerView found by
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hms.myanmar_englishdictionarytranslator.R;

public final class ContentListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ContentListBinding(@NonNull ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static ContentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent instead of the new view, so the
        // cast and the lookup then apply to parent.
        View root = inflater.inflate(R.layout.fragment_word_list, parent, attachToParent);
        // recyclerView is null if no view under root carries that id.
        return new ContentListBinding((ConstraintLayout) root, root.findViewById(R.id.recyclerView));
    }
}

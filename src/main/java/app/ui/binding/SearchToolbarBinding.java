/*
 * Binds the app-bar section. Given its CoordinatorLayout root, it finds the toolbar, icon and
 * SearchView by id and runs PlaceholderBinding over the view whose id is placeholder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.hms.myanmar_englishdictionarytranslator.R;

public final class SearchToolbarBinding {
    public final Toolbar toolbar;
    public final ImageView icon;
    public final SearchView searchView;

    public SearchToolbarBinding(
            @NonNull CoordinatorLayout rootView,
            PlaceholderBinding placeholder,
            ImageView icon,
            SearchView searchView,
            Toolbar toolbar) {
        this.toolbar = toolbar;
        this.icon = icon;
        this.searchView = searchView;
    }

    public static SearchToolbarBinding bind(View root) {
        // Lookups search only beneath root, so ids that also occur elsewhere in the activity
        // resolve to the copies inside the app bar. The placeholder view must be a
        // ConstraintLayout, or PlaceholderBinding.bind throws.
        return new SearchToolbarBinding((CoordinatorLayout) root, PlaceholderBinding.bind(root.findViewById(R.id.placeholder)),
                root.findViewById(R.id.icon), root.findViewById(R.id.searchView), root.findViewById(R.id.toolbar));
    }
}

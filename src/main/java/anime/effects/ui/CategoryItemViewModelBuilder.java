/*
 * Fluent setters for a category item model; each returns the builder so that calls can be chained,
 * and CategoryItemViewModel implements it.
 */
package anime.effects.ui;

import android.view.View;

public interface CategoryItemViewModelBuilder {
    CategoryItemViewModelBuilder title(CharSequence title);

    CategoryItemViewModelBuilder clickListener(View.OnClickListener clickListener);

    CategoryItemViewModelBuilder itemSelected(boolean itemSelected);

    CategoryItemViewModelBuilder itemEnabled(boolean itemEnabled);

    CategoryItemViewModelBuilder categoryName(String categoryName);
}

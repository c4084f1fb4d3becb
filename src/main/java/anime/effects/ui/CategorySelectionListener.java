/*
 * Connects the category list's callback to the screen: each selected Category is handed straight
 * to the activity's view model through selectCategory, with no filtering or change of its own.
 */
package anime.effects.ui;

import ixvelio.app.remove.screen.anime.effects.CategoryEpoxyController;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

import z.Intrinsics;

public final class CategorySelectionListener implements CategoryEpoxyController.Callback {
    public final EffectSelectionActivity activity;

    public CategorySelectionListener(EffectSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCategorySelected(Category category) {
        EffectSelectionActivity activity = this.activity;
        Intrinsics.g(activity, "this$0");
        activity.getViewModel().selectCategory(category);
    }
}

/*
 * Keeps the category list in step with a ViewPager2 by treating each page position as an index
 * into the view model's current categories.
 */
package anime.effects.ui;

import androidx.viewpager2.widget.ViewPager2;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

import xl.ActivityEffectSelectionBinding;

import z.Intrinsics;

public final class EffectPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final EffectSelectionActivity activity;

    public EffectPageChangeCallback(EffectSelectionActivity effectSelectionActivity) {
        this.activity = effectSelectionActivity;
    }

    // Selects the category of the shown page and moves the category list to it.
    @Override
    public void onPageSelected(int i) {
        AnimeStylePickerViewModel viewModel = this.activity.getViewModel();
        // Page i must map to categories[i], and a position past the list's end makes get throw;
        // the selection happens before the binding check, so it stands even if the later throw
        // occurs.
        viewModel.selectCategory(viewModel.uiState.getValue().categories.get(i));
        ActivityEffectSelectionBinding binding = this.activity.binding;
        if (binding != null) {
            binding.categoryList.smoothScrollToPosition(i);
            return;
        }
        Intrinsics.o("binding");
        throw null;
    }
}

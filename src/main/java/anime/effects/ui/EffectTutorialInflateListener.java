/*
 * Runs when the tutorial ViewStub inflates: it finds the eight views the tutorial layout needs,
 * wraps them in an EffectTutorialBinding, wires their click handlers and stores the binding on the
 * activity. The lookups nest so that each runs only if the previous one succeeded, and the first
 * missing view stops the chain. The sample effect tile is set up the same way an item model sets
 * up its view, with the listener and effect set before its bind() call.
 */
package anime.effects.ui;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.actions.OverlayClickListener;
import app.ui.actions.TutorialClickListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

import xl.EffectTutorialBinding;

import z.Intrinsics;

public final class EffectTutorialInflateListener implements ViewStub.OnInflateListener {
    public final EffectSelectionActivity activity;

    public final Effect effect;

    public EffectTutorialInflateListener(EffectSelectionActivity activity, Effect effect) {
        this.activity = activity;
        this.effect = effect;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        EffectSelectionActivity activity = this.activity;
        Effect effect = this.effect;
        Intrinsics.g(activity, "this$0");
        // The ID of the view being looked up, reported if it is missing.
        int index = R.id.arrow;
        // Lookup order is arrow, action button, categories, second dummy item, effect tile,
        // header, item frame, message; for example, if only categories is missing, index holds
        // R.id.categories when the chain ends and the error names that resource.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
        if (imageView != null) {
            index = R.id.btnTutorialAction;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
            if (button != null) {
                index = R.id.categories;
                View categories = ViewBindings.findChildViewById(view, R.id.categories);
                if (categories != null) {
                    index = R.id.dummy_second_selection_item;
                    View dummySecondSelectionItem = ViewBindings.findChildViewById(view, R.id.dummy_second_selection_item);
                    if (dummySecondSelectionItem != null) {
                        index = R.id.effect_item;
                        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) ViewBindings.findChildViewById(view, R.id.effect_item);
                        if (animeEffectItemView != null) {
                            index = R.id.header;
                            View header = ViewBindings.findChildViewById(view, R.id.header);
                            if (header != null) {
                                index = R.id.item_view;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.item_view);
                                if (frameLayout != null) {
                                    index = R.id.message;
                                    TextView textView = ViewBindings.findChildViewById(view, R.id.message);
                                    if (textView != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast fails.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        EffectTutorialBinding binding = new EffectTutorialBinding(root, imageView, button, categories, dummySecondSelectionItem, animeEffectItemView, header, frameLayout, textView);
                                        // Taps on the overlay background and on the action button
                                        // go to separate handlers, each built with the activity
                                        // and the same argument.
                                        root.setOnClickListener(new TutorialClickListener(activity, 3));
                                        button.setOnClickListener(new OverlayClickListener(activity, 3));
                                        // The listener captures this same effect, so tapping the
                                        // sample tile selects the style it shows.
                                        animeEffectItemView.setClickListener(new EffectItemClickListener(activity, effect));
                                        animeEffectItemView.setEffect(effect);
                                        // bind() comes after both setters, so the tile renders
                                        // with its listener and effect already in place.
                                        animeEffectItemView.bind();
                                        // The binding is stored only when every view was found; a
                                        // missing view leaves the activity's field as it was.
                                        activity.tutorialBinding = binding;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
    }
}

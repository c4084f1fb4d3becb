/*
 * Card showing one effect as a thumbnail, a name and a premium badge. The constructor inflates the
 * item layout, looks up its three child views, wraps them in a binding and fails fast if any view
 * is absent. Callers must call setEffect, and optionally setClickListener, before bind(), because
 * bind() reads the effect through getEffect, which throws while no effect is set.
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.Effect;

import xl.AnimeEffectItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeEffectItemView extends CardView {
    /**
     * Assigned only on the constructor's success path; every other path throws, so a constructed
     * view always has all three child views.
     */
    public final AnimeEffectItemViewBinding binding;
    public Effect effect;
    public OnClickListener clickListener;

    public AnimeEffectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated without attaching and then added explicitly, so the returned view
        // is the inflated root rather than this card.
        View view = LayoutInflater.from(context).inflate(R.layout.anime_effect_item_view, this, false);
        addView(view);

        // missingId advances to the next id after each successful lookup, so when a lookup fails
        // it names the first missing view; if name is found but premium is not, it is
        // R.id.premium.
        int missingId = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
        if (name != null) {
            missingId = R.id.premium;
            CardView premium = (CardView) ViewBindings.findChildViewById(view, R.id.premium);
            if (premium != null) {
                missingId = R.id.thumbnail;
                ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                if (thumbnail != null) {
                    binding = new AnimeEffectItemViewBinding((ConstraintLayout) view, name, premium, thumbnail);

                    setRadius(getResources().getDimensionPixelSize(R.dimen.anime_effect_item_radius));

                    // Set a ripple effect on touch
                    TypedValue outValue = new TypedValue();
                    // With resolveRefs true, outValue.resourceId is the theme's selectable
                    // background drawable; using it as the foreground draws the ripple over the
                    // card's content.
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    setForeground(ContextCompat.getDrawable(context, outValue.resourceId));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pushes the current effect into the views; calling it again after setEffect or
     * setClickListener is what makes those changes visible.
     */
    public final void bind() {
        // Premium badge
        binding.premium.setVisibility(getEffect().isPremium() ? VISIBLE : GONE);
        // Name
        binding.name.setText(getEffect().getName());
        // Thumbnail
        RequestManager requestManager = Glide.with(binding.thumbnail);
        // Glide shows the placeholder until the thumbnail URL loads, then center-crops the image
        // to fill the thumbnail view.
        BaseRequestOptions transition = (RequestBuilder) requestManager.asDrawable().load(getEffect().getThumbnailUrl())
                .placeholder(R.drawable.ic_anime_placeholder);
        ((RequestBuilder) transition.centerCrop()).into(binding.thumbnail);
        // Click listener
        setOnClickListener(clickListener);
    }

    @NonNull
    public final Effect getEffect() {
        // Acts like a lateinit property: reading before setEffect throws an
        // UninitializedPropertyAccessException naming "effect".
        if (effect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effect");
        }
        return effect;
    }

    /**
     * Only stores the effect; the views do not change until bind() runs.
     */
    public final void setEffect(@NonNull Effect effect) {
        this.effect = effect;
    }

    public final OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

/*
 * The corner radius is read once, in pixels, when the provider is built. getOutline recomputes the
 * rectangle from the view's current size on every call, so the rounded shape follows any resize.
 */
package app.home;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import ixvelio.app.remove.R;

/**
 * Rounded-rectangle outline for the home banners, so their animations are clipped to round
 * corners.
 */
public final class ServiceOutlineProvider extends ViewOutlineProvider {
    public final float cornerRadius;

    public ServiceOutlineProvider(Context context) {
        this.cornerRadius = context.getResources().getDimension(R.dimen.home_banner_corner_radius);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The outline covers the whole view. A 300 by 120 view, for example, gets a rounded
        // rectangle from (0,0) to (300,120).
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
    }
}

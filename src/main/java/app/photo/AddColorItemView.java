/*
 * Builds a card that inflates the add-color layout into itself, requires its image view to exist,
 * and styles the card with elevation, corner radius and the theme's ripple foreground. The view
 * only holds the click listener in a field. AddColorItemViewModel_ writes that field on bind and,
 * after bind, installs it as the view's click handler.
 */
package app.photo;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;

public final class AddColorItemView extends CardView {
  public View.OnClickListener clickListener;

  public AddColorItemView(Context context) {
    super(context, null);
    LayoutInflater.from(context).inflate(R.layout.add_color_item_view, this);
    ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
    // The inflated layout must contain the image view.
    if (imageView == null) {
      // getResourceName turns the numeric id into its full resource name, so the exception names
      // the missing view.
      String resourceName = getResources().getResourceName(R.id.image_view);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));

    TypedValue outValue = new TypedValue();
    // Passing true resolves references, so resourceId holds the ripple drawable's own id rather
    // than an attribute reference.
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    int rippleResId = outValue.resourceId;
    setForeground(
        ContextCompat.getDrawable(context, rippleResId));
  }

  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  public final void setClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }
}

/*
 * Card variant of the add-photo item with no elevation, the ink50 background color, the radius_6dp
 * corners and the theme's ripple foreground. It holds a click listener that
 * AddPhotoItemViewLargeModel_ writes on bind and installs as the click handler after bind.
 */
package app.photo;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

public final class AddPhotoItemViewLarge extends CardView {
  public View.OnClickListener clickListener;

  public AddPhotoItemViewLarge(Context context) {
    super(context, null);
    LayoutInflater.from(context).inflate(R.layout.add_photo_item_view_large, this);

    // Zero elevation removes the card's shadow, so the card is drawn flat.
    setCardElevation(0.0F);
    setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    int rippleResId = outValue.resourceId;
    setForeground(
        ContextCompat.getDrawable(context, rippleResId));
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.ink50));
  }

  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  public final void setClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }
}

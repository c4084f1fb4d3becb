/*
 * Card that inflates the add-photo layout into itself, with banner elevation, the radius_6dp
 * corner radius and the theme's ripple foreground. It holds a click listener that
 * AddPhotoItemViewModel_ writes on bind and installs as the real click handler after bind.
 */
package app.photo;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

public final class AddPhotoItemView extends CardView {
  public View.OnClickListener clickListener;

  public AddPhotoItemView(Context context) {
    super(context, null);
    LayoutInflater.from(context).inflate(R.layout.add_photo_item_view, this);

    setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
    setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
    TypedValue outValue = new TypedValue();
    // The true flag resolves the attribute to its drawable resource id, which
    // ContextCompat.getDrawable needs.
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    setForeground(
        ContextCompat.getDrawable(context,
            outValue.resourceId));
  }

  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  public final void setClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }
}

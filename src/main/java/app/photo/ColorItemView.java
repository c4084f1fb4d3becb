/*
 * Card view for one color swatch. The constructor inflates color_item_view into the card, gathers
 * its image and two selection overlays into a ColorItemBinding, and then styles the card. The
 * color, click listener, selection flag and color type are plain fields: ColorItemViewModel.bind
 * writes them and its handlePostBind reads them back to paint and wire the view.
 */
package app.photo;

import ab.ya0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import app.core.ColorItemBinding;

import ixvelio.app.remove.R;

public final class ColorItemView extends CardView {

  public final ColorItemBinding binding;

  public OnClickListener clickListener;
  public String color;
  public boolean itemSelected;
  public BackgroundItem.Color colorType;

  public ColorItemView(@NonNull Context context) {
    super(context, null);
    LayoutInflater.from(context).inflate(R.layout.color_item_view, this);
    // Look up the child views; the first one missing is reported below.
    int missingId = R.id.image_view;
    ShapeableImageView imageView = (ShapeableImageView) ya0.f(this, R.id.image_view);
    if (imageView != null) {
      // missingId moves forward before each lookup. So if image_view is found but selected_bg1 is
      // not, the exception names selected_bg1.
      missingId = R.id.selected_bg1;
      View selectedBg1 = ya0.f(this, R.id.selected_bg1);
      if (selectedBg1 != null) {
        missingId = R.id.selected_bg2;
        View selectedBg2 = ya0.f(this, R.id.selected_bg2);
        if (selectedBg2 != null) {
          binding = new ColorItemBinding(this, imageView, selectedBg1, selectedBg2);
          // Elevation and radius are applied only once all three views exist; the return skips the
          // exception below.
          setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
          setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
          return;
        }
      }
    }
    // This line is reached only when a lookup came back null; the resource name makes the failure
    // readable.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public String getColor() {
    return color;
  }

  public OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * This only stores the listener; the view gets it through setOnClickListener in the model's
   * handlePostBind.
   */
  public void setClickListener(OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setItemSelected(boolean itemSelected) {
    this.itemSelected = itemSelected;
  }

  public void setColor(@NonNull String color) {
    this.color = color;
  }

  public BackgroundItem.Color getColorType() {
    return colorType;
  }

  public void setColorType(@NonNull BackgroundItem.Color colorType) {
    this.colorType = colorType;
  }
}

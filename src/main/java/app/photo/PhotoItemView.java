/*
 * Card for one photo option. It inflates the photo item layout, checks that the image view and
 * both selected-background views exist, and wraps them in a PhotoItemViewBinding. Only then does
 * it set elevation and corner radius. The photo type, URLs, selection flag and click listener are
 * plain fields whose setters only store the given value.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.databinding.PhotoItemViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;

public final class PhotoItemView extends CardView {
  public final PhotoItemViewBinding binding;

  public BackgroundItem.Photo photoType;

  public String thumbnailUrl;

  public String photoUrl;

  public boolean itemSelected;

  public View.OnClickListener clickListener;

  public PhotoItemView(Context context) {
    super(context, null);
    LayoutInflater.from(context).inflate(R.layout.photo_item_view, this);
    // Tracks which child view is being looked up, for the error message below.
    int missingId = R.id.image_view;
    // Each lookup runs only after the previous one succeeds, so the exception names the first
    // missing view. For example, if selected_bg1 is absent, missingId is R.id.selected_bg1 when
    // the throw is reached.
    ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
    if (imageView != null) {
      missingId = R.id.selected_bg1;
      View selectedBg1 = ViewBindings.findChildViewById(this, R.id.selected_bg1);
      if (selectedBg1 != null) {
        missingId = R.id.selected_bg2;
        View selectedBg2 = ViewBindings.findChildViewById(this, R.id.selected_bg2);
        if (selectedBg2 != null) {
          // The final binding field is assigned only on this path; every other path ends in the
          // throw, which satisfies Java's definite-assignment rule.
          binding = new PhotoItemViewBinding(this, imageView, selectedBg1, selectedBg2);

          setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
          setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
          // Returning here skips the throw below, which only a failed lookup may reach.
          return;
        }
      }
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  public final BackgroundItem.Photo getPhotoType() {
    return photoType;
  }

  public final String getPhotoUrl() {
    return photoUrl;
  }

  public final String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public final void setClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }

  /**
   * Only stores the flag; this class does not change the selected-background views in response.
   */
  public final void setItemSelected(boolean selected) {
    itemSelected = selected;
  }

  public final void setPhotoType(BackgroundItem.Photo type) {
    photoType = type;
  }

  public final void setPhotoUrl(String url) {
    photoUrl = url;
  }

  public final void setThumbnailUrl(String url) {
    thumbnailUrl = url;
  }
}

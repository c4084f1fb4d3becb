/*
 * Spacer view that inflates the space_8dp layout into itself and adds no state or behavior of its
 * own.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ixvelio.app.remove.R;

public final class Space8dpView extends FrameLayout {

  public Space8dpView(@NonNull Context context) {
    super(context, null);
    LayoutInflater.from(context).inflate(R.layout.space_8dp, this);
  }
}

/*
 * Chainable setters for a ratio list item, each returning the builder. They cover a click
 * listener, a title, a selection flag and the CropRatio shown.
 */
package app.crop;

import android.view.View;

public interface RatioItemModelBuilder {
    RatioItemModelBuilder setClickListener(View.OnClickListener onClickListener);

    RatioItemModelBuilder setTitle(CharSequence title);

    RatioItemModelBuilder setItemSelected(boolean selected);

    RatioItemModelBuilder setRatio(CropRatio cropRatio);
}

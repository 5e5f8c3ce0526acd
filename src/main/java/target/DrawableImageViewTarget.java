/*
 * Displays a loaded Drawable, or clears the image when given null, by handing it straight to the
 * wrapped ImageView.
 */
package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * An {@link ImageViewTarget} that loads Drawables into ImageViews.
 */
public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
  public DrawableImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void setImage(@Nullable Drawable resource) {
    view.setImageDrawable(resource);
  }
}

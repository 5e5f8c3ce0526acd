package target;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An {@link ImageViewTarget} that loads Bitmaps into ImageViews.
 */

public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
  public BitmapImageViewTarget(ImageView view) {
    super(view);
  }

  /**
   * Bitmaps are never Animatable, so the base class drops any tracked animatable.
   */
  @Override
  public void setImage(Bitmap bitmap) {
    view.setImageBitmap(bitmap);
  }
}

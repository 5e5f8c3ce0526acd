package target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A base target for displaying resources in an ImageView; resources that are {@link Animatable}
 * are started while the target is started.
 *
 * @param <Z> The type of resource that will be displayed in the wrapped ImageView.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z>
    implements Transition.ViewAdapter {

  @Nullable public Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    super.onLoadStarted(placeholder);
    // Drops the previous resource and its animatable reference before the placeholder is shown.
    setResourceInternal(null);
    setDrawable(placeholder);
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    setResourceInternal(null);
    setDrawable(errorDrawable);
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    super.onLoadCleared(placeholder);
    // Stop first, because setResourceInternal(null) clears the reference and it could not be
    // stopped later.
    if (animatable != null) {
      animatable.stop();
    }
    setResourceInternal(null);
    setDrawable(placeholder);
  }

  @Override
  public void onResourceReady(
      @NonNull Z resource, @Nullable Transition<? super Z> transition) {
    // With no transition, or one that returns false, the resource is set here; otherwise the
    // transition showed it and only the animation is updated.
    if (transition == null || !transition.transition(resource, this)) {
      setResourceInternal(resource);
    } else {
      maybeUpdateAnimatable(resource);
    }
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  public abstract void setImage(@Nullable Z resource);

  public final void setResourceInternal(@Nullable Z resource) {
    setImage(resource);
    maybeUpdateAnimatable(resource);
  }

  /**
   * An Animatable is started at once and kept so onStart and onStop can restart or stop it; any other
   * resource clears the reference.
   */
  public final void maybeUpdateAnimatable(@Nullable Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  @Nullable
  @Override
  public Drawable getCurrentDrawable() {
    return view.getDrawable();
  }

  /**
   * Placeholders and error drawables go through here, skipping setImage and animatable tracking.
   */
  public void setDrawable(Drawable drawable) {
    view.setImageDrawable(drawable);
  }
}

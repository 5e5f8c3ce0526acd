package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Default no-op implementations of the lifecycle and load callbacks of a {@link Target}.
 *
 * @param <Z> The resource type this target can accept.
 */
@Deprecated
public abstract class AbstractTarget<Z> implements Target<Z> {

  /**
   * Every callback here does nothing, so subclasses override only the ones they need.
   */
  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onDestroy() {

  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // no-op
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // no-op
  }

  /**
   * Clearing does nothing here; subclasses that hold a resource override this to release it.
   */
  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {

  }
}

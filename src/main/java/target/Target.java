package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.request.transition.Transition;

/**
 * A target that receives the state and the result of a load.
 *
 * @param <R> The type of resource this target will receive.
 */
public interface Target<R> extends LifecycleListener {

  /** Called when the load has started. */
  void onLoadStarted(@Nullable Drawable placeholder);

  /** Called when the load has failed. */
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /** Called when the resource has been loaded. */
  void onResourceReady(
      @NonNull R resource,
      @Nullable Transition<? super R> transition
  );

  /** Called when the load is cleared. */
  void onLoadCleared(@Nullable Drawable placeholder);

  /** Reports the target's size to the given callback. */
  void getSize(@NonNull SizeReadyCallback cb);

  /**
   * Undoes a getSize registration for cb. Targets that answer getSize at once, such as
   * SizedTarget, keep no callback and can ignore this.
   */
  void removeCallback(@NonNull SizeReadyCallback cb);

  /**
   * Sets the request associated with this target.
   *
   * @param request The request.
   */
  void setRequest(@Nullable Request request);

  /** Returns the last request passed to {@link #setRequest(Request)}. */
  @Nullable
  Request getRequest();
}

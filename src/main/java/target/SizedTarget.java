/*
 * Base target with a fixed size chosen at construction, for loads that need no view measuring.
 * Size requests are answered at once with the stored width and height, and the attached request is
 * simply kept in a field. Lifecycle, load-start and failure callbacks do nothing, and
 * onResourceReady and onLoadCleared are left to subclasses.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T>{

        public final int width;
        public final int height;
        @Nullable
        public Request request;

        public SizedTarget() {
            // Integer.MIN_VALUE for both sides is the original-size marker that the check below
            // accepts.
            this(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        /** Constructor for a target that requires no special measuring. */
        public SizedTarget(int width, int height) {
            // Each side must be positive or the original-size marker; e.g. (100, 0) throws.
            if (!Util.isValidDimensions(width, height)) {
                throw new IllegalArgumentException(
                        "Width and height must both be > 0 or"
                                + " Target#SIZE_ORIGINAL, but given width: "
                                + width
                                + " and height: "
                                + height);
            }
            this.width = width;
            this.height = height;
        }


        @Override
        public final void getSize(@NonNull SizeReadyCallback cb) {
            // Reports synchronously, so no callback is ever held and removeCallback has nothing to
            // undo.
            cb.onSizeReady(width, height);
        }

        // no-op
        @Override
        public final void removeCallback(@NonNull SizeReadyCallback cb) {}

        @Override
        public final void setRequest(@Nullable Request request) {
            this.request = request;
        }

        @Nullable
        @Override
        public final Request getRequest() {
            return request;
        }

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
}

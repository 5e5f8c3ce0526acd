/*
 * Wraps Glide to load images from URLs, resource ids or bitmaps into ImageViews, with plain,
 * circular (optionally bordered), rounded-corner, fixed-size and GIF variants. Most public
 * overloads first call isDestroyed and return quietly when the context is null or a finishing or
 * destroyed Activity. They then get a RequestManager from getRequestManager and hand off to one of
 * the private builders load, loadCircular, loadGif or loadRound. Shorter overloads only fill in a
 * default fallback image or radius and delegate to the longer ones. loadResponse skips the context
 * check and attaches the shared mListener, which turns load failures into toasts through
 * ResponseUtil.
 */
package com.ralrotro.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotro.library.R;
import com.ralrotro.library.widget.GlideCircleBorderTransform;

import com.bumptech.glide.request.target.Target;

public class ImageUtil {
    public final static int defaultColor = Color.parseColor("#d5d5d5");//默认图片占位色
    public final static int ERROR_IMG = defaultColor;
    public final static int ERROR_IMG_ROUND = R.drawable.shape_default_img;
    public final static int ERROR_IMG_HEAD = R.drawable.shape_circle_white;

    //加载圆形图片  默认头像
    public static void loadCircularUrl(Context mContext, String url, ImageView mImageView) {
        loadCircularUrl(mContext, url, mImageView, ERROR_IMG_HEAD);
    }


    //加载圆形图片
    public static void loadCircularUrl(Context mContext, String url, ImageView mImageView, int resourceId) {
        if (isDestroyed(mContext)) return;
        // Passes 0 for border width and border colour, the two values the bordered overload would
        // otherwise supply to the circle transform.
        loadCircular(mContext, getRequestManager(mContext), url, mImageView, 0, 0, resourceId);
    }

    //加载圆形图片
    public static void loadCircularUrl(Context mContext, String url, ImageView mImageView, float borderWidth, int borderColor) {
        loadCircularUrl(mContext, url, mImageView, borderWidth, borderColor, ERROR_IMG_HEAD);
    }

    //加载圆形图片 带边框
    public static void loadCircularUrl(Context mContext, String url, ImageView mImageView, float borderWidth, int borderColor, int resourceId) {
        if (isDestroyed(mContext)) return;
        loadCircular(mContext, getRequestManager(mContext), url, mImageView, borderWidth, borderColor, resourceId);
    }

    //按指定尺寸加载图片
    public static void loadCrop(Context mContext, String url, ImageView viewById, int width, int height) {
        if (isDestroyed(mContext)) return;
        // override makes Glide decode to exactly width by height pixels instead of the view's
        // measured size; no placeholder or error image is set on this path.
        getRequestManager(mContext)
                .load(url)
                .override(width, height)
                .into(viewById);
    }

    //加载gif图  不带圆角 默认未0不设置圆角
    public static void loadGifUrl(Context mContext, int url, ImageView mImageView) {
        if (isDestroyed(mContext)) return;
        loadGif(mContext, getRequestManager(mContext), url, mImageView, 0);
    }


    //加载gif图 带圆角的
    public static void loadGifUrl(Context mContext, int url, ImageView mImageView, int radius) {
        if (isDestroyed(mContext)) return;
        loadGif(mContext, getRequestManager(mContext), url, mImageView, radius);
    }


    //加载gif图
    public static void loadGifUrl(Context mContext, String url, ImageView mImageView) {
        if (isDestroyed(mContext)) return;
        loadGif(mContext, getRequestManager(mContext), url, mImageView, 0);
    }


    //加载gif图  带圆角的
    public static void loadGifUrl(Context mContext, String url, ImageView mImageView, int radius) {
        if (isDestroyed(mContext)) return;
        loadGif(mContext, getRequestManager(mContext), url, mImageView, radius);
    }


    /**
     * Unlike the other loaders it runs without the isDestroyed check, and turns disk caching off
     * so nothing is written to disk for an in-memory bitmap. A failure goes through mListener and
     * can show a toast.
     */
    public static void loadResponse(Context mContext, Bitmap response, ImageView imageView) {
        Glide.with(mContext)
                .load(response)
                .listener(mListener)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    //加载图片
    public static void loadUrl(Context mContext, int imgVer, ImageView imageView) {
        // The fallback is ERROR_IMG; load uses the same value for both the placeholder and the
        // error image.
        loadUrl(mContext, imgVer, imageView, ERROR_IMG);
    }


    //加载图片
    public static void loadUrl(Context mContext, int imgVer, ImageView imageView, int resourceId) {
        if (isDestroyed(mContext)) return;
        load(getRequestManager(mContext), imgVer, imageView, resourceId);
    }

    //加载图片
    public static void loadUrl(Context mContext, Bitmap url, ImageView imageView) {
        loadUrl(mContext, url, imageView, ERROR_IMG);
    }

    //加载图片
    public static void loadUrl(Context mContext, Bitmap url, ImageView imageView, int resourceId) {
        if (isDestroyed(mContext)) return;
        load(getRequestManager(mContext), url, imageView, resourceId);
    }

    //加载图片
    public static void loadUrl(Context mContext, String url, ImageView imageView) {
        loadUrl(mContext, url, imageView, ERROR_IMG);
    }

    public static void loadUrl(Context mContext, String url, ImageView imageView, int resourceId) {
        if (isDestroyed(mContext)) return;
        load(getRequestManager(mContext), url, imageView, resourceId);
    }


    //加载带圆角的图片
    public static void loadRoundUrl(Context mContext, String url, ImageView imageView) {
        loadRoundUrl(mContext, url, imageView, ERROR_IMG_ROUND);
    }


    //加载带圆角的图片 可以指定圆角大小
    public static void loadRoundUrl(Context mContext, String url, ImageView imageView, int resourceId, int radius) {//radius 圆角半径 单位dp
        if (isDestroyed(mContext)) return;
        loadRound(mContext, getRequestManager(mContext), url, imageView, resourceId, radius);
    }


    //加载带圆角的图片
    public static void loadRoundUrl(Context mContext, String url, ImageView imageView, int resourceId) {
        if (isDestroyed(mContext)) return;
        // With no radius given, corners default to 8 dp.
        loadRound(mContext, getRequestManager(mContext), url, imageView, resourceId, 8);
    }


    //加载带圆角的图片
    public static void loadRoundUrl(Context mContext, int url, ImageView imageView) {
        loadRoundUrl(mContext, url, imageView, ERROR_IMG_ROUND);
    }


    //加载带圆角的图片 可以指定圆角大小
    public static void loadRoundUrl(Context mContext, int url, ImageView imageView, int resourceId, int radius) {//radius 圆角半径 单位dp
        if (isDestroyed(mContext)) return;
        loadRound(mContext, getRequestManager(mContext), url, imageView, resourceId, radius);
    }


    //加载带圆角的图片
    public static void loadRoundUrl(Context mContext, int url, ImageView imageView, int resourceId) {
        if (isDestroyed(mContext)) return;
        loadRound(mContext, getRequestManager(mContext), url, imageView, resourceId, 8);
    }


    /**
     * Glide.with binds the requests to the context's lifecycle, so loads started from an Activity
     * are stopped with it.
     */
    public static RequestManager getRequestManager(Context mContext) {
        return Glide.with(mContext);
    }

    /**
     * 清除图片加载任务
     */
    public static void clearLoad(Context mContext) {
        // Pauses rather than cancels the manager's in-flight requests; they restart only when
        // resumeRequests is called on the same manager.
        if (isDestroyed(mContext)) return;
        getRequestManager(mContext).pauseRequests();
    }

    /**
     * Null counts as destroyed, and so does an Activity that is finishing or already destroyed,
     * because Glide.with rejects a destroyed Activity. Any other Context, such as the Application,
     * returns false, so loads with it always proceed.
     */
    public static boolean isDestroyed(Context mContext) {
        if (mContext == null) return true;
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return true;
            }
            return activity.isDestroyed();
        } else if (mContext instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
            if (appCompatActivity.isFinishing()) {
                return true;
            }
            return appCompatActivity.isDestroyed();
        } else {
            return false;
        }
    }

    /**
     * url is an Object so String, resource id and Bitmap overloads share one builder. centerCrop
     * fills the view and crops the overflow. A null manager ends the call without loading.
     */
    private static void load(RequestManager with, Object url, ImageView imageView, int resourceId) {
        if (with == null) return;
            with
                    .load(url)
                    .placeholder(resourceId)
                    .centerCrop()
                    .error(resourceId)
                    .into(imageView);
    }

    private static void loadCircular(Context context, RequestManager with, String url, ImageView imageView, float borderWidth, int borderColor, int resourceId) {
        if (with == null) return;
        // skipMemoryCache(false) keeps memory caching on explicitly; the same resourceId serves as
        // placeholder and error image before the circle transform is applied.
        with
                .load(url)
                .skipMemoryCache(false)
                .centerCrop()
                .placeholder(resourceId)
                .error(resourceId)
                .transform(new GlideCircleBorderTransform(borderWidth, borderColor))
                .into(imageView);
    }

    /**
     * asGif forces animated GIF decoding, and DiskCacheStrategy.RESOURCE caches only the decoded
     * result on disk. Corners are rounded by radius, converted from dp to pixels through
     * DisplayUtil.dp2px.
     */
    private static void loadGif(Context context, RequestManager with, String url, ImageView imageView, int radius) {
        if (with == null) return;
            with
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(url)
                    .transform(new RoundedCorners(DisplayUtil.dp2px(radius)))
                    .into(imageView);
    }

    /**
     * Same GIF request as the String overload, but the source is an int resource id.
     */
    private static void loadGif(Context context, RequestManager with, int url, ImageView imageView, int radius) {
        if (with == null) return;
            with
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(url)
                    .transform(new RoundedCorners(DisplayUtil.dp2px(radius)))
                    .into(imageView);

    }

    /**
     * Placeholder and error image share resourceId, then centerCrop and RoundedCorners are
     * applied, with radius given in dp and converted to pixels.
     */
    private static void loadRound(Context context, RequestManager with, Object url, ImageView imageView, int resourceId, int radius) {
        if (with == null) return;
            with
                    .load(url)
                    .placeholder(resourceId)
                    .centerCrop()
                    .error(resourceId)
                    .transform(new RoundedCorners(DisplayUtil.dp2px(radius)))
                    .into(imageView);
    }

    /**
     * One listener instance is shared by every loadResponse call. Both callbacks return false, so
     * Glide still carries on with its normal handling of errors and results; the only extra effect
     * is the toast on failure.
     */
    public static RequestListener mListener = new RequestListener() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
            // When a root cause exists, the first one decides which toast text is shown (unknown
            // host, timeout, or the message); otherwise only the exception message is passed on.
            if (e.getRootCauses() != null && e.getRootCauses().size() > 0) {
                ResponseUtil.setThrowableMsg(e.getRootCauses().get(0), e.getMessage());
            } else {
                ResponseUtil.setThrowableMsg(null, e.getMessage());
            }

            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };
}

/*
 * A Glide transformation that crops the centered square of an image, draws it as a circle and,
 * when the border width is positive, strokes a ring of the border color inside the circle's edge.
 * equals, hashCode and updateDiskCacheKey all depend on the same two fields. Glide therefore
 * treats instances with equal width and color as one transformation in its memory and disk caches.
 */
package com.ralrotro.library.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 圆形图片加边框（边框宽度为 0 时不画边框）
 */
public class GlideCircleBorderTransform extends BitmapTransformation {
    private static final String ID = "com.ralrotro.library.widget.GlideCircleBorderTransform";
    private final float borderWidth;
    private final int borderColor;

    public GlideCircleBorderTransform(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // For a 300×200 image, size is 200, x is 50 and y is 0, so the square is cut from the
        // middle.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The result is always size×size, whatever outWidth and outHeight ask for.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader starts at the canvas origin, so a circle centered at radius covers exactly
        // the square.
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centered on its path, so the radius is shrunk by half the width to keep
            // it inside the bitmap: at size 200 and width 4 the circle has radius 98 and the
            // stroke spans 96 to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleBorderTransform)) return false;
        GlideCircleBorderTransform other = (GlideCircleBorderTransform) o;
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(borderWidth) * 17 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Four bytes for the float and four for the int, so the key changes when either field
        // does.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}

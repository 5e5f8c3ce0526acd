package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Small working stand-in for PictureSelector's uCrop fork (not served here; the published uCrop
 * 2.2.0 is built on the old support library). It keeps the members the app calls. Instead of an
 * interactive crop screen, start() crops the source at once to the requested aspect ratio,
 * centred, writes it to the destination and hands the result to the fragment the way the crop
 * screen would (RESULT_OK with the output Uri and size under uCrop's keys).
 */
public class UCrop {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        // The preview engine only serves the interactive screen, which this stand-in has none of.
    }

    @SuppressWarnings("deprecation")
    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (options.aspectX > 0 && options.aspectY > 0) {
                float ratio = options.aspectX / options.aspectY;
                if (width > height * ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            try (OutputStream out = activity.getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(MediaStore.EXTRA_OUTPUT, destination);
            result.putExtra(EXTRA_PREFIX + ".ImageWidth", width);
            result.putExtra(EXTRA_PREFIX + ".ImageHeight", height);
            result.putExtra(EXTRA_PREFIX + ".CropAspectRatio", (float) width / height);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            result.putExtra(EXTRA_PREFIX + ".Error", e);
            resultCode = 96;
        }
        fragment.onActivityResult(requestCode, resultCode, result);
    }

    public static class Options {
        private float aspectX;
        private float aspectY;

        public void setShowCropGrid(boolean show) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void isForbidCropGifWebp(boolean forbid) {
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }
    }
}

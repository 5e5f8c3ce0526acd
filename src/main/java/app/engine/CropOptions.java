/*
 * Builds the crop settings used by the crop engine: a square 1:1 frame over a circular dimmed
 * layer with grid lines, with GIF and WebP excluded from cropping.
 */
package app.engine;

import com.yalantis.ucrop.UCrop;

public class CropOptions {
    public static UCrop.Options defaultOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(true);
        options.withAspectRatio(1f, 1f);
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        return options;
    }
}

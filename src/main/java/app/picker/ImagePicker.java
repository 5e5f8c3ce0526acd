/*
 * Opens the system gallery for a single image, crops it when asked and always compresses it. The
 * result is returned under PictureConfig.CHOOSE_REQUEST to whichever Activity or Fragment started
 * the pick.
 */
package app.picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.ralrotro.library.base.BaseApplication;

import app.engine.CompressEngine;
import app.engine.CropEngine;

public class ImagePicker {

    public static void openGallery(Object context, boolean enableCrop) {
        // An object that is neither an Activity nor a Fragment falls back to the application
        // context from BaseApplication.
        PictureSelector selector = null;
        if (context instanceof Activity) {
            selector = PictureSelector.create((Activity) context);
        } else if (context instanceof Fragment) {
            selector = PictureSelector.create((Fragment) context);
        } else {
            selector = PictureSelector.create(BaseApplication.getContext());
        }

        selector
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE) // one image per pick: callers read only the first result
                .setCropEngine(enableCrop ? new CropEngine() : null)
                .setCompressEngine(new CompressEngine())
                .forSystemResultActivity(PictureConfig.CHOOSE_REQUEST);
    }
}

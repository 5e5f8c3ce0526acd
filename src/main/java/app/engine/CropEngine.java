/*
 * Opens the uCrop screen for a picked image with the shared default crop options and loads its
 * preview images through the app's image loader. The crop result comes back to the given fragment
 * under requestCode.
 */
package app.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.ralrotro.library.utils.ImageUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

public class CropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = CropOptions.defaultOptions();
        UCrop uCrop = UCrop.of(srcUri,destinationUri,dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Previews are loaded at a fixed 200 by 200 size, whatever the size of the view.
                ImageUtil.loadCrop(context, url, imageView, 200, 200);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
            }
        });
        // requireActivity() throws if the fragment is not attached to an activity, so a crop can
        // only start while it is attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}

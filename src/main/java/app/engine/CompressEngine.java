/*
 * Compresses the images the picker hands over using Luban and reports each result back through the
 * picker's key-value callback. Every compressed copy gets a new timestamped name. Each source is
 * answered with either the compressed file's absolute path or, on failure, null.
 */
package app.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

import java.io.File;
import java.util.ArrayList;

public class CompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // launch() starts compressing all of source, and ignoreBy(100) sets the size threshold
        // under which Luban leaves a file as it is.
        Luban.with(context).load(source).ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String path) {
                        // The extension is taken from the source path, so "/img/photo.jpg" becomes
                        // "CMP_<time>.jpg"; a path without a dot falls back to ".png".
                        int indexOf = path.lastIndexOf(".");
                        String postfix = indexOf != -1 ? path.substring(indexOf) : ".png";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                }).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // A null path tells the picker that this source failed to compress.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}

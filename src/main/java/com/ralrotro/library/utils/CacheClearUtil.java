/*
 * Clears and measures an app's cache directories. The internal cache directory is always included,
 * and the external one only while external storage reports mounted. Deleting and sizing each walk
 * the directory tree recursively, and the byte total is turned into a readable string with a unit
 * suffix.
 */
package com.ralrotro.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清理工具类
 * <p/>
 * 应用产生的缓存数据保存在 /data/data/包名/cache 目录下，sd卡上的cache目录路径为
 * /mnt/sdcard/android/data/包名/cache
 */
public class CacheClearUtil {
    /**
    * 清除缓存
    *
    * @param context 上下文对象
    */
    public static void clearCache(Context context) {
        // A null context is ignored without any effect.
        if (context == null)
        {
            return;
        }
        // 删除默认的缓存目录 /data/data/app包名/cache 下的缓存文件
        deleteFilesInDir(context.getCacheDir());

        // 如果sd卡可以使用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 删除外部缓存 sd/android/data/app包名/cache
            deleteFilesInDir(context.getExternalCacheDir());
        }

    }

    /**
    * 删除指定目录下的文件 这里用于缓存的删除
    *
    * @param dir 需要删除的文件目录
    */
    private static void deleteFilesInDir(File dir) {
        // A null or non-directory path does nothing. Only regular files are deleted:
        // subdirectories are recursed into but left in place, so the directory structure survives.
        if ((dir == null) || (!dir.isDirectory())) {
            return;
        }
        File[] list = dir.listFiles();
        int len = list.length;
        for (int i = 0; i < len; i++) {
            if (list[i].isDirectory()) {
                // 方法的递归
                deleteFilesInDir(list[i]);
            } else {
                // 直接在这里删除文件
                list[i].delete();
            }
        }
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) throws Exception {
        // 获取到app缓存文件
        long cacheSize = 0l;
        // This uses the same mount check as clearCache to decide whether the external cache
        // counts, so the reported size covers the same directories clearCache empties.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // /data/data/app包名/cache + /mnt/sdcard/android/data/包名/cache
            cacheSize = CacheClearUtil.getFolderSize(context.getCacheDir())
                    + CacheClearUtil.getFolderSize(context.getExternalCacheDir());
        } else {
            cacheSize = CacheClearUtil.getFolderSize(context.getCacheDir());
        }

        return CacheClearUtil.getFormatSize(cacheSize);

    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0l;
        // Any exception during the walk, including one caused by a null file, is printed, and the
        // bytes summed so far are returned, so the result can be partial.
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + CacheClearUtil.getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size 返回类型为B,KB,MB,GB,TB 默认保留两位小数
     */
    public static String getFormatSize(double size) {
        // 1024Byte = 1KB
        // 1024K = 1MB
        // 1024M = 1GB
        // 1024G = 1TB
        double kiloByte = size / 1024;
        // Each step divides by 1024 and stops at the first unit where the value is below 1024.
        // Example: 1536 bytes gives 1.5 KB, which is under 1 MB, so the result is "1.50KB". For
        // 500 bytes the raw double is concatenated, giving "500.0B".
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString uses the short decimal form, so
            // rounding half up to two places acts on a value like 1.005 rather than on its longer
            // binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}

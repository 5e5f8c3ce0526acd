/*
 * Key-value storage over MMKV's default instance. init must run once with a context before
 * anything else. getInstance lazily creates the singleton, whose constructor fills the static mmkv
 * handle that all other methods use. encode and decode pick the typed MMKV call from the runtime
 * type of the value or default. Unmatched types go through toString.
 */
package com.ralrotro.library.utils;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {
    /**
     * Static although only the constructor assigns it, so the static Parcelable helpers rely on
     * getInstance having run after init.
     */
    private static MMKV mmkv;

    private static MMKVUtil mInstance;
    public MMKVUtil() {
        mmkv = MMKV.defaultMMKV();
    }
    /*
     * 双重锁定，单例
     */
    public static MMKVUtil getInstance() {
        // Double-checked locking: the first null check skips locking once the instance exists, and
        // the second, under the class lock, stops two threads from both creating one.
        if (mInstance == null) {
            synchronized (MMKVUtil.class) {
                if (mInstance == null) {
                    mInstance = new MMKVUtil();
                }
            }
        }
        return mInstance;
    }

    //初始化
    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static void encodeParcelable(String key, Parcelable object) {
        mmkv.encode(key,object);
    }

    public static <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return mmkv.decodeParcelable(key,tClass);
    }


    /**
     * The runtime type picks the MMKV overload. For example, an Integer 5 is stored with
     * encode(key, int), while a type matched by none of the branches is stored as its toString
     * text.
     */
    public  void encode(String key, Object result) {
        if (result instanceof String) {
            mmkv.encode(key, (String) result);
        } else if (result instanceof Integer) {
            mmkv.encode(key, (int) result);
        } else if (result instanceof Boolean) {
            mmkv.encode(key, (boolean) result);
        } else if (result instanceof Float) {
            mmkv.encode(key, (float) result);
        } else if (result instanceof Long) {
            mmkv.encode(key, (long) result);
        } else if (result instanceof Double) {
            mmkv.encode(key, (double) result);
        } else if (result instanceof byte[]) {
            mmkv.encode(key, (byte[]) result);
        } else {
            mmkv.encode(key, result.toString());
        }
    }

    public void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    public void clearAll() {
        mmkv.clearAll();
    }

    /**
     * The default value's type picks the decoder and the return type, and MMKV returns that
     * default when the key is absent. For example, decode("n", 0) returns an Integer through
     * decodeInt, which the caller must cast back.
     */
    public Object decode(String key, Object defaultObject){
        if(defaultObject instanceof String){
            return mmkv.decodeString(key, (String) defaultObject);
        }else if(defaultObject instanceof Integer){
            return  mmkv.decodeInt(key, (Integer) defaultObject);
        }else if(defaultObject instanceof Boolean){
            return  mmkv.decodeBool(key, (Boolean) defaultObject);
        }else if(defaultObject instanceof Float){
            return  mmkv.decodeFloat(key, (Float) defaultObject);
        }else if(defaultObject instanceof Long){
            return  mmkv.decodeLong(key, (Long) defaultObject);
        }else if(defaultObject instanceof Double){
            return  mmkv.decodeDouble(key, (Double) defaultObject);
        }else if(defaultObject instanceof byte[]){
            return  mmkv.decodeBytes(key, (byte[]) defaultObject);
        }else{
            return  mmkv.decodeString(key, defaultObject.toString());
        }
    }
}

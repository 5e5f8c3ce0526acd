/*
 * Thin helpers that build an explicit Intent for an Activity class, attach a Bundle of extras when
 * one is given, and start it. The result can be routed to an Activity or to a Fragment.
 */
package com.ralrotro.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 简化Intent跳转操作
 */
public class IntentUtil {

	public static void toActivity(Context packageContext, Class<? extends Activity> cls) {
		Intent intent = new Intent(packageContext, cls);
		packageContext.startActivity(intent);
	}

	public static void toActivityForResult(Activity activity, Class<? extends Activity> cls, Bundle data, int requestCode) {
		Intent intent = new Intent(activity, cls);
		if(data != null) intent.putExtras(data);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void toActivity(Context packageContext, Class<? extends Activity> cls, Bundle data) {
		Intent intent = new Intent(packageContext, cls);
		if(null != data) intent.putExtras(data);
		packageContext.startActivity(intent);
	}
	
	/**
	 * Starting through the fragment sends the result to the fragment's own onActivityResult
	 * instead of its host Activity's.
	 */
	public static void toActivityForResult(Fragment fragment, Class<? extends Activity> cls, Bundle data, int requestCode) {
		Intent intent = new Intent(fragment.getContext(), cls);
		if(data != null)
			intent.putExtras(data);
		
		fragment.startActivityForResult(intent, requestCode);
	}
}

/*
 * Stand-in for the game's native library (C++, not rebuilt): Robolectric shadows implement
 * the native methods that the Java side calls, by logging what the game was told under TAG.
 */
package com.jr.ygdx.natives;

import android.util.Log;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
	public static final String TAG = "game";

	@Implementation
	protected static void nativePauseScene() {
		Log.i(TAG, "scene paused");
	}

	@Implementation
	protected static void nativeResumeScene() {
		Log.i(TAG, "scene resumed");
	}
}

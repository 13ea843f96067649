/*
 * Stand-in for the game's native library: PayListener.nativePay (see ShadowAppActivity).
 */
package com.jr.ygdx.natives;

import android.util.Log;

import com.fenlenex.pay.PayListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PayListener.class)
public class ShadowPayListener {

	@Implementation
	protected static void nativePay(int idx, int info) {
		Log.i(ShadowAppActivity.TAG, "nativePay " + idx + " " + info);
	}
}

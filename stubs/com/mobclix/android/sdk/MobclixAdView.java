// Stands in for the Mobclix SDK (com.mobclix.android.sdk), which always reports no ad.
package com.mobclix.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

/**
 * Creating the view starts a load, and so does getAd: each answers onFailedLoad on the main
 * looper, later, as a network answer would come; pause cancels an answer not yet given.
 */
public class MobclixAdView extends View {

	/** The error code given with every failed load. */
	private static final int NO_FILL = -1;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<MobclixAdViewListener> mListeners = new ArrayList<MobclixAdViewListener>();

	private final Runnable mNoAd = new Runnable() {
		public void run() {
			for (MobclixAdViewListener listener : new ArrayList<MobclixAdViewListener>(mListeners))
				listener.onFailedLoad(MobclixAdView.this, NO_FILL);
		}
	};

	public MobclixAdView(Context context) {
		super(context);
		getAd();
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		if (listener != null && !mListeners.contains(listener))
			mListeners.add(listener);
	}

	public void getAd() {
		mHandler.removeCallbacks(mNoAd);
		mHandler.post(mNoAd);
	}

	public void pause() {
		mHandler.removeCallbacks(mNoAd);
	}
}

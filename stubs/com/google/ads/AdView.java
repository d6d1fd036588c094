// Stands in for the AdMob SDK (com.google.ads), which always reports no ad.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * loadAd answers NO_FILL on the main looper, later, as a network answer would come; stopLoading
 * cancels an answer not yet given.
 */
public class AdView extends View implements Ad {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;

	private final Runnable mNoFill = new Runnable() {
		public void run() {
			if (mListener != null)
				mListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
		}
	};

	/**
	 * The size and the unit ID are ignored here, while AdMob's view uses both.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mHandler.removeCallbacks(mNoFill);
		mHandler.post(mNoFill);
	}

	public void stopLoading() {
		mHandler.removeCallbacks(mNoFill);
	}
}

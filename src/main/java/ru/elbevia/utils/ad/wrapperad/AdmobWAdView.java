/*
 * Wraps an AdMob banner behind the BaseWAdView interface. The AdView is built lazily on the first
 * start from the code given to the constructor, and each start or refresh sends a new AdRequest.
 * Receive and failure callbacks are forwarded to the registered IWAdListener together with this
 * wrapper.
 */
package ru.elbevia.utils.ad.wrapperad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdmobWAdView extends BaseWAdView implements AdListener {

	private AdView mAdmob;

	private String mCode = null;
	
	public AdmobWAdView(Context pContext, String pCode) {
		super(pContext);
		mCode = pCode;
	}
	
	@Override
	public View getView() {
		// Returns null until start has created the AdView.
		return mAdmob;
	}

	@Override
	public void stop() {
		if(mAdmob!=null){
			mAdmob.stopLoading();
		}
	}

	@Override
	public void start() {
		if(mAdmob==null){
			// The context must be an Activity here, or the cast throws.
			mAdmob = new AdView((Activity)mContext, AdSize.BANNER, mCode);
			mAdmob.setAdListener(this);
		}else{
			// On later starts, the current load is stopped before the new request replaces it.
			mAdmob.stopLoading();
		}
		AdRequest adRequest = new AdRequest();
		mAdmob.loadAd(adRequest);
	}

	@Override
	public void refresh() {
		start();
	}

	//----- implementation methods of the AdListener interface -----//
	
		public void onReceiveAd(Ad ad) {
			if (mListener != null) {
				mListener.onLoaded(true, this);
			}
		}
		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			if (mListener != null) {
				mListener.onLoaded(false, this);
			}
		}
		public void onDismissScreen(Ad arg0) {}
		public void onLeaveApplication(Ad arg0) {}
		public void onPresentScreen(Ad arg0) {}

}

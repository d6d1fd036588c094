// Stands in for the Mobclix SDK (com.mobclix.android.sdk), which always reports no ad.
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {

	public void onSuccessfulLoad(MobclixAdView view);

	public void onFailedLoad(MobclixAdView view, int errorCode);

	public void onAdClick(MobclixAdView view);

	public boolean onOpenAllocationLoad(MobclixAdView view, int allocation);

	public void onCustomAdTouchThrough(MobclixAdView view, String string);

	public String keywords();

	public String query();
}

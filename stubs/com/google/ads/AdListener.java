// Stands in for the AdMob SDK (com.google.ads), which always reports no ad.
package com.google.ads;

public interface AdListener {

	public void onReceiveAd(Ad ad);

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	public void onDismissScreen(Ad ad);

	public void onLeaveApplication(Ad ad);

	public void onPresentScreen(Ad ad);
}

/*
 * Callback that receives whether a wrapped ad view loaded successfully, along with that wrapper.
 */
package ru.elbevia.utils.ad.wrapperad;

public interface IWAdListener {

	public void onLoaded(boolean isSucceeded, BaseWAdView adView);
}

// Stands in for the AdMob SDK (com.google.ads), which always reports no ad.
package com.google.ads;

/**
 * This one holds no settings, unlike AdMob's, which takes keywords and test devices.
 */
public class AdRequest {

	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR, INTERNAL_ERROR, INVALID_REQUEST
	}
}

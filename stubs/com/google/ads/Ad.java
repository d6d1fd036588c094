// Stands in for the AdMob SDK (com.google.ads), which always reports no ad.
package com.google.ads;

public interface Ad {
}

// Plain stand-in for the ad SDK: the banner size that MainActivity asks for.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();
}

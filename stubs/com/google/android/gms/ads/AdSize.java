// Stand-in for Google's ad service (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full screen width, height chosen by the device. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}

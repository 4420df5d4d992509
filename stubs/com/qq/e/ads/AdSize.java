// Stand-in for the qq ad SDK's AdSize: the banner size.
package com.qq.e.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}

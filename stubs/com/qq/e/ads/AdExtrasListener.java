// Stand-in for the qq ad SDK's AdExtrasListener: the banner callbacks plus overlay and leave-app events.
package com.qq.e.ads;

public interface AdExtrasListener extends AdListener {
    void onAdOpenOverlay();

    void onAdCloseOverlay();

    void onAdLeftApplication();
}

/*
 * When run, shows or hides the sdk's banner, and does nothing if the banner has not been created
 * yet.
 */
package com.game.ads2;

final class BannerVisibilityTask implements Runnable {
    private final AdSdk sdk;
    private final boolean shown;

    BannerVisibilityTask(AdSdk adSdk, boolean shown) {
        this.sdk = adSdk;
        this.shown = shown;
    }

    @Override
    public final void run() {
        if (this.sdk.banner != null) {
            this.sdk.banner.setBannerVisible(this.shown);
        }
    }
}

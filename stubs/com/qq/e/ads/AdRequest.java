// Stand-in for the qq ad SDK's AdRequest: holds the banner's refresh interval and close-button flag.
package com.qq.e.ads;

public final class AdRequest {
    private int refresh;
    private boolean showCloseBtn;

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }
}

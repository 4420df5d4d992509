/*
 * A plain mutable holder of ten id strings, grouped by network. The setters store whatever they
 * are given without any check, and the getters return the value as held.
 */
package com.game.ads2;

/**
 * The ad ids that AdSdk.getConfig() hands to the networks. Each is "" until the online "id" param
 * sets it.
 */
public class AdSettings {
    /**
     * Chartboost takes three values: an app id, a signature and a location.
     */
    private String chartboostAppId = "";
    private String chartboostSignature = "";
    private String chartboostLocation = "";
    /**
     * The AdMob ids are per ad format, one for the banner and one for the interstitial.
     */
    private String admobBannerId = "";
    private String admobInterstitialId = "";
    /**
     * InMobi has an app id and an interstitial id only; there is no banner id here.
     */
    private String inmobiAppId = "";
    private String inmobiInterstitialId = "";
    /**
     * qq pairs one app id with a position id per format, one for the banner and one for the
     * interstitial.
     */
    private String qqAppId = "";
    private String qqBannerPosId = "";
    private String qqInterstitialPosId = "";

    public String getChartboostAppId() {
        return this.chartboostAppId;
    }

    /**
     * Each setter replaces the value outright, so a null passed in is held and then returned by
     * its getter.
     */
    public void setChartboostAppId(String id) {
        this.chartboostAppId = id;
    }

    public String getChartboostSignature() {
        return this.chartboostSignature;
    }

    public void setChartboostSignature(String id) {
        this.chartboostSignature = id;
    }

    public String getChartboostLocation() {
        return this.chartboostLocation;
    }

    public void setChartboostLocation(String id) {
        this.chartboostLocation = id;
    }

    public String getAdmobBannerId() {
        return this.admobBannerId;
    }

    public void setAdmobBannerId(String id) {
        this.admobBannerId = id;
    }

    public String getAdmobInterstitialId() {
        return this.admobInterstitialId;
    }

    public void setAdmobInterstitialId(String id) {
        this.admobInterstitialId = id;
    }

    public String getInmobiAppId() {
        return this.inmobiAppId;
    }

    public void setInmobiAppId(String id) {
        this.inmobiAppId = id;
    }

    public String getInmobiInterstitialId() {
        return this.inmobiInterstitialId;
    }

    public void setInmobiInterstitialId(String id) {
        this.inmobiInterstitialId = id;
    }

    public String getQqAppId() {
        return this.qqAppId;
    }

    public void setQqAppId(String id) {
        this.qqAppId = id;
    }

    public String getQqBannerPosId() {
        return this.qqBannerPosId;
    }

    public void setQqBannerPosId(String id) {
        this.qqBannerPosId = id;
    }

    public String getQqInterstitialPosId() {
        return this.qqInterstitialPosId;
    }

    public void setQqInterstitialPosId(String id) {
        this.qqInterstitialPosId = id;
    }
}

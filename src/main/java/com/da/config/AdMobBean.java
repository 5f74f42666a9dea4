/*
 * Loads, caches and shows AdMob ads of one format, chosen by adType: interstitial, rewarded
 * interstitial, native, rewarded or app-open. preload and loadAd apply the same gates: daily
 * counters, a minimum interval since lastLoadTime, and the k0_2 checks. They then start an SDK
 * load and set state to "loading", and the listener objects built with this receive the results.
 * isAdReady and getAd read the cached ad fields together with the state string; when parent is
 * set, isAdReady, getAd, preload and loadAd delegate to it or return early. For app-open there are
 * two slots, primary and third, each with its own state and load time. setAdType registers
 * activity callbacks so currentActivity is known, and the ON_START/ON_STOP handlers drive
 * showOpenAd and record lastStopTime.
 */
package com.da.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.activity.h;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import adpolicy.AdTimingUtil;
import tasks.DelayedShowTask;
import common.AdDebug;
import common.AdShowTask;
import common.AppFlags;

import com.android.billingclient.api.k0_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.umeng.analytics.MobclickAgent;

import collection.ListUtils;

import java.util.LinkedList;
import java.util.Objects;

import ads.AdHolder;
import ads.AdStateListener;
import ads.AppOpenLoadListener;
import ads.FullScreenCallback;
import ads.InterstitialLoadListener;
import ads.NativeAdListener;
import ads.NativeAdLoadListener;
import ads.RewardedAdLoader;
import ads.RewardedInterstitialLoadListener;
import ads.RewardedLoadListener;
import ads.ThirdAppOpenLoadListener;

public class AdMobBean extends AdHolder implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Read once when the class is initialised; isAdReady, getAd, preload, loadAd and showOpenAd
     * all return early or empty when it is false.
     */
    public static final boolean ADS_ENABLED = AppFlags.adsEnabled;

    /**
     * When true, showOpenAd returns without showing even if an app-open ad is ready; nothing in
     * this class sets it.
     */
    public static boolean sOpenAdBlocked = false;

    /**
     * A negative value stops showOpenAd from showing; onStop resets it to -1 when the screen turns
     * off under the device workaround flag.
     */
    public static long sResumeTime = -1L;

    /**
     * Loaded native ads waiting to be handed out; getAd takes from the front, so each ad is
     * returned once, and a non-empty list both makes isAdReady true under "suc" and stops a native
     * reload.
     */
    public final LinkedList nativeAds = new LinkedList<>();
    /**
     * Last activity that was started or resumed; app-open ads are shown on it and its class name
     * is matched against the skip list in showOpenAd.
     */
    public Activity currentActivity;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public AppOpenAd appOpenAd;
    /**
     * Fallback app-open ad loaded from thirdAdUnitId, tracked by thirdState, thirdLastLoadTime and
     * loadedTime instead of state and lastLoadTime.
     */
    public AppOpenAd thirdAppOpenAd;
    /**
     * Read only by isThirdOpenAdExpired here; a negative value counts as expired.
     */
    public long loadedTime;
    public AdLoader nativeAdLoader;
    /**
     * The primary and third app-open ads get separate callback instances, told apart by the 0 or 1
     * passed with this, and set just before show.
     */
    public final FullScreenCallback appOpenCallback = new FullScreenCallback(this, 0);
    public final InterstitialLoadListener interstitialCallback = new InterstitialLoadListener(this);
    public final RewardedInterstitialLoadListener rewardedInterstitialCallback = new RewardedInterstitialLoadListener(this);
    public final AppOpenLoadListener appOpenLoadCallback = new AppOpenLoadListener(this);
    public final FullScreenCallback thirdAppOpenCallback = new FullScreenCallback(this, 1);
    public final ThirdAppOpenLoadListener thirdAppOpenLoadCallback = new ThirdAppOpenLoadListener(this);
    public final NativeAdLoadListener nativeAdLoadCallback = new NativeAdLoadListener(this);
    public final NativeAdListener nativeAdListener = new NativeAdListener(this);
    /**
     * Takes the same values as state, "none", "loading", "suc" or "fail", but for the third
     * app-open slot only.
     */
    public String thirdState = "none";
    public boolean firstStart = true;
    public boolean firstResume = true;
    /**
     * Set by onStop; showOpenAd compares it with now, and the initial -1 lets the first check
     * pass.
     */
    public long lastStopTime = -1L;
    public final AdStateListener adStateListener = new AdStateListener(this);

    /**
     * With no parent, returns true when state is "suc" and one of the interstitial, rewarded
     * interstitial, native list or rewarded slot holds an ad, checked in that order. For example,
     * adType "native", state "suc" and an empty list give false. Only for "app_open" does it fall
     * through to isOpenAdReady, which can also succeed through the third slot.
     */
    @Override // ads.AdHolder
    public final boolean isAdReady() {
        if (!ADS_ENABLED) {
            return false;
        }
        AdHolder adHolder = this.parent;
        if (adHolder != null) {
            return adHolder.isAdReady();
        }
        toString();
        int i = AdDebug.logLevel;
        if (this.interstitialAd != null && TextUtils.equals(this.state, "suc")) {
            return true;
        }
        if (this.rewardedInterstitialAd != null && TextUtils.equals(this.state, "suc")) {
            return true;
        }
        if (TextUtils.equals(this.state, "suc") && ListUtils.isNotEmpty(this.nativeAds)) {
            return true;
        }
        if (this.rewardedAd != null && TextUtils.equals(this.state, "suc")) {
            return true;
        }
        if (TextUtils.equals("app_open", this.adType)) {
            return isOpenAdReady();
        }
        return false;
    }

    /**
     * True when either app-open slot holds an unexpired ad under "suc"; the primary uses the
     * inherited isAdExpired and the third uses isThirdOpenAdExpired. showOpenAd repeats these same
     * two tests to pick which ad to show.
     */
    public final boolean isOpenAdReady() {
        if (TextUtils.equals(this.state, "suc") && this.appOpenAd != null && !isAdExpired()) {
            return true;
        }
        if (TextUtils.equals(this.thirdState, "suc") && this.thirdAppOpenAd != null && !isThirdOpenAdExpired()) {
            return true;
        }
        return false;
    }

    // The third app-open ad is treated as expired one hour after loading.
    public final boolean isThirdOpenAdExpired() {
        long j = this.loadedTime;
        // Example: loadedTime t gives false at t+3,600,000 ms and true one millisecond later.
        return j < 0 || System.currentTimeMillis() - j > 3600000;
    }

    /**
     * Only interstitial and native ads are handed out; every other type returns null. The
     * interstitial field is returned without being cleared, while a native ad is removed, so
     * repeated calls drain the list and then return null.
     */
    @Override // ads.AdHolder
    public final Object getAd() {
        if (!ADS_ENABLED) {
            return null;
        }
        AdHolder adHolder = this.parent;
        if (adHolder != null) {
            return adHolder.getAd();
        }
        toString();
        int i = AdDebug.logLevel;
        if (TextUtils.equals(this.adType, "interstitial")) {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                return interstitialAd;
            }
        }
        if (TextUtils.equals(this.adType, "native")) {
            LinkedList linkedList = this.nativeAds;
            if (ListUtils.isNotEmpty(linkedList)) {
                return linkedList.removeFirst();
            }
            return null;
        }
        return null;
    }

    /**
     * Runs the same daily, interval and k0_2 gates as loadAd, but calls super.preload first. Only
     * interstitial, rewarded interstitial, native and reward types start a request here; an
     * app_open holder passes the gates and starts nothing.
     */
    @Override // ads.AdHolder
    public final void preload(Context context) {
        super.preload(context);
        if (!ADS_ENABLED) {
            return;
        }
        if (this.parent != null) {
            return;
        }
        // A load starts only on a thread that has a Looper, such as the main thread; other threads
        // return without loading.
        if (Looper.myLooper() == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        int clickCount = k0_2.c(applicationContext, "daily_click_ad");
        int showCount = k0_2.c(applicationContext, "daily_show_ad");
        int filledCount = k0_2.c(applicationContext, "daily_req_ad_filled");
        int noFilledCount = k0_2.c(applicationContext, "daily_req_ad_no_filled");
        // Loading stops only when all three counters are over their limits at once. Example: if
        // shows and requests are over but clicks are not, the load continues.
        if (filledCount + noFilledCount > k0_2.i_2 && showCount > k0_2.j && clickCount > k0_2.k) {
            return;
        }
        if (!k0_2.b(applicationContext)) {
            return;
        }
        if (!k0_2.o) {
            return;
        }
        // The interval is in seconds, so 30 becomes 30,000 ms. For app_open the load is skipped
        // only when both slots loaded within it: primary 10 s ago and third 40 s ago lets it
        // continue.
        long intervalMillis = AdTimingUtil.getLoadInterval(applicationContext) * 1000L;
        if (TextUtils.equals(this.adType, "app_open")) {
            if (System.currentTimeMillis() - this.lastLoadTime < intervalMillis && System.currentTimeMillis() - this.thirdLastLoadTime < intervalMillis) {
                return;
            }
        } else if (System.currentTimeMillis() - this.lastLoadTime < intervalMillis) {
            return;
        }
        if (TextUtils.equals(this.adType, "interstitial")) {
            // A new request goes out only after "fail", from "none", or when a "suc" ad has
            // expired; "loading" or a fresh "suc" returns, so no duplicate request is made.
            if (TextUtils.equals(this.state, "fail") || TextUtils.equals(this.state, "none") || (TextUtils.equals(this.state, "suc") && isAdExpired())) {
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(applicationContext, this.adUnitId, request, this.interstitialCallback);
                this.lastLoadTime = System.currentTimeMillis();
                this.state = "loading";
                return;
            }
            return;
        }
        if (TextUtils.equals(this.adType, "reward_interstitial")) {
            if (TextUtils.equals(this.state, "fail") || TextUtils.equals(this.state, "none") || (TextUtils.equals(this.state, "suc") && isAdExpired())) {
                AdRequest request = new AdRequest.Builder().build();
                RewardedInterstitialAd.load(applicationContext, this.adUnitId, request, this.rewardedInterstitialCallback);
                this.state = "loading";
                this.lastLoadTime = System.currentTimeMillis();
                return;
            }
            return;
        }
        if (TextUtils.equals(this.adType, "native")) {
            // Returns only when state is "loading" or a fresh "suc", a loader exists, and ads are
            // cached or the loader is still busy. Example: a fresh "suc", a list emptied by getAd
            // and an idle loader lead to a new load.
            if (!TextUtils.equals(this.state, "fail") && !TextUtils.equals(this.state, "none") && !(TextUtils.equals(this.state, "suc") && isAdExpired())
                    && this.nativeAdLoader != null && (this.nativeAds.size() != 0 || this.nativeAdLoader.isLoading())) {
                return;
            }
            String adUnitId = this.adUnitId;
            toString();
            AdLoader loader = new AdLoader.Builder(applicationContext, adUnitId).forNativeAd(this.nativeAdLoadCallback).withAdListener(this.nativeAdListener).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
            // The new loader replaces the previous one, so later isLoading checks look at this
            // request.
            this.nativeAdLoader = loader;
            // Asks for up to three native ads in one call; each result goes to
            // nativeAdLoadCallback and ad events go to nativeAdListener.
            loader.loadAds(new AdRequest.Builder().build(), 3);
            this.state = "loading";
            this.lastLoadTime = System.currentTimeMillis();
            return;
        }
        // A rewarded load also starts whenever rewardedAd is null, whatever the state string
        // holds.
        if (TextUtils.equals(this.adType, "reward") && (this.rewardedAd == null || TextUtils.equals(this.state, "fail") || TextUtils.equals(this.state, "none") || (TextUtils.equals(this.state, "suc") && isAdExpired()))) {
            AdRequest request = new AdRequest.Builder().build();
            String adUnitId = this.adUnitId;
            toString();
            // Here state and lastLoadTime are set before the load call, unlike the interstitial
            // branch.
            this.state = "loading";
            this.lastLoadTime = System.currentTimeMillis();
            RewardedAd.load(applicationContext, adUnitId, request, new RewardedLoadListener(this));
        }
    }

    /**
     * For "app_open" the holder registers itself for activity callbacks so currentActivity stays
     * current, then posts a task built with this to k0_2.h; other types only store the type.
     */
    @Override // ads.AdHolder
    public final void setAdType(String adType) {
        this.adType = adType;
        if (TextUtils.equals(adType, "app_open")) {
            k0_2.l.registerActivityLifecycleCallbacks(this);
            k0_2.h.post(new h(this, 17));
        }
    }

    /**
     * Same gates as preload, without the super call, and with the interval check placed before the
     * k0_2 checks. Only this path loads app-open ads, for both the primary and third slots.
     */
    @Override // ads.AdHolder
    public final void loadAd(Context context) {
        if (!ADS_ENABLED) {
            return;
        }
        if (this.parent != null) {
            return;
        }
        if (Looper.myLooper() == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        int clickCount = k0_2.c(applicationContext, "daily_click_ad");
        int showCount = k0_2.c(applicationContext, "daily_show_ad");
        int filledCount = k0_2.c(applicationContext, "daily_req_ad_filled");
        int noFilledCount = k0_2.c(applicationContext, "daily_req_ad_no_filled");
        if (filledCount + noFilledCount > k0_2.i_2 && showCount > k0_2.j && clickCount > k0_2.k) {
            return;
        }
        long intervalMillis = AdTimingUtil.getLoadInterval(applicationContext) * 1000L;
        if (TextUtils.equals(this.adType, "app_open")) {
            if (System.currentTimeMillis() - this.lastLoadTime < intervalMillis && System.currentTimeMillis() - this.thirdLastLoadTime < intervalMillis) {
                return;
            }
        } else if (System.currentTimeMillis() - this.lastLoadTime < intervalMillis) {
            return;
        }
        if (!k0_2.b(applicationContext)) {
            return;
        }
        if (!k0_2.o) {
            return;
        }
        toString();
        int i = AdDebug.logLevel;
        if (TextUtils.equals(this.adType, "interstitial")) {
            if (TextUtils.equals(this.state, "fail") || TextUtils.equals(this.state, "none") || (TextUtils.equals(this.state, "suc") && isAdExpired())) {
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(applicationContext, this.adUnitId, request, this.interstitialCallback);
                this.lastLoadTime = System.currentTimeMillis();
                this.state = "loading";
                return;
            }
            return;
        }
        if (TextUtils.equals(this.adType, "reward_interstitial")) {
            if (TextUtils.equals(this.state, "fail") || TextUtils.equals(this.state, "none") || (TextUtils.equals(this.state, "suc") && isAdExpired())) {
                AdRequest request = new AdRequest.Builder().build();
                RewardedInterstitialAd.load(applicationContext, this.adUnitId, request, this.rewardedInterstitialCallback);
                this.state = "loading";
                this.lastLoadTime = System.currentTimeMillis();
                return;
            }
            return;
        }
        if (TextUtils.equals(this.adType, "app_open")) {
            // Each slot checks its own interval, because the outer check only proved that at least
            // one slot is due. Example: interval 30 s, primary 10 s old and third 40 s old load
            // only the third.
            if (System.currentTimeMillis() - this.lastLoadTime > intervalMillis) {
                if (TextUtils.equals(this.state, "fail") || TextUtils.equals(this.state, "none") || (TextUtils.equals(this.state, "suc") && isAdExpired())) {
                    AdRequest request = new AdRequest.Builder().build();
                    String adUnitId = this.adUnitId;
                    // If load throws, state goes back to "none" so a later call can retry, and the
                    // error is reported to MobclickAgent; state is set only after load returns.
                    try {
                        AppOpenAd.load(applicationContext, adUnitId, request, 1, this.appOpenLoadCallback);
                        this.state = "loading";
                        this.lastLoadTime = System.currentTimeMillis();
                    } catch (Exception e) {
                        e.toString();
                        this.state = "none";
                        MobclickAgent.reportError(applicationContext, e);
                    }
                }
            }
            // The third slot is used only when thirdAdUnitId is non-empty and not "0".
            if (TextUtils.isEmpty(this.thirdAdUnitId) || TextUtils.equals("0", this.thirdAdUnitId)) {
                return;
            }
            if (System.currentTimeMillis() - this.thirdLastLoadTime > intervalMillis) {
                if (TextUtils.equals(this.thirdState, "fail") || TextUtils.equals(this.thirdState, "none") || (TextUtils.equals(this.thirdState, "suc") && isThirdOpenAdExpired())) {
                    AdRequest request = new AdRequest.Builder().build();
                    String thirdAdUnitId = this.thirdAdUnitId;
                    try {
                        AppOpenAd.load(applicationContext, thirdAdUnitId, request, 1, this.thirdAppOpenLoadCallback);
                        this.thirdState = "loading";
                        this.thirdLastLoadTime = System.currentTimeMillis();
                        return;
                    } catch (Exception e) {
                        e.toString();
                        this.thirdState = "none";
                        MobclickAgent.reportError(applicationContext, e);
                        return;
                    }
                }
                return;
            }
            return;
        }
        if (TextUtils.equals(this.adType, "native")) {
            if (!TextUtils.equals(this.state, "fail") && !TextUtils.equals(this.state, "none") && !(TextUtils.equals(this.state, "suc") && isAdExpired())
                    && this.nativeAdLoader != null && (!this.nativeAds.isEmpty() || this.nativeAdLoader.isLoading())) {
                return;
            }
            String adUnitId = this.adUnitId;
            toString();
            AdLoader loader = new AdLoader.Builder(applicationContext, adUnitId).forNativeAd(this.nativeAdLoadCallback).withAdListener(this.nativeAdListener).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
            this.nativeAdLoader = loader;
            loader.loadAds(new AdRequest.Builder().build(), 3);
            this.state = "loading";
            this.lastLoadTime = System.currentTimeMillis();
            return;
        }
        if (TextUtils.equals(this.adType, "reward") && (this.rewardedAd == null || TextUtils.equals(this.state, "fail") || TextUtils.equals(this.state, "none") || (TextUtils.equals(this.state, "suc") && isAdExpired()))) {
            AdRequest request = new AdRequest.Builder().build();
            String adUnitId = this.adUnitId;
            toString();
            this.state = "loading";
            this.lastLoadTime = System.currentTimeMillis();
            RewardedAd.load(applicationContext, adUnitId, request, new RewardedAdLoader(this));
        }
    }

    /**
     * Shows an app-open ad only after every gate passes: ads enabled, k0_2.q false, a ready slot,
     * enough time since the last stop, no block flag, a non-negative sResumeTime, and a current
     * activity outside the skip list. When no slot is ready, it posts an AdShowTask built with
     * this to run after 2,000 ms.
     */
    public final void showOpenAd() {
        if (!ADS_ENABLED) {
            return;
        }
        if (k0_2.q) {
            return;
        }
        if (isOpenAdReady()) {
            Activity activity = this.currentActivity;
            String localClassName = activity != null ? activity.getLocalClassName() : "";
            int i = AdDebug.logLevel;
            // Minimum gap in minutes since the last stop, read from preferences with a default of
            // 5. Example: stopped 3 minutes ago gives 180,000 < 300,000 ms, so it returns.
            float minMinutes = k0_2.l.getSharedPreferences("damixgg_pref", 0).getFloat("openapp_ad_use_third_app_min_d5", 5.0f);
            if (System.currentTimeMillis() - this.lastStopTime < minMinutes * 60000.0f) {
                return;
            }
            if (sOpenAdBlocked) {
                return;
            }
            if (sResumeTime < 0) {
                return;
            }
            // The skip list covers the theme download screen, any class whose name ends in
            // AddItemActivity, and the ad SDK's own AdActivity. With no current activity the name
            // is "", which passes all three checks.
            if (!AdTimingUtil.isOpenAdAllowed(k0_2.l) || k0_2.p || TextUtils.equals("com.launcher.theme.store.ThemeDownloadActivity", localClassName) || ((localClassName != null && localClassName.endsWith("AddItemActivity")) || TextUtils.equals("com.google.android.gms.ads.AdActivity", localClassName))) {
                return;
            }
            // The primary ad wins when both slots are ready, and the third ad is used only as a
            // fallback.
            if (TextUtils.equals(this.state, "suc") && this.appOpenAd != null && !isAdExpired()) {
                this.appOpenAd.setFullScreenContentCallback(this.appOpenCallback);
                this.appOpenAd.show(this.currentActivity);
            } else if (TextUtils.equals(this.thirdState, "suc") && this.thirdAppOpenAd != null && !isThirdOpenAdExpired()) {
                this.thirdAppOpenAd.setFullScreenContentCallback(this.thirdAppOpenCallback);
                this.thirdAppOpenAd.show(this.currentActivity);
            }
            // The show is recorded after either branch, before any callback has run.
            AdTimingUtil.recordOpenAdShown(k0_2.l);
            return;
        }
        k0_2.e(k0_2.l).getClass();
        k0_2.h.postDelayed(new AdShowTask(this, 17), 2000L);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Both resume and start update the field, so it tracks the foreground activity.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Objects.toString(activity);
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Does nothing unless k0_2.r is set. On realme devices with the workaround flag, it posts a
     * DelayedShowTask to the decor view with zero delay, so it runs after messages already queued;
     * if posting throws, the error is printed and nothing is shown in this call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!k0_2.r) {
            return;
        }
        Activity activity = this.currentActivity;
        if (activity != null) {
            Objects.toString(activity.getIntent());
        }
        if (AppFlags.deviceWorkarounds && this.currentActivity != null && "realme".equalsIgnoreCase(Build.BRAND)) {
            try {
                this.currentActivity.getWindow().getDecorView().postDelayed(new DelayedShowTask(this, 13), 0L);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        showOpenAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Stored before the screen check so showOpenAd's minimum-gap test always sees this stop.
        this.lastStopTime = System.currentTimeMillis();
        if (AppFlags.deviceWorkarounds) {
            try {
                // Display state 1 means the screen is off.
                if (((WindowManager) k0_2.l.getSystemService("window")).getDefaultDisplay().getState() == 1) {
                    // With sResumeTime at -1 and k0_2.p true, both gates in showOpenAd block
                    // app-open ads until other code changes them.
                    sResumeTime = -1L;
                    int i = AdDebug.logLevel;
                    k0_2.p = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Bundles a kind selector with two untyped arguments so that many unrelated deferred actions can
 * be posted as one Runnable type. run() switches on kind, casts first and second to the types that
 * branch expects, and performs one action. The actions update ad controller status and callbacks
 * after loads, forward network request callbacks, refresh launcher and widget views, write a
 * bitmap file and upsert a favourite app row. State is shared only through the objects passed in,
 * whose fields the branches change. A kind paired with arguments of the wrong types fails with
 * ClassCastException when run.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.example.application.usetime.View.AnnularView;
import com.iconlib.edit.studio.MainActivity;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ixrato.launcher.allapps.AllAppsContainerView;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import launcher.new4d.launcher.home.R;

import org.chromium.net.UrlResponseInfo;

public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;

    /**
     * First argument, whose type depends on kind: a listener in the ad branches, a view or manager
     * in the UI branches, and a Context in kind 12 and the default branch.
     */
    public final Object first;

    /**
     * Second argument, usually the payload such as a loaded ad, an error, a bitmap, a set or a
     * response info; kind 2 does not read it.
     */
    public final Object second;

    /**
     * Fixes kind 16, so run() passes the view and rect to ViewBoundsHelper.applyBounds.
     */
    public DispatchRunnable(ViewBoundsHelper h, View view, Rect rect) {
        this.kind = 16;
        this.first = view;
        this.second = rect;
    }

    /**
     * The caller must pair kind with arguments of the types its branch casts to; any kind outside
     * 0 to 28 reaches the default toast branch.
     */
    public DispatchRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Premium ad failed to load: loadStatus becomes none, and any pending premium ad has
            // its event callback set to null and its reference dropped.
            case 0: {
                PremiumAdLoadListener premiumListener = (PremiumAdLoadListener) first;
                AdLoadError adLoadError = (AdLoadError) second;
                AdController adController = premiumListener.controller;
                Objects.toString(adLoadError);
                int logLevel = AdConfig.logLevel;
                adController.loadStatus = "none";
                ads_mobile_sdk.cf1 pendingAd = adController.pendingPremiumAd;
                if (pendingAd != null) {
                    pendingAd.setAdEventCallback(null);
                    adController.pendingPremiumAd = null;
                }
                return;
            }
            // Premium ad loaded: the ad is stored, the status set to suc and the controller's
            // premium callback attached, all before onAdStateChanged is called.
            case 1: {
                AdLoadedListener loadedListener = (AdLoadedListener) first;
                ads_mobile_sdk.ns2 premiumAd = (ads_mobile_sdk.ns2) second;
                AdController adController2 = loadedListener.controller;
                adController2.premiumAd = premiumAd;
                adController2.loadStatus = "suc";
                premiumAd.setAdEventCallback(adController2.premiumAdCallback);
                adController2.onAdStateChanged();
                return;
            }
            // Daily ad not filled: the daily ad is cleared, its status set to fail and the no-fill
            // event recorded.
            case 2: {
                DailyAdLoadListener dailyListener = (DailyAdLoadListener) first;
                AdController adController3 = dailyListener.controller;
                adController3.dailyAd = null;
                adController3.dailyAdStatus = "fail";
                Objects.toString(adController3);
                EventTracker.track(EventTracker.appContext, "daily_req_ad_no_filled");
                return;
            }
            // Load failure delivered through a value holder whose value must be an AdController:
            // loadStatus becomes fail and the same no-fill event as kind 2 is recorded.
            case 3: {
                ValueHolder holder = (ValueHolder) first;
                AdLoadFailure failure = (AdLoadFailure) second;
                BaseAdController adController4 = (AdController) holder.value;
                adController4.loadStatus = "fail";
                Objects.toString(failure.getError());
                Objects.toString(adController4);
                int logLevel = AdConfig.logLevel;
                EventTracker.track(EventTracker.appContext, "daily_req_ad_no_filled");
                return;
            }
            // Full-screen ad loaded: the ad is stored and its callback attached before the
            // controller is notified; loadStatus is left unchanged.
            case 4: {
                ControllerHolder controllerHolder = (ControllerHolder) first;
                ads_mobile_sdk.ft2 fullScreenAd = (ads_mobile_sdk.ft2) second;
                AdController adController5 = (AdController) controllerHolder.owner;
                adController5.fullScreenAd = fullScreenAd;
                fullScreenAd.setAdEventCallback(adController5.fullScreenAdCallback);
                adController5.onAdStateChanged();
                return;
            }
            // Native ad loaded: the ad is stored, the load time is reported once if a request time
            // was recorded and timing is on, then the controller is notified.
            case 5: {
                AdLoadedListener loadedListener2 = (AdLoadedListener) first;
                ads_mobile_sdk.ug nativeAd = (ads_mobile_sdk.ug) second;
                AdController adController6 = loadedListener2.controller;
                adController6.nativeAd = nativeAd;
                long currentTimeMillis = System.currentTimeMillis();
                long requestTime = adController6.nativeAdRequestTime;
                if (requestTime > 0 && adController6.nativeAdTiming) {
                    long elapsed = currentTimeMillis - requestTime;
                    // Elapsed milliseconds are rounded up to whole seconds and sent as a decimal
                    // string: 2500 gives 2 plus 1, so "3", while 2000 gives exactly "2".
                    AppHelper.trackLoadTime("" + ((int) (elapsed / 1000) + (elapsed % 1000 <= 0 ? 0 : 1)));
                    // Setting the request time back to -1 and the flag to false means a later load
                    // is not reported against this request.
                    adController6.nativeAdRequestTime = -1L;
                    adController6.nativeAdTiming = false;
                }
                adController6.onAdStateChanged();
                return;
            }
            // Daily ad load error, mirroring kind 0 for the daily slot: the status becomes none
            // and any held daily ad loses its callback and is dropped.
            case 6: {
                DailyAdErrorListener errorListener = (DailyAdErrorListener) first;
                AdLoadError adLoadError2 = (AdLoadError) second;
                Objects.toString(adLoadError2);
                int logLevel = AdConfig.logLevel;
                AdController adController7 = errorListener.controller;
                adController7.dailyAdStatus = "none";
                ads_mobile_sdk.ug dailyAd = adController7.dailyAd;
                if (dailyAd != null) {
                    dailyAd.setAdEventCallback(null);
                    adController7.dailyAd = null;
                }
                return;
            }
            // Daily ad loaded: the ad is stored with status suc and a load timestamp, the filled
            // event is recorded, the load time is reported as in kind 5, then the controller is
            // notified.
            case 7: {
                DailyAdLoadListener dailyListener2 = (DailyAdLoadListener) first;
                ads_mobile_sdk.ug loadedDailyAd = (ads_mobile_sdk.ug) second;
                AdController adController8 = dailyListener2.controller;
                adController8.dailyAd = loadedDailyAd;
                adController8.dailyAdStatus = "suc";
                adController8.dailyAdLoadedAt = System.currentTimeMillis();
                int logLevel = AdConfig.logLevel;
                EventTracker.track(EventTracker.appContext, "daily_req_ad_filled");
                long currentTimeMillis2 = System.currentTimeMillis();
                long requestTime2 = adController8.dailyAdRequestTime;
                if (requestTime2 > 0 && adController8.dailyAdTiming) {
                    long elapsed2 = currentTimeMillis2 - requestTime2;
                    // Same round-up to whole seconds as kind 5; here the cast is applied to the
                    // sum, which gives the same seconds value.
                    AppHelper.trackLoadTime("" + (int) ((elapsed2 / 1000) + (elapsed2 % 1000 <= 0 ? 0 : 1)));
                    adController8.dailyAdRequestTime = -1L;
                    adController8.dailyAdTiming = false;
                }
                adController8.onAdStateChanged();
                return;
            }
            // Passes the event to the handler unchanged.
            case 8: {
                ((StateHandler) first).handle((StateEvent) second);
                return;
            }
            // Passes the given set on to the all-apps view's icon badge update.
            case 9: {
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) first;
                Set set = (Set) second;
                boolean allAppsAppNameSort = AllAppsContainerView.allAppsAppNameSort;
                allAppsContainerView.updateIconBadges(set);
                return;
            }
            // Request-finished notification; any Exception from the listener is logged under the
            // HttpEngineWrapper tag and not rethrown.
            case 10: {
                RequestFinishedNotifier notifier = (RequestFinishedNotifier) first;
                FinishedRequestInfo requestInfo = (FinishedRequestInfo) second;
                try {
                    notifier.onRequestFinished(requestInfo);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
            }
            // Maps each package name to its application label, then hands the finished map to the
            // view on the main thread.
            case 11: {
                AnnularView annularView = (AnnularView) first;
                ArrayList arrayList = (ArrayList) second;
                PackageManager packageManager = annularView.context.getPackageManager();
                HashMap hashMap = new HashMap();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                        hashMap.put(packageName, packageManager.getApplicationLabel(applicationInfo).toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package that cannot be found maps to its own name instead of being
                        // skipped, so every input name gets an entry; a repeated name keeps a
                        // single entry.
                        hashMap.put(packageName, packageName);
                    }
                }
                FailureTask failureTask = new FailureTask(11, annularView, hashMap);
                // When already on the main looper the delivery runs at once; otherwise it is
                // posted to the view so it runs on the UI thread.
                if (ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    failureTask.run();
                    return;
                } else {
                    annularView.post(failureTask);
                    return;
                }
            }
            // Writes the bitmap as JPEG at quality 80 to a file named blur in the app's private
            // image directory, replacing any earlier content; every failure is swallowed.
            case 12: {
                Context context = (Context) this.first;
                Bitmap bitmap = (Bitmap) second;
                FileOutputStream fileOutputStream = null;
                try {
                    FileOutputStream outputStream = new FileOutputStream(new File(new ContextWrapper(context).getDir("image", 0), "blur"));
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                        outputStream.close();
                        fileOutputStream = outputStream;
                    } catch (Throwable ignored) {
                        fileOutputStream = outputStream;
                    }
                } catch (Throwable ignored) {
                }
                // Closes the stream once more whenever it was opened, whether or not compression
                // succeeded; errors from close are ignored.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            // Kinds 13, 14, 20 and 26 only pass both arguments on to a static helper.
            case 13: {
                CancelWorkRunnable.f((WorkDatabase) first, (WorkManagerImpl) second);
                return;
            }
            case 14: {
                ComponentActivity._access$addObserverForBackInvoker((ComponentActivity) first, (BackEventDispatcher) second);
                return;
            }
            // Logs the completed transition only when the logging check passes, then hands the
            // operation to the target.
            case 15: {
                androidx.fragment.app.f0 operationTarget = (androidx.fragment.app.f0) first;
                androidx.fragment.app.h operation = (androidx.fragment.app.h) second;
                if (androidx.fragment.app.z.M(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operationTarget + " has completed");
                }
                operationTarget.c(operation);
                return;
            }
            case 16: {
                ViewBoundsHelper.applyBounds((View) this.first, (Rect) second);
                return;
            }
            // Records a launch of the component in the favorite table by inserting a new row or
            // updating the existing one, then schedules a follow-up task.
            case 17: {
                FavoriteAppsManager favoritesManager = (FavoriteAppsManager) first;
                ComponentName componentName = (ComponentName) second;
                FavoriteDbHelper dbHelper = (FavoriteDbHelper) favoritesManager.dbHelper;
                Integer num = 1;
                try {
                    FavoriteApp existing = favoritesManager.findFavorite(componentName);
                    ContentValues contentValues = new ContentValues();
                    // New component: the row starts with installed 1, count 1 and lastAccess now,
                    // and a matching FavoriteApp is appended to the in-memory list so the list and
                    // the table hold the same entries.
                    if (existing == null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        contentValues.put("componentname", componentName.flattenToString());
                        contentValues.put("package", componentName.getPackageName());
                        contentValues.put("installed", num);
                        contentValues.put("count", num);
                        contentValues.put("lastAccess", Long.valueOf(currentTimeMillis));
                        long insert = dbHelper.getWritableDatabase().insert("favorite", null, contentValues);
                        FavoriteApp favoriteApp = new FavoriteApp(componentName);
                        // SQLiteDatabase.insert returns the new row id, or -1 on error, and the
                        // value is narrowed to int.
                        favoriteApp.id = (int) insert;
                        favoriteApp.packageName = componentName.getPackageName();
                        favoriteApp.installed = 1L;
                        favoriteApp.count = 1;
                        favoriteApp.lastAccess = currentTimeMillis;
                        ((ArrayList) favoritesManager.favorites).add(favoriteApp);
                    } else {
                        // Existing component: the count goes up by one, for example 4 becomes 5,
                        // installed is set back to 1, and the row is matched by its _id.
                        Long installed = 1L;
                        existing.installed = installed.longValue();
                        int count = existing.count + 1;
                        existing.count = count;
                        contentValues.put("installed", num);
                        contentValues.put("count", Integer.valueOf(count));
                        contentValues.put("lastAccess", Long.valueOf(System.currentTimeMillis()));
                        dbHelper.getWritableDatabase().update("favorite", contentValues, "_id=?", new String[]{"" + existing.id});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so the follow-up task is scheduled even when the database
                // step threw an Exception.
                AppHelper.execute(new TaskRunnable(17, favoritesManager), null);
                return;
            }
            // Rebuilds every particle from the given bitmaps; nothing happens while the view has
            // no config.
            case 18: {
                ParticleView particleView = (ParticleView) first;
                ArrayList bitmaps = (ArrayList) second;
                Random random = particleView.random;
                ArrayList particles = particleView.particles;
                if (particleView.config != null) {
                    // Old particle bitmaps are recycled unless already recycled, and the list is
                    // cleared before new particles are added.
                    Iterator particleIterator = particles.iterator();
                    while (particleIterator.hasNext()) {
                        Particle oldParticle = (Particle) particleIterator.next();
                        if (!oldParticle.bitmap.isRecycled()) {
                            oldParticle.bitmap.recycle();
                        }
                    }
                    particles.clear();
                    int particleCount = particleView.config.particleCount;
                    for (int index = 0; index < particleCount; index++) {
                        // Each particle takes a random bitmap from the list; an empty list makes
                        // nextInt throw IllegalArgumentException whenever particleCount is
                        // positive.
                        Bitmap particleBitmap = (Bitmap) bitmaps.get(random.nextInt(bitmaps.size()));
                        // The radius is half the bitmap width: a 64 px bitmap gives 32, and the
                        // diameter 64 and radius 32 go to Utils.scaleAndOffset with a fresh random
                        // fraction for each axis.
                        float radius = particleBitmap.getWidth() / 2.0f;
                        float x = Utils.scaleAndOffset(particleView.areaWidth, 2.0f * radius, random.nextFloat(), radius);
                        float y = Utils.scaleAndOffset(particleView.areaHeight, 2.0f * radius, random.nextFloat(), radius);
                        Particle particle = new Particle();
                        particle.angle = 0.0f;
                        particle.dx = 0.0f;
                        particle.dy = 0.0f;
                        particle.bitmap = particleBitmap;
                        particle.x = x;
                        particle.y = y;
                        particle.radius = radius;
                        particles.add(particle);
                    }
                    // The view is marked initialized with progress 1.0 only after every particle
                    // has been added.
                    particleView.initialized = true;
                    particleView.animationProgress = 1.0f;
                    return;
                }
                return;
            }
            // Wraps the bitmap in a BitmapDrawable built with the view's resources, so it uses
            // their display density, and sets it as the photo background.
            case 19: {
                PhotoBackgroundView photoView = (PhotoBackgroundView) first;
                Bitmap background = (Bitmap) second;
                Resources resources = photoView.getResources();
                photoView.setPhotoBackground(new BitmapDrawable(resources, background));
                return;
            }
            case 20: {
                IronSourceThreadManager.b((Runnable) first, (CountDownLatch) second);
                return;
            }
            // Runs the task inside a trace section named after the callback. The section is ended
            // on both paths; if ending it fails after the task threw, that failure is attached as
            // suppressed so the task's own error propagates.
            case 21: {
                String callbackName = (String) this.first;
                RequestTask requestTask = (RequestTask) second;
                Tracing.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + callbackName + " running callback");
                try {
                    requestTask.run();
                } catch (Throwable error) {
                    try {
                        Trace.endSection();
                    } catch (Throwable endError) {
                        error.addSuppressed(endError);
                    }
                    throw error;
                }
                Trace.endSection();
                return;
            }
            // Any Throwable from the upload task fails the request with an UploadCallbackException
            // that wraps it, instead of propagating out of run().
            case 22: {
                HttpRequestTask request = (HttpRequestTask) this.first;
                UploadDataTask uploadTask = (UploadDataTask) second;
                try {
                    uploadTask.run();
                    return;
                } catch (Throwable error) {
                    request.failWithException(new UploadCallbackException("Exception received from UploadDataProvider", error));
                    return;
                }
            }
            // Queues the redirect callback through the request's wrapper, capturing the request's
            // current URL at the moment this runs.
            case 23: {
                HttpRequestTask request2 = (HttpRequestTask) this.first;
                RedirectResponseInfo redirectInfo = (RedirectResponseInfo) second;
                RequestCallbackWrapper wrapper = request2.callbackWrapper;
                String currentUrl = request2.currentUrl;
                wrapper.execute(new RedirectCallbackTask(wrapper, redirectInfo, currentUrl), "onRedirectReceived");
                return;
            }
            // Schedules a read of the buffer through executeSafely under the name read, using the
            // RequestTask variant selected by 1.
            case 24: {
                HttpRequestTask request3 = (HttpRequestTask) this.first;
                ByteBufferHolder buffer = (ByteBufferHolder) second;
                request3.executeSafely(new RequestTask(request3, buffer, 1), "read");
                return;
            }
            // Delivers the cancel callback; an exception from it is reported through
            // onCallbackException, and finish and the engine's active-request decrement run in
            // either case.
            case 25: {
                RequestCallbackWrapper wrapper2 = (RequestCallbackWrapper) this.first;
                UrlResponseInfo responseInfo = (UrlResponseInfo) second;
                HttpRequestTask request4 = wrapper2.request;
                try {
                    wrapper2.callback.onCanceled(request4, responseInfo);
                } catch (Exception e) {
                    HttpRequestTask.onCallbackException(request4, "onCanceled", e);
                }
                wrapper2.finish();
                request4.engine.activeRequestCount.decrementAndGet();
                return;
            }
            case 26: {
                LevelPlayNativeAd.f((LevelPlayNativeAd) first, (AdInfo) second);
                return;
            }
            // Recolours the digital clock text from wallpaper colours or from its fixed text mode,
            // then refreshes its weather icon.
            case 27: {
                CallbackHost callbackHost = (CallbackHost) this.first;
                WallpaperColorInfo colorInfo = (WallpaperColorInfo) second;
                LiuDigtalClock liuDigtalClock = (LiuDigtalClock) callbackHost.owner;
                // Wallpaper mode picks dark text on a light background and light text otherwise.
                // Without colour info it falls through to the fixed-mode check, and with neither
                // mode set the text colour is left as it is.
                if (LiuDigtalClock.isWallpaperColorMode(liuDigtalClock) && colorInfo != null) {
                    if (WallpaperColorAnalyzer.getInstance().isLightBackground(colorInfo)) {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mDarkColor);
                    } else {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mLightColor);
                    }
                } else if (LiuDigtalClock.isDarkTextMode(liuDigtalClock) || LiuDigtalClock.isLightTextMode(liuDigtalClock)) {
                    liuDigtalClock.updateTextColor(LiuDigtalClock.isDarkTextMode(liuDigtalClock) ? liuDigtalClock.mDarkColor : liuDigtalClock.mLightColor);
                }
                int iconRes;
                // The icon comes from the clock's current weather, otherwise from parsing the
                // saved weather data, otherwise from the weather_unknow drawable.
                if (LiuDigtalClock.getWeather(liuDigtalClock) != null) {
                    iconRes = LiuDigtalClock.getWeather(liuDigtalClock).getIconRes();
                } else {
                    WeatherInfo weatherInfo = WidgetWeatherActivity.parseWeatherInfo(WidgetWeatherActivity.loadWeatherData(LiuDigtalClock.getClockContext(liuDigtalClock)), null);
                    iconRes = weatherInfo != null ? weatherInfo.getIconRes() : R.drawable.weather_unknow;
                }
                // With live icons enabled and current weather present, the live-forecast entry
                // indexed by weatherType replaces the plain icon.
                liuDigtalClock.updateImageColor(liuDigtalClock.userLiveWeatherIcon && LiuDigtalClock.getWeather(liuDigtalClock) != null
                        ? WeatherData.getLiveWeatherForForecast()[LiuDigtalClock.getWeather(liuDigtalClock).weatherType] : iconRes);
                return;
            }
            // Sets the clock text colour from the first wallpaper colour entry only; a null entry
            // leaves it unchanged and an empty array throws ArrayIndexOutOfBoundsException.
            case 28: {
                CallbackHost callbackHost2 = (CallbackHost) this.first;
                WallpaperColorInfo[] colorInfos = (WallpaperColorInfo[]) second;
                if (colorInfos[0] != null) {
                    boolean lightBackground = WallpaperColorAnalyzer.getInstance().isLightBackground(colorInfos[0]);
                    LiuDigtalClock liuDigtalClock2 = ((ClockController) callbackHost2.owner).clock;
                    if (lightBackground) {
                        liuDigtalClock2.updateTextColor(liuDigtalClock2.mDarkColor);
                        return;
                    } else {
                        liuDigtalClock2.updateTextColor(liuDigtalClock2.mLightColor);
                        return;
                    }
                }
                return;
            }
            // Every kind not listed above shows a short toast with the name appended to a fixed
            // message.
            default: {
                Context context2 = (Context) this.first;
                String name = (String) second;
                int state = MainActivity.sState;
                Toast.makeText(context2, "已创建 " + name, 0).show();
                return;
            }
        }
    }
}

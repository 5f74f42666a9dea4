/*
 * Hosts one HTML5 game in a full-screen WebView, with subclasses that each load one game URL.
 * onCreate runs a chain of vendor notch checks to pick the status-bar style. It then configures
 * the WebView for scripted game pages and picks a cache mode from the static cacheMode. Finally it
 * installs the web-view client, the chrome client and the back-press callback. The public fields
 * hold per-game settings such as the block list, the JS tag and the listener, and Tower fills them
 * directly after super.onCreate. The exit and loading dialogs and the IronSource pause and resume
 * calls all hang off the same activity.
 */
package com.ixrato.H5game;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ironsource.mediationsdk.IronSource;
import com.ixrato.launcher.setting.ToolBarActivity;
import com.ixrato.launcher.util.OsUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import launcher.new4d.launcher.home.R;

import unnamed.AppUtil;
import unnamed.BackPressCallback;
import unnamed.BrowserChromeClient;
import unnamed.BrowserListener;
import unnamed.BrowserWebViewClient;
import unnamed.CacheUtil;
import unnamed.CornerShapeHolder;
import unnamed.DialogParams;
import unnamed.DismissListener;
import unnamed.LoadingCancelListener;
import unnamed.MaterialDialogBuilder;
import unnamed.NegativeClickListener;
import unnamed.PositiveClickListener;
import unnamed.ThemeUtil;

@SuppressLint("Registered")
public class H5GameBrowser extends ToolBarActivity {

	/**
	 * Nothing in this class changes it, so it stays false unless set from outside.
	 */
	public boolean exiting = false;
	/**
	 * Built with this activity and registered with the back dispatcher as the last step of
	 * onCreate.
	 */
	public final BackPressCallback backCallback = new BackPressCallback(0, this);
	public WebSettings webSettings;
	/**
	 * Empty by default, and Tower replaces it after super.onCreate.
	 */
	public String[] blocked = {};
	public boolean allowExternal = false;
	/**
	 * Gates showLoadingDialog, which builds no dialog while this is false.
	 */
	public boolean showLoading = false;
	public Context context = null;
	/**
	 * Static, so one value is shared by every browser in the process. onCreate reads it to choose
	 * the WebView cache mode, and any string other than the two names handled there falls to
	 * cache-else-network.
	 */
	public static String cacheMode = "Cachemode_Cache";
	public String[] extraUrls = null;
	public WebView webView;
	public boolean premiumChecked = false;

	/**
	 * Null by default; Tower sets both this and jsTag directly instead of going through a
	 * GameHelper.
	 */
	public BrowserListener browserListener = null;
	public String jsTag = null;

	public ProgressDialog progressDialog;


	/**
	 * Builds and shows a yes/cancel dialog for the given browser, passing the browser to both
	 * button listeners and to the dismiss listener.
	 */
	public static void showExitDialog(H5GameBrowser gameBrowser) {
		MaterialDialogBuilder builder;
		// When the theme's materialAlertDialogTheme attribute resolves true (true is also the
		// fallback), theme id 0 is passed; otherwise the library dialog style is forced.
		if (ThemeUtil.resolveBoolean(gameBrowser.getTheme(), R.attr.materialAlertDialogTheme, true)) {
			builder = new MaterialDialogBuilder(gameBrowser, 0);
		} else {
			builder = new MaterialDialogBuilder(gameBrowser,R.style.LibTheme_MD_Dialog);
		}

		DialogParams params = builder.params;
		params.message = "Do you want to exit this game?";
		builder.setPositiveButton("yes", new PositiveClickListener(1, gameBrowser));
		builder.setNegativeButton("cancel", new NegativeClickListener(1, gameBrowser));
		params.dismissListener = new DismissListener(1, gameBrowser);

		// Marked non-cancelable, so the user has to pick one of the two buttons.
		params.cancelable = false;

		CornerShapeHolder cornerShape = builder.background;
		// Corners are rounded to the card radius only when the builder has a background shape.
		if (cornerShape != null) {
			cornerShape.setCornerSize(gameBrowser.getResources().getDimension(R.dimen.theme_card_round_corner));
		}
		builder.show();
	}


	public final void showPremiumDialog() {
		ViewGroup groups = (ViewGroup) getWindow().getDecorView();
		OsUtil.showPremiumDialog(this, groups);
	}
	public final void showLoadingDialog() {
		if (showLoading) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Opening game...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new LoadingCancelListener(this));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// show() throws if the activity window is no longer valid, for example while the
			// activity finishes, and the dialog is then silently not shown.
			try {
				progressDialog.show();
			} catch (Exception ignored) {
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h5game_browser_main_layout);

		// The vendor checks run in turn, each only while no notch has been found yet: a Xiaomi
		// system property, then a Huawei utility class, then an Oppo system feature, then a vivo
		// feature query. Any reflection failure leaves the result false.
		int miuiNotch = 0;
		if ("Xiaomi".equals(Build.MANUFACTURER)) {
			try {
				@SuppressLint("PrivateApi") Class systemProperties = getClassLoader().loadClass("android.os.SystemProperties");
				Method get = systemProperties.getMethod("getInt", String.class, int.class);
				// Calls the hidden SystemProperties.getInt with 0 as the default, so a missing
				// property counts as no notch. getInt is static, so the receiver passed to invoke
				// is ignored.
				miuiNotch = (Integer) get.invoke(systemProperties, "ro.miui.notch", 0);

			} catch (ClassNotFoundException e) {
				e.printStackTrace();

			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		boolean isNotchInScreen = miuiNotch == 1;

		// 华为
		if (!isNotchInScreen) {
			try {
				ClassLoader classLoader = getClassLoader();
				Class hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
				Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
				// Also a static method, so the class object passed as the receiver is ignored. On
				// devices without the class, the catch keeps the result false.
				isNotchInScreen = (boolean) get.invoke(hwNotchSizeUtil);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable t) {
				// treated as no notch
			}
		}

		//oppo
		if (!isNotchInScreen && getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
			isNotchInScreen = true;
		}

		// vivo
		if (!isNotchInScreen) {
			try {
				ClassLoader classLoader = getClassLoader();
				Class ftFeature = classLoader.loadClass("android.util.FtFeature");
				Method get = ftFeature.getMethod("isFeatureSupport", int.class);
				isNotchInScreen = (boolean) get.invoke(ftFeature, 32);
			} catch (ClassNotFoundException e) {
				Log.e("NotchScreenHelper", "hasNotchAtVivo ClassNotFoundException");
			} catch (Exception t) {
				t.printStackTrace();
			} catch (Throwable t) {
				// treated as no notch
			}
		}

		// With a notch, the status bar stays an opaque black strip and the content lays out below
		// it. Without one, the layout extends under a transparent bar and FLAG_FULLSCREEN hides
		// the bar, so the game gets the whole screen.
		if (isNotchInScreen) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.BLACK);

		} else {
			Window window = getWindow();
			View decor = getWindow().getDecorView();
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			// 设置全透明状态栏
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			window.setStatusBarColor(Color.TRANSPARENT);
		}


		webView = findViewById(R.id.game_context);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// A page served over https may load no http resources.
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(false);
		webSettings.setDisplayZoomControls(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.supportMultipleWindows();
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webSettings.setAllowFileAccess(true);
		webSettings.setNeedInitialFocus(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);

		getFilesDir().getAbsolutePath();
		// Cachemode_Cache uses normal HTTP caching when online and cached copies first when
		// offline. Cachemode_Online bypasses the cache entirely. Any other value always tries the
		// cache before the network.
		switch (cacheMode) {
			case "Cachemode_Cache":
				if (CacheUtil.isNetworkAvailable()) {
					webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
				} else {
					webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
				break;
			case "Cachemode_Online":
				webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				break;
			default:
				webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				break;
		}

		webView.setWebViewClient(new BrowserWebViewClient(this, 1));
		webView.setWebChromeClient(new BrowserChromeClient(this));
		// Passing this activity as the owner ties the callback to its lifecycle, so the dispatcher
		// drops it when the activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this,backCallback);

	}


	@Override
	public final void onDestroy() {
		// Teardown goes in this order: drop the named JS interfaces, load an empty page to stop
		// the running game, clear history, detach the view from its parent, then destroy it.
		// Nulling the field makes this check skip a second teardown.
		if (webView != null) {
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.clearHistory();

			((ViewGroup) webView.getParent()).removeView(webView);
			webView.destroy();
			webView = null;

		}

		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// IronSource is paused here and resumed in onResume only when ads are enabled, so the two
		// calls stay paired.
		if (AppUtil.isAdDisabled()) return;
		IronSource.onPause(this);

	}



	@Override
	public final void onRestart() {
		super.onRestart();
	}


	@Override
	public final void onResume() {
		super.onResume();
		if (AppUtil.isAdDisabled()) return;
		IronSource.onResume(this);
	}



}

/*
 * Guides the user through two setup steps before Kid Zone opens. refreshSteps picks each step's
 * background: step 1's from HomeReset.isReset, and step 2's from whether an unlock pattern is
 * saved. It also attaches each step's click listener. onCreate and every onResume call
 * refreshSteps. Once the home reset is done and a pattern exists, onResume broadcasts, starts
 * KidZoneActivity and closes this screen.
 */
package com.ixrato.kidzone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.liblauncher.launcherguide.HomeReset;
import com.ixrato.launcher.LauncherApplication;

import launcher.new4d.launcher.home.R;

import unnamed.ClickListener;
import unnamed.GuideClickListener;
import unnamed.LauncherTheme;

public class KidZoneGuide
  extends AppCompatActivity
{
  public LinearLayout step1Layout;
  public LinearLayout step2Layout;
  public String unlockPattern;

  /**
   * The pattern is re-read on every call, so onResume's check sees a pattern saved while the user
   * was away. Listeners are rebuilt each time.
   */
  public final void refreshSteps()
  {
    unlockPattern = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
    step1Layout = findViewById(R.id.kidzone_guide_step1);
    step2Layout = findViewById(R.id.kidzone_guide_step2);
    if (!HomeReset.isReset(LauncherApplication.getContext())) {
      step1Layout.setBackground(getDrawable(R.drawable.guide_btn_ok));
    } else {
      step1Layout.setBackground(getDrawable(R.drawable.guide_btn_no));
    }
    step1Layout.setOnClickListener(new GuideClickListener(7, this));
    if ((!unlockPattern.isEmpty()) && (!unlockPattern.equals(""))) {
      step2Layout.setBackground(getDrawable(R.drawable.guide_btn_no));
    } else {
      step2Layout.setBackground(getDrawable(R.drawable.guide_btn_ok));
    }
    step2Layout.setOnClickListener(new ClickListener(11, this));
  }
  
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LauncherTheme.applyTheme(this);
    setContentView(R.layout.kidzone_app_guide);
    Window window = getWindow();
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status icons.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    refreshSteps();
  }
  
  public final void onResume()
  {
    super.onResume();
    refreshSteps();
    // TextUtils.isEmpty is true for both null and "". Both steps must be complete before the guide
    // hands over to Kid Zone.
    if ((HomeReset.isReset(LauncherApplication.getContext())) && (!TextUtils.isEmpty(unlockPattern)))
    {
      sendBroadcast(new Intent("launcher.pie.launcher.ACTION_KIDZONE_ACTIVITY").setPackage("launcher.new4d.launcher.home"));
      // KidZoneActivity is started before finish(), so the guide closes only after the next screen
      // has been requested.
      KidZoneActivity.start(this);
      finish();
    }
  }
}

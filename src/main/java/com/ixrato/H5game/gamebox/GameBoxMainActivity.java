package com.ixrato.H5game.gamebox;

import android.os.Bundle;

import com.ixrato.H5game.gamebox.fragment.MygameFragment;
import com.ixrato.launcher.setting.ToolBarActivity;

import launcher.new4d.launcher.home.R;

/**
 * The first onCreate builds a MygameFragment and commits it into home_container. After a
 * recreation the fragment manager has restored it, so it is only looked up again.
 */
public class GameBoxMainActivity
  extends ToolBarActivity
{
  public MygameFragment gameFragment;

  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.game_box_main_activity);
    if (savedInstanceState != null) {
      gameFragment = (MygameFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
      return;
    }
    gameFragment = new MygameFragment();
    getSupportFragmentManager().beginTransaction().add(R.id.home_container, gameFragment).commit();
  }
}

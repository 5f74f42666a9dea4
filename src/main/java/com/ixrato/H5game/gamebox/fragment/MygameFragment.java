package com.ixrato.H5game.gamebox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrato.H5game.game.Circlepath;
import com.ixrato.H5game.game.Flappybird;
import com.ixrato.H5game.game.Hextris;
import com.ixrato.H5game.game.Jumpone;
import com.ixrato.H5game.game.Nail;
import com.ixrato.H5game.game.Plane;
import com.ixrato.H5game.game.Tacit;
import com.ixrato.H5game.game.Tower;
import com.ixrato.H5game.gamebox.GameBoxMainActivity;
import com.ixrato.H5game.view.GameBoxGameRecyclerView;
import com.ixrato.launcher.Utilities;

import java.util.ArrayList;

import launcher.new4d.launcher.home.R;

import unnamed.GameAdapter;
import unnamed.GameClickListener;
import unnamed.GameItemAnimator;

/**
 * Game box screen. Row 0 of the list is a title string, and each later row pairs two games.
 */
public class MygameFragment
  extends Fragment
{
  public FrameLayout gameContainer;
  public GameBoxGameRecyclerView gameRecyclerView;
  public GameAdapter gameAdapter;
  public final ArrayList games = new ArrayList();
  
  /**
   * Starts the game activity whose name string id equals paramInt. An id outside the eight listed
   * ones starts nothing. getActivity() must be non-null, so call this only while the fragment is
   * attached.
   */
  public static void launchGame(MygameFragment paramMygameFragment, int paramInt)
  {
    if (paramInt == R.string.game_box_hextris)
    {
      Context activity = paramMygameFragment.getActivity();
      int version = Hextris.version;
      Intent intent = new Intent(activity, Hextris.class);
      // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so a game already on top of the stack is reused
      // instead of stacked again.
      intent.setFlags(536870912);
      activity.startActivity(intent);
    }
    else if (paramInt == R.string.game_box_tower)
    {
      Context activity = paramMygameFragment.getActivity();
      int version = Tower.version;
      Intent intent = new Intent(activity, Tower.class);
      intent.setFlags(536870912);
      activity.startActivity(intent);
    }
    else if (paramInt == R.string.game_box_circlepath)
    {
      Context activity = paramMygameFragment.getActivity();
      int version = Circlepath.version;
      Intent intent = new Intent(activity, Circlepath.class);
      intent.setFlags(536870912);
      activity.startActivity(intent);
    }
    else if (paramInt == R.string.game_box_plane)
    {
      Context activity = paramMygameFragment.getActivity();
      int version = Plane.version;
      Intent intent = new Intent(activity, Plane.class);
      intent.setFlags(536870912);
      activity.startActivity(intent);
    }
    else if (paramInt == R.string.game_box_tacit)
    {
      Context activity = paramMygameFragment.getActivity();
      int version = Tacit.version;
      Intent intent = new Intent(activity, Tacit.class);
      intent.setFlags(536870912);
      activity.startActivity(intent);
    }
    else if (paramInt == R.string.game_box_flappybird)
    {
      Context activity = paramMygameFragment.getActivity();
      int version = Flappybird.version;
      Intent intent = new Intent(activity, Flappybird.class);
      intent.setFlags(536870912);
      activity.startActivity(intent);
    }
    else if (paramInt == R.string.game_box_nail)
    {
      Context activity = paramMygameFragment.getActivity();
      int version = Nail.version;
      Intent intent = new Intent(activity, Nail.class);
      intent.setFlags(536870912);
      activity.startActivity(intent);
    }
    else if (paramInt == R.string.game_box_jumpone)
    {
      Context activity = paramMygameFragment.getActivity();
      int version = Jumpone.version;
      Intent intent = new Intent(activity, Jumpone.class);
      intent.setFlags(536870912);
      activity.startActivity(intent);
    }
    int i = GameBoxMainActivity.defaultFlags;
  }
  
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    View view = paramLayoutInflater.inflate(R.layout.game_box_mygame_fragment, paramViewGroup, false);
    gameContainer = ((FrameLayout)view.findViewById(R.id.game_box_container));
    gameRecyclerView = new GameBoxGameRecyclerView(getActivity());
    // MATCH_PARENT (-1) in both directions, so the list fills game_box_container.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
    gameContainer.addView(gameRecyclerView, params);
    // Orientation 1 is vertical, and the layout is not reversed.
    gameRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
    gameRecyclerView.setItemAnimator(new GameItemAnimator());
    // Each int[] row is {thumb, name, thumb, name}. The name ids must match the cases in
    // launchGame, because an unmatched id launches nothing.
    ArrayList list = games;
    list.add("Game box");
    list.add(new int[] { R.drawable.game_thumb_hextris, R.string.game_box_hextris, R.drawable.game_thumb_tower, R.string.game_box_tower });
    list.add(new int[] { R.drawable.game_thumb_circlepath, R.string.game_box_circlepath, R.drawable.game_thumb_spacefight, R.string.game_box_plane });
    list.add(new int[] { R.drawable.game_thumb_jungle_match, R.string.game_box_tacit, R.drawable.game_thumb_flappybird, R.string.game_box_flappybird });
    list.add(new int[] { R.drawable.game_thumb_nail, R.string.game_box_nail, R.drawable.game_thumb_jump, R.string.game_box_jumpone });
    FragmentActivity activity = getActivity();
    GameAdapter localGameAdapter = new GameAdapter();
    localGameAdapter.listener = null;
    localGameAdapter.context = activity;
    localGameAdapter.items = list;
    localGameAdapter.inflater = LayoutInflater.from(activity);
    // Without a WindowManager the metrics keep their default widthPixels of 0, and the cell sizes
    // are computed from that.
    WindowManager windowManager = (WindowManager)activity.getSystemService("window");
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    if (windowManager != null) {
      windowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
    }
    // Two cells per row, each a little taller than wide
    localGameAdapter.screenWidth = localDisplayMetrics.widthPixels;
    // Example: with a 1080 px screen and pxFromDp giving 48, cellWidth = 540 - 48 = 492 and
    // cellHeight = (int)(492 * 1.05) = 516.
    localGameAdapter.cellWidth = (localGameAdapter.screenWidth / 2 - Utilities.pxFromDp(16.0F, localDisplayMetrics));
    localGameAdapter.cellHeight = ((int)(localGameAdapter.cellWidth * 1.05D));
    gameAdapter = localGameAdapter;
    gameRecyclerView.setAdapter(localGameAdapter);
    // The adapter is built with a null listener, and the click listener is attached only after the
    // adapter is in place.
    gameAdapter.listener = new GameClickListener(4, this);
    return view;
  }
}

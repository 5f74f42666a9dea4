/*
 * Shows a vertical list of game thumbnails and opens the matching game screen when one is tapped.
 * onCreateView adds a GameBoxGameRecyclerView to game_box_container and fills games with one
 * header string and four int arrays of two games each. It then sizes the cells from the screen
 * width and attaches a GameAdapter. Taps go to a GameClickListener built with this fragment, and
 * launchGame maps a game's name string id to its activity class.
 */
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
import com.ixrato.H5game.view.GameBoxGameRecyclerView;
import com.ixrato.launcher.Utilities;

import java.util.ArrayList;

import launcher.new4d.launcher.home.R;

import unnamed.GameAdapter;
import unnamed.GameClickListener;
import unnamed.GameItemAnimator;

public class MygameFragment
  extends Fragment
{
  /**
   * Set in onCreateView and null until then.
   */
  public FrameLayout gameContainer;
  public GameBoxGameRecyclerView gameRecyclerView;
  public GameAdapter gameAdapter;
  /**
   * The same list object becomes gameAdapter.items. The first entry is a header String. Each later
   * entry is an int[4] holding thumbnail drawable, name string, thumbnail drawable, name string,
   * so one array describes two games.
   */
  public final ArrayList games = new ArrayList();
  
  /**
   * Starts the game activity whose name string id equals nameId. An id outside the eight listed
   * ones starts nothing. getActivity() must be non-null, so call this only while the fragment is
   * attached.
   */
  public static void launchGame(MygameFragment fragment, int nameId)
  {
    // The id is checked against each game's name string in turn. The first match builds an
    // explicit Intent for that class, with the fragment's activity as both context and starter.
    if (nameId == R.string.game_box_hextris)
    {
      Context activity = fragment.getActivity();
      Intent intent = new Intent(activity, Hextris.class);
      // A game already on top of the stack is reused instead of stacked again.
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
    else if (nameId == R.string.game_box_tower)
    {
      Context activity = fragment.getActivity();
      Intent intent = new Intent(activity, Tower.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
    else if (nameId == R.string.game_box_circlepath)
    {
      Context activity = fragment.getActivity();
      Intent intent = new Intent(activity, Circlepath.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
    else if (nameId == R.string.game_box_plane)
    {
      Context activity = fragment.getActivity();
      Intent intent = new Intent(activity, Plane.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
    else if (nameId == R.string.game_box_tacit)
    {
      Context activity = fragment.getActivity();
      Intent intent = new Intent(activity, Tacit.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
    else if (nameId == R.string.game_box_flappybird)
    {
      Context activity = fragment.getActivity();
      Intent intent = new Intent(activity, Flappybird.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
    else if (nameId == R.string.game_box_nail)
    {
      Context activity = fragment.getActivity();
      Intent intent = new Intent(activity, Nail.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
    else if (nameId == R.string.game_box_jumpone)
    {
      Context activity = fragment.getActivity();
      Intent intent = new Intent(activity, Jumpone.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
  }
  
  /**
   * Everything the adapter needs is set before setAdapter, and the click listener is attached only
   * after it.
   */
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.game_box_mygame_fragment, container, false);
    gameContainer = view.findViewById(R.id.game_box_container);
    // The list is built in code, not inflated, so the one-argument constructor is the one used.
    gameRecyclerView = new GameBoxGameRecyclerView(getActivity());
    // MATCH_PARENT in both directions, so the list fills game_box_container.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    gameContainer.addView(gameRecyclerView, params);
    // A vertical list, not reversed.
    gameRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    gameRecyclerView.setItemAnimator(new GameItemAnimator());
    // The adapter receives entries in this order: the header first, then four rows of two games
    // each.
    games.add("Game box");
    games.add(new int[] { R.drawable.game_thumb_hextris, R.string.game_box_hextris, R.drawable.game_thumb_tower, R.string.game_box_tower });
    games.add(new int[] { R.drawable.game_thumb_circlepath, R.string.game_box_circlepath, R.drawable.game_thumb_spacefight, R.string.game_box_plane });
    games.add(new int[] { R.drawable.game_thumb_jungle_match, R.string.game_box_tacit, R.drawable.game_thumb_flappybird, R.string.game_box_flappybird });
    games.add(new int[] { R.drawable.game_thumb_nail, R.string.game_box_nail, R.drawable.game_thumb_jump, R.string.game_box_jumpone });
    FragmentActivity activity = getActivity();
    GameAdapter adapter = new GameAdapter();
    // The listener starts null and is replaced at the end of this method, after the adapter is
    // attached.
    adapter.listener = null;
    adapter.context = activity;
    // This is the games list itself, not a copy, so later changes to games reach the adapter.
    adapter.items = games;
    adapter.inflater = LayoutInflater.from(activity);
    WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    // Without a WindowManager the metrics keep their defaults, so widthPixels stays 0.
    if (windowManager != null) {
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    }
    // Two cells per row, each a little taller than wide
    adapter.screenWidth = displayMetrics.widthPixels;
    // Example: on a 1080-pixel-wide screen where pxFromDp turns 16 dp into 48 px, the width is
    // 1080 / 2 - 48 = 492 and the height is (int)(492 * 1.05) = 516.
    adapter.cellWidth = (adapter.screenWidth / 2 - Utilities.pxFromDp(16.0F, displayMetrics));
    adapter.cellHeight = ((int)(adapter.cellWidth * 1.05D));
    gameAdapter = adapter;
    gameRecyclerView.setAdapter(adapter);
    // The listener receives this fragment. launchGame calls getActivity(), so a launch only works
    // while the fragment is attached.
    gameAdapter.listener = new GameClickListener(4, this);
    return view;
  }
}

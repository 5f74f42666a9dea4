/*
 * Robolectric tests of the game box and its HTML5 games. They cover the game list and the activity
 * each tap starts, the single fragment kept across recreation, web view setup, URL blocking and
 * interception, the back-to-exit dialog, and the ad hookup that premium users skip. Each test
 * builds fresh activities. The last test flips a static purchase flag and restores it in finally,
 * so later tests still see a free user.
 */
package com.ixrato.H5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.ixrato.H5game.game.Circlepath;
import com.ixrato.H5game.game.Flappybird;
import com.ixrato.H5game.game.Hextris;
import com.ixrato.H5game.game.Jumpone;
import com.ixrato.H5game.game.Nail;
import com.ixrato.H5game.game.Plane;
import com.ixrato.H5game.game.Tacit;
import com.ixrato.H5game.game.Tower;
import com.ixrato.H5game.gamebox.GameBoxMainActivity;
import com.ixrato.launcher.billing.PlayBilling;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import launcher.new4d.launcher.home.R;

import unnamed.GameAdapter;
import unnamed.HextrisListener;

@RunWith(RobolectricTestRunner.class)
public class GameBoxTest {

    @Test
    public void gameBoxListsTheEightGamesAndATapStartsThatGameSingleTop() {
        // setup runs create, start and resume, so the fragment and its adapter exist by the next
        // line.
        GameBoxMainActivity box = Robolectric.buildActivity(GameBoxMainActivity.class).setup().get();
        GameAdapter adapter = box.gameFragment.gameAdapter;
        // Position 0 holds the header text; game rows start at position 1.
        assertEquals("Game box", adapter.items.get(0));
        List<String> names = new ArrayList<>();
        List<String> started = new ArrayList<>();
        // Each row after the header holds two games, in a left and a right cell, so the eight
        // games take four rows.
        for (int position = 1; position < adapter.getItemCount(); position++) {
            // createViewHolder and bindViewHolder drive the adapter the way RecyclerView would,
            // without a layout pass.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(box.gameFragment.gameRecyclerView, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            for (int cell : new int[]{R.id.left_cell, R.id.right_cell}) {
                names.add(((TextView) holder.itemView.findViewById(cell).findViewById(R.id.game_name)).getText().toString());
                holder.itemView.findViewById(cell).performClick();
                // getNextStartedActivity consumes the recorded intent, so each click is checked
                // against its own start alone.
                Intent intent = shadowOf(box).getNextStartedActivity();
                // The whole flag word is compared, so the start must carry SINGLE_TOP and no other
                // flag.
                assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
                started.add(intent.getComponent().getClassName());
            }
        }
        // Names are collected in row order, left cell before right.
        assertEquals(List.of("Hextris", "Tower", "Circle Path", "Space Fight", "Jungle Match", "Flappy Bird", "Nail", "Jump One"), names);
        // The display names and class names differ here: Space Fight starts Plane and Jungle Match
        // starts Tacit.
        assertEquals(List.of(Hextris.class.getName(), Tower.class.getName(), Circlepath.class.getName(), Plane.class.getName(),
                Tacit.class.getName(), Flappybird.class.getName(), Nail.class.getName(), Jumpone.class.getName()), started);
    }

    @Test
    public void aRecreatedGameBoxKeepsOneGameList() {
        ActivityController<GameBoxMainActivity> controller = Robolectric.buildActivity(GameBoxMainActivity.class).setup();
        // recreate destroys and rebuilds the activity, and saved fragments are restored; the
        // rebuilt activity must not add a second game fragment.
        controller.recreate();
        GameBoxMainActivity box = controller.get();
        assertEquals(1, box.getSupportFragmentManager().getFragments().size());
        // The field must point at the fragment the manager restored into home_container, not at a
        // separate copy.
        assertSame(box.gameFragment, box.getSupportFragmentManager().findFragmentById(R.id.home_container));
    }

    @Test
    public void aGameStartsWithJavaScriptItsUrlAndItsHandlerUnderItsTag() {
        Hextris game = Robolectric.buildActivity(Hextris.class).setup().get();
        assertTrue(game.webView.getSettings().getJavaScriptEnabled());
        // Mixed content is refused, so an https page may not load http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, game.webView.getSettings().getMixedContentMode());
        assertEquals(game.gameUrl, shadowOf(game.webView).getLastLoadedUrl());
        // The test fires onPageStarted by hand because no real page load runs; the handler must be
        // attached once this call returns.
        shadowOf(game.webView).getWebViewClient().onPageStarted(game.webView, game.gameUrl, null);
        // The interface is registered under the game's lowercase tag.
        assertTrue(shadowOf(game.webView).getJavascriptInterface("hextris") instanceof HextrisListener);
    }

    @Test
    public void blockedNavigationsStopExternalOnesLeaveAndExtraUrlsGetAnEmptyAnswer() throws Exception {
        Hextris hextris = Robolectric.buildActivity(Hextris.class).setup().get();
        WebViewClient client = shadowOf(hextris.webView).getWebViewClient();
        // A blocked script URL is swallowed: true means the web view does not load it.
        assertTrue(client.shouldOverrideUrlLoading(hextris.webView, request("https://cdn.example/piwik.js")));
        // For Hextris, a link to another host is neither blocked nor sent out: false lets the web
        // view load it, and the next line checks that no activity started.
        assertFalse(client.shouldOverrideUrlLoading(hextris.webView, request("https://other.example/level2")));
        assertNull(shadowOf(hextris).getNextStartedActivity());
        // An intercepted request gets an empty body, so read returns -1 at once.
        assertEquals(-1, client.shouldInterceptRequest(hextris.webView, request("https://cdn.example/a.js")).getData().read());
        // null from shouldInterceptRequest lets the web view fetch the request itself.
        assertNull(client.shouldInterceptRequest(hextris.webView, request("https://cdn.example/game.js")));

        Tower tower = Robolectric.buildActivity(Tower.class).setup().get();
        WebViewClient towerClient = shadowOf(tower.webView).getWebViewClient();
        // Tower treats outside links differently: it takes over the navigation and hands the URL
        // to an ACTION_VIEW intent.
        assertTrue(towerClient.shouldOverrideUrlLoading(tower.webView, request("https://other.example/more")));
        Intent outside = shadowOf(tower).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://other.example/more", outside.getDataString());
    }

    @Test
    public void backThenYesFinishesTheGame() {
        Nail game = Robolectric.buildActivity(Nail.class).setup().get();
        // Back goes through the dispatcher, so the game's registered callback shows the confirm
        // dialog.
        game.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the main looper so any posted dismiss and finish work completes before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // exiting is checked as well, so the game must record that it is leaving, not only call
        // finish.
        assertTrue(game.exiting);
        assertTrue(game.isFinishing());
    }

    @Test
    public void backThenCancelKeepsTheGame() {
        Nail game = Robolectric.buildActivity(Nail.class).setup().get();
        game.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button only closes the dialog.
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void adsHearOfTheGameUnlessTheUserIsPremium() {
        ActivityController<Plane> free = Robolectric.buildActivity(Plane.class).setup();
        // After setup, IronSource.foreground must be this very free game activity.
        assertSame(free.get(), IronSource.foreground);
        free.pause();
        // Pausing clears the field again.
        assertNull(IronSource.foreground);
        // The flag is static and shared by the whole test run; the finally block resets it so
        // other tests run as a free user.
        PlayBilling.setPurchasedForTest(true);
        try {
            Robolectric.buildActivity(Plane.class).setup();
            // A premium game never registers, so the field stays null after the earlier pause
            // cleared it.
            assertNull(IronSource.foreground);
        } finally {
            PlayBilling.setPurchasedForTest(false);
        }
    }

    /**
     * A minimal WebResourceRequest for a main-frame GET with a user gesture; only the URL differs
     * between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                // An empty immutable map, meaning no request headers.
                return Map.of();
            }
        };
    }
}

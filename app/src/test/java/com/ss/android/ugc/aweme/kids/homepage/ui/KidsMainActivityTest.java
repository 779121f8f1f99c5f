/*
 * Robolectric tests of the kids main activity opened through its router route. The open helper
 * fires the route with an initial page index, reads back the intent the router recorded and runs
 * the activity through setup, so each test starts from a resumed activity. The tests then click
 * tabs, post EventBus draft events, press back, send a volume key, a connectivity broadcast and a
 * stored theme setting, and read the resulting tab, visibility, playback, toast, status-bar colour
 * or theme. The test object itself subscribes to EventBus to collect volume events, and the
 * lazy-init flag is static state that its test restores.
 */
package com.ss.android.ugc.aweme.kids.homepage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.kids.KidsRecommendFeedFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.ConnectivityHelper;
import app.ui.FeatureFlags52;
import common.ClickDraftEvent;
import common.DestroyDraftEvent;
import common.VolumeKeyEvent;
import online.lihon.tiktok.R;

@RunWith(RobolectricTestRunner.class)
public class KidsMainActivityTest {
    /**
     * Filled only while this object is registered on the default EventBus; JUnit makes a new
     * object per test, so it starts empty.
     */
    private final List<VolumeKeyEvent> volumeEvents = new ArrayList<>();

    /**
     * Public, as EventBus requires of subscriber methods it finds by reflection.
     */
    @Subscribe
    public void onVolumeKey(VolumeKeyEvent event) {
        volumeEvents.add(event);
    }

    /**
     * Returns the controller rather than the activity so a test can drive later lifecycle steps
     * itself; the index picks the starting tab, and index 2 is refused.
     */
    private static ActivityController<KidsMainActivity> open(int pageIndex) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SmartRouter.buildRoute(app, "//kids/main").withParam("key_init_page_index", pageIndex).open());
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(KidsMainActivity.class, intent).setup();
    }

    @Test
    public void opensFromTheRouteAndSwitchesTabsWithTheFeedPlayingOnlyOnItsOwnTab() {
        KidsMainActivity activity = open(0).get();
        KidsRecommendFeedFragment feed = (KidsRecommendFeedFragment) activity.getRecommendFragment();
        assertEquals(4, activity.getTabLayout().getChildCount());
        assertTrue(feed.isVisible() && feed.getPlaying());
        // Only the prefix is compared because the duration value differs per run.
        assertTrue(ShadowLog.getLogsForTag("EventReporter").get(0).msg.startsWith("kids_app_launch {type=warm, duration="));

        activity.getTabLayout().getChildAt(1).performClick();
        assertEquals("discovery", activity.getCurrentTab());
        assertTrue(activity.getTabFragment("discovery").isVisible());
        // Leaving the feed tab must both hide the feed fragment and stop its playback.
        assertFalse(feed.isVisible() || feed.getPlaying());

        activity.getTabLayout().getChildAt(0).performClick();
        assertTrue(feed.isVisible() && feed.getPlaying());
    }

    @Test
    public void buildsItsPartsThroughLazyHoldersInLazyMode() {
        // Static flag read while the activity builds, so it is set before open and put back to 0
        // in finally so later tests see the default.
        FeatureFlags52.lazyInitMode = -1;
        try {
            KidsMainActivity activity = open(0).get();
            activity.getTabLayout().getChildAt(2).performClick();
            assertTrue(activity.getTabFragment("liked").isVisible());
            // Reference comparison: the cached manager must be the very instance the activity
            // returns.
            assertTrue(activity.getFragmentManagerCached() == activity.getSupportFragmentManager());
        } finally {
            FeatureFlags52.lazyInitMode = 0;
        }
    }

    @Test
    public void opensOnThePageTheIntentNamesAndFollowsTheDraftEvents() {
        // Index 4 opens the personal_homepage tab.
        KidsMainActivity activity = open(4).get();
        assertEquals("personal_homepage", activity.getCurrentTab());
        assertTrue(activity.getTabFragment("personal_homepage").isVisible());

        // No looper idle follows, so the activity's handling must already have taken effect when
        // post returns.
        EventBus.getDefault().post(new ClickDraftEvent());
        assertEquals("tab_draft", activity.getCurrentTab());
        assertEquals(activity.getColor(R.color.kids_status_bar_dark), activity.getWindow().getStatusBarColor());
        // Destroying the draft returns to the tab shown before it and to the normal status-bar
        // colour.
        EventBus.getDefault().post(new DestroyDraftEvent());
        assertEquals("personal_homepage", activity.getCurrentTab());
        assertEquals(activity.getColor(R.color.kids_status_bar), activity.getWindow().getStatusBarColor());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownPageIndexIsRefused() {
        // The exception may come from any step inside open, from the route to setup.
        open(2);
    }

    @Test
    public void backNeedsASecondPressToExit() {
        KidsMainActivity activity = open(0).get();
        // The first press only shows the toast and keeps the activity alive; the second finishes
        // it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.kids_press_back_again), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postsVolumeKeysAndFollowsNetworkChangesUntilDestroyed() {
        ActivityController<KidsMainActivity> controller = open(0);
        EventBus.getDefault().register(this);
        // true means the key was consumed; exactly one VolumeKeyEvent with its up flag set must
        // reach the subscriber.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, volumeEvents.size());
        assertTrue(volumeEvents.get(0).getUp());

        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // The broadcast is queued on the main looper; idling delivers it to the receiver the
        // activity registered.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ConnectivityHelper.getConnected());

        controller.pause().stop().destroy();
        // An empty list proves the activity unregistered its receiver during teardown.
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void appliesTheThemeVersionTheSettingsHold() {
        // commit writes synchronously, so the stored version is in place before the activity reads
        // it at creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("theme", Context.MODE_PRIVATE)
                .edit().putString("version", "V2").commit();
        KidsMainActivity activity = open(0).get();
        TypedValue background = new TypedValue();
        // With resolveRefs false the data holds the resource id rather than a colour value, which
        // is why it is compared to R.color.kids_background_v2.
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, false);
        assertEquals(R.color.kids_background_v2, background.data);
    }
}

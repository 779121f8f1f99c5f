package com.ss.android.ugc.aweme.music.mymusic

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ui.DailyPickCardState
import app.ui.PlatformHeaderItem
import app.ui.PowerListView
import com.bytedance.router.SmartRouter
import common.FragmentTabLayout
import common.IndicatorView
import online.lihon.tiktok.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the My music page through its route, as the app does, and waits for its data. */
fun openMyMusic(focused: Boolean = true): Activity {
    val app = RuntimeEnvironment.getApplication()
    assertTrue(SmartRouter.buildRoute(app, "//music/library/external_new").open())
    val intent = shadowOf(app).nextStartedActivity
    val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(screen, intent).setup().visible().windowFocusChanged(focused).get().also { settle() }
}

/** Runs the main thread until the page's background loads have landed. */
fun settle() {
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class MyMusicPageTest {
    @Test
    fun showsTheCardsTheForYouListAndTheAddedSongs() {
        val page = openMyMusic()
        val pager = page.requireViewById<FragmentTabLayout>(R.id.music_dsp_card_pager)
        assertEquals(3, pager.viewItemOperator!!.itemCount)
        assertEquals(3, page.requireViewById<IndicatorView>(R.id.music_dsp_card_indicator).count)
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.music_dsp_card_header).visibility)

        val forYou = page.requireViewById<ViewGroup>(R.id.for_you_list).getChildAt(0) as PowerListView
        // The first page of 50, and the card songs that the four card slots (one, and three) leave over.
        assertEquals(51, forYou.items.size)
        val added = page.requireViewById<ViewGroup>(R.id.added_list).getChildAt(0) as PowerListView
        assertTrue(added.items.first() is PlatformHeaderItem)
        assertTrue(added.items.count { it is DailyPickCardState } >= 6)
    }
}

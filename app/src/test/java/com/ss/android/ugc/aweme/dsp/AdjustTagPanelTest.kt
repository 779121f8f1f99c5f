/*
 * Robolectric tests for the adjust-tag panel. The first opens the internal route, builds the
 * activity the router asked for, and checks the panel's tag names, its single selection and its
 * hiding on the library tab. The second drives TagPanelViewModel directly to show how a new
 * For-you batch reorders tags and how moving to front and clearing work.
 */
package com.ss.android.ugc.aweme.dsp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.AdjustTagItem
import app.ui.TagAdapter
import app.ui.TagItem
import app.ui.TagKind
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.dsp.common.model.PlayAdjustTag
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.panel.TagPanelViewModel
import com.ss.android.ugc.aweme.music.mymusic.settle
import online.lihon.tiktok.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdjustTagPanelTest {
    @Test
    fun theDailyMixTabShowsTheServersTagsAndAnotherTabHidesThem() {
        val app = RuntimeEnvironment.getApplication()
        // Under Robolectric a started activity is only recorded, so the intent is read back and
        // its target class is built by hand to run the real lifecycle.
        assertTrue(SmartRouter.buildRoute(app, "//music/dsp/internal").open())
        val intent = shadowOf(app).nextStartedActivity
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val page = Robolectric.buildActivity(screen, intent).setup().visible().get()
        // Pumps the main looper until the background tag load has landed; reading the adapter
        // earlier would see no tags.
        settle()
        val panel = page.requireViewById<ViewGroup>(R.id.dsp_tag_panel)
        val tags = panel.getChildAt(0) as RecyclerView
        assertEquals(View.VISIBLE, tags.visibility)
        assertEquals(listOf("For you", "Chill", "Energy", "Pop"), (tags.adapter as TagAdapter).tags.map { it.item.adjustTag.name })

        // Position 1 is "Chill"; the next check expects only that position selected, so one click
        // leaves exactly one selected tag.
        tags.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(listOf(false, true, false, false), (tags.adapter as TagAdapter).tags.map { it.selected })

        // The list is expected GONE, not INVISIBLE, once another tab is shown.
        page.requireViewById<View>(R.id.dsp_tab_library).performClick()
        settle()
        assertEquals(View.GONE, tags.visibility)
    }

    @Test
    fun aNewForYouBatchReplacesTheEqualForYouTagAndKeepsTheOthers() {
        val model = TagPanelViewModel()
        val forYou = PlayAdjustTag("t1", TagKind.FOR_YOU.typeName, "For you")
        val mood = PlayAdjustTag("t2", "mood", "Chill")
        model.replaceForYouTags(listOf(forYou, mood))
        // The first batch gives [For you, Chill]; the second drops the equal For-you tag and
        // appends the new one, so Chill now comes first.
        model.replaceForYouTags(listOf(forYou))
        assertEquals(listOf(mood, forYou), model.getSelectableTags().map { it.item.adjustTag })
        // A TagItem wrapping the same tag is enough to find it and move it back to index 0.
        model.moveTagToFront(TagItem(AdjustTagItem(TagKind.FOR_YOU, forYou)))
        assertEquals(listOf(forYou, mood), model.getSelectableTags().map { it.item.adjustTag })
        model.setAdjustTags(emptyList())
        assertTrue(model.getAdjustTags().isEmpty())
    }
}

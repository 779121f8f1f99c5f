/*
 * Opens story-note panels as bottom sheets for three sources: a profile note converted with the
 * user id, an aweme's own note collection, and the current user's note from the thought data
 * manager. Each show method builds a StoryNoteDataCollection, returns early if none exists, then
 * calls showPanel with a lambda that sets up a delete-only StoryNotePanelV2. The status-change
 * callbacks are implemented as no-ops.
 */
package com.ss.android.ugc.aweme.story.note.panel

import android.content.Context
import androidx.fragment.app.DialogFragment
import X.ContextUtils
import X.LazyFactory
import X.ProfileStoryNoteConverter
import X.SheetBuilder
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.feed.model.story.toStoryNoteDataCollection
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.story.ProfileStoryNote
import com.ss.android.ugc.aweme.story.note.IStoryNotePanelServiceV2
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback

class StoryNotePanelServiceImplV2 : IStoryNotePanelServiceV2, StoryNoteStatusChangeCallback {

    /**
     * Read through value in showMyNotePanel, which casts it to the manager interface.
     */
    val thoughtManagerLazy = LazyFactory.create { ServiceManager.get().getService(IStoryThoughtMyDataManager::class.java) }

    companion object {
        // Builds the bottom sheet, lets the caller configure it and shows it on the host activity.
        @JvmStatic
        fun showPanel(context: Context, function: (SheetBuilder) -> Unit) {
            val builder = SheetBuilder(false)
            val sheet: TuxSheet = builder.sheet
            // Header, footer, peek height and dragging are set before the caller's function runs,
            // so the caller can override any of them.
            sheet.headerView = null
            sheet.footerView = null
            builder.setPeekHeight(0)
            builder.sheet.draggable = false
            function(builder)
            val fragment: DialogFragment = builder.sheet
            val activity = ContextUtils.getHostActivity(context)
            // Without a host activity the sheet is built but never shown, and no error is raised.
            if (activity != null) {
                fragment.show(activity.supportFragmentManager, "StoryNotePanelImplV2")
            }
        }
    }

    override fun showProfileNotePanel(
        note: ProfileStoryNote,
        userId: String?,
        context: Context,
        enterFrom: String?
    ) {
        val dataCollection = ProfileStoryNoteConverter.toDataCollection(note, userId)
        showPanel(context) {
            // The enter method is fixed here, while the enter source comes from the caller.
            StoryNotePanelV2.deleteOnly(dataCollection, enterFrom = enterFrom, enterMethod = "avatar_bubble")
        }
    }

    override fun showAwemeNotePanel(context: Context, aweme: Aweme) {
        // An aweme with no note collection opens no panel.
        val dataCollection = aweme.toStoryNoteDataCollection() ?: return
        showPanel(context) {
            // Both enter source and enter method are fixed for this entry point.
            StoryNotePanelV2.deleteOnly(dataCollection, enterFrom = "notification_page", "top_cell_bubble")
        }
    }

    override fun showMyNotePanel(context: Context, enterFrom: String?, enterMethod: String?) {
        // A null collection from the manager means no panel is shown.
        val dataCollection = (thoughtManagerLazy.value as IStoryThoughtMyDataManager).getMyNoteCollection(true) ?: return
        showPanel(context) {
            StoryNotePanelV2.deleteOnly(dataCollection, enterFrom, enterMethod)
        }
    }

    /**
     * Publish and delete events need no action in this service.
     */
    override fun onStoryNotePublishFinished(
        awemeId: String?,
        dataCollection: StoryNoteDataCollection?,
        aweme: Aweme?
    ) {

    }

    override fun onStoryNotePublishStart(noteDataCollection: StoryNoteDataCollection?) {
    }
    
    override fun onStoryNoteDelete() {
    }
}

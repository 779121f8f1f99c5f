/*
 * Handles clicks on story remix tags, DM list cells and a panel header; type selects the branch,
 * and target is cast to the object that branch needs. A remix tag click opens either the original
 * story through a pluggable service or a user profile through the router, depending on the tag's
 * subtype. A DM cell click sends to the chosen user through the shared send panel, then closes the
 * fragment that holds the cell. A header click hides the banner through the fragment's view model,
 * and any other type falls through to the superclass.
 */
package app.listeners

import android.view.View
import app.ui.ContextUtils
import app.ui.DebouncedClickListener2
import app.ui.DmItem
import app.ui.EditPageSource
import app.ui.FollowStatusHelper2
import app.ui.FragmentUtils
import app.ui.FragmentUtils3
import app.ui.HostActivity
import app.ui.ImRuntimeBridge
import app.ui.PanelHeaderFragment
import app.ui.RemixTagNone
import app.ui.RemixTagStory
import app.ui.RemixTagUser
import app.ui.SendPanelHolder
import app.ui.UnknownStateException
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.ai.remix.consumption.IStoryRemixOriginalStoryOpener
import com.ss.android.ugc.aweme.story.ai.remix.consumption.StoryRemixTagComponent
import com.ss.android.ugc.aweme.story.userpanel.ui.dm.DmListCell

/**
 * Click listener for story remix tags and the story DM panel; [type] selects the action performed on [target].
 */
open class StoryDmClickListener(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : DebouncedClickListener2() {

    final override fun onClick(v: View) {
        when (type) {
            0 -> {
                val tag = target as StoryRemixTagComponent
                // Nothing happens when the tag has no host activity, since both routes start from
                // one.
                val activity = FragmentUtils.getHostActivity(tag)
                if (activity != null) {
                    when (val remixTag = tag.remixTag) {
                        is RemixTagStory -> {
                            // This cast needs itemParams to hold a VideoItemParams; a null
                            // itemParams or any other params type makes the cast throw.
                            val aweme = (tag.itemParams?.videoParams as VideoItemParams).aweme
                            val opener = pluggableSpi(IStoryRemixOriginalStoryOpener::class.java)
                            // A null opener skips the call, so the click then does nothing.
                            opener?.openOriginalStory(activity, aweme, remixTag.storyId, true, null)
                        }
                        is RemixTagUser -> {
                            val aweme = (tag.itemParams?.videoParams as VideoItemParams).aweme
                            // The profile opens only with a non-null aweme and a non-empty uid,
                            // although the aweme itself is not passed to the route.
                            if (aweme != null && remixTag.uid.isNotEmpty()) {
                                val router = SmartRouter.buildRoute(activity, "//user/profile")
                                router.withParam("uid", remixTag.uid)
                                router.withParam("sec_user_id", remixTag.secUserId)
                                router.withParam("enter_method", "story_remix_tag")
                                router.open()
                            }
                        }
                        // RemixTagNone does nothing on purpose, while an unrecognised tag type
                        // throws UnknownStateException.
                        RemixTagNone -> {}
                        else -> throw UnknownStateException()
                    }
                }
            }
            1 -> {
                val cell = target as DmListCell
                val activity = ContextUtils.findActivity(cell.itemView.context)
                // The branch runs only when the cell's context resolves to a HostActivity, which
                // is then handed to sendToPanel.
                if (activity is HostActivity) {
                    val item = cell.item as DmItem?
                    val user = item?.user
                    if (user != null) {
                        // The uid is converted through ImRuntimeBridge and must be non-empty
                        // before an IM user is built from the user.
                        val uid = ImRuntimeBridge.getNativeString(user.uid)
                        if (uid.isNotEmpty()) {
                            val imUser = FollowStatusHelper2.toImUser(user)
                            if (imUser != null) {
                                // If the lazy panel value is null, the send is skipped, but the
                                // fragment below is still closed.
                                SendPanelHolder.panelLazy.value?.sendToPanel(
                                    activity, uid, imUser,
                                    "story_edit_page_message_panel",
                                    cell.listViewModel.conversationId,
                                    false,
                                    EditPageSource.VIDEO_EDIT_PAGE.value,
                                    null
                                )
                                // After sending, the fragment that contains the cell's parent is
                                // closed; a cell with no parent or no fragment stays open.
                                val parent = cell.parent
                                if (parent != null) {
                                    val fragment = FragmentUtils.findFragment(parent)
                                    if (fragment != null) {
                                        FragmentUtils3.closeSafely(fragment)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as PanelHeaderFragment
                // Hides the banner by writing false to the view model's bannerVisible value rather
                // than changing any view directly.
                fragment.viewModel().bannerVisible.value = false
            }
            else -> super.onClick(v)
        }
    }
}

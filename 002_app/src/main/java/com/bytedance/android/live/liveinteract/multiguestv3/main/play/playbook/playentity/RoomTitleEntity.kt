/*
 * Runs the playbook step that lets a host change the room title, taking the target title from the
 * rule's JSON config. observeLifecycle chooses between a fragment dialog, the broadcast service's
 * own title dialog and the cover edit panel, based on a feature flag and two ability checks.
 * onEnterLegacy opens the cover edit panel directly, and onPlaybookEntry opens the broadcast
 * dialog directly. The cover edit path works through the shared, mutable CoverEditState: its
 * fields are filled in first, and only then is the panel told to become visible through its
 * channel. Every path reads the title through parseChangedTitle, which returns an empty string
 * when the JSON is null or cannot be parsed.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import X.CohostState
import X.CoverEditState
import X.FeatureFlags
import X.FragmentManagerKey
import X.FragmentNavigator
import X.GsonHolder
import X.ItemListener5
import X.PlaybookEntityBase
import X.PlaybookEntryListener
import X.PlaybookRule
import X.ResourceUtils
import X.RoomTitlePlayCallback
import X.RoomTitlePlayCallbackWithEdit
import X.RoomTitleSheetCallback
import X.RoomTitleSheetCallbackLite
import X.RuleConfig
import X.ServiceLocator
import X.TaskDetail2
import X.ToastUtils
import X.ViewUtils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.TitleEditDialog
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveTitleAbility

import java.util.Collections

import online.lihon.tiktok.R

class RoomTitleEntity : PlaybookEntityBase() {
    override val config = RuleConfig(
        "room_title",
        0L,
        40100006L,
        0,
        listOf("title_ongoing", "never"),
        null
    )

    override fun observeLifecycle(c: CohostState, wy: ItemListener5, owner: LifecycleOwner) {
        // Stop early when the title ability is blocked and the remote setting grants no title
        // ability (0 or below). A toast is shown and the listener is closed, so the step ends
        // instead of waiting for an edit.
        if (ViewUtils.isTitleAbilityBlocked() && MultiGuestLiveTitleAbility.getValue() <= 0) {
            ToastUtils.showToast(2131856807)
            wy.close()
            return
        }
        val title = parseChangedTitle(c.configJson)

        // On the fragment-editor path, nothing opens when there is no data channel or no
        // FragmentManager on it. In that case the listener gets no callback at all.
        if (FeatureFlags.useFragmentEditor) {
            val dataChannel = dataChannel ?: return
            val fm = dataChannel.Rk0(FragmentManagerKey::class.java) as FragmentManager?
            if (fm != null) {
                val result = FragmentNavigator.launch(
                    fm,
                    TitleEditDialog(title) { newTitle: String ->
                        wy.onTitleEdited(this, newTitle)
                    },
                    config.key,
                    null,
                    0
                )
                // A launch result of zero or below counts as failure and is reported against this
                // rule's playId.
                if (result <= 0L) {
                    wy.showError(config.playId, "open sheet fail")
                }
            }
        } else {
            // If the code reaches this point while the ability is blocked, the setting must be
            // above zero. In that case the broadcast service's title dialog is used instead of the
            // cover panel.
            if (ViewUtils.isTitleAbilityBlocked()) {
                val callback = RoomTitleSheetCallbackLite(wy, this)
                ServiceLocator.get(IBroadcastService::class.java)
                    .showTitleEditDialog(title, "playbook", dataChannel, callback)
            } else {
                val broadcastKit = ServiceLocator.get(IBroadcastService::class.java).getBroadcastKit()
                val callback = RoomTitleSheetCallback(wy, this)

                // Open the cover edit panel with the current title
                CoverEditState.enabled = true
                CoverEditState.visible = false
                CoverEditState.title = title
                CoverEditState.callback = callback
                
                // All four CoverEditState fields are assigned before this visibility event is
                // posted, so whatever reacts to it already sees the new title and callback. If no
                // channel is set, nothing is posted.
                CoverEditState.channel?.k00(PreviewCoverEditVisibilityChannel::class.java, true)
            }
        }
    }

    override fun parseUiConfig(r: PlaybookRule, titlePayload: Int, key: String?): TaskDetail2 {
        val title = parseChangedTitle(r.configJson)
        // With the setting above zero, a host gets an enabled card even when isHostVisible is
        // false. With the setting at 0, isHostVisible alone decides.
        val isTitleEnable = if (MultiGuestLiveTitleAbility.getValue() > 0) {
            ViewUtils.isHostVisible() || isHost
        } else {
            ViewUtils.isHostVisible()
        }
        // The title and subtitle use one string resource, and both icons use one attribute. The
        // only list item is the parsed title, which may be empty.
        return TaskDetail2(
            ResourceUtils.getString(2131853129),
            ResourceUtils.getString(2131853129),
            R.attr.ea3,
            R.attr.ea3,
            Collections.singletonList(title),
            null,
            titlePayload,
            isEnable = isTitleEnable
        )
    }

    override fun onEnterLegacy(
        c: CohostState,
        wy: PlaybookEntryListener?,
        owner: LifecycleOwner,
        key: String?
    ) {
        val title = parseChangedTitle(c.configJson)
        val broadcastKit = ServiceLocator.get(IBroadcastService::class.java).getBroadcastKit()
        val callback = RoomTitlePlayCallbackWithEdit(this, c, wy)
        
        // This is the same CoverEditState sequence as in observeLifecycle. The difference is the
        // callback, which also carries the CohostState and a listener that may be null.
        CoverEditState.enabled = true
        CoverEditState.visible = false
        CoverEditState.title = title
        CoverEditState.callback = callback
        
        CoverEditState.channel?.k00(PreviewCoverEditVisibilityChannel::class.java, true)
    }

    override fun onPlaybookEntry(
        c: CohostState,
        wy: PlaybookEntryListener?,
        owner: LifecycleOwner?,
        bgm: String?,
        durationMs: Long?,
        sourcePlatformString: String?,
        audioEventString: String?
    ) {
        // This is the same ability gate as in observeLifecycle, but cancellation goes through the
        // nullable entry listener.
        if (ViewUtils.isTitleAbilityBlocked() &&
            MultiGuestLiveTitleAbility.getValue() <= 0
        ) {
            ToastUtils.showToast(2131856807)
            wy?.onCancel()
            return
        }

        val title = parseChangedTitle(c.configJson)
        ServiceLocator.get(IBroadcastService::class.java)
            .showTitleEditDialog(
                title,
                "playbook",
                dataChannel,
                RoomTitlePlayCallback(this, c, wy)
            )
    }

    companion object {
        @JvmStatic
        fun parseChangedTitle(configJson: String?): String {
            // runCatching catches Gson parse failures. onSuccess returns from the function with
            // changedTitle, or "" when the JSON was null or the field is missing; for example "{}"
            // gives "". Only a thrown exception reaches the final empty return.
            return runCatching {
                configJson?.let { GsonHolder.get().fromJson(it, TitleConfig::class.java) }
            }.onSuccess {
                return it?.changedTitle.orEmpty()
            }
            return ""
        }
    }
}

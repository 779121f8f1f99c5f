/*
 * Runs the playbook step that applies a shared background sticker, whose id comes from the rule's
 * JSON config, and can later undo it. All work goes through the ISharedBgAbility view model, which
 * is looked up again on every call from the data channel's ability host. refresh records the
 * sticker enabled at that moment in sharedEffect, and setOnResult later uses that record to
 * reapply the sticker, or to clear the AI wallpaper if none was enabled. onStop drops the record.
 * onPlaybookEntry starts the effect by posting a PlaybookEntity whose callbacks report ready,
 * cancel and finish. onStartEntity and setOnResult apply stickers directly, first asking for
 * confirmation when the anchor entrance is enabled and the holder's layoutType is 1.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import X.AbilityHost
import X.AbilityHostKey
import X.AbilityResolver
import X.BannerParams
import X.ClickSource
import X.CohostState
import X.ConfirmDialogHelper
import X.EntryCallback
import X.FragmentManagerKey
import X.ImageSpec
import X.ItemListener5
import X.LayoutConfigUtils
import X.MultiGuestHolderProvider
import X.PlaybookEffectType
import X.PlaybookEntity
import X.PlaybookEntityBase
import X.PlaybookEntryListener
import X.PlaybookRule
import X.PlaybookUtils
import X.ResourceUtils
import X.ResponseChecker
import X.RuleConfig
import X.SelectStateKeys
import X.ServiceLocator
import X.SharedBgEffectListener
import X.SharedBgToolSelectListener
import X.TaskDetail2
import X.ToolSelectorParams
import X.ViewUtils

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.observeLifecycleOnce
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.wallpaper.ShareBgSwitchLayoutController
import com.bytedance.android.livesdk.model.ShareBgMultiEffectChannel
import com.bytedance.android.livesdk.model.SharedBgStatusChangeEvent
import com.bytedance.android.livesdk.model.SharedEffect
import com.bytedance.android.livesdk.util.bindPlayEntity

import online.lihon.tiktok.R

class SharedBackgroundEntity : PlaybookEntityBase() {

    override val config = RuleConfig(
        "shared_background",
        0L,
        35600000L,
        0,
        listOf(
            "wallpaper_ongoing",
            "wallpaper_finish_setting",
            "wallpaper_finished",
            "never"
        ),
        "wallpaper_finish_setting"
    )

    /**
     * Holds the sticker that was enabled when refresh last ran. A null value means no shared
     * background was on, and setOnResult then clears the wallpaper instead of reapplying a
     * sticker.
     */
    var sharedEffect: SharedEffect? = null

    /**
     * refresh captures this together with sharedEffect, and onStop clears both.
     */
    var layoutConfig: LayoutConfig? = null

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun refresh() {
        // A record is kept only when the ability's state is enabled and stickerId is not blank.
        // For example, enable=true with stickerId " " leaves sharedEffect null. Only the id is
        // stored.
        sharedEffect = getSharedBgAbility()?.takeIf {
            it.viewModel()?.getState_2()?.enable == true && it.viewModel()?.getState_2()?.stickerId.isNullOrBlank().not()
        }?.let {
            SharedEffect(id = it.viewModel()?.getState_2()?.stickerId.orEmpty(), "", null)
        }
        layoutConfig = LayoutConfigUtils.currentLayoutConfig()
    }

    override fun onReset() {
        dataChannel?.s53(this)
    }

    override fun onStop() {
        sharedEffect = null
        layoutConfig = null
    }

    /**
     * This is resolved on every call, not cached. It returns null if the channel, the ability host
     * or the ability is absent.
     */
    fun getSharedBgAbility(): ISharedBgAbility? {
        val channel = dataChannel
        var ability: ISharedBgAbility? = null
        if (channel != null) {
            val host = channel.Rk0(AbilityHostKey::class.java) as AbilityHost?
            if (host != null) {
                ability = AbilityResolver.resolve(host, ISharedBgAbility::class.java, null)
            }
        }
        return ability
    }

    /**
     * onReset is handed to runOnUiThread, so it may run after super.destroy has returned.
     */
    override fun destroy() {
        ViewUtils.runOnUiThread {
            onReset()
        }
        super.destroy()
    }

    override fun setOnResult(action: (Boolean, String?) -> Unit) {
        // setOnResult reverts this step and reports the outcome through action(success, message).
        // Without a context it fails at once.
        val context = contextRef?.get()
        if (context == null) {
            action.invoke(false, "context is null")
            return
        }
        val sharedId = sharedEffect?.id
        if (sharedId.isNullOrBlank()) {
            // No shared background was applied before: reset the AI wallpaper instead
            val viewModel = getSharedBgAbility()?.viewModel()
            if (viewModel == null) {
                action.invoke(false, "sharedBgAbility is null")
                return
            }
            // The record is dropped only on success, and the outcome is always passed on to
            // action.
            val onCleared = { success: Boolean, msg: String? ->
                if (success) {
                    onStop()
                }
                action.invoke(success, msg)
            }
            // If aigcWallpaperViewModel is null, no request is made and action is never called.
            viewModel.aigcWallpaperViewModel?.requestWallpaper(
                "",
                "",
                "",
                "",
                4,
                true,
                null,
                { success: Boolean, msg: String? ->
                    onCleared(success, msg)
                },
                true
            )
        } else {
            // Confirmation is shown only when the anchor entrance is enabled and the current
            // holder's layoutType is 1. Declining reports (false, null). The ability is looked up
            // again after the user confirms, so if it has gone, the elvis reports a failure.
            // Failure details are joined as "code|message".
            if (getSharedBgAbility()?.viewModel()?.getState_2()?.anchorEntranceEnable == true && MultiGuestHolderProvider.currentHolder()?.anchorPanelSettings()?.layoutType == 1) {
                ConfirmDialogHelper.showConfirm(
                    context,
                    {
                        getSharedBgAbility()
                            ?.viewModel()
                            ?.handleApplySharedBg(
                                stickerId = sharedId,
                                reason = "playbook_undo",
                                callback = {
                                    action.invoke(true, null)
                                },
                                fail = { s, str ->
                                    action.invoke(false, "$s|$str")
                                }
                            ) ?: action.invoke(false, "sharedBgAbility is null")
                    },
                    { action.invoke(false, null) }
                )
            } else {
                getSharedBgAbility()
                    ?.viewModel()
                    ?.handleApplySharedBg(
                        stickerId = sharedId,
                        reason = "playbook_undo",
                        callback = {
                            action.invoke(true, null)
                        },
                        fail = { s, str ->
                            action.invoke(false, "$s|$str")
                        }
                    ) ?: action.invoke(false, "sharedBgAbility is null")
            }
        }
    }

    override fun showMessage(configJson: String?) {
        // The undo runs only while the step is both running and ready. A config that fails to
        // parse falls back to an effect with an empty id.
        if (isRunning() && isReady()) {
            tryUndoEffect(PlaybookUtils.fromJsonOr(SharedEffect::class.java, configJson, SharedEffect("", "", null)))
        }
    }

    override fun onReturnToSetting(c: CohostState) {
        // If nothing can be undone right now, this waits for the background to be switched off.
        // Either a status event with open == 0 or the anchor select state turning false finishes
        // the rule; both listeners are registered.
        val shouldUndo = tryUndoEffect(
            PlaybookUtils.fromJsonOr(SharedEffect::class.java, c.configJson, SharedEffect("", "", null))
        )
        if (!shouldUndo) {
            dataChannel?.v53(SharedBgStatusChangeEvent::class.java, this) {
                if (it.open == 0) {
                    onRulePlayFinish(c)
                }
            }
            val viewModel = getSharedBgAbility()?.viewModel()
            if (viewModel != null) {
                MultiGuestSharedBgAnchorViewModel.subscribeSelectState(
                    viewModel,
                    SelectStateKeys.ANCHOR,
                    sessionHolder
                ) {
                    if (it == false) {
                        onRulePlayFinish(c)
                    }
                }
            }
        }
    }

    /**
     * An empty id stops the step whenever any shared background is enabled. A non-empty id stops
     * it only if the enabled sticker matches. For example, config "a" with enabled sticker "b"
     * returns false. The result is true exactly when stop() was called.
     */
    fun tryUndoEffect(it: SharedEffect): Boolean {
        if (it.id.isEmpty()) {
            val result = getSharedBgAbility()?.viewModel()
                ?.getState_2()
                ?.takeIf { state -> state.enable }
                ?.let { _ -> true }
            if (result == true) {
                stop()
                return true
            }
        } else {
            val result = getSharedBgAbility()?.viewModel()
                ?.getState_2()
                ?.takeIf { state -> state.enable }
                ?.let { _ -> true }
            if (result == true && it.id == getSharedBgAbility()?.viewModel()?.getState_2()?.stickerId) {
                stop()
                return true
            }
        }
        return false
    }

    /**
     * The card has no list items. The config id, when not blank, is used as the image URL.
     */
    override fun parseUiConfig(
        state: PlaybookRule,
        titlePayload: Int,
        key: String?
    ) = TaskDetail2(
        ResourceUtils.getString(2131844707),
        ResourceUtils.getString(2131844707),
        R.attr.dzp,
        R.attr.dzp,
        emptyList(),
        PlaybookUtils.fromJsonOr(SharedEffect::class.java, state.configJson, SharedEffect("", "", null)).id.takeIf { it.isNotBlank() }?.let {
            ImageSpec(imageUrl = it)
        },
        titlePayload,
    )

    override fun isRuleReady(c: CohostState, checkTitle: Boolean): Boolean {
        // The rule is ready whenever the id is non-empty. A blank id such as " " counts as ready
        // here, while parseUiConfig's isNotBlank check shows no image for it.
        return PlaybookUtils.fromJsonOr(SharedEffect::class.java, c.configJson, SharedEffect("", "", null)).id.isNotEmpty()
    }

    override fun shouldPlay(
        c: CohostState,
        wy: PlaybookEntryListener?,
        checkTitle: Boolean
    ): Boolean {
        // Without a data channel the rule does not play. Otherwise ResponseChecker decides, and it
        // is given onRulePlaySelf to call.
        val channel = this.dataChannel ?: return false
        return ResponseChecker.checkChannel(channel, { onRulePlaySelf(c, wy) }, checkTitle)
    }

    override fun observeLifecycle(c: CohostState, wy: ItemListener5, owner: LifecycleOwner) {
        // The selector opens with the configured sticker preselected. Without a FragmentManager
        // nothing opens, and any exception is reported against playId with an empty message.
        val effect = PlaybookUtils.fromJsonOr(SharedEffect::class.java, c.configJson, SharedEffect("", "", null))
        try {
            val manager = dataChannel?.Rk0(FragmentManagerKey::class.java) as FragmentManager?
            if (manager != null) {
                ServiceLocator.get(IEffectService::class.java)
                    .openSingleToolSelectorDialog(
                        manager,
                        ToolSelectorParams(
                            effect.id,
                            PlaybookEffectType.SHARED_BACKGROUND_EFFECT,
                            SharedBgToolSelectListener(wy, c, this)
                        )
                    )
            }
        } catch (e: Exception) {
            wy.showError(c.playId, "")
        }
    }

    override fun onStartEntity(
        c: CohostState,
        sourcePlatformString: String?,
        param: BannerParams?,
        uu: EntryCallback?,
        context: Context
    ) {
        val effect = PlaybookUtils.fromJsonOr(SharedEffect::class.java, c.configJson, SharedEffect("", "", null))
        // With an empty id nothing is applied and uu gets no callback. With a non-empty id, the
        // same confirmation rule as in setOnResult applies, and dismissing the dialog reports
        // "dismiss".
        if (effect.id.isNotEmpty()) {
            if (getSharedBgAbility()?.viewModel()?.getState_2()?.anchorEntranceEnable == true && MultiGuestHolderProvider.currentHolder()?.anchorPanelSettings()?.layoutType == 1) {
                ConfirmDialogHelper.showConfirm(
                    context,
                    {
                        getSharedBgAbility()
                            ?.viewModel()
                            ?.handleApplySharedBg(
                                stickerId = effect.id,
                                reason = sourcePlatformString,
                                callback = {
                                    uu?.onSuccess()
                                },
                                fail = { _, s ->
                                    uu?.onFailed(s)
                                },
                            )
                    },
                    {
                        uu?.onFailed("dismiss")
                    }
                )
            } else {
                // If the ability or its view model is missing, the chain yields null and uu is
                // never notified.
                getSharedBgAbility()
                    ?.viewModel()
                    ?.handleApplySharedBg(
                        stickerId = effect.id,
                        reason = sourcePlatformString,
                        callback = {
                            uu?.onSuccess()
                        },
                        fail = { _, s ->
                            uu?.onFailed(s)
                        },
                    )
            }
        }
    }

    override fun onPlaybookEntry(
        c: CohostState,
        playEntry: PlaybookEntryListener?,
        owner: LifecycleOwner?,
        bgm: String?,
        materialId: Long?,
        sourcePlatformString: String?,
        audioEventString: String?
    ) {
        // entry is a local copy that is set to null when the observeLifecycleOnce callback runs,
        // so later callbacks from the posted entity skip the listener. bindPlayEntity receives the
        // value entry has at the moment of the call.
        var entry: PlaybookEntryListener? = playEntry
        owner?.observeLifecycleOnce {
            entry = null
        }
        val sharedEffect = PlaybookUtils.fromJsonOr(SharedEffect::class.java, c.configJson, SharedEffect("", "", null))
        bindPlayEntity(this, c, entry, owner)
        // This flag makes the ready callback run onRulePlayReady and onEnter at most once, however
        // many times it is called.
        var needDestory = true
        // Of the lambdas passed, the first is the run-once ready handler. Another calls stop().
        // Two others finish the rule and then report onCancel or onFinish respectively.
        dataChannel?.k00(
            ShareBgMultiEffectChannel::class.java,
            PlaybookEntity(
                sharedEffect,
                audioEventString,
                {
                    if (needDestory) {
                        needDestory = false
                        onRulePlayReady(c)
                        entry?.onEnter()
                    }
                },
                null,
                {
                    stop()
                },
                {
                    onRulePlayFinish(c)
                    entry?.onCancel()
                },
                SharedBgEffectListener(this),
                {
                    onRulePlayFinish(c)
                    entry?.onFinish()
                },
                false,
                playScene,
            )
        )
        // After the effect is posted, the layout switch event is sent with PLAYBOOK as its click
        // source.
        dataChannel?.wI0(ShareBgSwitchLayoutController.ShareBgSwitchLayoutEvent::class.java, ClickSource.PLAYBOOK)
    }

}

/*
 * Routes values collected from flows into handlers that each cast the incoming value and the
 * shared target field to the types they expect. Some handlers derive a value (a flag, a pair, an
 * icon state) and re-emit it into a target that is itself a FlowCollector, so one flow feeds
 * another. Others write directly into views, dialogs, view models or state flows. The target field
 * is the only shared state, and it must hold the right type before a handler runs; otherwise the
 * cast throws ClassCastException.
 */
package Y

import X.AbilityHost
import X.AbilityLocator
import X.AssemUtils
import X.AudioMicController
import X.BooleanWrapper2
import X.BusinessDomain
import X.BusinessSnapshot
import X.Capability
import X.DialogHolder
import X.DimenUtils
import X.DpConverter
import X.EmojiIdMapper
import X.EmojiNotAllowed
import X.EmojiPanelPresenter
import X.FragmentUtils2
import X.FragmentUtils3
import X.InputPanelState
import X.InputState
import X.LazyValue
import X.LiveActionHelper
import X.LiveActionInfo
import X.LiveCache
import X.LiveCacheEntry
import X.LoadingDialog
import X.MemberRole
import X.RtlUtils
import X.ScalingInputBtnUiState
import X.StatusEvent
import X.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.chatroom.GroupChatPageLiveAssem
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import com.ss.android.ugc.aweme.im.pluspanel.api.grouplive.PlusPanelGroupLiveRefreshViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.emojibutton.DefaultEmojiBtnAbilityImpl
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.ExtraInputContentProcessAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.IAutoFilledInputContentAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfileReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow collector whose handlers act on [target] with each emitted value.
 */
abstract class InputCollector : FlowCollector<Any?> {
    /** The object the handlers act on. */
    var target: Any? = null

    /**
     * Reacts only to false; a true value leaves the dialog as it is.
     */
    suspend fun dismissLoadingDialog(paramValue: Any?) {
        val visible = paramValue as Boolean
        if (!visible) {
            (target as LazyValue<LoadingDialog>).value.dismiss()
        }
    }

    /**
     * Stores the emitted value as is, null included, with no type check.
     */
    suspend fun setEmojiButtonState(paramValue: Any?) {
        val buttonState = paramValue as Any?
        (target as DefaultEmojiBtnAbilityImpl).buttonState.value = buttonState
    }

    /**
     * Only the fourth side argument is given, and the others are passed as null. Turning
     * clipToPadding off lets the content draw into the added padding area.
     */
    suspend fun applyPanelPadding(paramValue: Any?) {
        val spacingDp = (paramValue as Number).toInt()
        RtlUtils.updatePadding(
            (target as EmojiPanelPresenter).getContentView(),
            null,
            null,
            null,
            spacingDp,
            23,
        )
        (target as EmojiPanelPresenter).getContentView().setClipToPadding(false)
    }

    suspend fun setProfileItemState(paramValue: Any?) {
        val stateId = paramValue as String
        (target as ProfileReusedUISlot).getProfileItemVm2().setState { stateDp ->
            FragmentUtils2.updateState(stateDp, stateId)
        }
    }

    /**
     * The new height is the emitted value plus the rounded result of converting 53; for example,
     * 100 plus a converted value that rounds to 106 gives 206. requestLayout is needed for the
     * changed layout params to take effect.
     */
    suspend fun updatePanelHeight(paramValue: Any?) {
        val baseHeight = (paramValue as Number).toInt()
        val saidDialog = target as EmojiPanelPresenter
        saidDialog.bottomSpace.layoutParams.height =
            baseHeight + DimenUtils.roundToInt(DpConverter.dpToPx(53))
        saidDialog.bottomSpace.requestLayout()
    }

    suspend fun handleGroupLiveAction(paramValue: Any?) {
        val action = paramValue as LiveActionInfo?
        val assem = target as GroupChatPageLiveAssem
        // Without a context the handler stops before touching the cache or the action bar.
        if (assem.getContext_2() == null) {
            return
        }
        val sessionInfo = assem.sessionInfoFlow.value as SessionInfo
        val conversationId = sessionInfo.getConversationId()
        // A null status is cached as code 0, but the branching below still uses the raw nullable
        // status.
        val actionCode = action!!.status ?: 0
        val content = action.content
        // Caching is skipped for an empty conversation id, but the action-bar handling below still
        // runs.
        if (!conversationId.isEmpty()) {
            val entry = LiveCacheEntry(actionCode, content)
            // put returns the entry previously stored for this conversation, so the refresh event
            // is posted only when that entry differs from the new one, including when there was
            // none.
            if (LiveCache.statusMap.put(conversationId, entry) != entry) {
                (assem.hostLifecycleOwner.value as PlusPanelGroupLiveRefreshViewModel).refreshEvent.post(Unit)
            }
        }
        // Status 2 records the live info with the action and refreshes; status 3 only refreshes.
        // Both return early.
        val knownCode = action!!.status
        if (knownCode != null) {
            if (knownCode == 2) {
                LiveActionHelper.recordLiveInfo(
                    action,
                    (assem.sessionInfoFlow.value as SessionInfo).getConversationId(),
                )
                SocialActionBarLightInteractionViewModel.refreshActionBar(
                    assem.getContent2(),
                    null,
                    null,
                    action,
                    3,
                )
                return
            }
            if (knownCode == 3) {
                SocialActionBarLightInteractionViewModel.refreshActionBar(
                    assem.getContent2(),
                    null,
                    null,
                    action,
                    3,
                )
                return
            }
        }
        // Status 1 needs only the "dm_group_action_bar_open_live_opt" setting, which defaults to
        // false. Any other status, null included, also needs the "_safety" setting, which defaults
        // to true. In both paths, recordLiveInfo gets null instead of the action.
        if (knownCode != null && knownCode == 1) {
            SettingsManager.getInstance()
            if (SettingsManager.getBooleanValue("dm_group_action_bar_open_live_opt", false)) {
                LiveActionHelper.recordLiveInfo(
                    null,
                    (assem.sessionInfoFlow.value as SessionInfo).getConversationId(),
                )
                SocialActionBarLightInteractionViewModel.refreshActionBar(
                    assem.getContent2(),
                    null,
                    null,
                    action,
                    3,
                )
            }
        } else {
            SettingsManager.getInstance()
            if (SettingsManager.getBooleanValue("dm_group_action_bar_open_live_opt_safety", true)) {
                SettingsManager.getInstance()
                if (SettingsManager.getBooleanValue("dm_group_action_bar_open_live_opt", false)) {
                    LiveActionHelper.recordLiveInfo(
                        null,
                        (assem.sessionInfoFlow.value as SessionInfo).getConversationId(),
                    )
                    SocialActionBarLightInteractionViewModel.refreshActionBar(
                        assem.getContent2(),
                        null,
                        null,
                        action,
                        3,
                    )
                }
            }
        }
    }

    /**
     * A zero duration makes the alpha change apply at once, with no visible fade.
     */
    suspend fun fadeIconIn(paramValue: Any?) {
        val opacity = (paramValue as Number).toFloat()
        (target as TuxIconView).animate().setDuration(0).alpha(opacity).start()
    }

    /**
     * A null dialog makes this a no-op; as above, only false triggers the dismissal.
     */
    suspend fun dismissDialogHolder(paramValue: Any?) {
        val visible = paramValue as Boolean
        if (!visible) {
            (target as LazyValue<DialogHolder?>).value?.dismiss()
        }
    }

    /**
     * Emits a pair: first, whether the raw text is null or blank; second, whether the text
     * produced by EmojiIdMapper.mapText is non-blank. A null text always gives true as the first
     * flag.
     */
    suspend fun emitTextFlags(paramValue: Any?) {
        val text = paramValue as String?
        (target as FlowCollector<Any?>).emit(
            Pair(
                text.isNullOrBlank(),
                !EmojiIdMapper.mapText(text).isBlank(),
            ),
        )
    }

    suspend fun emitSecondaryFlag(paramValue: Any?) {
        val state = paramValue as ScalingInputBtnUiState
        (target as FlowCollector<Any?>).emit(state.secondaryFlag)
    }

    suspend fun setBaseActionEnabled(paramValue: Any?) {
        val enabled = paramValue as Boolean
        (target as BaseActionViewModel).setActionEnabled(enabled)
    }

    /**
     * Null text and whitespace-only text both count as empty, so "  " sets the flow to true.
     */
    suspend fun updateInputEmpty(paramValue: Any?) {
        val inputState = paramValue as InputState
        (target as MutableStateFlow<Boolean>).value =
            inputState.text.isNullOrBlank()
    }

    /**
     * A capability counts as disabled only when VOICE_CALL owns it. A missing owner, or any other
     * domain, leaves audio or microphone enabled.
     */
    suspend fun updateAudioMicState(paramValue: Any?) {
        val busyDomains = paramValue as BusinessSnapshot
        val audioDisabled =
            busyDomains.capabilityOwners[Capability.AUDIO_FOCUS] == BusinessDomain.VOICE_CALL
        (target as AudioMicController).setAudioEnabled(!audioDisabled)
        val micDisabled =
            busyDomains.capabilityOwners[Capability.MICROPHONE] == BusinessDomain.VOICE_CALL
        (target as AudioMicController).setMicEnabled(!micDisabled)
    }

    suspend fun emitIconAndDrawable(paramValue: Any?) {
        val uiState = paramValue as ScalingInputBtnUiState
        (target as FlowCollector<Any?>).emit(
            Pair(uiState.icon, uiState.drawable),
        )
    }

    suspend fun emitIconEnabled(paramValue: Any?) {
        val state = paramValue as ScalingInputBtnUiState
        (target as FlowCollector<Any?>).emit(state.enabled)
    }

    /**
     * True only when the value is an EmojiNotAllowed instance; null and any other value give
     * false.
     */
    suspend fun emitLoadingFlag(paramValue: Any?) {
        val notAllowed = paramValue is EmojiNotAllowed
        (target as FlowCollector<Any?>).emit(notAllowed)
    }

    suspend fun setIconVisibility(paramValue: Any?) {
        val visible = paramValue as Boolean
        // 0 and 8 are Android's VISIBLE and GONE constants, so a hidden icon takes up no layout
        // space.
        ViewUtils.setVisibility(if (visible) 0 else 8, target as TuxIconView)
    }

    suspend fun emitTuxShape(paramValue: Any?) {
        val uiState = paramValue as ScalingInputBtnUiState
        (target as FlowCollector<Any?>).emit(uiState.tuxShape)
    }

    suspend fun emitIconVisible(paramValue: Any?) {
        val state = paramValue as ScalingInputBtnUiState
        (target as FlowCollector<Any?>).emit(state.visible)
    }

    /**
     * Unlike updateInputEmpty, this check uses isNullOrEmpty, so whitespace-only text does not
     * clear the auto-filled content.
     */
    suspend fun clearAutoFilledInput(paramValue: Any?) {
        val inputState = paramValue as InputState
        if (inputState.text.isNullOrEmpty()) {
            val owner = target as ExtraInputContentProcessAssem
            // The ability lookup goes from the assem's owner to its ability host. A missing host
            // or ability silently skips the clear.
            val host: AbilityHost? =
                FragmentUtils3.findAbilityHost(AssemUtils.getOwner(owner))
            if (host != null) {
                val ability: IAutoFilledInputContentAbility? =
                    AbilityLocator.findAbility(host, IAutoFilledInputContentAbility::class.java, null)
                ability?.clearAutoFilled()
            }
        }
    }

    /**
     * The emitted value is ignored; any emission turns emoji on.
     */
    suspend fun enableEmoji(paramValue: Any?) {
        (target as DefaultEmojiBtnAbilityImpl).setEmojiEnabled(true)
    }

    /**
     * Emits true for every state other than NORMAL, including null.
     */
    suspend fun emitNormalState(paramValue: Any?) {
        val panelState = paramValue
        (target as FlowCollector<Any?>).emit(panelState != InputPanelState.NORMAL)
    }

    suspend fun fadeIconOut(paramValue: Any?) {
        val opacity = (paramValue as Number).toFloat()
        (target as TuxIconView).animate().setDuration(0).alpha(opacity).start()
    }

    /**
     * True scales the button to 1.0 and false scales it to 0.2.
     */
    suspend fun updateIconScale(paramValue: Any?) {
        val pressed = paramValue as Boolean
        (target as InputIconBtn).scale.value =
            if (pressed) 1.0f else 0.2f
    }

    /**
     * A null event emits false. Otherwise the role is compared with the numeric values of ADMIN
     * and OWNER.
     */
    suspend fun emitAdminFlag(paramValue: Any?) {
        val statusEvent = paramValue as StatusEvent?
        val isAdminOrOwner =
            statusEvent != null &&
                (
                    statusEvent.role == MemberRole.ADMIN.value ||
                        statusEvent.role == MemberRole.OWNER.value
                    )
        (target as FlowCollector<Any?>).emit(isAdminOrOwner)
    }

    /**
     * Forwards only the wrapped boolean, not the wrapper itself.
     */
    suspend fun emitBooleanWrapper(paramValue: Any?) {
        val wrapper = paramValue as BooleanWrapper2
        (target as FlowCollector<Any?>).emit(wrapper.value)
    }
}

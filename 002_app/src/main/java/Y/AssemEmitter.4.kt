/*
 * Routes values from flows to UI objects. Each static handler in the companion casts the shared
 * target field to the type it expects, and most also cast the incoming value. It then updates a
 * view model, a view, a holder, or another collector. The target must be set before a handler
 * runs, and its runtime type must match the handler chosen, or the cast throws ClassCastException.
 * Several handlers reduce a state to a Boolean or a label and pass it on, while others toggle
 * visibility, swap drawables or rebuild a view model's item list.
 */
package Y

import X.ActiveState
import X.AssemClass
import X.AssemHost
import X.CameraBtnState
import X.CapsuleImageCallback
import X.CapsuleImageListener
import X.ClassNameResolver
import X.EmojiPanelSource
import X.EmojiType
import X.Failed
import X.GroupChooseUiState
import X.IdleState
import X.ImageBtnState
import X.ImageLoader
import X.ImageScaleType
import X.InputPanelState
import X.LifecycleBinder
import X.LiveModeState
import X.NotificationMode
import X.PlusPanelDisabled
import X.RecordModeState
import X.SendButtonState
import X.SetStickersItem
import X.SetStickersResult
import X.StatusModeState
import X.StickerSetTabItem
import X.StringResolver3
import X.ToastBuilder
import X.UnknownStateException
import X.ViewUtils
import X._02qW
import X._02y2
import X._03Fx
import X._03Fz
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.isGenerating
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.input.DynamicCameraInputBtnAssem
import com.ss.android.ugc.aweme.selector.choosegroup.FanGroupChooseGroupFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.ResultV2Cell
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel
import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS9S0002000_21_I1
import online.lihon.tiktok.R

// Handlers that react to each value the flow emits,
// updating view models, views and view state.
class AssemEmitter : _03Fx<Any?> {

    /**
     * Object the handlers act on. It is null until assigned, and every handler casts it to a
     * different expected type, so a wrong or missing target fails at that cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Each handler receives the emitter and the emitted value, and reads the emitter only through
     * its target field.
     */
    companion object {
        @JvmStatic
        suspend fun emitNotificationModeTitle(emitter: AssemEmitter, value: Any?) {
            // A null or non-NotificationMode value throws here, before any string lookup happens.
            val mode = value as NotificationMode

            // The three known modes map to localized labels. Any other mode yields an empty title,
            // which is still pushed to the view model.
            val title = when (mode) {
                NotificationMode.ALL ->
                    StringResolver3.getString(com.ss.android.ugc.aweme.im.sdk.R.string.im_chat_detail_notification_settings_value_all)
                NotificationMode.HIGHLIGHTS ->
                    StringResolver3.getString(com.ss.android.ugc.aweme.im.sdk.R.string.im_chat_detail_notification_settings_mentioned_me_only)
                NotificationMode.MUTE ->
                    StringResolver3.getString(com.ss.android.ugc.aweme.im.sdk.R.string.im_chat_detail_notification_settings_mute)
                else -> ""
            }
            (emitter.target as BaseActionViewModel)
                .update(AwS45S1000000_21_I1(title, 38))
        }

        @JvmStatic
        suspend fun emitPinnedMessageTitle(emitter: AssemEmitter, value: Any?) {
            val enabled = value as Boolean
            // True picks the "on" label and false the "off" label. Both go through the same update
            // call, with a different second argument from the notification handler.
            val title = if (enabled) {
                StringResolver3.getString(com.ss.android.ugc.aweme.im.sdk.R.string.im_chat_detail_pinned_message_value_on)
            } else {
                StringResolver3.getString(com.ss.android.ugc.aweme.im.sdk.R.string.im_chat_detail_pinned_message_value_off)
            }
            (emitter.target as BaseActionViewModel)
                .update(AwS45S1000000_21_I1(title, 39))
        }

        @JvmStatic
        suspend fun emitSendEnabled(emitter: AssemEmitter, value: Any?) {
            val canSend = value as Boolean
            val target = emitter.target as SingleChatInputViewModel

            // The flow holds a SendButtonState. Only the canSend part comes from the emitted
            // value; loading is carried over from the current state.
            val stateFlow = target.darkCardColors
            // Retry until the new state replaces the one it was built from.
            while (true) {
                val current = stateFlow.value
                val next = SendButtonState(
                    canSend,
                    (current as SendButtonState).loading,
                )
                // compareAndSet fails if another writer replaced the value between the read and
                // the write. For example, if loading flipped from false to true, the loop rebuilds
                // from that newer state so the loading change is kept.
                if (stateFlow.compareAndSet(current, next)) {
                    break
                }
            }
        }

        @JvmStatic
        suspend fun emitInvokeCallback(emitter: AssemEmitter, value: Any?) {
            val enabled = value as Boolean
            // Holder whose element is an optional no-argument callback.
            val target = emitter.target as _02y2<Function0<Unit>?>
            // The callback runs only for true and only when one is stored. False or an empty
            // holder does nothing.
            if (enabled && target.element != null) {
                target.element!!.invoke()
            }
        }

        /**
         * Forwards true when the value is a PlusPanelDisabled, and false for anything else, null
         * included.
         */
        @JvmStatic
        suspend fun emitPlusPanelDisabled(emitter: AssemEmitter, value: Any?) {
            (emitter.target as _03Fx<Any?>)
                .emit(value is PlusPanelDisabled)
        }

        /**
         * Writes the value unchanged, null included, into the target's value property.
         */
        @JvmStatic
        suspend fun emitSetValue(emitter: AssemEmitter, value: Any?) {
            (emitter.target as _03Fz<Any?>).value = value
        }

        @JvmStatic
        suspend fun emitImageUrl(emitter: AssemEmitter, value: Any?) {
            val url = value as String
            val target = emitter.target as ResultV2Cell
            // When the cell has no image view, the URL is simply dropped.
            val drawable: SmartImageView? = target.imageView
            if (drawable != null) {
                target.loadImage(url, drawable, true, null)
            }
        }

        @JvmStatic
        suspend fun emitAssemRemoved(emitter: AssemEmitter, value: Any?) {
            // A null value resolves to null, which never equals a real class, so the handler does
            // nothing.
            val clazz = (value as AssemClass?)
                ?.let { ClassNameResolver.resolve(it) }
            val target = emitter.target as GroupChatroomInputAssem

            // Matches only when the resolved class is exactly the target's own runtime class; a
            // subclass or superclass does not match.
            if (clazz == target.javaClass) {
                val bottomView = target.getBottomView()
                // The content view is attached only when the bottom view is a ViewGroup. Otherwise
                // attaching is skipped, but the lifecycle binding below still runs.
                if (bottomView is ViewGroup) {
                    val anchorView = target.getContentView()
                    ViewUtils.attachTo(anchorView, bottomView)
                }
                // A Fragment parent and an AssemHost parent are bound through different calls. Any
                // other parent gets no binding.
                val parent = target.getParent()
                if (parent is Fragment) {
                    LifecycleBinder.bindFragment(
                        parent,
                        _02qW.LIZ(target.javaClass),
                    )
                } else if (parent is AssemHost) {
                    LifecycleBinder.bindHost(
                        parent,
                        _02qW.LIZ(target.javaClass) as AssemClass,
                        null,
                    )
                }
            }
        }

        /**
         * The emitted watcher is added as is. Emitting the same watcher twice registers it twice.
         */
        @JvmStatic
        suspend fun emitAddTextWatcher(emitter: AssemEmitter, value: Any?) {
            (emitter.target as EditText)
                .addTextChangedListener(value as TextWatcher)
        }

        /**
         * EditText removes a listener by matching the instance, so the watcher emitted here must
         * be the one that was added.
         */
        @JvmStatic
        suspend fun emitRemoveTextWatcher(emitter: AssemEmitter, value: Any?) {
            (emitter.target as EditText)
                .removeTextChangedListener(value as TextWatcher)
        }

        @JvmStatic
        suspend fun emitSetStickers(emitter: AssemEmitter, value: Any?) {
            val result = value as SetStickersResult
            // Each sticker set becomes one tab item, in list order. A null data list leaves the
            // list empty.
            val items = ArrayList<EmojiPanelSource>()
            (result.data as List<StickerSetInfo>?)?.forEach { info ->
                items.add(
                    StickerSetTabItem().also { item ->
                        item.stickerSetInfo = info
                    },
                )
            }
            // A Failed result still installs whatever items it carried, after reporting its error
            // message, or a fixed key when the message is null.
            if (result is Failed) {
                val onLoadFailed = (emitter.target as StickerPanelAssemViewModel).params.onLoadFailed
                onLoadFailed?.invoke(result.error.message ?: "set_stickers_load_failed")
            }
            // The SetStickersItem is appended after all set tabs, so it is always last when
            // present.
            if ((emitter.target as StickerPanelAssemViewModel).params.hasSetStickersItem) {
                items.add(SetStickersItem())
            }
            (emitter.target as StickerPanelAssemViewModel)
                .stickerItemsByType[EmojiType.SET_STICKERS] = items
            (emitter.target as StickerPanelAssemViewModel).updateVisibleItems()
        }

        /**
         * Forwards true for any value that is not an IdleState, including null.
         */
        @JvmStatic
        suspend fun emitNotIdle(emitter: AssemEmitter, value: Any?) {
            (emitter.target as _03Fx<Any?>)
                .emit(value !is IdleState)
        }

        @JvmStatic
        suspend fun emitCameraBtnState(emitter: AssemEmitter, value: Any?) {
            val state = value as CameraBtnState
            val target = emitter.target as DynamicCameraInputBtnAssem

            // Takes the hiding path when a capsule exists, the state is not idle, and isGenerating
            // returns true, or returns null while hideWhenIdle is false. It hides the capsule and
            // skips every update below.
            val capsule = target.capsuleView
            if (capsule != null &&
                (isGenerating(capsule) ?: !target.hideWhenIdle) &&
                state !is IdleState
            ) {
                // The capsule view is read again before hiding, and nothing happens if it is null
                // by then.
                val hostView = target.capsuleView
                if (hostView != null) {
                    target.setCapsuleVisible(hostView, false, false)
                }
                return
            }

            val avatar = target.avatarView
            if (avatar != null) {
                // The avatar and the icon take opposite values. ImageBtnState gives the avatar 0
                // and the icon 4; every other state gives the avatar 8 and the icon 0.
                ViewUtils.setVisibility(if (state is ImageBtnState) 0 else 8, avatar)
            }
            val icon = target.iconView
            if (icon != null) {
                ViewUtils.setVisibility(if (state is ImageBtnState) 4 else 0, icon)
            }

            // An idle state stops after the visibility updates, leaving the drawables and alpha as
            // they were.
            if (state != IdleState) {
                // Active state shows the idle icon and sets the capsule alpha to 0.2, mirroring
                // that value into alphaState.
                if (state == ActiveState) {
                    val currentIcon = target.iconView?.drawable
                    if (currentIcon != target.idleIconState.value) {
                        target.iconView?.setImageDrawable(target.idleIconState.value as Drawable)
                    }
                    target.capsuleView?.let { ViewUtils.setAlpha(it, 0.2f) }
                    target.alphaState.value = 0.2f
                } else if (state is StatusModeState) {
                    // Status, live and record modes each use a toggleable drawable from their own
                    // state holder. It is toggled only when its flag differs from isOn, and set on
                    // the icon view only when not already shown.
                    val drawable = target.idleIconState.value as TuxIconDrawable
                    val isOn = state.isOn
                    if (drawable.toggled != isOn) {
                        drawable.setToggled(isOn)
                    }
                    val currentIcon = target.iconView?.drawable
                    if (currentIcon != target.idleIconState.value) {
                        target.iconView?.setImageDrawable(target.idleIconState.value as Drawable)
                    }
                    target.capsuleView?.let { ViewUtils.setAlpha(it, 1f) }
                    target.alphaState.value = 1f
                } else if (state is LiveModeState) {
                    val drawable = target.activeIconState.value as TuxIconDrawable
                    val isOn = state.isOn
                    if (drawable.toggled != isOn) {
                        drawable.setToggled(isOn)
                    }
                    val currentIcon = target.iconView?.drawable
                    if (currentIcon != target.activeIconState.value) {
                        target.iconView?.setImageDrawable(target.activeIconState.value as Drawable)
                    }
                    target.capsuleView?.let { ViewUtils.setAlpha(it, 1f) }
                    target.alphaState.value = 1f
                } else if (state is ImageBtnState) {
                    // Image state builds a small-scale load request for the state's URI, tagged
                    // with the avatar view. The listener and callback are attached, and the
                    // callback is given the target.
                    val request = ImageLoader.load(state.imageUri)
                    request.scaleType = ImageScaleType.SMALL
                    request.callerTag(target.avatarView)
                    request.addListener(CapsuleImageListener())
                    request.callback(CapsuleImageCallback(target))
                } else if (state is RecordModeState) {
                    val drawable = target.recordIconState.value as TuxIconDrawable
                    val isOn = state.isOn
                    if (drawable.toggled != isOn) {
                        drawable.setToggled(isOn)
                    }
                    val currentIcon = target.iconView?.drawable
                    if (currentIcon != target.recordIconState.value) {
                        target.iconView?.setImageDrawable(target.recordIconState.value as Drawable)
                    }
                    target.capsuleView?.let { ViewUtils.setAlpha(it, 1f) }
                } else {
                    // Any other non-idle state type ends here with UnknownStateException.
                    throw UnknownStateException()
                }
            }
        }

        @JvmStatic
        suspend fun emitRecordingActive(emitter: AssemEmitter, value: Any?) {
            val state = value as InputPanelState
            // PRESSED, LOCKED and RECORD_FINISHED map to true, and HIDDEN, DISABLED and NORMAL to
            // false. Any other value throws instead of emitting.
            val active = when (state) {
                InputPanelState.HIDDEN,
                InputPanelState.DISABLED,
                InputPanelState.NORMAL,
                -> false
                InputPanelState.PRESSED,
                InputPanelState.LOCKED,
                InputPanelState.RECORD_FINISHED,
                -> true
                else -> throw UnknownStateException()
            }
            (emitter.target as _03Fx<Any?>).emit(active)
        }

        @JvmStatic
        suspend fun emitGroupChooseState(emitter: AssemEmitter, value: Any?) {
            val state = value as GroupChooseUiState
            val target = emitter.target as FanGroupChooseGroupFragment

            // If any of these five views or the view model is null, the handler returns without
            // changing anything, not even the loading indicator.
            val loadingView = target.loadingView ?: return
            val statusView = target.statusView ?: return
            val listView = target.listView ?: return
            val confirmButton = target.actionButton ?: return
            val feedPanel = target.feedPanel ?: return
            val viewModel = target.viewModel ?: return

            // The loading view gets 0 while loading and 8 otherwise, whichever branch runs below.
            ViewUtils.setLoadingVisibility(
                loadingView,
                if (state.loading) 0 else 8,
            )
            // Empty state shows the status view, hides the list, and makes the status view
            // clickable through a listener built from the view model and code 114.
            if (state.empty) {
                ViewUtils.setStatusVisibility(statusView, 0)
                ViewUtils.setListVisibility(8, listView)
                ViewUtils.setOnClick(
                    statusView,
                    ModelClickListener(viewModel, 114),
                )
            } else if (state.loading || !state.hasData) {
                ViewUtils.setStatusVisibility(statusView, 8)
                ViewUtils.setListVisibility(0, listView)
                feedPanel.adapter.bindItems(
                    state.adapterItems,
                    null,
                )
            } else {
                ViewUtils.setStatusVisibility(statusView, 0)
                ViewUtils.setListVisibility(8, listView)
            }
            confirmButton.setEnabled(state.errorMessage != null)
        }

        @JvmStatic
        suspend fun emitToast(emitter: AssemEmitter, value: Any?) {
            val text = value as String
            val hostActivity = (emitter.target as FanGroupChooseGroupFragment).activity

            // An empty string, or a fragment with no activity, produces no toast.
            if (hostActivity != null && text.length != 0) {
                val builder = ToastBuilder(hostActivity)
                builder.setMessage(text)
                builder.show()
            }
        }

        @JvmStatic
        suspend fun emitStarred(emitter: AssemEmitter, value: Any?) {
            // The Boolean is handed straight to setStarred, with no mapping.
            val visible = value as Boolean
            (emitter.target as BaseActionViewModel).setStarred(visible)
        }

        @JvmStatic
        suspend fun emitStarAction(emitter: AssemEmitter, value: Any?) {
            val visible = value as Boolean
            val target = emitter.target as BaseActionViewModel
            // True selects the star-slash icon and false the plain star icon, each paired with its
            // own string resource id and the same trailing argument.
            if (visible) {
                target.update(AwS9S0002000_21_I1(2131846695, R.raw.icon_star_slash, 3))
            } else {
                target.update(AwS9S0002000_21_I1(2131846694, R.raw.icon_star, 3))
            }
        }

        @JvmStatic
        suspend fun emitSecondaryVisible(emitter: AssemEmitter, value: Any?) {
            val visible = value as Boolean
            val secondaryView = (emitter.target as IMInputAssem).getSecondaryView()
            // The secondary view gets 0 when the value is true and 8 when it is false.
            ViewUtils.setVisibility(if (visible) 0 else 8, secondaryView)
        }
    }
}

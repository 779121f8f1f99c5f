/*
 * Resolves clashes between live effect features (background, live boards, live goal, sticker) and
 * resets board state. resetBoardState reads the active board first, then turns off anchor board
 * editing, clears the selection and posts a decoration event for that board.
 * dispatchConflictAction picks conflict handling by feature type. For "live_boards" it checks the
 * current background and sticker effects itself and passes a conflict label to the apply action.
 * The two report functions send popup analytics events, and showConflictDialog builds a two-button
 * dialog that can only be closed by its buttons.
 */
package app.ui

import X._059h
import android.content.Context
import com.bytedance.android.live.NativeDecorationOperationEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS232S0300000_41_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS97S0400000_17_I1
import Y.ActionClickListener

object EffectConflictHelper {

    @JvmStatic
    fun resetBoardState(dataChannel: DataChannel?) {
        val iEffectService = ServiceLocator7[IEffectService::class.java]

        var targetBoard:Board? = null

        val boardDisplayState = iEffectService.getBoardsDisplayStateManager()
        // The board is read here, before clearSelection below runs, so the event posted at the end
        // can still name it; only an ActiveBoardState yields a board.
        boardDisplayState?.getBoardStateSource()?.value?.let { selectedBox ->
            if (selectedBox is ActiveBoardState) {
                targetBoard = selectedBox.board
            }
        }

        ServiceLocator7[IEffectService::class.java]?.getEffectBoardService("anchor", "")?.let {
            it.setEditable(false)
        }

        boardDisplayState?.clearSelection()

        // The event is posted only when a board was active and a channel exists; if the room or
        // its id is missing, an empty string is sent as the room id.
        if (targetBoard != null && dataChannel != null) {
            dataChannel.post(
                NativeDecorationOperationEvent::class.java,
                _059h(targetBoard, ViewUtils3.getRoomFromChannel(dataChannel)?.id?.toString() ?: "", 3)
            )
        }
    }

    @JvmStatic
    fun reportBackgroundConflict(channel: DataChannel?, conflictFunction: String, action: String) {
        val event = EventFactory.create("livesdk_live_background_conflict_popup")
        event.channel(channel)
        event.addParam(conflictFunction, "conflict_function")
        event.addParam(action, "action_type")
        event.report()
    }

    /**
     * The parameters here are in the order action, conflictFunction, the reverse of
     * reportBackgroundConflict, so callers must check which order they pass.
     */
    @JvmStatic
    fun reportStickerConflict(channel: DataChannel?, action: String, conflictFunction: String) {
        val event = EventFactory.create("livesdk_live_sticker_conflict_popup")
        event.channel(channel)
        event.addParam(conflictFunction, "conflict_function")
        event.addParam(action, "action_type")
        event.report()
    }

    @JvmStatic
    fun dispatchConflictAction(
        context: Context,
        dataChannel: DataChannel?,
        featureType: String,
        liveEffect: LiveEffect,
        triggerApply: () -> Unit,
        onCancel: () -> Unit) {
        // An unrecognised featureType matches no branch, so neither triggerApply nor onCancel
        // runs.
        when (featureType) {
            "background" -> {
                val action = AwS232S0300000_41_I1(context, dataChannel, triggerApply, 1)
                EffectUtils2.handleConflict(featureType, liveEffect, action, AwS520S0100000_17_I1(
                    triggerApply,
                    62
                ))
            }

            "live_boards" -> {
                val applyAction2 = AwS97S0400000_17_I1(context, dataChannel, onCancel, triggerApply, 1)
                val faildAction = AwS520S0100000_17_I1(
                    triggerApply,
                    77
                )
                
                val backgroundEffect = ListUtils3.firstOrNull(
                    EffectManager.inst().findEffect("livebackground")
                )
                val stickerEffect = ListUtils3.firstOrNull(
                    EffectManager.inst().findEffect(EffectPanels.STICKER)
                )
                // hasLiveGoal needs everything hasBackground needs, plus a background switch value
                // that is null or non-zero, so hasLiveGoal implies hasBackground; that is why
                // every live-goal label is tested before its background counterpart.
                val hasLiveGoal = backgroundEffect != null
                        && AnalyticsSwitch.backgroundSwitch.get()
                            .let { it == null || it != 0 }
                        && !EffectUtils2.isMatchingType(backgroundEffect)
                val hasBackground = backgroundEffect != null
                        && !EffectUtils2.isMatchingType(backgroundEffect)
                // The labels follow a fixed priority: combined billboard labels, then combined
                // effect labels, then sticker-only labels, then live goal, then background.
                // Example: a sticker with commerceExtra, a background whose type does not match,
                // and a switch value of 0 gives hasLiveGoal false and hasBackground true, so
                // "billboard_and_background" is sent.
                if (stickerEffect != null) {
                    val extra = stickerEffect.getStickerSdkExtra()
                    val hasBoth = extra != null && extra.commerceExtra != null
                    // hasBF is false only when the sticker both matches the type and is a sticker;
                    // any other sticker counts.
                    val hasBF = !(EffectUtils2.isMatchingType(stickerEffect) && EffectUtils2.isSticker(stickerEffect))

                    if (hasBoth) {
                        if (hasLiveGoal) {
                            applyAction2.invoke("billboard_and_livegoal")
                            return
                        }
                        if (hasBackground) {
                            applyAction2.invoke("billboard_and_background")
                            return
                        }
                    }

                    if (hasBF) {
                        if (hasLiveGoal) {
                            applyAction2.invoke("effect_and_livegoal")
                            return
                        }
                        if (hasBackground) {
                            applyAction2.invoke("effect_and_background")
                            return
                        }
                    }

                    // hasBoth is tested before hasBF, so a sticker with commerce extra and no
                    // background conflict reports "billboard" even when hasBF is also true.
                    if (hasBoth) {
                        applyAction2.invoke("billboard")
                        return
                    }
                    if (hasBF) {
                        applyAction2.invoke("sticker")
                        return
                    }
                }
                if (hasLiveGoal) {
                    applyAction2.invoke("live_goal")
                    return
                }
                if (hasBackground) {
                    applyAction2.invoke("background")
                    return
                }
                // Reached when no sticker or background conflict was found.
                faildAction.invoke()
            }

            "live_goal" -> {
                val action6 = AwS232S0300000_41_I1(context, dataChannel, triggerApply, 2)
                EffectUtils2.handleConflict(featureType, liveEffect, action6, AwS520S0100000_17_I1(triggerApply, 53))
            }

            "sticker" -> {
                val applyAction = AwS232S0300000_41_I1(context, dataChannel, triggerApply, 0)
                val failedAction = AwS520S0100000_17_I1(
                    triggerApply,
                    59
                )
                EffectUtils2.handleConflict(featureType, liveEffect, applyAction, failedAction)
            }
        }

    }

    @JvmStatic
    fun showConflictDialog(
        context: Context,
        title: Int,
        msg: Int,
        confirmBtnRes: Int,
        cancelBtnRes: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {


        // With cancelable and canceledOnTouchOutside both false, the back key and outside taps do
        // not dismiss it, so exactly one of onConfirm or onCancel decides the outcome.
        val alertDialog = AlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(msg)
            setPositiveButton(confirmBtnRes, ActionClickListener(onConfirm, 1))
            setNegativeButton(cancelBtnRes, ActionClickListener(onCancel, 2))
            cancelable = false
            canceledOnTouchOutside = false
        }.create()


        ViewUtils.showDialog(alertDialog)
    }
}

/*
 * Handles entrance events for a match widget, but only while LiveMatchEnigmaEntranceAnimSetting is
 * enabled. Per-widget entranceAnimState holds the current battle id and the sets of owners
 * recorded as played and as ended, so that each owner gets one entrance per battle. A repeat event
 * for an owner either calls dispatchEnd again or is dropped. Fresh individual-match events play a
 * mask webp inside the owner's co-host window, which keeps its own per-battle one-shot flags.
 * Other match types play a guide webp in a view found by isSelf. Both paths store a timeout
 * runnable, hand it with an end handler to playWebp, and post it 5000 ms later.
 */
package app.ui

import Y.ARunnableS124S0100000_28_I1
import android.view.View
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaEntranceAnimSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS136S0400000_28_I1
import kotlin.jvm.internal.AwS20S0300100_28_I1
import kotlin.jvm.internal.AwS250S0300000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS74S0100100_28_I1

/**
 * 入场动画事件处理器：
 * - 同一 owner 只播一次入场，重复事件只在该 owner 已结束时补发结束信号；
 * - 晚加入（fresh = false）跳过入场，直接发结束信号；
 * - battleId 变化时重置已播记录；
 * - 个人 PK 在连线窗口内播放，其他类型在进度条下方播放。
 */
class EnigmaEntranceHandler(
    val widget: MatchBaseWidget,
) : Function1<EntranceEvent, Unit> {
    override operator fun invoke(event: EntranceEvent) {
        // Reads the state, match type and battle id before the setting check, so this happens on
        // every event. When battle info is absent, battleId is 0, and a 0 id skips every
        // battle-change reset below.
        val state = widget.entranceAnimState
        val matchType = ServiceLocator18.matchService().matchType()
        val battleId = ServiceLocator18.matchService().battleInfo(false)?.currentBattleId() ?: 0L
        // The three lookups are bound to the widget and are invoked later. The left one is called
        // with event.isSelf and the right one with the owner. The third is only passed into
        // dispatchEnd.
        val findVideoLeftView = AwS562S0100000_28_I1(widget, 274)
        val findVideoRightView = AwS562S0100000_28_I1(widget, 275)
        val findPkView = AwS562S0100000_28_I1(widget, 276)

        // With the setting off, the event is ignored entirely. No state changes and no end is
        // dispatched.
        if (LiveMatchEnigmaEntranceAnimSetting.isEnabled()) {
            // 切到新 battle：清空已播 / 已结束的 owner 记录
            if (battleId != 0L && battleId != state.battleId) {
                Logger13.i(
                    "EnigmaEntranceAnimHelper",
                    "handleEntranceEvent new battle ${state.battleId} -> $battleId, reset played owners",
                )
                // Storing the new id first makes later events of the same battle skip this block.
                // For example, stored 7 and incoming 9 clears both sets, so owners play again,
                // while incoming 0 leaves the previous battle's records in place.
                state.battleId = battleId
                state.playedOwners.clear()
                state.endedOwners.clear()
            }

            // 结束信号：晚加入或重复事件时补发
            val dispatchEnd = AwS250S0300000_28_I1(state, event, findPkView, 39)

            val owner = event.owner
            // add returns false if the owner is already in the set. The first event per owner per
            // battle therefore claims it, and every later one ends here. The claim stays even when
            // a later branch returns without playing, such as a late join or a missing view.
            if (!state.playedOwners.add(owner)) {
                // Only an owner also present in endedOwners gets dispatchEnd again. An owner not
                // recorded as ended gets nothing. The handler returns in both cases.
                if (state.endedOwners.contains(owner)) {
                    Logger13.i(
                        "EnigmaEntranceAnimHelper",
                        "handleEntranceEvent owner=$owner already ended, re-signal end only"
                    )
                    dispatchEnd()
                } else {
                    Logger13.i(
                        "EnigmaEntranceAnimHelper",
                        "handleEntranceEvent owner=$owner entrance still playing, ignore re-sync"
                    )
                }
                return
            }

            Logger13.i(
                "EnigmaEntranceAnimHelper",
                "handleEntranceEvent owner=$owner isSelf=${event.isSelf} " +
                    "type=$matchType battleId=$battleId fresh=${event.fresh}"
            )

            // Local path for every non-individual match type. It captures event, owner, state and
            // dispatchEnd from the enclosing call.
            fun handleMultiEntrance() {
                // A non-fresh event dispatches the end at once, without tracking the battle window
                // or touching any view.
                if (!event.fresh) {
                    Logger13.i(
                        "EnigmaEntranceAnimHelper",
                        "handleEntranceEvent late-join, skip entrance owner=$owner"
                    )
                    dispatchEnd()
                    return
                }
                // Tracking happens before the view lookup, so it is recorded even when no view is
                // found.
                BattleWindowTracker.track(battleId)

                // 进度条下方入场：按 isSelf 水平镜像，播放 guide webp
                val entranceAnimView = findVideoLeftView(event.isSelf) as AnimatedImageView?
                val isSelf = event.isSelf
                val onBelowBarEnd = AwS531S0100000_28_I1(dispatchEnd, 1336)

                // With no view, nothing plays and no end is dispatched here. The owner stays in
                // playedOwners, so a repeat event only re-signals if the owner is in endedOwners.
                if (entranceAnimView == null) {
                    Logger13.i(
                        "EnigmaEntranceAnimHelper",
                        "playBelowBar: anchor null (isSelf=$isSelf), skip end-signal; defer to the rendering instance / bar fallback"
                    )
                    return
                }
                // Each playback gets a new EndFlag, passed to onEnd with the state, view and
                // onBelowBarEnd. The timeout wraps the same onEnd, so the playWebp callback and
                // the timeout both reach one shared flag.
                val endFlag = EndFlag()
                val onEnd = AwS136S0400000_28_I1(endFlag, state, entranceAnimView, onBelowBarEnd, 10)
                val timeout = ARunnableS124S0100000_28_I1(onEnd, 255)
                // Each fresh playback overwrites the stored timeout and view, so state refers only
                // to the latest below-bar entrance.
                state.belowBarTimeout = timeout
                state.belowBarView = entranceAnimView
                entranceAnimView.hierarchy?.setActualScaleType(ScaleTypes.ENTRANCE)
                // scaleX is 1 for self and -1 otherwise. This mirrors the view horizontally, so
                // one webp faces opposite ways for the two sides.
                ViewUtils.setScaleX(
                    entranceAnimView,
                    if (isSelf) 1f else -1f
                )
                ViewUtils.setVisibility(entranceAnimView, View.VISIBLE)
                // The completion callback is built from the view, the timeout and onEnd, so it can
                // reach both the end handler and the pending fallback runnable.
                EnigmaAnimState.playWebp(
                    entranceAnimView,
                    "ttlive_enigma_match_entrance_anim_with_guide.webp",
                    AwS250S0300000_28_I1(entranceAnimView, timeout, onEnd, 40)
                )
                // 兜底：5 秒后强制结束
                HandlerHook.viewPostDelay(entranceAnimView, timeout, 5000L)
            }

            // MATCH_TYPE_INDIVIDUAL plays in the owner's window. Any other value goes to
            // handleMultiEntrance.
            when (matchType) {
                MatchType.MATCH_TYPE_INDIVIDUAL -> {
                    if (!event.fresh) {
                        Logger13.i(
                            "EnigmaEntranceAnimHelper",
                            "handleEntranceEvent individual late-join -> skip in-window entrance, signal end owner=$owner battleId=$battleId"
                        )
                        dispatchEnd()
                        return
                    }
                    BattleWindowTracker.track(battleId)
                    Logger13.i(
                        "EnigmaEntranceAnimHelper",
                        "handleEntranceEvent individual fresh -> play in-window entrance owner=$owner battleId=$battleId"
                    )
                    // 连线窗口内入场：同一 battle 只播一次，在窗口容器里播放 mask webp
                    val windowView = findVideoRightView(event.owner) as CoHostWindowView?
                    if (windowView == null) {
                        // A missing window returns silently, with no end dispatched. The owner
                        // remains claimed in playedOwners.
                        return
                    }
                    val windowState = windowView.linkWindowHelper
                    val container = windowView.viewContainerRoot
                    // The window uid (0 when null) is checked with linkService().hasUser. The
                    // result only chooses the layout params from windowLayoutParams.
                    val room = ServiceLocator18.linkService().hasUser(
                        windowView.uid ?: 0L
                    )
                    // This path ends through dispatchWindowEnd, built from the window and
                    // battleId. dispatchEnd is never called for a fresh individual event.
                    val dispatchWindowEnd = AwS74S0100100_28_I1(windowView, battleId, 0)
                    // A second one-shot is keyed on the window's own battle id. For example,
                    // windowBattleId 7 with battleId 9 clears both flags and lets the mask replay.
                    // With battleId 0 the flags of the earlier battle stay.
                    if (battleId != 0L && battleId != windowState.windowBattleId) {
                        Logger13.i(
                            "EnigmaEntranceAnimHelper",
                            "playInWindow new battle ${windowState.windowBattleId} -> $battleId, reset window one-shot"
                        )
                        windowState.windowBattleId = battleId
                        windowState.windowStarted = false
                        windowState.windowEnded = false
                    }
                    // Started and ended means only the end is dispatched again. Started but not
                    // ended means the event is dropped.
                    if (windowState.windowStarted) {
                        if (windowState.windowEnded) {
                            Logger13.i(
                                "EnigmaEntranceAnimHelper",
                                "playInWindow already ended battle=$battleId, signal end only"
                            )
                            dispatchWindowEnd()
                        } else {
                            Logger13.i(
                                "EnigmaEntranceAnimHelper",
                                "playInWindow still playing battle=$battleId, ignore duplicate routing"
                            )
                        }
                        return
                    }
                    // The flags are set before any view work, so an event arriving during this
                    // playback takes the still-playing branch above.
                    windowState.windowStarted = true
                    windowState.windowEnded = false
                    // The animation view is created once per window and cached on windowState.
                    // Later battles reuse it.
                    var anim = windowState.windowAnimView
                    if (anim == null) {
                        anim = AnimatedImageView(container.context)
                        anim.id = View.generateViewId()
                        windowState.windowAnimView = anim
                        container.addView(anim, EnigmaAnimState.windowLayoutParams(room))
                    }
                    // Params are applied on every playback because room can differ between events.
                    // On first creation this repeats the params given to addView.
                    ViewUtils.setLayoutParams(anim, EnigmaAnimState.windowLayoutParams(room))
                    ViewUtils.setVisibility(anim, View.VISIBLE)
                    val endFlag = EndFlag()
                    // onEnd receives a new EndFlag, the window state, battleId and
                    // dispatchWindowEnd. The timeout wraps the same onEnd and is stored on
                    // windowState.
                    val onEnd = AwS20S0300100_28_I1(endFlag, windowState, battleId, dispatchWindowEnd, 1)
                    val timeout = ARunnableS124S0100000_28_I1(onEnd, 256)
                    windowState.windowTimeout = timeout
                    EnigmaAnimState.playWebp(
                        anim,
                        "ttlive_enigma_match_entrance_anim_mask.webp",
                        AwS250S0300000_28_I1(anim, timeout, onEnd, 41)
                    )
                    // 兜底：5 秒后强制结束
                    HandlerHook.viewPostDelay(anim, timeout, 5000L)
                }

                else -> {
                    handleMultiEntrance()
                }
            }
        }
    }
}

/*
 * Relays one RenderUnit's player callbacks into its CompositionSession and moves the unit between
 * the session's collections as events arrive. Every callback passes through runInterceptors, which
 * records the event and lets interceptor entries registered for this unit stop other units and,
 * when flagged, swallow the event. Events that are not swallowed go to the listener in
 * featureEnabledCache. Stop and error reach the session, and completion forwards onComplete, only
 * through stage 0 units. onLoaded also reorders the layers that share this unit's render view.
 */
package app.ui

import Y.AComparatorS39S0000000_39_I1

import android.os.Message

import java.util.ArrayList

class CompositionCallListener(val session: CompositionSession, val unit: RenderUnit) : CompositionListener {
    override fun onStop(context: PlayerContext3) {
        // Only a unit the session still tracks reacts, so a repeated onStop is ignored. A running
        // unit is recorded as stopped and a not-yet-started one as cancelled.
        if (session.activeUnits.containsKey(unit) || session.pendingUnits.contains(unit)) {
            CompositionLogger.info (
                "CompositionCall_ttlive_gift_render",
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain().append("unit call onStop, engine:").append(context)
                )
            )
            if (session.activeUnits.remove(unit) != null) {
                session.stoppedUnits.add(unit)
            }
            if (session.pendingUnits.remove(unit)) {
                session.cancelledUnits.add(unit)
            }
            // Interceptors run after the collections change, so they already see this unit as
            // stopped; a true result skips notifyStopped.
            if (this.runInterceptors(context, "onStop", null)) {
                return
            }
            if (unit.stage == 0) {
                session.notifyStopped(context)
            }
        }
    }

    override fun onPrepared(context: PlayerContext3) {
        if (this.runInterceptors(context, "onPrepared", null)) return
        session.featureEnabledCache.listener.onPrepared(context)
    }

    override fun onPlayInfo(context: PlayerContext3, message: Message) {
        if (this.runInterceptors(context, "onPlayInfo", message)) return
        session.featureEnabledCache.listener.onPlayInfo(context, message)
    }

    override fun onPrepare(context: PlayerContext3) {
        if (this.runInterceptors(context, "onPrepare", null)) return
        session.featureEnabledCache.listener.onPrepare(context)
    }

    override fun onError(context: PlayerContext3, error: EngineError) {
        // Removing first makes error handling run at most once per unit. A unit that was never
        // active, or has already finished, finds no entry, so nothing is logged, recorded or
        // intercepted.
        val entry = session.activeUnits.remove(unit)

        if (entry != null) {
            CompositionLogger.error(
                "CompositionCall_ttlive_gift_render",
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain().append("unit call onError, engine:").append(context)
                        .append(", errorCode:").append(error.code)
                        .append(", errorMsg:").append(error.message)
                ),
                error.cause
            )
            session.errorUnits.add(unit)
            if (this.runInterceptors(context, "onError", error)) {
                return
            }
            if (unit.stage == 0) {
                session.notifyError(context, error)
            }
        }
    }

    override fun onLoad(context: PlayerContext3) {
        if (this.runInterceptors(context, "onLoad", null)) return
        session.featureEnabledCache.listener.onLoad(context)
    }

    override fun onLoaded(context: PlayerContext3) {
        val viewRef = unit.renderViewHolder.renderView
        // Reordering needs a live view and a code path other than -1. Entries whose player has
        // code path -1 are likewise left out below.
        if (viewRef != null && viewRef.getView() != null && CodePathUtils.getCodePath(context) != -1) {
            val list = ArrayList<MutableMap.MutableEntry<RenderUnit, StickerPlayer>>()
            for (entry in session.activeUnits.entries) {
                if (CodePathUtils.getCodePath(entry.value.getContext()) == -1) continue
                val otherView = entry.key.renderViewHolder.renderView
                // Collects active units drawn into the same view with a non-negative index; this
                // unit is among them when it is still in activeUnits.
                if (otherView?.getView() == viewRef.getView() && entry.key.renderViewHolder.getIndex >= 0) {
                    list.add(entry)
                }
            }

            // One code path per matched unit, in sorted order, so updateOrder gets a list the same
            // length as the matches.
            val sorted = list.sortedWith(AComparatorS39S0000000_39_I1(18))
            val orderList = ArrayList<Int>(sorted.size)
            val iterator = sorted.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                orderList.add(CodePathUtils.getCodePath(next.value.getContext()))
            }
            viewRef.updateOrder(orderList)
        }
        // The reorder happens before interceptors, so it still runs when an interceptor swallows
        // onLoaded.
        if (this.runInterceptors(context, "onLoaded", null)) return
        session.featureEnabledCache.listener.onLoaded(context)
    }

    override fun onSecondFrame(context: PlayerContext3, success: Boolean) {
        if (this.runInterceptors(context, "onSecondFrame", success)) return
        session.featureEnabledCache.listener.onSecondFrame(context, success)
    }

    override fun onFirstFrame(context: PlayerContext3) {
        CompositionLogger.debug (
            "CompositionCall_ttlive_gift_render",
            StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.obtain().append("unit call onFirstFrame, engine:").append(context)
            )
        )
        // Recorded before interceptors and regardless of stage or activeUnits membership, so even
        // a swallowed first frame counts.
        session.firstFrameUnits.add(unit)

        if (this.runInterceptors(context, "onFirstFrame", null)) {
            return
        }

        session.featureEnabledCache.listener.onFirstFrame(context)

        // Only the first forwarded first frame while firstFrameHandled is false arms the delayed
        // message, and only when timeoutMs is positive; for example, timeoutMs 3000 posts message
        // 1001 three seconds later.
        if (!session.firstFrameHandled) {
            session.firstFrameHandled = true
            val timeoutMs = session.featureEnabledCache.timeoutMs
            if (timeoutMs > 0L) {
                session.handler.sendEmptyMessageDelayed(1001, timeoutMs)
            }
        }
    }

    override fun onComplete(context: PlayerContext3, completeInfo: CompleteInfo) {
        // Only a unit still in activeUnits completes, so a repeated onComplete does nothing.
        if (session.activeUnits.remove(unit) != null) {
            CompositionLogger.debug(
                "CompositionCall_ttlive_gift_render",
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain().append("unit call onComplete, engine:").append(context)
                )
            )
            session.completedUnits.add(unit)
            if (this.runInterceptors(context, "onComplete", completeInfo)) {
                return
            }
            // Checked after this unit's removal, and units of other stages do not hold the
            // composition open. With two stage 0 units, the first completion only records itself,
            // and the second calls finishComposition and forwards onComplete.
            val values = session.activeUnits.keys
            val isActive = values.any {
                it.stage == 0
            }
            // 仍有 stage 为 0 的单元在播放时不结束合成
            if (!isActive) {
                CompositionLogger.debug(
                    "CompositionCall_ttlive_gift_render",
                    "handleCompositionOnSuccess, last engine:${context.getTypeString()}"
                )
                session.finishComposition()
                session.featureEnabledCache.listener.onComplete(context, completeInfo)
            }
        }
    }

    /**
     * Returns true only when a matching handler both intercepts and has its consume flag set.
     * Every call, swallowed or not, is first appended to interceptRecords with the unit's tag.
     * Entries whose units include this unit are checked in list order for a handler keyed by the
     * event name.
     */
    fun runInterceptors(context: PlayerContext3, event: String, data: Any?): Boolean {
        session.interceptRecords.add(InterceptRecord(context, event, unit.tag))

        val interceptors = session.featureEnabledCache.interceptors
        val matched = ArrayList<InterceptorEntry>()
        for (entry in interceptors) {
            if (entry.units.contains(unit)) {
                matched.add(entry)
            }
        }

        for (entry in matched) {
            val handler = entry.handlers[event] ?: continue
            // An intercepting handler performs its stop actions even when its flag is false, and
            // later entries are then still tried.
            if (!handler.first.intercept(session, unit, data)) continue

            // Targets not yet started move from pending to stopped directly; active ones only have
            // stop() called on their player and stay in activeUnits here.
            for (targetUnit in entry.stopIds) {
                if (session.pendingUnits.remove(targetUnit)) {
                    session.stoppedUnits.add(targetUnit)
                } else if (session.activeUnits.containsKey(targetUnit)) {
                    session.activeUnits[targetUnit]?.stop()
                }
            }

            for (stopUnit in entry.unitsToStop) {
                session.stopUnit(stopUnit)
            }

            if (handler.second) {
                return true
            }
        }
        return false
    }
}

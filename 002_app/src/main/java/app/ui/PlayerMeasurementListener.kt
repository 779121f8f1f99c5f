/*
 * Answers player queries and forwards player and item events to measurement listeners. Position,
 * playing state and name are read from playerHolder's current player on every call. When there is
 * no player these return -10003, false and "undefined". Item and aweme events go through
 * awemeMapper before dispatch, and a null mapping drops the event. The tag and event type are
 * fixed in init from the search measurement.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 播放器测量监听器：提供播放进度与播放状态，并把事件分发给所有已注册的测量回调。
 *
 * 不在 [MeasurementBase.handler] 所在线程的调用会先 post 到该 handler 再分发。
 *
 * @see MeasurementBase
 */
class PlayerMeasurementListener(
    searchMeasurement: SearchOutflowMeasurement,
    awemeMapper: AwemeMapperImpl,
) : MeasurementBase<Aweme>(null), MeasurementListener {

    /**
     * The search measurement passed in, so each player read asks its search module afresh.
     */
    val playerHolder: PlayerHolder = searchMeasurement

    val awemeMapper: AwemeMapper<Aweme> = awemeMapper

    override val measurementTag: String

    override val eventType: String

    /**
     * Makes the holder's measurement point back at this listener.
     */
    fun resetPlayer() {
        playerHolder.measurement = this
    }

    override fun getPosition(): Long {
        val p = playerHolder.player
        if (p != null) {
            return p.currentPosition
        }
        // getTimeOf returns this same sentinel when the holder has no player.
        return -10003L
    }

    override fun isPlaying(): Boolean {
        val p = playerHolder.player
        if (p != null) {
            return p.isPlaying
        }
        return false
    }

    override fun getPlayerName(): String = playerHolder.player?.currentName() ?: "undefined"

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * 根据 AID 查询播放进度；播放器给不出时，若当前播放项就是该 AID 则用当前进度。
     *
     * @param aid 要查询的视频 AID
     */
    override fun getTimeOf(aid: String): Long {
        val p = playerHolder.player
        if (p != null) {
            var index = p.positionOf(aid)
            MeasurementLogger.log(this, null) { "positionOf($aid) = $index" }
            // Only a strictly positive index is taken as is. For example, if positionOf gives 0,
            // the current name equals aid and the position is 5000, the result is 5000. If the
            // name differs, the result is 0.
            if (index > 0L) {
                return index
            }
            // Each of these calls reads playerHolder.player again instead of reusing p.
            val pair = getPlayerName() to getPosition()
            val (pn, pos) = pair
            MeasurementLogger.log(this, null) { "current: $pn, $pos" }
            if (pn == aid) {
                return pos
            }
            return index
        }
        return -10003L
    }

    /**
     * 分发 AID 事件到所有已注册的监听器。
     *
     * @param aid 广播的 AID
     */
    fun dispatchAid(aid: String?) {
        aid ?: return
        MeasurementEnv.get().isDebug()
        // Off the handler thread, the posted call enters this method again on the handler's looper
        // and takes the else branch. A null aid returns before anything is posted.
        if (Looper.myLooper() != handler.looper) {
            MainThreadPoster.post(handler, Runnable { dispatchAid(aid) })
        } else {
            for (listener in listeners.values) {
                listener.onAid(eventType, aid)
            }
        }
    }

    override fun onPlayerEvent(aid: String?) {
        aid ?: return
        if (Looper.myLooper() != handler.looper) {
            MainThreadPoster.post(handler, Runnable { onPlayerEvent(aid) })
        } else {
            for (listener in listeners.values) {
                listener.onPlayer(eventType, aid)
            }
        }
    }

    override fun onItemEvent(
        aweme: Aweme?,
        params: Map<String, Any?>?,
    ) {
        // Mapping happens on the calling thread. The posted runnable captures the mapped model and
        // params and loops itself instead of calling back in.
        val model = awemeMapper.toModel(aweme) ?: return
        MeasurementEnv.get().isDebug()
        if (Looper.myLooper() != handler.looper) {
            MainThreadPoster.post(handler, Runnable {
                for (listener in listeners.values) {
                    listener.onItem(model, eventType, params)
                }
            })
        } else {
            for (listener in listeners.values) {
                listener.onItem(model, eventType, params)
            }
        }
    }

    override fun onAwemeChanged(
        model: Aweme?,
        params: Map<String, Any?>?,
    ) {
        // The aid is dispatched before mapping, so listeners get onAid even when toModel returns
        // null. A null model or aid dispatches nothing.
        if (Looper.myLooper() != handler.looper) {
            MainThreadPoster.post(handler, Runnable { dispatchAid(model?.aid) })
        } else {
            dispatchAid(model?.aid)
        }
        val awemeModel = awemeMapper.toModel(model) ?: return
        MeasurementEnv.get().isDebug()
        if (Looper.myLooper() != handler.looper) {
            MainThreadPoster.post(handler, Runnable {
                for (listener in listeners.values) {
                    listener.onAwemeItem(awemeModel, eventType, params)
                }
            })
        } else {
            for (listener in listeners.values) {
                listener.onAwemeItem(awemeModel, eventType, params)
            }
        }
    }

    override fun onRelease() {
    }

    /**
     * The tag joins the outflow key and this class's simple name, as in
     * "key/PlayerMeasurementListener". Building it forces the search measurement's lazy key during
     * construction.
     */
    init {
        measurementTag = BuildTags.buildTag(
            searchMeasurement,
            "${searchMeasurement.getOutflowKey()}/${PlayerMeasurementListener::class.java.simpleName}"
        )
        eventType = searchMeasurement.eventName
        searchMeasurement.getOutflowKey()
    }
}

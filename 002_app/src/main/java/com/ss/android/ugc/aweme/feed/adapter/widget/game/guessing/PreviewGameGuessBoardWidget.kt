/*
 * Keeps the current guess widgets of a previewed live room and hands merged updates to a
 * GuessBoardManager. onBindData registers a message listener, seeds currentWidgets from the room,
 * replaces the manager and pushes an initial update. onUnbindData removes the listener and
 * releases the manager; onUnload releases it as well. updateGuessWidgets merges an incoming list
 * into the stored one by round id and version, stores the result and passes it on.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.game.guessing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AwemeContext
import app.ui.BillboardHelper
import app.ui.GuessBoardManager
import app.ui.GuessWidgetsListener
import app.ui.ListUtils3
import app.ui.MainThreadExecutor
import app.ui.MessageType
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.model.live.GuessWidget
import com.ss.android.ugc.aweme.feed.model.live.GuessWidgets

class PreviewGameGuessBoardWidget :
    LiveWatchPreviewWidget() {
    /**
     * Created anew on every bind after the previous one is released.
     */
    var guessBoardManager: GuessBoardManager? = null
    /**
     * Last merged state, which is re-sent whenever the preview is selected.
     */
    var currentWidgets: GuessWidgets? = null
    override fun onInit(dataList: Array<out Any>?) {
        val map = BillboardHelper.EXTRAS
    }

    override fun onLoad(dataList: Array<out Any>?) {
        super.onLoad(dataList)
        val map = BillboardHelper.EXTRAS
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onPreviewSelected(position: Int) {
        super.onPreviewSelected(position)
        val map = BillboardHelper.EXTRAS
        // Re-sends the stored widgets 100 ms later on the main thread, with no actual widgets, so
        // the board is refreshed after selection.
        MainThreadExecutor.postDelayed(100L) {
            updateGuessWidgets(null, currentWidgets)
        }
    }

    override fun onUnbindData() {
        val map = BillboardHelper.EXTRAS
        getRoomData()?.messageManager?.removeMessageListener(messageListener)
        guessBoardManager?.release()
    }

    override fun onUnload() {
        val map = BillboardHelper.EXTRAS
        guessBoardManager?.release()
    }

    override fun onBindData() {
        val roomId = getRoomData()?.room?.id
        val map = BillboardHelper.EXTRAS
        getRoomData()?.also(AwemeContext::ensureRoomInfo)
        getRoomData()?.messageManager?.addMessageListener(
            MessageType.GAME_GUESS_WIDGETS_MESSAGE.intType, messageListener
        )
        // The initial update passes the room's widgets as both the stored and the incoming list.
        // Each entry is then matched against itself, so the list keeps its members.
        currentWidgets = getRoomData()?.room?.guessWidgets
        // The old manager is released before it is replaced, so only one instance stays active.
        guessBoardManager?.release()
        val liveRoomMode = getRoomData()?.room?.liveRoomMode
        guessBoardManager = GuessBoardManager(roomId)
        updateGuessWidgets(null, currentWidgets)
    }

    override fun onResumePreview() {
        val map = BillboardHelper.EXTRAS
    }

    val messageListener =
        GuessWidgetsListener(this)

    /**
     * Synchronized on the widget, so merges from the listener and from the delayed post do not
     * interleave on currentWidgets.
     */
    @Synchronized
    fun updateGuessWidgets(
        actualWidgets: GuessWidgets?,
        realUpdateWidgets: GuessWidgets?
    ) {
        val map = BillboardHelper.EXTRAS
        // A null incoming list leaves the stored state and the manager untouched.
        if (realUpdateWidgets == null) {
            return
        }
        val oldWidgets = currentWidgets
        val mergeWidgets = GuessWidgets()
        // merge userRank info
        oldWidgets?.userRank?.also {
            mergeWidgets.userRank = it
        }
        currentWidgets = mergeWidgets

        val oldProps =
            oldWidgets?.guessWidgets?.let { ArrayList(it) } ?: ArrayList()
        var hasUpdateActive = false
        var hasUpdateClosingOrClosed = false
        // Each incoming widget consumes the first old widget with the same round id; two null ids
        // also match. Example: incoming versionId 5 against old 7 keeps the old entry, while 7
        // against 5 keeps the incoming one.
        ListUtils3.toSafeList(realUpdateWidgets.guessWidgets).forEach { newProp ->
            var fixedProp = newProp
            // only the first old entry of the same round is replaced
            val iterator = oldProps.iterator()
            while (iterator.hasNext()) {
                val oldProp = iterator.next()
                if (oldProp?.guessRound?.roundIdStr != newProp.guessRound?.roundIdStr) {
                    continue
                }
                iterator.remove()
                // keep whichever version is newer
                if (oldProp != null && fixedProp.versionId < oldProp.versionId) {
                    fixedProp = oldProp
                }
                break
            }
            mergeWidgets.guessWidgets.add(fixedProp)
            if (hasUpdateActive || fixedProp.isGuessStatusAtMost(0)) {
                hasUpdateActive = true
                hasUpdateClosingOrClosed = true
            } else if (hasUpdateClosingOrClosed || fixedProp.isGuessStatusAtMost(1)) {
                hasUpdateClosingOrClosed = true
            }
        }

        var hasOldClosingOrClosed = false
        // Old widgets that matched nothing follow the incoming ones, but only if their round id is
        // set.
        oldProps.forEach { prop ->
            // only keep old widgets whose round is set
            if (prop.guessRound?.roundIdStr != null) {
                mergeWidgets.guessWidgets.add(prop)
            }
            if (hasOldClosingOrClosed || prop.isGuessStatusAtMost(1)) {
                hasOldClosingOrClosed = true
            }
        }

        if (realUpdateWidgets.userRank.isNotEmpty()) {
            mergeWidgets.userRank = realUpdateWidgets.userRank
        }
        currentWidgets = mergeWidgets
        val map1 = BillboardHelper.EXTRAS
        // The manager gets the merged list together with the caller's actual widgets, which may be
        // null.
        guessBoardManager?.update(mergeWidgets, actualWidgets)
    }

    companion object {
        const val LAYOUT_ID_UNUSED: Int = 0

        // a negative status never counts; a missing round counts as status 0
        @JvmStatic
        fun GuessWidget?.isGuessStatusAtMost(status: Int): Boolean {
            val guessStatus = this?.guessRound?.guessStatus ?: 0
            if (guessStatus < 0) {
                return false
            }
            return guessStatus <= status
        }
    }
}

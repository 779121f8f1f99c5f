/*
 * Holds like (digg) state for the title panel's bottom bar. bindAweme snapshots the aweme's like
 * count and the user's like status, then publishes an initial state whose count comes from
 * calculateDiggCount. doDigg sends a logged-in request through actionDispatcher to the registered
 * DiggDataSource; when the user is logged out, it updates DiggCounter and the aweme locally and
 * posts a VideoEvent. Results come back through the DiggCallback methods, which post EventBus4
 * events or show an error dialog.
 */
package com.ss.android.ugc.aweme.commentv2.title.vm

import android.os.Bundle
import android.util.Log
import app.ui.AdLogger2
import app.ui.AppContextHolder3
import app.ui.ActionDispatcher
import app.ui.CollectionInfo
import app.ui.CoroutineLauncher
import app.ui.DiggCallback
import app.ui.DiggCounter
import app.ui.DiggDataSource
import app.ui.DiggErrorBlock
import app.ui.DiggEvent2
import app.ui.DiggEventInfo
import app.ui.ErrorDialogHelper
import app.ui.ErrorReporter
import app.ui.EventBus4
import app.ui.InitialDiggState
import app.ui.LazyValue3
import app.ui.ServiceLocator3
import app.ui.StateFactory2
import app.ui.StringBuilderUtils
import app.ui.StringHashUtils
import app.ui.UserService2
import app.ui.ValuePair
import app.ui.VideoEvent
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isDelete
import online.lihon.tiktok.R

class TitlePanelBottomBarDiggViewModel : AssemViewModel(), DiggCallback {
    // == State definitions =====================
    val actionDispatcher = ActionDispatcher()
    /**
     * Registers the data source and sets the owner before any dispatch can happen; onDiggError
     * later casts actionDispatcher.dataSource back to DiggDataSource.
     */
    init {
        actionDispatcher.register(DiggDataSource())
        actionDispatcher.owner = this
    }
    val diggStateLiveData = LazyValue3(true, StateFactory2(this, CollectionInfo::class.java, null))
    // == State definitions =====================

    // == Events definition =====================
    val diggEventLiveData = LazyValue3(true, StateFactory2(this, DiggEventInfo::class.java, null))

    // == Events definition =====================

    var aweme : Aweme? = null
    var isDigged = false
    /**
     * originalDiggCount is the count at bind time, diggCount is the working copy that
     * calculateDiggCount may raise, and userDiggStatus is 1 when the user had already liked the
     * aweme at bind time.
     */
    var originalDiggCount = 0L
    var diggCount = 0L
    var userDiggStatus = 0



    /**
     * Falls back to a fresh CollectionInfo when no state has been produced yet.
     */
    fun getDiggState(): CollectionInfo {
        val value = diggStateLiveData.value as CollectionInfo?
        return value ?: CollectionInfo()
    }

    fun bindAweme(aweme : Aweme?) {
        this.aweme = aweme
        this.originalDiggCount = aweme?.statistics?.diggCount ?: 0L
        this.diggCount = originalDiggCount
        this.userDiggStatus = aweme?.userDigg ?: 0
        // Example: a count of 10 with userDigg 1 gives isDigged true and userDiggStatus 1, so the
        // displayed count stays 10 and the user's own like is not counted twice.
        val isDigged = aweme?.userDigg == 1
        val diggCount = calculateDiggCount(aweme, isDigged)
        setState { InitialDiggState(diggCount, isDigged) }
    }

    fun doDigg(diggType: Int,
               aweme: Aweme,
               position: String) {
        // The account service is cast to UserService2, so any other implementation throws here.
        if ((ServiceLocator3.getAccountService() as UserService2).isLogin) {
            var msg = HashMap<String, Any>()
            msg.put("aweme_id", position)
            msg.put("type",diggType.toString())
            msg.put("channel_id", StringHashUtils.hash("eventType").toString())
            AdLogger2.logEvent("eventType", null, msg)
            actionDispatcher.dispatch(msg)
        }else{
            //未登录的情况下，本地计算diggCount, userDiggStatus
            when (diggType) {
                // Type 0 removes the like and type 1 adds it; any other value changes nothing. The
                // shared counter is floored at zero (0 becomes -1, then is clamped to 0). Both
                // branches write originalDiggCount back into the aweme statistics.
                0 -> {
                    val diggCount = DiggCounter.count - 1
                    DiggCounter.count = if (diggCount < 0) 0 else diggCount
                    aweme.userDigg = 0
                    aweme.statistics?.apply { this.diggCount = originalDiggCount }
                    EventBus4.post(VideoEvent(13, 1))
                }
                1 -> {
                    val diggCount = DiggCounter.count + 1
                    DiggCounter.count = diggCount
                    aweme.userDigg = 1
                    aweme.statistics?.apply { this.diggCount = originalDiggCount }
                    EventBus4.post(VideoEvent(13, 0))
                }
            }
        }
    }

    override fun onUserDiggChanged(data: ValuePair<String, Int>?) {
        // The "user_digged" extra falls back to -1 when data or its second value is null;
        // DiggEvent2 is posted only when both the status and the aweme id are present.
        EventBus4.post(VideoEvent(13, data?.first).apply { this.extras = Bundle().apply { putInt("user_digged", data?.second ?: -1) } })
        if (data?.second != null) {
            val awemeId = data.first
            if (awemeId != null) {
                EventBus4.post(DiggEvent2(awemeId))
            }
        }
    }

    override fun onDiggError(error: Exception) {
        // Launches DiggErrorBlock in the view model scope first, then shows a dialog whose message
        // depends on whether the data source's diggMode is 1.
        CoroutineLauncher.launch(assemVMScope, null, null, DiggErrorBlock(this, null), 3)
        val context = AppContextHolder3.context
        val dataSource = actionDispatcher.dataSource
        val messageRes = if (dataSource != null && (dataSource as DiggDataSource).diggMode == 1) {
            R.string.bms
        } else {
            R.string.duh
        }
        ErrorDialogHelper.showError(context, error, messageRes)
    }

    override fun defaultState(): ViewState {
        return InitialDiggState(0)
    }

    /**
     * Also stores newDiggStatus in isDigged and may raise diggCount. Liking when already liked
     * keeps the count but lifts it to 1 if it was below 1 and the aweme is not deleted (0 becomes
     * 1); otherwise liking adds one (10 becomes 11). Unliking subtracts one only if previously
     * liked and not deleted (10 becomes 9).
     */
    fun calculateDiggCount(aweme: Aweme?, newDiggStatus: Boolean): Long {
        if (aweme != null) {
            isDigged = newDiggStatus
            if (isDigged) {//点赞
                return if (userDiggStatus == 1) {
                    if (diggCount < 1 && !aweme.isDelete()) {
                        diggCount = 1
                    }
                    diggCount
                } else {
                    diggCount + 1
                }
            } else {//取消点赞
                return if (userDiggStatus != 1 || aweme.isDelete()) {
                    diggCount
                } else {
                    diggCount - 1
                }
            }
        } else {
            // A null aweme is reported together with the current stack trace, and the method then
            // returns 0.
            ErrorReporter.report(
                6,
                "TitlePanelBottomBarDiggViewModel",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("updateDiggView when aweme is null:")
                        .append(Log.getStackTraceString(Throwable()))
                )
            )
            return 0
        }
    }

}

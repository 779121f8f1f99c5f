/*
 * Tracks the progress of smart-reply bot creation as a ProgressState. defaultState picks the first
 * stage from the current bot's status. onPrepared registers this view model as a bot listener,
 * records the current account and resource readiness, and reports a page load only at stage 1.
 * createBot switches to stage 2 and starts the repository call on IO. From then on,
 * onConversationListChanged turns bot events into progress, completion or failure, and onCleared
 * removes the listener that onPrepared added.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.creation

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.ui.AnalyticsHelper
import app.ui.AnalyticsParams
import app.ui.BotListener
import app.ui.BotScene
import app.ui.BotServiceHolder
import app.ui.BotStatus
import app.ui.BusinessState3
import app.ui.ConversationEvent
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.EventBus9
import app.ui.HierarchyDataProvider
import app.ui.IMAIBotCreationHierarchyData
import app.ui.IMAIBotCreationRepository
import app.ui.LazyValue3
import app.ui.ProgressState
import app.ui.SmartReplyGate
import com.bytedance.assem.arch.viewModel.AssemViewModel
import java.lang.ref.WeakReference

class IMAIBotCreationVM : AssemViewModel<ProgressState>(),
    BotListener {

    companion object {

        /**
         * Picks the smart-reply bot out of conversation event items and is copied into
         * AnalyticsHelper.scene when creation starts.
         */
        @JvmField
        val sceneId: Int = BotScene.BOT_SCENE_SMART_REPLY.value
    }

    /**
     * The hierarchy data is resolved lazily through HierarchyDataProvider; creationParams reads it
     * and may be null.
     */
    @JvmField
    val creationParamsHolder = LazyValue3<IMAIBotCreationHierarchyData>(
        true,
        HierarchyDataProvider(this, IMAIBotCreationHierarchyData::class.java, null)
    )

    val creationParams: IMAIBotCreationHierarchyData?
        get() = creationParamsHolder.value

    // stage: 1 not created yet, 2 creating, 3 failed
    override fun defaultState(): ProgressState {
        // A missing bot, or one that is not a BusinessState3, counts like an unknown or deleted
        // bot and gives stage 1. FAILED gives stage 3, and any other status, for example CREATING
        // at 40 percent, gives stage 2 with progress 40f and its progress text.
        val state = EventBus9.currentBot() as? BusinessState3
        return if (state == null ||
            state.status in arrayOf(
                BotStatus.BOT_STATUS_UNKNOWN.value,
                BotStatus.BOT_STATUS_DELETED.value
                )
            ) {
            ProgressState(stage = 1)
        } else if (state.status == BotStatus.BOT_STATUS_FAILED.value) {
            ProgressState(stage = 3)
        } else {
            ProgressState(
                stage = 2,
                progressText = state.business.progressText,
                progress = state.business.progressPercentage.toFloat()
                )
        }
    }

    override fun onConversationRemoved(ubState: ConversationEvent) {
    }

    override fun onConversationListChanged(ubState: ConversationEvent) {
        // Only the first item whose scene matches sceneId is used; if none matches or it is not a
        // BusinessState3, the state stays unchanged.
        val bot = ubState.items().find {
            it.scene.value == sceneId
        } as? BusinessState3

        bot?.run {
            // CREATING updates only the progress; WORKING sets progress to 100f and copies the
            // text; FAILED switches to stage 3; any other status changes nothing.
            if (status == BotStatus.BOT_STATUS_CREATING.value) {
                setState {
                    copy(progress = business.progressPercentage.toFloat())
                }
            } else if (status == BotStatus.BOT_STATUS_WORKING.value) {
                setState {
                    copy(progressText = business.progressText, progress = 100f)
                }
            } else if (status == BotStatus.BOT_STATUS_FAILED.value) {
                setState {
                    copy(stage = 3)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with addBotListener in onPrepared, so bot events stop reaching this view model
        // once it is cleared.
        BotServiceHolder.get().removeBotListener(this)
    }

    override fun onPrepared() {

        BotServiceHolder.get().addBotListener(this)

        val currentAccount = AnalyticsParams.get().currentUser
        setState {
            copy(currentAccount = currentAccount)
        }

        // Readiness starts as false and is set again by onResourceChecked, either at once from the
        // cache or when the resource check finishes.
        setState {
            copy(isResourceReady = false)
        }

        val onResourceChecked: (Boolean) -> Unit = { ready ->
            setState {
                copy(isResourceReady = ready)
            }
        }

        val isSmartReplyReady = SmartReplyGate.isReady()

        // 直接回调认知缓存
        if (SmartReplyGate.cached != null &&
            SmartReplyGate.cachedFlag == isSmartReplyReady
        ) {
            onResourceChecked.invoke(SmartReplyGate.cached!!)
        } else {
            // On a cache miss or a flag mismatch, the resource check runs in SmartReplyGate's
            // scope and reports back through the same callback.
            CoroutineLauncher.launch(SmartReplyGate.scope) {
                SmartReplyGate.checkSmartReplyGeckoResource(onResourceChecked)
            }
        }

        // The page-enter time and the page-load report happen only when defaultState found no bot,
        // or an unknown or deleted one.
        if ((getState_2() as ProgressState).stage == 1) {

            AnalyticsHelper.pageEnterTime = SystemClock.elapsedRealtime()

            val enterMethod = creationParams?.etParam?.enterMethod ?: ""
            val enterFrom = creationParams?.etParam?.enterFrom ?: ""

            CoroutineLauncher.launch(AnalyticsHelper.scope) {
                AnalyticsHelper.reportPageLoad(
                    from = enterFrom,
                    method = enterMethod
                    )
            }
        }
    }

    /**
     * Any earlier timeout job is cancelled before a new one is launched, so repeated calls leave
     * only the newest timeout running.
     */
    fun createBot(context: Context) {
        AnalyticsHelper.clickTime = SystemClock.elapsedRealtime()
        AnalyticsHelper.scene = sceneId
        BotServiceHolder.get().addBotListener(AnalyticsHelper)
        AnalyticsHelper.timeoutJob?.cancel(null)
        AnalyticsHelper.timeoutJob = CoroutineLauncher.launch(AnalyticsHelper.scope) {
            AnalyticsHelper.awaitCreationTimeout()
        }

        setState {
            copy(stage = 2)
        }
        // The background creation call gets only a weak reference, so it does not keep the context
        // reachable.
        val contextRef = WeakReference(context)
        CoroutineLauncher.launch(viewModelScope, Dispatchers2.IO) {
            IMAIBotCreationRepository.createBot(this@IMAIBotCreationVM, contextRef)
        }
    }
}

/*
 * Reports typing-indicator analytics by reading the shared TypingStatusStore and launching report
 * work on a lazily created IO scope. getTypingVisibleStatus checks whether the queried
 * conversation or some other conversation has an active typing counter.
 * reportOnTypingIndicatorShown hands the shown event to a coroutine. The nested Service forwards
 * both interface calls to the singleton object, so every caller shares the same scope and store.
 */
package com.ss.android.ugc.aweme.im.typingindicator.analysis

import app.ui.CoroutineLauncher
import app.ui.CoroutineScope
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.EventSender3
import app.ui.LazyFactory
import app.ui.ReportShownAction
import app.ui.TypingStatusHolder
import app.ui.TypingStatusStore
import com.ss.android.ugc.aweme.im.chatroom.api.typingindicator.ITypingStatusAnalytics

/**
 * 正在输入指示器埋点
 */
object TypingStatusAnalytics : ITypingStatusAnalytics {

  /**
   * The scope is created on first use, so no IO scope exists until the first report is made.
   */
  private val scope: CoroutineScope by LazyFactory.create {
    CoroutineScopeFactory.create(Dispatchers2.IO)
  }

  override fun getTypingVisibleStatus(conversationId: String): Int {
    var isSelfTyping = false
    var isOtherTyping = false
    // Only holders whose counter is above zero count. The loop keeps scanning after a match, so
    // both flags can end up set.
    TypingStatusStore.statuses.forEach { (id, statusHolder) ->
      if ((statusHolder as TypingStatusHolder)
          .counter
          .value > 0
      ) {
        if (id == conversationId) {
          isSelfTyping = true
        } else {
          isOtherTyping = true
        }
      }
    }
    // 自己正在输入时，优先展示为自己正在输入
    return when {
      isSelfTyping -> 1
      isOtherTyping -> 2
      else -> 0
    }
  }

  override fun reportOnTypingIndicatorShown(
    time: Int,
    imConversationId: String,
    conversationId: String,
    imConversationType: Int,
    sender: EventSender3
  ) {
    // The report is wrapped in ReportShownAction and launched on the shared scope instead of
    // running inline in this method.
    CoroutineLauncher.launch(
      scope,
      null,
      null,
      ReportShownAction(sender, time, imConversationId, imConversationType, conversationId, null),
      3
    )
  }

  class Service : ITypingStatusAnalytics {
    val analytics = TypingStatusAnalytics
    override fun getTypingVisibleStatus(conversationId: String): Int {
      return analytics.getTypingVisibleStatus(conversationId)
    }

    override fun reportOnTypingIndicatorShown(
      time: Int,
      imConversationId: String,
      conversationId: String,
      imConversationType: Int,
      sender: EventSender3
    ) {
      analytics.reportOnTypingIndicatorShown(
        time,
        imConversationId,
        conversationId,
        imConversationType,
        sender
      )
    }
  }
}

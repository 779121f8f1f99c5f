/*
 * Starts sending the local typing status for a conversation and keeps a per-conversation map of
 * last-sent times. startSending first checks the send config and, unless sending is disabled,
 * launches SendTypingAction on a dedicated IO scope. resetLastSentTime writes 0 for the given
 * conversation. The nested Service delegates to the singleton, so every caller shares one map and
 * one scope.
 */
package com.ss.android.ugc.aweme.im.typingindicator.timer

import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.LazyFactory
import app.ui.SendConfig
import app.ui.SendTypingAction
import com.ss.android.ugc.aweme.im.chatroom.api.typingindicator.ITypingStatusSenderTimer

/**
 * 本地发送端定时器
 */
object TypingStatusSenderTimer : ITypingStatusSenderTimer {

  /**
   * The interval and timeout settings are read lazily on first access and then kept for the
   * object's lifetime.
   */
  val intervalSetting by LazyFactory.create {
    TypingIndicatorSendingIntervalMsSetting.get()
  }
  val timeoutSetting by LazyFactory.create {
    TypingIndicatorSendingTimeoutMsSetting.get()
  }

  /**
   * 发送端要用单独的scope
   */
  val senderScope: CoroutineScope2 = CoroutineScopeFactory.create(Dispatchers2.IO)

  val lastSentTimes = mutableMapOf<String, Long>()

  override fun startSending(imConversationId: String) {
    // When sending is disabled, nothing is launched and the call returns at once.
    if (SendConfig.get().isDisabled) {
      return
    }
    CoroutineLauncher.launch(senderScope, null, null, SendTypingAction(imConversationId, null), 3)
  }

  override fun resetLastSentTime(imConversationId: String) {
    // The key is kept with a zero time rather than being removed from the map.
    lastSentTimes[imConversationId] = 0L
  }

  class Service : ITypingStatusSenderTimer {
    val timer = TypingStatusSenderTimer

    override fun startSending(imConversationId: String) {
      timer.startSending(imConversationId)
    }

    override fun resetLastSentTime(imConversationId: String) {
      timer.resetLastSentTime(imConversationId)
    }
  }
}

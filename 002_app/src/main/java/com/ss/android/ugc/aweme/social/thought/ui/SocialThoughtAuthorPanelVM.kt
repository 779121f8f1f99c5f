/*
 * Holds state for the author panel: entry fields set by callers, the current user's thought as a
 * StateFlow from the data center, and one action event stream exposed under two names.
 */
package com.ss.android.ugc.aweme.social.thought.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.ServiceLocator3
import app.ui.TickerDefaults
import app.ui.UserService2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import kotlin.jvm.Volatile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SocialThoughtAuthorPanelVM : ViewModel() {

  /**
   * Volatile, so a write from one thread is seen by reads on other threads.
   */
  @Volatile
  var ready: Boolean = false

  var enterFrom: String = ""

  var enterMethod: String = ""

  // Falls back to a flow holding null when the data center service or its flow is missing.
  val thoughtInfo: StateFlow<ThoughtInfo?> = pluggableSpi(
    ISocialThoughtDataCenterService::class.java
  )?.observeThoughts(
    (ServiceLocator3.get() as UserService2).getCurUserId(),
    false
  )?.stateIn(viewModelScope, TickerDefaults.startPolicy, null)
    ?: MutableStateFlow(null)

  /**
   * With no replay, events emitted while nothing collects are lost; one extra slot lets a tryEmit
   * succeed while a collector is busy.
   */
  val events: MutableSharedFlow<SocialThoughtAuthorPanelAction> =
    MutableSharedFlow(extraBufferCapacity = 1)

  /**
   * Same object as events, not a read-only view.
   */
  val publicEvents: MutableSharedFlow<SocialThoughtAuthorPanelAction> = events

}

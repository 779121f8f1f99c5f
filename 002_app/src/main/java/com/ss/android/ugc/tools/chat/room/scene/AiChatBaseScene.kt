/*
 * Base scene that inflates one fixed layout as its root and wraps its view lifetime in stay-time
 * bookkeeping. On view creation it saves the pending time, in StayTimeMonitor or StayTimeRecorder
 * depending on EventTracker42.isStayTimeEnabled(). On view destruction it restores that saved
 * value unless the current way is publish. The lifecycle overrides are final, so subclasses cannot
 * skip this save and restore pairing.
 */
package com.ss.android.ugc.tools.chat.room.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.ActivityHelper
import app.ui.ActivityResolver
import app.ui.BaseMediaScene
import app.ui.EnterParamsBinder
import app.ui.EventTracker42
import app.ui.Logger11
import app.ui.SkylightViewModelOwner
import app.ui.StayTimeMonitor
import app.ui.StayTimeRecorder
import app.ui.StayTimeWay
import app.ui.ViewUtils
import kotlin.jvm.internal.AwS571S0100000_37_I1
import online.lihon.tiktok.R

abstract class AiChatBaseScene : BaseMediaScene(), SkylightViewModelOwner {

  final override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    ActivityResolver.resolve(this, null, false, EnterParamsBinder(this), 3)
    ActivityHelper.bind(this, null, AwS571S0100000_37_I1(this, 273))
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): ViewGroup {
    // The cast requires the layout's root element to be a ViewGroup.
    return ViewUtils.inflate(inflater, R.layout.etz, container, false) as ViewGroup
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Logger11.log("CreativeToolStayTimeMonitor", "AiChatBaseScene onViewCreated")
    // The flag must give the same answer at destroy time, or the restore reads the other store's
    // saved value.
    if (EventTracker42.isStayTimeEnabled()) {
      val state = StayTimeMonitor.state
      StayTimeMonitor.savedTime = state.pendingTime
    } else {
      StayTimeRecorder.lastTime = StayTimeRecorder.pendingTime
    }
  }

  final override fun onDestroyView() {
    Logger11.log("CreativeToolStayTimeMonitor", "AiChatBaseScene onDestroyView")
    if (EventTracker42.isStayTimeEnabled()) {
      val state = StayTimeMonitor.state
      // Restore is skipped on the publish way, so the pending time set there is kept after this
      // view goes.
      if (state.way != StayTimeWay.PUBLISH.way) {
        state.pendingTime = StayTimeMonitor.savedTime
      }
    } else {
      if (StayTimeRecorder.currentPage.way != "publish") {
        StayTimeRecorder.pendingTime = StayTimeRecorder.lastTime
      }
    }
    super.onDestroyView()
  }
}

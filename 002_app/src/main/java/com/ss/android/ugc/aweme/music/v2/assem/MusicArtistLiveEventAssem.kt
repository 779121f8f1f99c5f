/*
 * Shows a music owner's live event with a title, a subtitle and a subscribe button, and keeps the
 * button in step with the subscription state. onViewCreated binds the three views and subscribes
 * to the live-event state of MusicDetailViewModel. It also adds a lifecycle observer that, on
 * destroy, unregisters from the "live_event_update_result" bus if isListening is set.
 * onEventMessage matches each such result against liveEventInfo, updates its subscribed flag,
 * tracks a reservation when it turns on, and redraws the button. The fields liveEventInfo,
 * ownerInfo, fromPage, enterMethod and groupId feed both the matching and the tracking parameters.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.AssemVMOwners
import app.ui.AssemVMScope
import app.ui.BattleStateListener
import app.ui.EventBus5
import app.ui.JsEvent
import app.ui.JsonUtils9
import app.ui.LiveEventParams2
import app.ui.LiveEventParamsConverter
import app.ui.LiveEventStateProp
import app.ui.LiveEventTracker6
import app.ui.LiveEventVMStateFactory
import app.ui.ServiceLocator3
import lambdas.VMClassLambdas
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.live.LiveEventInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import kotlin.jvm.internal.AwS399S0200000_34_I1
import kotlin.jvm.internal.AwS74S0210000_34_I1
import online.lihon.tiktok.R

class MusicArtistLiveEventAssem : DynamicAssem(), BattleStateListener {
  /**
   * Obtained through AssemVMFactory, keyed on this assem and the view model class, with
   * LiveEventVMStateFactory supplying its state.
   */
  private val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
    AssemVMFactory.create(
      this,
      AssemVMFactory.keyOf(this, viewModelClass),
      AssemVMScope.INSTANCE,
      AssemVMOwners.DEFAULT,
      VMClassLambdas(viewModelClass, 117),
      LiveEventVMStateFactory.INSTANCE,
      null,
      true
    )
  }

  @JvmField
  var titleView: TuxTextView? = null

  @JvmField
  var subtitleView: TuxTextView? = null

  @JvmField
  var button: ActionButton2? = null

  /**
   * The event on screen; onEventMessage ignores results while it is null and changes its
   * subscribed flag in place.
   */
  @JvmField
  var liveEventInfo: LiveEventInfo? = null

  @JvmField
  var ownerInfo: MusicOwnerInfo? = null

  @JvmField
  var fromPage: String? = null

  @JvmField
  var enterMethod: String? = null

  @JvmField
  var groupId: String? = null

  /**
   * Guards onDestroy, so the bus is unregistered only when this is true, and it is reset to false
   * first.
   */
  @JvmField
  var isListening: Boolean = false

  /**
   * Set to true by subscribeLiveEvent when a register request is sent.
   */
  @JvmField
  var isRegistering: Boolean = false

  companion object

  override fun onEventMessage(event: JsEvent) {
    // Results under any other event name are ignored.
    if (event.name != "live_event_update_result") {
      return
    } else {
      val params = event.params ?: return
      val liveEvent = JsonUtils9.optObject(params, "live_event") ?: return
      // A missing id becomes an empty string and a missing subscribe flag becomes false.
      val eventId = JsonUtils9.optString(liveEvent, "id", "")
      val isSubscribe = JsonUtils9.optBoolean(liveEvent, "has_subscribed", false)
      val match = liveEventInfo ?: return
      // Acts only on a real change for the shown event: if shown subscribed=false and the message
      // says true, the flag is set, tracked and the button redrawn, while a repeat of the same
      // message does nothing.
      if (match.id.toString() == eventId && match.subscribed != isSubscribe) {
        match.setSubscribed(isSubscribe)
        // Only a change to subscribed is tracked; an unsubscribe just redraws the button.
        if (isSubscribe) {
          LiveEventTracker6.track(
            "livesdk_music_mdp_live_reservation_success",
            LiveEventParamsConverter.convert(this.buildReservationParams(this.ownerInfo)).params
          )
        }
        this.updateButton(isSubscribe)
      }
    }
  }

  /**
   * A null ownerInfo gives a null uid and nickname and hasFollowed false.
   */
  fun buildReservationParams(ownerInfo: MusicOwnerInfo?): LiveEventParams2 {
    val fromUserId = ownerInfo?.uid
    val fromUserName = ownerInfo?.nickName
    val fromPage = this.fromPage
    val enterMethod = this.enterMethod
    val groupId = this.groupId
    // Falls back to an empty string when there is no current user id.
    val myUserId = ServiceLocator3.userService().curUserId ?: ""
    // A follow status of 1 or 2 means the current user follows the owner.
    val followStatus = ownerInfo?.followStatus
    // A null followStatus gives false.
    val hasFollowed = followStatus == 1 || followStatus == 2
    return LiveEventParams2(fromUserId, fromUserName, fromPage, enterMethod, hasFollowed, groupId, myUserId)
  }

  override fun onViewCreated(view: View) {
    onPrepareView()
    this.titleView = view.findViewById<TuxTextView>(R.id.pkk)
    this.subtitleView = view.findViewById<TuxTextView>(R.id.pkj)
    this.button = view.findViewById<ActionButton2>(R.id.pki)
    // The success callback is built with this assem and the root view.
    musicDetailVM.asyncSubscribe(LiveEventStateProp.INSTANCE, this, onSuccess = AwS399S0200000_34_I1(this, view, 32))
    lifecycle.addObserver(object : DefaultLifecycleObserver, GenericLifecycleObserver {
      // Stops listening for live event updates once the owner is destroyed.
      override fun onDestroy(owner: LifecycleOwner) {
        val assem = this@MusicArtistLiveEventAssem
        if (assem.isListening) {
          assem.isListening = false
          EventBus5.unregister("live_event_update_result", assem)
        }
      }

      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    })
  }

  fun subscribeLiveEvent(info: LiveEventInfo) {
    // Requests the opposite of the current state, so subscribed=true sends false; info itself is
    // not changed here, and the callback receives info and targetStatus.
    val targetStatus = !info.subscribed
    this.isRegistering = true
    ServiceManager.get()
      .getService(ILiveOuterService::class.java)
      .v5().registerLiveEvent(info.id.toString(), targetStatus, AwS74S0210000_34_I1(this, info, targetStatus, 3))
  }

  fun updateButton(isSubscribe: Boolean) {
    // Does nothing before the button is bound.
    val target2 = button ?: return
    val liveEventRegisterButtonText = ServiceManager.get()
      .getService(ILiveOuterService::class.java)
      .v5().getLiveEventRegisterButtonText(isSubscribe)
    target2.text = liveEventRegisterButtonText
    // Variant 1 for subscribed, 0 otherwise.
    target2.buttonVariant = if (isSubscribe) 1 else 0
  }

  override fun getLayoutId(): Int {
    return R.layout.dvb
  }
}

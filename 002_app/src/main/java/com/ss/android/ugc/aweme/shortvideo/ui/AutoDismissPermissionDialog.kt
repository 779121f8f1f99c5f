/*
 * Ties a dialog to the host activity's lifecycle and cancels any stored dialog each time that
 * lifecycle reaches ON_START. showPermissionDialog looks up the creative service, registers this
 * object as an observer on the activity's lifecycle, sets a dismiss callback that carries that
 * lifecycle, and hands a callback to the service to run against the activity. onStateChanged
 * forwards only ON_START to onStart.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import app.ui.DialogBuilder3
import app.ui.DialogShower
import app.ui.HostActivity
import app.ui.LambdaBase

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.ICreativeSAAService

import kotlin.jvm.internal.AwS379S0200000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1

class AutoDismissPermissionDialog(val activity: HostActivity, val dialogBuilder: DialogBuilder3) : GenericLifecycleObserver {
   var dialog: DialogShower? = null
   var pendingAction: LambdaBase? = null

   fun showPermissionDialog(): Boolean {
      // Returns false at once while a dialog is already held, so a repeated call cannot register a
      // second observer.
      if (dialog != null) return false
      val service: ICreativeSAAService? = pluggableSpi(ICreativeSAAService::class.java)
      if (service != null) {
         val lifecycle: Lifecycle? = service.activityGetLifecycleSafely(this.activity)
         // If the service or the lifecycle is unavailable, nothing is registered and the method
         // returns false.
         if (lifecycle != null) {
            lifecycle.addObserver(this)
            this.dialogBuilder.setOnDismiss(AwS379S0200000_14_I1(this, lifecycle, 55))
            ServiceManager.get().getService(ICreativeSAAService::class.java)
               .invokeMethodsSafely(this.activity, AwS517S0100000_14_I1(this, 277))
            return true
         }
      }
      return false
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   fun onStart() {
      val current = this.dialog
      if (current != null) {
         current.cancel(null)
      }
   }

   override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      if (event == Lifecycle.Event.ON_START) {
         this.onStart()
      }
   }
}

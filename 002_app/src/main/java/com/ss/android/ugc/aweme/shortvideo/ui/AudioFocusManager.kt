package com.ss.android.ugc.aweme.shortvideo.ui

import android.media.AudioManager

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import app.ui.FeatureFlags52
import app.ui.FocusGate
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ServiceLocator5
import app.ui.ViewUtils

import kotlin.jvm.internal.AFwS165S0000000_39_I1
import kotlin.jvm.internal.AwS542S0100000_39_I1

class AudioFocusManager(val owner: LifecycleOwner) : GenericLifecycleObserver {
   var cachedAudioManager: AudioManager? = null
   val lazyInitMode: Int = FeatureFlags52.lazyInitMode
   val tag: String
   val lazyAudioManager: LazyValue?
   val focusGate: FocusGate

   init {
      this.tag = "AudioFocusManager${this.hashCode()}"
      owner.lifecycle.addObserver(this)
      // A negative mode resolves the audio manager through a lazy holder instead of the cached field
      this.lazyAudioManager = if (lazyInitMode < 0) LazyFactory.create(AFwS165S0000000_39_I1.`get$arr$`(128)) else null
      this.focusGate = FocusGate(AwS542S0100000_39_I1(this, 106), AwS542S0100000_39_I1(this, 107))
   }

   fun getAudioManager(): AudioManager {
      if (this.lazyInitMode < 0) {
         return this.lazyAudioManager!!.getValue() as AudioManager
      }
      var audioManager: AudioManager? = this.cachedAudioManager
      if (audioManager == null) {
         audioManager = ViewUtils.getSystemService(ServiceLocator5.appContext, "audio") as AudioManager
         this.cachedAudioManager = audioManager
      }
      return audioManager
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   fun onStart() {
      val gate = this.focusGate
      // The start counter is shared by all instances; the callback fires only on the first start
      if (++FocusGate.startCount == 1) {
         val callback = gate.onActive
         callback?.invoke()
      }
   }

   override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      if (event == Lifecycle.Event.ON_STOP) {
         this.onStop()
      } else if (event == Lifecycle.Event.ON_START) {
         this.onStart()
      }
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   fun onStop() {
      val gate = this.focusGate
      // The callback fires only when the last started instance stops
      if (--FocusGate.startCount == 0) {
         val callback = gate.onInactive
         callback?.invoke()
      }
   }
}

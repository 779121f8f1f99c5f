/*
 * Prepares an edited video for saving. onCreate reads the edit model from the intent, builds a
 * save model with the watermark turned off, attaches it to the edit model, and observes the view
 * model's save state. It then either reports permission as granted or requests write storage
 * permission. The view model comes from viewModelLazy when getValue is called. The other lifecycle
 * methods wrap the base calls with entry and exit trace markers, forward to IntentHandler, or run
 * recovery steps whose failures are swallowed.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AVUploadSaveModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.TTEPVideoSaveViewModel

import app.ui.ActivityHost
import app.ui.BadgeView2
import app.ui.CreateAnchorUtils
import app.ui.EditModelUtils
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PermissionRequester
import app.ui.ServiceLocator5
import app.ui.StoragePermissionHandler
import app.ui.ViewUtils

import app.observer.SaveStateObserver

import hooks.IntentHandler

import kotlin.jvm.internal.AwS534S0100000_31_I1

import online.lihon.tiktok.R

class TTEPVideoSaveActivity : ActivityHost() {
   var publishModel: PublishModel? = null
   /**
    * Assigned in onCreate from the intent, so reading it before then throws.
    */
   lateinit var editModel: VideoPublishEditModel
   val lazyInitMode: Int = FeatureFlags52.lazyInitMode
   /**
    * Built only when lazyInitMode is negative; otherwise null.
    */
   val deferredValue: LazyValue? = if (lazyInitMode < 0) LazyFactory.create(AwS534S0100000_31_I1(this, 120)) else null
   /**
    * Holds the view model factory; onCreate reads it through getValue twice.
    */
   val viewModelLazy: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 121))

   public override fun onDestroy() {
      super.onDestroy()
      IntentHandler.onDestroy(this)
   }

   public override fun onStop() {
      super.onStop()
      // The pre-draw dispatch runs here only when the optimizer has a context, and again
      // unconditionally below, so with a context it is dispatched twice; any throwable is ignored
      // in both places.
      if (EnterTransitionCrashOptimizer.getContext() != null) {
         try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
         } catch (e: Throwable) {
         }
      }
      try {
         this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
      } catch (e: Throwable) {
      }
   }

   public override fun attachBaseContext(base: Context) {
      super.attachBaseContext(base)

      // The resource refresh runs after the base context is attached, and any throwable from it is
      // swallowed so that attaching never fails because of it.
      try {
         HonorActivityResourcesLancet.refreshResources(this)
      } catch (e: Throwable) {
      }
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      // Trace markers bracket onCreate: true at entry and false at exit.
      ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity", "onCreate", true)
      super.onCreate(savedInstanceState)
      this.setContentView(R.layout.lk)
      IntentHandler.onCreate(this, this.getIntent(), savedInstanceState)
      ViewUtils.fitStatusBar(this.findViewById<View>(R.id.t82) as BadgeView2, 0)
      this.getWindow().setNavigationBarColor(this.getColor(R.color.fw))
      // This must come before the save-model step, which reads creative info from this model.
      this.editModel = EditModelUtils.fromIntent(this.getIntent())
      ServiceLocator5.get().getPublishService().preload()
      val saveModel: AVUploadSaveModel? = CreateAnchorUtils.createSaveModel(this.editModel.getCreativeInfo(), this.editModel)
      // A null save model is still stored below; only a non-null one gets its watermark disabled.
      if (saveModel != null) {
         saveModel.setWaterMark(false)
      }
      this.editModel.setSaveModel(saveModel)

      (this.viewModelLazy.getValue() as TTEPVideoSaveViewModel)
         .saveState
         .observe(this, SaveStateObserver(this, 19))
      // From API 29 on, the view model is told permission is granted without asking. Older
      // versions request WRITE_EXTERNAL_STORAGE under a token certificate and pass the outcome to
      // StoragePermissionHandler.
      if (Build.VERSION.SDK_INT >= 29) {
         (this.viewModelLazy.getValue() as TTEPVideoSaveViewModel).onPermissionResult(true)
      } else {
         val request: PermissionRequester = PermissionRequester.create(
            this,
            TokenCert.with("bpea-tools_request_storage_permission_ttep_video_save")
         )
         request.addPermission("android.permission.WRITE_EXTERNAL_STORAGE")
         request.request(StoragePermissionHandler(this))
      }

      ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity", "onCreate", false)
   }

   public override fun onSaveInstanceState(outState: Bundle) {
      super.onSaveInstanceState(outState)
      this.getIntent()
      IntentHandler.onSaveInstanceState(this, outState)
   }

   public override fun onResume() {
      ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity", "onResume", true)
      super.onResume()
      ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity", "onResume", false)
   }

   public override fun onStart() {
      ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity", "onStart", true)
      super.onStart()
      ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity", "onStart", false)
   }

   public override fun onWindowFocusChanged(hasFocus: Boolean) {
      ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity", "onWindowFocusChanged", true)
      super.onWindowFocusChanged(hasFocus)
   }

   companion object {
      const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYkJj0nHELIOSPiwoLCB9PSxiHRsWGBMlLSo8GyQ6LA4wPCw6IDsq"
   }
}

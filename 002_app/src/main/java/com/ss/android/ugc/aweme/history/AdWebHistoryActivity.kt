package com.ss.android.ugc.aweme.history

import android.content.Context
import android.os.Bundle
import app.ui.AdWebHistoryFragmentCreator
import app.ui.AttrResolver
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

/**
 * Shows one fragment in a container view, built from two optional route arguments, under an
 * immersive status bar and a theme adjusted in setTheme.
 */
class AdWebHistoryActivity : BaseActivity() {

  /**
   * Uses the boxed Integer class so an absent argument can stay null; read through value in
   * onCreate and passed on to the fragment as is.
   */
  @JvmField
  val enterFrom: LazyValue<Int?> =
      RouteArgExtension.optionalArg(this, AdWebHistoryActivity::enterFrom, "enter_from", Int::class.javaObjectType)
  /**
   * When this is null, onCreate passes "ad" as the entrance instead.
   */
  @JvmField
  val entrance: LazyValue<String?> =
      RouteArgExtension.optionalArg(this, AdWebHistoryActivity::entrance, "entrance", String::class.java)

  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi0lHELIOSOjs8OjxiCCsELScEIDwnJzc1CCwnITMlPTY="
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    ActivityAgent.onTrace("com.ss.android.ugc.aweme.history.AdWebHistoryActivity", "onCreate", true)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.mk)
    // The wrapper is configured with immersion and a color attribute first, then both bars are
    // applied.
    val immersionBar = ImmersionBar.forActivity(this)
    val tuxBar = TuxImmersionBar(this, immersionBar)
    tuxBar.setImmersive(true)
    tuxBar.setColorAttr(R.attr.bx)
    immersionBar.apply()
    tuxBar.apply()

    val enterFromValue = enterFrom.value
    val entranceValue = entrance.value
    // The first argument is always false here; with both route arguments missing the call gets
    // ("ad", null).
    val fragment = AdWebHistoryFragmentCreator.create(false, entranceValue ?: "ad", enterFromValue)
    val transaction = supportFragmentManager.LJIIJ()
    // Replace removes any fragment already in the container, so a recreated activity shows only
    // the new one; no tag is given.
    transaction.replace(R.id.j03, fragment, null)
    transaction.commit()
    ActivityAgent.onTrace("com.ss.android.ugc.aweme.history.AdWebHistoryActivity", "onCreate", false)
  }

  public override fun onStop() {
      super.onStop()
      // Dispatch pending pre-draw callbacks before the activity is stopped
      if (EnterTransitionCrashOptimizer.getContext() != null) {
          try {
              window.decorView.viewTreeObserver.dispatchOnPreDraw()
          } catch (t: Throwable) {
          }
      }
      // This dispatch runs whether or not the optimizer context exists; any throwable from either
      // dispatch is swallowed so onStop completes.
      try {
          window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (t: Throwable) {
      }
  }

  public override fun attachBaseContext(context: Context) {
    super.attachBaseContext(context)
    // Runs after super so the base context exists; failures are ignored and attachment proceeds.
    try {
        HonorActivityResourcesLancet.refreshResources(this)
    } catch (t: Throwable) {
    }
  }

  override fun setTheme(resId: Int) {
    super.setTheme(resId)
    // Example: with mode 1 and resId not in the list, g5f resolving to -1 gives a_1, any other or
    // unresolved value gives a_0; g5g nonzero or unresolved gives a_2, exactly 0 gives a9z.
    // Skipping those four ids keeps applying an overlay from nesting.
    if (ThemeConfig.getMode() != 0) {
      if (!ListUtils.listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resId)) {
        val applyA1 = AttrResolver.resolveInt(R.attr.g5f, this)?.let { it == -1 } ?: false
        val applyA2 = AttrResolver.resolveInt(R.attr.g5g, this)?.let { it != 0 } ?: true
        if (applyA1) {
          theme.applyStyle(R.style.a_1, true)
        } else {
          theme.applyStyle(R.style.a_0, true)
        }
        if (applyA2) {
          theme.applyStyle(R.style.a_2, true)
        } else {
          theme.applyStyle(R.style.a9z, true)
        }
      }
    }
    // Runs in every mode; applyStyle with force true overrides values set by earlier styles, and
    // other versions add nothing.
    when (ThemeManager.getVersion()) {
      ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
      ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
      else -> {}
    }
  }

  public override fun onResume() {
    ActivityAgent.onTrace("com.ss.android.ugc.aweme.history.AdWebHistoryActivity", "onResume", true)
    super.onResume()
    ActivityAgent.onTrace("com.ss.android.ugc.aweme.history.AdWebHistoryActivity", "onResume", false)
  }

  public override fun onStart() {
    ActivityAgent.onTrace("com.ss.android.ugc.aweme.history.AdWebHistoryActivity", "onStart", true)
    super.onStart()
    ActivityAgent.onTrace("com.ss.android.ugc.aweme.history.AdWebHistoryActivity", "onStart", false)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    // Only the start marker is sent for this callback.
    ActivityAgent.onTrace("com.ss.android.ugc.aweme.history.AdWebHistoryActivity", "onWindowFocusChanged", true)
    super.onWindowFocusChanged(hasFocus)
  }

}

/*
 * Hosts the screen for downloading and sharing a social avatar. onCreate reads a serialized
 * SocialAvatarDownloadArgument from the intent and the route arguments, then places a
 * SocialAvatarDownloadShareFragment into the j03 container. A missing argument field, or an empty
 * user id, username or enterFrom, finishes the activity instead. setTheme layers extra styles over
 * the requested theme according to the theme mode, two resolved attributes and the theme version.
 * Back presses reach the fragment before the activity closes.
 */
package com.ss.android.ugc.profile.business.ur.socialavatar

import android.content.Context
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.ur.socialavatar.SocialAvatarDownloadArg
import X.AttrResolver
import X.ThemeConfig
import X.ThemeManager
import X.ThemeVersion
import online.lihon.tiktok.R

class SocialAvatarDownloadShareActivity : BaseActivity() {

  /**
   * Holds the route arguments; onCreate reads navArg.value as a SocialAvatarDownloadArg and hands
   * it to the fragment.
   */
  @JvmField
  val navArg = RouteArgExtension.navArg(this) { SocialAvatarDownloadArg() }

  public override fun attachBaseContext(context: Context) {
    super.attachBaseContext(context)
    // Any failure while refreshing resources is swallowed, so attaching the context never throws
    // from here.
    try {
      HonorActivityResourcesLancet.refreshResources(this)
    } catch (e : Throwable){}
  }

  override fun onBackPressed() {
    // This looks in the same container onCreate fills; if the arguments were rejected, no fragment
    // is there and only the default handling runs.
    val fragment = supportFragmentManager.findFragmentById(R.id.j03)
    if (fragment is SocialAvatarDownloadShareFragment) {
      fragment.handleBackPressed()
    }
    super.onBackPressed()
    // The activity is finished after the default handling as well, so a back press always ends it.
    finish()
  }

  override fun setTheme(themeResId: Int) {
    super.setTheme(themeResId)
    // When the theme mode is 0, the layering below is skipped and only the version overlay
    // applies.
    if (ThemeConfig.getMode() != 0) {
      // Only adjust themes that are not already one of these base styles
      if (!listOf(
              R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z
          ).contains(themeResId)
      ) {
        // If g5f resolves to -1, a_1 is applied, otherwise a_0; if g5g is non-zero, a_2 is
        // applied, otherwise a9z. For example, values -1 and 0 apply a_1 then a9z.
        val applyA1Style = AttrResolver.resolveInt(
            R.attr.g5f, this
        ) == -1
        val applyA2Style =
          AttrResolver.resolveInt(R.attr.g5g, this) != 0

        if (applyA1Style) {
          theme.applyStyle(R.style.a_1, true)
        } else {
          theme.applyStyle(R.style.a_0, true)
        }
        if (applyA2Style) {
          theme.applyStyle(R.style.a_2, true)
        } else {
          theme.applyStyle(R.style.a9z, true)
        }
      }
    }
    // V1 overlays a_4 and V2 overlays a_5; any other version returns without an overlay.
    val themeVersion = ThemeManager.getThemeVersion()
    val num = if (themeVersion == ThemeVersion.V1) {
      R.style.a_4
    } else if (themeVersion == ThemeVersion.V2) {
      R.style.a_5
    } else {
      return
    }
    theme.applyStyle(num, true)
  }
 public override fun onCreate(savedInstanceState: Bundle?) {
    ActivityAgent.onTrace(
        "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareActivity",
        "onCreate",
        true
    )
    super.onCreate(savedInstanceState)
    setContentView(R.layout.ep1)
    // The resources come from this intent extra, separate from the route arguments; a value of any
    // other type counts as absent and finishes the activity.
    val serializableExtra = intent.getSerializableExtra("social_avatar_background_resources")
    val argument =
        if (serializableExtra is SocialAvatarDownloadArgument) serializableExtra as SocialAvatarDownloadArgument? else null
    if (argument == null) {
      finish()
    } else {
      // Each required field is unwrapped with a throwing elvis, so the first null jumps to the
      // catch, which finishes without adding the fragment.
      try {
        val displayBackgroundResource = argument.displayBackgroundResource
            ?: throw Exception("displayBackgroundResource should not be null")
        val downloadCardResource = argument.downloadCardResource
            ?: throw Exception("downloadCardResource should not be null")
        val downloadStaticBackgroundResource = argument.downloadStaticBackgroundResource
            ?: throw Exception("downloadStaticBackgroundResource should not be null")
        val downloadMaskResource =
          argument.downloadMaskResource
            ?: throw Exception("downloadMaskResource should not be null");
        val staticAvatarResource =
          argument.staticAvatarResource
            ?: throw Exception("staticAvatarResource should not be null");

        val dynamicAvatarResource =
          argument.dynamicAvatarResource
            ?: throw Exception("dynamicAvatarResource should not be null");

        val expressionName =
          argument.expressionName
            ?: throw Exception("dynamicAvatarResource should not be null");

        val backgroundStyleIndex =
          argument.backgroundStyleIndex
            ?: throw Exception("backgroundStyleIndex should not be null");

        // The route arguments are checked only after every resource field is present; an empty
        // userId, username or enterFrom fails here.
        if ((navArg.value as SocialAvatarDownloadArg).userId.length <= 0 || (navArg.value as SocialAvatarDownloadArg).username.length <= 0 || (navArg.value as SocialAvatarDownloadArg).enterFrom.length == 0) {
          throw Exception("The SocialAvatarDownloadArg should not have null parameter")
        }
        // No fragment is built once the activity is already finishing.
        if (!isFinishing) {
          val fragment = SocialAvatarDownloadShareFragment.newInstance(
              displayBackgroundResource,
              downloadCardResource,
              downloadStaticBackgroundResource,
              downloadMaskResource,
              staticAvatarResource,
              dynamicAvatarResource,
              expressionName,
              backgroundStyleIndex,
              navArg.value as SocialAvatarDownloadArg
          );
          // The fragment goes into j03, the container onBackPressed searches.
          val transaction = supportFragmentManager.beginTransaction()
          transaction.LJIJI(
              R.id.j03, fragment, null
          )
          transaction.LJIIJJI()
        }
      } catch (e : Exception) {
       finish()
      }
    }
    // This closing trace marker runs on every path, including after finish(), since finish() does
    // not return early.
    ActivityAgent.onTrace(
        "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareActivity",
        "onCreate",
        false
    )
  }
  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiOiAwISHELIOSQgKDkyPCQ+Zxw8KywtJQ4lKTEtOws8PysgJi43Gy0tOyoSKzElPyYnMQ=="
  }
  public override fun onResume() {
    ActivityAgent.onTrace(
        "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareActivity",
        "onResume",
        true
    )
    super.onResume()
    ActivityAgent.onTrace(
        "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareActivity",
        "onResume",
        false
    )
  }

  public override fun onStart() {
    ActivityAgent.onTrace(
        "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareActivity",
        "onStart",
        true
    )
    super.onStart()
    ActivityAgent.onTrace(
        "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareActivity",
        "onStart",
        false
    )
  }

  public override fun onStop() {
    super.onStop()
    // The pre-draw dispatch runs an extra time when EnterTransitionCrashOptimizer has a context,
    // then once unconditionally; errors from either call are ignored.
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (e : Throwable) {
      }
    }
    try {
      window.decorView.viewTreeObserver.dispatchOnPreDraw()
    } catch (e : Throwable) {
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    ActivityAgent.onTrace(
        "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareActivity",
        "onWindowFocusChanged",
        true
    )
    super.onWindowFocusChanged(hasFocus)
  }
}

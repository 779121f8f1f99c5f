/*
 * Hosts the creative tools as one scene that builds or restores a NavigationScene and forwards
 * activity-level events to whichever child scene is on top. On a fresh create, onActivityCreated
 * chooses the root scene from the creative_saa_page argument. On restore, it reuses the saved one.
 * onCreate prunes saved navigation records that cannot come back when the VE plugin check applies.
 * finish(), runOnMainLifecycle and the lifecycle guard methods share dispatchDepth and stateMap:
 * these decide whether a direct finish counts as a forbidden call, which is then thrown, handed to
 * listeners, logged or reported. Key, touch, back, result and configuration events go to the top
 * scene first.
 */
package com.ss.android.ugc.aweme.adaptation.saa

import app.ui.ActivityAnimUtils
import app.ui.ActivityBinder
import app.ui.ActivityConfigHolder
import app.ui.ActivityFinishChecker
import app.ui.ActivityHelper
import app.ui.ActivityIntentProcessor
import app.ui.ActivityKeyboardOwner
import app.ui.ActivityResolver
import app.ui.ActivityResultListener
import app.ui.AiTheaterSettings
import app.ui.AlsTracker
import app.ui.AnalyticsLogger
import app.ui.AnimConfigInit
import app.ui.BackPressAbility
import app.ui.BackPressHandler
import app.ui.BackPressListener2
import app.ui.BackToHomeTask
import app.ui.BaseMediaScene
import app.ui.BootstrapInit
import app.ui.CameraChildCallbacks
import app.ui.CameraEnabledCheck
import app.ui.CameraStartup
import app.ui.CameraTracker
import app.ui.CameraTrackerFactory
import app.ui.CameraTrackerImpl
import app.ui.ChildSceneCallbacks
import app.ui.ComponentHost
import app.ui.ComponentResolver
import app.ui.CreativeLogTag
import app.ui.CreativeSceneLauncher
import app.ui.CreativeToolAnimConfigs
import app.ui.CreativeToolRegisterAction
import app.ui.DarkModeChecker
import app.ui.DefaultConfigProvider2
import app.ui.DispatchFinishTask
import app.ui.DurationSceneAnimExecutor
import app.ui.EditSceneCallback
import app.ui.EditSurfaceBinder
import app.ui.EditSurfaceListener
import app.ui.EnterAnimationRunnable
import app.ui.EventTracker42
import app.ui.FakeSceneAnim
import app.ui.FeatureFlags45
import app.ui.FeatureFlags52
import app.ui.FinishAnimTypes
import app.ui.ForbiddenCallListener
import app.ui.FragmentManagerFactory
import app.ui.GroupSceneBundleParser
import app.ui.GroupSceneGate
import app.ui.HostFactory
import app.ui.ImageContentItem
import app.ui.LiveHostMarker
import app.ui.LiveSceneAware
import app.ui.LogScope
import app.ui.Logger11
import app.ui.MainLifecycleTask
import app.ui.MainThreadPoster3
import app.ui.NavigationRequest
import app.ui.NavigationSceneFinder
import app.ui.NavigationStateRestorer
import app.ui.NoOpChildCallbacks
import app.ui.ParsedScene
import app.ui.PostUtils
import app.ui.PreloadSettingsHolder
import app.ui.RecordingScene
import app.ui.ReportGate
import app.ui.ResetFlags
import app.ui.RestoreFlags
import app.ui.RestoredRecord
import app.ui.SafActivity
import app.ui.SafFlags
import app.ui.ScaleProvider
import app.ui.SceneArgs
import app.ui.SceneBinderInit
import app.ui.SceneCacheCleaner
import app.ui.SceneConfig
import app.ui.SceneConfigBinder
import app.ui.SceneFactory
import app.ui.SceneInitHook
import app.ui.SceneLifecycleTask
import app.ui.SceneState
import app.ui.SceneTransitionAnims
import app.ui.ScopedFragmentManagers
import app.ui.ServiceFlags
import app.ui.ServiceLauncher
import app.ui.ServiceLocator5
import app.ui.ShortVideoConfigHolder
import app.ui.SkipGatherFlags
import app.ui.SkipInsetFlags
import app.ui.StringBuilderUtils
import app.ui.ThreadMode2
import app.ui.ValueRef
import app.ui.VePluginGate
import app.ui.ViewModelInit
import app.ui.ViewUtils
import app.ui.VisibilityAware
import app.ui.applyDarkMode
import app.ui.deviceCheck
import com.bytedance.als.LiveValue
import com.bytedance.crash.Npth
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.absetting.CreativeToolContainerAnimConfig
import com.ss.android.ugc.aweme.adaptation.saa.fragment.TikTokSAARootFragmentGroupScene
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.internal.ICreationEventMonitorService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorService
import com.ss.android.ugc.aweme.services.performance.ICrashReportService
import com.ss.android.ugc.aweme.services.performance.OpenCameraStep
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import java.util.concurrent.CopyOnWriteArrayList
import rmp.ServiceLocator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import online.lihon.tiktok.R

/**
 * Container scene. Nearly every forwarding method depends on navigationScene, which stays null
 * until onActivityCreated assigns it, so calls made before then fall straight through to the
 * superclass or return null.
 */
public class CreativeToolContainerScene : TikTokSAARootFragmentGroupScene(), ActivityIntentProcessor, VisibilityAware {
  /**
   * Read once at construction. A negative value switches the camera tracker, fragment manager and
   * host to their lazy holders. Every other value uses the plain cached fields, and those lazy
   * holders stay null.
   */
  private val featureFlag: Int =
    FeatureFlags52.value

  /**
   * Runs during construction, before any lifecycle callback, so the hook is in place before the
   * first call reaches the scene.
   */
  init {
    this.addInitHook(SceneInitHook())
  }

  /**
   * Maps a guarded lifecycle method name to a Boolean. enterLifecycleGuard stores false under a
   * name, and setLifecycleGuard later restores or removes it. finish() only runs its
   * forbidden-call check while the "finish" entry is absent or true.
   */
  private val stateMap: HashMap<String, Boolean> = HashMap()

  /**
   * Listeners are kept in registration order and duplicates are ignored. finish() asks them in
   * that order and stops at the first one that reports it handled the exception.
   */
  private val lifecycleListeners: LinkedHashSet<ForbiddenCallListener> = LinkedHashSet()

  /**
   * Republished with the current navigation scene once onActivityCreated has chosen it.
   */
  private val sceneHolder: LiveValue<NavigationScene?> = LiveValue(null)

  /**
   * Resolved at construction. requireNotNull throws if the external service is not available, so
   * the scene cannot be built without it.
   */
  private val crashReporter: ICrashReportService =
    requireNotNull(pluggableSpi(IExternalService::class.java)).provideErrorReporter()

  /**
   * Non-null only when featureFlag is negative. Callers that dereference these lazies with !!
   * guard on that same condition.
   */
  private val lazyStartup: Lazy<*>? = if (featureFlag < 0) lazy(CameraStartup())
  else null

  private val lazyAnimConfig: Lazy<*>? = if (featureFlag < 0) lazy(AnimConfigInit())
  else null

  private val lazyCameraTracker: Lazy<*>? = if (featureFlag < 0) lazy(CameraTrackerFactory(this))
  else null

  /**
   * True only when the configured value is exactly 1. It is read once, so updateWindowState keeps
   * using the value seen at construction.
   */
  private val safEnabled: Boolean =
    ((SafFlags.config.value as Number).toInt() == 1)

  /**
   * Set on the first finish() that gets past the forbidden-call check. Every later call only logs
   * and returns.
   */
  private var finishedFlag: Boolean = false

  private var isActivityCreated: Boolean = false

  private val backPressAbility: BackPressAbility = BackPressAbility(this)

  private val lazyFragmentManager: Lazy<*>? = if (featureFlag < 0) lazy(FragmentManagerFactory(this))
  else null

  private val lazyHost: Lazy<*>? = if (featureFlag < 0) lazy(HostFactory(this))
  else null

  /**
   * Cleared on the first onResume and never set back to true.
   */
  private var isFirstResume: Boolean = true

  /**
   * Actions run in onActivityCreated after the navigation scene is in place. The list is not
   * cleared after they run.
   */
  private val pendingActions: CopyOnWriteArrayList<Function0<Unit>> = CopyOnWriteArrayList()

  // Nesting depth of calls routed through the lifecycle guard.
  @Volatile
  private var dispatchDepth: Int = 0

  /**
   * Changed by incrementActiveCount and decrementActiveCount, and reset to 0 in onActivityCreated.
   * A positive count, like visible, keeps finish() subject to the forbidden-call check.
   */
  private var activeCount: Int = 0

  /**
   * Set by markSceneVisible and cleared by markSceneHidden. It is volatile because it is read in
   * finish() without a lock.
   */
  @Volatile
  private var visible: Boolean = false

  private var sceneListCache: List<*>? = null

  private var supportFragmentManager: FragmentManager? = null

  private var cameraTrackerCache: CameraTrackerImpl? = null

  private var navigationScene: NavigationScene? = null

  private var cachedFlag: Boolean? = null

  private var pendingFlag: Boolean? = null

  /**
   * Returns null before onActivityCreated has set the navigation scene.
   */
  override fun getChildScenes(): List<Scene>? {
    return navigationScene?.getSceneList()
  }

  override fun reportCreateEnd() {
    AnalyticsLogger.step("av_video_open_camera_track",
        OpenCameraStep.SAA_ON_CREATE_END.getStepName())
  }

  override fun reportResumeEnd() {
    AnalyticsLogger.step("av_video_open_camera_track",
        OpenCameraStep.SAA_ON_RESUME_END.getStepName())
  }

  override fun reportStartEnd() {
    AnalyticsLogger.step("av_video_open_camera_track",
        OpenCameraStep.SAA_ON_START_END.getStepName())
  }

  /**
   * The task is run through runOnMainLifecycle, so dispatchDepth is raised while it runs and a
   * finish() from inside it skips the forbidden-call check. The main route then opens with a fixed
   * set of intent flags.
   */
  fun backToHomePage() {
    this.runOnMainLifecycle(BackToHomeTask(this))
    val route: SmartRoute = SmartRouter.buildRoute(this.requireContext(), "aweme://main")
    route.addFlags(268468224)
    route.open()
  }

  fun decrementActiveCount() {
    activeCount--
  }

  /**
   * Two paths. With a negative featureFlag the lazy holder supplies the tracker. Otherwise the
   * tracker is built once and cached, tagged with the "shoot_way" argument, or with null when
   * there are no arguments.
   */
  fun getCameraTracker(): CameraTracker? {
    if (featureFlag < 0) {
      return lazyCameraTracker!!.value as CameraTracker?
    }
    var tracker: CameraTrackerImpl? = cameraTrackerCache
    if (tracker == null) {
      // When CameraEnabledCheck fails, null is cached. Because a null cache counts as not yet
      // built, the check runs again on the next call.
      tracker = if (!CameraEnabledCheck.check()) null else {
        val arguments: Bundle? = mArguments
        var shootWay: String? = null
        if (arguments != null) {
          shootWay = arguments.getString("shoot_way")
        }

        CameraTrackerImpl("CreativeToolContainerScene", shootWay)
      }

      cameraTrackerCache = tracker
    }

    return tracker
  }

  fun incrementActiveCount() {
    activeCount++
  }

  /**
   * Runs the finish task through the main lifecycle path, so its own finish() is not treated as a
   * forbidden direct call.
   */
  override fun dispatchFinishOnMain() {
    this.runOnMainLifecycle(DispatchFinishTask(this))
  }

  /**
   * The top scene is whatever LLLLIL returns, but only when it is a SceneState. Any other type, or
   * having no navigation scene, yields null.
   */
  override fun getTopScene(): SceneState? {
    return navigationScene?.LLLLIL() as? SceneState
  }

  override fun markSceneVisible() {
    visible = true
  }

  override fun markSceneHidden() {
    visible = false
  }

  /**
   * The task writes the lifecycle into the reference synchronously. If it leaves the reference
   * empty, requireNotNull throws IllegalArgumentException.
   */
  override fun getSceneLifecycle(): Lifecycle {
    val lifecycleRef: ValueRef<Lifecycle?> = ValueRef()
    SceneLifecycleTask(lifecycleRef, this).invoke()
    return requireNotNull(lifecycleRef.element) as Lifecycle
  }

  override fun enableSkipGatherRegion(): Boolean {
    return SkipGatherFlags.flag.value as Boolean
  }

  override fun enableSkipInset(): Boolean {
    return SkipInsetFlags.flag.value as Boolean
  }

  /**
   * The forbidden-call check applies only when all of these hold: no guarded dispatch is in
   * progress; "finish" is in the configured list; posting is possible; the setting is on; the
   * scene is visible or active; and stateMap does not hold false for "finish". Example: inside
   * runOnMainLifecycle dispatchDepth is 1, so the whole block is skipped.
   */
  override fun finish() {
    if (dispatchDepth <= 0
      && (ShortVideoConfigHolder.configLazy.value as List<*>).contains("finish")
      && MainThreadPoster3.canPost()
      && PreloadSettingsHolder.finishCheck.value as Boolean
      && (visible || activeCount > 0)
      && stateMap["finish"] != false
    ) {
      val hint: String
      // The hint depends on whether the top component is a live host, so the thrown or reported
      // message points at the matching replacement call.
      if (ComponentResolver.findTopComponent(this) is LiveHostMarker) {
        hint =
          "The host side is optimizing the single Activity architecture. Please do not use Activity directly, you can check file:components/live/livesdk/infrastructure/common/livedata/src/main/java/com/bytedance/android/livesdk/utils/SAAUtils.kt to look for valid method. And ref doc: https://docs.example/docx/saa-utils"
      } else {
        hint = "Use TikTokSAARootGroupScene.finish instead."
      }

      val exception: RuntimeException = RuntimeException(
        StringBuilderUtils.release(
          StringBuilderUtils.acquire().append("Method ").append("finish")
            .append(" cannot be called directly. ").append(hint)
        )
      )
      // A listener may take over the forbidden call instead of letting it throw.
      val handled: Boolean = lifecycleListeners.any { it.handle(exception) }

      // The exception is thrown only when the setting asks for it and no listener claimed it.
      // Otherwise execution continues to logging and then to the normal finish path.
      if ((PreloadSettingsHolder.throwIfForbidden.value as Boolean) && !handled) {
        throw exception
      }

      // A preload interval of 2 only logs the error. Either a listener having handled the call or
      // an interval of 3 files a business exception that is tagged with the top scene's class
      // name, or "empty" when there is none.
      if (PreloadSettingsHolder.getPreloadInterval() == 2) {
        Logger11.logError(LogScope.instance, "CreativeToolContainerScene",
          ("throwExceptionIfMethodIsForbidden " + "finish"), exception)
      } else if (handled || PreloadSettingsHolder.getPreloadInterval() == 3) {
        val message: String = ("throwExceptionIfMethodIsForbidden method=" + "finish")
        val topScene: SceneState? = this.getTopScene()
        val topSceneName: String
        if (topScene != null) {
          topSceneName = topScene.javaClass.getSimpleName()
        } else {
          topSceneName = "empty"
        }

        Npth.reportBizException(
          "saa_invoke_forbidden_lifecycle_method",
          exception,
          message,
          mapOf("top_scene" to topSceneName)
        )
      }
    }

    // Makes finish() idempotent. The second and later calls return here whether or not they passed
    // the forbidden-call check.
    if (finishedFlag) {
      Logger11.logDebug(
        LogScope.instance, "CreativeToolContainerScene finish",
        ("$this finish() ignored, already finished")
      )
      return
    }

    finishedFlag = true
    this.getScene()
    val parentNavigation: NavigationScene? = NavigationSceneFinder.find(this)
    this.getScene()
    val activity: Activity? = mActivity
    // Chooses between popping and finishing. With more than one scene in the parent navigation,
    // this scene is removed through a navigation request. With exactly one, or no parent
    // navigation, the hosting activity is finished instead. Example: a parent list of 3 pops, and
    // a list of 1 finishes the activity.
    if (parentNavigation != null && (parentNavigation.getSceneList() as ArrayList<*>).size != 1) {
      val request = NavigationRequest()
      val topScene: SceneState? = this.getTopScene()
      if (topScene is BaseMediaScene) {
        // Exit animations are taken from the top scene's finish animation type, and only when that
        // scene is a BaseMediaScene. Otherwise no animation is set before the pop.
        val anims: Pair<Int, Int> = SceneTransitionAnims.resolveExitAnims(
          topScene.getFinishAnimationType()
        )
        val enterAnim: Int = anims.first
        val exitAnim: Int = anims.second
        val currentActivity: Activity? = mActivity
        if (currentActivity != null) {
          if (ActivityAnimUtils.supportsFakeExit(currentActivity)) {
            val animConfig: CreativeToolContainerAnimConfig = CreativeToolAnimConfigs.get()
            // When the activity supports a fake exit, the animation executor is attached through
            // the owner navigation. It is either a timed fake animation or a duration-based
            // executor that swaps R.anim.f4 for R.anim.ln. Without support, the activity
            // transition is overridden directly.
            val exitAnimation = if (animConfig.enableFakeExitAnim) {
              FakeSceneAnim(SafeHandler(this), animConfig.fakeEnterDuration, animConfig.fakeExitDuration)
            } else {
              DurationSceneAnimExecutor(currentActivity, 0, 0,
                if (exitAnim == R.anim.f4) R.anim.ln else exitAnim, enterAnim, animConfig.exitDuration)
            }

            this.getScene()
            val ownerNavigation: NavigationScene? = NavigationSceneFinder.find(this)
            if (ownerNavigation != null) {
              ownerNavigation.LLLLLLLLL(this, exitAnimation)
            }
          } else {
            ViewUtils.overrideTransition(enterAnim, currentActivity, exitAnim)
          }
        }
      }

      // When the reset flag is on, the request also resets stack, state and animation.
      if (ResetFlags.flag.value as Boolean) {
        request.resetStack = true
        request.resetState = true
        request.resetAnimation = true
      }

      parentNavigation.LLLLLLLZIL(request.build())
    } else if (activity != null) {
      ActivityFinishChecker.finishIfNeeded(activity)
    }
  }

  /**
   * Routed through finish(), so the same forbidden-call check and single-finish rule apply.
   */
  override fun finishAfterTransition() {
    this.finish()
  }

  override fun getAbility(): BackPressHandler {
    return backPressAbility
  }

  override fun getContainerFragmentManager(): FragmentManager? {
    return this.getSupportFragmentManager()
  }

  override fun getFinishAnimationType(): Int {
    return FinishAnimTypes.get(this.getArgumentsSafely())
  }

  override fun getNavigationScene(): NavigationScene? {
    return navigationScene
  }

  /**
   * With FeatureFlags45 on, a scoped manager is created from getFragmentManager on the first call
   * and then reused, or taken from the lazy holder when featureFlag is negative. With it off, the
   * plain fragment manager is returned every time.
   */
  override fun getSupportFragmentManager(): FragmentManager? {
    if (FeatureFlags45.isEnabled()) {
      val manager: FragmentManager?
      if (featureFlag < 0) {
        manager = lazyFragmentManager!!.value as FragmentManager?
      } else {
        manager = supportFragmentManager
        if (manager == null) {
          val created: FragmentManager? = ScopedFragmentManagers.create(this.getFragmentManager(), this)
          supportFragmentManager = created
          return created
        }
      }
      return manager
    }
    return this.getFragmentManager()
  }

  /**
   * True as soon as any child in the navigation stack is a RecordingScene that reports it is
   * recording. An empty or missing stack gives false.
   */
  override fun isRecording(): Boolean {
    val scene: NavigationScene? = navigationScene
    if (scene != null) {
      val sceneList: List<Scene>? = scene.getSceneList()
      if (sceneList != null) {
        for (childScene in sceneList) {
          if (childScene is RecordingScene && childScene.isRecording()) {
            return true
          }
        }
      }
    }

    return false
  }

  /**
   * The navigation scene gets the first chance, with pop options built by the top scene (null when
   * there is none). Only if it does not consume the press does the superclass handle it.
   */
  override fun onBackPressed(): Boolean {
    val scene: NavigationScene? = navigationScene
    if (scene != null) {
      val topScene: SceneState? = this.getTopScene()
      if (scene.LLLLLLL(topScene?.buildPopOptions())) {
        return true
      }
    }

    return super.onBackPressed()
  }

  /**
   * The window state is cleared before super.onDestroy. Fragments and shared caches are released
   * afterwards.
   */
  override fun onDestroy() {
    Logger11.logDebug(LogScope.instance, "CreativeToolContainerScene LifecycleLog_LogCat",
      ("$this onDestroy"))
    EventTracker42.stop()
    Logger11.monitor("CreativeToolStayTimeMonitor", "CreativeToolContainerScene Destroyed")
    this.updateWindowState(false)
    super.onDestroy()
    // Each remaining fragment is removed in its own transaction. This matches onSaveInstanceState,
    // which blanks the saved fragment state.
    for (fragment in this.getFragmentManager().LJJLIIIJL()) {
      val transaction = this.getFragmentManager().LJIIJ()
      transaction.remove(fragment)
      transaction.commit()
    }

    ServiceLocator5.get().releaseCache()
    SceneCacheCleaner.clear()
    ServiceFlags.flag = false
    AiTheaterSettings.cache.clear()
    ServiceLocator5.get().releaseSession()
    val voiceDetector: IVoiceDetectorService? = pluggableSpi(IVoiceDetectorService::class.java)
    if (voiceDetector != null) {
      voiceDetector.stopAllPreloadTasks()
    }
  }

  /**
   * The cover view is hidden and the record service is told the enter animation ended. The top
   * media scene is notified later through a posted runnable when a transition animation with a
   * positive transition type is in play, and directly otherwise.
   */
  override fun onEnterAnimationComplete() {
    super.onEnterAnimationComplete()
    val coverView: View? = this.findViewById(R.id.v1l)
    if (coverView != null) {
      ViewUtils.setVisibility(8, coverView)
    }

    ServiceLocator.instance.recordService().onEnterAnimationEnd()
    val activity: Activity? = mActivity
    if (activity != null && ActivityAnimUtils.hasTransitionAnim(activity)
      && CreativeToolAnimConfigs.get().transitionType > 0
    ) {
      SafeHandler(this).post(EnterAnimationRunnable(this))
    } else {
      val topScene: SceneState? = this.getTopScene()
      if (topScene is BaseMediaScene) {
        topScene.onEnterAnimationComplete()
      }
    }
  }

  override fun onPause() {
    Logger11.logDebug(LogScope.instance, "CreativeToolContainerScene LifecycleLog_LogCat", ("$this onPause"))
    super.onPause()
    Logger11.monitor("CreativeToolStayTimeMonitor", "CreativeToolContainerScene Paused")
  }

  /**
   * The tracker and the begin step run before super.onResume, so they come before any resume work
   * the superclass does. The end step comes from reportResumeEnd.
   */
  override fun onResume() {
    ServiceLocator.instance.recordService().onSceneResume()
    val tracker: CameraTracker? = this.getCameraTracker()
    if (tracker != null) {
      tracker.onResume()
    }

    AnalyticsLogger.step("av_video_open_camera_track",
        OpenCameraStep.SAA_ON_RESUME_BEGIN.getStepName())
    super.onResume()
    Logger11.logDebug(LogScope.instance, "CreativeToolContainerScene LifecycleLog_LogCat", ("$this onResume"))
    Logger11.monitor("CreativeToolStayTimeMonitor", "CreativeToolContainerScene Resumed")
    if (isFirstResume) {
      isFirstResume = false
    }
  }

  /**
   * Same order as onResume: the tracker and begin step come before super.onStart.
   */
  override fun onStart() {
    val tracker: CameraTracker? = this.getCameraTracker()
    if (tracker != null) {
      tracker.onStart()
    }

    AnalyticsLogger.step("av_video_open_camera_track",
        OpenCameraStep.SAA_ON_START_BEGIN.getStepName())
    super.onStart()
    Logger11.logDebug(LogScope.instance, "CreativeToolContainerScene LifecycleLog_LogCat",
      ("$this onStart"))
  }

  override fun onStop() {
    Logger11.logDebug(LogScope.instance, "CreativeToolContainerScene LifecycleLog_LogCat",
      ("$this onStop"))
    super.onStop()
  }

  /**
   * Detaches every other child that is an EditSurfaceListener, unless both that child and the
   * given scene are restricted (shared or pinned). Example: the given scene is pinned and the
   * child is not, so the child is still detached.
   */
  override fun notifyOtherChildScenes(scene: Scene) {
    val navigation: NavigationScene? = navigationScene
    if (navigation != null) {
      val sceneList: List<Scene>? = navigation.getSceneList()
      if (sceneList != null) {
        for (childScene in sceneList) {
          if (childScene != scene && (!this.isSceneRestricted(childScene)
              || !this.isSceneRestricted(scene))
          ) {
            if (childScene is EditSurfaceListener) {
              childScene.detach()
            }
          }
        }
      }
    }
  }

  override fun addBackPressListener(listener: BackPressListener2) {
    throw RuntimeException("implement in TikTokSAARootGroupScene")
  }

  override fun addActivityResultListener(listener: ActivityResultListener) {
    throw RuntimeException("implement in TikTokSAARootGroupScene")
  }

  /**
   * Only the top scene receives the visibility change, and only when it implements
   * VisibilityAware.
   */
  override fun propagateVisibility(visible: Boolean) {
    val topScene: SceneState? = this.getTopScene()
    if (topScene is VisibilityAware) {
      topScene.propagateVisibility(visible)
    }
  }

  /**
   * Pairs with setLifecycleGuard. For modes with no method name it raises dispatchDepth and
   * returns whether the depth was zero or less before. For named modes it stores false under the
   * name and returns the previous value, which is null when there was no entry.
   */
  override fun enterLifecycleGuard(mode: ThreadMode2): Boolean? {
    val methodName: String? = this.getLifecycleMethodName(mode)
    if (methodName == null) {
      val wasIdle: Boolean = dispatchDepth <= 0
      dispatchDepth++
      return wasIdle
    } else {
      val previous: Boolean? = stateMap.put(methodName, false)
      return previous
    }
  }

  /**
   * The argument holder is prepared before the new bundle is processed, so processing sees a ready
   * holder.
   */
  override fun prepareNewArguments(bundle: Bundle?) {
    this.getArgumentsHolder().prepare()
    this.processNewArguments(bundle)
  }

  /**
   * Only acts when SAF is enabled and the activity is a SafActivity. It then flags the resolved
   * ImageContentItem's bound arguments as active or inactive: true from onActivityCreated, false
   * from onDestroy.
   */
  fun updateWindowState(active: Boolean) {
    if (!safEnabled) {
      return
    }
    val activity: Activity? = mActivity
    if (activity is SafActivity) {
      val host: ComponentHost? = activity as ComponentHost?
      if (host != null) {
        val component = ComponentResolver.resolve(host)
        if (component != null && component is ImageContentItem) {
          val safArguments = SceneConfigBinder.getArguments(component)
          if (safArguments != null) {
            safArguments.isContainerActive = active
          }
        }
      }
    }
  }

  /**
   * MAIN and the attach, destroy and finishing checks map to null and are tracked through
   * dispatchDepth. Every other mode maps to the name of the method it guards, which is the key
   * used in stateMap.
   */
  fun getLifecycleMethodName(mode: ThreadMode2): String? {
    return when (mode) {
      ThreadMode2.MAIN, ThreadMode2.VSCOPE_ATTACH, ThreadMode2.IS_DESTROY, ThreadMode2.IS_FINISHING -> null
      ThreadMode2.GET_CURRENT_STATE, ThreadMode2.LIVEDATA_OBSERVE, ThreadMode2.ADD_OBSERVER -> "getLifecycle"
      ThreadMode2.FINISH -> "finish"
      ThreadMode2.VIEWMODEL_STORE -> "getViewModelStore"
      ThreadMode2.GET_INTENT -> "getIntent"
    }
  }

  /**
   * Null is never restricted. Otherwise a scene is restricted if the scene router reports it as
   * shared or pinned.
   */
  fun isSceneRestricted(scene: Scene?): Boolean {
    return if (scene == null) false
    else ServiceLocator5.get().sceneRouter()
        .isSharedScene(scene) || ServiceLocator5.get().sceneRouter()
        .isPinnedScene(scene)
  }

  /**
   * Raises dispatchDepth around the block so that a finish() inside it is not treated as a
   * forbidden call. With a keyboard-owner activity, the block is handed to ServiceLauncher on the
   * main mode. A null result from the launcher makes the block run directly. Without an activity
   * it runs directly.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T> runOnMainLifecycle(block: Function0<T>): T {
    dispatchDepth++
    val owner: ActivityKeyboardOwner? = mActivity as ActivityKeyboardOwner?
    var result: Any?
    if (owner != null) {
      result = ServiceLauncher.launch(owner, ThreadMode2.MAIN, MainLifecycleTask(block))
      if (result == null) {
        result = block.invoke()
      }
    } else {
      result = block.invoke()
    }

    dispatchDepth--
    return result as T
  }

  /**
   * Listeners added here are consulted by finish() when it builds a forbidden-call exception.
   */
  override fun registerListener(listener: ForbiddenCallListener) {
    lifecycleListeners.add(listener)
  }

  /**
   * The top media scene sees the event before the superclass dispatches it.
   */
  override fun dispatchTouchEvent(event: MotionEvent) {
    val topScene: SceneState? = this.getTopScene()
    if (topScene is BaseMediaScene) {
      topScene.dispatchTouchEvent(event)
    }

    super.dispatchTouchEvent(event)
  }

  override fun removeActivityResultListener(listener: ActivityResultListener) {
    throw RuntimeException("implement in TikTokSAARootGroupScene")
  }

  /**
   * Order matters here: tracker and analytics, window state and soft input mode, translucency,
   * then super. After that the restore decision, the navigation scene setup, pending actions and
   * child callbacks follow.
   */
  override fun onActivityCreated(bundle: Bundle?) {
    val logScope: LogScope = LogScope.instance
    Logger11.log(logScope, StringBuilderUtils.release(
      StringBuilderUtils.acquire().append(
        "CreativeToolContainerScene onActivityCreated savedInstanceState is not null "
      ).append(bundle != null)
    ))
    val tracker: CameraTracker? = this.getCameraTracker()
    if (tracker != null) {
      tracker.onCreate()
    }

    AnalyticsLogger.step("av_video_open_camera_track",
        OpenCameraStep.SAA_ON_CREATE_BEGIN.getStepName())
    Logger11.logDebug(logScope, "CreativeToolContainerScene LifecycleLog_LogCat",
      ("$this onCreate"))
    this.updateWindowState(true)
    if (FeatureFlags45.isEnabled()) {
      val window: Window? = this.getWindow()
      if (window != null) {
        window.setSoftInputMode(32)
      }
    }

    val windowArguments: Bundle? = mArguments
    // The window is made transparent and the container background removed only when the argument
    // asks for it and the activity is a SAASceneWrapperActivity.
    if ((windowArguments?.getBoolean("creative_saa_window_translucent", false) ?: false)
      && mActivity is SAASceneWrapperActivity
    ) {
      SceneTransitionAnims.makeWindowTransparent(this.requireActivity())
      val containerView: View? = this.findViewById(R.id.v1m)
      if (containerView != null) {
        containerView.setBackground(null)
      }
    }

    // Resets the active count on every creation, so a restored instance starts from zero.
    activeCount = 0
    if (ReportGate.isEnabled() && bundle != null) {
      val monitorService: ICreationEventMonitorService? = pluggableSpi(ICreationEventMonitorService::class.java)
      if (monitorService != null) {
        monitorService.onSceneRestored()
      }
    }

    super.onActivityCreated(bundle)
    ActivityConfigHolder.get(this.requireFragmentActivity()).containerReady = true
    SceneBinderInit.init()
    val arguments: Bundle? = mArguments
    // Without arguments there is nothing to show, so the scene sends the user to the home page and
    // stops.
    if (arguments == null) {
      this.backToHomePage()
      return
    }

    val isFirstCreate: Boolean
    // With the VE gate on and the group gate off, a restored instance may continue only if
    // ignoreVEPluginCheck is set and either RestoreFlags is off or a previous navigation scene was
    // found. Example: restoring with ignoreVEPluginCheck true, RestoreFlags true and no previous
    // scene goes back home.
    if (VePluginGate.check() && !GroupSceneGate.check()) {
      if (bundle != null) {
        val previousScene: NavigationScene? = findSceneByTag("CreativeToolContainerScene") as NavigationScene?
        val restoreArguments: Bundle? = mArguments
        val ignoreCheck: Boolean =
          restoreArguments != null && restoreArguments.getBoolean("ignoreVEPluginCheck", false)
        if (ignoreCheck && (!(RestoreFlags.flag.value as Boolean) || previousScene != null)) {
          isFirstCreate = false
        } else {
          if (ignoreCheck) {
            Logger11.log(CreativeLogTag.instance, StringBuilderUtils.release(
              StringBuilderUtils.acquire().append("CreativeToolContainerScene")
                .append(" ab key changed, backToHomePage because previousScene is null")
            ))
          } else {
            if (previousScene != null) {
              Logger11.log(CreativeLogTag.instance, StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("CreativeToolContainerScene")
                  .append(" ab key changed, disable NavigationScene restore")
              ))
              // When ignoreVEPluginCheck is false, a found previous navigation scene has this
              // field cleared before going home. The restore decision above refers to this as
              // disabling navigation restore.
              previousScene.LLJJJIL = false
            }
            Logger11.log(CreativeLogTag.instance, StringBuilderUtils.release(
              StringBuilderUtils.acquire().append("CreativeToolContainerScene")
                .append(" ab key changed, backToHomePage because ignoreVEPluginCheck is false")
            ))
          }

          Logger11.log(
            CreativeLogTag.instance,
            "CreativeToolContainerScene backToHomePage because backToHomeIfVEPluginNotReady is true"
          )
          val pluginService: CreativeToolsPluginService? = pluggableSpi(CreativeToolsPluginService::class.java)
          if (pluginService != null) {
            pluginService.handleBackToHome(this.requireActivity(), "CreativeToolContainerScene", false)
          }

          this.backToHomePage()
          return
        }
      } else {
        isFirstCreate = true
      }
    } else {
      // Outside the VE gate, this is a first create exactly when there is no saved state.
      isFirstCreate = bundle == null
    }

    val enterFrom: String? = mArguments?.getString("enter_from")
    val shootWay: String? = mArguments?.getString("shoot_way")
    val isFromDraft: Boolean? = mArguments?.getBoolean("isFromDraft", false)
    val ignoreVEPluginCheck: Boolean = mArguments?.getBoolean("ignoreVEPluginCheck", false) ?: false

    SceneArgs.apply(isFromDraft, enterFrom, shootWay)
    // The plugin check on enter runs unless the arguments ask to skip it. It receives whether this
    // is the first create.
    if (!ignoreVEPluginCheck) {
      val pluginService: CreativeToolsPluginService? = pluggableSpi(CreativeToolsPluginService::class.java)
      if (pluginService != null) {
        pluginService.checkPluginOnEnter(isFromDraft, isFirstCreate, enterFrom, shootWay)
      }
    }

    AlsTracker.attach(this, ViewModelInit())
    ActivityResolver.bind(this, null, false, ActivityBinder(this), 3)
    ActivityHelper.register(this, null, CreativeToolRegisterAction(this))
    // The tag matches the one used when adding a new navigation scene. A restored instance finds
    // its previous scene here instead of building a second one.
    val restoredScene: NavigationScene? = findSceneByTag("CreativeToolContainerScene") as NavigationScene?
    if (restoredScene == null) {
      val sceneRouter = ServiceLocator5.get().sceneRouter()
      // A missing page argument becomes an empty string before the router maps it to a root scene
      // class. That class name is also set as a crash tag.
      val page: String = mArguments?.getString("creative_saa_page") ?: ""
      val rootSceneClass: Class<*> = sceneRouter.getSceneClass(page)
      crashReporter.setCustomTag("saa_page", rootSceneClass.getName())
      Logger11.log(
        logScope,
        StringBuilderUtils.release(
          StringBuilderUtils.acquire()
            .append("CreativeToolContainerScene buildNavigationSceneWithRootScene rootScene ").append(rootSceneClass)
        )
      )
      val scale: Float = ScaleProvider.get()
      // The new navigation scene starts without animation and without restoring state, and is kept
      // alive at the current scale.
      val config = SceneConfig(arguments, rootSceneClass)
      config.animated = false
      config.restoreState = false
      config.flags = 0
      config.tracker = DefaultConfigProvider2.get()
      config.keepAlive = true
      config.scale = scale
      val newScene: NavigationScene = SceneFactory.create(config.build(), NavigationScene::class.java) as NavigationScene
      BootstrapInit.init()
      this.add(R.id.v1m, newScene, "CreativeToolContainerScene")
      navigationScene = newScene
    } else {
      navigationScene = restoredScene
      if (mActivity !is SAASceneWrapperActivity) {
        // Outside the wrapper activity, a restored navigation scene gets the edit surface binder
        // attached again.
        PostUtils.attach(restoredScene, EditSurfaceBinder(this))
      }
    }

    // Published only after navigationScene is final for this creation.
    sceneHolder.setValue(navigationScene)
    isActivityCreated = true
    // Runs after isActivityCreated is set. Iteration works on a snapshot of the copy-on-write
    // list, so an action added while the loop runs is not run in this pass.
    for (action in pendingActions) {
      action.invoke()
    }

    val cameraNavigation: NavigationScene? = navigationScene
    if (cameraNavigation != null) {
      // Three child-scene callbacks are registered in order. The first and third pass true and the
      // second passes false.
      cameraNavigation.registerChildSceneLifecycleCallbacks(CameraChildCallbacks(this), true)
    }

    val childNavigation: NavigationScene? = navigationScene
    if (childNavigation != null) {
      childNavigation.registerChildSceneLifecycleCallbacks(ChildSceneCallbacks(this), false)
    }

    val monitorNavigation: NavigationScene? = navigationScene
    if (monitorNavigation != null) {
      monitorNavigation.registerChildSceneLifecycleCallbacks(NoOpChildCallbacks(), true)
    }

    Logger11.monitor("CreativeToolStayTimeMonitor",
        "CreativeToolContainerScene onActivityCreated")
    val lifecycle: Lifecycle = this.getLifecycle()
    EventTracker42.track(lifecycle, false)
    EventTracker42.report()
    EventTracker42.attachScene(navigationScene)
  }

  /**
   * The navigation scene is updated first, then each child media scene. The loop assumes
   * getChildScenes() is non-null, which holds once a navigation scene exists.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val scene: NavigationScene? = navigationScene
    if (scene != null) {
      scene.onConfigurationChanged(newConfig)
    }

    for (childScene in this.getChildScenes()!!) {
      if (childScene is BaseMediaScene) {
        childScene.processConfigurationChanged(newConfig)
      }
    }
  }

  /**
   * Runs before super.onCreate and only when restoring with the VE gate on, the group gate off and
   * RestoreFlags on. Any change the removal actions make to the saved state is in place when the
   * superclass reads it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null && VePluginGate.check() && !GroupSceneGate.check()
      && RestoreFlags.flag.value as Boolean
    ) {
      Logger11.log(
        CreativeLogTag.instance,
        StringBuilderUtils.release(
          StringBuilderUtils.acquire().append("CreativeToolContainerScene").append(" begin GroupSceneBundleParser")
        )
      )
      // Only parsed records whose class is NavigationScene are kept, since only those are pruned
      // below.
      val navigationRecords: ArrayList<ParsedScene> = ArrayList()
      for (parsed in GroupSceneBundleParser.parse(savedInstanceState)) {
        val record: ParsedScene = parsed as ParsedScene
        if (record.className == NavigationScene::class.java.getName()) {
          navigationRecords.add(record)
        }
      }

      Logger11.log(
        CreativeLogTag.instance,
        StringBuilderUtils.release(
          StringBuilderUtils.acquire().append("CreativeToolContainerScene")
            .append(" parserResult size ").append(navigationRecords.size)
        )
      )
      val arguments: Bundle? = mArguments
      // When arguments exist and ignoreVEPluginCheck is false, every saved navigation record is
      // removed outright. With null arguments the per-child pruning branch runs instead.
      if (arguments != null && !arguments.getBoolean("ignoreVEPluginCheck", false)) {
        for (record in navigationRecords) {
          record.removeScene.invoke()
        }

        Logger11.log(
          CreativeLogTag.instance,
          "CreativeToolContainerScene all GroupScene child removed because of ignoreVEPluginCheck false"
        )
        Logger11.log(
          CreativeLogTag.instance,
          "CreativeToolContainerScene finish GroupSceneBundleParser"
        )
      } else {
        // Counts how many navigation records end up removed, so the log can show whether all of
        // them were dropped.
        val recordCount: Int = navigationRecords.size
        var removedRecords: Int = 0

        for (record in navigationRecords) {
          val recordBundle: Bundle? = record.bundle
          if (recordBundle != null) {
            Logger11.log(
              CreativeLogTag.instance,
              StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("CreativeToolContainerScene")
                  .append(" begin NavigationSceneBundleParser")
              )
            )
            // Each record's saved stack is rebuilt so its children can be inspected one by one.
            val restoredRecords: List<*> = NavigationStateRestorer.restoreRecordStack(recordBundle, null)
            var removedChildren: Int = 0

            for (item in restoredRecords) {
              val restored: RestoredRecord = item as RestoredRecord
              // Records with an empty tag are skipped. A tag that does not resolve to a class is
              // caught by runCatching and also skipped.
              if (restored.tag.length > 0) {
                val restoredClass: Class<*>? = runCatching { Class.forName(restored.tag) }.getOrNull()
                // Scenes that depend on the VE plugin cannot be restored without it.
                if (restoredClass != null && EditSceneCallback::class.java.isAssignableFrom(restoredClass)) {
                  Logger11.log(
                    CreativeLogTag.instance,
                    "CreativeToolContainerScene remove $restoredClass page which dependent on VE"
                  )
                  restored.removeAction.invoke()
                  removedChildren++
                }
              }
            }

            // A navigation record is removed when every child in its stack was removed. Example: 2
            // of 3 removed keeps the record, and 3 of 3 removes it. An empty stack, with 0 of 0,
            // is also removed.
            if (restoredRecords.size == removedChildren) {
              Logger11.log(
                CreativeLogTag.instance,
                StringBuilderUtils.release(
                  StringBuilderUtils.acquire().append("CreativeToolContainerScene")
                    .append(" remove NavigationScene which all children dependent on VE")
                )
              )
              record.removeScene.invoke()
              removedRecords++
            }

            Logger11.log(
              CreativeLogTag.instance,
              StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("CreativeToolContainerScene")
                  .append(" finish NavigationSceneBundleParser")
              )
            )
          }
        }

        if (removedRecords == recordCount) {
          Logger11.log(
            CreativeLogTag.instance,
            StringBuilderUtils.release(
              StringBuilderUtils.acquire().append("CreativeToolContainerScene")
                .append(" all GroupScene child removed")
            )
          )
        }

        Logger11.log(
          CreativeLogTag.instance,
          StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("CreativeToolContainerScene")
              .append(" finish GroupSceneBundleParser")
          )
        )
      }
    }

    super.onCreate(savedInstanceState)
  }

  /**
   * For FeatureFlags45 this records whether a live host was on top. The Android fragment state is
   * then dropped and the saved-state registry's AndroidX fragment entry is replaced with an empty
   * bundle.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    if (FeatureFlags45.isEnabled()) {
      outState.putBoolean(
        "saa:onSaveInstanceState_top_is_live_host_tag",
        ComponentResolver.findTopComponent(this) is LiveHostMarker
      )
    }

    outState.remove("android:fragments")
    val registryBundle: Bundle? = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
    if (registryBundle != null) {
      ViewUtils.putBundle(registryBundle, Bundle(), "android:support:fragments")
    }
  }

  override fun unregisterListener(listener: ForbiddenCallListener) {
    lifecycleListeners.remove(listener)
  }

  /**
   * Always returns true. A live single-activity bundle goes to the top scene when it is live-aware
   * with a live host. A bundle with a page launches that page. Anything else, including null,
   * launches with an empty page name.
   */
  override fun processNewArguments(bundle: Bundle?): Boolean {
    Logger11.log(LogScope.instance,
      "CreativeToolContainerScene processNewArguments")
    val topScene: SceneState? = this.getTopScene()
    if (bundle != null) {
      if (bundle.getBoolean("start_live_single_activity", false)) {
        if (topScene is LiveSceneAware && topScene.currentHost() is LiveHostMarker) {
          topScene.onNewArguments(bundle)
          return true
        }
      }

      val page: String? = bundle.getString("creative_saa_page")
      if (page != null) {
        CreativeSceneLauncher.launchSceneWhenReady(this, page, bundle, null)
        return true
      }
    }

    // A null bundle is replaced with an empty one, so the launcher never receives null.
    val launchBundle: Bundle
    if (bundle != null) {
      launchBundle = bundle
    } else {
      launchBundle = Bundle()
    }

    CreativeSceneLauncher.launchSceneWhenReady(this, "", launchBundle, null)
    return true
  }

  override fun removeBackPressListener(listener: BackPressListener2) {
    throw RuntimeException("implement in TikTokSAARootGroupScene")
  }

  override fun addBackPressListenerFirst(listener: BackPressListener2) {
    throw RuntimeException("implement in TikTokSAARootGroupScene")
  }

  /**
   * Restores what enterLifecycleGuard changed. For named modes a null old value removes the entry
   * and any other value is put back. For the unnamed modes dispatchDepth moves by one: down when
   * old is true or null, up when it is false.
   */
  override fun setLifecycleGuard(mode: ThreadMode2, old: Boolean?) {
    val methodName: String? = this.getLifecycleMethodName(mode)
    if (methodName == null) {
      if (old != false) {
        dispatchDepth--
      } else {
        dispatchDepth++
      }
    } else if (old == null) {
      stateMap.remove(methodName)
    } else {
      stateMap.put(methodName, old)
    }
  }

  /**
   * Only MAIN goes through runOnMainLifecycle and its depth tracking. Every other mode runs the
   * block directly on the caller's thread.
   */
  override fun <T> runOnLifecycle(mode: ThreadMode2, block: Function0<T>): T {
    return when (mode) {
      ThreadMode2.MAIN -> runOnMainLifecycle(block)
      ThreadMode2.VSCOPE_ATTACH, ThreadMode2.IS_DESTROY, ThreadMode2.IS_FINISHING -> block.invoke()
      ThreadMode2.GET_CURRENT_STATE, ThreadMode2.LIVEDATA_OBSERVE, ThreadMode2.ADD_OBSERVER -> block.invoke()
      ThreadMode2.FINISH -> block.invoke()
      ThreadMode2.VIEWMODEL_STORE -> block.invoke()
      ThreadMode2.GET_INTENT -> block.invoke()
    }
  }

  /**
   * The tag is ignored and the block runs directly.
   */
  override fun <T> runWithTag(tag: String, block: Function0<T>): T {
    return block.invoke()
  }

  /**
   * The top scene is skipped when PostUtils says so. Otherwise a SceneState top scene may answer.
   * A null answer means it did not decide, so the superclass handles the key. Long press and key
   * up follow the same pattern.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    val scene: NavigationScene? = navigationScene
    val topScene: Scene?
    if (scene != null) {
      topScene = scene.LLLLIL()
      if (topScene != null && PostUtils.shouldSkipKeyEvent(topScene)) {
        return super.onKeyDown(keyCode, event)
      }
    } else {
      topScene = null
    }

    if (topScene is SceneState) {
      val handled: Boolean? = topScene.onActivityKeyDown(keyCode, event)
      if (handled != null) {
        return handled
      }
    }

    return super.onKeyDown(keyCode, event)
  }

  override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
    val scene: NavigationScene? = navigationScene
    val topScene: Scene?
    if (scene != null) {
      topScene = scene.LLLLIL()
      if (topScene != null && PostUtils.shouldSkipKeyEvent(topScene)) {
        return super.onKeyLongPress(keyCode, event)
      }
    } else {
      topScene = null
    }

    if (topScene is SceneState) {
      val handled: Boolean? = topScene.onActivityKeyLongPress(keyCode, event)
      if (handled != null) {
        return handled
      }
    }

    return super.onKeyLongPress(keyCode, event)
  }

  override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
    val scene: NavigationScene? = navigationScene
    val topScene: Scene?
    if (scene != null) {
      topScene = scene.LLLLIL()
      if (topScene != null && PostUtils.shouldSkipKeyEvent(topScene)) {
        return super.onKeyUp(keyCode, event)
      }
    } else {
      topScene = null
    }

    if (topScene is SceneState) {
      val handled: Boolean? = topScene.onActivityKeyUp(keyCode, event)
      if (handled != null) {
        return handled
      }
    }

    return super.onKeyUp(keyCode, event)
  }

  /**
   * With no top scene the superclass handles the result. A media scene may intercept it fully;
   * otherwise the superclass sees the result before the scene. Any other scene handles it first,
   * and the superclass runs only when the scene returns false.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val topScene: SceneState? = this.getTopScene()
    if (topScene == null) {
      super.onActivityResult(requestCode, resultCode, data)
    } else if (topScene is BaseMediaScene) {
      if (!topScene.onInterceptActivityResult(requestCode, resultCode, data)) {
        super.onActivityResult(requestCode, resultCode, data)
        topScene.onActivityResult(requestCode, resultCode, data)
      }

    } else if (!topScene.onResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * In dark mode, the theme is set whether or not migration happened. Dark mode is applied to the
   * host only when migration returned true and the host is a BaseActivity.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ViewGroup {
    val activity: Activity? = mActivity
    if (activity != null && DarkModeChecker.isDarkMode(activity)) {
      val currentActivity: Activity? = mActivity
      var migrated: Boolean? = null
      // When deviceCheck passes, any SafActivity migrates. Otherwise migration happens only if SAF
      // is enabled on that activity.
      if (deviceCheck()) {
        if (currentActivity is SafActivity) {
          migrated = currentActivity.migrateDarkModeImplToFragment()
        }
      } else if (currentActivity is SafActivity) {
        if (currentActivity.getEnableSAF()) {
          migrated = currentActivity.migrateDarkModeImplToFragment()
        }
      }

      if (migrated == true) {
        val hostActivity: Activity? = mActivity
        if (hostActivity is BaseActivity) {
          applyDarkMode(hostActivity)
        }
      }

      setTheme(R.style.y1)
    }

    return (ViewUtils.inflate(inflater, R.layout.eu0, container, false) as ViewGroup)
  }

  /**
   * The album preload attempt runs after every permission result, whatever the request code or
   * grant outcome.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    ServiceLocator5.get().getCreativeServices()
        .getAlbumService()
        .tryPreloadMediaAfterAlbumPermissionGranted(this.requireFragmentActivity())
  }

  /**
   * The SAF root hooks do nothing, and the queries report no root and no wrapper.
   */
  override fun attachSAFRoot() {}

  override fun isSAFRootAttached(): Boolean {
    return false
  }

  override fun detachSAFRoot() {}

  override fun resetSAFRoot() {}

  override fun hasSAFRootWrapper(): Boolean {
    return false
  }

  override fun getRootSAFSceneWrapper(): SceneState? {
    return null
  }
}

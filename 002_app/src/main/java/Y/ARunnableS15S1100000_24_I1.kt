/*
 * Bundles eleven small UI, logging and loading jobs into one Runnable that carries a target
 * object, a string and a fixed type code. run() picks one companion handler by type, and that
 * handler casts target and reads text as its case expects. Most handlers open a TraceLogger
 * section, do their work, and close the section. Throwables are swallowed when
 * ExceptionFilter.isHandled accepts them and rethrown otherwise, in which case the closing section
 * call is not reached. Types outside 0 to 10 do nothing.
 */
package Y

import common.TraceLogger
import common.ViewUtils
import common.JsonHelper
import app.ui.TaskBuilder
import app.ui.Logger5
import app.ui.EventTracker2
import app.ui.TaskBuilderImpl
import app.ui.ComponentProvider
import app.ui.ParamBuilder
import app.ui.EventBuilderFactory
import app.ui.AwemeResolver
import app.ui.AwemeFilter
import app.ui.EventParamsBuilder
import common.ImageLoader
import app.ui.UrlModelConverter
import common.ExceptionFilter
import app.ui.ResultCallback3
import common.SceneDispatcher
import common.PreloadSceneRegistry
import common.TaskPoster
import app.ui.ParamChecker2
import common.CallerScene
import common.AdSessionState
import common.DeeplinkConfig

import android.app.Activity

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell.SeriesPanelSquareRecommendItemCell
import com.ss.android.ugc.aweme.minidrama.common.component.limitedfree.LimitedFreeFragment
import com.ss.android.ugc.aweme.series.commonfeed.holder.MiniDramaDNUGuideListCard
import com.ss.android.ugc.aweme.series.feed.tab.feed.DramaPreloadVideoIdleTask
import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedDateInfoAssem

import java.lang.ref.WeakReference

import tiktok.preload.ActivityStartedScene
import tiktok.preload.DefaultActivityStartedScene

/**
 * The meaning of target and text depends on type: for example, target is an Activity and text is a
 * registry key for type 0, while for type 7 text is a URI and target is a ResultCallback3.
 */
class ARunnableS15S1100000_24_I1(
  @JvmField var target: Any?,
  @JvmField var text: String?,
  @JvmField val type: Int,
) :
  Runnable {
  /**
   * Rebinds the activity-started scenes registered under text to the Activity in target and
   * installs them in SceneDispatcher, replacing both its scene list and its task map. If the
   * registry has no ActivityStartedScene for that key, a single DefaultActivityStartedScene with
   * an empty task map is installed instead.
   */
  fun rebindActivityScenes() {
    // A null result from getScenes becomes an empty list, so an unknown key takes the default
    // path.
    val preloadScenes =
      PreloadSceneRegistry.getScenes(text)?.filterIsInstance<ActivityStartedScene>() ?: emptyList()
    if (preloadScenes.isEmpty()) {
      val scene = DefaultActivityStartedScene()
      // The scene holds the activity only weakly, so it does not keep the Activity from being
      // collected.
      scene.activityRef = WeakReference(target as Activity?)
      scene.pendingCallback = null
      val dispatcher = SceneDispatcher.INSTANCE
      dispatcher.setScenes(listOf(scene))
      dispatcher.setSceneTasks(emptyMap())
      return
    }

    val activity = target as Activity?
    for (scene in preloadScenes) {
      scene.activityRef = WeakReference(activity)
      // This runs after activityRef is set, so the scene already holds the new activity when
      // onActivityAttached is called.
      scene.onActivityAttached()
      scene.pendingCallback = null
    }
    // Maps each scene to the tasks registered under its sceneKey, or to an empty list when there
    // are none. For scenes A and B with tasks only for A's key, this gives {A: tasksA, B: []}.
    val preloadList =
      preloadScenes.associateWith { key ->
        val value = PreloadSceneRegistry.getSceneTasks(key.sceneKey()) ?: emptyList()
        value
      }

    val dispatcher = SceneDispatcher.INSTANCE
    dispatcher.setScenes(preloadScenes)
    dispatcher.setSceneTasks(preloadList)
  }

  /**
   * Target is the Aweme (nullable) and text is the enter_from value; from_page is always
   * "graphic_detail".
   */
  fun logClickLivePlayButton() {
    val builder = ParamBuilder()
    builder.putEncoded("enter_from", text)
    builder.putObject((target as Aweme?)?.getAwemeType(), "aweme_type")
    builder.putEncoded("from_page", "graphic_detail")
    val builderWithCommonParams =
      ComponentProvider.INSTANCE.appendCommonParams(target as Aweme?, builder) as ParamBuilder
    EventTracker2.logEvent("click_live_play_button", builderWithCommonParams.params)
  }

  /**
   * Target must be an EventParamsBuilder and text is a share id. deep_link_end is always logged
   * first, and the share list is requested only for a non-empty text when skipShareListReport is
   * off.
   */
  fun reportDeeplinkEnd() {
    // Every Throwable is caught here, so nothing from this body reaches the filter in
    // runReportDeeplinkEnd.
    try {
      val builder = target as EventParamsBuilder
      EventTracker2.logEventWithParams("deep_link_end", builder.buildParams())
      if (!text.isNullOrEmpty() && !DeeplinkConfig.skipShareListReport.value) {
        var shareId = text
        val paramsMap: Map<String?, String?> = AwemeResolver.INSTANCE.getShareIdMapping()
        if (paramsMap.isNotEmpty()) {
          val paramShareId = paramsMap[text]
          // The mapped id replaces text only when it passes isValidShareId. With text "s1" and
          // mapping {"s1"->"s2"}, a valid "s2" is requested; otherwise "s1" is used.
          if (ParamChecker2.isValidShareId(paramShareId)) {
            shareId = paramShareId
          }
        }

        AwemeResolver.INSTANCE.requestShareList(0, shareId, "reflow_video_share_list")
      }
    } catch (e: Throwable) {
      // Reporting is best-effort; failures are ignored.
    }
  }

  /**
   * Text is the ad as JSON and target is an optional HashMap of extra event params. A parse
   * failure is logged and treated like a null result.
   */
  fun sendAdSessionTerminate() {
    var aweme: AwemeRawAd? = null
    try {
      aweme = JsonHelper.getInstance().parse(text, AwemeRawAd::class.java) as AwemeRawAd?
    } catch (e: IllegalArgumentException) {
      Logger5.logException(e)
    } catch (e: Exception) {
      Logger5.logException(e)
    }

    // Without a parsed ad no event is sent, but the pending flag is still cleared.
    if (aweme == null) {
      AdSessionState.hasPendingSessionTerminate = false
      return
    }
    val builder = EventBuilderFactory.create("draw_ad", "session_terminate", aweme)
    builder.putParams(target as HashMap<*, *>?)
    builder.send()
    // The flag is also cleared after a successful send.
    AdSessionState.hasPendingSessionTerminate = false
  }

  companion object {
    @JvmStatic
    fun runRebindActivityScenes(i: ARunnableS15S1100000_24_I1) {
      try {
        i.rebindActivityScenes()
      } catch (t: Throwable) {
        // Every handler uses this pattern: a throwable is rethrown to whoever runs the runnable
        // unless ExceptionFilter reports it handled.
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
    }

    @JvmStatic
    fun runLogClickLivePlayButton(i: ARunnableS15S1100000_24_I1) {
      TraceLogger.beginSection("PostModeLogUtil@6651.logClickLivePlayBtn\$1")
      try {
        i.logClickLivePlayButton()
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("PostModeLogUtil@6651.logClickLivePlayBtn\$1")
    }

    /**
     * Target is a VibeFeedDateInfoAssem and text is a number in decimal. For example, "abc" or
     * null shows an empty string, while "1700000000" is passed to formatDate as a Long.
     */
    @JvmStatic
    fun runBindHistoryDate(i: ARunnableS15S1100000_24_I1) {
      TraceLogger.beginSection("VibeFeedDateInfoAssem@db85.bindHistoryData\$1")
      try {
        val view =
          (i.target as VibeFeedDateInfoAssem).dateTextView()
        // A null view and a view with no parent both skip the update.
        if (view?.parent != null) {
          val view2 = (i.target as VibeFeedDateInfoAssem).dateTextView()
          view2?.text = i.text?.toLongOrNull()?.let { AwemeFilter.formatDate(it) } ?: ""
        }
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("VibeFeedDateInfoAssem@db85.bindHistoryData\$1")
    }

    /**
     * Text is the cover URL. The view's current size is passed, so an unlaid-out view gives 0x0
     * and a missing coverView gives -1 for both sides.
     */
    @JvmStatic
    fun runLoadRecommendCover(i: ARunnableS15S1100000_24_I1) {
      TraceLogger.beginSection("SeriesPanelSquareRecommendItemCell@8037.bindItemViewInner\$1\$1")
      try {
        CallerScene.loadCover(
          (i.target as SeriesPanelSquareRecommendItemCell).coverView,
          i.text,
          (i.target as SeriesPanelSquareRecommendItemCell)
            .coverView?.width
            ?: -1,
          (i.target as SeriesPanelSquareRecommendItemCell)
            .coverView?.height
            ?: -1,
          CallerScene.RECOMMEND.toCallerContext(),
        )
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("SeriesPanelSquareRecommendItemCell@8037.bindItemViewInner\$1\$1")
    }

    @JvmStatic
    fun runUpdateCountDown(i: ARunnableS15S1100000_24_I1) {
      TraceLogger.beginSection("LimitedFreeFragment@7fb2.countDownTimer\$1\$onTick\$1")
      // Text is the finished countdown string. A null countDownTextView makes this a no-op.
      try {
        (i.target as LimitedFreeFragment).countDownTextView?.text = i.text
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("LimitedFreeFragment@7fb2.countDownTimer\$1\$onTick\$1")
    }

    @JvmStatic
    fun runLoadGuideCover(i: ARunnableS15S1100000_24_I1) {
      TraceLogger.beginSection("MiniDramaDNUGuideListCard@9063.bind\$1\$1")
      try {
        // Nothing is loaded when the card has no cover view.
        val squareImageView = (i.target as MiniDramaDNUGuideListCard).coverImageView
        if (squareImageView != null) {
          val request = ImageLoader.load(UrlModelConverter.fromUrl(i.text))
          val width = squareImageView.width
          val height = squareImageView.height
          // The size is set before into and submitRequest, so the request already carries the
          // view's current dimensions when it is bound and submitted.
          request.requestWidth = width
          request.requestHeight = height
          request.into(squareImageView)
          ViewUtils.submitRequest(request)
        }
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("MiniDramaDNUGuideListCard@9063.bind\$1\$1")
    }

    @JvmStatic
    fun runPreloadDramaVideos(i: ARunnableS15S1100000_24_I1) {
      TraceLogger.beginSection("MiniDramaTabPreloadTask@ba56.preloadVideo\$2")
      try {
        // Queues one DramaPreloadVideoIdleTask built from the list in target and text, then
        // commits the builder.
        val taskBuilder: TaskBuilder = TaskBuilderImpl()
        taskBuilder.addTask(
          DramaPreloadVideoIdleTask(
            i.target as List<Nothing>,
            i.text,
          ),
        )
        taskBuilder.commit()
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("MiniDramaTabPreloadTask@ba56.preloadVideo\$2")
    }

    @JvmStatic
    fun runReportDeeplinkEnd(i: ARunnableS15S1100000_24_I1) {
      TraceLogger.beginSection("DeeplinkEventHelper@3d28.reportDeeplinkEndInternal${'$'}runnable\$1")
      try {
        i.reportDeeplinkEnd()
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("DeeplinkEventHelper@3d28.reportDeeplinkEndInternal${'$'}runnable\$1")
    }

    /**
     * Text is a URI and target is the nullable callback. This handler has no exception filter. The
     * callback is not called here: it is handed to one of two posted runnables, chosen by whether
     * the disk cache has a file for the URI.
     */
    @JvmStatic
    fun runGetImageFilePath(i: ARunnableS15S1100000_24_I1) {
      val uri = i.text
      val continuation = i.target as ResultCallback3?
      TraceLogger.beginSection("LightenHelper@aa44.getImageFilePathAsync\$2L")
      val cacheFile = ImageLoader.getDiskCache().getCachedFile(UriProtector.parse(uri))
      if (cacheFile == null) {
        TaskPoster.post(
          ARunnableS120S0100000_24_I1(
            continuation,
            91,
          ),
        )
      } else {
        TaskPoster.post(
          ARunnableS75S0200000_24_I1(
            continuation,
            cacheFile,
            33,
          ),
        )
      }
      TraceLogger.endSection("LightenHelper@aa44.getImageFilePathAsync\$2L")
    }

    @JvmStatic
    fun runDeliverImageUrl(i: ARunnableS15S1100000_24_I1) {
      // The callback must be non-null, and it receives text (possibly null) on the current thread.
      val continuation = i.target as ResultCallback3
      val firstAvailableDownloadedImageUrlAsync = i.text
      TraceLogger.beginSection(
        "LightenHelper@aa44.getFirstAvailableDownloadedImageUrlAsync\$1L\$2L",
      )
      continuation.onResult(firstAvailableDownloadedImageUrlAsync)
      TraceLogger.endSection(
        "LightenHelper@aa44.getFirstAvailableDownloadedImageUrlAsync\$1L\$2L",
      )
    }

    @JvmStatic
    fun runSendAdSessionTerminate(i: ARunnableS15S1100000_24_I1) {
      TraceLogger.beginSection(
        "AdAppBackgroundOrExitReport@4b07.trySendSessionTerminateOnAppForeground\$1",
      )
      try {
        i.sendAdSessionTerminate()
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection(
        "AdAppBackgroundOrExitReport@4b07.trySendSessionTerminateOnAppForeground\$1",
      )
    }
  }

  override fun run() {
    // Type is a val fixed at construction; for example, 7 always routes to runGetImageFilePath.
    when (type) {
      0 -> runRebindActivityScenes(this)
      1 -> runLogClickLivePlayButton(this)
      2 -> runLoadRecommendCover(this)
      3 -> runUpdateCountDown(this)
      4 -> runLoadGuideCover(this)
      5 -> runPreloadDramaVideos(this)
      6 -> runReportDeeplinkEnd(this)
      7 -> runGetImageFilePath(this)
      8 -> runDeliverImageUrl(this)
      9 -> runSendAdSessionTerminate(this)
      10 -> runBindHistoryDate(this)
      else -> return
    }
  }

  /**
   * The type code is prefixed to Object's default string, so type 7 gives something like
   * "7_Y.ARunnableS15S1100000_24_I1@1b2c".
   */
  override fun toString(): String {
    val runnableName = super.toString()
    val taskType = type
    return "${taskType}_$runnableName"
  }
}

/*
 * Packs five separate deferred tasks into one Runnable with four untyped slots, and each task
 * casts those slots differently. The id given at construction decides which task run performs.
 * Each companion run$N method opens a TraceLogger section and calls its task. It rethrows any
 * Throwable that ExceptionFilter does not accept, then closes the section. Callers must fill the
 * slots with the types the chosen id expects, otherwise a cast fails with a ClassCastException
 * that goes through the same filter.
 */
package Y

import app.ui.AIPlaygroundPromptApi
import app.ui.AIPlaygroundSettingsApi
import app.ui.AIPlaygroundUploadApi
import app.ui.ActivityResolver
import app.ui.AigcSceneModel
import app.ui.AigcSceneState
import app.ui.BaseTooltipHolder
import app.ui.BottomPanel2
import app.ui.CameraApiComponent
import app.ui.CellScope
import app.ui.DiContainer
import app.ui.DownloadStatus
import app.ui.EditFeature
import app.ui.ExceptionFilter
import app.ui.GenerateApi
import app.ui.ModelBuilder
import app.ui.PopupBuilder
import app.ui.PopupGravity
import app.ui.PopupParams
import app.ui.SpeedController
import app.ui.TabSource2
import app.ui.ToolbarItem3
import app.ui.ToolbarItemAction
import app.ui.ToolbarService
import app.ui.TooltipHolder
import app.ui.TooltipPopup
import app.ui.TraceLogger

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.feed.platform.cell.component.penal.CellPenalLongPressOptComponent

import java.lang.ref.WeakReference

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS227S0300000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

/**
 * The slots are public mutable fields, so they are read when run executes, not when the runnable
 * is built.
 */
class ARunnableS31S0400000_36_I1(
  @JvmField var l0: Any?,
  @JvmField var l1: Any?,
  @JvmField var l2: Any?,
  @JvmField var l3: Any?,
  id: Int
) : Runnable {
  /**
   * Fixed at construction; any value other than 0 to 4 makes run do nothing.
   */
  @JvmField
  val `$t`: Int = id

  /**
   * Expects l0 as AigcSceneModel, l1 as the upload list, l2 as the generation type and l3 as an
   * AIGCGenerationParam. Each of the four APIs may be null and is then skipped, so a scene that
   * has only some of them still gets those parts applied.
   */
  @Suppress("UNCHECKED_CAST")
  fun applyGenerationParam() {
    val uploadApi: AIPlaygroundUploadApi? = (l0 as AigcSceneModel).getUploadApi()
    if (uploadApi != null) {
      uploadApi.bindUploads(l1 as List<Nothing>?, l2 as AIGenerationType?)
    }
    val promptApi: AIPlaygroundPromptApi? = (l0 as AigcSceneModel).getPromptApi()
    if (promptApi != null) {
      promptApi.setPrompt((l3 as AIGCGenerationParam).promptDescription, true)
    }
    val settingsApi: AIPlaygroundSettingsApi? = (l0 as AigcSceneModel).getSettingsApi()
    if (settingsApi != null) {
      val param = l3 as AIGCGenerationParam
      settingsApi.applySettings(param.duration, param.aspectRatio)
    }
    val generateApi: GenerateApi? = (l0 as AigcSceneModel).getGenerateApi()
    if (generateApi != null) {
      val state = (l0 as AigcSceneModel).getStateStore().state as AigcSceneState
      // Generation stays disabled while the scene status is START: a START state gives
      // setGenerateEnabled(false), and any other status gives true.
      generateApi.setGenerateEnabled(state.status != DownloadStatus.START)
    }
  }

  /**
   * Expects l0 as a weak reference to the target view, l1 as the long-press component, l2 as the
   * triggering MotionEvent and l3 as the CellScope. If the view was collected or is detached, only
   * the pending runnable is cleared and no long press fires.
   */
  fun cancelTouchAndLongPress() {
    val view = (l0 as WeakReference<*>).get() as View?
    if (view == null || !view.isAttachedToWindow) {
      (l1 as CellPenalLongPressOptComponent).longPressRunnable = null
    } else {
      (l1 as CellPenalLongPressOptComponent).longPressTriggered = true
      // Cancel the ongoing touch sequence (3 = ACTION_CANCEL) before handling the long press.
      val cancelEvent = MotionEvent.obtain(l2 as MotionEvent)
      // Only the copy made by obtain is changed, so the caller's event keeps its action and its
      // coordinates for performLongPress below.
      cancelEvent.setAction(3)
      // The reference is read again; if it is now null, dispatch is skipped but the long press
      // still proceeds.
      val currentView = (l0 as WeakReference<*>).get() as View?
      if (currentView != null) {
        currentView.dispatchTouchEvent(cancelEvent)
      }
      // Returns the copied event to the MotionEvent pool, so it must not be touched after this.
      cancelEvent.recycle()
      (l1 as CellPenalLongPressOptComponent).longPressRunnable = null
      (l3 as CellScope).performLongPress((l2 as MotionEvent).rawX, (l2 as MotionEvent).rawY)
    }
  }

  /**
   * Expects l0 as TooltipHolder, l1 as Context, l2 as the anchor view and l3 as the action
   * callback. A tooltip that is already showing is left alone; otherwise a newly built popup
   * replaces the stored one.
   */
  fun showTooltip() {
    val current: TooltipPopup? = (l0 as TooltipHolder).tooltip
    if (current != null && current.isShowing()) {
      return
    }
    val owner: BaseTooltipHolder = l0 as TooltipHolder
    val builder = PopupBuilder(l1 as Context?)
    val gravity = PopupGravity.START
    val params: PopupParams = builder.params
    params.gravity = gravity
    params.anchorView = l2 as View?
    builder.setText(2131846388)
    builder.setAction(AwS539S0100000_36_I1(l3 as Function0<*>?, 1539))
    // The popup is stored before the activity check, so one built for a finishing or unresolved
    // activity is kept but never shown.
    owner.tooltip = builder.build()
    val activity: Activity? = ActivityResolver.findActivity(l1 as Context?)
    if (activity != null && !activity.isFinishing) {
      val popup: TooltipPopup? = (l0 as TooltipHolder).tooltip
      if (popup != null) {
        popup.show()
      }
    }
  }

  override fun run() {
    when (`$t`) {
      0 -> `run$0`(this)
      1 -> `run$1`(this)
      2 -> `run$2`(this)
      3 -> `run$3`(this)
      4 -> `run$4`(this)
    }
  }

  /**
   * Puts the id in front of the default text, e.g. id 3 gives "3_" followed by the default
   * class-and-hash string.
   */
  override fun toString(): String {
    return `$t`.toString() + "_" + super.toString()
  }

  companion object {
    @JvmStatic
    fun `run$0`(i: ARunnableS31S0400000_36_I1) {
      TraceLogger.beginSection("ToolbarCreator@23f7.onCreate\$refreshSpeedItemWithFunc\$1")
      try {
        (i.l0 as Function0<*>).invoke()
        val service = (i.l1 as DiContainer).getService(ToolbarService::class.java, null)
        val container = i.l1 as DiContainer
        val tabSource = i.l3 as TabSource2
        // Item 1 is refreshed only when both the item and its action exist.
        val item: ToolbarItem3? = (service as ToolbarService).findItem(1)
        if (item != null) {
          val action: ToolbarItemAction? = item.action
          if (action != null) {
            action.refresh()
          }
        }
        val speedItem: ToolbarItem3? = tabSource.getSpeedItem()
        // The speed item from the TabSource2 in l3 may be null and is passed on unchanged.
        ModelBuilder.refreshItem(container, speedItem, true)
      } catch (th: Throwable) {
        // Throwables the filter accepts are swallowed and the runnable finishes normally; all
        // others propagate to the thread that runs it.
        if (!ExceptionFilter.shouldCatch(th)) {
          throw th
        }
      }
      TraceLogger.endSection("ToolbarCreator@23f7.onCreate\$refreshSpeedItemWithFunc\$1")
    }

    @JvmStatic
    fun `run$1`(i: ARunnableS31S0400000_36_I1) {
      TraceLogger.beginSection("RecordToolbarCreator@8b2d.onCreate\$callback\$1\$2\$1")
      // Expects l0 as SpeedController and l1 to l3 as BottomPanel2, CameraApiComponent and
      // Boolean, which are wrapped into the callback for the SPEED feature update.
      try {
        (i.l0 as SpeedController).updateFeature(EditFeature.SPEED, AwS227S0300000_36_I1(i.l1 as BottomPanel2?, i.l2 as CameraApiComponent?, i.l3 as Boolean?, 30))
      } catch (th2: Throwable) {
        if (!ExceptionFilter.shouldCatch(th2)) {
          throw th2
        }
      }
      TraceLogger.endSection("RecordToolbarCreator@8b2d.onCreate\$callback\$1\$2\$1")
    }

    @JvmStatic
    fun `run$2`(i: ARunnableS31S0400000_36_I1) {
      TraceLogger.beginSection("AIPlaygroundToolsScene@dbeb.initObservers\$14\$1")
      try {
        i.applyGenerationParam()
      } catch (th3: Throwable) {
        if (!ExceptionFilter.shouldCatch(th3)) {
          throw th3
        }
      }
      TraceLogger.endSection("AIPlaygroundToolsScene@dbeb.initObservers\$14\$1")
    }

    @JvmStatic
    fun `run$3`(i: ARunnableS31S0400000_36_I1) {
      TraceLogger.beginSection("CellPenalLongPressOptComponent@b830.postLongPressRunnable\$longPressRunnable\$1")
      try {
        i.cancelTouchAndLongPress()
      } catch (th4: Throwable) {
        if (!ExceptionFilter.shouldCatch(th4)) {
          throw th4
        }
      }
      TraceLogger.endSection("CellPenalLongPressOptComponent@b830.postLongPressRunnable\$longPressRunnable\$1")
    }

    @JvmStatic
    fun `run$4`(i: ARunnableS31S0400000_36_I1) {
      TraceLogger.beginSection("LongPressCommentTooltip@56cf.show\$1\$1")
      try {
        i.showTooltip()
      } catch (th5: Throwable) {
        if (!ExceptionFilter.shouldCatch(th5)) {
          throw th5
        }
      }
      TraceLogger.endSection("LongPressCommentTooltip@56cf.show\$1\$1")
    }
  }
}

package Y

import X.AbsViewHolder
import X.ExceptionFilter
import X.FragmentPreDrawListener
import X.ListenerRegistry
import X.LoadMoreFooterViewHolder
import X.Logger35
import X.MapUtils2
import X.PreloadErrorReporter
import X.PreloadErrorType
import X.PushView
import X.SourceType
import X.StringBuilderUtils
import X.TraceLogger
import X.VideoTimeView
import X._02td
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter
import kotlin.jvm.internal.AFwS150S0000000_27_I1

open class ARunnableS28S0110000_27_I1 : Runnable {
  @JvmField
  val taskId: Int

  @JvmField
  var `$timestamp`: Boolean = false

  @JvmField
  var target: Any? = null

  constructor(holder: AbsViewHolder, slot: Int, flag: Boolean, taskId: Int) {
    this.taskId = taskId
    this.target = holder
    this.`$timestamp` = flag
  }

  constructor(pushView: PushView, taskId: Int) {
    this.taskId = taskId
    this.target = pushView
  }

  constructor(target: Any?, flag: Boolean, taskId: Int) {
    this.taskId = taskId
    this.target = target
    this.`$timestamp` = flag
  }

  fun dispatchVisibilityScan() {
    val holder = target as AbsViewHolder
    if (holder.pageState.get().read("page_visible", SourceType.NATIVE, MapUtils2.defaultParams()) != true) return
    val detail = holder.detail

    if (detail != null && detail.isVisible) {
      if (holder.itemView.top <= 1) {
        if (!holder.stickyState.isSticky) holder.setSticky(true)
      } else {
        if (holder.stickyState.isSticky) holder.setSticky(false)
      }
    }

    val loggable = `$timestamp`

    if (holder is LoadMoreFooterViewHolder) return
    val cardHeight = holder.itemView.height

    if (cardHeight != holder.expectedHeight() && cardHeight != 0) {
      val entries = holder.observers.entries
      val adapter = holder.bindingAdapter as? ECHybridAdapter ?: return
      val recyclerView = adapter.hybridRecyclerView ?: return

      // The part of the viewport covered by the sticky view does not count as visible
      var topMargin = 0
      if (holder.bindingAdapterPosition > recyclerView.stickyViewPosition) {
        val stickyView = recyclerView.stickyView
        if (stickyView != null) {
          topMargin = Math.min(stickyView.height, stickyView.translationY.toInt())
        }
      }
      val r = Rect()
      recyclerView.getLocalVisibleRect(r)
      val hybridScrollY = Math.max(
        holder.itemView.y.toInt(),
        r.top + topMargin
      )
      val xOffset = Math.min(
        holder.itemView.y.toInt() + cardHeight,
        r.bottom
      ) - hybridScrollY

      // Visible percentage of the card, 0..100
      var ratio = xOffset * 100 / cardHeight

      if (ratio < 0) {
        ratio = 0
      }

      holder.detail?.fullyVisible = (ratio == 100)

      for (queue in entries) {
        if (queue.inverted) {
          if (ratio <= queue.endX || ratio == 0) {
            queue.setEnabled(false)
          }
        } else {
          if (ratio > queue.startX || ratio == 100) queue.setEnabled(true)
        }
      }
    } else if (loggable) {
      val e = IllegalArgumentException("card height is illegal")
      val type = PreloadErrorType.TRACK_REPORT_HEIGHT_ILLEGAL
      val builder = StringBuilderUtils.obtain().append("card height is illegal: ")
        .append(holder.detail?.startLabel())
        .append(" - ").append(holder.detail?.endLabel())
        .append(" - ").append(holder.bindingAdapterPosition)
        .append(" - ").append(holder.detail?.extras?.get("log_id"))
        .append(" - ").append(cardHeight)
      PreloadErrorReporter.report(e, type, StringBuilderUtils.toStringAndRecycle(builder), null)
    }
  }

  fun setupPreDrawOrRelease() {
    run {
      val vto = (target as RavenFragment).listView?.viewTreeObserver ?: return@run
      val listener = FragmentPreDrawListener(target as RavenFragment)
      vto.addOnPreDrawListener(listener)
      ListenerRegistry.register(vto, listener, ViewTreeObserver.OnPreDrawListener::class.java)
    }
    if (`$timestamp` == false) {
      (target as RavenFragment).layoutObserver?.placeholderItem = null
      (target as RavenFragment).listView?.refresh()
      (target as RavenFragment).listView?.state?.setItems(_02td.INSTANCE, null)
      Logger35()
      Logger35.log("RavenFragment", AFwS150S0000000_27_I1.`get$arr$`(380))
    } else {
      Logger35()
      Logger35.log("RavenFragment", AFwS150S0000000_27_I1.`get$arr$`(381))
    }
  }

  final override fun run() {
    when (taskId) {
      0 -> {
        TraceLogger.begin("EcVideoView@8143.updateTimeIcon$1$1")
        try {
          val updateRunnable = {
            run {
              val timeView = target as VideoTimeView
              timeView.updatePlayState(`$timestamp`)
            }
          }
          updateRunnable()
        } catch (t: Throwable) {
          if (ExceptionFilter.isIgnorable(t)) {
          } else {
            throw t
          }
        }
        TraceLogger.end("EcVideoView@8143.updateTimeIcon$1$1")
      }
      1 -> {
        TraceLogger.begin("ECAbsViewHolder@3b89.onScanningStickyAndVisibility$1")
        try {
          dispatchVisibilityScan()
        } catch (t: Throwable) {
          if (ExceptionFilter.isIgnorable(t)) {
          } else {
            throw t
          }
        }
        TraceLogger.end("ECAbsViewHolder@3b89.onScanningStickyAndVisibility$1")
      }
      2 -> {
        TraceLogger.begin("RavenFragment@d0e1.submitBodyResponse$7")
        try {
          setupPreDrawOrRelease()
        } catch (t: Throwable) {
          if (ExceptionFilter.isIgnorable(t)) {
          } else {
            throw t
          }
        }
        TraceLogger.end("RavenFragment@d0e1.submitBodyResponse$7")
      }
      3 -> {
        TraceLogger.begin("InAppPushView@147e.createCloseRunnable$1")
        if (!`$timestamp`) {
          val deadlineValid = System.currentTimeMillis() >= (target as PushView).deadline
          if (deadlineValid && (target as PushView).isShowing) {
            (target as PushView).close(false)
          }
        }
        TraceLogger.end("InAppPushView@147e.createCloseRunnable$1")
      }
      else -> {
      }
    }
  }

  override fun toString(): String {
    return taskId.toString() + "_" + super.toString()
  }
}

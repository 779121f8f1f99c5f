/*
 * Bundles six small tasks behind one Runnable. run() picks a body by taskType (0 to 5), and each
 * companion method wraps that body in a TraceLogger begin/end pair with its own fixed label. The
 * two shared fields carry each task's arguments: index is an int, and target is cast to a
 * different type for each task. Errors that ExceptionFilter treats as ignorable are swallowed, and
 * the trace still ends. Three of the bodies are longer instance methods that the companion
 * wrappers call.
 */
package Y

import X.DimenUtils
import X.DpConverter
import X.ExceptionFilter
import X.LogConfig
import X.LogUtils
import X.PopupBuilder
import X.PopupBuilderImpl
import X.PopupPosition
import X.RangeUtils
import X.RecordControl
import X.ShootTabViewModel
import X.StickerSaveParams
import X.StringBuilderUtils
import X.TabLabel
import X.ToastHelper
import X.ToastMakerCompanion
import X.TraceLogger
import X.ViewUtils

import android.view.ViewGroup

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment
import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent

import kotlin.jvm.internal.AwS146S1100000_20_I1

// Several posted tasks share this class; taskType selects which body runs.
class ARunnableS21S0101000_20_I1(
    var index: Int,
    var target: Any?,
    val taskType: Int,
) : Runnable {
    companion object {
        /**
         * Passes index and target, cast to ViewGroup, to ViewUtils.setChildVisibility. A target of
         * any other type fails the cast inside the try, so the filter decides whether the error
         * escapes.
         */
        @JvmStatic
        fun changeEffectPanelVisibility(task: ARunnableS21S0101000_20_I1) {
            TraceLogger.begin("RecordStickerPanelScene@1c8.changeEffectPanelViewVisibility\$1\$1\$1")
            try {
                ViewUtils.setChildVisibility(task.index, task.target as ViewGroup)
            } catch (e: Throwable) {
                // Exceptions the filter does not accept are rethrown and skip the trace end.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("RecordStickerPanelScene@1c8.changeEffectPanelViewVisibility\$1\$1\$1")
        }
        /**
         * Here target must be a function taking an Int. It is called with index, and its return
         * value is dropped.
         */
        @JvmStatic
        fun invokeCallback(task: ARunnableS21S0101000_20_I1) {
            TraceLogger.begin("ServicePlusTitleUnderstandingDelegate@4989.runModelWithInput\$inferenceRequest\$1\$callback\$1\$1\$1\$1")
            try {
                @Suppress("UNCHECKED_CAST")
                (task.target as (Int) -> Any?).invoke(task.index)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ServicePlusTitleUnderstandingDelegate@4989.runModelWithInput\$inferenceRequest\$1\$callback\$1\$1\$1\$1")
        }
        /**
         * Delegates to showProcessRunningError, where target must be a RecordControl and index
         * becomes the error code in the stop message.
         */
        @JvmStatic
        fun processRunningError(task: ARunnableS21S0101000_20_I1) {
            TraceLogger.begin("RecordControlCoreComponent@4e10.processRunningError\$1")
            try {
                task.showProcessRunningError()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("RecordControlCoreComponent@4e10.processRunningError\$1")
        }
        /**
         * Delegates to markTabTitles, with target as the ShootTabViewModel and index as the tab
         * index checked against the host's current one.
         */
        @JvmStatic
        fun tabHostIndexChanged(task: ARunnableS21S0101000_20_I1) {
            TraceLogger.begin("ShootTopTabScene@8852.onTabHostIndexChanged\$1\$1")
            try {
                task.markTabTitles()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ShootTopTabScene@8852.onTabHostIndexChanged\$1\$1")
        }
        /**
         * index is passed as the toast's message resource, and the toast is shown on the activity
         * of the TTEPPreviewEffectLogicComponent held in target.
         */
        @JvmStatic
        fun handleEffectFail(task: ARunnableS21S0101000_20_I1) {
            TraceLogger.begin("TTEPPreviewEffectLogicComponent@5edf.handleEffectIdPreview\$3\$onFail\$2")
            try {
                val activity = (task.target as TTEPPreviewEffectLogicComponent).activity
                val builder = CreativeToastBuilder()
                builder.messageRes(task.index)
                builder.isTuxToastLegacy(true)
                ToastHelper.show(activity, 5009, builder)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("TTEPPreviewEffectLogicComponent@5edf.handleEffectIdPreview\$3\$onFail\$2")
        }
        /**
         * Delegates to scroll2ScreenCenterIfNeed, with target as the StickerCategoryFragment and
         * index as the item position.
         */
        @JvmStatic
        fun scrollToCenter(task: ARunnableS21S0101000_20_I1) {
            TraceLogger.begin("StickerCategoryFragment@6127.scroll2ScreenCenterIfNeed\$1")
            try {
                task.scroll2ScreenCenterIfNeed()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("StickerCategoryFragment@6127.scroll2ScreenCenterIfNeed\$1")
        }
    }
    /**
     * A taskType outside 0 to 5 matches no branch, so the task does nothing.
     */
    override fun run() {
        when (taskType) {
            0 -> changeEffectPanelVisibility(this)
            1 -> invokeCallback(this)
            2 -> processRunningError(this)
            3 -> tabHostIndexChanged(this)
            4 -> handleEffectFail(this)
            5 -> scrollToCenter(this)
        }
    }
    /**
     * Shows a toast, then stops recording with a StickerSaveParams whose text embeds index. For
     * example, index 7 gives "process running error, error code: 7".
     */
    fun showProcessRunningError() {
        val recordControl = target as RecordControl
        val context = ViewUtils.requireContext(recordControl.cameraApiKey())
        // The first two errors use one message, later ones another.
        val messageRes = if (recordControl.counter++ < 2) 2131848066 else 2131848067
        // The comparison reads counter before the increment, so every call advances the counter
        // stored on recordControl, even after the message has switched.
        ToastMakerCompanion.makeText(messageRes, 0, context).show()
        val params = StickerSaveParams(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("process running error, error code: ").append(index)
            )
        )
        // The flag is set on params before stopRecord receives them.
        params.flag = 1
        (target as RecordControl).stopRecord(params)
    }
    /**
     * Acts only while index still equals the tab host's current index. It then shows a popup with
     * the tabTips text over every other tab that has a tip. If the tab host is null, the first
     * check fails and no popups appear.
     */
    fun markTabTitles() {
        val viewModel = target as ShootTabViewModel
        val currentIndex = index
        val tabHost = viewModel.tabHost
        if (tabHost != null && tabHost.getCurrentIndex() == currentIndex) {
            val countHost = viewModel.tabHost
            // The range runs from 0 up to but not including the tab count. With 4 tabs and index
            // 1, otherTabs ends up as 0, 2 and 3.
            val range = RangeUtils.until(0, if (countHost != null) countHost.getTabCount() else 0)
            val otherTabs = ArrayList<Any?>()
            val iterator = range.iterator()
            while (iterator.hasMore) {
                val element = iterator.next()
                if ((element as Number).toInt() != currentIndex) {
                    otherTabs.add(element)
                }
            }
            for (element in otherTabs) {
                val tabIndex = (element as Number).toInt()
                val titleHost = viewModel.tabHost
                val tabTitle = if (titleHost != null) titleHost.getTabTitle(tabIndex) else null
                // A null title, from a missing host or a missing tab, fails this check and that
                // tab is skipped.
                if (tabTitle is String) {
                    @Suppress("UNCHECKED_CAST")
                    val label = (viewModel.tabTips as LinkedHashMap<String, *>)[tabTitle] as TabLabel?
                    if (label != null) {
                        // A tab with no child view at tabIndex in tabContainer gets no popup, even
                        // when it has a label.
                        val child = viewModel.tabHost?.tabContainer?.getChildAt(tabIndex)
                        if (child != null) {
                            // Tip popup above every tab other than the current one.
                            val popupBuilder: PopupBuilder = PopupBuilderImpl(viewModel.requireSceneContext())
                            popupBuilder.config.anchorView = child
                            popupBuilder.applyDefaultStyle()
                            popupBuilder.config.position = PopupPosition.TOP
                            popupBuilder.setOffset(-1)
                            val textView = TuxTextView(child.context, null, 6, 0)
                            textView.setText(label.text)
                            textView.setTuxFont(52)
                            textView.setTextColor(-16777216)
                            // Adds 12 dp of padding on the left and right, rounded to whole
                            // pixels, and no padding on the top or bottom.
                            textView.setPadding(
                                DimenUtils.round(DpConverter.dpToPx(12)),
                                0,
                                DimenUtils.round(DpConverter.dpToPx(12)),
                                0
                            )
                            popupBuilder.config.contentView = textView
                            // The dismiss callback receives the view model and the same title that
                            // selected the label in tabTips.
                            popupBuilder.setOnDismiss(AwS146S1100000_20_I1(viewModel, tabTitle, 2))
                            popupBuilder.build().show()
                        }
                    }
                }
            }
        }
    }
    /**
     * Logs and returns when the fragment's currentIndex no longer equals index. Otherwise it
     * scrolls only when index lies outside the completely visible range from start to end. With
     * items 3 to 8 fully visible, index 5 does nothing and index 10 starts a smooth scroll.
     */
    fun scroll2ScreenCenterIfNeed() {
        val fragment = target as StickerCategoryFragment
        if (fragment.currentIndex != index) {
            val logLevel = LogConfig.level
            LogUtils.info(
                "StickerCategoryFragment",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("ignore position = ").append(index))
            )
            return
        }
        val startIndex = fragment.getLayoutManager().findFirstCompletelyVisibleItemPosition()
        val endIndex = (target as StickerCategoryFragment).getLayoutManager().findLastCompletelyVisibleItemPosition()
        val position = index
        if (startIndex > position || position > endIndex) {
            val logLevel = LogConfig.level
            LogUtils.info(
                "StickerCategoryFragment",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("scroll2ScreenCenterIfNeed position = ").append(index)
                )
            )
            val scrollFragment = target as StickerCategoryFragment
            val targetIndex = index
            // Without a context, the out-of-range case ends without scrolling.
            if (scrollFragment.context != null) {
                scrollFragment.createScroller().scrollTarget = targetIndex
                scrollFragment.getLayoutManager().startSmoothScroll(scrollFragment.createScroller())
                return
            }
        }
    }
    /**
     * Prefixes the default Object string with taskType and an underscore, for example "4_"
     * followed by that string.
     */
    override fun toString(): String {
        return "" + taskType + "_" + super.toString()
    }
}

/*
 * Bundles thirteen small deferred tasks into one Runnable. The constructor stores two loosely
 * typed arguments and an integer id, and run() uses the id to pick one private helper in the
 * companion object. Each helper casts $arg0 to the type its task expects and reads $arg1 as a
 * string, such as a URL, a map key, a message, a log tag or a class name, so the id and the
 * argument types must match when an instance is built. Most helpers bracket their work with
 * TraceLogger begin/end markers. They rethrow a caught Throwable only when ExceptionFilter does
 * not swallow it.
 */
package Y

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityAnimUtils
import app.ui.ActivityStack2
import app.ui.DialogMonitor
import app.ui.DialogUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EventTracker2
import app.ui.ExceptionFilter
import app.ui.FeedRequestPresenter
import app.ui.ImageLoader
import app.ui.Logger13
import app.ui.ModelWrapper
import app.ui.NetDialog
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder4
import app.ui.ToastHelper10
import app.ui.TraceLogger
import app.ui.UrlModelConverter
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment
import com.ss.android.ugc.aweme.series.commonfeed.holder.MiniDramaDNUGuideAgeUnknownCell
import com.ss.android.ugc.aweme.series.commonfeed.holder.MiniDramaDNUGuideListV1Cell
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2
import com.ss.android.ugc.aweme.tako.botpage.components.videogeneration.TakoVideoGenProgressAssem
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.play.PlayViewComponent
import com.ss.android.vesdk.VEMediaParser
import online.lihon.tiktok.R

class ARunnableS5S1100000_14_I1(
    @JvmField var `$arg0`: Any?,
    @JvmField var `$arg1`: String?,
    @JvmField val `$id`: Int
) : Runnable {

    // Shrinks the text by 1dp when it no longer fits without being ellipsized.
    fun reduceFontSize() {
        // The width left for text is the view width minus start and end padding, e.g. a 300px view
        // with 16px padding on each side leaves 268px.
        val availableWidth = ((`$arg0` as TuxTextView).width - (`$arg0` as TuxTextView).paddingStart).toFloat() -
            (`$arg0` as TuxTextView).paddingEnd
        // $arg1 must hold the full text. If ellipsizing the current text to the available width
        // yields anything different, the text does not fit. Each run shrinks the text at most
        // once.
        if (TextUtils.ellipsize((`$arg0` as TuxTextView).text, (`$arg0` as TuxTextView).paint,
                availableWidth, TextUtils.TruncateAt.END).toString() != `$arg1`) {
            val textView = `$arg0` as TuxTextView
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches textSize because getTextSize
            // returns pixels. The new size is the current pixel size minus the pixel value derived
            // from 1dp.
            textView.setTextSize(0, textView.textSize - DimenUtils.toPxFloat(DpConverter.dp(1)))
        }
    }

    /**
     * Logs the template preview entry only when the host activity's localClassName differs from
     * $arg1 and that activity is also the top of the activity stack. If $arg1 already holds the
     * host's name, nothing is logged.
     */
    fun trackTemplatePreviewEnter() {
        if ((`$arg0` as PlayViewComponent).hostActivity.localClassName != `$arg1`) {
            val localClassName = (`$arg0` as PlayViewComponent).hostActivity.localClassName
            val topActivity: Activity? = ActivityStack2.getTopActivity()
            // With no top activity the right side is null, so the names never match and no event
            // is sent.
            if (localClassName == topActivity?.localClassName) {
                EventTracker2.onEvent("enter_template_preview_page",
                    ModelWrapper.of((`$arg0` as PlayViewComponent).templateState.getTemplate()).params)
            }
        }
    }

    // Re-attaches the adapter to force a full rebind, then restores the first visible position.
    fun refreshRecyclerViewLayout() {
        // A RecyclerView with no parent is skipped entirely, without logging.
        if ((`$arg0` as RecyclerView).parent == null) {
            return
        }
        try {
            val layoutManager = (`$arg0` as RecyclerView).layoutManager
            if (layoutManager == null) {
                // $arg1 serves as the log tag throughout this method.
                Logger13.w(`$arg1`, "refreshRecyclerViewLayout: layoutManager is null")
                return
            }
            // GridLayoutManager extends LinearLayoutManager, so both branches call the same
            // method. Any other manager falls back to position 0.
            val firstVisiblePosition = when (layoutManager) {
                is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                else -> 0
            }
            Logger13.i(`$arg1`,
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("refreshRecyclerViewLayout: saving position=")
                    .append(firstVisiblePosition)))
            (`$arg0` as RecyclerView).recycledViewPool.clear()
            // The adapter is kept in a local so it survives the null assignment. Clearing the pool
            // and detaching then reattaching the adapter makes every holder be created anew rather
            // than reused from cache.
            val adapter = (`$arg0` as RecyclerView).adapter
            (`$arg0` as RecyclerView).adapter = null
            (`$arg0` as RecyclerView).adapter = adapter
            (`$arg0` as RecyclerView).requestLayout()
            val recyclerView = `$arg0` as RecyclerView
            // The follow-up task receives the saved position and is posted to the view's queue, so
            // it runs after the layout requested above.
            HandlerHook.viewPost(recyclerView, ARunnableS15S0101000_14_I1(recyclerView, firstVisiblePosition, 21))
            Logger13.i(`$arg1`, "refreshRecyclerViewLayout: layout refreshed")
        } catch (e: Exception) {
            Logger13.e(`$arg1`, "refreshRecyclerViewLayout error", e)
        }
    }

    /**
     * Holds one helper per task id. Each helper takes the runnable itself so it can read the
     * argument fields.
     */
    companion object {

        /**
         * Loads the URL in $arg1 into the cell's cover view. The request is resized to the view's
         * width and height as read at run time, which are both 0 if the view has not been laid out
         * yet. A cell without a cover view does nothing.
         */
        private fun loadAgeUnknownCellImage(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("MiniDramaDNUGuideAgeUnknownCell@69cc.bindItemViewInner$1$1")
            try {
                val view: SmartImageView? = (runnable.`$arg0` as MiniDramaDNUGuideAgeUnknownCell).coverView
                if (view != null) {
                    val request = ImageLoader.load(UrlModelConverter.fromUrl(runnable.`$arg1`))
                    val width = view.width
                    val height = view.height
                    request.resizeWidth = width
                    request.resizeHeight = height
                    request.into(view)
                    ViewUtils.display(request)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("MiniDramaDNUGuideAgeUnknownCell@69cc.bindItemViewInner$1$1")
        }

        /**
         * Same flow as the age-unknown helper, applied to the list cell's cover view.
         */
        private fun loadListV1CellImage(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("MiniDramaDNUGuideListV1Cell@786d.bindItemViewInner$1$1")
            try {
                val view: SmartImageView? = (runnable.`$arg0` as MiniDramaDNUGuideListV1Cell).coverView
                if (view != null) {
                    val request = ImageLoader.load(UrlModelConverter.fromUrl(runnable.`$arg1`))
                    val width = view.width
                    val height = view.height
                    request.resizeWidth = width
                    request.resizeHeight = height
                    request.into(view)
                    ViewUtils.display(request)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("MiniDramaDNUGuideListV1Cell@786d.bindItemViewInner$1$1")
        }

        /**
         * Sends the feed request once a non-empty device id arrives in $arg1. A null or empty id
         * does nothing. There is no try block here, so any throw escapes run().
         */
        private fun sendFeedRequestWithDid(runnable: ARunnableS5S1100000_14_I1) {
            val recommendPresenter = runnable.`$arg0` as FeedRequestPresenter
            val did = runnable.`$arg1`
            TraceLogger.begin("FeedRecommendFragment@f7d4.sendFeedRequestWithDid$1\$onDeviceRegistrationInfoChanged$1L")
            if (!TextUtils.isEmpty(did)) {
                val fragment: FeedRecommendFragment = recommendPresenter.fragment
                // The fragment's feedRequestSent flag keeps a later device id update from sending
                // a second request.
                if (!fragment.feedRequestSent) {
                    fragment.sendFeedRequest(false)
                    recommendPresenter.fragment.feedRequestSent = true
                }
            }
            TraceLogger.end("FeedRecommendFragment@f7d4.sendFeedRequestWithDid$1\$onDeviceRegistrationInfoChanged$1L")
        }

        /**
         * $arg1 holds the task id that scheduled this timeout. onTimeout fires only while that
         * task is still current, so a timeout left over from an earlier task is ignored.
         */
        private fun timeoutVideoGenProgress(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("TakoVideoGenProgressAssem@c279.scheduleTimeout\$r$1")
            try {
                if ((runnable.`$arg0` as TakoVideoGenProgressAssem).currentTaskId == runnable.`$arg1`) {
                    (runnable.`$arg0` as TakoVideoGenProgressAssem).onTimeout()
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("TakoVideoGenProgressAssem@c279.scheduleTimeout\$r$1")
        }

        /**
         * Runs reduceFontSize under the trace markers and exception filter.
         */
        private fun reduceFontSizeSafely(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("AnchorUIUtils@8157.reduceFontSize$1")
            try {
                runnable.reduceFontSize()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("AnchorUIUtils@8157.reduceFontSize$1")
        }

        /**
         * Releases the parser cached under key $arg1, then stores null for that key, so a second
         * run finds null and does nothing.
         */
        private fun releaseVEMediaParserFrame(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("VEMediaParserFrameProviderImpl@276f.releaseProvider$2")
            try {
                val obj: VEMediaParser? = (runnable.`$arg0` as VEMediaParserFrameProviderImpl).editPreviewApi.get(runnable.`$arg1`)
                if (obj != null) {
                    obj.release()
                    (runnable.`$arg0` as VEMediaParserFrameProviderImpl).editPreviewApi.put(runnable.`$arg1`, null)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("VEMediaParserFrameProviderImpl@276f.releaseProvider$2")
        }

        /**
         * Shows $arg1 as a legacy-style creative toast on the activity in $arg0. There is no try
         * block, so failures propagate.
         */
        private fun showCreativeToast(runnable: ARunnableS5S1100000_14_I1) {
            val activity = runnable.`$arg0` as Activity
            val message = runnable.`$arg1`
            TraceLogger.begin("AVToolsHelper@51fc.fetchData$1\$then$1L")
            val toastBuilder = CreativeToastBuilder()
            toastBuilder.message(message)
            toastBuilder.isTuxToastLegacy(true)
            ToastHelper10.show(activity, 3008, toastBuilder)
            TraceLogger.end("AVToolsHelper@51fc.fetchData$1\$then$1L")
        }

        /**
         * Runs trackTemplatePreviewEnter under the trace markers and exception filter.
         */
        private fun onPlayViewResume(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("PlayViewComponent@5b79.onResume$1")
            try {
                runnable.trackTemplatePreviewEnter()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("PlayViewComponent@5b79.onResume$1")
        }

        /**
         * The dialog is shown and reported to the dialog monitors only while its host context is
         * not finishing.
         */
        private fun showNetDialogDelayed(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("MvNetDialog@19.showDialogDelayed$1")
            try {
                val netDialog = runnable.`$arg0` as NetDialog
                val msg = runnable.`$arg1`
                if (!ActivityAnimUtils.isFinishing(netDialog.hostContext)) {
                    netDialog.show()
                    DialogUtils.onShow(netDialog)
                    PopupMonitorServiceImpl.monitorDialogShow(netDialog)
                    DialogMonitor.record(netDialog)
                }
                // These three steps run whether or not the dialog was shown above.
                netDialog.setMessage(msg)
                netDialog.refreshMessage()
                netDialog.progressAnimator.start()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("MvNetDialog@19.showDialogDelayed$1")
        }

        /**
         * The tag check drops stale posts. If the ImageView has since been rebound so that its tag
         * no longer equals $arg1, the placeholder drawable is not applied.
         */
        private fun restoreLocalIllustration(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("CommentInspirationHelper@27ca.restoreLocalIllustration$1")
            try {
                val imageView = runnable.`$arg0` as ImageView
                if (imageView.tag == runnable.`$arg1`) {
                    val imageView2 = runnable.`$arg0` as ImageView
                    val drawableBuilder = DrawableBuilder()
                    drawableBuilder.resId = R.drawable.na
                    imageView2.setImageDrawable(drawableBuilder.build(imageView2.context))
                    // 0 is the value of View.VISIBLE, so the image is made visible after the
                    // drawable is set.
                    ViewUtils.setVisibility(0, runnable.`$arg0` as ImageView)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("CommentInspirationHelper@27ca.restoreLocalIllustration$1")
        }

        /**
         * Runs refreshRecyclerViewLayout under the trace markers and exception filter.
         */
        private fun refreshLayoutSafely(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("ConfigurationChangeHelper@6c65.refreshRecyclerViewLayout$1")
            try {
                runnable.refreshRecyclerViewLayout()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("ConfigurationChangeHelper@6c65.refreshRecyclerViewLayout$1")
        }

        /**
         * Unlike the frame provider helper, this clears the map entry before calling release, so
         * the entry is already null even if release throws.
         */
        private fun releaseVEMediaParserV2(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("VEMediaParserProviderV2@d09d.releaseProvider$2")
            try {
                val obj: VEMediaParser? = (runnable.`$arg0` as VEMediaParserProviderV2).parserMap.get(runnable.`$arg1`)
                if (obj != null) {
                    (runnable.`$arg0` as VEMediaParserProviderV2).parserMap.put(runnable.`$arg1`, null)
                    obj.release()
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("VEMediaParserProviderV2@d09d.releaseProvider$2")
        }

        /**
         * Shows a toast anchored to the view in $arg0, using the minimal-checked tip string
         * formatted with $arg1.
         */
        private fun showUncheckedPropsToast(runnable: ARunnableS5S1100000_14_I1) {
            TraceLogger.begin("OrderSubmitAssemViewModel@f79d.scrollToUncheckedProps$1$1$1")
            try {
                val builder = ToastBuilder4(runnable.`$arg0` as View)
                builder.setText((runnable.`$arg0` as View).context.resources.getString(R.string.total_order_minimal_checked_tip, runnable.`$arg1`))
                builder.show()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("OrderSubmitAssemViewModel@f79d.scrollToUncheckedProps$1$1$1")
        }

    }

    /**
     * The case order here differs from the helper order above. An id outside 0 to 12 matches no
     * branch and runs nothing.
     */
    override fun run() {
        when (`$id`) {
            0 -> loadAgeUnknownCellImage(this)
            1 -> loadListV1CellImage(this)
            2 -> reduceFontSizeSafely(this)
            3 -> releaseVEMediaParserFrame(this)
            4 -> showCreativeToast(this)
            5 -> onPlayViewResume(this)
            6 -> showNetDialogDelayed(this)
            7 -> restoreLocalIllustration(this)
            8 -> refreshLayoutSafely(this)
            9 -> releaseVEMediaParserV2(this)
            10 -> showUncheckedPropsToast(this)
            11 -> sendFeedRequestWithDid(this)
            12 -> timeoutVideoGenProgress(this)
        }
    }

    /**
     * Prefixes the default Object string with the id, e.g. id 4 gives "4_" followed by that
     * string, so logs show which task an instance carries.
     */
    override fun toString(): String = "${`$id`}_${super.toString()}"
}

/*
 * Defers one of six search, web, cover or popup actions onto a Runnable. Each action is selected
 * by kind and is driven by two objects, target and extra, plus a string, text. run() dispatches
 * kind to a companion handler, and each handler casts target and extra to its own types. Every
 * handler except runDecodeBlurCover uses TraceLogger begin/end and rethrows only throwables that
 * ExceptionFilter.shouldSwallow rejects. The two instance methods hold the longer logic for kinds
 * 1 and 4.
 */
package Y

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import X.ExceptionFilter
import X.GuessConfirmSession
import X.GuessDrawLauncher
import X.GuessEventBuilder
import X.GuessWordHolder
import X.JsResultCallback
import X.LegacyCoverUiPresenter
import X.MapUtils
import X.PopupScaler
import X.TouchActionParams
import X.SearchHotSpotWithVideoViewHolder
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils
import com.ss.android.ugc.aweme.search.pages.middlepage.core.guessnative.model.GuessNativeWord
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchSpot
import org.json.JSONObject

/**
 * extra and target are nullable and untyped. Their meaning depends entirely on kind, so a
 * mismatched kind fails at a cast.
 */
class ARunnableS25S1200000_35_I1(
    var extra: Any?,
    var text: String,
    var target: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        return when (this.kind) {
            0 -> runOpenPopupAndShrink(this)
            1 -> runInjectWarning(this)
            2 -> runDecodeBlurCover(this)
            3 -> runSelectSubmit(this)
            4 -> runHandleTouch(this)
            5 -> runMobShowOrClick(this)
            else -> Unit
        }
    }

    override fun toString(): String = "${this.kind}_${super.toString()}"

    /**
     * Builds the message from the request method in text and the URL of the WebResourceRequest in
     * target. It then runs console.warn with that message in the WebView held by extra. For text
     * "POST" the message begins "uncompliant web request, method=POST, url=".
     */
    fun injectConsoleWarning() {
        val message = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("uncompliant web request, method=")
                .append(this.text)
                .append(", url=")
                .append((this.target as WebResourceRequest).url)
        )

        // The message is passed as an escaped JS string literal.
        (this.extra as WebView).evaluateJavascript(
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("console.warn(").append(JSONObject.quote(message)).append(");")),
            JsResultCallback.instance
        )
    }

    /**
     * Does nothing if the holder has no word. Otherwise it may report a touch action and notify
     * the prefetcher, and it then always sends a touch_begin event.
     */
    fun reportTouchEvent() {
        val holder = this.target as GuessWordHolder
        val word = holder.word ?: return

        val position = holder.wordIndex
        // A word that was already submitted or dismissed skips the touch_action report and the
        // prefetcher, but still reaches touch_begin below.
        if (!holder.isSubmitted && !holder.isDismissed) {
            // The flag is set before the event is sent, so it stays set even if sending fails.
            holder.touchReported = true

            val currentTime = System.currentTimeMillis()
            val promptTime = (this.target as GuessWordHolder).longPress
            // Gives the milliseconds since the long-press timestamp. For example, now 10500 and
            // longPress 10000 give a duration of "500".
            val duration = currentTime - promptTime

            val actionDelay = (this.extra as TouchActionParams).actionDelay

            // Failures while building or sending are ignored, so the prefetcher below is still
            // notified.
            try {
                val builder = GuessEventBuilder()
                val pairs = arrayOfNulls<Pair<String, String>>(4)
                pairs[0] = "scene" to "recom_search"
                pairs[1] = "action" to "touch_action"
                pairs[2] = "action_delay" to actionDelay.toString()
                pairs[3] = "duration" to duration.toString()
                val params = MapUtils.mapOfPairs(*pairs)
                builder.params.putAll(params)
                builder.send()
            } catch (e: Exception) {
            }

            val prefetcher = (this.target as GuessWordHolder).prefetcher
            if (prefetcher != null) {
                prefetcher.onWordTouched(word, position, this.text)
            }
        }

        // This event is sent after touch_action whenever both are sent. It is sent even when the
        // holder is submitted or dismissed.
        try {
            val builder = GuessEventBuilder()
            val params = MapUtils.mapOfPairs("scene" to "recom_search", "action" to "touch_begin")
            builder.params.putAll(params)
            builder.send()
        } catch (e: Exception) {
        }
    }
    companion object {
        @JvmStatic
        fun runOpenPopupAndShrink(task: ARunnableS25S1200000_35_I1) {
            TraceLogger.begin("PoiInnerFeedPopupScaler@d3dc.openPopupAndShrink\$3\$1")
            try {
                val scaler = task.target as PopupScaler
                val act = task.extra as Activity
                val value = task.text
                // An empty string becomes null before the popup is opened. "" gives null, and
                // "abc" is passed as "abc".
                val appended = if (value.length == 0) null else value
                scaler.openPopup(act, appended)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PoiInnerFeedPopupScaler@d3dc.openPopupAndShrink\$3\$1")
        }

        @JvmStatic
        fun runInjectWarning(task: ARunnableS25S1200000_35_I1) {
            TraceLogger.begin("WebViewTTnetHook@3785.hookWebView\$2\$shouldInterceptRequest\$1")
            try {
                task.injectConsoleWarning()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("WebViewTTnetHook@3785.hookWebView\$2\$shouldInterceptRequest\$1")
        }

        @JvmStatic
        fun runDecodeBlurCover(task: ARunnableS25S1200000_35_I1) {
            val sourceId = task.text
            val presenter = task.target as LegacyCoverUiPresenter
            val bitmap = task.extra as Bitmap?
            TraceLogger.begin("LegacyCoverUiPresenter\$loadBlurCover\$producer\$1@f4d2.decodeResult\$1L")
            // Applies the bitmap only when all five checks pass. The source id must be non-empty
            // and equal the current coverInfo's id, which drops results meant for an older cover.
            // The bitmap must be non-null. The presenter must not be released. The lifecycle must
            // not be DESTROYED.
            if (!TextUtils.isEmpty(sourceId)) {
                val info = presenter.coverInfo
                if (sourceId == (if (info != null) info.getSourceId() else null) && bitmap != null && !presenter.isReleased) {
                    val host = presenter.host
                    val lifecycleOwner = host?.lifecycleOwner
                    val lifecycle = lifecycleOwner?.getLifecycle()
                    val state = lifecycle?.getCurrentState()
                    // A missing host or lifecycle owner makes state null, and null passes this
                    // check.
                    if (state != Lifecycle.State.DESTROYED) {
                        val coverView = presenter.coverView
                        // The cover view's layout params are copied into new RelativeLayout
                        // params, so the blur view takes the cover's size and rules.
                        val layoutParams = coverView?.getLayoutParams()

                        // blurImageView is re-read and null-checked before each of the four steps.
                        // A step is skipped only when the field is null at that moment.
                        val blurView = presenter.blurImageView
                        if (blurView != null) {
                            blurView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        }

                        val blurView2 = presenter.blurImageView
                        if (blurView2 != null) {
                            ViewUtils.applyLayoutParams(blurView2, RelativeLayout.LayoutParams(layoutParams))
                        }

                        val blurView3 = presenter.blurImageView
                        if (blurView3 != null) {
                            ViewUtils.setVisibleState(0, blurView3)
                        }

                        val blurView4 = presenter.blurImageView
                        if (blurView4 != null) {
                            blurView4.setImageBitmap(bitmap)
                        }
                    }
                }
            }
            TraceLogger.end("LegacyCoverUiPresenter\$loadBlurCover\$producer\$1@f4d2.decodeResult\$1L")
        }

        @JvmStatic
        fun runSelectSubmit(task: ARunnableS25S1200000_35_I1) {
            TraceLogger.begin("GuessSearchTransferDrawLauncher\$ConfirmSession@80d.onSelectSubmit\$1")
            try {
                val session = task.target as GuessConfirmSession?
                val text = task.text
                // extra is cast to a list of words without a check. The launcher is always called
                // with true as its last argument.
                val words = task.extra as List<GuessNativeWord?>?

                GuessDrawLauncher.launchSubmit(session, text, words, true)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("GuessSearchTransferDrawLauncher\$ConfirmSession@80d.onSelectSubmit\$1")
        }

        @JvmStatic
        fun runHandleTouch(task: ARunnableS25S1200000_35_I1) {
            TraceLogger.begin("GuessSearchWordViewHolder@2b2b.handleTouch\$2")
            try {
                task.reportTouchEvent()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("GuessSearchWordViewHolder@2b2b.handleTouch\$2")
        }

        @JvmStatic
        fun runMobShowOrClick(task: ARunnableS25S1200000_35_I1) {
            TraceLogger.begin("SearchHotSpotWithVideoViewHolder@ad55.mobShowOrClick\$1")
            try {
                val holder = task.target as SearchHotSpotWithVideoViewHolder
                val clickPosition = task.text
                // spot may be null and is passed to report unchanged. debugScoreView is used
                // without a null check.
                val spot = task.extra as SearchSpot?
                val scoreView = holder.debugScoreView
                scoreView.report(clickPosition, spot)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SearchHotSpotWithVideoViewHolder@ad55.mobShowOrClick\$1")
        }
    }
}

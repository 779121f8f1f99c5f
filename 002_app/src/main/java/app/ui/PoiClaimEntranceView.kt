/*
 * Shows a claim entrance card driven by a Lynx page. The constructor inflates the layout and gives
 * two views rounded 12dp backgrounds, and loadLynx launches the page from a URL. The load-result
 * callback sets hasLoaded, shows the card and fills in its icon and title. Lifecycle callbacks
 * read hasLoaded and lynxUrl to decide whether to show the card on first screen, and they collapse
 * it to zero height when the page is hidden.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class PoiClaimEntranceView(context: Context) : LinearLayout(context, null, 0) {
    var entranceView: View? = null
    var iconView: TuxIconView? = null
    var titleView: TuxTextView? = null
    /**
     * Set by the load-result callback. Once it is true, onFirstScreen skips its own show and
     * relayout.
     */
    var hasLoaded = false
    /**
     * The caller must set this before onFirstScreen can show the card, because loadLynx only reads
     * it for tracking.
     */
    var lynxUrl: String? = null

    init {
        inflate(context, R.layout.e98, this)
        entranceView = findViewById(R.id.rtw)
        iconView = findViewById(R.id.rtv)
        titleView = findViewById(R.id.rtx)

        entranceView?.background = RoundRectDrawableBuilder().apply {
            colorAttr = R.attr.a0q
            radius = 12.dpF
        }.build(context)

        findViewById<View>(R.id.rtu)?.background = RoundRectDrawableBuilder().apply {
            colorAttr = R.attr.a0b
            radius = 12.dpF
        }.build(context)
    }

    fun setHorizontalPadding(padding: Int) {
        entranceView?.let { it.setPaddingRelative(padding, it.paddingTop, padding, it.paddingBottom) }
    }

    fun buildIcon(iconRes: String?): TuxIconDrawable? {
        try {
            if (iconRes == null || !iconRes.startsWith("tux://icon")) return null
            val res = IconResolver.resolve(context, iconRes) ?: return null
            return IconDrawableSpec().apply {
                icon = res.icon
                tint = res.color
                width = roundToPx(20.dpF)
                height = roundToPx(20.dpF)
            }.build(context)
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCategory.POI_DETAIL_CLAIM, "unknown_icon", null, e)
        }
        return null
    }

    fun loadLynx(url: String?) {
        if (url == null) {
            // A fresh Throwable is passed so the report carries this call site's stack trace, and
            // nothing is launched.
            ErrorReporter.report(ErrorCategory.POI_DETAIL_CLAIM, "lynxurl_is_null", null, Throwable())
            return
        }

        try {
            val sparkContext = SparkContext()
            sparkContext.setUrl(url)

            // Both callbacks are attached to sparkContext before it is handed to SparkLauncher
            // below.
            sparkContext.setLoadResult()
            sparkContext.setLynxListener()

            val currentLynxUrl = lynxUrl
            ReviewReporter.logger.track("load_lynx") {
                put("lynx_url", currentLynxUrl)
                put("show_url", url)
            }

            context?.let {
                SparkLauncher(it, sparkContext).launch()
            }
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCategory.POI_DETAIL_CLAIM, "load_lynx", null, e)
        }
    }

    private fun SparkContext.setLoadResult() {
        setLoadResultCallback { bundle ->
            hasLoaded = true
            // A missing borderImage leaves the current icon unchanged, while a missing title
            // clears the text to empty.
            visibility = VISIBLE
            val iconRes = bundle.getString("borderImage")
            iconRes?.let {
                iconView?.setIcon(buildIcon(iconRes = it))
            }
            titleView?.text = bundle.getString("title") ?: ""
        }
    }

    private fun SparkContext.setLynxListener() {
        setLynxLifecycleListener(object : LynxLifecycleListener {
            override fun onFirstScreen() {
                // Runs only when the load-result callback has not fired yet and lynxUrl is set.
                if (!hasLoaded && lynxUrl != null) {
                    visibility = VISIBLE
                    if (entranceView?.parent is ViewGroup) {
                        (entranceView?.parent as ViewGroup).apply {
                            // Inside apply, measuredWidth, measuredHeight and left, top, right and
                            // bottom all belong to the parent. The parent is therefore re-measured
                            // and re-laid out at its current size so the card, now visible, is
                            // picked up.
                            measure(
                                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                            )
                            layout(
                                left, top,
                                right,
                                bottom
                            )
                        }
                    }
                    ReviewReporter.logger.track("show_entrance") {
                        put("lynx_url", lynxUrl)
                    }
                }
            }

            override fun onHidden(hiddenReason: String) {
                ReviewReporter.logger.track("hidden_entrance") {
                    put("hiddenReason", hiddenReason)
                }
                if (entranceView?.parent is ViewGroup) {
                    (entranceView?.parent as ViewGroup).apply {
                        // Forces the parent to measure at zero height and its current width, then
                        // lays it out at its old bounds before the card goes GONE.
                        measure(
                            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                        )
                        layout(
                            left, top,
                            right,
                            bottom
                        )
                    }
                }
                visibility = GONE
            }

        })
    }}

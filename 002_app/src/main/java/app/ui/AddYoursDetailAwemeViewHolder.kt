/*
 * Shows an aweme on the add-yours topic detail page and publishes its context each time it is
 * bound. Construction restyles the icon found by R.id.r75 and then calls setupIcon. bindData runs
 * the base bind and may switch defaultResult to a follow label. It then registers the aweme, an
 * AddYoursPageParam and, when the payloads hold them, from_aweme and topic in the scope found from
 * itemView. Last, it submits the add_yours_client_show event, built from the same payloads and
 * aweme.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getFollowStatus
import com.ss.android.ugc.tiktok.addyours.mob.detail.AddYoursClientShowAwemeProvider
import com.ss.android.ugc.tiktok.addyours.mob.detail.AddYoursClientShowFromAwemeProvider
import com.ss.android.ugc.tiktok.addyours.mob.detail.AddYoursClientShowPageProvider
import com.ss.android.ugc.tiktok.addyours.mob.detail.AddYoursClientShowTopicProvider
import java.util.concurrent.Callable
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

class AddYoursDetailAwemeViewHolder(
    view: View,
    source: String,
    feedEventListener: FeedEventListener
) : BaseAwemeViewHolder(view, source, feedEventListener) {

    var awemeProvider: AddYoursClientShowAwemeProvider? = null
    var pageProvider: AddYoursClientShowPageProvider? = null
    var fromAwemeProvider: AddYoursClientShowFromAwemeProvider? = null
    var topicProvider: AddYoursClientShowTopicProvider? = null

    /**
     * Property initializers and init blocks run in declaration order, so flag is set before init
     * runs, and the lazy fields at the bottom are set after init.
     */
    val flag = FeatureFlags52.providerMode

    init {
        val veilMultipleReset = contentRoot.findViewById<TuxIconView>(R.id.r75)
        val iconLayoutParams = veilMultipleReset.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first margin argument comes from beforeEdit; the other three are set to 0.
        RtlUtils.setMarginsRelative(iconLayoutParams, beforeEdit, 0, 0, 0)
        // The layout box and the built background are both 28dp, so the drawable covers the whole
        // icon view, while the glyph inside is 16dp.
        iconLayoutParams.height = DimenUtils.round(DpConverter.dpToPx(28))
        iconLayoutParams.width = DimenUtils.round(DpConverter.dpToPx(28))
        veilMultipleReset.setIconHeight(DimenUtils.round(DpConverter.dpToPx(16)))
        veilMultipleReset.setIconWidth(DimenUtils.round(DpConverter.dpToPx(16)))
        val builder = BackgroundDrawableBuilder()
        with(builder) {
            width = DimenUtils.round(DpConverter.dpToPx(28))
            height = DimenUtils.round(DpConverter.dpToPx(28))
            colorAttr = R.attr.ed
            strokeWidth = 0.2f
            cornerRadius = 0.0f
            gradientOrientation2 = GradientOrientation2.LINEAR
            gradientOrientation = GradientOrientation.RADIAL
        }
        veilMultipleReset.background = builder.build(beforeEdit)
        setupIcon()
    }

    override fun bindData(aweme: Aweme, position: Int, refresh: Boolean, payloads: Bundle) {
        super.bindData(aweme, position, refresh, payloads)
        // Only a follow status of 2 changes defaultResult here; any other value leaves it as the
        // base bind left it.
        if (aweme.getFollowStatus() == 2) {
            ViewVisibility2.show(defaultResult)
            val textToShow = itemView.context.resources.getText(R.string.joc)
            defaultResult.setText(textToShow)
            // If the attribute does not resolve to a color, the text keeps its current color.
            AttrResolver.resolveColor(R.attr.ew, itemView.context)?.let { color ->
                defaultResult.setTextColor(color)
            }
            defaultResult.setBackgroundResource(R.drawable.biv)
        }
        PerformanceTracer.mark(249372161, true)
        val scope = FragmentUtils2.findScope(itemView, null)
        // This entry and the page param below share the key source_default_key and are told apart
        // by the class argument.
        SourceRegistry.put(scope, aweme, Aweme::class.java, "source_default_key")
        SourceRegistry.put(
            scope,
            AddYoursPageParam("add_yours_detail_page"),
            AddYoursPageParam::class.java,
            "source_default_key"
        )
        // A failing bundle read counts as a missing entry
        val awemeSource = try {
            payloads.get("from_aweme")
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
        // A missing or differently typed value is skipped, so no from_aweme entry is put for this
        // bind; topic below follows the same rule.
        if (awemeSource is Aweme) {
            SourceRegistry.put(scope, awemeSource, Aweme::class.java, "from_aweme")
        }
        val topicSource = try {
            payloads.get("topic")
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
        if (topicSource is AddYoursTopic) {
            SourceRegistry.put(scope, topicSource, AddYoursTopic::class.java, "topic")
        }
        // The callable captures this bind's payloads and aweme, and the begin and end trace labels
        // are identical so the span can be paired.
        TaskExecutor.submit(Callable {
            TraceLogger.begin("AddYoursDetailAwemeViewHolder@b925.mobAwemeShown\$1")
            val eventParams = AwS422S0200000_26_I1(payloads, aweme, 52)

            EventTracker34.track(
                beforeEdit,
                "add_yours_client_show",
                eventParams,
                AwS529S0100000_26_I1(this, 1400)
            )
            TraceLogger.end("AddYoursDetailAwemeViewHolder@b925.mobAwemeShown\$1")
        })
    }

    /**
     * Each provider lazy exists only when flag is negative and is null otherwise; its body runs on
     * the first access of value, not at construction.
     */
    val lazyAwemeProvider = if (flag < 0) lazy(AwS529S0100000_26_I1(this, 1399)) else null

    val lazyPageProvider = if (flag < 0) lazy(AwS529S0100000_26_I1(this, 1396)) else null

    val lazyFromAwemeProvider = if (flag < 0) lazy(AwS529S0100000_26_I1(this, 1398)) else null

    val lazyTopicProvider = if (flag < 0) lazy(AwS529S0100000_26_I1(this, 1397)) else null

}

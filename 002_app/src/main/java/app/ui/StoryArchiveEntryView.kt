/*
 * Story archive entry view. On construction it inflates its layout, binds it, attaches a progress
 * listener and paints a vertical overlay gradient. It also builds a diagonal gradient for the post
 * button, and it can send an aweme and its list to a service for the current user, passing the
 * service's result back through a callback. Every color comes from a theme attribute and falls
 * back to 0 (transparent) when the attribute does not resolve.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

class StoryArchiveEntryView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    /**
     * Assigned once in init, after inflation, and used to reach the child views.
     */
    val binding: StoryArchiveEntryBinding

    init {
        // Inflation attaches the layout to this view before bind is called on it.
        inflate(context, R.layout.fhy, this)
        binding = StoryArchiveEntryBinding.bind(this)
        // The listener is given this view as its argument.
        binding.sis.setListener(ProgressStateLambda(this))
        binding.qnp.background = getOverlayBackground()
    }

    private fun getOverlayBackground(): Drawable = (GradientDrawableBuilder()
            .build(context) as GradientDrawable).apply {
            // setColors with offsets needs API 29. The stops 0, 0.4 and 1 keep the first color
            // solid over the top 40% before it blends into the last color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setColors(
                    intArrayOf(
                        AttrResolver.resolveColor(R.attr.zv, context) ?: 0,
                        AttrResolver.resolveColor(R.attr.zv, context) ?: 0,
                        AttrResolver.resolveColor(R.attr.zr, context) ?: 0
                    ),
                    floatArrayOf(0F, 0.4F, 1F)
                )
            } else {
                // Without offsets, the three colors are spaced evenly, so the solid top band ends
                // at the midpoint instead of 40%.
                colors = intArrayOf(
                    AttrResolver.resolveColor(R.attr.zv, context) ?: 0,
                    AttrResolver.resolveColor(R.attr.zv, context) ?: 0,
                    AttrResolver.resolveColor(R.attr.zr, context) ?: 0
                )
            }
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

    /**
     * Does nothing when there is no current user or uid. shootWay joins the uid and today's date
     * in yyyyMMdd form, so uid 42 gives 42_ followed by eight date digits.
     */
    fun openStoryArchive(aweme: Aweme, list: List<Aweme>, function1: Function1<ArchiveEntryAction, Unit>) {
        pluggableSpi(IUserService::class.java)?.currentUser?.uid?.let { uid ->
            val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                .format(System.currentTimeMillis())

            // The result passed back by the service goes to function1 unchanged.
            ExperimentManager.instance.getService().send(
                AwemeShareParams(
                    context = context,
                    aweme = aweme,
                    type = "",
                    shootWay = "${uid}_$date",
                    originCreateType = "story_archive",
                    awemeList = list,
                    platformId = 0,
                    isReverseIndex = 0,
                    creationIdList = emptyList(),
                    isRedesign = false,
                    scene = "has_local",
                    runContext = null,
                    isAd = false,
                    openEmojiPanel = false,
                    aid = null,
                    creationId = null,
                    event = null,
                    eventType = null,
                ),
                { result -> function1(result) }
            )
        }
    }

    /**
     * Builds a new drawable on each call, with a 200 dp corner radius for pill-shaped ends.
     */
    fun getPostButtonBackground(): Drawable {
        return (GradientDrawableBuilder().apply {
                    cornerRadius = DensityUtils4.dpToPx(200)
                }
                .build(context) as GradientDrawable).apply {
                    // The three attribute colors run evenly from the top-left corner to the
                    // bottom-right corner.
                    colors = intArrayOf(
                        AttrResolver.resolveColor(R.attr.uo, context) ?: 0,
                        AttrResolver.resolveColor(R.attr.un, context) ?: 0,
                        AttrResolver.resolveColor(R.attr.um, context) ?: 0
                    )
                    orientation = GradientDrawable.Orientation.TL_BR
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                }
    }
}

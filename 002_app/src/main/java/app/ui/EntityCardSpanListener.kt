/*
 * Handles touch events on a clickable span inside an entity card title. In abstract mode, or when
 * the abstract-click flag is on, a click reports a click_info_abstract event and opens the title
 * through ViewModelFactory instead of calling callback. Otherwise the click goes to callback.
 * Outside abstract mode, highlight, release and clear switch a colour foreground on highlightView
 * on and off.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle
import kotlin.Unit
import kotlin.jvm.internal.AwS114S0400000_35_I1
import online.lihon.tiktok.R

class EntityCardSpanListener(
    val config: SpanHost,
    callback: AwS114S0400000_35_I1,
    val titleRef: ObjectRef<EntityCardTitle?>,
    val subtitleHolder: TitleCardHolder,
    val context: Context,
    val highlightView: View
) : ClickableSpanListener {
    val callback: (View) -> Unit = callback

    override fun onSpanAttach() {}

    override fun onClick(widget: View) {
        if (config.abstractMode || SearchHubOptimizeFlags.isAbstractClickEnabled()) {
            // An unset title ends the click silently: nothing is reported, and callback is not
            // called either.
            val titleRef = titleRef.element ?: return
            subtitleHolder.let {
                // Null when the title has no mob params; otherwise a copy carrying the hub's
                // universalRank, which is null when there is no hub.
                val mobParams = titleRef.tryGetMobParams()?.let { params: MobParams ->
                    MobParams.copyWithDefaults(
                        params,
                        null,
                        it.hubViewModel?.mixFeedBase?.universalRank,
                        null,
                        null,
                        null,
                        3839
                    )
                }
                GameInfoReporter.reportWithDefaults(
                    GameInfoReporter.INSTANCE,
                    mobParams,
                    titleRef.gameInfo,
                    "click_info_abstract",
                    null,
                    null,
                    52
                )

                // Without a hub view model the event is still reported, but no title click is
                // handled.
                it.hubViewModel?.let { theHub ->
                    val cardStyle = CardStyle2.COMMON

                    theHub.viewModelScope
                    ViewModelFactory.handleTitleClick(
                        context,
                        cardStyle,
                        titleRef
                    )
                }
            }
            return
        }
        // Reached only when neither abstract mode nor the flag applies.
        callback(widget)
    }

    override fun onSpanProgress(progress: Float): Float {
        return 0.0f
    }

    override fun onSpanRelease(widget: TextView?, spanned: Spanned?, pos: Int) {
        if (!config.abstractMode) {
            highlightView.setForeground(null)
        }
    }

    override fun onSpanHighlight(widget: TextView?, spanned: Spanned?, pos: Int) {
        if (!config.abstractMode) {
            // Resolves the R.attr.op colour on each highlight; an unresolved attribute falls back
            // to 0, which is fully transparent.
            highlightView.setForeground(ColorDrawable(AttrResolver.resolveColor(R.attr.op, context) ?: 0))
        }
    }

    override fun onSpanClear(widget: TextView?, spanned: Spanned?, pos: Int) {
        if (!config.abstractMode) {
            highlightView.setForeground(null)
        }
    }
}

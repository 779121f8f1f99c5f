/*
 * Builds and binds the option row for effect submission. createViewHolder wraps a full-width,
 * wrap-content container in a SubmitEffectViewHolder. bind then subscribes that holder to three
 * feature-enabled caches read from the model holder, each gated at Lifecycle.State.STARTED.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManager
import kotlin.jvm.internal.AwS563S0100000_29_I1
import online.lihon.tiktok.R
import optionstate.ScopeHolder

class SubmitEffectItemFactory : OptionController<SubmitEffectViewHolder, PanelFlags2, ScopeHolder>() {

    override fun createViewHolder(context: Context, parent: ViewGroup): SubmitEffectViewHolder {
        val contentView = ItemContainerView2(context).apply {
            id = R.id.h9g
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ViewUtils2.enableLayout(this)
            layoutParams = lp
        }
        return SubmitEffectViewHolder(contentView)
    }

    /**
     * The state argument is not read. The draft, mobile and sticker caches are observed
     * separately, each with its own callback built around the same holder, so each cache updates
     * the row independently.
     */
    override fun bind(holder: SubmitEffectViewHolder, controller: OptionManager, modelHolder: ModelHolder2, state: Any) {
        observeState(
            modelHolder[SubmitDraftState.featureEnabledCache],
            holder,
            Lifecycle.State.STARTED,
            AwS563S0100000_29_I1(holder, 175)
        )
        observeState(
            modelHolder[SubmitMobileState.featureEnabledCache],
            holder,
            Lifecycle.State.STARTED,
            AwS563S0100000_29_I1(holder, 176)
        )
        observeState(
            modelHolder[SubmitStickerState.featureEnabledCache],
            holder,
            Lifecycle.State.STARTED,
            AwS563S0100000_29_I1(holder, 177)
        )
    }
}

/*
 * Shows trending items as chips under an error title, with the clear icon hidden, and turns chip
 * taps into searches tagged as the error trending entrance.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import online.lihon.tiktok.R

// region EffectSearchErrorScene
class EffectSearchErrorScene : BaseFragment2<TrendingUiState, TrendingClickHolder>() {
    private var holder: TrendingHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return TrendingHolder.create(inflater, group).also {
            holder = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The icon is hidden, so this scene has no clear action, unlike the empty scene.
        holder?.iconView?.let { ProgressAnimUtils.setVisible(it, false) }
        holder?.titleView?.text =
            ContextProvider3.contextOf(this)?.getString(
                R.string.a94f
            )
        holder?.chipContainer?.apply {
            // Toggling is disabled and, unlike in the empty scene, no collapse line limit is set.
            setEnableToggleChip(false)
            setOnChipClickListener {
                modelHolder().onEvent(
                    EffectSearchPanelEvent.SearchEvent(
                        source = SearchSource2(
                            SearchSource.TRENDING_ENTRANCE,
                            methodKey = MethodConstants.METHOD_ERROR_TRENDING_ENTRANCE,
                            keyword = it.chipName
                        )
                    ))
            }
        }
        // Trending items, not history, fill the chips while the fragment is at least STARTED.
        observeState(
            modelHolder(),
            TrendingItemsProperty,
            Lifecycle.State.STARTED
        ) { model ->
            holder?.setTrendingItems(model.items)
        }
    }
}
// endregion

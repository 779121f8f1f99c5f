/*
 * Shows the search history as chips under a title and a clear icon, turning chip taps into
 * trending searches and icon taps into a ClearHistory event.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import online.lihon.tiktok.R

// region EffectSearchEmptyScene
class EffectSearchEmptyScene : BaseFragment2<HistoryItems, SearchPanelConfig>() {
    private var holder: TrendingHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The holder is kept so that onViewCreated can fill it; every later access is null-safe.
        return TrendingHolder.create(inflater, group).also {
            holder = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder?.titleView?.text = ContextProvider3.contextOf(this)?.getString(
            R.string.a94e
        )
        // The clear icon is shown here, unlike in the error scene, and sends ClearHistory to the
        // panel model when tapped.
        holder?.iconView?.let {
            ProgressAnimUtils.setVisible(it, true)
            ViewUtils.bindClickListener({
                modelHolder().onEvent(EffectSearchPanelEvent.ClearHistory)
            }, it)
        }
        holder?.chipContainer?.apply {
            setCollapseMaxLines(2)
            setEnableToggleChip(true)
            // A tapped chip starts a search with the chip's name as keyword, tagged as the click
            // trending entrance.
            setOnChipClickListener {
                modelHolder().onEvent(
                    EffectSearchPanelEvent.SearchEvent(
                        source = SearchSource2(
                            SearchSource.TRENDING_ENTRANCE,
                            methodKey = MethodConstants.METHOD_CLICK_TRENDING_ENTRANCE,
                            keyword = it.chipName
                        )
                    ))
            }
        }
        // History items are pushed into the holder only while the fragment is at least STARTED.
        observeState(
            modelHolder(),
            HistoryItemsProperty,
            Lifecycle.State.STARTED
        ) { model ->
            holder?.setHistoryItems(model.items)
        }
    }
}
// endregion

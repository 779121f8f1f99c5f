/*
 * Shows the album's bottom selection list and keeps it in step with the fragment's state flow.
 * onCreateView inflates the layout without attaching it to the container. onActivityCreated then
 * finds the RecyclerView in that layout, gives it a centering layout manager, an item animator and
 * an adapter wired to ItemTouchHelper, and starts observing selectors. Refresh keys are forwarded
 * to the adapter, and title and next-button values go to the AlbumTitleBar in the same view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.album.bottombar.util.AlbumCenterLayoutManager
import online.lihon.tiktok.R

class AlbumRecyclerFragment : BaseFragment2<AlbumBottomSelectionListState, AlbumSelectionAction>() {

    private var recyclerView: RecyclerView? = null
    private var adapter: AlbumMediaAdapter? = null
    private var centerLayoutManager: AlbumCenterLayoutManager? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerView = requireViewById<RecyclerView>(R.id.ay8).apply {
            layoutManager = AlbumCenterLayoutManager(requireSceneContext()).also { centerLayoutManager = it }
            itemAnimator = BaseItemAnimator().apply {
                // Additions and moves appear at once (0 ms), while removals and content changes
                // animate over 250 ms.
                addDuration = 0
                removeDuration = 250
                moveDuration = 0
                changeDuration = 250
            }
        }

        // 绑定 ItemTouchHelper 与适配器
        val newAdapter = AlbumMediaAdapter().apply {
            // The same adapter instance is given to AdapterCallback and set on the RecyclerView,
            // so the helper's callback and the list share one adapter.
            ItemTouchHelper(AdapterCallback(this))
                .attachToRecyclerView(recyclerView)
            recyclerView?.adapter = this
            // Item events from the adapter are routed back to this fragment through
            // AlbumItemListener.
            itemListener = AlbumItemListener(this@AlbumRecyclerFragment)
        }

        adapter = newAdapter

        // 订阅状态
        observe(
            stateFlow.select(SelectedListSelector)
        ) { _, _ -> }

        // Each new refresh key from the state is passed to the adapter; if the adapter is null,
        // the key is dropped.
        observe(
            stateFlow.select(RefreshSelector)
        ) { _, refreshKey -> adapter?.refresh(refreshKey) }

        observe(
            stateFlow.select(LoadingSelector)
        ) { _, _ -> }

        // 订阅选中状态
        observeSelected(
            stateFlow,
            ClipSelector
        ) { _, _ -> }
        // Looks up the title bar on every emission; if the fragment has no view, the safe call
        // skips the update.
        observeSelected(
            stateFlow,
            TitleSelector
        ) { _, title ->
            view?.requireViewById<AlbumTitleBar>(R.id.e7z)
                ?.setCenterTitle(title)
        }
        observeSelected(
            stateFlow,
            ButtonSelector
        ) { _, nextButton ->
            view?.requireViewById<AlbumTitleBar>(R.id.e7z)
                ?.setNextButton(nextButton)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return inflater.inflate(R.layout.eti, container, false) as ViewGroup
    }
}

/*
 * Shows a five-column sticker grid and keeps its selected effect in step with the ComposerManager.
 * On construction it binds a click listener to containerView and starts collecting
 * viewModel.stickerListFlow in the view model's scope. Whenever the panel resumes or finishes
 * loading data, the effect that effectCache reports for the current key is pushed into the adapter
 * as the selection. On stop, a FavoritePanelEvent is emitted on panelEvents before the base class
 * stops.
 */
package app.ui

import Y.InlineEditFavouriteCollector
import adapters.ViewClickListener
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS582S0100000_17_I1
import online.lihon.tiktok.R

class FavoriteStickerListView(
    group: ViewGroup,
    mag: ComposerManager?,
    model: StickerEffectViewModel,
    channel: DataChannel,
) : BaseViewModel2(
    group,
    channel,
    R.layout.gnq,
    StickerListAdapter(channel, model),
    GridLayoutManager(group.context, 5),
) {
    val viewModel = model
    /**
     * May be null, and then every selection lookup below gives null.
     */
    val effectCache = mag

    init {
        ViewUtils.bindClickListener(ViewClickListener(this, 370), containerView)
        // The collection runs in viewModelScope, so it lasts as long as the view model rather than
        // this view, and its job is not kept.
        CoroutineLauncher.launch(
            lifecycleScope = viewModel.viewModelScope,
            coroutineContext = null,
            start = null,
            block = {
                TraceLogger.begin("FavoriteStickerListView@a8e0.observeViewModel\$1")
                viewModel.stickerListFlow.collect(
                    InlineEditFavouriteCollector(this@FavoriteStickerListView, 80)
                )
                TraceLogger.end("FavoriteStickerListView@a8e0.observeViewModel\$1")
            },
            priority = 3,
        )
    }

    override fun onInit() {}

    override fun onResume() {

        // The selection is looked up by the inherited categoryKey and narrowed to a single effect
        // or null through ListUtils3.elementOrNull.
        adapter.setSelectedEffect(effectCache?.selectedEffects(categoryKey)?.let {
            ListUtils3.elementOrNull(
                it
            )
        })
    }

    override fun onStop() {
        // The emit runs in a launched coroutine, so super.onStop below runs without waiting for
        // it.
        CoroutineLauncher.launch(
            lifecycleScope = viewModel.viewModelScope,
            coroutineContext = null,
            start = null,
            block = {
                TraceLogger.begin("FavoriteStickerListView@a8e0.onPanelSelected\$1")
                viewModel.panelEvents.emit(FavoritePanelEvent.INSTANCE)
                TraceLogger.end("FavoriteStickerListView@a8e0.onPanelSelected\$1")
            },
            priority = 3
        )
        super.onStop()
    }

    override fun onLoadData(
        category: EffectCategory?,
        isEmpty: Boolean,
        key: String?,
        load: AwS582S0100000_17_I1?
    ) {
        super.onLoadData(category, isEmpty, key, load)
        // Unlike onResume, this looks up the key passed in, which may be null, and runs only after
        // the base load has finished.
        adapter.setSelectedEffect(effectCache?.selectedEffects(key)?.let { ListUtils3.elementOrNull(it) })
    }
}

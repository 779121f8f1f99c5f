/*
 * Shows a five-column grid of recently used stickers and keeps its selection in step with the
 * ComposerManager. On construction it binds a click listener to containerView and starts
 * collecting viewModel.stickerListFlow in the view model's scope. On resume it does one of two
 * things, depending on isOpen. If the panel is open, it emits RecentPanelEvent on panelEvents. If
 * not, it restores the adapter's selection from effectCache. On stop it always emits
 * RecentPanelEvent before the base stop runs, and after each data load it reapplies the selection
 * for the loaded key.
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

class RecentStickerListView(
    group: ViewGroup,
    mag: ComposerManager?,
    model: StickerEffectViewModel,
    channel: DataChannel
) : BaseViewModel2(
    group,
    channel,
    R.layout.gnq,
    StickerListAdapter(channel, model),
    GridLayoutManager(group.context, 5)
) {
    val viewModel = model
    /**
     * Nullable, so a missing manager turns every selection lookup into null.
     */
    val effectCache = mag

    init {
        ViewUtils.bindClickListener(ViewClickListener(this, 369), containerView)

        // The job runs in viewModelScope and is not kept, so nothing in this class cancels the
        // collection.
        CoroutineLauncher.launch(
            lifecycleScope = viewModel.viewModelScope,
            coroutineContext = null,
            start = null,
            block = {
                TraceLogger.begin("RecentStickerListView@748f.observeViewModel\$1")
                viewModel.stickerListFlow.collect(
                    InlineEditFavouriteCollector(
                        this@RecentStickerListView,
                        79
                    )
                )
                TraceLogger.end("RecentStickerListView@748f.observeViewModel\$1")
            },
            priority = 3,
        )
    }

    override fun onResume() {
        // The two branches exclude each other: an open panel only emits the event and leaves the
        // adapter's selection untouched, while a closed panel only updates the selection and emits
        // nothing.
        if (isOpen) {
            CoroutineLauncher.launch(
                lifecycleScope = viewModel.viewModelScope,
                coroutineContext = null,
                start = null,
                block = {
                    TraceLogger.begin("RecentStickerListView@748f.onDialogOpen\$1")
                    viewModel.panelEvents.emit(RecentPanelEvent.INSTANCE)
                    TraceLogger.end("RecentStickerListView@748f.onDialogOpen\$1")
                },
                priority = 3
            )
        } else {
            // This uses the inherited categoryKey and passes null to the adapter when effectCache
            // or its result is null.
            adapter.setSelectedEffect(
                effectCache?.selectedEffects(categoryKey)?.let {
                    ListUtils3.elementOrNull(
                        it
                    )
                }
            )
        }
    }

    override fun onStop() {
        // This emits the same event as an open resume does; it is launched asynchronously, so
        // super.onStop proceeds at once.
        CoroutineLauncher.launch(
            lifecycleScope = viewModel.viewModelScope,
            coroutineContext = null,
            start = null,
            block = {
                TraceLogger.begin("RecentStickerListView@748f.onPanelSelected\$1")
                viewModel.panelEvents.emit(RecentPanelEvent.INSTANCE)
                TraceLogger.end("RecentStickerListView@748f.onPanelSelected\$1")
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
        // The selection is applied after the base load and looked up by the passed key instead of
        // categoryKey.
        adapter.setSelectedEffect(effectCache?.selectedEffects(key)?.let { ListUtils3.elementOrNull(it) })
    }
}

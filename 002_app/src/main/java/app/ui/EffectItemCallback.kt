/*
 * Answers an effect holder's callbacks by reading and changing the state of an
 * EffectSearchAdapter. onItemAction is the main path. For type 5, it either starts or queues a
 * download and marks the key pending, or, when EffectDownloadController.LJ returns true, sets
 * state 16 on the item and toggles the adapter's selection. Every other type returns true without
 * selecting.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectItemHandler(
    val adapter: EffectSearchAdapter
) : ItemCallback {
    override fun isSelectable(): Boolean = true
    override fun isDownloadEnabled(): Boolean = true
    override fun mapPosition(position: Int): Int = position

    override fun notifySelected(position: Int, model: EffectModel) {
        adapter.selectCallback?.invoke(model, position)
    }

    override fun getEffect(position: Int): Effect = ListProtector.get(adapter.items, position).effect

    override fun isKeyAllowed(key: String): Boolean {
        return adapter.panelConfig.keyFilterEnabled && adapter.keyFilter(key)
    }

    override fun getSelectedKey(): String? = adapter.selectedKey

    override fun onItemAction(type: Int, position: Int, model: EffectModel): Boolean {
        // Positions past the end of the list are refused before any lookup.
        if (position >= adapter.items.size) {
            return false
        }
        val effect = ListProtector.get(adapter.items, position).effect
        if (type == 5) {
            // Set so that the next type 1 action is absorbed once.
            adapter.ignoreNextSelect = true
            // only initializes the lazy value
            adapter.lazyTracker.value
            if (!EffectDownloadController.LJ(effect)) {
                val action: () -> Unit = {
                    adapter.effectPanel?.downloadEffect(effect)
                }
                // When ExperimentUtils.isAllowed() is false, the download waits in pendingAction
                // while the downloader UI is shown; otherwise it runs at once.
                if (!ExperimentUtils.isAllowed()) {
                    adapter.pendingAction = action
                    adapter.lazyDownloader.value.show()
                    CancellationHelper.setCancelable(adapter.context, true)
                } else {
                    action()
                }
                adapter.effectPanel?.markPending(model.key)
                return true
            }
            EffectImageLoader.loadIcon(effect, "editEffect_icon")
            adapter.setItemState(position, 16)
            adapter.notifyItemChanged(position)
        } else {
            // Other types change nothing except type 1, which clears an ignoreNextSelect left by a
            // type 5 action.
            if (type != 0 && type == 1) {
                if (adapter.ignoreNextSelect) {
                    adapter.ignoreNextSelect = false
                    return true
                }
            }
            return true
        }
        // clicking the selected item deselects it, any other item becomes the selection
        if (model.key == adapter.selectedKey && adapter.effectPanel?.deselect(model) == true) {
            adapter.selectedKey = null
            adapter.notifyItemChanged(position)
        } else if (adapter.effectPanel?.select(model, position, false) == true) {
            // Looked up before selectedKey is replaced, so it finds the previously selected row to
            // redraw.
            val oldIndex = adapter.items.indexOfFirst { it.model.key == adapter.selectedKey }
            adapter.selectedKey = model.key
            adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(position)
        }
        adapter.lazyTracker.value
        EffectControllerHelper.getEffectController()?.onEffectApplied(effect)
        return true
    }
}

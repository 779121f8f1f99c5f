/*
 * Helper that PublishSettingsBinder uses to register a controller's observers on a fixed set of
 * store live states and to wire click and toggle handling on the cell. Most keys go through
 * observeState tied to the STARTED lifecycle state. The keys LiveKeyJ, LiveKeyE and LiveKeyG go
 * through observeLiveState instead. Click wiring happens only when the callbacks supply a toggle
 * listener.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionContext

object LiveStateBinder {

    fun bindLiveStates(
        controller: OptionController<Nothing?, Nothing?, Nothing?>,
        holder: CellModel2.Holder,
        optionContext: OptionContext,
        store: ModelHolder2,
        callbacks: CellCallbacks
    ) {
        store.liveState(LiveKeyA.KEY).let { liveState ->
            controller.observeState(liveState, holder, Lifecycle.State.STARTED) { _ ->
                Unit
            }
        }
        store.liveState(LiveKeyB.KEY).let { liveState ->
            controller.observeState(liveState, holder, Lifecycle.State.STARTED) { _ ->
                Unit
            }
        }
        store.liveState(LiveKeyC.KEY).let { liveState ->
            controller.observeState(liveState, holder, Lifecycle.State.STARTED) { _ ->
                Unit
            }
        }
        store.liveState(LiveKeyD.KEY).let { liveState ->
            controller.observeState(liveState, holder, Lifecycle.State.STARTED) { _ ->
                Unit
            }
        }
        // Unlike the neighbouring keys, this one uses observeLiveState, which is given no
        // lifecycle state here.
        controller.observeLiveState(store.liveState(LiveKeyJ.KEY), holder) { _ ->
            Unit
        }
        store.liveState(LiveKeyH.KEY).let { liveState ->
            controller.observeState(liveState, holder, Lifecycle.State.STARTED) { _ ->
                Unit
            }
        }
        controller.observeLiveState(store.liveState(LiveKeyE.KEY), holder) { _ ->
            Unit
        }
        store.liveState(LiveKeyF.KEY).let { liveState ->
            controller.observeState(liveState, holder, Lifecycle.State.STARTED) { _ ->
                Unit
            }
        }
        store.liveState(LiveKeyI.KEY).let { liveState ->
            controller.observeState(liveState, holder, Lifecycle.State.STARTED) { _ ->
                Unit
            }
        }
        controller.observeLiveState(store.liveState(LiveKeyG.KEY), holder) { _ ->
            Unit
        }
        val onCellClick: () -> Unit = {
        }
        val toggleListener = callbacks.createToggleListener()
        // When createToggleListener returns null, neither handler is set, so the cell keeps
        // whatever click and toggle handlers it already had.
        if (toggleListener != null) {
            // On the click path, the listener receives the accessory's current cellEnabled value;
            // on the toggle path below, it receives the checked value the toggle reports.
            holder.clickHost().setOnClick(CellClickListener3(onCellClick, toggleListener, holder))
            holder.clickHost().setOnToggle { checked: Boolean ->
                onCellClick()
                toggleListener.invoke(checked)
            }
        }
    }
}

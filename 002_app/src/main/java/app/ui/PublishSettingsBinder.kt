/*
 * Controller that creates a cell holder from CellViewFactory. On bind it passes the holder, the
 * store and the state, cast to CellCallbackImpl, to LiveStateBinder, which wires the observers and
 * clicks, and then it also observes the PublishLiveKeys live state at STARTED.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import cell.CellCallbackImpl
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionContext
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController

class PublishSettingsBinder : OptionController<Nothing?, Nothing?, Nothing?>() {

    override fun createViewHolder(context: Context, group: ViewGroup): OptionViewHolder {
        return CellModel2.Holder(CellViewFactory.create(context, group))
    }

    override fun bindViewHolder(holder: OptionViewHolder, optionContext: OptionContext, store: ModelHolder2, state: Nothing?) {
        val cellHolder = holder as CellModel2.Holder
        // The state argument is cast to CellCallbackImpl, so bindViewHolder depends on the caller
        // passing that type.
        val callbacks = state as CellCallbackImpl
        // LiveStateBinder registers all of its observers and click handlers before the
        // PublishLiveKeys observer below is added.
        LiveStateBinder.bindLiveStates(this, cellHolder, optionContext, store, callbacks)
        val liveState = store.liveState(PublishLiveKeys.KEY)
        observeState(liveState, cellHolder, Lifecycle.State.STARTED) { _ ->
        }
    }
}

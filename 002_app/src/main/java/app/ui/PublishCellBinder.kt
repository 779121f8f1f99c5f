/*
 * Controller for the publish cell that builds a CellHolderImpl from SimpleCellViewFactory. On bind
 * it makes the cell visible and subscribes it to a series of store live states, each routed to a
 * matching CellHolderImpl setter. On recycle it runs the holder's onRecycle hook. Every
 * subscription uses observeState with the STARTED lifecycle state. The privacy-enable and
 * publish-button observers share one checked-change callback.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionContext

/**
 * 发布页 Cell Binder
 */
class PublishCellBinder: OptionController<Nothing?, Nothing?, Nothing?>(){
    /**
     * Assumes the holder came from createViewHolder, since any other holder type fails the cast; a
     * null onRecycle means nothing runs.
     */
    override fun recycleViewHolder(holder: OptionViewHolder) {
        val cellHolder = holder as CellHolderImpl
        cellHolder.onRecycle?.invoke()
    }

    override fun createViewHolder(context: Context, group: ViewGroup): OptionViewHolder {
        val view = SimpleCellViewFactory.create(context)
        return CellHolderImpl(view)
    }

    override fun bindViewHolder(holder: OptionViewHolder, optionContext: OptionContext, store: ModelHolder2, state: Nothing?) {
        val cellHolder = holder as CellHolderImpl
        // The root view is set to VISIBLE on every bind, before any observer is registered.
        ViewUtils.setVisibility(cellHolder.rootView, View.VISIBLE)
        // Maps true to onClick(27) and false to onClick(26); the LiveKeyP and LiveKeyS observers
        // both receive this same lambda.
        val onCheckedChange = { checked: Boolean ->
            if (checked) {
                cellHolder.onClick(27)
            } else {
                cellHolder.onClick(26)
            }
        }

        // A null icon resource is replaced with 0 before it is passed on.
        observeState(store.liveState(LiveKeyM.KEY), cellHolder, Lifecycle.State.STARTED) { iconRes: Int? ->
            cellHolder.onSettingsIconSet(iconRes ?: 0)
        }
        observeState(store.liveState(LiveKeyL.KEY), cellHolder, Lifecycle.State.STARTED) { title: CharSequence? ->
            cellHolder.onSettingsTitleSet(title.toString())
        }

        observeState(store.liveState(LiveKeyN.KEY), cellHolder, Lifecycle.State.STARTED) { selected ->
            cellHolder.onSettingsSelectedSet(selected)
        }

        observeState(store.liveState(LiveKeyQ.KEY), cellHolder, Lifecycle.State.STARTED) { disclaimer: String? ->
            with(cellHolder) {
                // A null disclaimer hides the disclaimer, and any non-null string is shown.
                if (disclaimer == null) {
                    onDisclaimerHidden()
                } else {
                    onDisclaimerSet(disclaimer)
                }
            }
        }

        observeState(store.liveState(LiveKeyR.KEY), cellHolder, Lifecycle.State.STARTED) { privacy ->
            cellHolder.onPrivacySet(privacy)
        }

        observeState(store.liveState(LiveKeyK.KEY), cellHolder, Lifecycle.State.STARTED) { icon: Int? ->
            cellHolder.onPrivacyIconSet(icon ?: 0)
        }

        // The flag passed on is true exactly when the observed value is null, and false for any
        // other value.
        observeState(store.liveState(LiveKeyO.KEY), cellHolder, Lifecycle.State.STARTED) { selected ->
            cellHolder.onPrivacySelectedSet(selected == null)
        }

        observeState(store.liveState(LiveKeyP.KEY), cellHolder, Lifecycle.State.STARTED) { enableRun ->
            cellHolder.onPrivacyEnableSet(enableRun, onCheckedChange)
        }

        // The observed value is a pair, and its first and second parts are passed separately along
        // with the checked-change callback.
        observeState(store.liveState(LiveKeyS.KEY), cellHolder, Lifecycle.State.STARTED) { running ->
            cellHolder.onPublishButtonTextSet(running.first, running.second, onCheckedChange)
        }

        observeState(store.liveState(LiveKeyT.KEY), cellHolder, Lifecycle.State.STARTED) { clearFail ->
            cellHolder.onErrorTipCleared(clearFail)
        }
    }
}

/*
 * Stable mode presenter that reads admin setting state from a DataChannel, picks an alignment from
 * it, then binds the view model and sets up the toggle and link text. Item clicks and bindView
 * both go through applyChannel, and onItemAction clears the saved state. The constructor takes
 * channelId from the room id and passes the anchor id string as both key and label. The toolbar
 * and icon callbacks after applyChannel are empty or return fixed values.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R
import app.lambda.IndexedRunnable

class StableModePresenter(
    owner: LifecycleOwner,
    channel: DataChannel
) : AbstractStableModePresenter(
    ViewUtils4.getRoomId(channel),
    ViewUtils4.getAnchorId(channel).toString(),
    ViewUtils4.getAnchorId(channel).toString(),
    owner
), LiveToolbarCallbacks, IconPresenter {

    /**
     * Defaults to center; only applyChannel changes it.
     */
    private var alignment = "center"

    override fun getAlignment(): String = alignment

    override fun onItemClicked(
        holder: ButtonHolder,
        channel: DataChannel
    ) {
        applyChannel(channel, holder.findViewById(R.id.x1p), holder.findViewById(R.id.x1n))
    }

    override fun onItemAction(
        holder: ButtonHolder,
        channel: DataChannel
    ) {
        stableModeState = null
    }

    override fun bindView(
        channel: DataChannel,
        owner: LifecycleOwner,
        v: SettingsItemVhViews
    ) {
        v.container?.let { ViewUtils4.show(it) }
        applyChannel(channel, v.toggle, v.textView)
    }

    fun applyChannel(
        channel: DataChannel?,
        toggle: BadgeView4?,
        textView: StyledTextView?
    ) {
        // A null channel or missing value falls back to AdminSettingState(""), so stableModeState
        // is never null after this line.
        stableModeState = channel?.get(ReminderConfigTypeToken::class.java) ?: AdminSettingState("")
        // Only stable mode carries its own alignment.
        alignment = if (stableModeState?.mode == "STABLE_MODE") {
            // For example, STABLE_MODE with a null position gives center, and any other mode
            // ignores the position.
            stableModeState?.position ?: "center"
        } else {
            "center"
        }

        // Runs on every applyChannel call, so each click or bind binds again to owner.
        StableModeBinder.bind(this, getViewModel(), owner)
        // Replaces toggleView, so later applyState calls update this toggle, or none if it is
        // null.
        setupToggle(toggle)
        setupLinks(textView)
        
        // Sent after setupToggle, so a state returned in response finds toggleView already set.
        getViewModel().sendIntent(StableModeEvent.INSTANCE)
        // Posts a follow-up task to the main handler 200 ms later.
        MainHandler2.postDelayed(IndexedRunnable(this, 120), 200L)
    }

    override fun bindChannel(channel: DataChannel) {}

    override fun onAttach() {}

    override fun onDetach() {}

    override fun onRefresh() {}

    override fun canShow(): Boolean = false

    /**
     * Same 500 ms as the toggle debounce interval in the base class.
     */
    override fun getDurationMs(): Long = 500L

    override fun setMuted(muted: Boolean) {}

    override fun onViewTouched(view: View): Boolean = false

    override fun isAnimating(): Boolean = false

    override fun onClick(v: View) {}

    override fun onHide() {}

    override fun onShow() {}

    override fun updateData(channel: DataChannel) {}
}

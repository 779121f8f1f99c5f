/*
 * Drives a random-match panel. onBind sizes the panel, finds its views, reads the drop-in state
 * from the data channel, and registers a settings listener, a view-model observer and a
 * data-channel observer. It then draws the first state and fades the switch and action button in.
 * refreshStatus picks between the join look and a status text, and updateSwitchState sets the
 * switch's label, visibility and animation. onUnbind undoes this in reverse: it fades the views
 * out, cancels the pending timeout, removes the listener and observer, and drops the view model
 * and channel. View fields stay null until onBind, so every update uses safe calls and does
 * nothing before binding.
 */
package app.ui

import lambdas.ClickListener
import lambdas.ObserverLambda
import lambdas.RunnableLambda

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel
import com.bytedance.android.livesdk.dataChannel.HangoutDropInDisplayData
import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS552S0100000_18_I1

import online.lihon.tiktok.R

class RandomMatchPanelPresenter : ItemActions {

    /**
     * Set in onBind and cleared in onUnbind, so the channel lookups and the view-model setup are
     * skipped while it is null.
     */
    var dataChannel: DataChannel? = null
    var switchIcon: View? = null
    var switchContainer: View? = null
    var animationView: AvatarView? = null
    var switchLabel: StyledTextView? = null
    var hintContainer: View? = null
    var statusText: StyledTextView? = null
    var actionButton: View? = null
    var panelListener: MatchState2? = null
    /**
     * Holds the last applied switch state; updateSwitchState compares it with the new value to
     * detect an off-to-on change.
     */
    var switchOn = false
    var viewModel: RandomMatchGuestViewModel? = null
    /**
     * Falls back to DefaultState when there is no channel or it returns null; refreshStatus
     * branches on its subtype.
     */
    var dropInState: ConnectionState2 = DefaultState
    var panelFragment: HangoutRandomMatchPanelFragment? = null
    /**
     * onUnbind removes this from the main handler and then clears it, so it cannot fire after
     * unbinding.
     */
    var pendingTimeoutTask: RunnableLambda? = null
    companion object {
        const val INITIAL_FLAG = 0

        @JvmStatic
        fun fadeIn(t: View?) { if (t == null) return; t.animate().cancel(); ViewUtils.setAlpha(t, 0f); ViewUtils.setVisibility(0, t); t.animate().alpha(1f).setDuration(150).start() }
        @JvmStatic
        fun fadeOut(t: View?) { if (t == null) return; t.animate().cancel(); t.animate().alpha(0f).setDuration(150).withEndAction(RunnableLambda(t, 101)).start() }
        @JvmStatic
        fun reportClick(label: String?) { HangoutTracker.track(null, label, "click", "hangout") }
    }

    /**
     * Kept as fields so that onUnbind can remove the same instances that onBind registered.
     */
    val dataChannelListener = DataChannelListener(this)
    val liveDataObserver = ObserverLambda(this, 54)

    override fun getIconRes(): Int? = null

    override fun getTextRes(): Int? = null

    override fun getDurationMs(): Long = 500L

    override fun getLayoutMode(): ToolbarPosition = ToolbarPosition.FIXED

    /**
     * Order matters: the lock or block settings win, then ConnectedState, then ConnectingState.
     * For example, seconds = 5 gives the base string followed by " (5s)", while seconds ≤ 0 or any
     * other state shows the base string alone.
     */
    fun refreshStatus() {
        if (SettingsHolder3.instance().isMatchLocked || SettingsHolder3.instance().isMatchBlocked) {
            showJoinButton(); return
        }
        val state = dropInState
        if (state is ConnectedState) { showJoinButton(); return }
        if (state is ConnectingState) {
            val time = state.seconds
            showStatusText(if (time <= 0) ResUtils.getString(2131856355) else StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ResUtils.getString(2131856355)).append(" (").append(time).append("s)")))
            return
        }
        showStatusText(ResUtils.getString(2131856355))
    }

    /**
     * Differs from showStatusText only in the text, hiding the hint, and the background drawable;
     * both leave the button clickable.
     */
    fun showJoinButton() {
        statusText?.text = ResUtils.getString(2131856666)
        hintContainer?.let { hint -> ViewUtils.setVisibility(8, hint) }
        actionButton?.let { b -> b.isClickable = true; b.setBackgroundResource(R.drawable.eel) }
    }

    fun showStatusText(text: String?) {
        statusText?.text = text
        hintContainer?.let { hint -> ViewUtils.setVisibility(0, hint) }
        actionButton?.let { b -> b.isClickable = true; b.setBackgroundResource(R.drawable.dyt) }
    }

    fun updateSwitchState(on: Boolean) {
        val old = switchOn; switchOn = on
        switchLabel?.text = if (on) ResUtils.getString(2131856373) else ResUtils.getString(2131856372)
        switchContainer?.let { c -> ViewUtils.setVisibility(if (on) 8 else 0, c) }
        animationView?.let { v -> ViewUtils.setVisibility(v, if (on) 0 else 8) }
        // The looping animation (repeatCount Int.MAX_VALUE) loads only on a false-to-true change,
        // so calling this again with true does not restart it.
        if (on && !old) {
            animationView?.let { v -> ImageRequest5().apply { imageView = v; imageRes = "tiktok_live_interaction_normal_2"; imageLocalPath = "ttlive_icon_random_match_switch_ani.webp"; autoPlay = true; animated = true; repeatCount = Int.MAX_VALUE }.load() }
        }
    }

    override fun canShow(): Boolean = false

    override fun onBind(c: ToolbarContext, h: PanelHolder) {
        dataChannel = c.dataChannel
        val screenW = UIUtils.getScreenWidth(); val contentH = UIUtils.dpToPx(42f).toInt()
        h.iconContainer?.let { ic -> val lp = ic.layoutParams as? MarginLayoutParams; lp?.let { p -> p.width = screenW; p.height = contentH; p.setMargins(0, 0, 0, 0); h.iconContainer?.let { v -> ViewUtils.applyLayoutParams(v, p) } } }
        h.panelView.let { panel -> val lp = panel.layoutParams ?: MarginLayoutParams(-1, -1); lp.width = -1; lp.height = -1; (lp as? MarginLayoutParams)?.setMargins(0, 0, 0, 0); ViewUtils.applyLayoutParams(panel, lp)
            // Two cards share the width left after two 12 dp margins and an 8 dp gap. At 3 px per
            // dp on a 1080 px screen this is (1080 − 72 − 24) / 2 = 492 px.
            val cardW = (screenW - 2 * UIUtils.dpToPx(12f).toInt() - UIUtils.dpToPx(8f).toInt()) / 2
            panel.findViewById<View>(R.id.jyo)?.let { v -> v.layoutParams.let { it.width = cardW; ViewUtils.applyLayoutParams(v, it) } }
            panel.findViewById<View>(R.id.jyl)?.let { v -> v.layoutParams.let { it.width = cardW; ViewUtils.applyLayoutParams(v, it) } }
            switchIcon = panel.findViewById(R.id.jyo); switchContainer = panel.findViewById(R.id.jyq); animationView = panel.findViewById(R.id.jyp)
            switchLabel = panel.findViewById(R.id.jyr); hintContainer = panel.findViewById(R.id.jym); statusText = panel.findViewById(R.id.jyn); actionButton = panel.findViewById(R.id.jyl)
        }
        dropInState = dataChannel?.let { dc -> dc.Rk0(HangoutDropInDisplayData::class.java) as ConnectionState2? } ?: DefaultState
        // The listener is registered before the first refreshStatus, and updateSwitchState
        // reapplies the stored switchOn value to the newly found views.
        SettingsHolder3.instance().addListener(dataChannelListener); refreshStatus(); updateSwitchState(switchOn)
        switchIcon?.let { icon -> ViewUtils.bindClickListener(ClickListener(this, 276), icon) }
        actionButton?.let { btn -> ViewUtils.bindClickListener(ClickListener(this, 277), btn) }
        HangoutTracker.track(null, "switch", "show", "hangout")
        HangoutTracker.track(null, "join", "show", "hangout")
        val owner = c.lifecycleOwner
        // The view model and both observers are set up only when the lifecycle owner is a
        // Fragment; otherwise viewModel stays null.
        if (owner is Fragment) {
            viewModel = dataChannel?.let { dc -> ViewModelProviders.of(owner, RandomMatchViewModelFactory(dc)).get(RandomMatchGuestViewModel::class.java) }
            viewModel?.LLJJI?.let { lv -> lv.observe(owner, liveDataObserver) }
            dataChannel?.x53(owner, HangoutDropInDisplayData::class.java, AwS552S0100000_18_I1(this, 1037))
        }
        fadeIn(switchIcon); fadeIn(actionButton)
    }

    override fun onUnbind(c: ToolbarContext, h: ButtonView) {
        fadeOut(switchIcon); fadeOut(actionButton)
        pendingTimeoutTask?.let { DelayedExecutor2.mainHandler().removeCallbacks(it) }; pendingTimeoutTask = null
        SettingsHolder3.instance().removeListener(dataChannelListener)
        viewModel?.LLJJI?.let { lv -> lv.removeObserver(liveDataObserver) }; viewModel = null; dataChannel = null
    }

    override fun onAttached() {}

    override fun onDetached() {}

    override fun onRefresh() {}

    override fun onViewTouched(v: View?): Boolean = false

    override fun onClick(v: View?) {}

}

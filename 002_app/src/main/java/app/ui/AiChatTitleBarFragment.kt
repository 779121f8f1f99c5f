/*
 * Hosts the AI chat room title bar. It inflates the layout, lets the state's binder fill the left,
 * right and center containers, and rebinds them whenever the binder or host changes. It also shows
 * the quota bar only while the quota is exceeded and enables the close view from isEnable. Tapping
 * the close view runs actions.callback.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import online.lihon.tiktok.R

/**
 * Title bar scene of the AI chat room.
 */
class AiChatTitleBarFragment : BaseFragment<AiChatRoomViewState, AiChatRoomActions>() {

    var popupDialog: PopupDialog? = null
    /**
     * These lookups are lazy and call requireView, so none may be touched before onCreateView has
     * returned a view. Each id is resolved once and then cached.
     */
    private val leftContainer by lazy { requireView().findViewById<ViewGroup>(R.id.pz7) }
    private val rightContainer by lazy { requireView().findViewById<ViewGroup>(R.id.pzb) }
    private val centerContainer by lazy { requireView().findViewById<ViewGroup>(R.id.pzz) }
    private val avatarContainer by lazy { requireView().findViewById<ViewGroup>(R.id.pz5) }
    private val titleBarContainer by lazy { requireView().findViewById<ViewGroup>(R.id.qc8) }
    private val titleView by lazy { requireView().findViewById<TextView>(R.id.z9k) }
    private val closeView by lazy { requireView().findViewById<View>(R.id.z9j) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.bhk, container, false) as ViewGroup
    }

    /**
     * Reads binder and host from the current state on each call, so calling it again after either
     * one changes rebinds all three slots.
     */
    fun applyTitleBarAppearance() {
        val binder = stateHolder().state.binder
        val host = stateHolder().state.host
        binder.bindLeftButton(host, leftContainer)
        binder.bindRightButton(host, rightContainer)
        binder.bindCenter(centerContainer)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyTitleBarAppearance()

        titleView.text = AiChatTextProvider.getText(AiChatTextKey.QUOTA_TITLE_BAR_TEXT)

        ViewUtils.setOnClickListener(View.OnClickListener { actions.callback() }, closeView)

        // These two rebinds run only while the lifecycle is at least STARTED. The quota and
        // isEnable subscriptions below pass no state.
        subscribe(stateHolder(), AiChatRoomViewState::binder, Lifecycle.State.STARTED) {
            applyTitleBarAppearance()
        }

        subscribe(stateHolder(), AiChatRoomViewState::host, Lifecycle.State.STARTED) {
            applyTitleBarAppearance()
        }

        subscribe(stateHolder(), AiChatRoomViewState::isQuotaExceeded) { exceeded ->
            titleBarContainer.visibility = if (exceeded) View.VISIBLE else View.GONE
        }

        subscribe(stateHolder(), AiChatRoomViewState::isEnable) { isEnable ->
            closeView.isEnabled = isEnable
        }
    }
}

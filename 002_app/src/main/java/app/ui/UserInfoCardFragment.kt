/*
 * Shows a card with the signed-in account's avatar and display name, and wires click handlers onto
 * its rows and icons. After the layout is inflated, onViewCreated looks up each child view, loads
 * the current user's avatar or a placeholder drawable, and fills in the name. It then binds the
 * listeners and registers three observers on the state store, each with Lifecycle.State.STARTED.
 * The view fields stay null until onViewCreated runs.
 */
package app.ui

import Y.ACListenerS163S0100000_36_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class UserInfoCardFragment : BaseFragment2<FullScreenState, LiveEventCardActions>() {
    var closeIcon: TuxIconView? = null
    var titleText: TuxTextView? = null
    var avatarView: AvatarView3? = null
    var nameText: TuxTextView? = null
    var avatarRow: View? = null
    var moreRow: View? = null
    var moreIcon: TuxIconView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.e0q, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lookups go through mView, the root returned by onCreateView, so they need that layout to
        // have been inflated first.
        avatarRow = mView.findViewById<View>(R.id.bs7)
        closeIcon = mView.findViewById<TuxIconView>(R.id.bsh)
        titleText = mView.findViewById<TuxTextView>(R.id.za1)
        avatarView = mView.findViewById<AvatarView3>(R.id.k1_)
        nameText = mView.findViewById<TuxTextView>(R.id.k2w)
        moreRow = mView.findViewById<View>(R.id.j5a)
        moreIcon = mView.findViewById<TuxIconView>(R.id.j5e)

        val currentUser = ServiceLocator5.getInstance().getAccountService().getCurrentUser()
        // The avatar is loaded at 49 dp square, in whole pixels, only when both the user and its
        // thumbnail exist. A missing user or a missing thumbnail falls back to the placeholder
        // drawable.
        if (currentUser != null && currentUser.getAvatarThumb() != null) {
            ImageLoader9.loadAvatar(
                avatarView,
                currentUser.getAvatarThumb(),
                DimenUtils.roundToPx(DpConverter.dp(49)),
                DimenUtils.roundToPx(DpConverter.dp(49))
            )
        } else {
            ImageLoader9.loadPlaceholder(avatarView, R.drawable.c1t)
        }
        nameText?.let {
            // currentUser may be null here; it is passed to the name helper as it is.
            it.text = ResourceUtils3.getDisplayName(currentUser, resources)
        }
        avatarRow?.let {
            ViewUtils.bindClickListener(ACListenerS163S0100000_36_I1(this, 77), it)
        }
        moreRow?.let {
            ViewUtils.bindClickListener(ACListenerS163S0100000_36_I1(this, 78), it)
        }
        closeIcon?.let {
            ViewUtils.setIconClickListener(it, ACListenerS163S0100000_36_I1(this, 80))
        }
        moreIcon?.let {
            ViewUtils.setIconClickListener(it, ACListenerS163S0100000_36_I1(this, 82))
        }

        // The three observers are registered only after every view field has been assigned, each
        // keyed by its own selector singleton.
        observe(stateStore(), _1IrN.LL, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 407))
        observe(stateStore(), _1IrS.LL, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 408))
        observe(stateStore(), _1IrT.LL, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 409))
    }
}

/*
 * A full-screen, bottom-aligned sheet dialog that shows one user's profile card: avatar, nickname,
 * unique id, follower and following counts, and signature. onViewCreated looks up the views and
 * branches on whether `user` was set beforehand. Both branches call fetchModerator, which loads a
 * fresh user, stores it back into `user` and renders it through bindUser. When the room-based
 * fetch fails, refreshViewState swaps the content for the error view, and a retry control calls
 * fetchModerator again. `user` and `roomId` are read in onViewCreated, so they must be assigned
 * before the dialog's view is created.
 */
package com.bytedance.android.livesdk.usercard

import app.ui.AnimatedImageView
import app.ui.click.ClickDispatcher
import app.ui.DialogContract
import app.ui.DialogParams2
import app.ui.ExecutorHolder
import app.ui.ImageLoader3
import app.ui.ImageRequestBuilder4
import app.ui.ImmersionBarHelper
import app.ui.ResourceUtils
import app.ui.ScoreFormatter
import app.ui.StyledTextView
import app.ui.TrackerHolder2
import app.ui.UserNameFormatter2
import app.ui.UserSession
import app.ui.ViewUtils

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.room.UserProfileShowingChannel
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.tux.system.TuxImmersionBar

import online.lihon.tiktok.R

class TryModeLiveProfileDialog : LiveDialogFragment(), DialogContract, TrackerHolder2 {

    /**
     * The user to show, and also the key fetchModerator uses to pick its path: if its id equals
     * the signed-in account's id, the session's moderator request is used instead of a fetch by
     * room.
     */
    @JvmField
    var user: User? = null
    /**
     * Passed to fetchUserInfo whenever `user` is null or belongs to another account.
     */
    @JvmField
    var roomId: Long = 0

    @JvmField
    var loadingView: View? = null
    @JvmField
    var contentView: View? = null
    @JvmField
    var errorView: View? = null
    @JvmField
    var avatarView: AnimatedImageView? = null
    @JvmField
    var nameView: StyledTextView? = null
    @JvmField
    var userIdView: StyledTextView? = null
    @JvmField
    var followerCountView: StyledTextView? = null
    @JvmField
    var followingCountView: StyledTextView? = null
    @JvmField
    var signatureView: StyledTextView? = null

    override fun onDialogShown() {
    }

    /**
     * Moves the card into its error state: the content is hidden only if it is currently visible,
     * and the error view is always shown.
     */
    fun refreshViewState() {
        if (ViewUtils.isVisible(contentView)) {
            ViewUtils.hide(contentView)
        }
        ViewUtils.show(errorView)
    }

    override fun isSheet(): Boolean = true

    /**
     * The immersion bar (black navigation bar) is configured only when the context resolves to an
     * activity.
     */
    override fun onStart() {
        super.onStart()
        if (ViewUtils.findActivity(context) != null) {
            val bar: TuxImmersionBar = ImmersionBarHelper.create(this, false)
            bar.setClearStatus(false, false)
            bar.config.reset()
            bar.setNavColor(Color.BLACK)
            bar.config.setRemoveNavigationBarTransparentFlag(false)
            bar.apply()
        }

        // Registers this fragment as the lifecycle, ViewModel-store and saved-state owner on the
        // dialog's own decor view, so views inside the dialog window that look up tree owners find
        // this fragment; with no dialog or window this step is skipped.
        dialog?.window?.decorView?.let { decor ->
            ViewTreeLifecycleOwner.set(decor, this)
            ViewTreeViewModelStoreOwner.set(decor, this)
            decor.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun isCancelableOnTouchOutside(): Boolean = false

    override fun onDialogDismissed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.zo7)?.let {
            ClickDispatcher.setClickListener(View.OnClickListener { dismiss() }, it)
        }
        loadingView = view.findViewById(R.id.o1m)
        contentView = view.findViewById(R.id.in0)
        if (user != null) {
            ViewUtils.hide(contentView)
        }
        errorView = view.findViewById(R.id.o3c)
        // The retry control passes no completion callback, so only the fetch's own handlers update
        // the views.
        ClickDispatcher.setClickListener(View.OnClickListener { fetchModerator(null) }, view.findViewById(R.id.n74))

        avatarView = view.findViewById(R.id.blf)
        nameView = view.findViewById(R.id.pzh)
        userIdView = view.findViewById(R.id.user_name)
        followerCountView = view.findViewById(R.id.iwz)
        followingCountView = view.findViewById(R.id.ixk)
        signatureView = view.findViewById(R.id.q9z)

        // With a preset user the card is drawn at once from that data, then refreshed; without one
        // the fetch decides between content and error.
        val preUser = user
        if (preUser != null) {
            bindUser(preUser)
            fetchModerator(null)
        } else {
            ViewUtils.hide(loadingView)
            ViewUtils.show(contentView)

            // The callback runs only after a successful fetch, and it turns to the error view just
            // when `user` is still null at that point.
            fetchModerator {
                if (user == null) {
                    refreshViewState()
                }
            }
        }
    }

    /**
     * For the signed-in account's own card, the success handler re-reads currentUser() from the
     * session rather than using the request's result. Otherwise, including when `user` is null,
     * the user is fetched by roomId; its failure handler shows the error view. onComplete runs
     * only on success.
     */
    fun fetchModerator(onComplete: (() -> Unit)?) {
        val userSession: UserSession = UserService.getInstance().user()
        val roomUser = user
        if (roomUser != null && roomUser.id == userSession.currentUser().id) {
            userSession.moderatorRequest()
                .subscribe({
                    user = userSession.currentUser()
                    ViewUtils.hide(loadingView)
                    user?.let {
                        bindUser(it)
                    }
                    onComplete?.invoke()
                }, ExecutorHolder.executor)
        } else {
            userSession.fetchUserInfo(roomId, "try mode fetch moderator's User")
                .subscribe({
                    ViewUtils.hide(loadingView)
                    user = it
                    // checkNotNull throws IllegalStateException if the fetch emits a null user.
                    bindUser(checkNotNull(it))
                    onComplete?.invoke()
                }, {
                    refreshViewState()
                })
        }
    }

    fun bindUser(u: User) {
        val request: ImageRequestBuilder4 = ImageLoader3.get().load(u.avatarThumb)
        request.scaleType = ImageView.ScaleType.FIT_CENTER
        request.into(avatarView)
        nameView?.text = UserNameFormatter2.formatNickname(u)
        userIdView?.text = UserNameFormatter2.formatUniqueId(u)
        // A missing followInfo is shown as a count of 0.
        followerCountView?.text = ScoreFormatter.formatCount(u.followInfo?.followerCount ?: 0L)
        followingCountView?.text = ScoreFormatter.formatCount(u.followInfo?.followingCount ?: 0L)
        // An empty or null autograph falls back to a string resource; newlines are then replaced
        // by spaces, so "a\nb" shows as "a b".
        val descText =
            if (!TextUtils.isEmpty(u.autoGraph)) u.autoGraph else ResourceUtils.getString(2131853797)
        signatureView?.text = descText.replace("\n", " ")
    }

    /**
     * Builds the dialog as a bottom-gravity, match-parent window with no dimming and priority 3.
     * As a side effect, it also sets UserProfileShowingChannel to true on the dataChannel, if
     * there is one, whenever the params are built.
     */
    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.gfl).also {
            it.gravity = Gravity.BOTTOM
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.theme = R.style.uj
            it.priority = 3
            it.dimAmount = 0f
        }.also {
            dataChannel?.put(UserProfileShowingChannel::class.java, true)
        }
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, "TryModeLiveProfileDialog")
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9PTHELIOSYpOywyOiFiHT0qBSooLAM6PiAcOyA1ISkpDSYyJCor"
    }
}

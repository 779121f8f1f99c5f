/*
 * Shows a full-screen, bottom-anchored dialog that previews the user's avatar with a profile badge
 * overlay, and the badge's name and description, kept current from a view model. The dialog starts
 * from the user's own badge in onCreate, builds its themed view in onCreateView, and in
 * onViewCreated wires clicks, initializes the view model and subscribes to its badge state. Each
 * state update flows into onBadgeUpdated, which redraws the overlay and texts. View references are
 * looked up lazily and cached until onDestroyView clears them. A negative LazyInitConfig.mode
 * swaps the context and view model lookups for lazy providers.
 */
package com.ss.android.ugc.aweme.badge

import app.listeners.ClickListener
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AttrResolver
import app.ui.AvatarImageView
import app.ui.AvatarUrlMapper
import app.ui.BadgeDismissListener
import app.ui.BadgeListAdapter
import app.ui.ButtonListener
import app.ui.ButtonView
import app.ui.ChildStateScope
import app.ui.CoverUrlResolver
import app.ui.EditProfileBadgeCallback
import app.ui.EditProfileBadgeListener
import app.ui.EditProfileBadgeSelectors
import app.ui.FeatureGate
import app.ui.FragmentManagerCallback
import app.ui.ImageLoader
import app.ui.ImmersionBarFactory
import app.ui.JediViewHost
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.LifecycleHolder
import app.ui.Receiver
import app.ui.ReceiverProvider
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeUtils
import app.ui.ThemeResolver
import app.ui.ThemedContext
import app.ui.ToastBuilder
import app.ui.ViewModelProviderFactory
import app.ui.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IProfileBadgeService
import com.ss.android.ugc.aweme.account.profilebadge.ProfileBadgeServiceImpl
import com.ss.android.ugc.aweme.profile.model.ProfileBadgeStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment

import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1

import online.lihon.tiktok.R

/**
 * Bottom dialog for editing the profile badge.
 */
class EditProfileBadgeDialog(
    private val user: User = User(),
    private val onConfirmed: (() -> Unit)? = null
) : GlobalHookDialogFragment(), FragmentManagerCallback, JediViewHost, EditProfileBadgeListener {

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleHolder
        get() = this

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverProvider<ChildStateScope>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    // A negative mode switches the context and view model lookups to the lazy providers below.
    private val initMode: Int = LazyInitConfig.mode

    private var viewModel: EditProfileBadgeViewModel? = null
    private var themedContext: ThemedContext? = null
    /**
     * In the default mode the resolved theme context is cached in themedContext; while no activity
     * is attached this yields null and caches nothing, so the next access tries again.
     */
    private val hostContext: ThemedContext?
        get() {
            if (initMode < 0) {
                return hostContextProvider?.value as ThemedContext?
            }
            return themedContext ?: activity?.let {
                ThemeResolver.resolve(it)
            }.also { context: ThemedContext? -> themedContext = context }
        }

    private var descriptionView: TuxTextView? = null
    private var nameView: TuxTextView? = null
    private var actionButton: ButtonView? = null
    private var statusView: StatusView? = null
    private var titleView: TuxTextView? = null
    private var legacyStatusView: StatusView? = null

    /**
     * Like the other providers below, this is created only when initMode is negative and stays
     * null otherwise.
     */
    private val badgeDetailsProvider: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 97)) else null

    private val profileBadgeService: IProfileBadgeService? =
        ProfileBadgeServiceImpl.createIProfileBadgeServicebyMonsterPlugin(false)

    private val hostContextProvider: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 94)) else null

    private val toastCallback = AwS539S0100000_36_I1(this, 98)

    private val viewModelProvider: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 95)) else null

    /**
     * Holds the callback handed to the last success toast; onDestroy drops it.
     */
    private var pendingCallback: (() -> Unit)? = null

    private var avatarView: SmartImageView? = null

    private var clickableLayout: RelativeLayout? = null

    private var badgeImageView: AvatarImageView? = null

    private var layoutContainer: RelativeLayout? = null

    private var recyclerView: RecyclerView? = null

    private var badgeModel: EditProfileBadgeModel? = null

    /**
     * Becomes true on the first onBadgeUpdated call and is never reset here.
     */
    private var modelBound: Boolean = false

    private var adapter: BadgeListAdapter? = null

    private var layoutManager: GridLayoutManager? = null

    /**
     * Both this snapshot and selectedBadge start from the user's current badge in onCreate.
     */
    private var userBadgeSnapshot: ProfileBadgeStruct? = null

    private var selectedBadge: ProfileBadgeStruct? = null

    private var fragmentCallback: EditProfileBadgeCallback? = null

    private var dismissCallback: BadgeDismissListener? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        userBadgeSnapshot = user.profileBadge
        selectedBadge = user.profileBadge
        setStyle(
            0,
            R.style.afv
        )
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflating through the themed context makes the layout resolve its attributes against
        // that theme; without a context the host's inflater is used as is.
        val inflater: LayoutInflater = hostContext?.let { context ->
            layoutInflater.cloneInContext(context)
        } ?: layoutInflater

        val view = ViewUtils.inflate(inflater, R.layout.fdh, viewGroup, false)
        // Failures while attaching the view-tree owners are swallowed, so the inflated view is
        // returned either way.
        runCatching {
            view?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status view starts gone (8) and is shown only by showStatus.
        ViewUtils.setStatusViewVisibility(getStatusView(), 8)
        dialog?.window?.apply {
            // MATCH_PARENT on both axes with bottom gravity (80) makes the window fill the screen
            // and anchor at the bottom.
            setLayout(-1, -1)
            setGravity(80)
            setBackgroundDrawableResource(R.color.ao)
        }

        if (badgeImageView == null) {
            badgeImageView = view.findViewById(R.id.h1b)
        }
        badgeImageView?.let { imageView ->
            ImageLoader.load(AvatarUrlMapper.map(CoverUrlResolver.resolve(user))).apply {
                into(imageView as SmartImageView)
                setCallerTag("EditProfileBadgeDialog")
                ViewUtils.submitRequest(this)
            }
        }

        // Draws the badge the user already has before any view model state arrives.
        updateAvatar(user.profileBadge?.url, user.profileBadge?.shouldShow)
        if (clickableLayout == null) {
            clickableLayout = view.findViewById<RelativeLayout>(R.id.h1q)
        }
        ViewUtils.setLayoutClickListener(clickableLayout, ClickListener(this, 242))
        ViewUtils.setButtonClickListener(getActionButton(), ButtonListener(this, 8))

        // The view model is initialized before the subscription so the selector reads initialized
        // state.
        getViewModel().initialize()

        // Changes selected by BADGE_STATE are delivered while this dialog's lifecycle is active.
        SubscribeUtils.selectSubscribe(
            this,
            getViewModel(),
            EditProfileBadgeSelectors.BADGE_STATE,
            AwS601S0100000_36_I1(this, 70)
        )

        ImmersionBarFactory.create(this, false).apply {
            LIZ(true)
            // The bars are tinted only when the color attribute resolves; otherwise only the other
            // settings apply.
            val surfaceColor = hostContext?.let { AttrResolver.resolveColor(R.attr.bx, it) }
            if (surfaceColor != null) {
                LJIIIZ(surfaceColor)
                LJFF(surfaceColor)
            }
            LIZLLL()
        }
    }

    /**
     * Shows the overlay only when url is non-null and shouldShow is exactly true; null counts as
     * hidden, so ("u", null) hides the view (8) and ("u", true) shows it (0) and loads "u".
     */
    private fun updateAvatar(url: String?, shouldShow: Boolean?) {
        if (url == null || shouldShow != true || getAvatarView() == null) {
            getAvatarView()?.let {
                ViewUtils.setImageVisibility(8, it)
            }
        } else {
            getAvatarView()?.let {
                ViewUtils.setImageVisibility(0, it)
            }
            ImageLoader.loadUrl(url).apply {
                into(getAvatarView())
                setCallerTag("EditProfileBadgeDialog")
                ViewUtils.submitRequest(this)
            }
        }
    }

    override fun showDialog(manager: FragmentManager) {
        super.show(manager, "EditProfileBadgeDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissCallback = null
        adapter = null
        pendingCallback = null
    }

    /**
     * Clearing the cached views makes each getter look them up again in the next view instead of
     * holding the destroyed one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        nameView = null
        descriptionView = null
        titleView = null
        recyclerView = null
        actionButton = null
        avatarView = null
        statusView = null
        clickableLayout = null
        badgeImageView = null
        layoutContainer = null
    }

    /**
     * Like the getters below, this finds the view once and caches it, returning null while no view
     * exists.
     */
    fun getDescriptionView(): TuxTextView? {
        if (descriptionView == null) {
            descriptionView = view?.findViewById(R.id.h1f)
        }
        return descriptionView
    }

    fun getNameView(): TuxTextView? {
        if (nameView == null) {
            nameView = view?.findViewById(R.id.h1g)
        }
        return nameView
    }

    fun getActionButton(): ButtonView? {
        if (actionButton == null) {
            actionButton = view?.findViewById(R.id.h1o)
        }
        return actionButton
    }

    fun getStatusView(): StatusView? {
        if (statusView == null) {
            statusView = view?.findViewById(R.id.x73)
        }
        return statusView
    }

    fun getAvatarView(): SmartImageView? {
        if (avatarView == null) {
            avatarView = view?.findViewById(R.id.h1c)
        }
        return avatarView
    }

    fun showStatus() {
        val currentStatusView = getStatusView()
        val statusModel = StatusModel()
        // The status model is filled in by StatusBinder before being handed to the view, which is
        // then made visible (0).
        StatusBinder.configure(statusModel, AwS539S0100000_36_I1(this, 96))
        currentStatusView?.setStatus(statusModel)
        ViewUtils.setStatusViewVisibility(getStatusView(), 0)
    }

    /**
     * hide = true maps to 8 (gone) and false to 0 (visible); the method returns early if the
     * container cannot be found.
     */
    fun updateLayoutVisibility(hide: Boolean) {
        val visibility = if (hide) 8 else 0
        if (layoutContainer == null) {
            layoutContainer = view?.findViewById(R.id.h1d) ?: return
        }

        // The container, name, description and button change visibility together, and only when
        // both the name view and the action button exist.
        getNameView()?.takeIf { it != null }
            ?.takeIf { getActionButton() != null }?.let {
                ViewUtils.setLayoutVisibility(
                    layoutContainer ?: view?.findViewById<RelativeLayout>(R.id.h1d).also {
                        layoutContainer = it
                    },
                    visibility
                )
                ViewUtils.setTextVisibility(getNameView(), visibility)
                ViewUtils.setTextVisibility(getDescriptionView(), visibility)
                ViewUtils.setButtonVisibility(getActionButton(), visibility)
            }
    }

    /**
     * A null model clears both texts and hides the overlay, because updateAvatar receives a null
     * url.
     */
    override fun onBadgeUpdated(badgeModel: EditProfileBadgeModel?) {
        this.modelBound = true
        this.badgeModel = badgeModel
        updateAvatar(badgeModel?.url, badgeModel?.shouldShow)
        getNameView()?.text = badgeModel?.name
        getDescriptionView()?.text = badgeModel?.description
    }

    /**
     * With the feature gate on, onConfirmed runs after the toast when visible, or at once when
     * not; with the gate off, a visible result shows the toast without a callback and invisible
     * does nothing.
     */
    fun handleResult(visible: Boolean) {
        if (FeatureGate.isEnabled()) {
            if (visible) {
                showSuccessToast(onConfirmed)
            } else {
                onConfirmed?.invoke()
            }
        } else if (visible) {
            showSuccessToast(null)
        }
    }

    fun showSuccessToast(callback: (() -> Unit)?) {
        val currentDialog = dialog
        // The toast is built on the dialog when there is one, else on the activity; with neither,
        // the callback runs immediately and no toast is shown.
        val builder = if (currentDialog != null) {
            ToastBuilder(currentDialog)
        } else {
            val hostActivity = activity ?: run {
                callback?.invoke()
                return
            }
            ToastBuilder(hostActivity)
        }
        builder.setDismissible(true)

        pendingCallback = callback
        builder.setText(2131846804)
        builder.setIcon(R.raw.icon_tick_fill_small)
        builder.setIconTint(R.attr.a16)
        builder.setDuration(2000L)
        // The dismiss listener is attached only when there is a callback to run after the 2000 ms
        // toast.
        if (callback != null) {
            builder.setOnDismissListener(toastCallback)
        }
        builder.show()
    }

    /**
     * In the default mode the view model is scoped to the host activity and cached;
     * requireActivity throws if the dialog is not attached.
     */
    fun getViewModel(): EditProfileBadgeViewModel {
        if (initMode < 0) {
            return viewModelProvider?.value as EditProfileBadgeViewModel
        }
        return viewModel
            ?: ViewModelProviderFactory.of(requireActivity()).get(EditProfileBadgeViewModel::class.java)
                .also { viewModel = it }
    }
}

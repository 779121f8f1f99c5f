/*
 * Shows a panel of share channels for sending an invite link built from a share package passed in
 * the arguments. onCreate reads the panel style and share source, then rewrites the package URL
 * with an invitation_scene parameter. It also fills the view model's channel list with installed
 * channels whose keys appeared among the previous share channels. The view comes from a presenter
 * chosen by panel style, either a local share implementation or a default presenter bound to the
 * view model. onViewCreated binds that list to the channel view and keeps it in sync with later
 * updates. panelStyle and viewModel are set in onCreate, so the first getPresenter call must come
 * after onCreate or it picks the wrong presenter.
 */
package com.ss.android.ugc.aweme.relation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.relation.share.InviteFriendsSheetPackage
import com.ss.android.ugc.aweme.relation.viewmodel.ShareInviteContentVM
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.channel.CopyLinkChannel
import app.ui.ActivityBinder
import common.ActivityHost
import common.AttrResolver
import common.DefaultSharePresenter
import common.GlobalLayoutCallback
import common.IMSharePanelApiProvider
import common.InviteChannelClickListener
import common.LazyDelegateConfig
import app.ui.ListenerRegistry
import app.ui.LocalShareImpl
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.ShareChannelView
import app.ui.SharePackageBuilder
import common.SharePanelChannels
import common.SharePanelConfig
import app.ui.SharePresenter
import common.ShareServiceProvider
import common.ShareSource
import online.lihon.tiktok.R

class ShareInviteContentFragment : BaseFragment(), NavBarProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISoiZyHELIOSkhKSIhLCEnZhYkKD02ASs6IDs2CyoiPSo9PAM+KCg+LSs4"
    }

    /**
     * Holds the presenter cache used when lazyMode is not negative.
     */
    private var cachedPresenter: SharePresenter? = null
    lateinit var panelView: ShareChannelView
    lateinit var viewModel: ShareInviteContentVM
    /**
     * Stays 0 by default; a value of 1 selects the local share path when it is available and tints
     * the nav bar.
     */
    private var panelStyle = 0

    // A negative mode creates the presenter through a lazy value instead of caching it here
    private val lazyMode = LazyDelegateConfig.mode

    /**
     * The lazy body reads panelStyle and viewModel on first access, not at construction, so it
     * sees the values onCreate set.
     */
    private val lazyPresenter: Lazy<SharePresenter>? = if (lazyMode < 0) {
        lazy {
            if (panelStyle == 1) {
                val api = IMSharePanelApiProvider.get()
                if (api != null && api.shareService != null) LocalShareImpl() else DefaultSharePresenter(viewModel)
            } else {
                DefaultSharePresenter(viewModel)
            }
        }
    } else {
        null
    }

    fun getPresenter(): SharePresenter {
        // For example, style 1 with a non-null api and shareService gives LocalShareImpl, style 1
        // without the api gives DefaultSharePresenter, and style 0 always gives
        // DefaultSharePresenter.
        if (lazyMode < 0) return lazyPresenter!!.value
        var p = cachedPresenter
        if (p == null) {
            p = if (panelStyle == 1) {
                val api = IMSharePanelApiProvider.get()
                if (api != null && api.shareService != null) LocalShareImpl() else DefaultSharePresenter(viewModel)
            } else {
                DefaultSharePresenter(viewModel)
            }
            // The presenter is cached so createView, onViewCreated and the layout callback all
            // talk to the same instance.
            cachedPresenter = p
        }
        return p
    }

    override fun createNavBar(): NavActionsBuilder {
        val navActions = NavActionsBuilder()
        val closeIcon = NavIconAction()
        closeIcon.applyDefaults()
        closeIcon.iconRes = R.raw.icon_x_mark_small
        closeIcon.autoMirrored = true
        closeIcon.clicks { activity?.onBackPressed() }
        navActions.setEndActions(closeIcon)
        // The tint is applied only for style 1, and only when a context exists and the attribute
        // resolves to a color.
        if (panelStyle == 1) {
            val currentContext = context
            if (currentContext != null) {
                val color = AttrResolver.resolveColor(R.attr.c7, currentContext)
                if (color != null) {
                    navActions.setTintColor(color)
                }
            }
        }
        return navActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A missing Bundle or a missing key both give style 0.
        panelStyle = args?.getInt("SHARE_INVITE_FRIENDS_PANEL_STYLE", 0) ?: 0
        // This view model is scoped to the fragment, so it survives configuration changes together
        // with its channel list.
        viewModel = ViewModelProviders.of(this).get(ShareInviteContentVM::class.java)
        val vm = viewModel
        var sharePackage: BaseSharePackage? = null
        val activity = requireActivity()
        val shareArgs = arguments
        // A missing enter_from gives an empty string, and a share_aweme value that is not an Aweme
        // gives null.
        val enterFrom = shareArgs?.getString("enter_from") ?: ""
        val aweme = shareArgs?.getSerializable("share_aweme") as? Aweme
        vm.shareSource = ShareSource(enterFrom, aweme)
        // Null keys are dropped. With no arguments the list is empty, so the filter below keeps no
        // channels.
        val previousKeys: List<String> = if (shareArgs != null) {
            sharePackage = shareArgs.getParcelable<BaseSharePackage>("aweme_share_pck")
            shareArgs.getStringArrayList("prev_share_channel_key")?.filterNotNull() ?: emptyList()
        } else {
            emptyList()
        }
        // Without a package, this call fills neither the invite package nor the channel list.
        if (sharePackage != null) {
            // Existing query parameters are kept, and invitation_scene=video_share is appended
            // after them.
            val url = UriProtector.parse(sharePackage.url).buildUpon()
                .appendQueryParameter("invitation_scene", "video_share")
                .build().toString()
            // The identifier, title, description and item type are copied unchanged; only the URL
            // differs from the incoming package.
            val packageBuilder = SharePackageBuilder()
            packageBuilder.identifier = sharePackage.identifier
            packageBuilder.title = sharePackage.title
            packageBuilder.url = url
            packageBuilder.description = sharePackage.description
            packageBuilder.itemType = sharePackage.itemType
            val invitePackage = InviteFriendsSheetPackage(packageBuilder)
            vm.invitePackage = invitePackage
            val panelConfig = SharePanelConfig()
            ShareServiceProvider.service.applyDefaultConfig(panelConfig, activity, false)
            // The default channels are turned off, so only the copy-link channel added here plus
            // whatever applyDefaultConfig set make up the candidates.
            panelConfig.showDefaultChannels = false
            panelConfig.addChannel(CopyLinkChannel(false))
            panelConfig.sharePackage = invitePackage
            val panelChannels = SharePanelChannels(panelConfig)
            // excludedChannelKeys belongs to the class rather than the instance, so the invitation
            // key is excluded for every instance.
            ShareInviteContentVM.excludedChannelKeys.add("invitation")
            // For example, previous keys [a, invitation, b] become [a, b].
            val allowedKeys = previousKeys.filter { it !in ShareInviteContentVM.excludedChannelKeys }
            // A channel survives only if it is installed and its key is among the allowed keys.
            // The result follows panelChannels' order, not the order of previousKeys.
            val shownChannels = panelChannels.channels.filter { channel ->
                channel.isAppInstalled(activity) && allowedKeys.contains(channel.key())
            }
            vm.channels.addAll(shownChannels)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().onViewCreated(view)
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver != null) {
            // The callback tells the presenter that creation is complete once a layout pass
            // happens on this view.
            val listener = GlobalLayoutCallback(view) {
                getPresenter().onCreateCompleted()
            }
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            ListenerRegistry.register(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        panelView = getPresenter().getShareChannelView()
        // The list built in onCreate is shown first; each later channelUpdates emission replaces
        // it.
        panelView.updateChannelOrderList(viewModel.channels, false)
        panelView.channelClickListener = InviteChannelClickListener(this)
        viewModel.channelUpdates.observe(this) {
            panelView.updateChannelOrderList(it, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is normally the first getPresenter call, and it runs after onCreate, so panelStyle
        // is already known.
        val view = getPresenter().createView(inflater, container) as? View
        // As with the owner setup elsewhere, a failure here is swallowed and the view, possibly
        // null, is returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }
}

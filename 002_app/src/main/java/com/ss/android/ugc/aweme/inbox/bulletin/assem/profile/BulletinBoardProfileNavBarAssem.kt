/*
 * Sets up the top navigation bar of the bulletin board detail page, keeps share-related state, and
 * reacts to share-completion events. The assem registers with the default EventBus in onCreate and
 * unregisters in onDestroy, so onEvent can only run between those calls. onEvent ignores events
 * from other pages, logs channel and share analytics using the board id from the page arguments,
 * and shows a toast whose click logs again. onViewCreated adds a back action to the bar,
 * subscribes to the share model and the bar's hidden state, and decides shouldOpenShare from the
 * arguments.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.profile

import android.view.View
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemContextHelper
import app.ui.AssemHost
import app.ui.AssemHostProvider
import app.ui.AssemViewModelLazy
import app.ui.BoardParamKey
import app.ui.BulletinEventTracker
import app.ui.ChannelInfoLogger
import app.ui.ClassRefs
import app.ui.EventHandler
import app.ui.LazyValue
import app.ui.MapUtils
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarShareKey
import app.ui.NavBarStateKey
import app.ui.NavIconAction
import app.ui.ResourceHelper
import app.ui.ShareCompleteEvent
import app.ui.ShareTitleResolver
import app.ui.SubscribeHelper
import app.ui.ToastBuilder
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelScopeConfig
import app.ui.ViewModelStoreResolver
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class BulletinBoardProfileNavBarAssem : UIContentAssem() {
    /**
     * Found on the root view in onViewCreated and null before that.
     */
    var navBar: TuxNavBar? = null
    /**
     * Set to true in onViewCreated when entryType is "Share" or pageSource is "open_share_page",
     * and false otherwise.
     */
    var shouldOpenShare = false
    /**
     * Latest successful NavBarShareKey result, or null if none has arrived yet.
     */
    var shareModel: BulletinShareModel? = null

    val bulletinParams = AssemArgsProvider<BoardParamKey>(
        checkSupervisorPrepared(),
        AssemConfig(this, BoardParamKey::class.java, "bulletin_board_param")
    )
    val viewModelLazy: AssemViewModelLazy<*>

    // Lazily resolves the shared BulletinProfileViewModel for this assem
    init {
        val viewModelClass = ClassRefs.of(BulletinProfileViewModel::class.java)
        val scopeConfig = ViewModelScopeConfig(this, true, true)
        val hostProvider = AssemHostProvider(this)
        viewModelLazy = AssemViewModelLazy(
            viewModelClass,
            { BulletinProfileViewModel::class.java.name },
            ViewModelFactory(),
            ViewModelOwnerProvider.ownerOf(this),
            ViewModelStoreResolver.storeOf(this),
            { it },
            { this@BulletinBoardProfileNavBarAssem as AssemHost },
            scopeConfig,
            hostProvider
        )
    }

    val viewModel: BulletinProfileViewModel
        get() = (viewModelLazy as LazyValue<*>).value as BulletinProfileViewModel

    override fun onCreate() {
        super.onCreate()
        // The check matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only when registered avoids an error from the EventBus when onCreate never
        // registered this assem.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @EventHandler
    fun onEvent(event: ShareCompleteEvent) {
        // Share completions from any other source page are ignored.
        if ("bulletin_board_detail_page" != event.sourcePage) {
            return
        }
        // Without page arguments or a board id, nothing is logged and no toast is shown.
        val params = bulletinParams.value as BoardParamKey?
        if (params != null) {
            val boardId = params.boardId
            if (boardId != null) {
                // isMerge picks the value for every log in this handler: true gives "chat_merge"
                // and false gives "chat_head".
                val platform = if (event.isMerge) "chat_merge" else "chat_head"
                ChannelInfoLogger.logEvent(
                    ChannelInfoLogger.INSTANCE,
                    boardId,
                    "channel_share",
                    MapUtils.of(Pair("platform", platform))
                )
                val shareMethod = if (event.isMerge) "chat_merge" else "chat_head"
                // The creator flag becomes 1 or 0. Together with the subscribe status code, it is
                // read fresh from the view model for each log call.
                val isCreator = if (viewModel.isCreator()) 1 else 0
                val subscribeStatus = viewModel.getSubscribeStatusCode()
                BulletinEventTracker.logShare(
                    isCreator,
                    boardId,
                    subscribeStatus,
                    shareMethod,
                    "share_panel",
                    "bulletin_board_detail_page",
                    "share_button"
                )
                // Sends a second, more detailed share record with the same board id, method, panel
                // and page as the logShare call.
                BulletinEventTracker.logShareDetail(
                    boardId,
                    if (!event.isMerge) "chat_head" else "chat_merge",
                    "share_panel",
                    "bulletin_board_detail_page",
                    if (viewModel.isCreator()) 1 else 0,
                    viewModel.getSubscribeStatusCode(),
                    1,
                    "share_button"
                )
                // The toast needs a host fragment, so without one nothing is shown. Without an
                // activity the toast text is null.
                val fragment = AssemContextHelper.findFragment(this)
                if (fragment != null) {
                    val activity = AssemContextHelper.findActivity(this)
                    val message = if (activity != null) ShareTitleResolver.resolve(activity, event) else null
                    val toastBuilder = ToastBuilder(fragment)
                    toastBuilder.setText(message)
                    // 3000 ms, shown with zero x and y offset.
                    toastBuilder.setDuration(3000L)
                    val toastConfig = toastBuilder.config
                    toastConfig.offsetX = 0
                    toastConfig.offsetY = 0
                    toastConfig.clickListener = View.OnClickListener {
                        // The arguments are read again when the toast is clicked. If they are gone
                        // by then, the logged id is the string "null".
                        val currentParams = bulletinParams.value as BoardParamKey?
                        BulletinEventTracker.logClick(
                            "bulletin_board_detail_page",
                            "click",
                            if (event.isMerge) "chat_merge" else "chat_head",
                            currentParams?.boardId.toString()
                        )
                    }
                    toastBuilder.show()
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Looked up on rootView rather than on the view passed in.
        navBar = rootView.findViewById(R.id.da3)

        val actions = NavActionsBuilder()
        // A single start slot that holds only the back action.
        val startActions = arrayOfNulls<NavAction>(1)
        val backAction = NavIconAction()
        backAction.applyDefaults()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        backAction.enabled = true
        backAction.setOnClick {
            // Back finishes the host activity when one can be found and otherwise does nothing.
            AssemContextHelper.findActivity(this@BulletinBoardProfileNavBarAssem)?.finish()
        }
        startActions[0] = backAction
        actions.setStartActions(startActions)
        actions.showBorder = true
        navBar?.setNavActions(actions)
        // The bar background comes from a theme attribute, not from a fixed color.
        navBar?.setNavBackground(ResourceHelper.resolveAttr(R.attr.a0_))

        viewModel.asyncSubscribe(NavBarShareKey.INSTANCE, this, onSuccess = { model ->
            shareModel = model
        })

        // true hides the bar with GONE, while null or false shows it.
        SubscribeHelper.subscribe(this, viewModel, NavBarStateKey.INSTANCE, null, { hidden ->
            navBar?.visibility = if (hidden == true) View.GONE else View.VISIBLE
        }, 6)

        // Trace: entryType "Share" goes straight to setting the flag. Any other entryType, or null
        // arguments, falls through to the pageSource check, and only "open_share_page" sets the
        // flag, while anything else returns.
        val params = bulletinParams.value as BoardParamKey?
        if ("Share" != params?.entryType) {
            val currentParams = bulletinParams.value as BoardParamKey?
            if ("open_share_page" != currentParams?.pageSource) {
                return
            }
        }
        shouldOpenShare = true
    }
}

/*
 * Shows the current account's friends as a paged list inside a fragment. onCreate logs a show
 * event and an enter event, onCreateView inflates the layout and wires view tree owners, and
 * onViewCreated sets the nav bar title from the friend count, then loads FriendsListAssem into the
 * view. The assem binds a FriendsListViewModel that fetches users from FriendsApi page by page and
 * turns them into FriendListItem rows drawn by SimpleFriendItemCell. getUser supplies the user
 * whose friend count feeds the title and the enter event.
 */
package com.ss.android.ugc.aweme.compliance.privacy.friendlist

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AccountServiceHolder
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AlbumPageMarker
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.AvatarListParams
import app.ui.AvatarView2
import app.ui.ErrorResponse
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.FeatureFlags9
import app.ui.FriendListItem
import app.ui.FriendsApi
import app.ui.ImageUrlModel2
import app.ui.ImmersionBarFactory
import app.ui.InitialViewState
import app.ui.ListAdapterConfig
import app.ui.ListConfig
import app.ui.LoadResult
import app.ui.MufRelationType
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.StatusView
import app.ui.SuccessResponse
import app.ui.UserInfoProvider
import app.ui.ViewModelEvents
import app.ui.ViewUtils
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.model.FriendsListResponse
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import online.lihon.tiktok.R

/**
 * enterFrom, creationId, groupId and pageTag are read only in onCreate, so they must be set before
 * the fragment is created for their values to reach the logged events.
 */
@AlbumPageMarker
class SimpleFriendsListPage : Fragment() {

    // region view and ext props
    var cachedUser: User? = null

    /**
     * Looked up once in onViewCreated and cleared in onDestroyView, so a recreated view gets a
     * fresh lookup instead of keeping a reference to the old view.
     */
    var navBar: TuxNavBar? = null

    // A negative value means the user comes from userLazy instead of the current account
    val userSource: Int = FeatureFlags9.mode

    //enter_from
    var enterFrom: String = ""

    /**
     * creationId, groupId and pageTag are added to the enter event only when non-empty; the empty
     * defaults leave those keys out.
     */
    var creationId: String = ""

    var groupId: String = ""

    var pageTag: String = ""

    /**
     * Exists only when userSource is negative, which is the same check getUser uses before
     * dereferencing it with !!.
     */
    val userLazy: Lazy<User>? = if (userSource < 0) lazy { User() } else null
    // endregion view and ext props

    final override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status and navigation bars use the same color attribute that onViewCreated applies
        // to the page background, with light status icons.
        ImmersionBarFactory.create(this).apply {
            setLightStatus(true)
            setStatusBarColor(R.attr.bx)
            setNavBarColor(R.attr.bx)
            apply()
        }
        // Does nothing when the fragment has no activity or the activity has no intent.
        activity?.intent?.putExtra("activity_translation_type", 7)

        val showParams = EventParams3()
        showParams.appendParam("enter_from", enterFrom)
        EventLogger2.onEventV3("show_friends_list", showParams.params)

        val enterParams = EventParams3()
        enterParams.appendParam("enter_from", enterFrom)
        // This is the first getUser call, made before any view exists; on the account path it also
        // fills cachedUser for the title later.
        enterParams.appendCount(getUser().friendCount, "muf_cnt")
        enterParams.appendParam("enter_method", "click")
        if (!TextUtils.isEmpty(creationId)) {
            enterParams.putParam("creation_id", creationId)
        }
        if (!TextUtils.isEmpty(groupId)) {
            enterParams.putParam("group_id", groupId)
        }
        if (!TextUtils.isEmpty(pageTag)) {
            enterParams.putParam("page_tag", pageTag)
        }
        EventLogger2.onEventV3("enter_mutual_friends_list", enterParams.params)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            AttrResolver.resolveColor(R.attr.bx, it)?.let { color -> view.setBackgroundColor(color) }
        }
        // getView() is the view just returned by onCreateView, so the lookup finds the nav bar
        // inside this page's layout.
        if (navBar == null) navBar = getView()?.findViewById(R.id.z9g)
        navBar!!.apply {
            setTitleItem(NavBarItemModel().apply {
                // Zero friends uses a fixed string; otherwise the count both selects the plural
                // form and fills the format argument, e.g. 3 selects the form for 3 and shows 3.
                title = if (getUser().friendCount == 0) getString(R.string.n3r) else resources.getQuantityString(
                    R.plurals.m6k,
                    getUser().friendCount,
                    getUser().friendCount
                )
            })
            setNavIcon(NavBarIconConfig().apply {
                useDefaultStyle()
                iconRes = R.raw.icon_arrow_left_ltr
                contentDesc = getString(R.string.close)
                // The back icon finishes the whole activity rather than popping this fragment.
                onClick {
                    activity?.finish()
                }
            })
            setDividerVisible(false)
        }
        // Runs after the nav bar setup, with the fully built view as the container;
        // FriendsListAssem later finds its status view inside this container.
        AssemLoader.load(this, children = {
            containerView = view
            +FriendsListAssem::class
        })
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.bf1, container, false)
        // Any exception in the owner wiring is swallowed, and the inflated view is still returned.
        runCatching {
            if (view != null) {
                // These calls let code that holds only the view find the fragment's lifecycle,
                // view model store and saved state owner.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)

                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    // region logic
    fun getUser(): User {
        // A negative userSource always returns the same lazily built User. Otherwise the first
        // call caches the account's current user, so this instance keeps using that user
        // afterwards.
        if (userSource < 0) {
            return userLazy!!.value
        }
        return cachedUser ?: AccountServiceHolder.accountService().curUser.also { cachedUser = it }
    }

    // endregion logic
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9ODclHELIOSPy4wMWsqOyY2JiEgIDwnZhYlJD8/LQM+ICo9LDYAIDwnGCQrLA=="
    }

    class FriendsListAssem : UIListContentAssem() {
        private var statusView: StatusView? = null
        /**
         * Created on first use by getListAssem, with SimpleFriendItemCell as the row type.
         */
        private val listAdapterConfig = lazy { ListAdapterConfig(this, SimpleFriendItemCell::class.java) }
        /**
         * Built through AssemViewModelFactory with default configs and keyed by the view model's
         * class name.
         */
        private val vm: FriendsListViewModel by FriendsListViewModel::class.let { vmClass ->
            AssemViewModelFactory.create(
                this,
                AssemViewModelFactory.ownerOf(this, vmClass),
                AssemLazyConfig.DEFAULT,
                AssemConfig.DEFAULT,
                { vmClass.java.name },
                { this },
                null,
                true
            )
        }

        /**
         * Found lazily inside the container view; returns null while there is no container or no
         * matching view, and callers use ?. for that case.
         */
        fun getStatusView(): StatusView? {
            if (statusView == null) {
                statusView = getContainerView()?.findViewById(R.id.x73)
            }
            return statusView
        }

        override fun getListAssem() = listAdapterConfig.value

        override fun getViewModel() = vm

        override fun getListConfig(): ListConfig {
            return ListConfig().apply {
                pageSize = 10
                // Shows a loading footer row while the next page is fetched.
                footerCellClass = LoadingFooterCell::class.java
            }
        }

        override fun onViewCreated(view: View) {
            super.onViewCreated(view)
            // Maps the view model's load events to the status view: failure shows an error,
            // loading shows progress, and completion resets it.
            vm.asyncSubscribe(ViewModelEvents.DEFAULT,
                onFailure = { getStatusView()?.showError() },
                onLoading = { getStatusView()?.showLoading() },
                onComplete = { getStatusView()?.reset() }
            )
        }
    }

    class FriendsListViewModel : AssemListViewModel<InitialViewState, FriendListItem, String>() {
        companion object {
            /**
             * displayId falls back to shortId when uniqueId is null or empty; e.g. uniqueId "" and
             * shortId "123" gives "123". The source User stays on the item as user.
             */
            fun convertUsers(users: List<User>): List<FriendListItem> {
                return users.map {
                    FriendListItem(
                        id = it.uid,
                        avatarThumb = it.avatarThumb,
                        displayId = if (TextUtils.isEmpty(it.uniqueId)) it.shortId else it.uniqueId,
                        nickname = it.nickname,
                        user = it
                    )
                }
            }
        }

        override fun newState(params: AvatarListParams) {
            setState { copy(listState = params) }
        }

        /**
         * Fetches the first page of 30 users with an empty token for the current secure user id.
         * Any exception from the fetch, the cast or checkValid becomes ErrorResponse. When hasMore
         * is true, it returns a page carrying nextPageToken, which is handed to onLoadMore; when
         * false, it returns SuccessResponse, which ends paging.
         */
        override suspend fun onRefresh(): LoadResult<String> {
            return try {
                val resp: FriendsListResponse = FriendsApi.fetchFriendsList(
                    MufRelationType.TT_PUBLISH_VISIBILITY_PAGE.value,
                    30,
                    (AccountServiceHolder.accountService() as UserInfoProvider).curSecUserId,
                    ""
                )
                resp.checkValid()
                val nextPageToken = resp.nextPageToken
                val hasMore = resp.hasMore
                val list = convertUsers(resp.userList)
                if (hasMore) {
                    LoadResult.page(nextKey = nextPageToken, items = list)
                } else {
                    SuccessResponse(list)
                }
            } catch (e: Exception) {
                ErrorResponse(e)
            }
        }

        /**
         * Follows the same steps as onRefresh, but passes the token from the previous page and a
         * different relation type value.
         */
        override suspend fun onLoadMore(pageToken: String): LoadResult<String> {
            return try {
                val resp: FriendsListResponse = FriendsApi.fetchFriendsList(
                    MufRelationType.TT_RELATION_PAGE.value,
                    30,
                    (AccountServiceHolder.accountService() as UserInfoProvider).curSecUserId,
                    pageToken
                )
                resp.checkValid()
                val nextPageToken = resp.nextPageToken
                val hasMore = resp.hasMore
                val list = convertUsers(resp.userList)
                if (hasMore) {
                    LoadResult.page(nextKey = nextPageToken, items = list)
                } else {
                    SuccessResponse(list)
                }
            } catch (e: Exception) {
                ErrorResponse(e)
            }
        }

        /**
         * The starting state is built with 0; newState later replaces listState through copy.
         */
        override fun defaultState() = InitialViewState(0)
    }

    class SimpleFriendItemCell : PowerCell<FriendListItem>() {
        /**
         * Each bind sets the display id, the nickname and the avatar, so a recycled row keeps
         * nothing from its previous item.
         */
        override fun onBindItemView(item: FriendListItem) {
            super.onBindItemView(item)
            with(itemView) {
                findViewById<TextView>(R.id.pzh).text = item.displayId
                findViewById<TextView>(R.id.user_name).text = item.nickname
                val imageModel = ImageUrlModel2(item.avatarThumb.urlList)
                findViewById<AvatarView2>(R.id.user_avatar).bindAsAvatarView(imageModel)
            }
        }

        /**
         * Each row is inflated from its own layout, which must contain the three views that
         * onBindItemView looks up.
         */
        override fun onCreateItemView(parent: ViewGroup): View =
            inflateItemView(parent, R.layout.bf0)
    }
}

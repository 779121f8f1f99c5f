/*
 * Holds the state for a friend-list page. It builds the default MufListState from the current
 * authorization state, turns a FriendsListResponse into MufUserItem rows, and refreshes through a
 * MufListPageSource that is created on first use. On creation it starts MufListStateSync on the
 * background dispatcher inside assemVMScope. The relation type and the search list presenter are
 * each created once and then reused: through Lazy holders when pageMode is negative, or through
 * nullable fields otherwise. buildUserItems reads newFriendLimit, relationTypeId and trackInfo
 * from state, so state should hold them before it runs.
 */
package com.ss.android.ugc.aweme.relation.fragment.muflist

import app.ui.ActiveStatusDetail
import app.ui.ActiveStatusManager
import app.ui.AliasPermissionCache
import app.ui.AsyncHolder
import app.ui.ContactAuthChecker
import app.ui.CoroutineDispatcher2
import app.ui.Dispatchers2
import app.ui.EventParams
import app.ui.FacebookAuthChecker
import app.ui.FeatureFlags
import app.ui.ListPresenter
import app.ui.LocalDbFriendListFactory
import app.ui.Logger
import app.ui.MessageListPresenter
import app.ui.MessageListType
import app.ui.MufAppendState
import app.ui.MufAuthState
import app.ui.MufInitState
import app.ui.MufListSource
import app.ui.MufListState
import app.ui.MufListStateSync
import app.ui.MufRelationInfo
import app.ui.MufRelationType
import app.ui.MufUserItem
import app.ui.SearchServiceHolder
import app.ui.SocialAuthType
import app.ui.UserNameFormatter

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.relation.model.FriendsListResponse
import com.ss.android.ugc.aweme.relation.service.SocialMonoFreqControlService

import kotlinx.coroutines.launch

/**
 * MUF新好友列表页面ViewModel
 */

class MufListPageViewModel : AssemViewModel<MufListState>() {

    var powerList: ListPresenter? = null

    var relationType: MufRelationType? = null

    /**
     * Read once from FeatureFlags at construction. A negative value selects the Lazy paths;
     * otherwise lazyAuthCheck and lazyPowerList stay null and the nullable fields are used
     * instead.
     */
    val pageMode: Int = FeatureFlags.MUF_LIST_DATA_MODE

    var searchKeyword = ""

    // Only used when the page mode is negative
    val lazyAuthCheck: Lazy<MufRelationType>? =
        if (pageMode < 0) lazy { MufRelationType.create(state.relationTypeId) } else null

    val friendListConfig =
        ActiveStatusManager.getInstance().create(MessageListType.FRIEND_LIST, false) as MessageListPresenter

    /**
     * searchKeyword is read when the lazy block first runs, so later changes to the keyword do not
     * reach this presenter.
     */
    val lazyPowerList: Lazy<ListPresenter>? =
        if (pageMode < 0) lazy {
            SearchServiceHolder.instance.getSearchVMService()
                .getSearchListPresenter(
                    lifecycle,
                    EventParams(
                        schemaType = "friends_list",
                        searchKeyword = searchKeyword
                    )
                )
        } else null

    val imUsers = mutableListOf<IMUser>()

    val localDbFriendList: CoroutineDispatcher2 = LocalDbFriendListFactory.create("LocalDbFriendList")

    init {
        // The sync receives this view model and runs off the main thread, tied to the view model's
        // coroutine scope.
        assemVMScope.launch(Dispatchers2.background) {
            MufListStateSync.run(this@MufListPageViewModel)
        }
    }

    val pageSource by lazy { MufListPageSource(this) }

    /**
     * 手动操作下拉刷新列表
     */
    fun manualListRefresh() {
        // The state changes to REFRESHING before the reload starts, so observers see the refresh
        // beginning before any new data arrives.
        setState { copy(initState = MufInitState.REFRESHING) }
        pageSource.operator.refresh()
    }

    fun checkAuthState() {
        val newState = getAuthState()
        Logger.log("MUF-LIST VM", "VM checkAuthState authState: ${newState.name}")
        // A new state is set only when the auth state changed, which avoids repeated emissions of
        // the same value.
        if (state.authState != newState) {
            setState { copy(authState = newState) }
        }
    }

    fun getPowerList(): ListPresenter {
        return if (pageMode < 0) {
            lazyPowerList!!.value
        } else {
            // In non-negative mode the presenter is built on the first call and cached in
            // powerList. It keeps the keyword that was current at that call.
            if (powerList == null) SearchServiceHolder.instance.getSearchVMService()
                .getSearchListPresenter(
                    lifecycle,
                    EventParams(
                        schemaType = "friends_list",
                        searchKeyword = searchKeyword
                    )
                ).also { powerList = it }
            powerList!!
        }
    }

    fun buildUserItems(
        list: FriendsListResponse,
        isLocalData: Boolean
    ): List<MufUserItem> {
        val newFriendLimit = state.newFriendLimit
        // For local data the shared alias cache is replaced as a whole. A null userId maps to the
        // key "", a null type becomes 0, and with duplicate ids the last entry wins.
        if (isLocalData) {
            val aliasPermissionMap = list.aliasPermissions?.associateBy({ it.userId ?: "" }, {
                it.aliasPermissionType
                    ?: 0
            }) ?: emptyMap()
            AliasPermissionCache.permissionMap.clear()
            AliasPermissionCache.permissionMap.putAll(aliasPermissionMap)
        }

        var newCount = 0
        return list.userList.map {
            // A limit of -1 means every new friend is flagged. For example, with a limit of 2 and
            // four new friends, only the first two are flagged, because newCount rises only for
            // flagged items. A limit of 0 flags none.
            val isNewUser = (it.socialData.isNewFriend && (newCount < newFriendLimit || newFriendLimit == -1))
            val aliasPermissionType =
                AliasPermissionCache.getPermissionType(it.uid)

            MufUserItem(
                content = it,
                relationType = if (pageMode < 0) lazyAuthCheck!!.value else {
                    // The relation type is created from state.relationTypeId on first use and then
                    // reused for later rows and calls.
                    if (relationType == null) {
                        relationType =
                            MufRelationType.create(state.relationTypeId)
                    }
                    relationType!!
                },
                trackInfo = state.trackInfo,
                isNewFriend = isNewUser,
                nickName = UserNameFormatter.getUserNickName(
                    userParam = it,
                    autoDeleteRemarkName = true
                ),
                relationInfo = MufRelationInfo.create(aliasPermissionType)
            ).apply { if (isNewUser) newCount++ }
        }
    }

    override fun defaultState(): MufListState {
        // The auth state is queried when the default state is built, so the first state already
        // shows the current permissions.
        val authState = getAuthState()
        return MufListState(
            -1,
            null,
            MufAppendState.NOT_APPENDED,
            MufInitState.UNINITIALIZED,
            AsyncHolder(null, 7),
            "",
            emptyList(),
            authState,
            MufListSource.UNINITIALIZED,
            -1
        )
    }

    companion object {

        const val INITIAL_MODE = 0

        @JvmStatic
        fun getAuthState(): MufAuthState {
            // Facebook counts as authorized whenever the frequency control says no check is
            // needed. Both checks true gives ALL_AUTH, contacts only gives CONTACT_ONLY, Facebook
            // only gives FACEBOOK_ONLY, and neither gives ZERO_AUTH.
            val isContactAuth = ContactAuthChecker.isContactAuthorized()
            val isFbAuth =
                if (SocialMonoFreqControlService.instance().shouldCheckAuth(SocialAuthType.AUTH_FB))
                    FacebookAuthChecker.isAuthorized()
                else true
            return if (isContactAuth) {
                if (isFbAuth) MufAuthState.ALL_AUTH else MufAuthState.CONTACT_ONLY
            } else {
                if (isFbAuth) MufAuthState.FACEBOOK_ONLY else MufAuthState.ZERO_AUTH
            }
        }

        @JvmStatic
        fun List<MufUserItem>.buildUserMap() = associate {
            val uid = it.content.uid
            uid to ActiveStatusDetail(
                uid,
                it.content.lastActiveTime!!.toLong(),
                0L
            )
        }
    }
}

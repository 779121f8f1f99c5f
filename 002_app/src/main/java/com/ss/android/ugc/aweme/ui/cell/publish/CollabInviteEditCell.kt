package com.ss.android.ugc.aweme.ui.cell.publish

import X.ActivityResolver
import X.AssemVMFactory
import X.ChatContentType
import X.CheckableView
import X.CollabEditAssist
import X.ContainerStateSelector
import X.IMServiceProvider
import X.ItemClickAction2
import X.LazyFactory
import X.LifecycleOwnerHolder
import X.MentionUserItem
import X.ReceiverHolder
import X.SubscribeConfigs
import X.VerifyBadgeBinder
import X.ViewClickBinder
import X.ViewModelHost
import X.ViewModelHostDefaults
import X.ViewModelLazy2
import X.ViewModelOwnerProvider
import X.ViewModelStoreResolver
import X.ViewPreloader
import X.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.service.IIMService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.service.ISearchUserService
import com.ss.android.ugc.aweme.vm.publish.CollabEditPageContainerViewModel

import java.util.ArrayList

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

import online.lihon.tiktok.R

import app.listeners.DayClickListener

/**
 * 合拍邀请页中的用户 Cell：展示头像、昵称、选中状态，并按关键词高亮。
 */
class CollabInviteEditCell : PowerCell<MentionUserItem>(), ViewModelHost {

    var searchService: ISearchUserService? = null
    var imService: IIMService? = null

    // 1 表示已选人数达到上限，否则为 0
    var inviteLimitReached: Int = 0

    var selected: Boolean = false

    // 小于 0 时通过懒加载获取服务，否则按需获取并缓存
    val flagMode = CollabEditAssist.mode

    val avatarViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1151))
    val nicknameViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1154))
    val uniqueIdViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1153))
    val checkboxViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1152))
    val followIconViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1156))

    val containerViewModelLazy = ViewModelLazy2(
        CollabEditPageContainerViewModel::class,
        AFwS149S0000000_26_I1.`get$arr$`(433),
        AssemVMFactory(),
        ViewModelOwnerProvider.ownerOf(this),
        ViewModelStoreResolver.resolve(this),
        AFwS196S0000000_26_I1.`get$arr$`(408),
        null,
        null,
        null
    )

    val imServiceLazy =
        if (flagMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(431)) else null
    val searchServiceLazy =
        if (flagMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(432)) else null

    val containerViewModel: CollabEditPageContainerViewModel
        get() = containerViewModelLazy.value as CollabEditPageContainerViewModel

    private val avatarView: AvatarComponentView
        get() = avatarViewLazy.value as AvatarComponentView
    private val nicknameView: TextView
        get() = nicknameViewLazy.value as TextView
    private val uniqueIdView: TextView
        get() = uniqueIdViewLazy.value as TextView
    private val checkboxView: CheckableView
        get() = checkboxViewLazy.value as CheckableView
    private val followIconView: TuxIconView
        get() = followIconViewLazy.value as TuxIconView

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> = this
    override fun getActualReceiver(): ChatContentType = this
    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder? = this
    override fun getActualLifecycleOwner(): LifecycleOwner? = this
    override fun getHostLifecycleOwner(): LifecycleOwner? = null
    override fun getOwnLifecycleOwner(): LifecycleOwner? = this
    override fun getReceiverForHostVM(): ChatContentType? = null
    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onCreateItemView(parent: ViewGroup): View {
        val activity = ActivityResolver.find(parent.context)
        if (activity != null) {
            val view = ViewPreloader.obtain(R.layout.agy, activity)
            if (view != null) {
                return view
            }
        }
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.agy, parent, false)
    }

    override fun onItemViewCreated() {
        val avatar = avatarView
        avatar.isClickable = false
        val config = avatar.config
        AwS560S0100000_26_I1(this, 335).invoke(config.options)
        avatar.applyConfig(avatar.config)
        (checkboxViewLazy.value as View).isClickable = false
        ViewClickBinder.bind(itemView, ItemClickAction2(this))
        ViewModelHostDefaults.selectSubscribe(
            this,
            containerViewModel,
            ContainerStateSelector.INSTANCE,
            SubscribeConfigs.defaultConfig(),
            AwS591S0100000_26_I1(this, 105),
            4
        )
    }

    override fun onBindItemView(item: MentionUserItem) {
        updateSelectionState(item.user)

        val user = item.user
        this.selected = containerViewModel.isUserSelected(user)
        checkboxView.isChecked = this.selected

        val avatar = avatarView
        val uid = item.user.uid
        avatar.bindModel(this, item.user, uid, null, false, true)

        nicknameView.text = item.user.nickname.let {
            it.ifEmpty { item.user.uniqueId }
        }

        uniqueIdView.text = item.user.uniqueId

        VerifyBadgeBinder.bind(
            itemView.context,
            item.user.customVerify,
            item.user.enterpriseVerifyReason,
            nicknameView
        )

        if (item.keyword.isNotEmpty()) {
            val nicknameHighlighter = if (flagMode < 0) {
                imServiceLazy!!.value as IIMService?
            } else {
                imService ?: IMServiceProvider.get().also { imService = it }
            }
            nicknameHighlighter?.setHighlightText(
                nicknameView,
                item.user.nickname.let { nickname -> nickname.ifEmpty { item.user.uniqueId } },
                item.keyword
            )

            val uniqueIdHighlighter = if (flagMode < 0) {
                imServiceLazy!!.value as IIMService?
            } else {
                imService ?: IMServiceProvider.get().also { imService = it }
            }
            uniqueIdHighlighter?.setHighlightText(
                uniqueIdView,
                item.user.uniqueId,
                item.keyword
            )
        }

        val searchUserService = if (flagMode < 0) {
            searchServiceLazy!!.value as ISearchUserService
        } else {
            searchService ?: ServiceManager.get().getService(ISearchUserService::class.java).also {
                searchService = it
            }
        }
        if (searchUserService.isFollowIconEnabled()) {
            ViewUtils.setVisibility(followIconView, if (item.user.followStatus != 2) View.GONE else View.VISIBLE)
        }

        ViewUtils.bindClick(DayClickListener(this, item, 10), itemView)
    }

    fun updateSelectionState(user: User) {
        val inviteSize = (containerViewModel.selectedUsers as ArrayList<*>).size
        SettingsManager.getInstance()
        val limit = SettingsManager.getIntValue("collab_invite_max", 5)
        val isOverLimit = inviteSize >= limit

        val dimmed = isOverLimit && !containerViewModel.isUserSelected(user)

        ViewUtils.setAlpha(itemView, if (dimmed) 0.34f else 1f)

        inviteLimitReached = if (isOverLimit) 1 else 0
    }
}

/*
 * Renders a user card inside a reusable list slot and keeps it in step with fresher user data.
 * onViewCreated finds the child views, paints the rounded card background and subscribes to
 * user-change and multi-select signals. onBind then fills the nickname, handle, avatar, follower
 * count and follow button, preferring an entry in TakoUserCardVM.userCache over the bound model's
 * snapshot. It also starts a remote fetch whenever the user id or session id differs from the last
 * bind, and a successful fetch is handed back to the view model through refreshUserInfo.
 * currentUser and currentSessionId are shared by onBind and the user-change observer, and
 * onViewCreated must run before onBind because it assigns the lateinit views.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.user

import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AvatarView3
import app.ui.CardTypeMapper
import app.ui.ConstraintLayoutParams
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventReporter39
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.ImageUrlList
import app.ui.NumberFormatter
import app.ui.ParentViewModelScope
import app.ui.RelationButtonParams2
import app.ui.UserBindModel
import app.ui.VMCreators
import app.ui.VerifyBadgeBinder
import app.ui.ViewDecorator
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import app.ui.ViewVisibility4
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.components.user.vm.TakoUserCardVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBlockInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoCertInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoFollowInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPrivateInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoRelationInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.userservice.api.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * layoutId picks the item layout; when it is R.layout.ft2, the unblocked follower count keeps its
 * padding and uses a different font.
 */
class TakoUserAssem(private val layoutId: Int = R.layout.ft1) : ReusedUISlotAssem<TakoUserAssem>(), AssemBindable {

    /**
     * Card view model resolved with ViewModelScope and keyed by its class name; it owns the fetch
     * and the shared userCache read in onBind.
     */
    private val userViewModel: TakoUserCardVM by ViewModelLazyFactory.assemViewModel(
        this,
        AssemVMFactory.storeOwnerOf(this, TakoUserCardVM::class),
        ViewModelScope,
        VMCreators.DEFAULT,
        { TakoUserCardVM::class.java.name },
        null,
        { TakoUserCardVM() },
    )

    /**
     * Looked up lazily from this assem's ability owner and null when none is registered, so every
     * use goes through a safe call.
     */
    val messageAbility: IMessageAbility? by lazy {
        AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this), IMessageAbility::class.java, null)
    }
    val cardAbility: TakoCardAbility? by lazy {
        AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this), TakoCardAbility::class.java, null)
    }
    val contextAbility: ITakoContextAbility? by lazy {
        AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this), ITakoContextAbility::class.java, null)
    }
    /**
     * Source of the user-change LiveData observed from onViewCreated.
     */
    private val userService: IUserService by lazy { ServiceManager.get().getService(IUserService::class.java) }
    private var requestSeq = 0
    /**
     * Last user drawn. Its uid decides whether to refetch, whether to reload the avatar and
     * whether the observer repaints.
     */
    private var currentUser: User? = null
    // 当前绑定的 sessionId
    private var currentSessionId: String? = null
    private lateinit var relationButton: RelationButton
    private lateinit var followerCountView: TuxTextView
    private lateinit var avatarView: AvatarView3
    private lateinit var nicknameView: TuxTextView
    private lateinit var userNameView: TuxTextView
    private var containerView: View? = null
    private var isPendingUpdate: Boolean = false
    /**
     * Resolved with ParentViewModelScope, unlike userViewModel, which uses ViewModelScope.
     */
    private val multipleSelectVM: TakoMultipleSelectVM by ViewModelLazyFactory.assemViewModel(
        this,
        AssemVMFactory.storeOwnerOf(this, TakoMultipleSelectVM::class),
        ParentViewModelScope,
        VMCreators.DEFAULT,
        { TakoMultipleSelectVM::class.java.name },
        null,
        { TakoMultipleSelectVM() },
    )

    override fun onRecycle() {
    }

    override fun onPreBind(bindModel: Any?) {
    }

    /**
     * Any model may reuse this instance, so onBind must reset everything a previous bind set.
     */
    override fun canReuse(bindModel: Any?): Boolean = true

    /**
     * 带 payloads 的刷新绑定，委托给 onBind() 处理完整绑定逻辑
     */
    override fun onBindWithPayloads(viewHolder: ViewHolder2, payloads: List<Any?>) {
        // Payloads are ignored; every partial refresh redraws the whole card.
        onBind(viewHolder)
    }

    /**
     * 复用机制的 item 对应实际的布局id
     */
    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun onBind(bindModel: Any?) {
        // A null model or a model of another type throws here.
        val data = bindModel as UserBindModel

        val bindingUser = data.user
        // A missing or zero id hides the slot and returns before any view is touched, so text from
        // an earlier bind stays behind the hidden view.
        if (bindingUser?.userId == null || bindingUser.userId == 0L) {
            ViewVisibility4.hide(getSlotView())
            return
        }

        // A userId of 42 becomes "42", the same form as User.uid, so it can be compared with
        // currentUser below.
        val bindingUserId = data.user?.userId.toString()
        // 只有 userId 和 sessionId 都没变才跳过请求
        if (bindingUserId != currentUser?.uid || data.getSessionId() != currentSessionId) {
            // On the first bind currentUser is null, so a fetch always starts.
            val uid = data.user?.userId.toString()
            // Only a successful, non-null result is passed on; a failure leaves the card showing
            // the model or cache data.
            userViewModel.fetchUserOther(requestSeq, uid) { success, newUser ->
                if (success && newUser != null) {
                    refreshUserInfo(newUser, false)
                }
            }
        }

        // The cache key cannot be "" here, because a null userId already returned above.
        val targetUser =
            TakoUserCardVM.userCache[data.user?.userId?.toString() ?: ""] ?: User().apply {
                data.user?.let { bo ->

                    uid = bo.userId.toString()
                    nickname = bo.nickname
                    uniqueId = bo.username
                    avatarThumb = UrlModel().apply {
                        urlList = bo.avatar.urlList
                    }
                    customVerify = bo.certInfo.customVerify
                    followerCount = bo.relationInfo.followInfo.followerCount
                    followStatus = bo.relationInfo.followInfo.followStatus
                    followerStatus = bo.relationInfo.followInfo.followerStatus
                    isBlock = bo.relationInfo.blockInfo.isBlock
                    isBlocked = bo.relationInfo.blockInfo.isBlocked
                    // Both flags give 4, only isBlock gives 1, only isBlocked gives 2, and neither
                    // gives 0.
                    blockStatus = when {
                        bo.relationInfo.blockInfo.isBlock && bo.relationInfo.blockInfo.isBlocked -> 4
                        bo.relationInfo.blockInfo.isBlock -> 1
                        bo.relationInfo.blockInfo.isBlocked -> 2
                        else -> 0
                    }
                    isPrivateAccount = bo.privateInfo.isPrivateAccount
                }
            }
        val sessionId = data.getSessionId()

        // Must be computed before currentUser is overwritten; otherwise it would always be false
        // and a new user's avatar would never load.
        val isUserChanged = currentUser?.uid != targetUser.uid

        // 同步最新状态
        currentUser = targetUser
        currentSessionId = sessionId

        //绑定昵称 + 认证标识
        nicknameView.text = targetUser.nickname
        // Puts the verify badge next to the nickname from customVerify and enterpriseVerifyReason.
        VerifyBadgeBinder.bind(
            context,
            targetUser.customVerify,
            targetUser.enterpriseVerifyReason,
            nicknameView
        )

        // For example, uniqueId "alice" is shown as "@alice".
        userNameView.text = buildString {
            append('@').append(targetUser.uniqueId)
        }

        //展示头像
        if (isUserChanged) {
            // A rebind of the same uid skips the image reload. A null thumb or url list leaves the
            // previous avatar in place.
            targetUser.avatarThumb?.urlList?.let { urlList ->
                avatarView.setAvatarImageWithVerify(
                    ImageUrlList(urlList),
                    size = intArrayOf(64, 64),
                    isSmallVerifyMark = false
                )
            }
        }

        updateFollowerCountView(targetUser)

        // Dispatched on the main dispatcher, so the button update runs after this bind finishes
        // rather than inline.
        lifecycleScope.launch(Dispatchers.Main) {
            updateFollowButton(targetUser)
        }

        //点击用户查看主页
        ViewUtils.setOnClickListener(View.OnClickListener {
            // The click opens the profile of the user from this bind; a later bind replaces the
            // listener.
            messageAbility?.openUserProfile(targetUser)
        }, getSlotView())

        // 长按进入多选
        getSlotView().setOnLongClickListener {
            // Returning true consumes the long press, so no click follows it.
            multipleSelectVM.beginMultiSelect(messageAbility?.getContext())
            true
        }

        // 上报用户卡片事件
        val boundUser = currentUser
        // The show event is reported only when the load flow has a current context, and null
        // strings are sent as "".
        val chatCtx = contextAbility?.getLoadFlow()?.getCurrent()
        if (chatCtx != null) {
            EventReporter39.reportElementShow(
                enterFrom = chatCtx.enterFrom ?: "",
                fansListSource = chatCtx.fansListSource ?: "",
                sessionId = cardAbility?.getMessage()?.uuid ?: "",
                botId = chatCtx.botId ?: "",
                botName = chatCtx.botName ?: "",
                enterMethod = chatCtx.enterMethod,
                toBotId = cardAbility?.getMessage()?.botId.toString(),
                actionId = cardAbility?.getMessage()?.actionId,
                subSessionId = cardAbility?.getMessage()?.subSessionId,
                groupId = chatCtx.groupId,
                elementType = "user",
                elementId = boundUser?.uid ?: "",
                elementIndex = cardAbility?.getCardIndex()?.toString(),
                messageType = CardTypeMapper.toMessageType(cardAbility?.getMessage()?.getMixFeed()?.cardType),
                answerType = if (cardAbility?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default",
                answerIndex = if (cardAbility?.getMessage()?.isMultiAnswer == true) cardAbility?.getMessage()
                    ?.selectedAnswerIndex?.plus(1) else null,
            )
        }
        // Undoes the hide done for a missing id on an earlier bind.
        ViewVisibility4.show(getSlotView())
    }

    /**
     * 更新粉丝数视图
     */
    fun updateFollowerCountView(user: User?) {
        // A null user takes the else branch, which restyles the view but leaves its old text.
        if (user != null && user.isBlock) {

            // 屏蔽状态下设置 bv 背景
            val contextObj = context
            if (contextObj != null) {
                // The tinted background is set only when a context is available.
                followerCountView.background = GradientDrawableBuilder().apply {
                    color = AttrResolver.resolveColor(R.attr.bv, contextObj)
                    cornerRadius = DimenUtils.dp(4)
                }.build(contextObj)
            }

            // The margin changes only if the layout params are ConstraintLayoutParams; otherwise
            // setLayoutParams receives null.
            ViewUtils.setLayoutParams(
                followerCountView,
                (followerCountView.layoutParams as? ConstraintLayoutParams)?.apply {
                    topMargin = DpConverter.toPx(5.0)
                }
            )

            followerCountView.setPadding(
                DpConverter.toPx(4.0),
                followerCountView.paddingTop,
                followerCountView.paddingEnd,
                followerCountView.paddingBottom
            )
            followerCountView.setTuxFont(61)
            followerCountView.setTextColorRes(R.attr.es)

            followerCountView.setTuxFont(92)
            followerCountView.setTextColorRes(R.attr.uu)
            // Blocked users show a fixed string instead of their follower count.
            followerCountView.setText(R.string.imtextmemes_title_mememyphotogallery)
        } else {
            // 移除背景，恢复默认的粉丝数显示
            followerCountView.background = null
            ViewUtils.setLayoutParams(
                followerCountView,
                (followerCountView.layoutParams as? ConstraintLayoutParams)?.apply {
                    // Restores the 2dp top margin in place of the 5dp margin used while blocked.
                    topMargin = DpConverter.toPx(2.0)
                }
            )
            followerCountView.setTextColorRes(R.attr.a2d)

            // 恢复 padding 和字体
            if (layoutId == R.layout.ft2) {
                followerCountView.setTuxFont(71)
            } else {
                followerCountView.setPadding(
                    0,
                    followerCountView.paddingTop,
                    followerCountView.paddingEnd,
                    followerCountView.paddingBottom
                )
                followerCountView.setTuxFont(61)
            }

            if (user != null) {
                val count = user.followerCount
                val formattedCount = NumberFormatter.format(count)
                // The plural form is chosen from the raw count, while the formatted number fills
                // the placeholder; for example, a count of 1500 selects the form for 1500 and
                // shows whatever NumberFormatter returns.
                followerCountView.text = context?.resources?.getQuantityString(
                    R.plurals.h, count, formattedCount
                )
            }
        }
    }

    fun refreshUserInfo(user: User, isLoadMore: Boolean) {
        // Runs updateUserInfo on the IO dispatcher with the cached entry source.
        lifecycleScope.launch(Dispatchers.IO) {
            userViewModel.updateUserInfo(user, isLoadMore, getEnterFrom())
        }
    }

    /**
     * 更新关注按钮状态
     */
    fun updateFollowButton(user: User?) {
        // A followStatus of -1 or a null user hides the button.
        if (user != null && user.followStatus != -1) {
            relationButton.bindModel(RelationButtonParams2(user).apply {
                // The enclosing fragment serves as both the lifecycle owner and the follow-event
                // fragment.
                lifecycleOwner = FragmentUtils3.findFragment(this@TakoUserAssem)
                followEventFragment = FragmentUtils3.findFragment(this@TakoUserAssem)
            }.build())
            ViewVisibility4.show(relationButton)
        } else {
            ViewVisibility4.hide(relationButton)
        }
    }

    /**
     * Read once on first use; later changes to the load flow's enterFrom are not seen.
     */
    private val cachedEnterFrom: String by lazy {
        contextAbility?.getLoadFlow()?.getCurrent()?.enterFrom ?: ""
    }

    fun getEnterFrom(): String {
        return cachedEnterFrom
    }

    // 用户信息变化的 Observer
    private val userObserver = Observer<kotlin.Pair<String?, User?>> { pair ->
        val uid = pair.first ?: return@Observer
        // 只有当前数据源里有这个用户、且就是当前绑定的用户时才刷新
        if (TakoUserCardVM.userCache.containsKey(uid) && uid == currentUser?.uid) {
            // A null user is ignored; only the follower count and follow button are redrawn, not
            // the nickname or avatar.
            pair.second?.let { user ->
                updateFollowerCountView(user)
                updateFollowButton(user)
            }
        }
    }

    override fun onViewCreated(itemView: View) {
        // Optional inner container; the card is styled and searched inside it when present.
        containerView = itemView.findViewById(R.id.yk0)
        // 没有容器时直接使用 itemView
        val view = containerView ?: itemView

        // 12dp corners with a 0.5dp stroke, rounded to whole pixels.
        view.background = GradientDrawableBuilder().apply {
            color = AttrResolver.getColor(R.attr.c3, view.context)
            cornerRadius = DimenUtils.dp(12)
            strokeColor = AttrResolver.getColor(R.attr.a0o, view.context)
            strokeWidth = DensityUtils.roundToInt(DimenUtils.dp(0.5))
        }.build(view.context)

        avatarView = view.findViewById(R.id.lsa)
        nicknameView = view.findViewById(R.id.tvNickName)
        userNameView = view.findViewById(R.id.tvUserName)
        relationButton = view.findViewById(R.id.u68)
        followerCountView = view.findViewById(R.id.tvFollowerCount)

        // Gives the avatar an empty state-list foreground.
        avatarView.foreground = StateListDrawable()

        ViewDecorator.decorate(view)

        // Removing before observing stops a repeated onViewCreated from registering the same
        // observer twice; observe(this) ties it to this assem's lifecycle.
        userService.getUserChangedLiveData().let {
            it.removeObserver(userObserver)
            it.observe(this, userObserver)
        }

        // The card fades to half opacity while the selection flag is true and returns to full
        // opacity when it is false.
        multipleSelectVM.subscribeSelectChanged {
            getSlotView().alpha = if (it) 0.5f else 1f
        }
    }


    override fun unBind() {
    }

    companion object {
        @JvmStatic
        fun mergeUserItem(item: TakoUserItem, user: User): TakoUserItem {
            // If uid cannot be parsed, the exception is swallowed and the id stays 0.
            var userId = 0L
            try {
                userId = CastLongProtector.parseLong(user.uid)
            } catch (e: Exception) {
            }
            // The avatar image carries the thumb's url list, width and height.
            val image = BaseImage(
                urlList = user.avatarThumb.urlList,
                width = user.avatarThumb.width,
                height = user.avatarThumb.height,
            )
            val certInfo = TakoCertInfo(item.certInfo.isVerify, user.customVerify)
            val relationInfo = TakoRelationInfo(
                TakoBlockInfo(user.isBlock, user.isBlocked),
                TakoFollowInfo(user.followStatus, user.followerStatus, user.followerCount)
            )
            // The private flag comes from isAccuratePrivateAccount.
            val privateInfo = TakoPrivateInfo(user.isAccuratePrivateAccount)
            return TakoUserItem(
                userId,
                user.nickname,
                item.description,
                image,
                user.uniqueId,
                certInfo,
                relationInfo,
                privateInfo
            )
        }
    }
}

package com.ss.android.ugc.aweme.relation.usercard.impl.cell

import Y.ACListenerS138S0100000_11_I1
import Y.ACListenerS93S0200000_11_I1
import Y.ARunnableS62S0200000_11_I1
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityLogger
import app.ui.ActionButton2
import app.ui.ArraySets
import app.ui.AttrResolver
import app.ui.AvatarFrameLayout
import app.ui.AvatarFrameMode
import app.ui.AvatarStylePresets
import app.ui.AvatarView7
import app.ui.AwemeRef
import app.ui.BottomBarController
import app.ui.CardHighlightChecker
import app.ui.CardVariant
import app.ui.CellItem2
import app.ui.CellState
import app.ui.ChatSourceProvider
import app.ui.CollectionHelper
import app.ui.ColorHelper
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentFlags12
import app.ui.ExperimentKey
import app.ui.ExperimentKeyLookup
import app.ui.ExperimentTracker
import app.ui.ExposureTracker2
import app.ui.FollowStatus2
import app.ui.FragmentFinder
import app.ui.FragmentUtils2
import app.ui.FriendRecListExperiment
import app.ui.GradientDrawableBuilder
import app.ui.HostActivity
import app.ui.LabelStyle
import app.ui.LayoutParamsUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LogConfig
import app.ui.MaskType
import app.ui.MathUtils2
import app.ui.PopupGate
import app.ui.RecUserCardState
import app.ui.RecUserVideoCardView
import app.ui.RecUserVideoLayout
import app.ui.RingStatusSets
import app.ui.RtlUtils
import app.ui.SizeSpec2
import app.ui.StringUtils4
import app.ui.SubtitleType
import app.ui.TextBinder
import app.ui.TouchAreaHelper
import app.ui.ViewMaskHelper
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.ability.RecUserCellTrackAbility
import com.ss.android.ugc.aweme.upvote.service.IRepostListVMService
import app.ui.click.AbS14S0300000_11_I1
import app.ui.click.AbS53S0100000_11_I1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AwS407S0200000_11_I1
import kotlin.jvm.internal.AwS438S0200000_11_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.math.min
import online.lihon.tiktok.R

class RectRedesignRecUserCell<ITEM : CellItem2> : AbsRecUserCell<CellItem2>() {

    @JvmField
    var accuratePrivateAccount = false

    @JvmField
    var hasAwemeRow = false

    @JvmField
    var hasRepostRow = false

    @JvmField
    var mutualLabelShown = false

    @JvmField
    val avatarView: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 25))

    @JvmField
    val socPubAvatarFrame: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 29))

    @JvmField
    val leftSpacerLayout: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 26))

    @JvmField
    val rightSpacerLayout: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 30))

    @JvmField
    val avatarRowView: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 31))

    @JvmField
    val footerView: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 27))

    @JvmField
    val socPubController: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 28))

    @JvmField
    val layoutResId: Int = R.layout.rect_redesign_rec_user_cell

    override fun getLayoutResource(): Int = layoutResId

    fun getSocPubAvatarFrameLayout(): AvatarFrameLayout = socPubAvatarFrame.value as AvatarFrameLayout

    fun getAvatarView(): AvatarView7 = avatarView.value as AvatarView7

    fun getTitleView(): TuxTextView = itemView.findViewById(R.id.nickname)

    fun getFollowButton(): RelationButton = itemView.findViewById(R.id.follow_us_btn)

    fun getLabelView(): RelationLabelTextView = itemView.findViewById(R.id.relation_label)

    fun getActionView(): ActionButton2 = itemView.findViewById(R.id.action_button)

    fun getAvatarRowView(): RecUserVideoLayout = avatarRowView.value as RecUserVideoLayout

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewMaskHelper.applyMask(itemView, MaskType.LIGHT_MASK, 0f)
    }

    // Looks up an ability of the hosting list; null when the cell is unbound or its host is detached or destroyed.
    private fun findAbility(abilityClass: Class<*>): Ability2? {
        return try {
            if (itemView.getTag(R.id.usercard_unbind_tag) == true) {
                null
            } else {
                val lifecycleOwner = getLifecycleOwner()
                val fragment = lifecycleOwner as? Fragment ?: FragmentFinder.findFragment(itemView)
                if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                    AbilityLogger.error("Ability", "attach fragment illegal!", null)
                    null
                } else {
                    val lifecycle = getLifecycleOwner()?.lifecycle
                    when {
                        lifecycle == null -> null
                        lifecycle.currentState == Lifecycle.State.DESTROYED -> {
                            AbilityLogger.error("Ability", "get ability illegal!", null)
                            null
                        }
                        else -> {
                            val abilityKey = getAbilityKeyProvider()?.getAbilityKey()
                            val ability = AbilityLocator.find(
                                FragmentUtils2.findAbilityScope(itemView, null),
                                abilityClass,
                                abilityKey
                            )
                            if (ability == null) {
                                AbilityLogger.error(
                                    "Ability",
                                    "$abilityKey's ${abilityClass.kotlin.simpleName} not found, parent: ${itemView.parent}",
                                    null
                                )
                            }
                            ability
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            AbilityLogger.error("Ability", "get ability error!", e)
            null
        }
    }

    override fun onCardClick(cellItem: CellItem2) {
        super.onCardClick(cellItem)
        if (cellItem.variant.highlightEnabled) {
            val ability = findAbility(IUserCardListAbility::class.java) as IUserCardListAbility?
            ability?.getHighlightedIds()?.add(cellItem.element.elementId)
            AttrResolver.resolveColor(R.attr.cellBackgroundColor, getThemeContext())?.let {
                itemView.setBackgroundColor(it)
            }
        }
        if (ExperimentFlags12.isHighlightEnabled() && cellItem.isHighlightCandidate()) {
            ExposureTracker2.onHighlightExposed()
        }
    }

    // Picks up to four videos: the user's own awemes first, then reposts to fill the remaining slots.
    fun buildRecUserData(user: User): RecUserCardState {
        val awemeList = user.matchedFriendStruct?.awemeList
        val repostAwemeList = user.matchedFriendStruct?.repostAwemeList
        val initialAwemes = ArrayList<Any>()
        val trackAbility = findAbility(RecUserCellTrackAbility::class.java) as RecUserCellTrackAbility?
        val trackParams = trackAbility?.trackParamsProvider?.invoke()
        val recUserData = RecUserCardState(user, initialAwemes, trackParams)
        val selected = ArrayList<Any>()
        if (awemeList.isNullOrEmpty() && repostAwemeList.isNullOrEmpty()) {
            LogConfig.logLevel
            user.nickname
            return recUserData
        }
        if (awemeList.isNullOrEmpty()) {
            val count = min(4, repostAwemeList?.size ?: 0)
            LogConfig.logLevel
            user.nickname
            for (index in 0 until count) {
                if (repostAwemeList != null) {
                    ListProtector.get(repostAwemeList, index)?.let { selected.add(it) }
                }
            }
            recUserData.awemeCount = 0
            recUserData.repostCount = count
        } else {
            val repostSize = repostAwemeList?.size ?: 0
            val awemeSize = awemeList.size
            LogConfig.logLevel
            user.nickname
            min(awemeSize, 4)
            if (awemeSize > 3) {
                val count = min(awemeSize, 4)
                for (index in 0 until count) {
                    ListProtector.get(awemeList, index)?.let { selected.add(it) }
                }
                recUserData.awemeCount = min(awemeSize, 4)
                recUserData.repostCount = 0
            } else {
                for (index in 0 until awemeSize) {
                    ListProtector.get(awemeList, index)?.let { selected.add(it) }
                }
                val remaining = 4 - awemeSize
                val repostCount = min(remaining, repostSize)
                for (index in 0 until repostCount) {
                    if (repostAwemeList != null) {
                        ListProtector.get(repostAwemeList, index)?.let { selected.add(it) }
                    }
                }
                LogConfig.logLevel
                user.nickname
                min(remaining, repostSize)
                recUserData.awemeCount = awemeSize
                recUserData.repostCount = min(remaining, repostSize)
            }
        }
        recUserData.awemes = selected
        return recUserData
    }

    fun setBackgroundWithPressedState(novelBackgroundColor: Int) {
        val attrBackgroundColor = AttrResolver.resolveColor(R.attr.cellPressedColor, getThemeContext())
        if (attrBackgroundColor == null) {
            itemView.setBackgroundColor(novelBackgroundColor)
            return
        }
        val pressedAlpha = MathUtils2.clamp((Color.alpha(attrBackgroundColor) * 0.55f).toInt(), 0, 255)
        val pressedColor = ColorHelper.blend(
            ColorHelper.withAlpha(attrBackgroundColor, pressedAlpha),
            novelBackgroundColor
        )
        itemView.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
            addState(intArrayOf(), ColorDrawable(novelBackgroundColor))
        }
    }

    override fun onFollowStatusChanged(followStatus: FollowStatus2) {
        super.onFollowStatusChanged(followStatus)
        val cellItem = getItem() ?: return
        val user = cellItem.user
        val variant = cellItem.variant
        ViewUtils.applyVisibility(if (user.followStatus == 0) View.VISIBLE else View.GONE, getActionView())

        if (getActionView().visibility != View.VISIBLE) {
            getFollowButton().setButtonVariant(1)
            if (variant.darkMode) {
                getFollowButton().setTextColorRes(R.attr.darkTextColor)
                getFollowButton().background = GradientDrawableBuilder().apply {
                    colorAttr = R.attr.darkButtonFillColor
                    cornerRadius = getCornerRadius()
                }.build(itemView.context)
            }
        }

        if (shouldShowAvatarRow(user, followStatus.value) && getAvatarRowView().visibility == View.GONE) {
            val rowRect = getAvatarRowView()
            val spaceRow = itemView.findViewById<View>(R.id.space_row)
            ViewUtils.applyVisibility(View.VISIBLE, rowRect)
            ViewUtils.applyAlpha(rowRect, 0f)
            HandlerHook.viewPost(rowRect, ARunnableS62S0200000_11_I1(spaceRow, rowRect, 16))
            val recUserData = buildRecUserData(user)
            if (recUserData.awemeCount > 0) {
                hasAwemeRow = true
            }
            if (recUserData.repostCount > 0) {
                hasRepostRow = true
            }
        }
        bindFooter(user, variant)
        bindActions(user, variant)
        setupAttachListener(variant, cellItem)
    }

    fun shouldShowAvatarRow(user: User, followStatus: Int): Boolean {
        val recUserData = buildRecUserData(user)
        val isMobFollowed = followStatus == FollowStatus2.FOLLOWED.value || followStatus == FollowStatus2.FOLLOW_MUTUAL.value
        return recUserData.awemeCount + recUserData.repostCount > 0 &&
            isMobFollowed &&
            FriendRecListExperiment.isAvatarRowEnabled() &&
            getTrackParams()?.sceneValue == ExperimentKey.MAF_NEW_FOLLOWERS_UI_REDESIGN.value
    }

    override fun bindUserInfo(feedUser: AwemeRef, variant: CardVariant) {
        bindAvatar(getAvatarView(), null, null, AwS407S0200000_11_I1(feedUser, variant, 14))
        if (variant.hideAvatarFrame) {
            getSocPubAvatarFrameLayout().setMode(AvatarFrameMode.NONE)
            (socPubController.value as CellState?)?.bindUser(feedUser)
        }
        if (!variant.clickDisabled) {
            val cellItem = getItem()
            if (cellItem != null) {
                ViewUtils.setAvatarClickListener(getAvatarView(), ACListenerS93S0200000_11_I1(this, cellItem, 14))
                TouchAreaHelper.expandTouchArea(getAvatarView(), DpConverter.dp(42))
            }
        }
    }

    override fun bindDescription(feedUser: AwemeRef, variant: CardVariant) {
        val lifecycleOwner = getLifecycleOwner()
        var pageKey: ExperimentKey? = null
        if (lifecycleOwner != null) {
            val hiddenRow: View = getAvatarRowView()
            val oldVisibility = hiddenRow.visibility
            hiddenRow.visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, hiddenRow)
            val rowGroup: ViewGroup = getAvatarRowView()
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(rowGroup, null)
            rowGroup.removeAllViews()

            val recUserData = buildRecUserData(feedUser)
            if (recUserData.awemes.isNotEmpty()) {
                val cellItem = getItem()
                if (cellItem?.variant?.forceShowAwemeRow == true
                    || FriendRecListExperiment.avatarRowGroups.contains(FriendRecListExperiment.current().group)
                    || getTrackParams()?.sceneValue == ExperimentKey.MAF_ADD_NEW_FRIENDS_UI_REDESIGN.value
                    || shouldShowAvatarRow(feedUser, feedUser.followStatus)) {
                    val avatarRow: View = getAvatarRowView()
                    val previousVisibility = avatarRow.visibility
                    avatarRow.visibility = View.VISIBLE
                    VisibilityAnimator.onVisibilityChanged(previousVisibility, View.VISIBLE, avatarRow)
                }
                val rowView: View = getAvatarRowView()
                val rowMarginStart = (getAvatarRowView().layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                val rowMarginTop = (rowView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val rowMarginEnd = (rowView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                val rowMarginBottom = (rowView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                RtlUtils.setMarginsRelative(rowView, rowMarginStart, rowMarginTop, rowMarginEnd, rowMarginBottom)

                val videoCount = min(recUserData.awemes.size, 4)
                for (index in 0 until videoCount) {
                    when {
                        index == 0 -> {
                            if (index == videoCount - 1) {
                                // single video layout
                                getAvatarRowView().addView(RecUserVideoCardView(itemView.context, isFirst = true, isLast = true))
                            } else {
                                // first video layout
                                getAvatarRowView().addView(RecUserVideoCardView(itemView.context, isFirst = true))
                            }
                        }

                        index == videoCount - 1 -> {
                            // last video layout
                            getAvatarRowView().addView(RecUserVideoCardView(itemView.context, isLast = true))
                        }

                        else -> {
                            // middle video layout
                            getAvatarRowView().addView(RecUserVideoCardView(itemView.context))
                        }
                    }
                }

                getAvatarRowView().bindVideoCovers(recUserData, AwS514S0100000_11_I1(this, 132))

                val trackParams = getTrackParams()
                if (trackParams != null) {
                    val sceneValue = trackParams.sceneValue
                    if (sceneValue != null) {
                        val experimentKey = ExperimentKeyLookup.fromValue(sceneValue)
                        if (experimentKey != null) {
                            ExperimentTracker.track(lifecycleOwner, feedUser, experimentKey)
                        }
                    }
                }

                if (recUserData.repostCount > 0) {
                    val service = ServiceManager.get().getService(IRepostListVMService::class.java)
                    val user = recUserData.user
                    service.preload(lifecycleOwner, user, "find_friends_page", user.uid, null)
                }
            }
        }
        val ability = findAbility(IUserCardListAbility::class.java) as IUserCardListAbility?
        if (ability != null) {
            pageKey = ability.config?.apiConfig?.pageKey
        }
        bindFollowButton(
            getFollowButton(),
            feedUser,
            variant,
            true,
            pageKey != ExperimentKey.FYP_POPUP && pageKey != ExperimentKey.INBOX_PROFILE_POPUP && PopupGate.isEnabled(),
        )
        val actionView = getActionView()
        ViewUtils.applyVisibility(if (feedUser.followStatus == 0) View.VISIBLE else View.GONE, getActionView())
        if (getActionView().visibility != View.VISIBLE) {
            getFollowButton().setButtonVariant(1)
            val cellItem = getItem()
            if (cellItem != null) {
                val itemVariant = cellItem.variant
                if (itemVariant != null && itemVariant.darkMode) {
                    getFollowButton().setTextColorRes(R.attr.darkTextColor)
                    getFollowButton().background = GradientDrawableBuilder().apply {
                        colorAttr = R.attr.darkButtonFillColor
                        cornerRadius = getCornerRadius()
                    }.build(itemView.context)
                }
            }
        }
        ViewUtils.bindClickAction(AbS53S0100000_11_I1(this, 1), actionView)
        val followClickListener = getFollowButton().followClickListener
        getFollowButton().followClickListener = AwS438S0200000_11_I1(followClickListener, this, 7)
        mutualLabelShown = isMessageEnabled(feedUser)

        if (FriendRecListExperiment.isCloseIconEnabled()) {
            getActionView().setIconConfig(AFwS170S0000000_11_I1.`get$arr$`(119))
        }
        val spaceRow = itemView.findViewById<View>(R.id.space_row)
        val spaceRowStart =
            (itemView.findViewById<View>(R.id.space_row).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val spaceRowTop = (spaceRow.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val spaceRowEnd = (spaceRow.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        val spaceRowBottom = (spaceRow.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        RtlUtils.setMarginsRelative(spaceRow, spaceRowStart, spaceRowTop, spaceRowEnd, spaceRowBottom)
    }

    override fun setupAttachListener(variant: CardVariant, cellItem: CellItem2) {
        super.setupAttachListener(variant, cellItem)
        accuratePrivateAccount = cellItem.user.isAccuratePrivateAccount
        val recUserData = buildRecUserData(cellItem.user)
        cellItem.recAwemeCount = recUserData.awemes.size
        cellItem.hasRepost = recUserData.repostCount > 0
        val avatarLayoutRowVisible = getAvatarRowView().visibility == View.VISIBLE
        hasAwemeRow = recUserData.awemeCount > 0 && (!FriendRecListExperiment.isAvatarRowEnabled() || avatarLayoutRowVisible)
        hasRepostRow = recUserData.repostCount > 0 && (!FriendRecListExperiment.isAvatarRowEnabled() || avatarLayoutRowVisible)
        if (variant.interceptFollowRequest) {
            val activity = ContextUtils.findActivity(itemView.context)
            val fragment: Fragment? = if (activity is HostActivity) {
                BottomBarController.of(activity).getCurrentFragment()
            } else {
                null
            }
            getFollowButton().setRequestListener(AwS438S0200000_11_I1(this, fragment, 1))
        }
        if (variant.clearFooterBackground) {
            (footerView.value as View).background = null
        }
        if (variant.clearItemBackground) {
            itemView.setBackground(null)
        }
    }

    override fun bindTags(feedUser: AwemeRef, variant: CardVariant) {
        TextBinder.bindNickname(getTitleView(), feedUser)
        if (!variant.clickDisabled) {
            val cellItem = getItem()
            if (cellItem != null) {
                ViewUtils.setTitleClickListener(getTitleView(), ACListenerS93S0200000_11_I1(this, cellItem, 15))
            }
        }

        ViewUtils.setTextViewVisibility(itemView.findViewById<TuxTextView>(R.id.real_rec_user_signature), View.VISIBLE)
        ViewUtils.setSpaceVisibility(itemView.findViewById<Space>(R.id.nickname_spacer_top), View.VISIBLE)
        ViewUtils.setSpaceVisibility(itemView.findViewById<Space>(R.id.signature_spacer_top), View.VISIBLE)

        val signature = feedUser.signature
        val bio = if (StringUtils4.hasText(signature) && signature != null) {
            signature.replace("\n", " ", false)
        } else {
            null
        }
        val uniqueId = feedUser.uniqueId
        val username = if (StringUtils4.hasText(uniqueId) && uniqueId != null) {
            buildString {
                append('@')
                append(uniqueId)
            }
        } else {
            null
        }
        itemView.findViewById<TextView>(R.id.real_rec_user_signature).text = bio ?: username
        val cellItem = getItem()
        if (cellItem != null) {
            cellItem.subtitleType = when {
                bio != null -> SubtitleType.BIO
                username != null -> SubtitleType.USERNAME
                else -> null
            }
        }
        // 渲染好友关系状态
        val matchedFriendStruct = feedUser.matchedFriendStruct
        if (matchedFriendStruct != null) {
            if (ExperimentFlags12.recMoreGroup() == 2) {
                matchedFriendStruct.setRecMore(feedUser.isRelatedRec)
            }
            onCardTrackClick(getLabelView())
            val redesign = RingStatusSets.isRedesignEnabled()
            val labelStyle: LabelStyle = if (variant.darkMode) {
                if (redesign) AvatarStylePresets.DARK_REDESIGN else AvatarStylePresets.DARK
            } else {
                if (redesign) AvatarStylePresets.LIGHT_REDESIGN else AvatarStylePresets.LIGHT
            }
            RelationLabelTextView.bindLabel(getLabelView(), matchedFriendStruct, labelStyle)
            bindRelationLabels(feedUser, variant)

            val mutualStruct = matchedFriendStruct.mMutualStruct
            val userList = mutualStruct?.userList
            if ((mutualStruct == null || userList == null || userList.size != 0) &&
                CollectionHelper.isContainedIn(
                    matchedFriendStruct.mMutualStruct?.mutualType,
                    ArraySets.setOf(arrayOf(2, 3, 1))
                )
            ) {
                ViewUtils.bindClickAction(AbS14S0300000_11_I1(this, feedUser, matchedFriendStruct, 1), getLabelView())
            } else {
                ViewUtils.setLabelClickListener(getLabelView(), ACListenerS138S0100000_11_I1(this, 34))
            }
        }

        // 设置更多按钮
        val moreBtn = itemView.findViewById<TuxIconView>(R.id.more_btn)
        if (moreBtn != null) {
            ViewUtils.setIconViewVisibility(moreBtn, View.VISIBLE)
            val iconWidth = DimenUtils.toPx(DpConverter.dp(40))
            val iconHeight = DimenUtils.toPx(DpConverter.dp(40))
            if (iconWidth > 0 && iconHeight > 0) {
                LayoutParamsUtils.applySizeSpec(moreBtn, SizeSpec2(iconWidth, iconHeight))
            }
            ViewUtils.bindClickAction(AbS14S0300000_11_I1(this, feedUser, moreBtn, 2), moreBtn)
        }

        if (feedUser.matchedFriendStruct?.isNewJoiner == true) {
            ViewUtils.setSpaceVisibility(itemView.findViewById<Space>(R.id.new_on_tiktok_spacer_top), View.VISIBLE)
            val newJoinerTag = itemView.findViewById<TuxTag>(R.id.new_on_tiktok_tag)
            ViewUtils.setTagVisibility(newJoinerTag, View.VISIBLE)
            newJoinerTag.setPadding(
                DimenUtils.toPx(DpConverter.dp(6)),
                DimenUtils.toPx(DpConverter.dp(2)),
                DimenUtils.toPx(DpConverter.dp(6)),
                DimenUtils.toPx(DpConverter.dp(2))
            )
            newJoinerTag.setTuxFont(61)
            return
        }
        ViewUtils.setSpaceVisibility(itemView.findViewById<Space>(R.id.new_on_tiktok_spacer_top), View.GONE)
        ViewUtils.setTagVisibility(itemView.findViewById<TuxTag>(R.id.new_on_tiktok_tag), View.GONE)
    }

    override fun bindActions(feedUser: AwemeRef, variant: CardVariant) {
        val controller = socPubController.value as CellState?
        if (controller?.getEnterSource() == ChatSourceProvider.INBOX_SUGGESTED_ACCOUNT && variant.cardType == 105) {
            if (getSocPubAvatarFrameLayout().getMode() != AvatarFrameMode.ON &&
                getSocPubAvatarFrameLayout().getMode() != AvatarFrameMode.OFF
            ) {
                getAvatarView().setAvatarSize(DimenUtils.toPx(DpConverter.dp(56)))
            } else {
                // 如果存在且正常渲染 avatar ring crown， 微调头像至52dp
                getAvatarView().setAvatarSize(DimenUtils.toPx(DpConverter.dp(52)))
            }
            val ringSize = DimenUtils.toPx(DpConverter.dp(64))
            getSocPubAvatarFrameLayout().let {
                LayoutParamsUtils.updateSize(it, ringSize, ringSize)
                it.setRingStrokeWidthByAvatarSize(52)
            }
        } else if (variant.cardType == 105) {
            getAvatarView().setAvatarSize(DimenUtils.toPx(DpConverter.dp(56)))
            getTitleView().setTuxFont(52)
            itemView.findViewById<TuxTextView>(R.id.real_rec_user_signature).setTuxFont(61)
            var ringSize = DimenUtils.toPx(DpConverter.dp(64))
            val avatarSize = DimenUtils.toPx(DpConverter.dp(56))
            if (getSocPubAvatarFrameLayout().getMode() == AvatarFrameMode.NONE) {
                ringSize = avatarSize
            }
            LayoutParamsUtils.updateSize(getSocPubAvatarFrameLayout(), ringSize, ringSize)
        } else if (variant.cardType == 106) {
            getAvatarView().setAvatarSize(DimenUtils.toPx(DpConverter.dp(84)))
            getTitleView().setTuxFont(103)
            itemView.findViewById<TuxTextView>(R.id.real_rec_user_signature).setTuxFont(61)
            var ringSize = DimenUtils.toPx(DpConverter.dp(96))
            val avatarSize = DimenUtils.toPx(DpConverter.dp(84))
            if (getSocPubAvatarFrameLayout().getMode() == AvatarFrameMode.NONE) {
                ringSize = avatarSize
            }
            LayoutParamsUtils.updateSize(getSocPubAvatarFrameLayout(), ringSize, ringSize)
        } else {
            throw IllegalArgumentException("not supported current variant: ${variant.cardType}")
        }
    }

    override fun bindFooter(feedUser: AwemeRef, variant: CardVariant) {
        val leftMarginLayoutParams =
            (leftSpacerLayout.value as View).layoutParams as ViewGroup.MarginLayoutParams
        val rightMarginLayoutParams =
            (rightSpacerLayout.value as View).layoutParams as ViewGroup.MarginLayoutParams

        if (variant.cardType == 105) {
            LayoutParamsUtils.updateSize(
                itemView.findViewById(R.id.nickname_spacer_top), null, DimenUtils.toPx(DpConverter.dp(3))
            )
            LayoutParamsUtils.updateSize(
                itemView.findViewById(R.id.signature_spacer_top), null, DimenUtils.toPx(DpConverter.dp(5))
            )
            LayoutParamsUtils.updateSize(
                itemView.findViewById(R.id.new_on_tiktok_spacer_top), null, DimenUtils.toPx(DpConverter.dp(5))
            )
            leftMarginLayoutParams.marginStart = DimenUtils.toPx(DpConverter.dp(8))
            ViewUtils.applyLayoutParams(leftSpacerLayout.value as LinearLayout, leftMarginLayoutParams)
            rightMarginLayoutParams.marginStart = DimenUtils.toPx(DpConverter.dp(12))
            ViewUtils.applyLayoutParams(rightSpacerLayout.value as LinearLayout, rightMarginLayoutParams)
        } else if (variant.cardType == 106) {
            LayoutParamsUtils.updateSize(
                itemView.findViewById(R.id.nickname_spacer_top), null, DimenUtils.toPx(DpConverter.dp(4))
            )
            LayoutParamsUtils.updateSize(
                itemView.findViewById(R.id.signature_spacer_top), null, DimenUtils.toPx(DpConverter.dp(5))
            )
            LayoutParamsUtils.updateSize(
                itemView.findViewById(R.id.new_on_tiktok_spacer_top), null, DimenUtils.toPx(DpConverter.dp(6))
            )
        }
    }

    override fun bindHeader(feedUser: AwemeRef, variant: CardVariant) {
        if (variant.darkMode) {
            if (getTitleView().currentTextColor != R.attr.darkTextColor) {
                getTitleView().setTextColorRes(R.attr.darkTextColor)
            }
            if (getActionView().currentTextColor != R.attr.darkTextColor) {
                getActionView().setTextColorRes(R.attr.darkTextColor)
            }
            if (getLabelView().currentTextColor != R.attr.darkLabelTextColor) {
                getLabelView().setTextColorRes(R.attr.darkLabelTextColor)
            }
            getActionView().background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.darkButtonFillColor
                cornerRadius = getCornerRadius()
            }.build(itemView.context)

            val ability = findAbility(IUserCardListAbility::class.java) as IUserCardListAbility?
            if (ExperimentFlags12.isHighlightEnabled()
                && getItem()?.isHighlightCandidate() == true
                && ability != null
                && ability.config?.listConfig?.impressionHighlight == true
                && !ability.getHighlightedIds().contains(feedUser.elementId)
                && !ability.markHighlightShown(feedUser.uid)
            ) {
                applyCardBackground(true, ability.getHighlightInfo(feedUser.uid))
                getItem()?.user?.nickname
            } else {
                getItem()?.user?.nickname
                ability?.markHighlightShown(feedUser.uid)
            }
        } else {
            itemView.setForeground(null)
            if (getTitleView().currentTextColor != R.attr.titleTextColor) {
                getTitleView().setTextColorRes(R.attr.titleTextColor)
            }
            if (getLabelView().currentTextColor != R.attr.labelTextColor) {
                getLabelView().setTextColorRes(R.attr.labelTextColor)
            }

            val ability = findAbility(IUserCardListAbility::class.java) as IUserCardListAbility?
            val alreadyHighlighted = LazyFactory.create(AwS407S0200000_11_I1(ability, feedUser, 15))
            if (variant.highlightEnabled
                && CardHighlightChecker.shouldHighlight(feedUser)
                && !(alreadyHighlighted.value as Boolean)
            ) {
                AttrResolver.resolveColor(R.attr.highlightBackgroundColor, getThemeContext())?.let {
                    itemView.setBackgroundColor(it)
                    setBackgroundWithPressedState(it)
                }
            } else if (ExperimentFlags12.isHighlightEnabled()
                && getItem()?.isHighlightCandidate() == true
                && ability != null
                && ability.config?.listConfig?.impressionHighlight == true
                && !ability.getHighlightedIds().contains(feedUser.elementId)
                && !ability.markHighlightShown(feedUser.uid)
            ) {
                applyCardBackground(true, ability.getHighlightInfo(feedUser.uid))
                getItem()?.user?.nickname
            } else {
                getItem()?.user?.nickname
                ability?.markHighlightShown(feedUser.uid)
                AttrResolver.resolveColor(R.attr.cellBackgroundColor, getThemeContext())?.let {
                    itemView.setBackgroundColor(it)
                    setBackgroundWithPressedState(it)
                }
            }
        }

        ViewMaskHelper.applyMask(getActionView(), MaskType.ALPHA, 0f)
    }

    override fun reportExposure(position: Int, cellItem: CellItem2, recursive: Boolean) {
        super.reportExposure(position, cellItem, recursive)
        if (getSocPubAvatarFrameLayout().getMode() != AvatarFrameMode.NONE && recursive) {
            (socPubController.value as CellState?)?.reportFrameMode(getSocPubAvatarFrameLayout().getMode())
        }
    }
}

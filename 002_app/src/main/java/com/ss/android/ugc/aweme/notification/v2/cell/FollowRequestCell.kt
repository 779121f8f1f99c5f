package com.ss.android.ugc.aweme.notification.v2.cell

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.ActivityResolver
import app.ui.AuthorEvent
import app.ui.AvatarModelBuilder
import app.ui.AvatarStylePresets
import app.ui.AvatarView3
import app.ui.ButtonView
import app.ui.CardAction
import app.ui.CardShowType
import app.ui.CellElement
import app.ui.CellLayoutHelper
import app.ui.ClickEventParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker2
import app.ui.ExposureTracker
import app.ui.FakeAvatarChecker
import app.ui.FollowClickInterceptor
import app.ui.FollowRequestItem
import app.ui.FragmentFinder
import app.ui.ImpressionEventBuilder
import app.ui.InboxLogHelper
import app.ui.MatchedFriendUtils
import app.ui.NoticeSpanListener
import app.ui.PageNameHolder
import app.ui.ParamBuilder
import app.ui.PendingRequests
import app.ui.ReadMarker
import app.ui.RelationButtonConfigBuilder
import app.ui.SocialAvatarEntry
import app.ui.StringBuilderUtils
import app.ui.TabCardHelper
import app.ui.TrackParamsHelper
import app.ui.UrlModelConverter
import app.ui.VerifyBadgeBinder
import app.ui.ViewExposureUtil
import app.ui.ViewPoster
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS257S0300000_35_I1
import kotlin.jvm.internal.AwS461S0200000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import online.lihon.tiktok.R
import Y.ACListenerS80S0300000_35_I1
import Y.AObserverS223S0100000_35_I1
import Y.ARunnableS133S0100000_37_I1
import java.util.HashMap

class FollowRequestCell : BaseTemplateNotificationCell<FollowRequestItem>(), View.OnClickListener,
    View.OnLongClickListener {
    var userFromNotice: User? = null

    var cellCreateTime = 0L
    var enterFrom: String? = "notification_page"

    override fun getCellName(): String {
        return "FollowRequestCell"
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        cellCreateTime = System.currentTimeMillis()
        val context = parent.context
        val inflater = ViewUtils.layoutInflater(context)
        return ViewUtils.inflate(
            inflater,
            R.layout.aa4,
            parent, false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        ViewUtils.bindClickListener(this, this.itemView)
        ViewUtils.bindAvatarClick(
            itemView.findViewById<AvatarView3>(R.id.q5m),
            this
        )

        ViewUtils.bindNameClick(
            itemView.findViewById<TuxTextView>(R.id.tv_username),
            this
        )
        itemView.setOnLongClickListener(this)
        val view = itemView
        ViewPoster.post(view, ARunnableS133S0100000_37_I1(view, 55))
        ViewExposureUtil.observeExposure(itemView, AwS569S0100000_35_I1(this, 188))


        CellLayoutHelper.setElementGap(itemView.findViewById(R.id.q6m), CellElement.CELL, 0f)
        CellLayoutHelper.setElementGap(itemView.findViewById(R.id.q5m), CellElement.AVATAR, 0f)
        TabCardHelper.resetTheme(itemView.findViewById(R.id.cr8))

        itemView.findViewById<TuxTextView>(R.id.cr8).setTuxFont(62)
        itemView.findViewById<TuxTextView>(R.id.cqt).setTuxFont(62)

        val settings =
            getCellStyle(NoticeSpanListener.NEW_FOLLOWER, this.context)
        applyHeadStoryRing(settings, storyRingView.value as View)
        val avatarView = itemView.findViewById<View>(R.id.q5m)
        val topMargin = settings.topMargin
        val size = DimenUtils.pxToDp(DpConverter.dpToPx(topMargin))
        if (topMargin != -1) {
            setAvatarSize(avatarView, size)
        }
        applyTitleSize(settings, itemView.findViewById<TextView>(R.id.tv_username))
        val titleTextView = itemView.findViewById<TextView>(R.id.tv_username)
        val tf = settings.typeface
        if (tf != null && titleTextView is TuxTextView) {
            titleTextView.setTypeface(tf)
        }
        applyContentTitleGap(settings, itemView.findViewById<TextView>(R.id.tv_desc))
        val contentView = itemView.findViewById<TextView>(R.id.tv_desc)
        val textColorPrimary = settings.paddingEnd
        if (textColorPrimary != -1 && contentView is TuxTextView) {
            contentView.setTextColor(textColorPrimary)
        }
        if (settings.topMargin == 56) {
            resetViewTopMargin(
                itemView.findViewById<View>(R.id.cr8),
                getViewTopMarginAddSpace(itemView.findViewById<View>(R.id.cr8), editExitApi)
            )
        }
        val t1 = cellCreateTime
        if (t1 > 0L) {
            ExposureTracker.start(t1, this)
        }
    }

    override fun onBindItemView(data: FollowRequestItem) {
        super.onBindItemView(data)
        val t1 = System.currentTimeMillis()
        val user = data.data.user
        userFromNotice = user
        enterFrom = data.sourcePage
        ViewUtils.setButtonVisibility(
            itemView.findViewById<ButtonView>(R.id.cr4),
            8
        )
        val followContainer = itemView.findViewById<RelationButton>(R.id.cr8)
        followContainer.setTracker(AwS257S0300000_35_I1(data, this, user, 5))
        ViewUtils.bindFollowClick(
            itemView.findViewById<ButtonView>(R.id.cqt),
            ACListenerS80S0300000_35_I1(this, user, data, 1)
        )
        itemView.findViewById<RelationButton>(R.id.cr8).setRequestListener(AwS461S0200000_35_I1(user, this, 4))
        if (user.followerStatus == 1) {
            showFollowBtn(true, user)
        } else {
            showFollowBtn(false, user)
        }
        val tvName = itemView.findViewById<View>(R.id.tv_username) as TextView
        tvName.text = CellLayoutHelper.userName(user)
        val ssb = SpannableStringBuilder()
        ssb.append(context?.getString(2131838592))
        val time = item?.data?.createTime ?: 0L
        addCreateTimeSpan(ssb, time)
        (itemView.findViewById<View>(R.id.tv_desc) as TextView).text = ssb
        VerifyBadgeBinder.bind(
            itemView.context,
            user.customVerify,
            user.enterpriseVerifyReason,
            itemView.findViewById<TextView>(R.id.tv_username)
        )
        val avatarListener = AFwS211S0000000_35_I1.`get$arr$`(107)
        // A fake avatar on a real account shows the bundled default image
        if (!FakeAvatarChecker.isFakeUid(user.uid) && user.fakeDataInfo?.isFakeAvatar == true) {
            AvatarView3.setAvatar(
                itemView.findViewById(R.id.q5m),
                R.raw.icon_color_default_avatar,
                false,
                null,
                avatarSceneConfig().avatarSceneTag,
                false, false, null, null, false, avatarListener, 502
            )
        } else {
            var urlModel: UrlModel? = null
            if (user.fakeDataInfo?.isFakeAvatar == true) {
                urlModel = UrlModel()
            } else {
                context?.let { urlModel = AvatarModelBuilder.build(it, itemView.findViewById(R.id.q5m), user) }
            }

            AvatarView3.setAvatar(
                itemView.findViewById(R.id.q5m),
                UrlModelConverter.convert(urlModel),
                false,
                null,
                avatarSceneConfig().avatarSceneTag,
                false, false, null, null, false, avatarListener, 502
            )
        }

        val friendsFollowsEntry = this.adapters.value as SocialAvatarEntry?
        friendsFollowsEntry?.bindUser(userFromNotice)

        if (MatchedFriendUtils.hasMatched(user)) {
            val matchedFriendStruct = user.matchedFriendStruct
            if (matchedFriendStruct != null) {
                val event = ImpressionEventBuilder(0)
                event.setUser(user)
                event.setEnterFrom("notification_page")
                event.setPage("follow_request")
                event.actionType = CardAction.SHOW
                event.showType = CardShowType.RELATION_LABEL
                event.send()
                event.log()

                itemView.findViewById<RelationLabelTextView>(R.id.u6i)?.let {
                    ViewUtils.setLabelVisibility(it, 0)
                }
                itemView.findViewById<RelationLabelTextView>(R.id.u6i)?.let {
                    RelationLabelTextView.bind(it, matchedFriendStruct, AvatarStylePresets.DEFAULT)
                }
            }
        } else {
            itemView.findViewById<RelationLabelTextView>(R.id.u6i)?.let {
                ViewUtils.setLabelVisibility(it, 8)
            }
        }

        val isRead = data.data.hasRead
        val itemView = itemView
        val item = item
        if (item != null && item.shouldMarkRead && itemView != null) {
            bindReadBackground(itemView)
            if (!isRead) {
                ReadMarker.markRead(itemView)
            }
        }
        ExposureTracker.stop(t1, this)
    }

    override fun onClick(v: View?) {
        val item = item
        var user: User? = null
        if (item != null && item.data != null) user = item.data.user

        val source: String = when (v?.id) {
            R.id.q5m -> "click_head"
            R.id.q67 -> "click_name"
            else -> "click_cell"
        }

        if (user != null) {
            if (MatchedFriendUtils.hasMatched(user)) {
                val m = HashMap<String, String>()
                val pageName = PageNameHolder.page
                if (pageName != null) {
                    m["inbox_position"] = pageName
                }
                navigateToUser(
                    user,
                    "follow_request_page",
                    "follow_request",
                    null,
                    m,
                    source
                )
            } else {
                val context = itemView.context
                if (context != null) {
                    val activity = ActivityResolver.resolve(context)
                    if (activity != null) {
                        val builder = SmartRouter.buildRoute(
                            activity,
                            StringBuilderUtils.toStringAndRecycle(
                                StringBuilderUtils.obtain()
                                    .append("aweme://user/profile/").append(user.getUid())
                            )
                        )

                        builder.withParam("sec_user_id", user.getSecUid())
                        builder.withParam("enter_from", "follow_request_page")
                        InboxLogHelper.attachFragment(
                            builder,
                            FragmentFinder.find(itemView)
                        )
                        builder.open()
                        val e = ClickEventParams()

                        e.enterFrom = (if (item == null || item.sourcePage == null) "notification_page" else item.sourcePage)
                        e.clickMethod = source
                        e.toUserId = user.getUid()
                        e.followStatus = user.followStatus
                        val fragment = currentFragment
                        TrackParamsHelper.attach(e, fragment)
                        e.log()
                    }
                }
            }
        }
        markRead(item?.data)
        // Remember the handled request so it is not shown as pending again
        val pendingId =
            StringBuilderUtils.toStringAndRecycle(
                StringBuilderUtils.obtain()
                    .append("followRequest:").append(item?.data?.user?.uid)
            )
        synchronized(PendingRequests.lock) {
            if (pendingId != null) {
                PendingRequests.keys.add(pendingId)
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        val data = item?.data
        if (data != null) {
            item?.onLongPressAction?.invoke(data)
        }
        return true
    }

    override fun getScenario(): NoticeSpanListener {
        return NoticeSpanListener.NEW_FOLLOWER
    }

    override fun createAliasObserver(): Observer<AuthorEvent> {
        return AObserverS223S0100000_35_I1(this, 36) as Observer<AuthorEvent>
    }

    fun showFollowBtn(show: Boolean, user: User) {
        if (show) {
            ViewUtils.setButtonVisibility(
                itemView.findViewById<ButtonView>(R.id.cqt),
                8
            )
            ViewUtils.setButtonVisibility(
                itemView.findViewById<ButtonView>(R.id.cr4),
                8
            )
            ViewUtils.setRelationButtonVisibility(itemView.findViewById<RelationButton>(R.id.cr8), 0)
            user.followerStatus = 1
            if (user.followStatus == 1) {
                user.followStatus = 2
            }

            if (user.followStatus == 0 && user.followerStatus == 1) {
                val userId = user.uid
                val recType: String = user.accurateRecType ?: ""
                val enterFrom = enterFrom
                val previousPage = "notification_page"
                val params = ParamBuilder()
                params.putEncoded("to_user_id", userId)
                params.putEncoded("rec_type", recType)
                params.putEncoded("enter_from", enterFrom)
                params.putEncoded("previous_page", previousPage)
                EventTracker2.track("show_follow_back_button", params.values)
            }

            val followRelationButton = itemView.findViewById<RelationButton>(R.id.cr8)
            if (followRelationButton != null) {
                val followRelationButtonConfigBuilder =
                    RelationButtonConfigBuilder(user)
                followRelationButtonConfigBuilder.lifecycleOwner = currentLifeCycleOwner
                followRelationButton.bindModel(followRelationButtonConfigBuilder.build())
            }
            val followButton = itemView.findViewById<RelationButton>(R.id.cr8)
            if (followButton != null) {
                followButton.setFollowClickInterceptor(
                    FollowClickInterceptor(
                        user,
                        this,
                        null
                    )
                )
            }
        } else {
            ViewUtils.setButtonVisibility(itemView.findViewById<ButtonView>(R.id.cqt), 0)
            ViewUtils.setButtonVisibility(
                itemView.findViewById<ButtonView>(R.id.cr4),
                8
            )

            val layoutParams = itemView.findViewById<View>(R.id.cqt).layoutParams
            layoutParams.width = ViewVisibility.dpToPx(88f, itemView.context).toInt()
            layoutParams.height = ViewVisibility.dpToPx(28f, itemView.context).toInt()
            ViewUtils.updateLayoutParams(itemView.findViewById<ButtonView>(R.id.cqt), layoutParams)

            ViewUtils.setRelationButtonVisibility(
                itemView.findViewById<RelationButton>(R.id.cr8),
                8
            )
        }
    }
}

package com.ss.android.ugc.aweme.live.notification.ui

import X.ActionButtonView
import X.ActivityBinder
import X.AdLogHelper
import X.AssemLifecycleOwnerHolder
import X.AssemReceiver
import X.AssemReceiverHolder
import X.AssemState
import X.AssemSubscribeConfig
import X.AssemSubscriberHelper
import X.AssemSubscriberHost
import X.AssemSubscription
import X.AssemTuple1
import X.AssemTuple2
import X.AssemTuple3
import X.AssemTuple4
import X.AssemTuple5
import X.AsyncResult
import X.AvatarImageView
import X.AvatarLoader
import X.Callback3
import X.Callback4
import X.Callback5
import X.Callback6
import X.CallProxy
import X.CheckableOptionView
import X.DialogDismissHelper
import X.DialogShowObserver
import X.DialogShowRecorder
import X.DialogStateCallback
import X.DimenUtils
import X.DismissReason
import X.DisposableBag
import X.EventParamsBuilder
import X.EventReporter
import X.FirstStateProperty
import X.FollowEvent
import X.FollowLogHelper
import X.FollowParamsBuilder
import X.HostActivity
import X.ImageScaleType
import X.JediReceiver
import X.JediSubscriber
import X.JediSubscriberHelper
import X.JediSubscriberHost
import X.JediViewState
import X.LayoutObserver
import X.LifecycleOwnerHolder
import X.LiveNotifyTracker
import X.NavAction
import X.NavBarConfig
import X.NavIconAction
import X.NavTitle
import X.NotificationCallback
import X.NotificationChannelHelper
import X.NotificationPermissionUtils
import X.NotificationStateCallback
import X.NotificationUserCallback
import X.PopupBuilder
import X.ReceiverHolder
import X.SecondStateProperty
import X.SettingCell
import X.StateProperty
import X.StateTuple1
import X.StateTuple2
import X.StateTuple3
import X.StateTuple4
import X.StateTuple5
import X.StringBuilderUtils
import X.SubscriptionConfig
import X.SubscriptionHandle
import X.SwitchAccessory
import X.TextStyleSpan
import X.ThemeAttrs
import X.ThemeProvider
import X.ThirdStateProperty
import X.ToastBuilder
import X.TuxIconBuilder
import X.UserAvatarHelper
import X.ViewModelFactoryHolder
import X.ViewModelFactoryOwner
import Y.SharedClickListener
import Y.SharedDialogListener
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.live.design.app.LiveControllableDialogFragment
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.ab.SubscribeSettingsExp
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.live.notification.NotificationLiveViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.user.repository.UserViewModel
import java.util.Arrays
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS138S0400000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1
import online.lihon.tiktok.R

open class NotificationLiveBottomDialog(
    @JvmField val user: User?,
    @JvmField val userCallback: NotificationUserCallback?,
    @JvmField val useNavBar: Boolean,
    @JvmField val pageSource: String,
    @JvmField val enterMethod: String,
    @JvmField val enterFromLabel: String,
    @JvmField val enterFromKey: String,
    @JvmField val adData: AwemeRawAd?,
    @JvmField val livePushInfo: NotificationCallback?,
) : LiveControllableDialogFragment(), JediSubscriberHost, AssemSubscriberHost, ViewModelFactoryOwner {

    // Views looked up lazily from the inflated layout and cleared in clearFromXmlViewCache()
    @JvmField var avatarView: AvatarImageView? = null
    @JvmField var profileLayout: ConstraintLayout? = null
    @JvmField var optionsScrollView: ScrollView? = null
    @JvmField var optionsContainer: FrameLayout? = null
    @JvmField var firstOptionDetailView: TuxTextView? = null
    @JvmField var secondOptionDetailView: TuxTextView? = null
    @JvmField var thirdOptionDetailView: TuxTextView? = null
    @JvmField var navBar: TuxNavBar? = null
    @JvmField var profileTitleView: TuxTextView? = null
    @JvmField var actionButton: ActionButtonView? = null
    @JvmField var headerContainer: FrameLayout? = null
    @JvmField var descriptionView: TuxTextView? = null
    @JvmField var firstOptionTitleView: TuxTextView? = null
    @JvmField var secondOptionTitleView: TuxTextView? = null
    @JvmField var thirdOptionTitleView: TuxTextView? = null
    @JvmField var firstOptionLayout: ConstraintLayout? = null
    @JvmField var secondOptionLayout: ConstraintLayout? = null
    @JvmField var thirdOptionLayout: ConstraintLayout? = null
    @JvmField var closeIcon: TuxIconView? = null
    @JvmField var adNotificationCell: SettingCell? = null
    @JvmField var firstOptionCheck: CheckableOptionView? = null
    @JvmField var secondOptionCheck: CheckableOptionView? = null
    @JvmField var thirdOptionCheck: CheckableOptionView? = null
    @JvmField var adTipView: TuxTextView? = null
    @JvmField var adSettingLayout: LinearLayout? = null

    @JvmField val viewModelFactory = ViewModelFactoryHolder()
    @JvmField val popupBuilder: PopupBuilder? = context?.let { PopupBuilder(it) }
    @JvmField val disposables = DisposableBag()
    @JvmField val notificationViewModel: lifecycleAwareLazy<NotificationLiveViewModel>
    @JvmField val userViewModel: lifecycleAwareLazy<UserViewModel>

    init {
        val notificationStateFactory = AFwS246S0000000_30_I1.`get$arr$`(22)
        val notificationClass = NotificationLiveViewModel::class
        val notificationKey = AwS533S0100000_30_I1(notificationClass, 594)
        notificationViewModel = lifecycleAwareLazy(
            this,
            notificationKey,
            AwS138S0400000_30_I1(this, notificationKey, notificationClass, notificationStateFactory, 11)
        )
        val userStateFactory = AwS595S0100000_30_I1(this, 57)
        val userClass = UserViewModel::class
        val userKey = AwS533S0100000_30_I1(userClass, 595)
        userViewModel = lifecycleAwareLazy(
            this,
            userKey,
            AwS138S0400000_30_I1(this, userKey, userClass, userStateFactory, 12)
        )
    }

    @JvmField val dialogListener = SharedDialogListener(this, 3)
    @JvmField val stateCallback = DialogStateCallback(this, 2)

    constructor() : this(
        null,
        null,
        false,
        "",
        "",
        "",
        "",
        null,
        null
    )

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9Jio4ICk6KyHELIOSQ4ICA9ZjAlZwE8PCwqICwyPCwjJwM6PiAOJjsnJygIIC4/JyI="

        // Title and detail are styled separately; span errors are ignored
        @JvmStatic
        fun buildOptionText(title: String, detail: String): SpannableString {
            val text = SpannableString(
                StringBuilderUtils.release(StringBuilderUtils.obtain().append(title).append(detail))
            )
            val titleSpan = TextStyleSpan(62, false)
            val titleLength = title.length
            try {
                text.setSpan(titleSpan, 0, titleLength, 33)
            } catch (e: Throwable) {
            }
            val detailSpan = TextStyleSpan(61, false)
            val detailStart = title.length
            val detailEnd = title.length + detail.length
            try {
                text.setSpan(detailSpan, detailStart, detailEnd, 33)
            } catch (e: Throwable) {
            }
            return text
        }
    }

    fun showResultToast() {
        val toast = ToastBuilder(context)
        toast.setMessage(2131839428)
        toast.show()
    }

    fun showErrorToast() {
        val toast = ToastBuilder(context)
        toast.setMessage(2131850206)
        toast.show()
    }

    fun reportBellClick() {
        val followAction = if (user != null && user.followStatus == 0) 1 else 0
        val viewModel = userViewModel.value
        val builder = FollowParamsBuilder()
        builder.setUserId(user?.uid)
        builder.setSecUserId(user?.secUid)
        val params = builder.params
        params.followAction = followAction
        val otherPlaces = "other_places"
        params.enterFrom = "other_places"
        params.channel = 0
        builder.params.followerStatus = user?.followerStatus ?: 0
        viewModel.follow(builder.build())
        val relation = if (user != null && user.followerStatus == 1) "mutual" else "single"
        val event = FollowEvent()
        event.toUserId = user?.uid
        event.enterFrom = pageSource
        event.actionSource = "notification_bell"
        event.enterMethod = enterMethod
        event.previousPage = if (enterFromLabel != "") enterFromLabel else otherPlaces
        event.relationType = relation
        event.privateAccount = if (user != null && user.isSecret) 1 else 0
        FollowLogHelper.fillUserParams(event, user)
        event.post()
        LiveNotifyTracker.reportFollow(
            user?.followStatus ?: 0,
            user?.uid,
            user != null && user.accountType == 3
        )
    }

    fun findFirstOptionCheck(): CheckableOptionView? {
        var found: View? = firstOptionCheck
        if (found == null) {
            found = getView()?.findViewById(R.id.azz)
            firstOptionCheck = found as CheckableOptionView?
        }
        return found as CheckableOptionView?
    }

    fun findActionButton(): ActionButtonView? {
        var found: View? = actionButton
        if (found == null) {
            found = getView()?.findViewById(R.id.iv6)
            actionButton = found as ActionButtonView?
        }
        return found as ActionButtonView?
    }

    fun findAvatarView(): AvatarImageView? {
        var found: View? = avatarView
        if (found == null) {
            found = getView()?.findViewById(R.id.ivt)
            avatarView = found as AvatarImageView?
        }
        return found as AvatarImageView?
    }

    fun findProfileLayout(): ConstraintLayout? {
        var found: View? = profileLayout
        if (found == null) {
            found = getView()?.findViewById(R.id.ivx)
            profileLayout = found as ConstraintLayout?
        }
        return found as ConstraintLayout?
    }

    fun findThirdOptionCheck(): CheckableOptionView? {
        var found: View? = thirdOptionCheck
        if (found == null) {
            found = getView()?.findViewById(R.id.q9o)
            thirdOptionCheck = found as CheckableOptionView?
        }
        return found as CheckableOptionView?
    }

    fun findAdSettingLayout(): LinearLayout? {
        var found: View? = adSettingLayout
        if (found == null) {
            found = getView()?.findViewById(R.id.tia)
            adSettingLayout = found as LinearLayout?
        }
        return found as LinearLayout?
    }

    fun findFirstOptionLayout(): ConstraintLayout? {
        var found: View? = firstOptionLayout
        if (found == null) {
            found = getView()?.findViewById(R.id.tib)
            firstOptionLayout = found as ConstraintLayout?
        }
        return found as ConstraintLayout?
    }

    fun findAdNotificationCell(): SettingCell? {
        var found: View? = adNotificationCell
        if (found == null) {
            found = getView()?.findViewById(R.id.tih)
            adNotificationCell = found as SettingCell?
        }
        return found as SettingCell?
    }

    fun findOptionsScrollView(): ScrollView? {
        var found: View? = optionsScrollView
        if (found == null) {
            found = getView()?.findViewById(R.id.tii)
            optionsScrollView = found as ScrollView?
        }
        return found as ScrollView?
    }

    fun findDescriptionView(): TuxTextView? {
        var found: View? = descriptionView
        if (found == null) {
            found = getView()?.findViewById(R.id.tip)
            descriptionView = found as TuxTextView?
        }
        return found as TuxTextView?
    }

    fun findSecondOptionCheck(): CheckableOptionView? {
        var found: View? = secondOptionCheck
        if (found == null) {
            found = getView()?.findViewById(R.id.tym)
            secondOptionCheck = found as CheckableOptionView?
        }
        return found as CheckableOptionView?
    }

    fun findHeaderContainer(): FrameLayout? {
        var found: View? = headerContainer
        if (found == null) {
            found = getView()?.findViewById(R.id.uu5)
            headerContainer = found as FrameLayout?
        }
        return found as FrameLayout?
    }

    fun bindDefaultContent() {
        val info = livePushInfo
        var adNotificationEnabled = false
        if (info != null) {
            val description = info.description
            if (description != null && description.length != 0) {
                CallProxy.setTextViewVisibility(findDescriptionView(), 0)
                findDescriptionView()!!.text = info.description
            }
        }
        var firstTitle: View? = firstOptionTitleView
        var tipText: String? = null
        if (firstTitle == null) {
            firstTitle = getView()?.findViewById(R.id.azy)
            firstOptionTitleView = firstTitle as TuxTextView?
        }
        (firstTitle as TextView).setText(2131844091)
        var secondTitle: View? = secondOptionTitleView
        if (secondTitle == null) {
            secondTitle = getView()?.findViewById(R.id.tyl)
            secondOptionTitleView = secondTitle as TuxTextView?
        }
        (secondTitle as TextView).setText(2131844093)
        var thirdTitle: View? = thirdOptionTitleView
        if (thirdTitle == null) {
            thirdTitle = getView()?.findViewById(R.id.q9n)
            thirdOptionTitleView = thirdTitle as TuxTextView?
        }
        (thirdTitle as TextView).setText(2131844092)
        CallProxy.setTextViewVisibility(findDescriptionView(), 8)
        CallProxy.setConstraintLayoutClickListener(findFirstOptionLayout(), SharedClickListener(this, 183))
        var secondLayout: View? = secondOptionLayout
        if (secondLayout == null) {
            secondLayout = getView()?.findViewById(R.id.tim)
            secondOptionLayout = secondLayout as ConstraintLayout?
        }
        CallProxy.setConstraintLayoutClickListener(secondLayout as ConstraintLayout?, SharedClickListener(this, 184))
        var thirdLayout: View? = thirdOptionLayout
        if (thirdLayout == null) {
            thirdLayout = getView()?.findViewById(R.id.til)
            thirdOptionLayout = thirdLayout as ConstraintLayout?
        }
        CallProxy.setConstraintLayoutClickListener(thirdLayout as ConstraintLayout?, SharedClickListener(this, 185))
        var close: View? = closeIcon
        if (close == null) {
            close = getView()?.findViewById(R.id.tic)
            closeIcon = close as TuxIconView?
        }
        CallProxy.setIconClickListener(close as TuxIconView?, SharedClickListener(this, 186))
        setPushStatus(user?.livePushNotificationStatus ?: 1)
        val pushInfo = livePushInfo
        if (pushInfo != null) {
            val logParams = pushInfo.logParams
            if (logParams != null) {
                val builder = EventParamsBuilder()
                builder.appendParam("enter_from_merge", logParams.enterFromMerge)
                builder.appendParam("enter_method", logParams.enterMethod)
                builder.appendParam("room_id", logParams.roomId)
                builder.appendParam("anchor_id", logParams.anchorId)
                builder.appendParams(logParams.extraParams)
                EventReporter.report("livesdk_live_notification_show", builder.params)
            }
        }
        val ad = adData
        if (ad != null && ad.notificationConfig == 1) {
            var tip: View? = adTipView
            if (tip == null) {
                tip = getView()?.findViewById(R.id.tin)
                adTipView = tip as TuxTextView?
            }
            val tipView = tip as TextView
            val ctx = context
            if (ctx != null) {
                val resources = ctx.resources
                if (resources != null) {
                    tipText = resources.getString(2131835888)
                }
            }
            tipView.text = tipText
            CallProxy.setLinearLayoutVisibility(0, findAdSettingLayout())
            val layoutParams = findFirstOptionLayout()!!.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            CallProxy.setViewLayoutParams(findFirstOptionLayout(), layoutParams)
            findAdNotificationCell()!!.setOnClickListener(AwS564S0100000_30_I1(this, 20))
            val accessory = findAdNotificationCell()!!.accessory as SwitchAccessory
            val currentUser = user
            if (currentUser != null) {
                val commerceUserInfo = currentUser.commerceUserInfo
                if (commerceUserInfo != null && commerceUserInfo.notificationConfig == 1) {
                    adNotificationEnabled = true
                }
            }
            accessory.setChecked(adNotificationEnabled)
            val event = AdLogHelper.newAdEvent("homepage_ad", "othershow", adData)
            event.appendString("manage_page", "refer")
            event.appendValue(enterFromKey, "enter_from")
            event.send()
            return
        }
        CallProxy.setLinearLayoutVisibility(8, findAdSettingLayout())
    }

    fun clearFromXmlViewCache() {
        avatarView = null
        profileLayout = null
        optionsScrollView = null
        optionsContainer = null
        firstOptionDetailView = null
        secondOptionDetailView = null
        thirdOptionDetailView = null
        navBar = null
        profileTitleView = null
        actionButton = null
        headerContainer = null
        descriptionView = null
        firstOptionTitleView = null
        secondOptionTitleView = null
        thirdOptionTitleView = null
        firstOptionLayout = null
        secondOptionLayout = null
        thirdOptionLayout = null
        closeIcon = null
        adNotificationCell = null
        firstOptionCheck = null
        secondOptionCheck = null
        thirdOptionCheck = null
        adTipView = null
        adSettingLayout = null
    }

    override fun dismiss() {
        val pageId = TuxSheet._pnsPageId
        DialogDismissHelper.dismissWithReason(this, DismissReason.DEFAULT)
    }

    final override fun provideViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
        clearFromXmlViewCache()
    }

    final override fun onResume() {
        super.onResume()
        if (NotificationPermissionUtils.areNotificationsEnabled(context)) {
            if (NotificationChannelHelper.isChannelEnabled("live_push")) {
                return
            }
        }
        dismiss()
    }

    fun onAdSettingSaved() {
        val event = AdLogHelper.newAdEvent("homepage_ad", "save", adData)
        event.appendString("manage_page", "refer")
        event.appendValue(enterFromKey, "enter_from")
        event.appendValue(1, "success")
        event.send()
        val toast = ToastBuilder(context)
        toast.setMessage(2131835885)
        toast.show()
    }

    fun savePushStatus(status: Int) {
        val dialog = popupBuilder
        if (dialog != null) {
            dialog.show()
            DialogShowObserver.onShow(dialog)
            PopupMonitorServiceImpl.monitorDialog(dialog)
            DialogShowRecorder.record(dialog)
        }
        val viewModel = notificationViewModel.value
        val secUid = user?.secUid ?: ""
        viewModel.updatePushStatus(status, secUid)
        val info = livePushInfo
        if (info != null) {
            val logParams = info.logParams
            if (logParams != null) {
                LiveNotifyTracker.reportNotificationSet(logParams, status)
            }
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val themeHelper = ThemeProvider.instance
        val applyTheme = !themeHelper.isThemeApplied(context) && themeHelper.isThemeEnabled(context)
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return if (applyTheme) {
            inflater.cloneInContext(ContextThemeWrapper(context, themeHelper.getThemeResId()))
        } else {
            inflater
        }
    }

    // Statuses 1, 2 and 3 check the first, second and third option
    fun setPushStatus(status: Int) {
        when (status) {
            1 -> {
                findFirstOptionCheck()!!.setChecked(true)
                findSecondOptionCheck()!!.setChecked(false)
                findThirdOptionCheck()!!.setChecked(false)
            }
            2 -> {
                findFirstOptionCheck()!!.setChecked(false)
                findSecondOptionCheck()!!.setChecked(true)
                findThirdOptionCheck()!!.setChecked(false)
            }
            3 -> {
                findFirstOptionCheck()!!.setChecked(false)
                findSecondOptionCheck()!!.setChecked(false)
                findThirdOptionCheck()!!.setChecked(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hierarchy = findAvatarView()!!.hierarchy
        val ctx = context
        var lookedUp: View? = null
        val drawable: TuxIconDrawable? = if (ctx != null) {
            val iconBuilder = TuxIconBuilder()
            iconBuilder.iconRes = R.raw.icon_color_default_avatar
            iconBuilder.build(ctx)
        } else {
            null
        }
        hierarchy.setPlaceholder(drawable, ImageScaleType.AVATAR)
        val themeContext = context
        if (themeContext != null) {
            val color = ThemeAttrs.resolveColor(R.attr.a0p, themeContext)
            if (color != null) {
                val borderParams = hierarchy.borderParams
                if (borderParams != null) {
                    borderParams.setPadding(DimenUtils.dpToPx(0.0f, context))
                    borderParams.borderColor = color
                    borderParams.setBorderWidth(DimenUtils.dpToPx(1.0f, context))
                }
            }
        }
        if (useNavBar) {
            CallProxy.setConstraintLayoutVisibility(0, findProfileLayout())
            CallProxy.setScrollViewVisibility(findOptionsScrollView(), 4)
            val nickname: String? = if (SubscribeSettingsExp.isEnabled()) {
                user?.nickname
            } else if (TextUtils.isEmpty(user?.uniqueId)) {
                user?.shortId
            } else {
                user?.uniqueId
            }
            var bar: View? = navBar
            if (bar == null) {
                bar = getView()?.findViewById(R.id.iw3)
                navBar = bar as TuxNavBar?
            }
            val navBarView = bar as TuxNavBar
            val navConfig = NavBarConfig()
            navConfig.showTitle = true
            val title = NavTitle()
            title.text = nickname ?: ""
            navConfig.title = title
            val iconAction = NavIconAction()
            iconAction.applyDefaults()
            iconAction.iconRes = R.raw.icon_x_mark_small
            iconAction.setOnClick(AwS533S0100000_30_I1(this, 11))
            navConfig.setTrailingActions(arrayOf<NavAction>(iconAction))
            navBarView.setNavActions(navConfig)
            AvatarLoader.bind(findAvatarView(), UserAvatarHelper.getAvatarUrl(user))
            var titleLookup: View? = profileTitleView
            if (titleLookup == null) {
                titleLookup = getView()?.findViewById(R.id.ive)
                profileTitleView = titleLookup as TuxTextView?
            }
            val profileTitle = titleLookup as TextView
            val text: String?
            if (SubscribeSettingsExp.isEnabled()) {
                val currentUser = user
                text = if (currentUser != null) {
                    val name = currentUser.nickname
                    if (name != null && name.length > 0) {
                        if (currentUser.isAccuratePrivateAccount) {
                            getString(2131850922, name)
                        } else {
                            getString(2131850926, name)
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                text = getString(2131835610, nickname)
            }
            profileTitle.text = text
            CallProxy.setButtonClickListener(findActionButton(), SharedClickListener(this, 4))
            CallProxy.addGlobalLayoutListener(findProfileLayout()!!.viewTreeObserver, LayoutObserver(this))
        } else {
            CallProxy.setConstraintLayoutVisibility(4, findProfileLayout())
            CallProxy.setScrollViewVisibility(findOptionsScrollView(), 0)
            bindDefaultContent()
        }
        JediSubscriberHelper.subscribeDefault(this, userViewModel.value, AwS595S0100000_30_I1(this, 8))
        JediSubscriberHelper.selectSubscribeDefault3(
            this,
            notificationViewModel.value,
            FirstStateProperty.INSTANCE,
            SecondStateProperty.INSTANCE,
            ThirdStateProperty.INSTANCE,
            NotificationStateCallback(this)
        )
        var container: View? = optionsContainer
        if (container == null) {
            container = getView()?.findViewById(R.id.tie)
            optionsContainer = container as FrameLayout?
        }
        CallProxy.setFrameLayoutVisibility(0, container as FrameLayout?)
        val currentUser = user
        if (currentUser != null) {
            val nickname = currentUser.nickname
            if (nickname != null) {
                val textContext = context
                if (textContext != null) {
                    val firstDetail = CallProxy.formatString(
                        textContext.getString(2131844086),
                        Arrays.copyOf(arrayOf<Any?>(nickname), 1)
                    )
                    val secondDetail = CallProxy.formatString(
                        textContext.getString(2131844094),
                        Arrays.copyOf(arrayOf<Any?>(nickname), 1)
                    )
                    val thirdDetail = CallProxy.formatString(
                        textContext.getString(2131844089),
                        Arrays.copyOf(arrayOf<Any?>(nickname), 1)
                    )
                    var firstDetailLookup: View? = firstOptionDetailView
                    if (firstDetailLookup == null) {
                        firstDetailLookup = getView()?.findViewById(R.id.tid)
                        firstOptionDetailView = firstDetailLookup as TuxTextView?
                    }
                    (firstDetailLookup as TextView).text =
                        buildOptionText(textContext.getString(2131844091), firstDetail)
                    var secondDetailLookup: View? = secondOptionDetailView
                    if (secondDetailLookup == null) {
                        secondDetailLookup = getView()?.findViewById(R.id.tig)
                        secondOptionDetailView = secondDetailLookup as TuxTextView?
                    }
                    (secondDetailLookup as TextView).text =
                        buildOptionText(textContext.getString(2131844093), secondDetail)
                    var thirdDetailLookup: View? = thirdOptionDetailView
                    if (thirdDetailLookup == null) {
                        val root = getView()
                        if (root != null) {
                            lookedUp = root.findViewById(R.id.tif)
                        }
                        thirdOptionDetailView = lookedUp as TuxTextView?
                        thirdDetailLookup = lookedUp
                    }
                    (thirdDetailLookup as TextView).text =
                        buildOptionText(textContext.getString(2131844092), thirdDetail)
                }
            }
        }
    }

    final override fun <VM1 : JediViewModel<S1>, S1 : JediViewState, R> withState(
        model: VM1,
        block: (S1) -> R
    ): R {
        return block(model.y53())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = CallProxy.inflate(inflater, R.layout.dhd, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    final override fun <S : JediViewState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: (JediReceiver, S) -> Unit
    ): SubscriptionHandle {
        return JediSubscriberHelper.subscribe(this, model, config, subscriber)
    }

    final override fun <S : JediViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        subscriber: (JediReceiver, A) -> Unit
    ): SubscriptionHandle {
        return JediSubscriberHelper.selectSubscribe1(this, model, prop1, config, subscriber)
    }

    final override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: AssemSubscribeConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: (AssemReceiver, S) -> Unit
    ): AssemSubscription {
        return AssemSubscriberHelper.subscribe(this, model, config, onError, subscriber)
    }

    final override fun <S : JediViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<StateTuple2<A, B>>,
        subscriber: Callback3<in JediReceiver, in A, in B, Unit>
    ): SubscriptionHandle {
        return JediSubscriberHelper.selectSubscribe2(this, model, prop1, prop2, config, subscriber)
    }

    final override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: AssemSubscribeConfig<AssemTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (AssemReceiver, A) -> Unit
    ): AssemSubscription {
        return AssemSubscriberHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    final override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: AssemSubscribeConfig<AssemTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (AssemReceiver, A) -> Unit
    ): AssemSubscription {
        return AssemSubscriberHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    final override fun <S : JediViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out AsyncResult<out T>>,
        config: SubscriptionConfig<StateTuple1<AsyncResult<T>>>,
        onError: (JediReceiver, Throwable) -> Unit,
        onLoading: (JediReceiver) -> Unit,
        onSuccess: (JediReceiver, T) -> Unit
    ): SubscriptionHandle {
        return JediSubscriberHelper.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)
    }

    final override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: AssemSubscribeConfig<AssemTuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback3<in AssemReceiver, in A, in B, Unit>
    ): AssemSubscription {
        return AssemSubscriberHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    final override fun <S : JediViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<StateTuple3<A, B, C>>,
        subscriber: Callback4<in JediReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return JediSubscriberHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, subscriber)
    }

    final override fun <S : JediViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<StateTuple4<A, B, C, D>>,
        subscriber: Callback5<in JediReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return JediSubscriberHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    final override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: AssemSubscribeConfig<AssemTuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback4<in AssemReceiver, in A, in B, in C, Unit>
    ): AssemSubscription {
        return AssemSubscriberHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    final override fun <S : JediViewState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<StateTuple5<A, B, C, D, E>>,
        subscriber: Callback6<in JediReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        return JediSubscriberHelper.selectSubscribe5(
            this, model, prop1, prop2, prop3, prop4, prop5, config, subscriber
        )
    }

    final override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: AssemSubscribeConfig<AssemTuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback5<in AssemReceiver, in A, in B, in C, in D, Unit>
    ): AssemSubscription {
        return AssemSubscriberHelper.selectSubscribe4(
            this, model, prop1, prop2, prop3, prop4, config, onError, subscriber
        )
    }

    final override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: AssemSubscribeConfig<AssemTuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback6<in AssemReceiver, in A, in B, in C, in D, in E, Unit>
    ): AssemSubscription {
        return AssemSubscriberHelper.selectSubscribe5(
            this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber
        )
    }

    final override val actualLifecycleOwner: LifecycleOwner
        get() = this

    final override val actualLifecycleOwnerHolder: AssemLifecycleOwnerHolder
        get() = this

    final override val actualReceiver: AssemReceiver
        get() = this

    final override val actualReceiverHolder: AssemReceiverHolder<AssemReceiver>
        get() = this

    final override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    final override val lifecycleOwner: LifecycleOwner
        get() = this

    final override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    final override val ownLifecycleOwner: LifecycleOwner
        get() = this

    final override val receiver: JediSubscriber
        get() = this

    final override val receiverForHostVM: AssemReceiver?
        get() = null

    final override val receiverHolder: ReceiverHolder<JediReceiver>
        get() = this

    final override val uniqueOnlyDefault: Boolean
        get() = true

    final override val uniqueOnlyGlobal: Boolean
        get() = true

    final override val isSheet: Boolean
        get() = true
}

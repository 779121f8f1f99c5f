package Y

import X.AccessoryHolder
import X.AccountService
import X.AccountSheetHelper
import X.ActionButton2
import X.ActiveState
import X.AdEventReporter
import X.AddYoursMeta
import X.BindMobileCallback
import X.BindingViewHolder2
import X.CollectActionHelper
import X.CollectApi
import X.CollectResultCallback
import X.CommentCollectEvent
import X.ConsentEventLogger
import X.ConsentOption
import X.ContextUtils
import X.CreatorToolsData
import X.DialogBuilder3
import X.DialogHelper3
import X.DialogShower
import X.DistrictListHolder
import X.EventBus4
import X.EventParams4
import X.EventTracker2
import X.ExpandableTextCell
import X.ExternalLinkOpener
import X.FragmentConfig4
import X.FragmentNavigator
import X.HostActivity
import X.InboxModeDefaults
import X.InboxModeSheet
import X.InboxModeSwitcher
import X.IntRef
import X.InteractStickerHandler
import X.IoScheduler
import X.JsonParser2
import X.KeywordFilterApi
import X.KeywordFilterApiProvider
import X.KeywordFilterView
import X.ListUtils3
import X.LoginMethodClassifier
import X.LoginMethodContainer
import X.LoginMethodInfo
import X.LoginMethodKeys
import X.LoginMethodStore
import X.LoginState
import X.MainSchedulerProvider
import X.MapUtils
import X.MenuPanelBuilder
import X.NavigationTarget
import X.NetworkChecker
import X.ObjectRef
import X.OptionSelectListener
import X.OptionSheet
import X.ParamBuilder
import X.PopupContext
import X.PopupDialog
import X.PopupDispatcher
import X.PopupHolder
import X.PopupItem
import X.PopupProvider
import X.ProfileEditSubmitter
import X.PudoTracker
import X.RemoveAccountAction
import X.SchedulerProvider
import X.ScrollableLayout
import X.SecLinkCallback
import X.ServiceLocator3
import X.ShortcutAddHandler
import X.ShortcutGuidePopup
import X.StringBuilderUtils
import X.StringUtils4
import X.SubscribeParams
import X.SwitchAccountCell
import X.TabletBarOption
import X.TaskExecutor
import X.TimeFormatter
import X.UncollectResultCallback
import X.UserService2
import X.ViewUtils
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.Gson
import com.ss.android.ugc.aweme.ab.SubscribeSettingsExp
import com.ss.android.ugc.aweme.account.login.passkey.RecoveryPasskeyUpsellFragment
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLinkVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailOTPUnifiedCodeVerifyFragment
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.compliance.consent.deviceconsent.kr.PNSKrDeviceConsentNewUI
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.PudoInfoItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.usercommunication.api.UserCommunicationProcessorModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.ArticleModeService
import com.ss.android.ugc.aweme.services.IArticleModeRssService
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.profile.business.live.notificationlive.adapter.PushSettingFollowListAdapter
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.seclink.ISecLinkService
import java.util.Collections
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS3S2301000_30_I1
import kotlin.jvm.internal.AwS456S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.text.v
import online.lihon.tiktok.R

class ACListenerS76S0300000_30_I1 private constructor(val tag: Int) : View.OnClickListener {

    var slot0: Any? = null
    var slot1: Any? = null
    var slot2: Any? = null

    // The order of the captured values depends on which click action the tag selects.
    constructor(holder: LoginMethodStore, adapter: LoginMethodContainer, method: BaseLoginMethod?, tag: Int) : this(tag) {
        if (tag == 10) {
            this.slot0 = adapter
            this.slot1 = holder
            this.slot2 = method
        } else {
            this.slot0 = adapter
            this.slot1 = method
            this.slot2 = holder
        }
    }

    constructor(user: User, holder: PushSettingFollowListAdapter.FollowItemViewHolder, adapter: PushSettingFollowListAdapter, tag: Int) : this(tag) {
        if (tag == 5) {
            this.slot0 = holder
            this.slot1 = user
            this.slot2 = adapter
        } else {
            this.slot0 = adapter
            this.slot1 = holder
            this.slot2 = user
        }
    }

    constructor(slot0: Any?, slot1: Any?, slot2: Any?, tag: Int) : this(tag) {
        this.slot0 = slot0
        this.slot1 = slot1
        this.slot2 = slot2
    }

    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                (slot0 as DistrictListHolder).selectPosition((slot1 as BindingViewHolder2).bindingAdapterPosition)
                (slot0 as DistrictListHolder).onDistrictClick?.invoke((slot1 as BindingViewHolder2).bindingAdapterPosition, slot2 as District)
            }
            1 -> {
                MenuPanelBuilder().apply {
                    setTitleRes(2131824654)
                    addItems(
                        *FragmentConfig4.createItems(
                            slot0 as EmailLinkVerifyFragment,
                            slot1 as BaseI18nLoginFragment,
                            slot2 as AvailableWaysViewModel.AvailableWays
                        ).toTypedArray()
                    )
                }.build().show((slot0 as EmailLinkVerifyFragment).childFragmentManager, "OptionalPhonePasswordLoginSheet")
            }
            2 -> {
                MenuPanelBuilder().apply {
                    setTitleRes(2131824654)
                    addItems(
                        *FragmentConfig4.createItems(
                            slot0 as EmailOTPUnifiedCodeVerifyFragment,
                            slot1 as BaseI18nLoginFragment,
                            slot2 as AvailableWaysViewModel.AvailableWays
                        ).toTypedArray()
                    )
                }.build().show((slot0 as EmailOTPUnifiedCodeVerifyFragment).childFragmentManager, "OptionalPhonePasswordLoginSheet")
            }
            3 -> {
                val mt = MethodIDManager.beginMethod(72105)
                (slot0 as ObjectRef<PopupDialog>).element?.dismiss()
                val act = slot1 as HostActivity
                val available = try {
                    NetworkChecker.isAvailable()
                } catch (e: Exception) {
                    false
                }
                if (available) {
                    CollectActionHelper.updateCollectStatus(slot2 as AddYoursMeta, 0)
                    (slot2 as AddYoursMeta).videoReply?.let { item ->
                        EventBus4.post(CommentCollectEvent(Comment().apply {
                            collectStatus = 0
                            awemeId = item.awemeId.toString()
                            cid = item.commentId.toString()
                            text = item.commentMsg
                            user = User().apply {
                                nickname = item.userName
                                remarkName = item.userName
                                avatarThumb = item.userAvatar
                            }
                        }, null))
                    }
                    ServiceManager.get().getService(CommentService::class.java)
                        .reportCollect(
                            (slot2 as AddYoursMeta).stickerInfo?.id ?: "",
                            0,
                            (slot2 as AddYoursMeta).videoReply?.commentId?.toString() ?: "",
                            (slot2 as AddYoursMeta).videoReply?.commentUserId?.toString() ?: "",
                            (slot2 as AddYoursMeta).videoReply?.awemeId?.toString() ?: "",
                            (slot2 as AddYoursMeta).stickerInfo?.extra ?: "",
                            null,
                            "sticker"
                        )
                    (slot2 as AddYoursMeta).videoReply?.let { item ->
                        CollectApi.collect(item.commentId.toString(), 0)
                            ?.continueWith(CollectResultCallback(item, act), TaskExecutor.UI_THREAD_EXECUTOR, null)
                    }
                } else {
                    CollectActionHelper.showToast(2131839086, 0, 0, act)
                }
                if (mt) MethodIDManager.endMethod()
            }
            4 -> {
                val mt = MethodIDManager.beginMethod(72105)
                (slot0 as ObjectRef<PopupDialog>).element?.dismiss()
                val act = slot1 as HostActivity
                val available = try {
                    NetworkChecker.isAvailable()
                } catch (e: Exception) {
                    false
                }
                if (available) {
                    CollectActionHelper.updateCollectStatus(slot2 as AddYoursMeta, 1)
                    (slot2 as AddYoursMeta).videoReply?.let { item ->
                        EventBus4.post(CommentCollectEvent(Comment().apply {
                            collectStatus = 1
                            awemeId = item.awemeId.toString()
                            cid = item.commentId.toString()
                            text = item.commentMsg
                            user = User().apply {
                                nickname = item.userName
                                remarkName = item.userName
                                avatarThumb = item.userAvatar
                            }
                        }, null))
                    }
                    ServiceManager.get().getService(CommentService::class.java)
                        .reportCollect(
                            (slot2 as AddYoursMeta).stickerInfo?.id ?: "",
                            1,
                            (slot2 as AddYoursMeta).videoReply?.commentId?.toString() ?: "",
                            (slot2 as AddYoursMeta).videoReply?.commentUserId?.toString() ?: "",
                            (slot2 as AddYoursMeta).videoReply?.awemeId?.toString() ?: "",
                            (slot2 as AddYoursMeta).stickerInfo?.extra ?: "",
                            null,
                            "sticker"
                        )
                    (slot2 as AddYoursMeta).videoReply?.let { item ->
                        CollectApi.collect(item.commentId.toString(), 1)
                            ?.continueWith(UncollectResultCallback(item, act, slot2 as AddYoursMeta), TaskExecutor.UI_THREAD_EXECUTOR, null)
                    }
                } else {
                    CollectActionHelper.showToast(2131839086, 0, 0, act)
                }
                if (mt) MethodIDManager.endMethod()
            }
            5 -> {
                (slot0 as PushSettingFollowListAdapter.FollowItemViewHolder).openedProfile = false
                ServiceManager.get().getService(ILiveOuterService::class.java)
                    .getLiveService().getSubscribeService().subscribe(
                        SubscribeParams(
                            slot1 as User,
                            ContextUtils.getActivity(view.context),
                            "push_setting",
                            (slot2 as PushSettingFollowListAdapter).enterFrom,
                            null, null, null, null, false, null,
                            if (SubscribeSettingsExp.isEnabled()) 12 else null,
                            1008
                        )
                    )
            }
            6 -> {
                if ((slot0 as PushSettingFollowListAdapter).canOpenProfile) {
                    (slot1 as PushSettingFollowListAdapter.FollowItemViewHolder).openedProfile = true
                    if (view.context != null) {
                        SmartRouter.buildRoute(view.context, "aweme://user/profile/")
                            .withParam("uid", (slot2 as User).uid)
                            .withParam("sec_user_id", (slot2 as User).secUid)
                            .withParam("enter_from", "push_setting")
                            .withParam("profile_enterprise_type", AccountSheetHelper.service.getEnterpriseType(slot2 as User))
                            .open()
                    }
                    EventTracker2.logEvent(
                        "enter_personal_detail",
                        ParamBuilder().apply {
                            appendParam("enter_from", "click_head")
                            appendParam("enter_method", "live_push_setting")
                            appendParam("to_user_id", (slot2 as User).uid)
                            appendLong(System.currentTimeMillis(), "profile_entrance_id")
                        }.params
                    )
                } else {
                    ServiceManager.get().getService(ILiveOuterService::class.java)
                        .getLiveService().getSubscribeService().openUser(view.context, slot2 as User)
                }
            }
            7 -> {
                ProfileEditSubmitter.submit(
                    slot0 as HostActivity,
                    slot1 as Context,
                    1,
                    AwS533S0100000_30_I1(slot2 as ProfileEditFragment, 811)
                )
                EventTracker2.onEventV3("impersonation_account_nr_submit_edits_button")
            }
            8 -> {
                val o = (slot0 as CollectConsentParam).extra["view_more_popup_id"]
                if (o != null) {
                    PopupDispatcher.dispatch(
                        UserCommunicationProcessorModel(
                            "PopupAPIProcessor",
                            JsonParser2.toJson(MapUtils.mapOf(Pair("id", o))),
                            null
                        ),
                        null,
                        MapUtils.mapOf(Pair("popup_provider", PopupProvider()))
                    )
                }
                (slot1 as ConsentEventLogger).logClick("view_more")
                (slot2 as SchedulerProvider).infoTouchPositiveAction()
            }
            9 -> {
                (slot0 as PopupItem).action.invoke(slot1 as Context, slot2 as FrameLayout)
                PopupHolder.popupWindow?.dismiss()
            }
            10 -> {
                AdEventReporter.logManageAction((slot0 as LoginMethodContainer).methods.size, "click_delete", null, null, null, null)
                val container = slot0 as LoginMethodContainer
                val absoluteAdapterPosition = (slot1 as LoginMethodStore).absoluteAdapterPosition
                val context = (slot1 as LoginMethodStore).contentView.context
                val dialogBuilder = DialogBuilder3(context)
                val method: BaseLoginMethod = (slot2 as BaseLoginMethod?)
                    ?: ListProtector.get(container.methods, absoluteAdapterPosition)
                val methodType = AdEventReporter.getMethodType(method)
                val isOneClick = LoginMethodClassifier.isOneClick(method)
                val loginKind = if (method.loginMethodName == LoginMethodName.SOTL) {
                    "sotl"
                } else if (isOneClick) {
                    "ocl"
                } else {
                    "hl"
                }
                val activeFlag = if (LoginState.state.value is ActiveState) 1 else 0
                val methodInfo = LoginMethodInfo(activeFlag, null, LoginMethodKeys.getKey(method), null, null)
                var lastActive = method.safeExpires().time - 31536000000L
                val lastActiveTime = method.lastActiveTime
                if (lastActiveTime != null && lastActiveTime < 0L) {
                    lastActive = lastActiveTime
                }
                EventTracker2.logEvent(
                    "login_notify_remove_account",
                    ParamBuilder().apply {
                        appendParam("user_id", method.uid)
                        appendParam("last_active", TimeFormatter.format(lastActive))
                        appendParam("platform", LoginMethodClassifier.getPlatform(method))
                        appendInt(container.methods.size, "user_cnt")
                    }.params
                )
                val enterFrom = container.enterFrom
                val enterMethod = container.enterMethod
                EventTracker2.logEvent(
                    "oneclick_remove_account_show",
                    EventParams4().apply {
                        put("enter_from", enterFrom ?: "")
                        put("enter_method", enterMethod ?: "")
                        put("account_type", LoginMethodClassifier.getAccountType(method))
                        put("platform", LoginMethodClassifier.getPlatform(method))
                    }.params
                )
                dialogBuilder.setTitle(2131839905)
                dialogBuilder.cancelable = false
                dialogBuilder.setMessage(2131839904)
                dialogBuilder.setNegativeAction(
                    AwS3S2301000_30_I1(method, container, loginKind, methodInfo, methodType, absoluteAdapterPosition, 0)
                )
                DialogHelper3.setPositiveAction(
                    dialogBuilder,
                    RemoveAccountAction(absoluteAdapterPosition, container, method, methodType, isOneClick, loginKind, methodInfo, context)
                )
                DialogShower(dialogBuilder).show()
            }
            11 -> {
                (slot0 as LoginMethodContainer).itemListener!!.onSelect((slot2 as LoginMethodStore).adapterPosition, slot1 as BaseLoginMethod)
            }
            12 -> {
                (slot0 as SwitchAccountCell).logClick(slot1 as View, "switch")
                (slot2 as () -> Unit).invoke()
            }
            13 -> {
                val isExpanded = (slot0 as ExpandableTextCell).arrowView().isSelected
                val layoutParams = (slot0 as ExpandableTextCell).containerView().layoutParams as ViewGroup.MarginLayoutParams
                if (!isExpanded) {
                    (slot0 as ExpandableTextCell).contentView().text = slot2 as SpannableString
                    (slot0 as ExpandableTextCell).toggleView().text = (slot0 as ExpandableTextCell).contentView().context.getString(2131835109)
                    (slot0 as ExpandableTextCell).arrowView().setImageResource(R.drawable.ayj)
                    layoutParams.topMargin = (ExpandableTextCell.expandedTopMargin.value as Number).toInt()
                    ViewUtils.setLayoutParams(layoutParams, (slot0 as ExpandableTextCell).containerView())
                    (slot0 as ExpandableTextCell).arrowView().isSelected = true
                    // Scroll the nearest scrollable ancestor (at most 10 levels up) back to the top.
                    var parent: View = (slot0 as ExpandableTextCell).containerView()
                    var index = 0
                    while (parent.parent is View) {
                        parent = parent.parent as View
                        if (parent is ScrollableLayout) {
                            parent.scrollTo(0, 0)
                            break
                        }
                        if (++index >= 10) {
                            break
                        }
                    }
                } else {
                    (slot0 as ExpandableTextCell).contentView().text = slot1 as SpannableString
                    (slot0 as ExpandableTextCell).toggleView().text = (slot0 as ExpandableTextCell).contentView().context.getString(2131835563)
                    (slot0 as ExpandableTextCell).arrowView().setImageResource(R.drawable.ayi)
                    layoutParams.topMargin = 0
                    ViewUtils.setLayoutParams(layoutParams, (slot0 as ExpandableTextCell).containerView())
                    (slot0 as ExpandableTextCell).arrowView().isSelected = false
                }
                (slot0 as ExpandableTextCell).onToggleListener?.onClick(view)
            }
            14 -> {
                (slot0 as PudoInfoItemViewHolder).getItemState().businessHoursExpanded = true
                ViewUtils.setVisibility(8, slot1 as SmartImageView)
                (slot2 as Function0<Unit>).invoke()
                PudoTracker.logClick((slot0 as PudoInfoItemViewHolder).getItemState().trackParams, "pickup_location_business_hours", null, null, 6)
            }
            15 -> {
                (slot0 as Function1<Any?, Unit>).invoke((ListUtils3.firstItem(slot1 as List<*>) as ConsentOption).key)
                val checkedType = IntRef()
                when ((slot2 as PNSKrDeviceConsentNewUI).getConsentCheckBox()?.isChecked == true) {
                    true -> checkedType.element = 2
                    false -> if ((slot2 as PNSKrDeviceConsentNewUI).getConsentCheckBox()?.isChecked == false) checkedType.element = 1
                }
                ViewUtils.postDelayed(500L, BPEAHandler(), ARunnableS126S0100000_30_I1(checkedType, 169))
            }
            16 -> {
                if ((slot0 as InboxModeSheet).currentMode != InboxModeDefaults.getDefaultMode()) {
                    with(slot0 as InboxModeSheet) {
                        (applyButton as ActionButton2?)?.setLoading(true)
                        (applyButton as View?)?.isClickable = false
                        (firstCell as AccessoryHolder?)?.setCellEnabled(false)
                        (secondCell as AccessoryHolder?)?.setCellEnabled(false)
                    }
                    InboxModeSwitcher.switchMode(
                        (slot0 as InboxModeSheet).currentMode!!,
                        "click_inbox_mode_switch_popup",
                        AwS395S0200000_30_I1(slot0 as InboxModeSheet, slot1 as Context, 138)
                    )
                } else {
                    val pageId = TuxSheet._pnsPageId
                    FragmentNavigator.navigate(slot2 as View, NavigationTarget)
                }
                (slot0 as InboxModeSheet).logAction("click_apply")
            }
            17 -> {
                (slot0 as KeywordFilterView).submitFromXml.setLoading(true)
                EventTracker2.logEvent(
                    "filter_hashtag_click_submit",
                    ParamBuilder().apply {
                        appendParam("group_id", (slot0 as KeywordFilterView).mAweme.aid)
                        appendParam("author_id", (slot0 as KeywordFilterView).mAweme.authorUid)
                        appendInt((slot0 as KeywordFilterView).mAweme.author.followStatus, "follow_status")
                        appendList((slot0 as KeywordFilterView).mAdapter.getSelectedKeywords(), "keyword_word")
                        appendParam("login_type", if ((ServiceLocator3.getUserService() as UserService2).isLogin()) "1" else "0")
                    }.params
                )
                val mPresenter = (slot0 as KeywordFilterView).mPresenter
                val keywords = (slot0 as KeywordFilterView).mAdapter.getSelectedKeywords()
                val onSubmitted = AwS252S0300000_30_I1(
                    slot0 as KeywordFilterView,
                    slot1 as Context,
                    slot2 as Function1<*, *>,
                    58
                )
                val onSubmitFailed = AwS395S0200000_30_I1(slot0 as KeywordFilterView, slot1 as Context, 154)
                val types = Collections.singletonList(0)
                // The presenter uses its lazy instances when cacheMode is negative, otherwise it caches its own.
                val api = if (mPresenter.cacheMode < 0) {
                    mPresenter.lazyApi.value as KeywordFilterApi
                } else {
                    mPresenter.api ?: (KeywordFilterApiProvider.api.value as KeywordFilterApi).also { mPresenter.api = it }
                }
                val gson = if (mPresenter.cacheMode < 0) {
                    mPresenter.lazyGson.value as Gson
                } else {
                    mPresenter.gson ?: Gson().also { mPresenter.gson = it }
                }
                val keywordsJson = GsonProtectorUtils.toJson(gson, keywords)
                val typesGson = if (mPresenter.cacheMode < 0) {
                    mPresenter.lazyGson.value as Gson
                } else {
                    mPresenter.gson ?: Gson().also { mPresenter.gson = it }
                }
                api.submitKeywords(keywordsJson, GsonProtectorUtils.toJson(typesGson, types))
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainSchedulerProvider.mainThread())
                    .subscribe(
                        AfS102S0300000_30_I1(onSubmitFailed, onSubmitted, keywords, 2),
                        AfS172S0100000_15_I1(onSubmitFailed, 24)
                    )
                if ((slot0 as KeywordFilterView).shouldDislike && !(slot0 as KeywordFilterView).hasDisliked) {
                    val dislikePresenter = (slot0 as KeywordFilterView).mPresenter
                    val aid = (slot0 as KeywordFilterView).mAweme.aid
                    val requestId = (slot0 as KeywordFilterView).mAweme.requestId
                    val onDisliked = AwS533S0100000_30_I1(slot0 as KeywordFilterView, 1001)
                    val onDislikeDone = AFwS155S0000000_30_I1.`get$arr$`(1141)
                    val dislikeApi = if (dislikePresenter.cacheMode < 0) {
                        dislikePresenter.lazyApi.value as KeywordFilterApi
                    } else {
                        dislikePresenter.api ?: (KeywordFilterApiProvider.api.value as KeywordFilterApi).also { dislikePresenter.api = it }
                    }
                    dislikeApi.dislike(aid, requestId)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainSchedulerProvider.mainThread())
                        .subscribe(
                            AfS134S0200000_23_I1(onDislikeDone, onDisliked, 8),
                            AfS180S0100000_23_I1(onDislikeDone, 26)
                        )
                }
            }
            18 -> {
                (slot0 as TuxSheet).dismiss()
                (slot1 as InteractStickerHandler).run {
                    EventTracker2.logEvent(
                        "external_website_security_pop_up_window_click",
                        ParamBuilder().apply { appendParam("click_result", "proceed") }.params
                    )
                    val urlLinkSticker = (slot2 as InteractStickerStruct).urlLinkSticker
                        ?: throw IllegalArgumentException("Required value was null.")
                    val fullURL = urlLinkSticker.fullURL
                    val url = if (!v.LJJIIZI(fullURL, "https://", false)) {
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("https://").append(fullURL))
                    } else {
                        fullURL
                    }
                    ServiceManager.get().getService(ISecLinkService::class.java).getSecureUrl(url, "link_sticker")?.let {
                        try {
                            ExternalLinkOpener(ThirdPartyBizCert(402665477))
                                .open(context ?: throw IllegalArgumentException("Required value was null."), it, SecLinkCallback(it), null)
                        } catch (e: ActivityNotFoundException) {}
                    }
                }
            }
            19 -> {
                (slot0 as ShortcutGuidePopup).logAction("add")
                (slot0 as ShortcutGuidePopup).dialog?.dismiss()
                (slot1 as ShortcutAddHandler?)?.add(
                    (slot2 as PopupContext).target,
                    (slot0 as ShortcutGuidePopup).enterFrom,
                    AwS456S0200000_30_I1(slot0 as ShortcutGuidePopup, slot2 as PopupContext, 12)
                )
                (slot0 as ShortcutGuidePopup).onAction?.invoke("add")
            }
            20 -> {
                val rssUrl = (slot0 as CreatorToolsData).rssUrl
                if (rssUrl != null && StringUtils4.isValid(rssUrl)) {
                    (slot1 as IArticleModeRssService).openRssFeed(slot2 as CreatorToolsActivity, rssUrl, "creator_tools")
                } else {
                    (slot1 as IArticleModeRssService).openRssLinkFlow(slot2 as CreatorToolsActivity, enterFrom = "creator_tools")
                }
                (slot1 as IArticleModeRssService).markRssEntrypointClicked()
                (slot2 as CreatorToolsActivity).creatorToolsStore?.dispatch(AFwS203S0000000_30_I1.`get$arr$`(514))
                ArticleModeService.INSTANCE.getArticleLoggingService().logRssFeedClick("creator_tools")
            }
            21 -> {
                (slot0 as OptionSelectListener?)?.onSelect((slot1 as TabletBarOption).value)
                (slot2 as OptionSheet).refresh()
            }
            22 -> {
                (slot0 as RecoveryPasskeyUpsellFragment).logClick(2)
                AccountService.getInstance().bindMobile(
                    slot1 as HostActivity,
                    (slot0 as RecoveryPasskeyUpsellFragment).enterFrom,
                    "click_add_login_method",
                    slot2 as Bundle,
                    true,
                    BindMobileCallback(slot0 as RecoveryPasskeyUpsellFragment, 21)
                )
            }
            23 -> {
                (slot0 as RecoveryPasskeyUpsellFragment).logClick(1)
                AccountService.getInstance().bindEmail(
                    slot1 as HostActivity,
                    (slot0 as RecoveryPasskeyUpsellFragment).enterFrom,
                    "click_add_login_method",
                    slot2 as Bundle,
                    true,
                    BindMobileCallback(slot0 as RecoveryPasskeyUpsellFragment, 22)
                )
            }
        }
    }
}

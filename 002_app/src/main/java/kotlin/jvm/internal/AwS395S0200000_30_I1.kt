package kotlin.jvm.internal

import app.ui.ActionButton2
import app.ui.ActionButton5
import app.ui.ActionCallbacks5
import shared.ActionSource
import app.ui.ActionVisitor
import app.ui.AddressTracker
import app.ui.AdapterContext
import app.ui.AccountEventTracker
import app.ui.AnimationEffectTypeA
import app.ui.BindingParams
import app.ui.ContactViewModel
import shared.CoroutineLauncher
import app.ui.CountBadgeView
import app.ui.CountryCodeProvider
import app.ui.DarkModeChecker
import app.ui.DeviceHolder
import shared.DialogBuilder3
import app.ui.DialogBuilder4
import app.ui.DialogHelper6
import app.ui.DialogHolder3
import app.ui.DialogShower
import app.ui.DrawableLeadingSpan
import shared.EventBus4
import app.ui.EventPayload2
import app.ui.EventTracker2
import app.ui.FlowAbility
import app.ui.FlowEvent2
import app.ui.FlowResult2
import app.ui.GradientDrawableBuilder
import app.ui.IabHolder
import app.ui.InputItemState
import app.ui.InteractStickerHandler
import shared.LambdaBase
import app.ui.LoadState31
import shared.MapUtils2
import shared.ParamBuilder
import app.ui.ParamBuilder2
import app.ui.ParamKeys2
import app.ui.PopupResponseUtils
import shared.PopupResult
import shared.QuickReplyLauncher
import app.ui.ScmLabelCard
import app.ui.ServiceLocator3
import app.ui.ShowAction4
import shared.StringBuilderUtils
import app.ui.StringUtils3
import shared.SubmitFormHost
import app.ui.TabNode
import app.ui.ThemeItem
import shared.ToastBuilder
import app.ui.TucBannerMapper
import app.ui.TucButtonView
import shared.ValueHolder
import shared.ViewUtils
import shared.ViewUtils2
import shared.QuitBaAccountCallback

import listeners.CapturedClickListener

import addressedit.FieldHostView

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.login.twostep.AuthDeviceResponse
import com.ss.android.ugc.aweme.account.login.twostep.RecentDevicesFragmentViewModel
import com.ss.android.ugc.aweme.account.login.twostep.RecommendDeviceResponse
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesFragmentViewModel
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityAssem
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.discover.viewmodel.TrendsTabState
import com.ss.android.ugc.aweme.discover.viewmodel.TrendsTabViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailState
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.map.DefaultAddressMapDetailStrategyService
import com.ss.android.ugc.aweme.explore.topic.ExploreRecommendTopicBottomSheetFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.ScmLabelInfo
import com.ss.android.ugc.aweme.friendstab.assem.FriendsTabProtocolAssem
import com.ss.android.ugc.aweme.iab.TtopIABActivity
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse
import com.ss.android.ugc.aweme.privacy.setting.tpsc.account.ui.privateaccount.QuitBaAccountProcessor
import com.ss.android.ugc.aweme.profile.model.AGSWarningPopupButton
import com.ss.android.ugc.aweme.profile.model.AGSWarningPopupWindow
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.urllink.model.LinkStickerStruct
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData

import kotlin.Pair
import kotlin.text.b0

// Static handler bodies that bind views, fire analytics events and route navigation
// for the values captured in l0 and l1.
open class AwS395S0200000_30_I1 : LambdaBase, Function1<Any?, Any?> {
    public var l0: Any? = null
    public var l1: Any? = null

    companion object {
        fun `invoke$143`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    (i.l0 as TwoStepVerificationActivityAssem).getViewModel().updateVerifyMethod((i.l1 as DeviceHolder).verifyMethod)
                    var verifyTypeFromMethod =
                        (i.l0 as TwoStepVerificationActivityAssem).verifyMethodHelper.getVerifyTypeFromMethod((i.l1 as DeviceHolder).verifyMethod)
                    var enterFrom = (i.l0 as TwoStepVerificationActivityAssem).getEnterFrom()
                    var paramsA: ParamBuilder = AccountEventTracker.createParams()
                    paramsA.appendParam("method_edited", AccountEventTracker.mapVerifyType(verifyTypeFromMethod))
                    paramsA.appendParam("enter_from", enterFrom)
                    EventTracker2.logEvent("twosv_setup_confirm_update", paramsA.params)
                    return Unit
                }

        fun `invoke$144`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var viewModel = (i.l0 as TrustedDevicesFragmentViewModel)
                    viewModel.listSetItems(viewModel.buildDeviceItems())
                    (i.l0 as TrustedDevicesFragmentViewModel).setState(
                        AwS564S0100000_30_I1(
                            (i.l1 as AuthDeviceResponse),
                            519
                        )
                    )
                    return Unit
                }

        fun `invoke$145`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var viewModel = (i.l0 as RecentDevicesFragmentViewModel)
                    viewModel.listSetItems(viewModel.buildDeviceItems())
                    (i.l0 as RecentDevicesFragmentViewModel).setState(
                        AwS564S0100000_30_I1(
                            (i.l1 as RecommendDeviceResponse),
                            520
                        )
                    )
                    return Unit
                }

        fun `invoke$146`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var viewModel = (i.l0 as RecentDevicesFragmentViewModel)
                    viewModel.listSetItems(viewModel.buildDeviceItems())
                    (i.l0 as RecentDevicesFragmentViewModel).setState(
                        AwS564S0100000_30_I1(
                            (i.l1 as RecommendDeviceResponse),
                            522
                        )
                    )
                    return Unit
                }

        fun `invoke$147`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var item = o as ThemeItem
                    var firstOverride = (i.l0 as Boolean?)
                    var first = if ((firstOverride != null)) firstOverride else item.firstFlag
                    var secondOverride = (i.l1 as Boolean?)
                    var second = if ((secondOverride != null)) secondOverride else item.secondFlag
                    return ThemeItem(first, second)
                }

        fun `invoke$148`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var bindingParams = o as BindingParams
                    if ((i.l0 as ContactViewModel).showBadge == false) {
                        return (BindingParams.copyWith(
                            bindingParams,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            false,
                            false,
                            null,
                            false,
                            false,
                            16777183
                        ))
                    }
                    var badgeView: CountBadgeView =
                        CountBadgeView(
                            i.l1 as Context,
                            null,
                            6
                        )
                    var params = LinearLayout.LayoutParams(-2, -2)
                    params.gravity = 16
                    ViewUtils.applyLayoutParams(badgeView, params)
                    return (BindingParams.copyWith(
                        bindingParams,
                        null,
                        null,
                        false,
                        badgeView,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        false,
                        false,
                        16777183
                    ))
                }

        fun `invoke$149`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var button = o as ActionButton2
                    var config: ActionButton5 = (i.l1 as ActionButton5)
                    var bg = GradientDrawableBuilder()
                    var backgroundResId = config.backgroundResId
                    if ((backgroundResId != null)) {
                        bg.backgroundResId = backgroundResId.toInt()
                    }
                    bg.cornerRadius = Float.MAX_VALUE
                    button.setBackground(
                        bg.build(
                            (i.l0 as TucButtonView).rootView.context
                        )
                    )
                    var radius = (i.l1 as ActionButton5).radius
                    if ((radius != null)) {
                        var view = (i.l0 as TucButtonView)
                        var floatValue = radius
                        ViewUtils2.prepareView(view)
                        view.setAlpha(floatValue)
                    }
                    var icon = (i.l1 as ActionButton5).icon
                    if ((icon != null)) {
                        button.setButtonStartIcon(icon.toInt())
                    }
                    return Unit
                }

        fun `invoke$15`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    return (i.l0 as Function2<Any?, Any?, Any?>).invoke(
                        o,
                        (i.l1 as Fragment).arguments
                    )
                }

        fun `invoke$150`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    CoroutineLauncher.launch(
                        (i.l0 as IMQuickReplyManageFragment).lifecycleScope,
                        null,
                        null,
                        QuickReplyLauncher(
                            i.l0 as IMQuickReplyManageFragment,
                            i.l1 as IMQuickReply,
                            null
                        ),
                        3
                    )
                    return Unit
                }

        fun `invoke$151`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    (o as DialogBuilder4).addButton(
                        2131836531,
                        AwS402S0200000_37_I1(
                            i.l0 as Comment,
                            (i.l1 as CommentPublishViewModel),
                            108
                        )
                    )
                    return Unit
                }

        fun `invoke$152`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var assembler = o as Assembler
                    var fragment = (i.l0 as ExploreRecommendTopicBottomSheetFragment)
                    assembler.setupFragment(fragment, AwS568S0100000_34_I1(fragment, 440))
                    assembler.setupViews(
                        (i.l0 as ExploreRecommendTopicBottomSheetFragment),
                        AwS564S0100000_30_I1(i.l1 as View, 564)
                    )
                    return Unit
                }

        fun `invoke$153`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var response = o as NetworkUniversalPopupDispatchResponse?
                    if (!(response != null && PopupResponseUtils.isValid(response))) {
                        var onError = i.l0 as Function1<String?, Any?>?
                        if ((onError != null)) {
                            onError.invoke("user_comms_response_error")
                        }
                    } else {
                        var result = PopupResult(response!!)
                        var onSuccess = i.l1 as Function1<PopupResult, Any?>?
                        if ((onSuccess != null)) {
                            onSuccess.invoke(result)
                        }
                    }
                    return Unit
                }

        fun `invoke$154`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var s = o as String
                    (i.l0 as SubmitFormHost).getSubmitFromXml().setLoading(false)
                    var toast = ToastBuilder(i.l0 as SubmitFormHost)
                    var context = i.l1 as Context
                    toast.setMessage(if (s.length == 0) context.getString(2131837336) else s)
                    toast.show()
                    return Unit
                }

        fun `invoke$155`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var holder = o as DialogHolder3
                    var processor = (i.l0 as QuitBaAccountProcessor)
                    var dialogShower = holder.getDialogShower()
                    var quitBusiness = if ((i.l1 as User).getAccountType() == 3) 1 else 0
                    val callback = QuitBaAccountCallback(
                        processor,
                        dialogShower
                    )
                    if (quitBusiness != 0) {
                        ServiceLocator3.ensureInitialized()
                        ServiceLocator3.INSTANCE.getProAccountService().quitBusinessAccount(callback)
                    } else {
                        ServiceLocator3.ensureInitialized()
                        ServiceLocator3.INSTANCE.getProAccountService().switchProAccount(0, null, null, 0, callback)
                    }
                    return Unit
                }

        fun `invoke$156`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var state = o as TrendsTabState
                    (i.l0 as TrendsTabViewModel).nextAwemeByCategory.put(
                        state.categoryIdBeingViewed,
                        ((i.l0 as TrendsTabViewModel)
                            .awemeList.indexOf((i.l1 as Aweme)) + 1).takeIf { (it >= 0) && (it < (i.l0 as TrendsTabViewModel)
                            .awemeList.size) }
                            ?.let { ListProtector.get((i.l0 as TrendsTabViewModel).awemeList, it) }
                            ?: (i.l1 as Aweme)
                    )
                    (i.l0 as TrendsTabViewModel).setState(
                        AwS395S0200000_30_I1(
                            AFwS203S0000000_30_I1.`get$arr$`(
                                422
                            ),
                            i.l0 as TrendsTabViewModel,
                            210
                        )
                    )
                    return Unit
                }

        fun `invoke$157`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var button = o as ActionButton2
                    var context = (i.l0 as TtopIABActivity).getContext()
                    button.setText(context?.getString(2131859596))
                    ViewUtils.setClickListener(
                        button,
                        CapturedClickListener(
                            i.l0 as TtopIABActivity,
                            i.l1 as IabHolder,
                            91
                        )
                    )
                    return Unit
                }

        fun `invoke$158`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var builder = o as ParamBuilder2
                    builder.withParam(
                        ParamKeys2.PARAM_KEY,
                        (i.l0 as ValueHolder).liveValue.value
                    )
                    builder.withContext(i.l1 as MusicModel)
                    return Unit
                }

        fun `invoke$159`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var state = o as AddressMapDetailState
                    (i.l0 as AddressMapDetailViewModel).lastAction = "edit_address"
                    var previousPage = (i.l1 as AddressPageStarter.AddressAssociateEnterParams?)?.previousPage
                    var success = if (state.pageState == LoadState31.SUCCESS) 1 else 0
                    var hashMap =
                        (i.l0 as AddressMapDetailViewModel)
                            .trackParams
                    AddressTracker.reportPageState(
                        success,
                        previousPage,
                        (hashMap?.get("entrance_info")?.toString()),
                        (System.currentTimeMillis() - (i.l0 as AddressMapDetailViewModel).enterTime),
                        "edit_address"
                    )
                    return Unit
                }

        fun `invoke$16`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var booleanValue = o as Boolean
                    if (((i.l0 as FieldHostView)
                            .lastFlag != booleanValue) && booleanValue) {
                        var activity = AddressEditDetailActivity.currentInstance
                        if ((activity != null)) {
                            AnimationEffectTypeA().play(
                                activity,
                                AwS564S0100000_30_I1(
                                    i.l1 as InputItemState,
                                    25
                                )
                            )
                        }
                    }
                    (i.l0 as FieldHostView).lastFlag = booleanValue
                    return Unit
                }

        fun `invoke$160`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var intValue = (o as Number).toInt()
                    return (i.l0 as DefaultAddressMapDetailStrategyService)
                        .buildItem(
                            intValue,
                            12,
                            i.l1 as AdapterContext
                        )
                }

        fun `invoke$161`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var intValue = (o as Number).toInt()
                    return (i.l0 as DefaultAddressMapDetailStrategyService)
                        .buildItem(
                            intValue,
                            2,
                            i.l1 as AdapterContext
                        )
                }

        fun `invoke$162`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var visitor = o as ActionVisitor
                    var action = ShowAction4()
                    action.text = visitor.context.getResources().getString(2131836454)
                    action.onClick = CapturedClickListener(
                        i.l0 as InteractStickerHandler,
                        i.l1 as InteractStickerStruct,
                        93
                    )
                    visitor.addAction(action)
                    return Unit
                }

        fun `invoke$163`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var visitor = o as ActionVisitor
                    var action = ShowAction4()
                    var handler = (i.l0 as InteractStickerHandler)
                    var context = visitor.context
                    var urlLinkSticker: LinkStickerStruct? = (i.l1 as InteractStickerStruct).getUrlLinkSticker()
                    val fullURL: String? = urlLinkSticker?.getFullURL()
                    var sequence: CharSequence = if (fullURL == null) context.getResources()
                        .getString(2131825065) else (try {
                        var shortUrl: String = Regex("^(https?://)?(www\\.)?")
                            .replace(fullURL, "")
                        if ((shortUrl.length > 28)) {
                            shortUrl = StringBuilderUtils.build(
                                StringBuilderUtils.obtain().append(StringUtils3.takeFirst(25, shortUrl)).append("...")
                            )
                        }
                        var str = StringBuilderUtils.build(
                            StringBuilderUtils.obtain().append(context.getResources().getString(2131825065))
                                .append('\n').append(shortUrl)
                        )
                        var spannableString: SpannableString =
                            SpannableString(str)
                        var start: Int = b0.LJJJJ(str, shortUrl, 0, false, 6)
                        var end: Int = shortUrl.length + start
                        var color: Int = if (DarkModeChecker.isDarkMode(context)) Color.argb(
                            153,
                            0,
                            0,
                            0
                        ) else Color.argb(153, 255, 255, 255)
                        var span = ForegroundColorSpan(color)
                        // A failure while applying the span keeps the unstyled text.
                        try {
                            spannableString.setSpan(
                                span,
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ex: Throwable) {
                        }
                        spannableString
                    } catch (ex: Throwable) {
                        context.getResources().getString(2131825065)
                    })
                    action.text = sequence
                    action.showIcon = false
                    action.onClick = CapturedClickListener(
                        handler,
                        i.l1 as InteractStickerStruct,
                        94
                    )
                    visitor.addAction(action)
                    return Unit
                }

        fun `invoke$164`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var processData = i.l1 as TUCProcessData
                    (i.l0 as TucBannerMapper)
                        .handleProcessData(processData)
                    return Unit
                }

        fun `invoke$165`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var callbacks = o as ActionCallbacks5
                    callbacks.setOnSuccess(
                        AwS533S0100000_30_I1(
                            i.l0 as ActionSource,
                            1055
                        )
                    )
                    callbacks.setOnFail(
                        AwS426S0200000_30_I1(
                            i.l0 as ActionSource,
                            i.l1 as Activity,
                            99
                        )
                    )
                    return Unit
                }

        fun `invoke$166`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var activity = (i.l0 as Activity)
                    var button: AGSWarningPopupButton? = (i.l1 as AGSWarningPopupWindow).button
                    SmartRouter.buildRoute(activity, button?.url).open()
                    EventTracker2.onEventV3("tns_ags_popup_last_warning_button_click")
                    return Unit
                }

        fun `invoke$167`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var node = o as TabNode
                    var assem = (i.l0 as FriendsTabProtocolAssem)
                    var nodes = (i.l1 as List<TabNode>)
                    var s = node.tag()
                    return nodes.indexOfFirst { TextUtils.equals(it.tag(), s) }
                }

        fun `invoke$168`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    var card = (i.l0 as ScmLabelCard)
                    EventTracker2.logEvent(
                        "scm_tag_click",
                        MapUtils2.mapOfPairs(
                            Pair("object_id", card.objectId),
                            Pair("country_code", CountryCodeProvider.getCountryCode()),
                            Pair(
                                "enter_from",
                                card.enterFrom ?: ""
                            )
                        )
                    )
                    EventTracker2.logEvent(
                        "scm_description_pop",
                        MapUtils2.mapOfPairs(
                            Pair("object_id", card.objectId),
                            Pair("country_code", CountryCodeProvider.getCountryCode()),
                            Pair(
                                "previous_page",
                                card.enterFrom ?: ""
                            )
                        )
                    )
                    var scmLabelInfo: ScmLabelInfo? =
                        AwemeExtKt.getUploadMiscInfoStruct(i.l1 as Aweme)
                            .scmLabelInfo
                    if (scmLabelInfo == null) return Unit
                    val learnMoreUrl: String? = scmLabelInfo.learnMoreUrl
                    if (learnMoreUrl == null) return Unit
                    if ((learnMoreUrl.length == 0)) return Unit
                    var dialogBuilder3 =
                        DialogBuilder3(
                            card.context
                        )
                    dialogBuilder3.setTitle(card.context.getString(2131848552))
                    dialogBuilder3.titleIcon = DrawableLeadingSpan(
                        card.context,
                        online.lihon.tiktok.R.raw.icon_info_circle_fill,
                        online.lihon.tiktok.R.attr.a2a,
                        8
                    )
                    dialogBuilder3.setMessage(card.context.getString(2131848551))
                    DialogHelper6.addActionButton(
                        dialogBuilder3,
                        AwS126S1100000_30_I1(i.l0 as ScmLabelCard, learnMoreUrl, 31)
                    )
                    dialogBuilder3.setOnDismiss(AwS564S0100000_30_I1(card, 631))
                    DialogShower(dialogBuilder3).show()
                    EventBus4.post(EventPayload2(true, false, 6))
                    return Unit
                }

        fun `invoke$169`(i: AwS395S0200000_30_I1, o: Any?): Any? {
                    (o as FlowAbility).handleResult(
                        i.l0 as FlowEvent2,
                        i.l1 as FlowResult2
                    )
                    return Unit
                }
    }
}

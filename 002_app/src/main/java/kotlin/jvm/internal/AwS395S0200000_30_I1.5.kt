/*
 * Implements a one-argument function type while carrying three pieces of state set at
 * construction: an Int in `$t` and two object references in l0 and l1. Each of the many overloaded
 * constructors takes a differently typed pair plus the Int, passes 1 to LambdaBase, and stores
 * both references as Any?. The compiler picks an overload only from the static types of the first
 * two arguments, and the Int is stored as given, so nothing in the class records which constructor
 * ran. Code that reads l0 and l1 must know how the instance was built before casting them back.
 */
package kotlin.jvm.internal

import address.TextInputHelper
import app.ActivityHost
import app.ui.AdapterContext
import app.ui.AdapterSource
import app.ui.AddressEditBaseBinder
import app.AddressHandler
import app.AddressPanelModel
import app.ui.AssemClass
import app.AssemHost
import app.ui.AsyncValue2
import app.ui.DeliveryInstructionSelection
import app.ui.DeviceHolder
import app.ui.DistrictListHolder
import app.ui.FragmentHolder5
import app.ui.IabHolder
import app.ui.InputItemState
import app.LambdaBase
import app.ui.ListBuilder2
import app.ui.ListHolder7
import app.ui.MethodKey
import app.MultiChoiceDialogHolder
import app.ui.ScmLabelCard
import app.ui.SwitchAccessory
import app.TextInputState
import app.TopicEntry
import app.TopicListHolder
import app.ValueHolder
import androidx.fragment.app.Fragment
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.ss.android.ugc.aweme.IAutoLoginService
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import com.ss.android.ugc.aweme.account.login.twostep.AddVerificationResponse
import com.ss.android.ugc.aweme.account.login.twostep.AuthDeviceResponse
import com.ss.android.ugc.aweme.account.login.twostep.RecentDevicesFragmentViewModel
import com.ss.android.ugc.aweme.account.login.twostep.RecommendDeviceResponse
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesFragmentViewModel
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityAssem
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityViewModel
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.SignUpTermsConsentFragment
import com.ss.android.ugc.aweme.account.loginapproval.ConfirmApprovalNotificationData
import com.ss.android.ugc.aweme.account.loginapproval.ConfirmLoginPageFragment
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpInfoApiResponse
import com.ss.android.ugc.aweme.autofill.settings.AdBrowserSettingsActivity
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v1.CommerceMusicSubstituteMusicVideoFragment
import com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2.CommerceMusicSubstituteMusicListFragment
import com.ss.android.ugc.aweme.compliance.agegate.view.AgeGateCelebrationSettingFragment
import com.ss.android.ugc.aweme.compliance.agegate.view.AgeGateFragment
import com.ss.android.ugc.aweme.compliance.business.kidsmode.KidsRelaunchPopup
import com.ss.android.ugc.aweme.compliance.business.utils.OpenUrlWithTokenRouteAction
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.discover.viewmodel.TrendsTabViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressVerifyData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputDataOptions
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.DefaultAddressEditStrategyService
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.DefaultAddressEditDetailStrategyService
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.map.DefaultAddressMapDetailStrategyService
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.adapter.RegionAdapter
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.RegionPickerWrapper
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerViewModel
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.PUDOAddressEditStrategyService
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.USAddressEditStrategyService
import com.ss.android.ugc.aweme.explore.topic.ExploreRecommendTopicBottomSheetFragment
import com.ss.android.ugc.aweme.explore.topic.ExploreTopicGeneralFeedFragment
import com.ss.android.ugc.aweme.explore.topic.ExploreTopicMainFeedFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.assem.FriendsTabProtocolAssem
import com.ss.android.ugc.aweme.homepage.msadapt.DoubleFragmentMainActivity
import com.ss.android.ugc.aweme.iab.TtopIABActivity
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.fragment.ShareVideoPanelFragment
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import com.ss.android.ugc.aweme.pns.agegate.viewmodels.PNSBaseAgeGateViewModel
import com.ss.android.ugc.aweme.privacy.setting.tpsc.account.ui.privateaccount.QuitBaAccountProcessor
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.IArticleModeRssService
import com.ss.android.ugc.aweme.setting.page.security.SecurityPage
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment

/**
 * Every constructor is secondary and there is no primary one, so each constructor must itself
 * assign `$t`, l0 and l1, and a new overload that leaves any of them unset will not compile.
 * Because the class implements Function1<Any?, Any?>, an instance can be passed wherever a
 * function from Any? to Any? is expected.
 */
public open class AwS395S0200000_30_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    public val `$t`: Int

    @JvmField
    public var l0: Any?

    @JvmField
    public var l1: Any?

    public constructor(service: IAutoLoginService?, fragment: LoginMethodListFragment?, i: Int) : super(1) {
        // This first overload fills the fields in the reverse of its parameter order: a call with
        // (service, fragment, 5) leaves l0 = fragment and l1 = service. Three later overloads also
        // reverse the order, so the field a type lands in cannot be inferred from its position in
        // the parameter list.
        this.`$t` = i
        this.l0 = fragment
        this.l1 = service
    }

    /**
     * The three writes in each constructor read nothing back, so reordering them within a
     * constructor changes no result. No constructor checks its arguments, so null for either
     * reference is stored as null.
     */
    public constructor(model: RecentDevicesFragmentViewModel?, response: RecommendDeviceResponse?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = response
    }

    public constructor(model: TrustedDevicesFragmentViewModel?, response: AuthDeviceResponse?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = response
    }

    /**
     * This overload and the next share a first parameter type, so the static type of the second
     * argument decides which one runs. Both put the first argument in l0, so only the type of what
     * sits in l1 differs.
     */
    public constructor(assem: TwoStepVerificationActivityAssem?, methodKey: MethodKey?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = assem
        this.l1 = methodKey
    }

    public constructor(assem: TwoStepVerificationActivityAssem?, deviceHolder: DeviceHolder?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = assem
        this.l1 = deviceHolder
    }

    public constructor(model: TwoStepVerificationActivityViewModel?, methodKey: MethodKey?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = methodKey
    }

    public constructor(model: TwoStepVerificationActivityViewModel?, response: AddVerificationResponse?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = response
    }

    public constructor(fragment: SignUpTermsConsentFragment?, assemClass: AssemClass?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = assemClass
    }

    public constructor(fragment: ConfirmLoginPageFragment?, data: ConfirmApprovalNotificationData.Data?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = data
    }

    public constructor(activity: AdBrowserSettingsActivity?, switchAccessory: SwitchAccessory?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = activity
        this.l1 = switchAccessory
    }

    public constructor(comment: Comment?, model: CommentPublishViewModel?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = comment
        this.l1 = model
    }

    public constructor(fragment: CommerceMusicSubstituteMusicVideoFragment?, view: RecyclerView?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = view
    }

    public constructor(fragment: CommerceMusicSubstituteMusicListFragment?, view: RecyclerView?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = view
    }

    public constructor(popup: KidsRelaunchPopup?, multiChoiceDialogHolder: MultiChoiceDialogHolder?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = popup
        this.l1 = multiChoiceDialogHolder
    }

    public constructor(action: OpenUrlWithTokenRouteAction?, context: Context?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = action
        this.l1 = context
    }

    /**
     * Unlike the next overload, which also takes this activity type, this one stores the second
     * argument first. (activity, holder, 2) gives l0 = holder and l1 = activity, while the next
     * overload keeps the activity in l0. A reader must know which overload built the instance
     * before deciding which field holds the activity.
     */
    public constructor(activity: CreatorToolsActivity?, valueHolder: ValueHolder?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = valueHolder
        this.l1 = activity
    }

    public constructor(activity: CreatorToolsActivity?, service: IArticleModeRssService?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = activity
        this.l1 = service
    }

    public constructor(model: TrendsTabViewModel?, aweme: Aweme?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = aweme
    }

    public constructor(address: Address?, handler: AddressHandler?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = address
        this.l1 = handler
    }

    /**
     * A List<*> parameter accepts a list of any element type. The reference itself is stored, not
     * a copy, so later changes to a mutable list passed here are visible through l1, and elements
     * read back are only known to be Any?.
     */
    public constructor(options: CandInputDataOptions?, list: List<*>?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = options
        this.l1 = list
    }

    public constructor(region: Region?, model: AddressEditViewModel?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = region
        this.l1 = model
    }

    public constructor(fragment: AddressEditFragment?, data: AddressVerifyData?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = data
    }

    public constructor(state: AddressEditState?, panelModel: AddressPanelModel?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = state
        this.l1 = panelModel
    }

    /**
     * Five consecutive overloads take this view model type first, differ only in the second
     * parameter, and all put the model in l0. A bare null as the second argument may match several
     * of them at once and fail to resolve; casting the null to the intended nullable type selects
     * one overload.
     */
    public constructor(model: AddressEditViewModel?, binder: AddressEditBaseBinder?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = binder
    }

    public constructor(model: AddressEditViewModel?, itemState: InputItemState?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = itemState
    }

    public constructor(model: AddressEditViewModel?, data: InputItemData?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = data
    }

    public constructor(model: AddressEditViewModel?, fragment: AddressEditFragment?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = fragment
    }

    public constructor(model: AddressEditViewModel?, list: List<*>?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = list
    }

    /**
     * Several strategy service types in the following overloads are paired with an AdapterContext
     * in l1. The same second value can therefore travel with different services, and only the type
     * in l0 separates them.
     */
    public constructor(service: DefaultAddressEditStrategyService?, adapterContext: AdapterContext?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = service
        this.l1 = adapterContext
    }

    public constructor(service: DefaultAddressEditStrategyService?, adapterSource: AdapterSource?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = service
        this.l1 = adapterSource
    }

    public constructor(fragment: DeliveryInstructionFragment?, selection: DeliveryInstructionSelection?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = selection
    }

    public constructor(model: DeliveryInstructionViewModel?, data: InputItemData?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = data
    }

    public constructor(model: AddressEditDetailViewModel?, data: InputItemData?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = data
    }

    public constructor(service: DefaultAddressEditDetailStrategyService?, adapterContext: AdapterContext?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = service
        this.l1 = adapterContext
    }

    public constructor(model: AddressMapDetailViewModel?, params: AddressPageStarter.AddressAssociateEnterParams?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = params
    }

    public constructor(service: DefaultAddressMapDetailStrategyService?, adapterContext: AdapterContext?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = service
        this.l1 = adapterContext
    }

    public constructor(assem: AddressIdentityAssem?, panel: IdentityInfoPanel?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = assem
        this.l1 = panel
    }

    public constructor(holder: RegionAdapter.DistrictViewHolder?, district: District?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = holder
        this.l1 = district
    }

    public constructor(page: DistrictPage?, districtListHolder: DistrictListHolder?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = page
        this.l1 = districtListHolder
    }

    public constructor(model: DistrictPickerViewModel?, data: DistrictData?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = data
    }

    public constructor(service: PUDOAddressEditStrategyService?, adapterContext: AdapterContext?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = service
        this.l1 = adapterContext
    }

    public constructor(service: USAddressEditStrategyService?, adapterContext: AdapterContext?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = service
        this.l1 = adapterContext
    }

    public constructor(fragment: ExploreRecommendTopicBottomSheetFragment?, view: View?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = view
    }

    public constructor(fragment: ExploreTopicGeneralFeedFragment?, view: View?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = view
    }

    public constructor(fragment: ExploreTopicMainFeedFragment?, view: View?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = view
    }

    /**
     * Another reversed overload: (aweme, card, 4) gives l0 = card and l1 = aweme. The very next
     * overload also takes an Aweme first but keeps it in l0, so the same argument type ends up in
     * different fields depending on what it is paired with.
     */
    public constructor(aweme: Aweme?, scmLabelCard: ScmLabelCard?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = scmLabelCard
        this.l1 = aweme
    }

    public constructor(aweme: Aweme?, fragment: ShareVideoPanelFragment?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = aweme
        this.l1 = fragment
    }

    public constructor(assem: FriendsTabProtocolAssem?, list: List<*>?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = assem
        this.l1 = list
    }

    public constructor(activity: DoubleFragmentMainActivity?, assemHost: AssemHost?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = activity
        this.l1 = assemHost
    }

    public constructor(activity: TtopIABActivity?, iabHolder: IabHolder?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = activity
        this.l1 = iabHolder
    }

    public constructor(fragment: IMQuickReplyManageFragment?, reply: IMQuickReply?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = reply
    }

    public constructor(assem: MusicShootAssem?, view: View?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = assem
        this.l1 = view
    }

    public constructor(vm: ManageTopicsContentVM?, topicEntry: TopicEntry?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = vm
        this.l1 = topicEntry
    }

    public constructor(vm: ManageTopicsContentVM?, listHolder: TopicListHolder?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = vm
        this.l1 = listHolder
    }

    /**
     * The Function0<*> is stored without being called. A reader can cast l1 back to Function0<*>
     * and invoke it, but the result is only known to be Any?.
     */
    public constructor(model: PNSBaseAgeGateViewModel?, function: Function0<*>?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = model
        this.l1 = function
    }

    public constructor(processor: QuitBaAccountProcessor?, user: User?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = processor
        this.l1 = user
    }

    public constructor(assem: TakoAnswerImageListItemAssem?, layout: FrameLayout?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = assem
        this.l1 = layout
    }

    public constructor(fragment: ProfileEditBioFragment?, view: View?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = fragment
        this.l1 = view
    }

    public constructor(textInputHelper: TextInputHelper?, textInputState: TextInputState?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = textInputHelper
        this.l1 = textInputState
    }

    /**
     * Nullable Booleans are boxed when stored as Any?, so l0 and l1 hold a Boolean object or null.
     * True, false and null each stay distinct, and a reader must cast to Boolean? before testing
     * the value.
     */
    public constructor(first: Boolean?, second: Boolean?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = first
        this.l1 = second
    }

    /**
     * l0 holds the Class object itself, not an instance of that class. Reading it back yields a
     * Class<*>, and no object of that class is created here.
     */
    public constructor(clazz: Class<*>?, page: SecurityPage?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = clazz
        this.l1 = page
    }

    /**
     * The last reversed overload puts the map in l0 and the value in l1, so (value, map, 6) yields
     * l0 = map and l1 = value. Its first parameter is Any?, and it is the only overload that takes
     * a map second, so any value at all, including null, can be paired with a map through it.
     */
    public constructor(value: Any?, map: Map<*, *>?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = map
        this.l1 = value
    }

    /**
     * The Throwable is kept in l0 as a plain reference; this constructor neither throws it nor
     * inspects it.
     */
    public constructor(error: Throwable?, fragment: DistrictFragment?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = error
        this.l1 = fragment
    }

    public constructor(list: List<*>?, valueHolder: ValueHolder?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = list
        this.l1 = valueHolder
    }

    public constructor(list: List<*>?, response: SecurityCheckUpInfoApiResponse?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = list
        this.l1 = response
    }

    /**
     * DistrictFragment reaches l1 through two overloads, paired either with a Throwable or with a
     * list. Only the type in l0 tells the two apart.
     */
    public constructor(list: List<*>?, fragment: DistrictFragment?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = list
        this.l1 = fragment
    }

    public constructor(list: List<*>?, wrapper: RegionPickerWrapper?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = list
        this.l1 = wrapper
    }

    /**
     * The two-argument function is stored in l1, not applied to the list, so nothing here walks
     * the list's elements.
     */
    public constructor(list: List<*>?, function: Function2<*, *, *>?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = list
        this.l1 = function
    }

    /**
     * Two overloads take a Map first and put it in l0. The map reference is kept as passed, so
     * later changes to a mutable map show through l0.
     */
    public constructor(map: Map<*, *>?, fragment: AgeGateCelebrationSettingFragment?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = map
        this.l1 = fragment
    }

    public constructor(map: Map<*, *>?, fragment: AgeGateFragment?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = map
        this.l1 = fragment
    }

    /**
     * Because Function1<*, *> star-projects its parameter type, invoke cannot receive a real
     * argument without an unchecked cast. Since the value is stored as Any?, any reader casts
     * anyway.
     */
    public constructor(function: Function1<*, *>?, listHolder: ListHolder7?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = function
        this.l1 = listHolder
    }

    public constructor(function: Function1<*, *>?, model: ListViewModel?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = function
        this.l1 = model
    }

    /**
     * Six overloads from here to the end take a Function2 first and keep it in l0, differing only
     * in the type stored in l1. Like the Function1 overloads, a star-projected Function2 must be
     * cast before invoke can receive real arguments.
     */
    public constructor(function: Function2<*, *, *>?, activityHost: ActivityHost?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = function
        this.l1 = activityHost
    }

    public constructor(function: Function2<*, *, *>?, asyncValue: AsyncValue2?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = function
        this.l1 = asyncValue
    }

    public constructor(function: Function2<*, *, *>?, fragmentHolder: FragmentHolder5?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = function
        this.l1 = fragmentHolder
    }

    public constructor(function: Function2<*, *, *>?, wrapperCell: ListBuilder2?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = function
        this.l1 = wrapperCell
    }

    /**
     * Because the second parameter is the general Fragment type, a fragment of any subclass paired
     * with a Function2 can use this overload.
     */
    public constructor(function: Function2<*, *, *>?, fragment: Fragment?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = function
        this.l1 = fragment
    }

    /**
     * Like every overload above it, this last one passes 1 to LambdaBase and does nothing in its
     * own body beyond the three field writes.
     */
    public constructor(function: Function2<*, *, *>?, middleware: ListMiddleware?, i: Int) : super(1) {
        this.`$t` = i
        this.l0 = function
        this.l1 = middleware
    }
}

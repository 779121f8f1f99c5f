package com.ss.android.ugc.aweme.shortvideo.privacy.ui

import account.GsonHolder2
import app.ui.AIGCSource
import common.AIResourceServiceProvider
import common.AccessoryHost
import common.ActivityHost
import common.ActivityHostBinder
import common.Annotation2
import common.AppContextHolder
import common.AttrResolver
import common.ButtonView
import app.ui.CheckAccessory
import common.ColorSpec
import common.CommerceMusicSetting
import common.DefaultNoticeInfo
import common.DefaultStatusNoticeSetting
import common.DefaultVisibilityNoticeSetting
import common.DensityUtils
import common.DimensionUtils
import common.DismissReason
import common.DisposableBag
import common.EventLogger
import common.EventParamsBuilder
import app.ui.FeatureFlags52
import common.GuideDismissObserver
import common.GuideExpandObserver
import common.GuideIconObserver
import common.HidePrivateOptionSetting
import common.IconDrawableBuilder
import app.ui.InsetSize
import app.ui.LinkMovementHelper
import common.NavAction
import common.NavActions
import common.NavBarItemModel
import app.ui.NavBarProvider
import app.ui.NavIconAction
import common.NavThemedIconAction
import common.NumberFormatter
import common.PermissionChangeObserver
import common.PermissionSelectionModel
import common.PreviewDurationHelper
import common.PreviewPrefs
import common.PrivateTitleSetting
import common.PublishModelChecker
import common.PublishModelUtils
import common.PublishPermissionReporter
import common.PublishServiceProvider
import common.RestrictionOptions
import common.SettingsManager
import common.SheetDismisser
import common.SpannableText
import common.SubscriberPostChecker
import common.SubscriberVisibilitySetting
import common.SubtitleFriendsClickSpan
import common.TitleFriendsClickSpan
import app.ui.ToastBuilder4
import app.ui.ToggleAccessory
import common.ToggleSpan
import common.UserPrivacySettings
import common.ViewSpacing
import common.VisibilityCopySetting
import common.VisibilityGuide
import common.VisibilityGuideSetting

import listeners.FragmentClickListener
import listeners.FragmentObserver
import listeners.GuideClickListener
import listeners.GuideObserver
import listeners.GuideStateObserver
import listeners.ViewClickListener

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionOption

import java.lang.ref.SoftReference
import java.util.Locale

import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS8S0211000_36_I1

import visibility.EffectAnalytics

import online.lihon.tiktok.R

import panel.PublishPanelStyle

open class PublishDefaultPermissionFragment : Fragment(), NavBarProvider {

    @JvmField
    var autoPopValue: Boolean? = null

    @JvmField
    var followCount: Int? = null

    @JvmField
    var permissionConfigure: PermissionConfigure? = null

    @JvmField
    var effectivePermissionConfigure: PermissionConfigure? = null

    @JvmField
    var friendsLayout: LinearLayout? = null

    @JvmField
    var subtitleView: TuxTextView? = null

    @JvmField
    var noticeView: TuxTextView? = null

    @JvmField
    var noticeIconView: TuxIconView? = null

    @JvmField
    var postButton: ButtonView? = null

    @JvmField
    var previewHintView: TuxTextView? = null

    @JvmField
    var everyoneOption: AccessoryHost? = null

    @JvmField
    var friendsOption: AccessoryHost? = null

    @JvmField
    var subscriberOption: AccessoryHost? = null

    @JvmField
    var privateOption: AccessoryHost? = null

    @JvmField
    var onPermissionSelected: ((Int) -> Unit)? = null

    @JvmField
    var onDismissCallback: (() -> Unit)? = null

    @JvmField
    var visibilityGuideJob: VisibilityGuide? = null

    @JvmField
    var hostFragmentRef: SoftReference<Fragment>? = null

    @JvmField
    var viewModel: PermissionSelectionModel? = null

    @JvmField
    var initialPermission: Int = 0

    @JvmField
    var currentPermission: Int = 0

    @JvmField
    var optionChanged: Boolean = false

    @JvmField
    var editModel: VideoPublishEditModel? = null

    @JvmField
    var visibilityAgreed: Boolean = false

    // A negative value switches the cached values below to lazy initialization.
    @JvmField
    val featureFlagValue: Int = FeatureFlags52.value

    @JvmField
    val permissionConfigureLazy: Lazy<Any?>? =
        if (featureFlagValue < 0) lazy<Any?>(AwS518S0100000_15_I1(this, 958)) else null

    @JvmField
    val permissionConfigureEffectiveLazy: Lazy<Any?>? =
        if (featureFlagValue < 0) lazy<Any?>(AwS518S0100000_15_I1(this, 957)) else null

    @JvmField
    val disposables = DisposableBag()

    @JvmField
    val loadingLazy: Lazy<Any?> = lazy<Any?>(AwS539S0100000_36_I1(this, 579))

    @JvmField
    val previewContainerLazy: Lazy<Any?> = lazy<Any?>(AwS539S0100000_36_I1(this, 577))

    @JvmField
    val previewLabelLazy: Lazy<Any?> = lazy<Any?>(AwS539S0100000_36_I1(this, 578))

    @JvmField
    val previewDurationLazy: Lazy<Any?> = lazy<Any?>(AwS539S0100000_36_I1(this, 580))

    @JvmField
    val previewIconLazy: Lazy<Any?> = lazy<Any?>(AwS539S0100000_36_I1(this, 576))

    @JvmField
    val sheetContainerLazy: Lazy<Any?> = lazy<Any?>(AwS539S0100000_36_I1(this, 574))

    @JvmField
    val cellMap: MutableMap<Int, AccessoryHost> = mutableMapOf()

    @JvmField
    val permissionDefaultLazy: Lazy<Any?>? =
        if (featureFlagValue < 0) lazy<Any?>(AwS534S0100000_31_I1(this, 107)) else null

    @JvmField
    val followCountLazy: Lazy<Any?>? =
        if (featureFlagValue < 0) lazy<Any?>(AFwS161S0000000_36_I1.`get$arr$`(199)) else null

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYkJj0nPiwoLCB9ODclPyHELIOS4wMWs5IGEDPScgIDw7DCAqKDo/PBUpOyI6OzYlJiEVOiQrJCo9PA=="

        @JvmStatic
        fun isPostProcessUiOptimized(): Boolean {
            return SettingsManager.getInstance().getInt(31744, 0, "post_process_ui_optimize", true) == 1
        }

        @JvmStatic
        fun getThemeColor(context: Context): Int? {
            return AttrResolver.getColor(if (PublishPanelStyle.isRedesign()) R.attr.a1z else R.attr.a25, context)
        }

        @JvmStatic
        fun buildCellItem(title: String, callback: () -> Unit): NavAction {
            if (PublishPanelStyle.isRedesign()) {
                val item = NavThemedIconAction()
                item.iconAttr = R.attr.a0q
                item.setOnClick(callback)
                return item
            }
            val item = NavIconAction()
            item.applyDefaultStyle()
            item.iconRes = R.raw.icon_x_mark_small
            item.title = title
            item.setOnClick(callback)
            return item
        }
    }

    fun hasGeofencingSetting(): Boolean {
        val geofencingSetting = getPermissionConfigure().videoPublishEditModel?.geofencingSetting
        return geofencingSetting != null && !geofencingSetting.isEmpty()
    }

    open fun getSelectedPermission(): Int {
        val model = editModel
        if (model != null) {
            if (SubscriberVisibilitySetting.isEnabled()) {
                if (EffectAnalytics.getDefaultPermission() == 4) {
                    return EffectAnalytics.getNonSubscriberPermission()
                }
            } else if (SubscriberPostChecker.isUnsupported(model)) {
                if (EffectAnalytics.getDefaultPermission() == 4) {
                    return EffectAnalytics.getNonSubscriberPermission()
                }
            }
        }
        return EffectAnalytics.getDefaultPermission()
    }

    fun getNoticeView(): TuxTextView? {
        val id = if (PublishPanelStyle.isRedesign()) R.id.zib else R.id.k7w
        return noticeView ?: view?.findViewById<TuxTextView>(id).also { noticeView = it }
    }

    fun getEffectivePermissionConfigure(): PermissionConfigure {
        if (featureFlagValue < 0) {
            return permissionConfigureEffectiveLazy!!.value as PermissionConfigure
        }
        var configure = effectivePermissionConfigure
        if (configure == null) {
            configure = getPermissionConfigure()
            // Geofenced posts can only be published publicly.
            if (configure.currentPermission != 0 && hasGeofencingSetting()) {
                configure = configure.copy(
                    0, configure.videoPublishEditModel, configure.postBtnConfigure,
                    configure.enterMethod
                )
            }
            effectivePermissionConfigure = configure
        }
        return configure
    }

    fun getPrivateOption(): AccessoryHost? {
        return privateOption ?: view?.findViewById<AccessoryHost>(R.id.r1x).also { container ->
            privateOption = container
        }
    }

    fun getPreviewDurationView(): TuxTextView? {
        return previewDurationLazy.value as TuxTextView?
    }

    fun getSubscriberOption(): AccessoryHost? {
        return subscriberOption ?: view?.findViewById<AccessoryHost>(R.id.r24).also { container ->
            subscriberOption = container
        }
    }

    fun getVisibilityTitle(): CharSequence? {
        val publishService = PublishServiceProvider.getService()
        if (publishService != null && publishService.isAigcContent(editModel?.creativeModel)) {
            return AIResourceServiceProvider.getService()
                ?.getString(AIGCSource.VISIBILITY, 2131826302, arrayOf<Any?>(null))
        }
        val record = ComplianceServiceProvider.privacyService().getAgreementRecord("video_visibility_select")
        if (record != null && 1 == record.status) {
            return getString(2131846924)
        }
        return getString(2131846288)
    }

    fun getPermissionConfigure(): PermissionConfigure {
        if (featureFlagValue < 0) {
            return permissionConfigureLazy!!.value as PermissionConfigure
        }
        var configure = permissionConfigure
        if (configure == null) {
            configure = arguments?.getParcelable<PermissionConfigure>("extra_permission_configure")
                ?: PermissionConfigure(-1, null, null, "")
            permissionConfigure = configure
        }
        return configure
    }

    fun getPostButton(): ButtonView? {
        return postButton ?: view?.findViewById<ButtonView>(R.id.vp3).also { button ->
            postButton = button
        }
    }

    open fun bindPostButton() {
        val postBtnConfigure = getEffectivePermissionConfigure().postBtnConfigure
        if (postBtnConfigure != null) {
            val button = getPostButton()!!
            button.visibility = if (postBtnConfigure.enable) 0 else 8
            button.setOnClickListener(FragmentClickListener(this, 60))
            if (currentPermission != -1) {
                button.isEnabled = true
            }
            val btnText = postBtnConfigure.btnText
            if (btnText.length > 0) {
                button.text = btnText
            }
        }
    }

    fun hasAdsAuthorization(): Boolean {
        if (editModel?.creativeModel?.commerceModel?.tcmModel?.adsAuthorizationSwitch == true) {
            return true
        }
        if (editModel?.creativeModel?.commerceModel?.tcmModel?.sparkAdsAuth != null) {
            val sparkAdsAuth = editModel?.creativeModel?.commerceModel?.tcmModel?.sparkAdsAuth
            if (sparkAdsAuth != "{}") {
                return true
            }
        }
        return false
    }

    open fun clearFromXmlViewCache() {
        subtitleView = null
        noticeView = null
        noticeIconView = null
        postButton = null
        previewHintView = null
        everyoneOption = null
        friendsOption = null
        subscriberOption = null
        privateOption = null
    }

    fun isInVideoEditScene(): Boolean {
        val activity = activity
        var scene: Scene? = null
        if (activity != null) {
            val service = pluggableSpi(ICreativeSAAService::class.java) as ICreativeSAAService?
            if (service != null) {
                scene = service.getCurrentScene(activity)
            }
        }
        return scene is VideoEditContainerScene
    }

    fun reportMutualFriendsClick() {
        val params = EventParamsBuilder()
        params.appendString("enter_from", "publish")
        params.appendString("creation_id", getEffectivePermissionConfigure().videoPublishEditModel?.creationId)
        params.appendString("enter_method", "click")
        params.appendInt(getFollowCount(), "muf_cnt")
        EventLogger.logEvent("click_mutual_friends_list", params.params)
    }

    fun reportPermissionShow() {
        val withNoticeInfo = DefaultVisibilityNoticeSetting.isEnabled() && !hasAdsAuthorization()
        val model = editModel
        val pageName = getPostPageName()
        val permission = getEffectivePermissionConfigure().currentPermission
        val selected = currentPermission
        val count = getFollowCount()
        val noticeInfo = if (withNoticeInfo) DefaultNoticeInfo(getSelectedPermission(), optionChanged) else null
        PublishPermissionReporter.reportSelection(model, pageName, permission, selected, count, noticeInfo)
    }

    final override fun onDestroy() {
        disposables.clear()
        val guide = visibilityGuideJob
        if (guide != null) {
            val reference = guide.sheetFragmentRef
            if (reference != null) {
                val fragment = reference.get()
                if (fragment != null) {
                    SheetDismisser.dismiss(fragment, DismissReason.DEFAULT)
                }
            }
            guide.sheetFragmentRef?.clear()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    override fun onResume() {
        super.onResume()
        PublishPermissionReporter.reportShow(
            editModel,
            getPostPageName(), getEffectivePermissionConfigure().currentPermission,
            getSelectedPermission(), isAutoPopEnabled(), getFollowCount()
        )
    }

    open fun getThemeStyle(): Int {
        return if (PublishPanelStyle.isRedesign()) R.style.al7 else R.style.my
    }

    open fun getBackgroundDrawable(): Int {
        return if (PublishPanelStyle.isRedesign()) R.drawable.daz else R.drawable.art
    }

    override fun buildSheetModel(): NavActions {
        val sheetContext: Context? = view?.context ?: context
        val titleColor = sheetContext?.let { getThemeColor(it) } ?: 0
        val actions = NavActions()
        actions.addLeftItem(buildCellItem(getString(2131823507), AwS539S0100000_36_I1(this, 575)))
        val titleModel = NavBarItemModel()
        val title: String
        if (PublishPanelStyle.isRedesign()) {
            val titleContext: Context? = view?.context ?: context
            if (titleContext == null) {
                title = ""
            } else {
                val creativeModel = editModel?.creativeModel
                val publishService = PublishServiceProvider.getService()
                if (publishService != null && publishService.isAigcContent(creativeModel)) {
                    title = AIResourceServiceProvider.getService()
                        ?.getString(AIGCSource.VISIBILITY, 2131826302, arrayOf<Any?>(null))
                        ?: titleContext.getString(2131846288)
                } else {
                    val record = ComplianceServiceProvider.privacyService()
                        .getAgreementRecord("video_visibility_select")
                    title = if (record != null && 1 == record.status) {
                        titleContext.getString(2131846924)
                    } else {
                        titleContext.getString(2131846288)
                    }
                }
            }
        } else {
            title = getString(2131860992)
        }
        titleModel.title = title
        actions.titleItem = titleModel
        actions.showDivider = false
        actions.setBackgroundColor(titleColor)
        return actions
    }

    open fun getContainerPadding(): Int = DensityUtils.roundPx(DimensionUtils.dpToPx(8))

    open fun reportContainerShown() {
        val container = sheetContainerLazy.value as ViewGroup?
        if (container != null) {
            val service = ComplianceServiceProvider.privacyService()
            val model = editModel
            service.attachPrivacyPanel(
                if (model != null && PublishModelUtils.isPhotoPost(model)) "photo_publish" else "video_publish",
                container
            )
        }
    }

    open fun notifyVisibilityChange(visibility: Int) {
        if (visibility == 4) {
            (loadingLazy.value as View?)?.visibility = 0
        } else {
            (loadingLazy.value as View?)?.visibility = 8
        }
        viewModel?.select(visibility)
        if (getPostButton()!!.visibility == 0) {
            getPostButton()!!.isEnabled = true
        }
    }

    open fun setupBackground(view: View) {
        if (PublishPanelStyle.isRedesign()) {
            ViewSpacing.updatePadding(view, bottom = DensityUtils.roundPx(DimensionUtils.dpToPx(32)))
        }
        val container = view.findViewById<View>(R.id.r19)
        container.setBackgroundResource(getBackgroundDrawable())
        ViewSpacing.updateMargin(container, start = getContainerPadding(), end = getContainerPadding())
    }

    open fun getItemName(option: Int): String {
        return when (option) {
            0 -> "publish_privacy_visibility_options_public"
            1 -> if (hasAdsAuthorization()) "publish_privacy_visibility_options_available_for_ads" else "publish_privacy_visibility_options_private"
            2 -> "publish_privacy_visibility_options_friend_visible"
            4 -> "publish_privacy_visibility_options_subscriber"
            else -> ""
        }
    }

    open fun setupOptionRows(context: Context) {
        if (SubscriberVisibilitySetting.isEnabled()) {
            if (hasAdsAuthorization() ||
                PublishModelChecker.hidesSubscriberOption(getEffectivePermissionConfigure().videoPublishEditModel)
            ) {
                getPrivateOption()?.visibility = 8
                return
            }
        } else if (isInVideoEditScene() || hasAdsAuthorization()) {
            getPrivateOption()?.visibility = 8
            return
        }
        val localEditModel = getEffectivePermissionConfigure().videoPublishEditModel ?: return
        val restrictionItem = ComplianceServiceProvider.privacyService().getRestrictionItem(2, "visibility")
        val serviceConfig = getPrivateOption()
        if (serviceConfig != null) {
            val disabledByMusic: Boolean
            if (SubscriberPostChecker.isUnsupported(localEditModel)) {
                serviceConfig.visibility = 8
                disabledByMusic = false
            } else if (CommerceMusicSetting.isEnabled() &&
                localEditModel.creativeModel.musicBuzModel.music?.isCommerceMusic == false
            ) {
                // Non-commercial music can't be posted to subscribers only.
                serviceConfig.visibility = 0
                serviceConfig.cellEnabled = false
                disabledByMusic = true
            } else {
                serviceConfig.visibility = 0
                serviceConfig.cellEnabled = true
                disabledByMusic = false
            }
            bindOptionCell(
                serviceConfig,
                4, context, restrictionItem?.let { item -> RestrictionOptions.find(item, 3) },
                disabledByMusic
            )
            (serviceConfig.accessory as ToggleAccessory).setOnCheckedChange(
                AwS432S0200000_36_I1(this, serviceConfig, 47)
            )
            cellMap[4] = serviceConfig
        }
    }

    open fun showPermissionTip(view: View) {
        optionChanged = true
        val lastPermission = getSelectedPermission()
        val selected = currentPermission
        if (arrayOf(0, 2, 1, 4).indexOf(selected) >= 0) {
            EffectAnalytics.keva.storeInt(
                EffectAnalytics.scopedKey(EffectAnalytics.KEY_DEFAULT_PERMISSION),
                selected
            )
        }
        val permission = currentPermission
        initialPermission = permission
        if (lastPermission != permission) {
            val context = view.context
            val cellContainer = cellMap[lastPermission]
            if (cellContainer != null) {
                val grantedContainer = cellMap[permission]
                if (grantedContainer != null) {
                    applyOptionTitle(cellContainer, lastPermission, context, cellContainer.cellEnabled)
                    applyOptionTitle(grantedContainer, permission, context, grantedContainer.cellEnabled)
                }
            }
        } else {
            val defaultResId: Int = when (permission) {
                0 -> if (GsonHolder2.userService.getCurrentUser()?.isPrivateAccount() == true) 2131830112 else 2131830109
                1 -> 2131830111
                2 -> 2131830110
                4 -> 2131830108
                else -> return
            }
            val toast = ToastBuilder4(view)
            toast.setMessage(defaultResId)
            toast.show()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editModel = getEffectivePermissionConfigure().videoPublishEditModel
        currentPermission = getEffectivePermissionConfigure().currentPermission
    }

    fun reportOptionClick(option: Int, select: Boolean) {
        val params = EventParamsBuilder()
        params.appendString("page_tag", getPublishPageName())
        params.appendString("item_name", getItemName(option))
        params.appendString("item_type", "Radio")
        params.appendValue(select, "is_enabled")
        params.appendInt(option, "option_value")
        val model = viewModel
        val fromValue: Int? = if (model != null) {
            val pair = model.selection.value?.payload as Pair<*, *>?
            if (pair != null) (pair.first as Number).toInt() else -1
        } else {
            null
        }
        params.appendValue(fromValue, "from_value")
        params.appendInt(option, "to_value")
        EventLogger.logEvent("pns_tpsc_item_click", params.params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground(view)
        if (PublishPanelStyle.isRedesign()) {
            val layout = friendsLayout
                ?: this.view?.findViewById<LinearLayout>(R.id.r27).also { friendsLayout = it }
            layout?.visibility = 8
        } else {
            val titleText = getVisibilityTitle()
            if (titleText != null) {
                val textView = subtitleView
                    ?: this.view?.findViewById<TuxTextView>(R.id.r26).also { subtitleView = it }
                textView!!.text = titleText
            }
        }
        val context = this.context
        if (context != null) {
            initialPermission = getSelectedPermission()
            val record = ComplianceServiceProvider.privacyService().getAgreementRecord("video_visibility_select")
            visibilityAgreed = record != null && 1 == record.status
            val restrictionItem = ComplianceServiceProvider.privacyService().getRestrictionItem(2, "visibility")
            if (hasAdsAuthorization()) {
                val everyone = everyoneOption
                    ?: this.view?.findViewById<AccessoryHost>(R.id.r1h).also { everyoneOption = it }
                if (everyone != null) {
                    bindOptionCell(
                        everyone, 1, context,
                        restrictionItem?.let { item -> RestrictionOptions.find(item, 1) }, false
                    )
                    (everyone.accessory as? CheckAccessory)?.setOnCheckedChange(
                        AwS432S0200000_36_I1(this, everyone, 161)
                    )
                    cellMap[1] = everyone
                }
                val friends = friendsOption
                    ?: this.view?.findViewById<AccessoryHost>(R.id.r1u).also { friendsOption = it }
                friends?.visibility = 8
                val subscriber = getSubscriberOption()
                if (subscriber != null) {
                    bindOptionCell(
                        subscriber, 0, context,
                        restrictionItem?.let { item -> RestrictionOptions.find(item, 0) }, false
                    )
                    (subscriber.accessory as? CheckAccessory)?.setOnCheckedChange(
                        AwS432S0200000_36_I1(this, subscriber, 162)
                    )
                    cellMap[0] = subscriber
                }
            } else {
                val everyone = everyoneOption
                    ?: this.view?.findViewById<AccessoryHost>(R.id.r1h).also { everyoneOption = it }
                if (everyone != null) {
                    bindOptionCell(
                        everyone, 0, context,
                        restrictionItem?.let { item -> RestrictionOptions.find(item, 0) }, false
                    )
                    (everyone.accessory as? CheckAccessory)?.setOnCheckedChange(
                        AwS432S0200000_36_I1(this, everyone, 163)
                    )
                    cellMap[0] = everyone
                }
                val friends = friendsOption
                    ?: this.view?.findViewById<AccessoryHost>(R.id.r1u).also { friendsOption = it }
                if (friends != null) {
                    bindOptionCell(
                        friends, 2, context,
                        restrictionItem?.let { item -> RestrictionOptions.find(item, 2) }, false
                    )
                    (friends.accessory as? CheckAccessory)?.setOnCheckedChange(
                        AwS432S0200000_36_I1(this, friends, 164)
                    )
                    cellMap[2] = friends
                }
                if (HidePrivateOptionSetting.isEnabled() &&
                    editModel?.let { model -> PublishParamsFactory.isEligible(model) } == true &&
                    editModel?.let { model -> PublishModelChecker.hidesPrivateOption(model) } == true
                ) {
                    getSubscriberOption()?.visibility = 8
                } else {
                    val subscriber = getSubscriberOption()
                    if (subscriber != null) {
                        bindOptionCell(
                            subscriber, 1, context,
                            restrictionItem?.let { item -> RestrictionOptions.find(item, 1) }, false
                        )
                        (subscriber.accessory as? CheckAccessory)?.setOnCheckedChange(
                            AwS432S0200000_36_I1(this, subscriber, 165)
                        )
                        cellMap[1] = subscriber
                    }
                }
            }
            setupOptionRows(context)
        }
        val modelContext = this.context
        if (modelContext != null) {
            val model = PermissionSelectionModel(modelContext, getEffectivePermissionConfigure())
            viewModel = model
            model.previewInfo.observe(this, FragmentObserver(this, 65))
            model.permissionChange.observe(this, PermissionChangeObserver(this))
        }
        if (hasGeofencingSetting()) {
            val model = editModel
            if (model != null) {
                model.isPrivate = 0
                model.creativeModel.privacySettingModel.isSubscribeOnly = false
            }
        }
        bindPostButton()
        if (DefaultStatusNoticeSetting.isEnabled() && EffectAnalytics.shouldShowDefaultNotice()) {
            EffectAnalytics.markDefaultNoticeShown()
            val params = EventParamsBuilder()
            params.appendString("enter_from", "halfsheet")
            val defaultStatus = when (EffectAnalytics.getDefaultStatus()) {
                1 -> "Only you"
                2 -> "Friend"
                else -> {
                    val settings = ComplianceServiceProvider.privacyService().getUserSettings()
                    if (settings != null && UserPrivacySettings.isPrivate(settings)) "Follower" else "Everyone"
                }
            }
            params.appendString("default_status", defaultStatus)
            EventLogger.logEvent("show_visibility_notice", params.params)
            val notice = getNoticeView()
            if (notice != null) {
                notice.visibility = 0
                val settings = ComplianceServiceProvider.privacyService().getUserSettings()
                notice.text = getString(
                    if (settings != null && UserPrivacySettings.isPrivate(settings)) 2131847729 else 2131847728
                )
            }
        } else {
            val record = ComplianceServiceProvider.privacyService().getAgreementRecord("video_visibility_select")
            if (record != null && 1 == record.status) {
                getNoticeView()?.visibility = 0
                val notice: TextView? = getNoticeView()
                val textId = if (VisibilityCopySetting.isEnabled()) {
                    val settings = ComplianceServiceProvider.privacyService().getUserSettings()
                    if (settings != null && UserPrivacySettings.isPrivate(settings)) 2131847724 else 2131847722
                } else if (SettingsManager.getInstance().getBoolean(31744, "change_copies_on_first_post", true, false)) {
                    2131835511
                } else {
                    2131846922
                }
                notice!!.text = getString(textId)
            } else if (DefaultVisibilityNoticeSetting.isEnabled() && !hasAdsAuthorization()) {
                val keva = EffectAnalytics.keva
                val key = EffectAnalytics.KEY_NOTICE_SHOW_COUNT
                // After five displays the notice collapses into an info icon.
                if (keva.getInt(key, 0) >= 5) {
                    val icon = noticeIconView
                        ?: this.view?.findViewById<TuxIconView>(R.id.lae).also { noticeIconView = it }
                    icon!!.visibility = 0
                    icon.setOnClickListener(ViewClickListener(icon, 33))
                    getNoticeView()!!.visibility = 8
                } else {
                    getNoticeView()!!.visibility = 0
                    val icon = noticeIconView
                        ?: this.view?.findViewById<TuxIconView>(R.id.lae).also { noticeIconView = it }
                    icon!!.visibility = 8
                }
                keva.storeInt(key, keva.getInt(key, 0) + 1)
            }
        }
        if (DefaultVisibilityNoticeSetting.isEnabled() && !hasAdsAuthorization()) {
            val hint = previewHintView
                ?: this.view?.findViewById<TuxTextView>(R.id.vy_).also { previewHintView = it }
            hint!!.visibility = 0
            val clickableHint = previewHintView
                ?: this.view?.findViewById<TuxTextView>(R.id.vy_).also { previewHintView = it }
            clickableHint!!.setOnClickListener(FragmentClickListener(this, 250))
        }
        if (isAutoPopEnabled()) {
            EffectAnalytics.keva.storeBoolean(EffectAnalytics.scopedKey(EffectAnalytics.KEY_AUTO_POP_SHOWN), true)
        }
        if (VisibilityGuideSetting.isEnabled() && visibilityGuideJob == null) {
            val guide = VisibilityGuide(view, this)
            val model = getEffectivePermissionConfigure().videoPublishEditModel
            val pageName = getPostPageName()
            val guideLayout = guide.guideLayoutLazy.value as ConstraintLayout?
            guideLayout?.setOnClickListener(GuideClickListener(guide, pageName, model, 1))
            guide.getViewModel().showState.observe(guide.lifecycleOwner, GuideObserver(guide, 106))
            guide.getViewModel().titleState.observe(guide.lifecycleOwner, GuideStateObserver(guide, 236))
            guide.getViewModel().subtitleState.observe(this, GuideStateObserver(guide, 237))
            guide.getViewModel().iconState.observe(guide.lifecycleOwner, GuideIconObserver(guide))
            guide.getViewModel().expandState.observe(this, GuideExpandObserver(guide))
            guide.getViewModel().dismissState.observe(this, GuideDismissObserver(guide))
            visibilityGuideJob = guide
        }
        reportContainerShown()
    }

    @Annotation2
    fun onPreviewInfoChanged(info: CMPreviewInfo?, highlighted: Boolean) {
        val keva = PreviewPrefs.keva
        val isFirstTime = keva.getBoolean("IS_FIRST_TIME_PERMISSION_PREVIEW_HIGHLIGHT", true)
        var color = 0
        if (isFirstTime) {
            keva.storeBoolean("IS_FIRST_TIME_PERMISSION_PREVIEW_HIGHLIGHT", false)
            PreviewDurationHelper.highlight(loadingLazy.value as View?)
        }
        if (info?.previewDurationTimeInMs != null) {
            val durationText = PreviewDurationHelper.formatDuration(info.previewDurationTimeInMs, context)
            getPreviewDurationView()?.text = durationText
        } else {
            if (highlighted) {
                val context = context
                if (context != null) {
                    val resolved = AttrResolver.getColor(R.attr.a2d, context)
                    if (resolved != null) {
                        color = resolved
                    }
                }
                getPreviewDurationView()?.setTextColor(color)
                (previewIconLazy.value as TuxIconView?)?.setTintColor(color)
            } else {
                val context = context
                if (context != null) {
                    val resolved = AttrResolver.getColor(R.attr.a2i, context)
                    if (resolved != null) {
                        color = resolved
                    }
                }
                getPreviewDurationView()?.setTextColor(color)
                (previewIconLazy.value as TuxIconView?)?.setTintColor(color)
            }
            getPreviewDurationView()?.text = getString(R.string.n9s)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themeContext = container?.context ?: context
        val theme = ContextThemeWrapper(themeContext, getThemeStyle())
        val view: View? = inflater.cloneInContext(theme).inflate(R.layout.cap, container, false)
        if (PublishPanelStyle.isRedesign()) {
            val color = getThemeColor(theme)
            if (color != null) {
                view!!.setBackgroundColor(color)
            }
        }
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    fun applyOptionTitle(
        serviceConfig: AccessoryHost,
        option: Int,
        context: Context,
        select: Boolean
    ) {
        val string = when (option) {
            0 -> if (GsonHolder2.userService.getCurrentUser()?.isPrivateAccount() == true) {
                resources.getString(2131829629)
            } else {
                resources.getString(2131829628)
            }
            1 -> if (hasAdsAuthorization()) {
                resources.getString(2131839172)
            } else {
                resources.getString(if (PrivateTitleSetting.isEnabled()) 2131829633 else 2131829632)
            }
            2 -> resources.getString(2131829630)
            4 -> AppContextHolder.context.getString(2131830105)
            else -> ""
        }
        val text = SpannableStringBuilder(string)
        if (text.length == 0) {
            return
        }
        if (!visibilityAgreed && option == 2 &&
            SettingsManager.getInstance().getInt(31744, 0, "pns_display_number_of_friends", false) == 2
        ) {
            // "*" placeholders carry the gap and chevron spans.
            text.append("*")
            val gap = ToggleSpan(DensityUtils.roundPx(DimensionUtils.dpToPx(4)))
            val gapStart = text.length - 1
            val gapEnd = text.length
            try {
                text.setSpan(gap, gapStart, gapEnd, 33)
            } catch (e: Throwable) {
            }
            val begin = text.length
            text.append(NumberFormatter.formatCount(getFollowCount()))
            val color = AttrResolver.getColor(R.attr.a2d, context)
            if (color != null) {
                val colorSpan = ForegroundColorSpan(color)
                val colorEnd = text.length
                try {
                    text.setSpan(colorSpan, begin, colorEnd, 33)
                } catch (e: Throwable) {
                }
            }
            val style = ColorSpec(101, false)
            val styleEnd = text.length
            try {
                text.setSpan(style, 0, styleEnd, 17)
            } catch (e: Throwable) {
            }
            text.append("*")
            val iconGap = ToggleSpan(DensityUtils.roundPx(DimensionUtils.dpToPx(3)))
            val iconGapStart = text.length - 1
            val iconGapEnd = text.length
            try {
                text.setSpan(iconGap, iconGapStart, iconGapEnd, 33)
            } catch (e: Throwable) {
            }
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.iconRes = R.raw.icon_chevron_right_slim_ltr
            iconBuilder.tintAttr = R.attr.a2d
            iconBuilder.width = DensityUtils.roundPx(DimensionUtils.dpToPx(6))
            iconBuilder.height = DensityUtils.roundPx(DimensionUtils.dpToPx(12))
            val iconSpan = iconBuilder.build(2, context)
            text.append("*")
            val iconStart = text.length - 1
            val iconEnd = text.length
            try {
                text.setSpan(iconSpan, iconStart, iconEnd, 33)
            } catch (e: Throwable) {
            }
            if (select) {
                val clickSpan = TitleFriendsClickSpan(this, context)
                val clickEnd = text.length
                try {
                    text.setSpan(clickSpan, begin, clickEnd, 33)
                } catch (e: Throwable) {
                }
            }
            serviceConfig.findViewById<TextView>(R.id.za1).movementMethod =
                if (select) LinkMovementHelper.DEFAULT else null
        }
        if (!visibilityAgreed) {
            if (DefaultVisibilityNoticeSetting.isEnabled() && !hasAdsAuthorization() && option == initialPermission) {
                val sameToast = context.getString(2131830104)
                text.append("*")
                val gap = ToggleSpan(DensityUtils.roundPx(DimensionUtils.dpToPx(4)))
                val gapStart = text.length - 1
                val gapEnd = text.length
                try {
                    text.setSpan(gap, gapStart, gapEnd, 33)
                } catch (e: Throwable) {
                }
                val begin = text.length
                text.append(sameToast)
                val color = AttrResolver.getColor(R.attr.a2d, context)
                if (color != null) {
                    val colorSpan = ForegroundColorSpan(color)
                    val colorEnd = text.length
                    try {
                        text.setSpan(colorSpan, begin, colorEnd, 33)
                    } catch (e: Throwable) {
                    }
                }
                val style = ColorSpec(101, false)
                val styleEnd = text.length
                try {
                    text.setSpan(style, 0, styleEnd, 33)
                } catch (e: Throwable) {
                }
                serviceConfig.setTitle(text)
                return
            }
        }
        val styledText = SpannableText(text)
        styledText.setTextStyle(101)
        serviceConfig.setTitle(styledText)
    }

    fun bindOptionCell(
        serviceConfig: AccessoryHost,
        option: Int,
        context: Context,
        item: PrivacySettingsRestrictionOption?,
        disabledByMusic: Boolean
    ) {
        val select = updateCellEnabled(option, serviceConfig, item, disabledByMusic = disabledByMusic)
        applyOptionTitle(serviceConfig, option, context, select)
        val subtitle: String = when {
            option == 0 -> {
                val currentUser = GsonHolder2.userService.getCurrentUser()
                if (hasAdsAuthorization()) {
                    getString(2131846928)
                } else if (currentUser != null && currentUser.isPrivateAccount()) {
                    resources.getString(2131860262)
                } else {
                    val record = ComplianceServiceProvider.privacyService()
                        .getAgreementRecord("visibility_everyone_subtitle")
                    if (record != null && 1 == record.status) getString(2131846923) else ""
                }
            }
            option == 1 -> if (hasAdsAuthorization()) getString(2131846974) else ""
            option == 2 -> resources.getString(2131829627)
            option == 4 && SubscriberVisibilitySetting.isEnabled() -> {
                if (!isInVideoEditScene()) {
                    val activity = activity
                    var currentScene: Scene? = null
                    if (activity != null) {
                        val service = pluggableSpi(ICreativeSAAService::class.java) as ICreativeSAAService?
                        if (service != null) {
                            currentScene = service.getCurrentScene(activity)
                        }
                    }
                    if (currentScene !is ImageEditRootScene) "" else getString(2131840868)
                } else {
                    getString(2131840868)
                }
            }
            else -> ""
        }
        val text = SpannableStringBuilder(subtitle)
        if (text.length > 0) {
            if (!visibilityAgreed && option == 2 &&
                SettingsManager.getInstance().getInt(31744, 0, "pns_display_number_of_friends", false) == 1
            ) {
                text.append(" ")
                val begin = text.length
                val format = resources.getQuantityText(2131755668, getFollowCount()).toString()
                text.append(String.format(Locale.ROOT, format, *arrayOf<Any>(getFollowCount())))
                text.append("*")
                val gap = ToggleSpan(DensityUtils.roundPx(DimensionUtils.dpToPx(5)))
                val gapStart = text.length - 1
                val gapEnd = text.length
                try {
                    text.setSpan(gap, gapStart, gapEnd, 33)
                } catch (e: Throwable) {
                }
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.iconRes = R.raw.icon_chevron_right_slim_ltr
                iconBuilder.tintAttr = R.attr.a2d
                iconBuilder.width = DensityUtils.roundPx(DimensionUtils.dpToPx(7))
                iconBuilder.height = DensityUtils.roundPx(DimensionUtils.dpToPx(14))
                val iconSpan = iconBuilder.build(2, context)
                text.append("*")
                val iconStart = text.length - 1
                val iconEnd = text.length
                try {
                    text.setSpan(iconSpan, iconStart, iconEnd, 33)
                } catch (e: Throwable) {
                }
                if (select) {
                    val clickSpan = SubtitleFriendsClickSpan(this, context)
                    val clickEnd = text.length
                    try {
                        text.setSpan(clickSpan, begin, clickEnd, 33)
                    } catch (e: Throwable) {
                    }
                }
            }
            serviceConfig.setSubtitle(text)
        }
        if (!PublishPanelStyle.isRedesign()) {
            serviceConfig.setPaddings(InsetSize.PADDING_28, InsetSize.PADDING_16)
        }
        if (isPostProcessUiOptimized()) {
            val icon = IconDrawableBuilder()
            icon.iconRes = when (option) {
                0 -> R.raw.icon_earth_w
                1 -> R.raw.icon_lock_small
                2 -> R.raw.icon_person_arrow_left_right
                4 -> R.raw.icon_person_star
                else -> 0
            }
            serviceConfig.setIcon(icon)
        }
        if (serviceConfig.visibility == 0) {
            val isEnabled = serviceConfig.cellEnabled
            val params = EventParamsBuilder()
            params.appendString("page_tag", getPublishPageName())
            params.appendString("item_name", getItemName(option))
            params.appendString("item_type", "Radio")
            params.appendValue(isEnabled, "is_enabled")
            params.appendInt(option, "option_value")
            params.appendInt(getEffectivePermissionConfigure().currentPermission, "setting_value")
            params.appendValue(getEffectivePermissionConfigure().currentPermission == option, "is_checked")
            EventLogger.logEvent("pns_tpsc_item_show", params.params)
        }
    }

    // Greys out the cell when the option is restricted; returns whether it stays selectable.
    fun updateCellEnabled(
        option: Int,
        serviceConfig: AccessoryHost,
        item: PrivacySettingsRestrictionOption?,
        forceDisable: Boolean = false,
        disabledByMusic: Boolean = false
    ): Boolean {
        if (item != null && item.showType == 1 || forceDisable || disabledByMusic || hasGeofencingSetting()) {
            serviceConfig.cellEnabled = false
            if (!PublishPanelStyle.isRedesign()) {
                serviceConfig.alpha = 0.4f
            }
            serviceConfig.accessory?.setOnDisabledClick(
                AwS8S0211000_36_I1(this, option, forceDisable, item, 3)
            )
            return false
        }
        serviceConfig.alpha = 1.0f
        serviceConfig.cellEnabled = true
        return true
    }

    fun getFollowCount(): Int {
        if (featureFlagValue < 0) {
            return followCountLazy!!.value as Int
        }
        var count = followCount
        if (count == null) {
            count = GsonHolder2.userService.getCurrentUser()?.getFriendCount() ?: 0
            followCount = count
        }
        return count
    }

    open fun getPostPageName(): String = "video_post_page"

    open fun getPublishPageName(): String = "video_publish_page"

    fun isAutoPopEnabled(): Boolean {
        if (featureFlagValue < 0) {
            return permissionDefaultLazy!!.value as Boolean
        }
        var value = autoPopValue
        if (value == null) {
            value = arguments?.getBoolean("is_auto_pop", false) ?: false
            autoPopValue = value
        }
        return value
    }
}

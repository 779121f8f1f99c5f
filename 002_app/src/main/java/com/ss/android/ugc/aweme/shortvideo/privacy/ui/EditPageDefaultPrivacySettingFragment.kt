package com.ss.android.ugc.aweme.shortvideo.privacy.ui

import Y.ACListenerS3S2300000_15_I1
import Y.ACListenerS62S0300000_15_I1
import Y.AObserverS178S0200000_15_I1
import Y.AObserverS203S0100000_15_I1
import Y.AObserverS70S0400000_15_I1

import aigc.AigcHelper

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.compliance.ComplianceChecker
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.experiment.AIGCSafetyDecouplingExp
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IPrivacyService
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.CommentSettingItemStatus
import com.ss.android.ugc.aweme.shortvideo.model.DuetSettingItemStatus
import com.ss.android.ugc.aweme.shortvideo.model.StitchSettingItemStatus
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacyHelper
import com.ss.android.ugc.aweme.shortvideo.util.VideoPublishUtils
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem

import app.ui.AccessoryHolder
import common.AccountProvider
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.AdvancedEditChecker
import common.AttrResolver
import common.CommerceSettings
import common.ContentCheckProvider
import common.DefaultSettingTitle
import common.DensityUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.DurationChecker
import app.ui.EditModelUtils
import app.ui.EditPageEligibility
import common.EventParams
import common.EventTracker
import common.ExperimentFlagHolder
import app.ui.ManualContentCheckStore
import common.MatureThemeToggle
import app.ui.NavActionsBuilder
import app.ui.NavTitle
import common.ObjectRef
import app.ui.PairHolder
import common.PrivacyItem
import common.PrivacyItemBuilder
import app.ui.RtlUtils
import common.ServiceLocator
import common.SettingItemGroup
import common.StickerAction
import common.SubscriptionFeature
import common.TitleTextProvider
import app.ui.TuxIconParams
import common.UserModel
import app.ui.VideoFlagHelper
import common.ViewHooks
import common.ViewUtils

import experiment.ExperimentChecker

import interaction.InteractionHelper

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AwS124S0400000_15_I1
import kotlin.jvm.internal.AwS144S0110000_15_I1
import kotlin.jvm.internal.AwS14S0410000_15_I1
import kotlin.jvm.internal.AwS169S1100000_15_I1
import kotlin.jvm.internal.AwS268S0300000_15_I1
import kotlin.jvm.internal.AwS31S2200000_15_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS80S1300000_15_I1

import online.lihon.tiktok.R

import prefs.PrivacyPreferences

import style.FlagChecker

import tracking.MatureThemeTracker

class EditPageDefaultPrivacySettingFragment : PublishDefaultPermissionFragment() {
    @JvmField
    var visibilityHeaderView: TuxTextView? = null
    @JvmField
    var visibilityDescView: TuxTextView? = null
    @JvmField
    var settingsContainer: LinearLayout? = null

    @JvmField
    var settingsItemView: AccessoryHolder? = null
    @JvmField
    var secondaryHeaderView: TuxTextView? = null
    @JvmField
    var itemCount = 0
    @JvmField
    var aigcItemView: AccessoryHolder? = null
    @JvmField
    var matureThemeItemView: AccessoryHolder? = null
    lateinit var commentStatus: CommentSettingItemStatus
    @JvmField
    var commentItemView: AccessoryHolder? = null
    lateinit var duetStatus: DuetSettingItemStatus
    @JvmField
    var duetItemView: AccessoryHolder? = null
    lateinit var stitchStatus: StitchSettingItemStatus
    @JvmField
    var stitchItemView: AccessoryHolder? = null
    @JvmField
    var stickerItemView: AccessoryHolder? = null
    @JvmField
    var storyItemView: AccessoryHolder? = null
    @JvmField
    var contentReuseItemView: AccessoryHolder? = null
    @JvmField
    var storyRemixItemView: AccessoryHolder? = null

    override fun setCommentVisibility(visibility: Int) {
        pendingState?.setCommentVisibility(visibility)
    }

    override fun getDefaultSettingIndex(): Int {
        return if (PrivacyPreferences.getDefaultSettingPrivacy() == 4) {
            PrivacyPreferences.getDefaultSettingBtsVisibility()
        } else {
            PrivacyPreferences.getDefaultSettingPrivacy()
        }
    }

    override fun applyViewStyle(rootView: View) {
        super.applyViewStyle(rootView)
        if (FlagChecker.isEnabled()) {
            RtlUtils.updateMarginsRelative(
                rootView,
                bottom = DimenUtils.toPx(DpConverter.dp(42))
            )

            // 精简版增加下边距后，需要为settingsContainer设置背景
            getSettingsContainer()?.let {
                it.setBackgroundResource(R.drawable.cru)
                RtlUtils.updatePaddingRelative(it, start = getSidePadding(), end = getSidePadding())
            }
            // 大容器的背景，为了与原来的保持一致
            rootView.findViewById<View>(R.id.f5_)?.run {
                setBackgroundResource(R.drawable.cru)
                RtlUtils.updatePaddingRelative(this, start = getSidePadding(), end = getSidePadding())
            }
            val sidePadding = DimenUtils.toPx(DpConverter.dp(32))
            val headerView = visibilityHeaderView
                ?: getView()?.findViewById<TuxTextView>(R.id.visibility_header)
                    .apply { visibilityHeaderView = this }
            headerView?.run {
                ViewUtils.setVisibility(this, View.VISIBLE)
                RtlUtils.updatePaddingRelative(this, start = sidePadding, end = sidePadding)
                getVisibilityHeaderText()?.let { text = it }
            }
            getVisibilityDescView()?.run {
                RtlUtils.updatePaddingRelative(this, start = sidePadding, end = sidePadding)
            }
            val secondaryHeader = secondaryHeaderView
                ?: getView()?.findViewById<TuxTextView>(R.id.al7)
                    .apply { secondaryHeaderView = this }
            secondaryHeader?.run {
                RtlUtils.updatePaddingRelative(this, start = sidePadding, end = sidePadding)
            }
        } else {
            val headerView = visibilityHeaderView
                ?: getView()?.findViewById<TuxTextView>(R.id.visibility_header)
                    .apply { visibilityHeaderView = this }
            headerView?.run {
                ViewUtils.setVisibility(this, View.GONE)
            }
        }
    }

    fun updateSettingsVisibility() {
        if (itemCount == 0) {
            ViewUtils.setVisibility(getVisibilityDescView(), View.GONE)
            ViewUtils.applyVisibility(View.GONE, getSettingsContainer())
        } else {
            ViewUtils.setVisibility(getVisibilityDescView(), View.VISIBLE)
            ViewUtils.applyVisibility(View.VISIBLE, getSettingsContainer())
            if (itemCount > 1) {
                getSettingsContainer()!!.setPadding(
                    0,
                    DensityUtils.dpToPx(6.0),
                    0,
                    DensityUtils.dpToPx(6.0)
                )
            } else {
                getSettingsContainer()!!.setPadding(0, 0, 0, 0)
            }
        }
    }

    fun getSettingsItemView(): AccessoryHolder? {
        return settingsItemView ?: getView()?.findViewById<AccessoryHolder>(R.id.f56)
            .apply { settingsItemView = this }
    }

    fun getSettingsContainer(): LinearLayout? {
        return settingsContainer ?: getView()?.findViewById<LinearLayout>(R.id.sva)
            .apply { settingsContainer = this }
    }

    fun getVisibilityDescView(): TuxTextView? {
        return visibilityDescView ?: getView()?.findViewById<TuxTextView>(R.id.svb)
            .apply { visibilityDescView = this }
    }

    override fun getVisibilityOptionKey(visibility: Int): String {
        return when (visibility) {
            1 -> {
                if (isAdsOnlyPost()) {
                    "edit_privacy_visibility_options_available_for_ads"
                } else {
                    "edit_privacy_visibility_options_private"
                }
            }

            0 -> "edit_privacy_visibility_options_public"
            2 -> "edit_privacy_visibility_options_friend_visible"
            4 -> "edit_privacy_visibility_options_subscriber"
            else -> ""
        }
    }

    override fun getEnterFromPage(): String {
        return "video_edit_page"
    }
    override fun getTrackPageName() = "video_edit_page"

    override fun onPrepareSettings() {}

    override fun onAttachContext(context: Context?) {
        if (SubscriptionFeature.isEnabled()) {
            super.onAttachContext(context)
        }
    }

    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        visibilityDescView = null
        settingsContainer = null
        aigcItemView = null
        settingsItemView = null
        matureThemeItemView = null
    }

    override fun applySubscribeOnlyDefault(rootView: View) {
        super.applySubscribeOnlyDefault(rootView)
        if (!SubscriptionFeature.isEnabled()) {
            getEditModelHolder().videoPublishEditModel?.creativeModel?.privacySettingModel?.isSubscribeOnly = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parentContext = container?.context ?: context
        val newContext = ContextThemeWrapper(parentContext, getThemeResId())

        val view = ViewUtils.inflateLayout(inflater.cloneInContext(newContext), R.layout.cam, container, false)
        if (FlagChecker.isEnabled()) {
            AttrResolver.resolveColor(R.attr.a1z, newContext)?.let {
                view.setBackgroundColor(it)
            }
        }
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this@EditPageDefaultPrivacySettingFragment)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    override fun onResume() {
        super.onResume()
        val model = getEditModelHolder().videoPublishEditModel
        if (model == null) return
        val switchToPrivate = isAdsOnlyPost() && editModel == 2
        if (switchToPrivate) {
            setCommentVisibility(1)
        }
        val tcmShowToast = model.creativeModel.commerceModel.tcmModel.tcmPreventSelfSee == 2
        pendingState?.let { it.selfSeeRestriction.value = PairHolder(Pair(tcmShowToast, "")) }
        val hasShownCommercialRights = tcmShowToast && editModel == 1
        if (hasShownCommercialRights) {
            setCommentVisibility(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        val model = getEditModelHolder().videoPublishEditModel

        if (activity != null && model != null) {
            if (!ExperimentFlagHolder.isEnabled.value || (!PublishParamsFactory.isStoryPost(model) && model.mShootWay != "share_to_story")) {
                // 评论
                commentStatus = ViewModelProviders.of(this).get(CommentSettingItemStatus::class.java)
                if (commentItemView == null) {
                    val container = getSettingsContainer()!!
                    val itemView = ViewUtils.inflateStub(container.findViewById<ViewStub>(R.id.en2)) as AccessoryHolder
                    itemView.setTitle(TitleTextProvider.getCommentTitle(container.context))
                    commentItemView = itemView
                    itemView.setIcon(
                        if (PublishDefaultPermissionFragment.isTuxUIEnable()) {
                            TuxIconParams().apply { iconRes = R.raw.icon_bubble_left_ltr }
                        } else {
                            null
                        }
                    )
                    commentStatus.bindView(requireNotNull(commentItemView), this)
                }
                commentItemView?.setTitle(TitleTextProvider.getCommentTitle(activity))
                commentStatus._visibility.observe(this, AObserverS203S0100000_15_I1(this, 62))
                val commentItemStatus = commentStatus
                WeakReference(activity)
                SettingItemGroup(commentItemStatus)
                    .apply {
                        val trackParams = buildTrackParams(model)
                        addItem(PrivacyItemBuilder("comment").apply {
                            visible = true
                            checked = model.commentSetting == 0
                            descRes = 0
                            toastRes = if (CommerceSettings.instance.isCommerceEnabled()) {
                                2131827911
                            } else {
                                2131860700
                            }
                            clickListener = ACListenerS62S0300000_15_I1(commentItemStatus, model, trackParams, 3)
                            val policy =
                                ComplianceServiceProvider.complianceService().getPrivacyUserSettings()
                            restricted = policy?.getSettingValue("comment") == 3
                            onShow = AwS518S0100000_15_I1(trackParams, 959)
                        })
                    }
            }
            if (VideoPublishUtils.shouldShowContentCheck(model) && !EditModelUtils.skipsContentCheck(model)) {
                val contentDesc = activity.getString(2131829850)
                val checkTimes = VideoPublishUtils.getCheckTimes(model)
                val user = AccountProvider.currentUser()
                val isChecking = ManualContentCheckStore.getManualCheckStatus(
                    if (user != null) (user as UserModel).uid else null
                ) && !VideoPublishUtils.isCheckInProgress(model)

                val optimizeGuideText = activity.getString(2131851178)
                var desc = activity.getString(2131829840) + " " + optimizeGuideText
                if (VideoPublishUtils.isCheckInProgress(model)) {
                    desc = VideoPublishUtils.getCheckDescription(activity, model)
                } else if (VideoPublishUtils.hasCheckResult(model) || checkTimes == null ||
                    checkTimes <= VideoPublishUtils.maxCheckTimes - 1
                ) {
                    desc = VideoPublishUtils.getCheckDescription(activity, model)
                }

                // the click handler reads the item back through this reference
                val itemRef = ObjectRef<PrivacyItem>()
                val clickHandler = AwS268S0300000_15_I1(activity, model, itemRef, 2)
                val contentCheckBoxPair =
                    PrivacyItem(16, contentDesc, desc, R.raw.icon_content_check, isChecking, clickHandler)
                itemRef.element = contentCheckBoxPair
                contentCheckBoxPair.enabled = VideoPublishUtils.isCheckAvailable(model)
                contentCheckBoxPair.checked = contentCheckBoxPair.enabled && isChecking &&
                    VideoPublishUtils.shouldShowContentCheck(model)
                contentCheckBoxPair.hint = VideoPublishUtils.getCheckHint(activity, model)
                pendingState?.visibilityChanged?.observe(
                    this,
                    AObserverS70S0400000_15_I1(activity, model, contentCheckBoxPair, this, 3)
                )
                PrivacyHelper.bindPrivacyItem(
                    privacyItem = contentCheckBoxPair,
                    privacyItemView = getSettingsItemView(),
                    isTuxUIEnable = PublishDefaultPermissionFragment.isTuxUIEnable()
                )

                ViewUtils.updateVisibility(getSettingsItemView(), View.VISIBLE)
            }

            if (PrivacyHelper.shouldShowAigcItem(model)) {
                val aigcPair = PrivacyItem(
                    key = 10,
                    title = activity.getString(2131851179),
                    description = "",
                    tuxIconResId = R.raw.icon_robot,
                    checked = AigcHelper.isAigcChecked(model),
                    clickHandler = AwS169S1100000_15_I1(model, 2)
                ).apply {
                    if (AIGCSafetyDecouplingExp.INSTANCE.isEnabled()) {
                        if (!AigcHelper.isAigcEditable(model)) {
                            if (model.creativeModel?.privacySettingModel?.aigcInfo?.AIGCLabelType == 2) {
                                enabled = false
                            }
                        }
                    } else {
                        if (model.creativeModel?.privacySettingModel?.aigcInfo?.AIGCLabelType == 2) {
                            enabled = false
                        }
                    }
                    showBadge = !checked && !PrivacyPreferences.preferences.getBoolean(
                        PrivacyPreferences.userKey(PrivacyPreferences.aigcGuideKey),
                        false
                    )
                    onInfoClick = AwS80S1300000_15_I1(activity, model, this, 1)
                    hint = PrivacyHelper.getAigcHint(activity, model, "video_edit_page")
                    disabledClickAction = AwS517S0100000_14_I1(activity, 274)
                }
                PrivacyHelper.bindPrivacyItem(
                    privacyItem = aigcPair,
                    privacyItemView = aigcItemView
                        ?: getView()?.findViewById<AccessoryHolder>(R.id.av7)
                            .apply { aigcItemView = this },
                    isTuxUIEnable = PublishDefaultPermissionFragment.isTuxUIEnable()
                )
            }

            if (PublishParamsFactory.isRecordedVideo(model) || PublishParamsFactory.isUploadedVideo(model) ||
                AdvancedEditChecker.isAdvancedEdit(model) || model.creativeModel.onThisDayData.isFromOnThisDay ||
                EditPageEligibility.canShowStoryForShootWay(model)
            ) {
                // 协拍
                duetStatus = ViewModelProviders.of(this).get(DuetSettingItemStatus::class.java)
                if (duetItemView == null) {
                    val container = getSettingsContainer()!!
                    val itemView = ViewUtils.inflateStub(container.findViewById<ViewStub>(R.id.gon)) as AccessoryHolder
                    itemView.setTitle(container.context.getString(2131826655))
                    duetItemView = itemView
                    itemView.setIcon(null as TuxIconParams?)
                    duetStatus.bindView(requireNotNull(duetItemView), this)
                }
                duetStatus._visibility.observe(this, AObserverS203S0100000_15_I1(this, 63))

                val duetItemStatus = duetStatus
                WeakReference(activity)
                SettingItemGroup(duetItemStatus).apply {
                    val group = this
                    val trackParams = buildTrackParams(model)
                    val creationId = model.creationId
                    addItem(PrivacyItemBuilder("duet").apply {
                        visible = InteractionHelper.canDuet(model)

                        val isChecked: Boolean = model.reactDuetSetting == 0

                        ServiceLocator.instance().publishService.getPublishLogger()
                            .log("publish_setting", "default duet switch: ${if (isChecked) "on" else "off"}, reason: init publish page")
                        checked = isChecked

                        disabled = EditModelUtils.isImageMode(model)

                        if (disabled) {
                            disabledDescRes = 2131846305
                        }

                        videoLength = model.videoLength
                        descRes = 2131836392
                        toastRes = 2131860702
                        clickListener = ACListenerS3S2300000_15_I1(group, model, creationId, trackParams, 0)
                        onShow = AwS31S2200000_15_I1(creationId, trackParams, model, 0)
                        val policy =
                            ComplianceServiceProvider.complianceService().getPrivacyUserSettings()
                        restricted = policy?.getSettingValue("duet") == 3

                        locked = VideoFlagHelper.isLocked(model)
                    })
                }

                // 拼接
                stitchStatus = ViewModelProviders.of(this).get(StitchSettingItemStatus::class.java)
                if (stitchItemView == null) {
                    val container = getSettingsContainer()!!
                    val itemView = ViewUtils.inflateStub(container.findViewById<ViewStub>(R.id.xcb)) as AccessoryHolder
                    itemView.setTitle(container.context.getString(2131826663))
                    stitchItemView = itemView
                    itemView.setIcon(null as TuxIconParams?)
                    stitchStatus.bindView(requireNotNull(stitchItemView), this)
                }
                stitchStatus._visibility.observe(this, AObserverS203S0100000_15_I1(this, 64))
                val stitchItemStatus = stitchStatus
                WeakReference(activity)
                SettingItemGroup(stitchItemStatus).apply {
                    val trackParams = buildTrackParams(model)
                    val creationId = model.creationId
                    addItem(PrivacyItemBuilder("stitch").apply {
                        visible = InteractionHelper.canStitch(model)

                        checked = model.stitchSetting == 0

                        disabled = EditModelUtils.isImageMode(model)

                        if (disabled) {
                            disabledDescRes = 2131846306
                        }
                        if (stitchItemStatus is StitchSettingItemStatus) {
                            commerceActive = stitchItemStatus._commerceActive.value ?: false
                        }
                        videoLength = model.videoLength
                        descRes = 2131836400
                        toastRes = 2131860703
                        commerceTipRes = 2131850549
                        clickListener = ACListenerS3S2300000_15_I1(model, stitchItemStatus, creationId, trackParams, 1)
                        onShow = AwS31S2200000_15_I1(creationId, trackParams, model, 1)
                        val policy =
                            ComplianceServiceProvider.complianceService().getPrivacyUserSettings()
                        restricted = policy?.getSettingValue("stitch") == 3

                        locked = VideoFlagHelper.isLocked(model)
                    })
                }

                val stickerClickAction = AwS518S0100000_15_I1(this, 1414)
                val stickerRes = ComplianceServiceProvider.complianceService().getRestrictionItem(1, "create_sticker")
                    ?: PrivacySettingsRestrictionItem(0, 0, null, 0, -1, null)

                // 2 是隐藏
                if (stickerRes.showType != 2 && InteractionHelper.canCreateSticker(model) && model.videoLength != 0) {
                    val stickerAvailable = ComplianceServiceProvider.complianceService().getPrivacyUserSettings()
                        ?.getSettingValue("create_sticker") != 5
                    val stickerEnabled = stickerRes.showType != 1 &&
                        !ServiceManager.get().getService(IPrivacyService::class.java).isPrivacyLocked() &&
                        model.creationMode != 2 &&
                        stickerAvailable &&
                        !DurationChecker.isTooShort(model.videoLength) &&
                        !VideoFlagHelper.isLocked(model)

                    val stickerText = activity.getString(2131860627)
                    val safetyBottomText = activity.getString(2131860626)
                    val stickerPair = PrivacyItem(
                        key = 5,
                        title = stickerText,
                        description = safetyBottomText,
                        tuxIconResId = R.raw.icon_sticker_plus,
                        checked = model.creativeModel?.privacySettingModel?.allowCreateSticker == 1,
                        clickHandler = AwS169S1100000_15_I1(model, 1)
                    ).apply {
                        this.enabled = stickerEnabled
                        disabledClickAction = StickerAction(
                            model,
                            activity,
                            stickerRes,
                            stickerAvailable,
                            stickerClickAction
                        )
                    }
                    if (stickerItemView == null) {
                        val container = getSettingsContainer()!!
                        val itemView = ViewUtils.inflateStub(container.findViewById<ViewStub>(R.id.xbd)) as AccessoryHolder
                        itemView.setTitle(container.context.getString(2131860627))
                        stickerItemView = itemView
                        itemView.setIcon(null as TuxIconParams?)
                    }
                    stickerItemView?.apply {
                        PrivacyHelper.bindPrivacyItem(
                            privacyItem = stickerPair,
                            privacyItemView = this,
                            isTuxUIEnable = PublishDefaultPermissionFragment.isTuxUIEnable()
                        )
                    }
                    // 可见设置动态增删
                    itemCount++
                    updateSettingsVisibility()
                }

                // story
                val storyClickAction = AwS518S0100000_15_I1(this, 1413)
                val storyRes = ComplianceServiceProvider.complianceService().getRestrictionItem(1, "share_to_story")
                    ?: PrivacySettingsRestrictionItem(0, 0, null, 0, -1, null)
                if (storyRes.showType != 2 && model.creationMode != 2 && model.videoLength != 0) {
                    val storyAvailable = ComplianceServiceProvider.complianceService().getPrivacyUserSettings()
                        ?.getSettingValue("share_to_story") != 5
                    val storyEnabled = storyRes.showType != 1 &&
                        !ServiceManager.get().getService(IPrivacyService::class.java).isPrivacyLocked() &&
                        model.creationMode != 2 &&
                        storyAvailable &&
                        !DurationChecker.isTooShort(model.videoLength) &&
                        !VideoFlagHelper.isLocked(model)
                    val storyText = activity.getString(2131849513)
                    val storyBottomText = activity.getString(2131849518)
                    val storyPair = PrivacyItem(
                        key = 12,
                        title = storyText,
                        description = storyBottomText,
                        tuxIconResId = R.raw.icon_story_star_2,
                        checked = model.creativeModel?.privacySettingModel?.allowShareToStory == 1,
                        clickHandler = AwS580S0100000_15_I1(model, 133)
                    ).apply {
                        this.enabled = storyEnabled
                        this.disabledClickAction = AwS14S0410000_15_I1(
                            activity,
                            model,
                            storyRes,
                            storyClickAction,
                            storyAvailable,
                            0
                        )
                    }
                    if (storyItemView == null) {
                        val container = getSettingsContainer()!!
                        val itemView = ViewUtils.inflateStub(container.findViewById<ViewStub>(R.id.w63)) as AccessoryHolder
                        itemView.setTitle(container.context.getString(2131849513))
                        itemView.setSubtitle(container.context.getString(2131849518))
                        storyItemView = itemView
                        itemView.setIcon(null as TuxIconParams?)
                    }
                    storyItemView?.apply {
                        PrivacyHelper.bindPrivacyItem(
                            privacyItem = storyPair,
                            privacyItemView = this,
                            isTuxUIEnable = PublishDefaultPermissionFragment.isTuxUIEnable()
                        )
                    }
                    // 可见设置动态增删
                    itemCount++
                    updateSettingsVisibility()
                }

                // 星绘
                val storyRemixClickAction = AwS518S0100000_15_I1(this, 1411)
                if (PrivacyHelper.isStoryRemixEnabled()) {
                    val available = PrivacyHelper.canStoryRemix(model)

                    val privacySettingModel = model.creativeModel?.privacySettingModel
                    val isAllUserShowHint = privacySettingModel?.allowStoryRemix ?: 2
                    val isAllUserChecked = privacySettingModel != null && isAllUserShowHint == 1

                    val params = EventParams().apply {
                        add("page_tag", "edit_process")
                        add("item_name", "post_story_remix_permission_item")
                        add("item_type", "Switch")
                        add("is_enabled", available.toString())
                        add("is_checked", isAllUserChecked.toString())
                        add("setting_value", isAllUserShowHint.toString())
                    }
                    EventTracker.onEvent("pns_tpsc_item_show", params.map)
                    val text = activity.getString(2131827049)
                    val description = activity.getString(2131827048)

                    val storyRemixItem = PrivacyItem(
                        key = 18,
                        title = text,
                        description = description,
                        tuxIconResId = R.raw.icon_ai_remix_fill,
                        checked = isAllUserChecked,
                        clickHandler = AwS144S0110000_15_I1(model, available, 0)
                    ).apply {
                        enabled = available
                        disabledClickAction = AwS14S0410000_15_I1(
                            model,
                            available,
                            activity,
                            this@EditPageDefaultPrivacySettingFragment,
                            storyRemixClickAction,
                            1
                        )
                        if (isFromPrimePage()) {
                            enabled = false
                            checked = false
                            model.creativeModel.privacySettingModel.allowStoryRemix = 2
                        }
                    }

                    if (storyRemixItemView == null) {
                        val container = getSettingsContainer()!!
                        val itemView = ViewUtils.inflateStub(container.findViewById<ViewStub>(R.id.asc)) as AccessoryHolder
                        itemView.setTitle(container.context.getString(2131826292))
                        itemView.setSubtitle("")
                        storyRemixItemView = itemView
                        itemView.setIcon(
                            if (PublishDefaultPermissionFragment.isTuxUIEnable()) {
                                TuxIconParams().apply { iconRes = R.raw.icon_ai_remix_fill }
                            } else {
                                null
                            }
                        )
                    }

                    storyRemixItemView?.apply {
                        PrivacyHelper.bindPrivacyItem(
                            privacyItem = storyRemixItem,
                            privacyItemView = this,
                            isTuxUIEnable = PublishDefaultPermissionFragment.isTuxUIEnable()
                        )
                    }

                    itemCount++
                    updateSettingsVisibility()
                    pendingState?.visibilityChanged?.observe(this, AObserverS178S0200000_15_I1(this, model, 9))
                }

                // 二创
                val contentReuseClickAction = AwS518S0100000_15_I1(this, 1412)
                if (PrivacyHelper.isContentReuseEnabled()) {
                    val onlyChecked: Boolean = PrivacyHelper.canContentReuse(model)
                    val title1 = activity.getString(2131846915)
                    val title2 = activity.getString(2131846914)
                    val isReuseChecked = model.creativeModel?.privacySettingModel?.contentReusePermission == 1
                    val reusePrivacy = PrivacyItem(
                        key = 15,
                        title = title1,
                        description = title2,
                        tuxIconResId = R.raw.icon_playlist_2,
                        checked = isReuseChecked,
                        clickHandler = AwS169S1100000_15_I1(model, 0)
                    ).apply {
                        enabled = onlyChecked
                        disabledClickAction = AwS124S0400000_15_I1(
                            activity,
                            this@EditPageDefaultPrivacySettingFragment,
                            model,
                            contentReuseClickAction,
                            3
                        )
                        if (isFromPrimePage()) {
                            enabled = false
                            checked = false
                            model.creativeModel.privacySettingModel.contentReusePermission = 2
                        }
                    }

                    if (contentReuseItemView == null) {
                        val container = getSettingsContainer()!!
                        val itemView = ViewUtils.inflateStub(container.findViewById<ViewStub>(R.id.f6j)) as AccessoryHolder
                        itemView.setTitle(container.context.getString(2131846915))
                        itemView.setSubtitle(container.context.getString(2131846914))
                        contentReuseItemView = itemView
                        itemView.setIcon(
                            if (PublishDefaultPermissionFragment.isTuxUIEnable()) {
                                TuxIconParams().apply { iconRes = R.raw.icon_playlist_2 }
                            } else {
                                null
                            }
                        )
                    }
                    contentReuseItemView?.apply {
                        PrivacyHelper.bindPrivacyItem(
                            privacyItem = reusePrivacy,
                            privacyItemView = this,
                            isTuxUIEnable = PublishDefaultPermissionFragment.isTuxUIEnable()
                        )
                    }

                    itemCount++
                    updateSettingsVisibility()
                    pendingState?.visibilityChanged?.observe(this, AObserverS178S0200000_15_I1(this, model, 10))
                }

                if (ExperimentChecker.isEnabled() && !EditModelUtils.isImageMode(model) && model.videoLength > 0) {
                    val complianceChecker = ComplianceChecker.instance
                    val isMatureThemeForced = complianceChecker.isMatureThemeLocked()
                    val pair = ContentCheckProvider.get().getMatureThemeTexts(activity, isMatureThemeForced)
                    val title = pair.first as String
                    val tipText = pair.second as Spannable?

                    val matureThemePrivacyItem: PrivacyItem
                    if (isMatureThemeForced) {
                        model.creativeFlowData.publishConfig.matureTheme = 1
                        matureThemePrivacyItem = PrivacyItem(
                            key = 20,
                            title = title,
                            description = "",
                            tuxIconResId = R.raw.icon_eye_slash,
                            checked = true,
                            clickHandler = null
                        )
                        matureThemePrivacyItem.enabled = false
                        matureThemePrivacyItem.hint = tipText as? SpannableString
                    } else {
                        val isMatureThemeChecked = model.creativeFlowData.publishConfig.matureTheme == 1
                        matureThemePrivacyItem = PrivacyItem(
                            key = 20,
                            title = title,
                            description = "",
                            tuxIconResId = R.raw.icon_eye_slash,
                            checked = isMatureThemeChecked,
                            clickHandler = null
                        )
                        matureThemePrivacyItem.hint = tipText as? SpannableString
                    }
                    matureThemePrivacyItem.apply {
                        checkedChangeHandler = MatureThemeToggle(model, this)
                        showBadge = !checked
                        onInfoClick = AwS80S1300000_15_I1(activity, model, this, 0)
                    }
                    val matureThemeView = matureThemeItemView
                        ?: getView()?.findViewById<AccessoryHolder>(R.id.ou7)
                            .apply { matureThemeItemView = this }
                    PrivacyHelper.bindPrivacyItem(
                        privacyItem = matureThemePrivacyItem,
                        privacyItemView = matureThemeView,
                        isTuxUIEnable = PublishDefaultPermissionFragment.isTuxUIEnable()
                    )
                    EventTracker.onEvent(
                        "show_mature_themes_toggle",
                        MatureThemeTracker.buildParams(model, "video_edit_page", complianceChecker.isMatureThemeLocked())
                    )
                }
            }
        }
        view.findViewById<AccessoryHolder>(R.id.ymy).apply {
            val host = this@EditPageDefaultPrivacySettingFragment.activity
            if (host != null) {
                ServiceManager.get().getService(ICommerceToolsTcmService::class.java).bindTcmEntry(
                    this,
                    host,
                    getEditModelHolder().videoPublishEditModel
                )
                if (PublishDefaultPermissionFragment.isTuxUIEnable()) {
                    setIcon(TuxIconParams().apply { iconRes = R.raw.icon_film_star })
                } else {
                    setIcon(null as TuxIconParams?)
                }
            }
        }
        ViewHooks.attach(view, AFwS135S0000000_15_I1.`get$arr$`(278))
    }

    override fun getThemeResId() = if (FlagChecker.isEnabled()) R.style.al6 else R.style.my

    override fun getBackgroundResId() = if (FlagChecker.isEnabled()) {
        R.drawable.cru
    } else {
        R.drawable.art
    }

    override fun buildTitleBarConfig(): NavActionsBuilder {
        val currentContext = getView()?.context ?: context
        val titleColor = currentContext?.let { PublishDefaultPermissionFragment.resolveTitleColor(it) } ?: 0
        val config = NavActionsBuilder()
        config.addAction(
            PublishDefaultPermissionFragment.createDoneAction(
                getString(2131823507),
                AwS518S0100000_15_I1(this, 956)
            )
        )
        config.title = NavTitle().also {
            it.text = getString(DefaultSettingTitle.titleRes.value)
        }
        config.centerTitle = false
        config.setTitleColor(titleColor)
        return config
    }

    override fun getSidePadding(): Int {
        return DimenUtils.toPx(DpConverter.dp(16))
    }

    //小齿轮tips展示接口
    override fun showGearIconTip() {
        (gearIcon.value as ViewGroup?)?.let {
            ComplianceServiceProvider.complianceService()
                .showGearIconTip(
                    "video_publish_edit_menu_gear_icon",
                    it
                )
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYkJj0nPiwoLCB9ODclPy4wHELIOSMWs5IGEWLCw4GS40LQEpLy4mJDEcOyYlKSY1GionPCwiLgkhKSIhLCEn"

        @JvmStatic
        fun buildTrackParams(model: VideoPublishEditModel): HashMap<String, Any?> {
            return HashMap<String, Any?>().apply {
                put("creation_id", model.creationId)
                put("enter_from", "video_edit_page")
                put("content_type", EditModelUtils.getContentType(model))
                put("content_source", EditModelUtils.getContentSource(model))
                put("shoot_way", model.mShootWay ?: "")
            }
        }
    }
}

package Y

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import X.Accounts
import X.AdapterOwner
import X.Analytics
import X.AppContextHolder
import X.AppDispatchers
import X.ArchiveHolder
import X.ArchiveState
import X.AttrResolver
import X.BigAvatarTracker
import X.BillingItemView
import X.BindTypes
import X.BioEventConfig
import X.BioLogger
import X.BioResultLogger
import X.ButtonView
import X.CaptionListAdapter
import X.CcdcConfigs
import X.ChatListAdapter
import X.ChatListEngineHolder
import X.ChatListItemCell
import X.ChatListItemConversation
import X.ChatListItemGroup
import X.ChatListItemWrapper
import X.CheckupTracker
import X.ClickActionHolder
import X.ClickTabModel
import X.ContextUtils
import X.ConversationKey
import X.CoroutineLauncher
import X.CoroutineTask
import X.CountryEvent
import X.CountryHolder
import X.Debouncer
import X.DialogHolder
import X.DimenUtils
import X.DpConverter
import X.EffectHint
import X.ErrorCodeMapper
import X.EventFactory
import X.EventFinisher
import X.EventParamHolder
import X.EventTracker
import X.ExtraValue
import X.FollowHelper
import X.FollowItem
import X.FragmentNavigator
import X.FragmentUtils
import X.GroupKey
import X.HostActivity
import X.IMUserKey
import X.ImTracker
import X.InputView
import X.InterestWrapper
import X.ListItem
import X.ListUtils
import X.LiveBigAvatarItem
import X.LiveSkylightItem
import X.LocaleEntry
import X.MapUtils
import X.MapUtils2
import X.MenuBase
import X.MenuBuilder
import X.MenuItemBuilder
import X.MessageRequestState
import X.MutualRelationItem
import X.NavActionItem
import X.NavBuilder
import X.NavIconAction
import X.NavTarget
import X.NavTitle
import X.ObjectRef
import X.ParamBuilder
import X.PhoneCallbackState
import X.PhoneState
import X.PiVerifyTrackerAction
import X.PinTracker
import X.PostPaymentModel
import X.ProfileBuilder
import X.RefundAdapter
import X.RefundItem
import X.RetentionHelper
import X.SaveCardItem
import X.SaveCardRetentionCallback
import X.SchemeNavigator
import X.SheetBuilder
import X.SheetEvent
import X.ShowCaption
import X.SkylightHelper
import X.SkylightProvider
import X.StarMode
import X.StarRating
import X.StringUtils
import X.TabResolver
import X.TagItem
import X.TrackerFactory
import X.ViewUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.bnpl.IBNPLService
import com.ss.android.ugc.aweme.business.live.cell.FollowingLiveEventSkylightCell
import com.ss.android.ugc.aweme.business.live.cell.FollowingLiveOnlySkylightBigAvatarCell
import com.ss.android.ugc.aweme.comment.bubble.cell.TaggedPeopleAvatarCell
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.follower.CheckupRelationFollowerCell
import com.ss.android.ugc.aweme.component.bio.biometric.enroll.BioEnrollFragment
import com.ss.android.ugc.aweme.component.phone.PhoneNumberAssem
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem
import com.ss.android.ugc.aweme.component.verify.pin.offline.PinOfflineViewAssem
import com.ss.android.ugc.aweme.feed.model.CaptionLanguage
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.BaseMessageRequestChatListCell
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.inbox.widget.multi.ArchiveEntranceViewModel
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCDefaultBillingAddressSwitchViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.SaveNewCardViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.refund.embedded.vo.EmptyRefundCashierCell
import com.ss.android.ugc.aweme.pipo.cashier.refund.embedded.vo.RefundOptionCell
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService
import com.ss.android.ugc.aweme.pipo.errorsdk.ErrorActionUIData
import com.ss.android.ugc.aweme.pipo.errorsdk.fragment.ErrorCodeSdkBottomSheetFragment
import com.ss.android.ugc.aweme.pipo.postpayment.impl.PipoPostPaymentGuideFragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationCell
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.tag.FeedTaggedListCell
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import csd.AigcSlotHelper
import java.math.BigDecimal
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS223S0300000_32_I1
import kotlin.jvm.internal.AwS397S0200000_32_I1
import kotlin.jvm.internal.AwS428S0200000_32_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R

/**
 * Shared click listener: [kind] selects which handler runs for the captured [target] and [argument].
 */
class ACListenerS113S0200000_32_I1(
    @JvmField var target: Any?,
    @JvmField var argument: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            2 -> onClick2(view)
            3 -> onClick3(view)
            4 -> onClick4(view)
            5 -> onClick5(view)
            6 -> onClick6(view)
            7 -> onClick7(view)
            8 -> onClick8(view)
            9 -> onClick9(view)
            10 -> onClick10(view)
            11 -> onClick11(view)
            12 -> onClick12(view)
            13 -> onClick13(view)
            14 -> onClick14(view)
            15 -> onClick15(view)
            16 -> onClick16(view)
            17 -> onClick17(view)
            18 -> onClick18(view)
            19 -> onClick19(view)
            20 -> onClick20(view)
            21 -> onClick21(view)
            22 -> onClick22(view)
            23 -> onClick23(view)
            24 -> onClick24(view)
            25 -> onClick25(view)
            26 -> onClick26(view)
            27 -> onClick27(view)
            28 -> onClick28(view)
            29 -> onClick29(view)
            30 -> onClick30(view)
        }
    }

    private fun onClick0(view: View?) {
        val helper = (target as ClickActionHolder).onViewClick
        if (helper != null) {
            helper.invoke(argument as View?)
        }
    }

    private fun onClick1(view: View?) {
        val adapter = target as ShowCaption
        val category = (argument as Video).captionModel
        val captionEffectHintModelList = ArrayList<EffectHint>()
        var selectedLanguage = ""

        val extractorCategory: CaptionLanguage? = category?.originalCaptionLanguage
        if (category != null && extractorCategory != null) {
            val captionList = category.captionList
            if (captionList != null && captionList.isNotEmpty()) {
                val selectCaptionId = (adapter.bindingAdapter as CaptionListAdapter).selectedLanguageId
                val defaultCaptionId = category.originalCaptionLanguage.languageId
                captionList.forEach {
                    val displayName = it.languageName
                    // The service is either taken from the lazy holder or looked up once and cached.
                    val settingService = if (adapter.serviceLookupMode < 0) {
                        adapter.settingServiceLazy.value as ISettingService
                    } else {
                        adapter.settingService
                            ?: ServiceManager.get().getService(ISettingService::class.java).apply {
                                adapter.settingService = this
                            }
                    }
                    val displayName2 = (settingService.localeMap[displayName] as LocaleEntry?)?.displayName() ?: ""
                    if (displayName2.isNotEmpty()) {
                        captionEffectHintModelList.add(
                            EffectHint(
                                displayName = displayName2,
                                isSelected = if (selectCaptionId != null) it.languageId == selectCaptionId else it.languageId == defaultCaptionId,
                                extraValue = it
                            )
                        )
                    }
                }
            }
        }

        if (captionEffectHintModelList.isNotEmpty()) {
            val sheet = DialogHolder()
            val navBuilder = NavBuilder()
            NavTitle().apply {
                text = adapter.itemView.context.getString(2131837436)
                navBuilder.title = this
            }
            val closeIcon = NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_x_mark_small
                setOnClick(AwS528S0100000_25_I1(sheet, 51))
            }
            navBuilder.setEndActions(arrayOf<NavActionItem>(closeIcon))
            navBuilder.showDivider = true
            val selectionSheet = sheet.selectionSheet
            selectionSheet.headerNav = navBuilder
            selectionSheet.options = captionEffectHintModelList
            selectionSheet.onOptionSelected = AwS397S0200000_32_I1(captionEffectHintModelList, adapter, 30)
            val fragmentManager = adapter.fragment.fragmentManager
            if (fragmentManager != null) {
                selectionSheet.show(fragmentManager, "Phl Caption")
            }
            captionEffectHintModelList.stream().filter { effectHintItem -> effectHintItem.isSelected }
                .findFirst().ifPresent { effectHintItem ->
                    effectHintItem.displayName?.let { selectedLanguage = it }
                }
            EventTracker.logEvent(
                "show_privacy_video_subtitle_popup",
                ParamBuilder().apply {
                    putEncoded("language_selected", selectedLanguage)
                }.values
            )
        }
    }

    private fun onClick2(view: View?) {
        BioLogger.logEvent("bio_ef_clk_enable", config = BioEventConfig.DEFAULT)
        val bioEnrollFragment = target as BioEnrollFragment
        bioEnrollFragment.bioTracker?.track("enable", AwS566S0100000_32_I1(bioEnrollFragment, 70))
        (target as BioEnrollFragment).enrollViewModel().startEnroll(argument as HostActivity?)
        bioEnrollFragment.apply {
            BioResultLogger.logResult(
                this.enterFrom,
                this.verifyType ?: "",
                this.ticket,
                "BIO",
                "CONTINUE"
            )
        }
    }

    private fun onClick3(view: View?) {
        (target as PinOfflineViewAssem).apply {
            this.trackBegin("help_center")
            this.offlineData().let {
                PinTracker.track(
                    System.currentTimeMillis() - this.startTimeMillis,
                    it.scene, "bnpl_pin_forgot", it.enterFrom,
                    "call_help_center",
                    it.ticket, it.bizType, it.payType, it.merchantId, "",
                    MapUtils2.emptyMap()
                )
            }
            this.offlineData().helpCenterUrl.run url@{
                if (!StringUtils.hasText(this)) return@url
                if (!this.startsWith("http", false)) { // not schema
                    SmartRouter.buildRoute(AppContextHolder.application().applicationContext, this).open()
                } else { // url
                    val uriBuilder = UriProtector.parse(this).buildUpon()
                    uriBuilder.appendQueryParameter("entrance", "bnpl_bill")
                    uriBuilder.appendQueryParameter("source", "bnpl_pin_forgot")
                    uriBuilder.appendQueryParameter("previous_page_id", "bnpl_pin_forgot")
                    ServiceManager.get().getService(IBNPLService::class.java).router().openUrl(
                        argument as Context?,
                        uriBuilder.build().toString(),
                        true,
                        false,
                        false,
                        "bnpl",
                        null,
                        "pipo_bnpl_spark"
                    )
                }
            }
        }
    }

    private fun onClick4(view: View?) {
        (target as ChatListAdapter).viewModel.event?.setValue(ClickTabModel(argument as CategoryInfo?, false))
    }

    private fun onClick5(view: View?) {
        val statusDelegate = (target as CCDCDefaultBillingAddressSwitchViewHolder).viewModelLazy
        val vh = (argument as BillingItemView).switchView
        var ccdcAddCardViewModel = statusDelegate.value as CCDCAddCardViewModel
        var paymentMethodSelected = vh.isChecked
        if (paymentMethodSelected && !ccdcAddCardViewModel.canUseDefaultBilling()) {
            return
        }
        if (ccdcAddCardViewModel.useDefaultBillingAddress == paymentMethodSelected) {
            return
        }
        ccdcAddCardViewModel.useDefaultBillingAddress = paymentMethodSelected
        ccdcAddCardViewModel.onDefaultBillingChanged?.invoke(paymentMethodSelected)
    }

    private fun onClick6(view: View?) {
        val refundAdapter = (target as RefundAdapter)
        refundAdapter.onOptionClick.invoke((argument as RefundOptionCell).layoutPosition)
    }

    private fun onClick7(view: View?) {
        val refundAdapter = (target as RefundAdapter)
        refundAdapter.onOptionClick.invoke((argument as RefundOptionCell).layoutPosition)
    }

    private fun onClick8(view: View?) {
        (target as ErrorCodeSdkBottomSheetFragment).apply {
            FragmentNavigator.dismiss(this, NavTarget.DEFAULT)
            this.errorReporter?.report(
                SheetEvent.ON_CLOSE,
                ErrorCodeMapper.buildAction((argument as ErrorActionUIData).type, "button_close")
            )
        }
    }

    private fun onClick9(view: View?) {
        val guard = argument as AigcSlotHelper
        if (guard.clickEnabled && guard.isEnabled()) (target as View.OnClickListener).onClick(view)
    }

    private fun onClick10(view: View?) {
        val postPaymentGuideFragment = target as PipoPostPaymentGuideFragment
        postPaymentGuideFragment.guideHandler.onGuideClick(postPaymentGuideFragment, argument as PostPaymentModel?)
    }

    private fun onClick11(view: View?) {
        val tracker = (target as PiVerifyAssem).getTracker()
        tracker?.logClick("camera_icon")
        val pipoCcdcService = pluggableSpi(IPipoCcdcService::class.java)
        pipoCcdcService?.startOcr(
            CcdcConfigs.PI_VERIFY,
            PiVerifyTrackerAction(target as PiVerifyAssem, argument as InputView?),
            null
        )
    }

    private fun onClick12(view: View?) {
        val routeBuilder = ProfileBuilder(
            (target as MutualRelationCell).itemView.context,
            "mutual_connection_page",
            (argument as MutualRelationItem).user.uid,
            (argument as MutualRelationItem).user.secUid,
            null,
            36
        )
        routeBuilder.withExtras(ParamBuilder().apply {
            putEncoded("to_user_id", (argument as MutualRelationItem).user.uid)
            putEncoded("previous_page", "others_homepage")
        }.values).open(0, null)
    }

    private fun onClick13(view: View?) {
        val dmCardViewHolder = (target as AdapterOwner)
        dmCardViewHolder.onClose.invoke(dmCardViewHolder.tab)
        Accounts.eventService().sendEvent(
            "dm_tab_guide_banner_close",
            MapUtils.mapOf(Pair("tab_name", (target as AdapterOwner).tab.mobValue))
        )
    }

    private fun onClick14(view: View?) {
        val phoneNumberAssem = target as PhoneNumberAssem
        val num = phoneNumberAssem.phoneInput()
        val nextButton = argument as ButtonView
        if (!nextButton.findViewById<ButtonView>(R.id.ca6).loading) {
            val text = num.text
            if (text != null && text.toString().isNotEmpty()) {
                val immObj = phoneNumberAssem.context?.let { ViewUtils.getSystemService(it, "input_method") }
                if (immObj is InputMethodManager) num.hideKeyboard(immObj, 0)
                num.dismissInput()
                if ((phoneNumberAssem.phoneViewModel().state as PhoneState).mode == PhoneCallbackState.EDIT) {
                    val vm = phoneNumberAssem.phoneViewModel()
                    vm.phoneNumber = num.text?.toString()
                    vm.inputSource = if (vm.autoFilled) "local_phone_auto_fill" else "manual"
                }

                val params = HashMap<String, String>()
                for ((key, value) in BtmSDK.createReportParams(
                    "a2270.b70343.c22710.d47335",
                    PageFinder.via(FragmentUtils.hostFragment(phoneNumberAssem))
                )) {
                    params[key] = value?.toString() ?: ""
                }
                phoneNumberAssem.phoneViewModel().reportClick("next", params)
                phoneNumberAssem.phoneViewModel()
                phoneNumberAssem.pageViewModel()
                val vm1 = phoneNumberAssem.phoneViewModel()
                vm1.setState(AFwS205S0000000_32_I1.`get$arr$`(428))
                CoroutineLauncher.launch(
                    vm1.viewModelScope,
                    AppDispatchers.BACKGROUND,
                    block = CoroutineTask(vm1, params, null)
                )
            }
        }
    }

    private fun onClick15(view: View?) {
        val messageRequestAssem = target as BaseMessageRequestChatListCell
        val vh = argument as ChatListItemWrapper
        val viewModel = messageRequestAssem.messageRequestViewModel()
        val chatListItemKey = vh.chatItem().key
        val state = viewModel.state as MessageRequestState

        // Toggle the selection of the clicked item in the shown list.
        var requestShowList = state.requestShowList
        if (requestShowList != null) {
            val index = requestShowList.indexOfFirst {
                val item = it as ChatListItemWrapper
                when (chatListItemKey) {
                    is ConversationKey ->
                        (item.chatItem() as? ChatListItemConversation)?.key?.conversationId == chatListItemKey.conversationId
                    is GroupKey ->
                        (item.chatItem() as? ChatListItemGroup)?.key?.key == chatListItemKey.key
                    else -> false
                }
            }
            if (index >= 0) {
                val item = ListProtector.get(requestShowList, index) as ChatListItemWrapper
                val toggled = item.withSelected(item.selected()?.let { !it })
                requestShowList = ArrayList(requestShowList)
                ListProtector.set(requestShowList, index, toggled)
            }
        }

        // The hidden list is only matched by conversation key.
        var requestHideList = state.requestHideList
        if (requestHideList != null) {
            val index = requestHideList.indexOfFirst {
                val item = it as ChatListItemWrapper
                chatListItemKey is ConversationKey &&
                    (item.chatItem() as? ChatListItemConversation)?.key?.conversationId == chatListItemKey.conversationId
            }
            if (index >= 0) {
                val item = ListProtector.get(requestHideList, index) as ChatListItemWrapper
                val toggled = item.withSelected(item.selected()?.let { !it })
                requestHideList = ArrayList(requestHideList)
                ListProtector.set(requestHideList, index, toggled)
            }
        }
        viewModel.setState(AwS397S0200000_32_I1(requestShowList, requestHideList, 131))

        messageRequestAssem.apply {
            val extraValue = ChatListEngineHolder.engine()
                .findCell(vh.chatItem().key, chatListScene())?.extras?.get(IMUserKey.KEY) as ExtraValue?
            val user = extraValue?.value as? IMUser
            val conversationId = (vh as? ChatListItemCell)?.conversation?.key?.conversationId ?: ""
            ImTracker.logSelectClick(
                messageRequestViewModel().enterScene(),
                messageRequestViewModel().referId(),
                conversationId,
                user,
                if (vh.selected() == true) "unselect" else "select",
                vh.chatItem().unreadState?.num ?: 0L,
                ImTracker.buildClickSource(
                    false,
                    (vh.chatItem() as? ChatListItemConversation)?.chatLabels,
                    vh.chatItem().relationLabel
                ),
                ImTracker.cellSource(chatListScene())
            )
        }
    }

    private fun onClick16(view: View?) {
        if ((target as Int?) != null) {
            (argument as CollectMobileFromTTAssem).apply {
                isRefine = (target as Int)
                applySelection()
                refreshViews()
            }
        }
    }

    private fun onClick17(view: View?) {
        if ((target as Int?) != null) {
            (argument as CollectMobileFromTTAssem).apply {
                isRefine = (target as Int)
                applySelection()
                refreshViews()
            }
        }
    }

    private fun onClick18(view: View?) {
        with(target as SaveNewCardViewHolder) {
            cardViewModel().tracker().logClick("save", if (checkBox().isChecked) "save" else "cancel")
            if (!checkBox().isChecked) {
                val activity = context?.let { ContextUtils.findActivity(it) }
                when (activity) {
                    is HostActivity -> {
                        cardViewModel().tracker().let {
                            TrackerFactory.of(it.source)
                                .logEvent(
                                    it.page,
                                    "save_this_card",
                                    it.buildTrackParams(null)
                                )
                        }
                        RetentionHelper.showRetentionDialog(
                            cardViewModel().hashCode().toString(),
                            activity,
                            (argument as SaveCardItem).paymentInfoProvider.invoke(),
                            cardViewModel().bindConfig?.bindType() ?: BindTypes.DEFAULT,
                            SaveCardRetentionCallback(this)
                        )
                    }

                    else -> {
                        updateSaveCard(checkBox().isChecked)
                    }
                }
            } else {
                updateSaveCard(checkBox().isChecked)
            }
        }
    }

    private fun onClick19(view: View?) {
        with(target as SaveNewCardViewHolder) {
            val item =
                (argument as SaveCardItem).paymentInfoProvider.invoke().rawTextAndIcon()?.securityInfo?.saveCardInfo
            if (item != null) {
                val moreNavSheet = ObjectRef<TuxSheet>()
                val sheetBuilder = SheetBuilder(false)
                val navBuilder = NavBuilder()
                val closeIcon = NavIconAction().apply {
                    applyDefaults()
                    iconRes = R.raw.icon_x_mark
                    highlighted = true
                    setOnClick(AwS428S0200000_32_I1(moreNavSheet, this@with, 59))
                }
                navBuilder.setEndActions(arrayOf<NavActionItem>(closeIcon))
                navBuilder.title = NavTitle().apply { text = item.moreTitle ?: "" }
                val sheet = sheetBuilder.sheet
                sheet.navActions = navBuilder
                sheet.navView = null
                val hostContext = context
                if (hostContext != null) {
                    val activity = ContextUtils.findActivity(hostContext)
                    if (activity != null) {
                        val linear = LinearLayout(activity).apply {
                            orientation = LinearLayout.VERTICAL
                        }
                        linear.addView(
                            View(activity).apply {
                                AttrResolver.resolveColor(R.attr.nr, activity)?.let {
                                    this.setBackgroundColor(it)
                                }
                            },
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DimenUtils.round(DpConverter.dpToPx(0.5))
                            )
                        )
                        linear.addView(
                            TuxTextView(activity).apply {
                                setText(item.moreContent ?: "")
                                setTuxFont(51)
                                setPadding(
                                    DimenUtils.round(DpConverter.dpToPx(22)),
                                    DimenUtils.round(DpConverter.dpToPx(12)),
                                    DimenUtils.round(DpConverter.dpToPx(22)),
                                    DimenUtils.round(DpConverter.dpToPx(40))
                                )
                                setTextColorRes(R.attr.a2a)
                            })
                        sheetBuilder.sheet.contentView = linear
                        sheetBuilder.setStyle(0)
                        val builtSheet = sheetBuilder.sheet
                        builtSheet.draggable = true
                        moreNavSheet.element = builtSheet
                        if (activity is HostActivity) {
                            builtSheet.show(activity.supportFragmentManager, "dialog")
                        }
                    }
                }
            }
        }
    }

    private fun onClick20(view: View?) {
        SmartRouter.buildRoute(
            (target as EmptyRefundCashierCell).itemView.context,
            (argument as RefundItem).refundSchema
        ).open()
    }

    private fun onClick21(view: View?) {
        val cell = (target as TaggedPeopleAvatarCell)
        val item = (argument as TagItem)
        val user = item.user
        SmartRouter.buildRoute(
            cell.itemView.context,
            "aweme://user/profile/${user.uid}"
        ).withParam("sec_user_id", user.secUid).open()
        val feedContext = item.feedContext
        EventFactory.DEFAULT.createEvent(
            feedContext.aweme,
            EventParamHolder().apply {
                bindAweme(feedContext.aweme)
                enterFrom = feedContext.enterFrom ?: ""
                enterMethod = "tag"
                toUserId = user.uid
                groupId = feedContext.awemeId
                authorId = feedContext.authorUid
            }
        ).also { FollowHelper.attachFollowInfo(feedContext.aweme, it) }.let { (it as EventFinisher).post() }
        EventTracker.logEvent(
            "click_tagged_user",
            ParamBuilder().apply {
                putEncoded("enter_from", item.feedContext.enterFrom)
                putEncoded("group_id", item.feedContext.awemeId ?: "")
                putEncoded("author_id", item.feedContext.authorUid ?: "")
                putEncoded("to_user_id", item.user.uid ?: "")
                putEncoded("click_type", "click_head")
                putEncoded("anchor_type", "low_interest")
            }.values
        )
    }

    private fun onClick22(view: View?) {
        val archiveState = target as ArchiveState
        if (archiveState.inEditMode) return
        if (Debouncer.isFastClick(view)) return
        SmartRouter.buildRoute(
            (argument as ArchiveHolder).itemView.context,
            "aweme://inbox/archive"
        ).withParam(
            "enter_from",
            "notification_page"
        ).open()
        val holder = argument as ArchiveHolder
        if (holder.archiveViewModel != null) {
            ArchiveEntranceViewModel.reportEntranceEvent(
                "click",
                "enter_box",
                archiveState,
                holder.layoutPosition - 1
            )
        }
    }

    private fun onClick23(view: View?) {
        val cell = target as FollowingLiveEventSkylightCell
        if (!Debouncer.isFastClick(cell.rootViewLazy.value as View)) {
            (argument as LiveSkylightItem).interestUser.ecLiveEvent?.eventId?.let {
                // The service is either taken from the lazy holder or looked up once and cached.
                val liveEventService = if (cell.serviceLookupMode < 0) {
                    cell.liveEventServiceLazy.value as ILiveEventOuterService?
                } else {
                    cell.liveEventService
                        ?: (pluggableSpi(ILiveOuterService::class.java)?.liveEventService()).also { service ->
                            cell.liveEventService = service
                        }
                }
                liveEventService?.openLiveEventSparkContainer(
                    cell.itemView.context,
                    it,
                    TabResolver.resolve(cell.currentTab())
                )
            }
            if (cell.trackInfo != null) {
                EventTracker.executor().execute(
                    ARunnableS23S1100000_32_I1(
                        cell,
                        "livesdk_live_event_user_entrance_click",
                        5
                    )
                )
            }
        }
    }

    private fun onClick24(view: View?) {
        (target as FollowingLiveOnlySkylightBigAvatarCell).apply {
            if (!Debouncer.isFastClick(this.avatarView())) {
                BigAvatarTracker.markClickStart()
                val item = this.getItem<LiveBigAvatarItem>()
                this.openLiveRoom(
                    this.itemView.context,
                    if (item != null) SkylightHelper.buildSchema(item) else null,
                    this.enterMethod
                )
                BigAvatarTracker.markClickEnd()
                val interestItem = this.getItem<ListItem>()
                if (interestItem is InterestWrapper) {
                    val prefetch = interestItem.isPrefetch()
                    val sameRoom = SkylightHelper.isSameRoom(interestItem, SkylightProvider.instance().lastRoomInfo)
                    SkylightProvider.instance().recordClick(prefetch, sameRoom, true)
                }
            }
        }
    }

    private fun onClick25(view: View?) {
        val cell = (target as CheckupRelationFollowerCell)
        val item = (argument as FollowItem)
        CheckupTracker.logClick(
            cell.checkupViewModel().enterFrom,
            "click_more",
            "followers",
            item.user.uid
        )
        val user = (argument as FollowItem).user
        with((target as CheckupRelationFollowerCell)) {
            ContextUtils.findHostActivity(view!!.context)?.let {
                val menuBuilder = MenuBuilder()
                val menuItems = ArrayList<MenuBase>()
                val menuItem: MenuBase = MenuItemBuilder()
                menuItem.title = view.resources.getString(2131846409)
                menuItem.setOnClick(AwS223S0300000_32_I1(this, user, view, 58))
                menuItems.add(menuItem)
                menuBuilder.setItems(ListUtils.toList(menuItems))
                menuBuilder.config.headerTitle = view.resources.getString(R.string.f_t)
                menuBuilder.build().show(it.supportFragmentManager, "")
                CheckupTracker.logMenu(
                    "show",
                    checkupViewModel().scene,
                    user.uid
                )
            }
        }
    }

    private fun onClick26(view: View?) {
        (target as FeedTaggedListCell).apply {
            this.openUserProfile((argument as User))
            this.taggedViewModel().logClick(
                (argument as User).uid,
                "click_head"
            )
        }
    }

    private fun onClick27(view: View?) {
        (target as FeedTaggedListCell).openUserProfile((argument as User))
    }

    private fun onClick28(view: View?) {
        (target as StarRating)
            .takeIf { it.editable }
            ?.let { ratingBar ->
                val starView = argument as ImageView
                var ruleThreshold = ratingBar.score.toInt()
                // A whole-number score keeps its last star as the threshold star.
                if (BigDecimal(ratingBar.score.toString())
                        .subtract(BigDecimal(ruleThreshold.toString())).toFloat() == 0f
                ) {
                    ruleThreshold--
                }
                val clickIndex = ratingBar.starContainer.indexOfChild(view)

                when {
                    clickIndex > ruleThreshold -> ratingBar.setStar((clickIndex + 1).toFloat())
                    clickIndex != ruleThreshold -> ratingBar.setStar(clickIndex + 1f)
                    ratingBar.starMode != StarMode.Full ->
                        if (starView.drawable.current.constantState.equals(ratingBar.halfStarDrawable.constantState))
                            ratingBar.setStar((clickIndex + 1).toFloat())
                        else
                            ratingBar.setStar(clickIndex + .5f)
                }
            }
    }

    private fun onClick29(view: View?) {
        (target as CountryHolder).selectTarget?.let { listener ->
            val event = argument as CountryEvent?
            if (event != null) {
                listener.fragment.apply {
                    this.selected = true
                    this.countryListener?.onChanged(event.regionCode, event.callingCode)
                }
            }
            FragmentNavigator.dismiss(listener.fragment, NavTarget.DEFAULT)
        }
    }

    private fun onClick30(view: View?) {
        SchemeNavigator.openContactUs(
            (target as HostActivity?),
            (argument as QrCodeFragment).contactUsUrl ?: "",
            "ttpay"
        )
        (argument as QrCodeFragment).baseTrackParams().apply {
            put("obj_id", "contact_us")
            put("click_cost", (System.currentTimeMillis() - (argument as QrCodeFragment).enterTimeMillis).toString())
        }.run { Analytics.logEvent("rd_pipo_object_click", this) }
    }
}

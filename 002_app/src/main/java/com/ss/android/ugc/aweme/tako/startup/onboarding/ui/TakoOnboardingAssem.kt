package com.ss.android.ugc.aweme.tako.startup.onboarding.ui

import X._03Sq
import X._03Vl
import X._03XA
import X._04fQ
import X._04fS
import X._04fb
import X._06S0
import X._06S7
import X._09Ea
import X._09GB
import Y.AObjectS87S0100000_22_I1
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig
import com.ss.android.ugc.aweme.config.TakoOnboardingDefaultQuery
import com.ss.android.ugc.aweme.tako.base.handlers.`MessageOperatorHandler$Companion$addMessageActionObserverList$1`
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.net.AuthorBaseInfo
import com.ss.android.ugc.aweme.tako.ccl.net.TakoOnboardingData
import com.ss.android.ugc.aweme.tako.ccl.net.UrlStruct
import com.ss.android.ugc.aweme.tako.model.TakoPageContext
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetVM
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskInspirationsParams
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import common.AbilityCacheSwitch
import common.AbilityLocator
import common.AppContextProvider
import common.CardContent
import common.ClickTraceUpdate
import common.ColorPair
import common.ColorParser
import common.DefaultQueryFlag
import common.DefaultQueryParser
import common.DpUtils
import common.EntryInfoFactory
import common.FeedIds
import common.FetchOnboardingBlock
import common.FragmentVMArgs
import common.GridCardStyle
import common.GridCellHandler
import common.GridCellListener
import common.GridItemDecoration
import common.GridOnboardingItem
import common.GsonProvider
import common.HorizontalCardStyle
import common.HorizontalCellHandler
import common.HorizontalCellListener
import common.HorizontalOnboardingItem
import common.LayoutStyle
import common.LayoutStyleResolver
import common.ListTagFactory
import app.ui.MemoryLeakOptFlag
import common.MessageActionObservers
import common.MessageSender
import app.ui.MessageSourceType
import common.OnboardingConfigProvider
import common.OnboardingCountGate
import common.OnboardingCountStore
import common.OnboardingItemsField
import common.OnboardingLayoutSelector
import common.OnboardingMessageActionObserver
import common.OnboardingResponseField
import common.OnboardingStateField
import common.OnboardingTypes
import common.OnboardingVMArgs
import app.ui.ParamsMapper
import common.PxUtils
import common.QueryItemDecoration
import common.ReportClickTraceBlock
import app.ui.SceneGate
import common.ScrollControlLayout
import common.SheetVMArgs
import app.ui.TakoAiVideoFlag
import common.TakoOnboardingFlag
import common.TakoOnboardingImages
import common.TakoOnboardingListener
import common.TakoOnboardingMessage
import app.ui.TakoOnboardingQueryParser
import common.TakoOnboardingState
import common.TakoOnboardingTrace
import common.TakoReporter
import app.ui.TakoRouter
import app.ui.TakoSubConversationState
import common.TakoViewUtils
import common.TaskEntrance
import common.TaskEntryHelper
import app.ui.TaskLauncher
import common.TextChecks
import common.TouchInterceptLayout
import common.VerticalCardStyle
import common.VerticalCellHandler
import common.VerticalCellListener
import common.VerticalItemDecoration
import common.VerticalOnboardingItem
import common.ViewAnimUtils
import common.ViewExt
import common.ViewLayoutUtils
import common.ViewUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AwS4S3100000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS577S0100000_12_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import online.lihon.tiktok.R

/**
 * Tako 引导组件，负责引导问句的展示与点击处理。
 */
class TakoOnboardingAssem : UISlotAssem() {

    var screenTypeAbility: ITakoScreenTypeAbility? = null
    var messageAbilityCache: IMessageAbility? = null
    var chatUIAbility: TakoChatUIAbility? = null
    var cachedEnabled: Boolean? = null
    var contextAbilityCache: ITakoContextAbility? = null
    // 内存泄露优化开启时持有监听器，onDestroy 时移除
    var messageListener: TakoOnboardingListener? = null
    var guideShown = false
    var touchView: TouchInterceptLayout? = null
    var scrollView: ScrollControlLayout? = null

    // 小于 0 时通过 lazy 获取各能力，否则按需查找并缓存
    val switchFlag: Int = AbilityCacheSwitch.value
    val fragmentVMLazy: AssemVMLazy<TakoFragmentViewModel> = TakoFragmentViewModel::class.let { vmClass ->
        _04fb.LIZ(
            this, _04fb.LJIIJ(this, vmClass), _04fQ.LIZ, _04fS.LIZ,
            AObjectS87S0100000_22_I1(vmClass, 173), FragmentVMArgs.INSTANCE, null, true
        )
    }
    val onboardingVMLazy: AssemVMLazy<TakoOnboardingViewModel> = TakoOnboardingViewModel::class.let { vmClass ->
        _04fb.LIZ(
            this, _04fb.LJIIJ(this, vmClass), _04fQ.LIZ, _04fS.LIZ,
            AObjectS87S0100000_22_I1(vmClass, 174), OnboardingVMArgs.INSTANCE, null, true
        )
    }
    val messageAbilityHolder: Lazy<Any?>? = if (switchFlag < 0) lazy(AwS536S0100000_33_I1(this, 1017)) else null
    var layoutStyle: LayoutStyle = LayoutStyle.VERTICAL
    val enabledHolder: Lazy<Any?>? = if (switchFlag < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(337)) else null
    val contextAbilityHolder: Lazy<Any?>? = if (switchFlag < 0) lazy(AwS536S0100000_33_I1(this, 1021)) else null
    val chatUIAbilityHolder: Lazy<Any?>? = if (switchFlag < 0) lazy(AwS536S0100000_33_I1(this, 1020)) else null
    val sheetVMLazy: AssemVMLazy<TakoSheetVM> = TakoSheetVM::class.let { vmClass ->
        _04fb.LIZ(
            this, _04fb.LJIIJ(this, vmClass), _04fQ.LIZ, _04fS.LIZ,
            AObjectS87S0100000_22_I1(vmClass, 175), SheetVMArgs.INSTANCE, null, true
        )
    }
    val screenTypeAbilityHolder: Lazy<Any?>? = if (switchFlag < 0) lazy(AwS536S0100000_33_I1(this, 1019)) else null

    fun reportWordClick(rank: Int, sugId: String?, interactionName: String?, guideType: String?) {
        val params: HashMap<String, String?> = LinkedHashMap()
        params["group_id"] = FeedIds.getGroupId()
        params["last_feed_group_id"] = FeedIds.getLastFeedGroupId()
        params["sug_id"] = sugId
        params["source"] = "16"
        params["guide_type"] = guideType
        params["rank"] = rank.toString()
        params["word_id"] = sugId
        params["impr_id"] = getOnboardingVM().getImprId()
        params["interaction_name"] = interactionName
        params["page_type"] = "user_onboarding"
        params["onboarding_style"] = layoutStyle.mobOnboardingStyle
        val response = (getOnboardingVM().getState_2() as TakoOnboardingState).response
        var onboardingStyle: String? = null
        params["log_id"] = response?.logId
        params["is_default_query"] = if (getOnboardingVM().pendingIndexSet.contains(guideType)) "true" else "false"
        TakoReporter.mobTikbotQuickInteractionClick(params, getContextAbility()?.getCommonParams(), null)
        val data = getContextAbility()?.getOnboardingInfo()?.current() ?: return
        val sessionId = getContextAbility()?.getSessionInfo()?.current()?.sessionId ?: ""
        val conversationId = getContextAbility()?.getSessionInfo()?.current()?.conversationId
        val botId = data.botId ?: ""
        val botName = data.botName ?: ""
        val botType = data.botType ?: ""
        val enterSource = getChatUIAbility()?.getEnterSource()
        val entryScene = data.entryScene ?: ""
        val conversation = conversationId ?: ""
        val style = getChatUIAbility()?.getOnboardingStyle()
        if (style != null) {
            onboardingStyle = style.mobOnboardingStyle
        }
        TakoReporter.reportChatAction(
            512, TakoReporter, botId, botName, botType, sessionId, data.enterSource, enterSource,
            entryScene, conversation, "click_recommendedword", onboardingStyle
        )
    }

    fun reportWordShow(rank: Int, sugId: String?, interactionName: String?, guideType: String?) {
        val data = getOnboardingVM().findOnboardingData(guideType)
        val wordId = sugId ?: data?.wordIds?.getOrNull(0)
        val query = interactionName ?: data?.queries?.getOrNull(0)
        val params: HashMap<String, String?> = LinkedHashMap()
        params["group_id"] = FeedIds.getGroupId()
        params["last_feed_group_id"] = FeedIds.getLastFeedGroupId()
        params["sug_id"] = wordId
        params["source"] = "16"
        params["guide_type"] = guideType
        params["rank"] = rank.toString()
        params["word_id"] = wordId
        params["impr_id"] = getOnboardingVM().getImprId()
        params["interaction_name"] = query
        params["page_type"] = "user_onboarding"
        params["onboarding_style"] = layoutStyle.mobOnboardingStyle
        val response = (getOnboardingVM().getState_2() as TakoOnboardingState).response
        params["log_id"] = response?.logId
        TakoReporter.mobTikbotQuickInteractionShow(params, getContextAbility()?.getCommonParams())
    }

    fun isOnboardingEnabled(): Boolean {
        if (switchFlag < 0) return enabledHolder!!.value as Boolean
        var enabled = cachedEnabled
        if (enabled == null) {
            enabled = TakoOnboardingFlag.isEnabled()
            cachedEnabled = enabled
        }
        return enabled
    }

    fun getMessageAbility(): IMessageAbility? {
        if (switchFlag < 0) return messageAbilityHolder!!.value as IMessageAbility?
        var ability = messageAbilityCache
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
            messageAbilityCache = ability
        }
        return ability
    }

    override fun onDestroy() {
        if (MemoryLeakOptFlag.isEnabled()) {
            val listener = messageListener
            if (listener != null) {
                getMessageAbility()?.removeMessageListener(listener)
            }
            messageListener = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        layoutStyle = LayoutStyleResolver.resolve(isOnboardingEnabled())
        val params = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoChatPageAbility::class.java, null)
            ?.getEnterParams()
        val model = getOnboardingVM()
        val processId = params?.processId
        val enterFrom = params?.enterFrom
        val enterMethod = params?.enterMethod
        val enterStartTime = params?.enterStartTime
        model.processId = processId
        TakoRouter.updateTrace(processId, AwS4S3100000_33_I1(processId, enterFrom, enterMethod, enterStartTime, 2))
        val chatPageState = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoChatPageAbility::class.java, null)
            ?.getChatPageState()
        val subConversationId = getMessageAbility()?.getSubConversationConfig()?.subConversationId
            ?: TakoSubConversationState.DEFAULT.subConversationId
        val startModel = getOnboardingVM()
        val canShow = chatPageState != null && chatPageState.canShow
        val subConversationType = getMessageAbility()?.getSubConversationType()
            ?: TakoSubConversationState.DEFAULT.subConversationType
        val messageAbility = getMessageAbility()
        TakoOnboardingViewModel.updateStartState(
            startModel, canShow, subConversationType,
            messageAbility != null && messageAbility.isConversationStarted(subConversationId), false,
            chatPageState != null && chatPageState.engineReady, 8
        )
        val rootView = LJJIZ()
        ViewExt.setVisibility(if (getOnboardingVM().isVisible()) 0 else 8, rootView)
        val touchLayout: TouchInterceptLayout? = view.findViewById(R.id.f16)
        touchLayout?.setDispatchTouchEventListener(AwS567S0100000_33_I1(this, 322))
        touchView = touchLayout
        scrollView = view.findViewById(R.id.qca)
        updateScrollEnabled()
        sheetVMLazy.value.observeSheetState(AwS536S0100000_33_I1(this, 1018))
        _06S7.LJIIJ(this, getOnboardingVM(), OnboardingStateField.INSTANCE, _06S0.LIZJ(), AFwS226S0000000_13_I1.`get$arr$`(28), 4)
        val listener = TakoOnboardingListener(this)
        getMessageAbility()?.addMessageListener(listener)
        if (MemoryLeakOptFlag.isEnabled()) {
            messageListener = listener
        }
        // 注册消息操作监听，生命周期未销毁时才加入
        val observer = OnboardingMessageActionObserver(this)
        val lifecycle = lifecycle
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            MessageActionObservers.observers.add(observer)
            lifecycle.addObserver(`MessageOperatorHandler$Companion$addMessageActionObserverList$1`(observer))
        }
        getMessageAbility()?.setMessageStatusCallback(AwS567S0100000_33_I1(this, 545))
        val stateModel = getOnboardingVM()
        val style = layoutStyle
        stateModel.setStateImmediate(AwS567S0100000_33_I1(style, 574))
        val iconView = LJJIZ().findViewById<ImageView>(R.id.m9f)
        if (iconView != null) {
            if (TakoAiVideoFlag.isAiVideoEnabled()) {
                ViewUtils.show(iconView)
                val size = PxUtils.round(DpUtils.dp(22))
                TakoViewUtils.resize(iconView, size, size, false)
            } else {
                ViewUtils.hide(iconView)
            }
        }
        val config = OnboardingConfigProvider.get()
        if (config != null) {
            val label = config.label
            if (label != null) {
                val titleLine1 = LJJIZ().findViewById<TuxTextView>(R.id.tv_title_line_1)
                if (titleLine1 != null) {
                    val mainTitle1 = label.mainTitle1
                    if (mainTitle1 != null) {
                        titleLine1.text = mainTitle1
                    }
                    if (layoutStyle == LayoutStyle.GRID) {
                        titleLine1.setTuxFont(13)
                    }
                }
                val titleLine2 = LJJIZ().findViewById<TuxTextView>(R.id.tv_title_line_2)
                if (titleLine2 != null) {
                    val mainTitle2 = label.mainTitle2
                    if (mainTitle2 != null) {
                        titleLine2.text = mainTitle2
                    }
                    if (layoutStyle == LayoutStyle.GRID) {
                        titleLine2.setTuxFont(13)
                    }
                }
                val hintView = LJJIZ().findViewById<TuxTextView>(R.id.tv_hint)
                if (hintView != null) {
                    val hint = if (layoutStyle == LayoutStyle.QUERY_RECOMMEND) label.hintLabelForV4 else label.hintLabel
                    if (hint != null) {
                        hintView.text = hint
                        val url = OnboardingConfigProvider.get()?.learnMore?.url
                        TakoViewUtils.appendLearnMore(hintView, null, 62, url, AwS536S0100000_33_I1(this, 1240), 1)
                        val info = getContextAbility()?.getOnboardingInfo()?.current()
                        if (info != null) {
                            val sessionId = getContextAbility()?.getSessionInfo()?.current()?.sessionId ?: ""
                            val enterSource = getContextAbility()?.getOnboardingInfo()?.current()?.enterSource ?: ""
                            TakoReporter.reportLearnMore(
                                TakoReporter, info.botId, info.botName, info.botType,
                                "user_onboarding", "learn_more", sessionId, enterSource
                            )
                        }
                    }
                    if (layoutStyle == LayoutStyle.QUERY_RECOMMEND) {
                        ViewLayoutUtils.applyTopSpacing(PxUtils.round(DpUtils.dp(12)), hintView)
                    }
                }
            }
        }
        val list = LJJIZ().findViewById<_09Ea>(R.id.txr)
        list.state.LIZLLL = _09GB.BUFFER
        list.setTag(R.id.snm, ListTagFactory.create(list, null))
        if (layoutStyle == LayoutStyle.QUERY_RECOMMEND) {
            list.setPadding(list.paddingLeft, PxUtils.round(DpUtils.dp(12)), list.paddingRight, list.paddingBottom)
        }
        // 按样式设置布局管理器、间距与 Cell
        when (layoutStyle) {
            LayoutStyle.VERTICAL -> {
                var context: Context? = getContext_2()
                if (context == null) {
                    context = AppContextProvider.get()
                }
                list.layoutManager = `TakoOnboardingAssem$initPowerList$1`(context)
                list.addItemDecoration(VerticalItemDecoration())
                list.LJIJI(TakoOnboardingVerticalCell::class.java)
            }
            LayoutStyle.GRID -> {
                ViewUtils.applyHorizontalSpacing(PxUtils.round(DpUtils.dp(16)), list)
                var context: Context? = getContext_2()
                if (context == null) {
                    context = AppContextProvider.get()
                }
                list.layoutManager = `TakoOnboardingAssem$initPowerList$3`(context)
                list.addItemDecoration(GridItemDecoration(this))
                list.LJIJI(TakoOnBoardingGridCell::class.java)
            }
            LayoutStyle.HORIZONTAL -> {
                var context: Context? = list.context
                if (context == null) {
                    context = AppContextProvider.get()
                }
                list.layoutManager = `TakoOnboardingAssem$initPowerList$5$1`(context)
                ViewUtils.applyHorizontalSpacing(PxUtils.round(DpUtils.dp(16)), list)
                list.LJIJI(TakoOnboardingHorizontalCell::class.java)
            }
            LayoutStyle.QUERY_RECOMMEND -> {
                var context: Context? = getContext_2()
                if (context == null) {
                    context = AppContextProvider.get()
                }
                list.layoutManager = `TakoOnboardingAssem$initPowerList$6`(context)
                ViewUtils.applyHorizontalSpacing(PxUtils.round(DpUtils.dp(16)), list)
                list.addItemDecoration(QueryItemDecoration())
                list.LJIJI(TakoOnBoardingQueryCell::class.java)
                val touch = touchView
                if (touch != null) {
                    ViewAnimUtils.prepare(touch)
                    touch.alpha = 0.0f
                }
            }
        }
        _06S7.LJIIJ(this, getOnboardingVM(), OnboardingItemsField.INSTANCE, _06S0.LIZJ(), AwS577S0100000_12_I1(list, 17), 4)
        // 根据不同 UI 样式组装引导卡片并写入状态
        when (layoutStyle) {
            LayoutStyle.VERTICAL -> {
                val itemModel = getOnboardingVM()
                val items = ArrayList<Any>()
                val types = TakoOnboardingQueryParser.types.value as List<String>?
                if (types != null) {
                    val enabledTypes = ArrayList<String>()
                    for (type in types) {
                        if (!isOnboardingEnabled() && type == OnboardingTypes.TEMPLATE_CREATE.typeName) {
                            continue
                        }
                        enabledTypes.add(type)
                    }
                    for ((index, type) in enabledTypes.take(3).withIndex()) {
                        val context = getContext_2()
                        val cardStyle = if (context != null) {
                            val icon = TakoOnboardingQueryParser.getIcon(type, true)
                            val texts = TakoOnboardingQueryParser.getTexts(context, type, true)
                            val content = CardContent(icon?.url, icon?.darkUrl, texts?.first as String?)
                            when (type) {
                                OnboardingTypes.ASK_VIDEO.typeName -> VerticalCardStyle(
                                    content, texts?.second as String? ?: "",
                                    ColorPair(ColorParser.parse("#FDEBFF"), ColorParser.parse("#663355"))
                                )
                                OnboardingTypes.TRIP.typeName -> VerticalCardStyle(
                                    content, texts?.second as String? ?: "",
                                    ColorPair(ColorParser.parse("#E5F9D5"), ColorParser.parse("#344F1E"))
                                )
                                OnboardingTypes.RECIPE.typeName -> VerticalCardStyle(
                                    content, texts?.second as String? ?: "",
                                    ColorPair(ColorParser.parse("#FFE9CA"), ColorParser.parse("#71542A"))
                                )
                                OnboardingTypes.TEMPLATE_CREATE.typeName -> VerticalCardStyle(
                                    content, texts?.second as String? ?: "",
                                    ColorPair(ColorParser.parse("#CAE5FF"), ColorParser.parse("#294766"))
                                )
                                else -> null
                            }
                        } else {
                            null
                        }
                        items.add(
                            VerticalOnboardingItem(cardStyle, index, type, VerticalCellHandler(this), VerticalCellListener(this))
                        )
                    }
                }
                itemModel.setStateImmediate(AwS567S0100000_33_I1(items, 573))
            }
            LayoutStyle.GRID -> {
                val itemModel = getOnboardingVM()
                val items = ArrayList<Any>()
                val types = TakoOnboardingQueryParser.types.value as Iterable<String>?
                if (types != null) {
                    for ((index, type) in types.take(4).withIndex()) {
                        val context = getContext_2()
                        val cardStyle = if (context != null) {
                            val icon = TakoOnboardingQueryParser.getIcon(type, false)
                            val texts = TakoOnboardingQueryParser.getTexts(context, type, false)
                            val content = CardContent(icon?.url, icon?.darkUrl, texts?.first as String?)
                            when (type) {
                                OnboardingTypes.ASK_VIDEO.typeName -> GridCardStyle(
                                    content,
                                    ColorPair(ColorParser.parse("#F8F8F8"), ColorParser.parse("#1E1E1E")),
                                    ColorPair(ColorParser.parse("#F1EEF5"), ColorParser.parse("#1D161D")),
                                    ColorPair(ColorParser.parse("#552864"), ColorParser.parse("#DBB1E9"))
                                )
                                OnboardingTypes.TRIP.typeName -> GridCardStyle(
                                    content,
                                    ColorPair(ColorParser.parse("#F8F8F8"), ColorParser.parse("#1E1E1E")),
                                    ColorPair(ColorParser.parse("#F1F7F0"), ColorParser.parse("#151B18")),
                                    ColorPair(ColorParser.parse("#0C4D35"), ColorParser.parse("#90DDC1"))
                                )
                                OnboardingTypes.RECIPE.typeName -> GridCardStyle(
                                    content,
                                    ColorPair(ColorParser.parse("#F8F8F8"), ColorParser.parse("#1E1E1E")),
                                    ColorPair(ColorParser.parse("#F7F2EE"), ColorParser.parse("#25201A")),
                                    ColorPair(ColorParser.parse("#804E04"), ColorParser.parse("#FFB99C"))
                                )
                                OnboardingTypes.TEMPLATE_CREATE.typeName -> GridCardStyle(
                                    content,
                                    ColorPair(ColorParser.parse("#F8F8F8"), ColorParser.parse("#1E1E1E")),
                                    ColorPair(ColorParser.parse("#F2F6FF"), ColorParser.parse("#17191E")),
                                    ColorPair(ColorParser.parse("#173859"), ColorParser.parse("#BDDEFF"))
                                )
                                else -> null
                            }
                        } else {
                            null
                        }
                        items.add(GridOnboardingItem(cardStyle, index, type, GridCellHandler(this), GridCellListener(this)))
                    }
                }
                itemModel.setStateImmediate(AwS567S0100000_33_I1(items, 573))
            }
            LayoutStyle.HORIZONTAL -> {
                val itemModel = getOnboardingVM()
                val items = ArrayList<Any>()
                val types = TakoOnboardingQueryParser.types.value as List<String>?
                if (types != null) {
                    val enabledTypes = ArrayList<String>()
                    for (type in types) {
                        if (!isOnboardingEnabled() && type == OnboardingTypes.TEMPLATE_CREATE.typeName) {
                            continue
                        }
                        enabledTypes.add(type)
                    }
                    for ((index, type) in enabledTypes.take(3).withIndex()) {
                        val context = getContext_2()
                        val cardStyle = if (context != null) {
                            val icon = TakoOnboardingQueryParser.getIcon(type, false)
                            val texts = TakoOnboardingQueryParser.getTexts(context, type, false)
                            val content = CardContent(icon?.url, icon?.darkUrl, texts?.first as String?)
                            when (type) {
                                OnboardingTypes.ASK_VIDEO.typeName -> HorizontalCardStyle(
                                    content, texts?.second as String? ?: "",
                                    ColorPair(ColorParser.parse("#A94BC9"), ColorParser.parse("#DBB1E9")),
                                    ColorPair(ColorParser.parse("#FAFAFA"), ColorParser.parse("#1E1E1E")),
                                    ColorPair(ColorParser.parse("#FBF7FF"), ColorParser.parse("#1D161D"))
                                )
                                OnboardingTypes.TRIP.typeName -> HorizontalCardStyle(
                                    content, texts?.second as String? ?: "",
                                    ColorPair(ColorParser.parse("#3D9354"), ColorParser.parse("#7FD8B8")),
                                    ColorPair(ColorParser.parse("#FAFAFA"), ColorParser.parse("#1E1E1E")),
                                    ColorPair(ColorParser.parse("#F6FAF5"), ColorParser.parse("#151B18"))
                                )
                                OnboardingTypes.RECIPE.typeName -> HorizontalCardStyle(
                                    content, texts?.second as String? ?: "",
                                    ColorPair(ColorParser.parse("#804E04"), ColorParser.parse("#F4C895")),
                                    ColorPair(ColorParser.parse("#F8F8F8"), ColorParser.parse("#1E1E1E")),
                                    ColorPair(ColorParser.parse("#F7F2EE"), ColorParser.parse("#1E1B17"))
                                )
                                OnboardingTypes.TEMPLATE_CREATE.typeName -> HorizontalCardStyle(
                                    content, texts?.second as String? ?: "",
                                    ColorPair(ColorParser.parse("#2E73B8"), ColorParser.parse("#95C5F4")),
                                    ColorPair(ColorParser.parse("#FAFAFA"), ColorParser.parse("#1E1E1E")),
                                    ColorPair(ColorParser.parse("#F2F6FF"), ColorParser.parse("#17191E"))
                                )
                                else -> null
                            }
                        } else {
                            null
                        }
                        items.add(
                            HorizontalOnboardingItem(cardStyle, index, type, HorizontalCellHandler(this), HorizontalCellListener(this))
                        )
                    }
                }
                itemModel.setStateImmediate(AwS567S0100000_33_I1(items, 573))
            }
            LayoutStyle.QUERY_RECOMMEND -> {
                _06S7.LJIIJ(this, getOnboardingVM(), OnboardingResponseField.INSTANCE, _06S0.LIZJ(), AwS598S0100000_33_I1(this, 174), 4)
            }
        }
        // 请求引导数据，groupId 为空时退回上一个 feed 的 groupId
        val fetchModel = getOnboardingVM()
        val groupId = FeedIds.getGroupId()
        val requestGroupId = if (!TextChecks.isNotEmpty(groupId) || groupId == null) FeedIds.getLastFeedGroupId() else groupId
        val lastFeedGroupId = FeedIds.getLastFeedGroupId()
        val componentType = layoutStyle.componentType
        _03XA.LIZLLL(
            fetchModel.viewModelScope, _03Sq.LIZJ, null,
            FetchOnboardingBlock(fetchModel, requestGroupId, lastFeedGroupId, componentType, null), 2
        )
    }

    fun getOnboardingVM(): TakoOnboardingViewModel = onboardingVMLazy.value

    fun getChatUIAbility(): TakoChatUIAbility? {
        if (switchFlag < 0) return chatUIAbilityHolder!!.value as TakoChatUIAbility?
        var ability = chatUIAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
            chatUIAbility = ability
        }
        return ability
    }

    override fun ur(): Int {
        var context: Context? = getContext_2()
        if (context == null) {
            context = AppContextProvider.get()
        }
        return if (OnboardingLayoutSelector.useLargeLayout(context)) R.layout.fye else R.layout.fyd
    }

    fun getContextAbility(): ITakoContextAbility? {
        if (switchFlag < 0) return contextAbilityHolder!!.value as ITakoContextAbility?
        var ability = contextAbilityCache
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            contextAbilityCache = ability
        }
        return ability
    }

    fun sendQuery(rank: Int, sugId: String?, interactionName: String?) {
        var query = interactionName
        val templateCreate = OnboardingTypes.TEMPLATE_CREATE
        val isTemplateCreate = sugId == templateCreate.typeName
        val emptyQuery = ""
        if (!isTemplateCreate) {
            val model = getOnboardingVM()
            if ((model.getState_2() as TakoOnboardingState).response == null && model.findOnboardingData(sugId) == null) {
                // 没有服务端数据时，用配置中的默认引导词填充缓存
                if (DefaultQueryFlag.enabled.value as Boolean && sugId != templateCreate.typeName) {
                    var defaultQueries: List<TakoOnboardingDefaultQuery>
                    try {
                        val settings = SettingsManager.LIZLLL()
                            .LJIIIIZZ("tiktok_search", HashMap::class.java, SearchSecurityControlConfig.defaultValue) as HashMap<*, *>?
                        defaultQueries = if (settings != null && settings.containsKey("tako_onboarding_default_query")) {
                            DefaultQueryParser.parse(settings)
                        } else {
                            emptyList()
                        }
                    } catch (e: Throwable) {
                        defaultQueries = emptyList()
                    }
                    val found = defaultQueries.firstOrNull { it.type == sugId }
                    if (found != null) {
                        val queries = found.queries
                        if (queries != null) {
                            val firstQuery = queries.firstOrNull()
                            if (firstQuery != null && firstQuery.length != 0) {
                                // ask_video 需要 aweme_id，trip/recipe 直接可用，其余类型不填充
                                val eligible = if (sugId == OnboardingTypes.ASK_VIDEO.typeName) {
                                    val awemeId = found.awemeId
                                    !(awemeId == null || awemeId.length == 0)
                                } else {
                                    sugId == OnboardingTypes.TRIP.typeName || sugId == OnboardingTypes.RECIPE.typeName
                                }
                                if (eligible) {
                                    val type = found.type
                                    val foundQueries = found.queries
                                    val awemeId = found.awemeId
                                    val thumbUrl = found.thumbUrl
                                    val thumb = if (thumbUrl != null) {
                                        UrlStruct(thumbUrl.uri ?: "", thumbUrl.urlList ?: emptyList(), thumbUrl.urlPrefix ?: "")
                                    } else {
                                        null
                                    }
                                    val authorInfo = found.authorInfo
                                    val author = if (authorInfo != null) {
                                        val nickname = authorInfo.nickname
                                        val avatorUrl = authorInfo.avatorUrl
                                        val avatar = if (avatorUrl != null) {
                                            UrlStruct(avatorUrl.uri ?: "", avatorUrl.urlList ?: emptyList(), avatorUrl.urlPrefix ?: "")
                                        } else {
                                            null
                                        }
                                        AuthorBaseInfo(nickname, avatar)
                                    } else {
                                        null
                                    }
                                    val wordIds = found.wordIds
                                    val data = TakoOnboardingData(type, foundQueries, awemeId, thumb, author, wordIds)
                                    model.dataCache[sugId] = data
                                    model.pendingIndexSet.add(sugId)
                                }
                            }
                        }
                    }
                }
            }
        }
        val model = getOnboardingVM()
        val templateCreateType = OnboardingTypes.TEMPLATE_CREATE
        val hasData = sugId == templateCreateType.typeName || getOnboardingVM().findOnboardingData(sugId) != null
        val isDefaultQuery = getOnboardingVM().pendingIndexSet.contains(sugId)
        model.clickCount++
        val currentTimeMillis = System.currentTimeMillis()
        TakoRouter.updateTrace(model.processId, ClickTraceUpdate(currentTimeMillis, rank, hasData, model))
        val processId = model.processId
        if (processId != null && processId.length != 0) {
            val trace = TakoRouter.traces[processId]
            if (trace != null) {
                val snapshot = TakoOnboardingTrace.copyOf(trace)
                _03XA.LIZLLL(_03Vl.LIZ(_03Sq.LIZJ), null, null, ReportClickTraceBlock(snapshot, isDefaultQuery, null), 3)
            }
        }
        // 首次点击时剩余引导次数减一
        if (OnboardingCountGate.isEnabled() && !guideShown) {
            val chatPageState = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoChatPageAbility::class.java, null)
                ?.getChatPageState()
            if (chatPageState == null || !chatPageState.engineReady) {
                val store = OnboardingCountStore
                val remaining = OnboardingCountStore.getRemaining(store)
                if (remaining > 0) {
                    OnboardingCountStore.setRemaining(store, remaining - 1)
                }
                guideShown = true
            }
        }
        if (sugId == OnboardingTypes.ASK_VIDEO.typeName) {
            val data = getOnboardingVM().findOnboardingData(sugId) ?: return
            val wordId = data.wordIds?.getOrNull(0)
            if (interactionName == null) {
                query = data.queries?.getOrNull(0)
            }
            reportWordClick(rank, wordId, query, sugId)
            val ability = getMessageAbility()
            if (ability != null) {
                val awemeId = data.awemeId
                val thumbUrl = data.thumbUrl
                val images = if (thumbUrl != null) TakoOnboardingImages(thumbUrl.urlList) else null
                val avatar = data.authorInfo?.avatorUrl?.urlList?.getOrNull(0)
                val nickname = data.authorInfo?.nickname
                val imprId = getOnboardingVM().getImprId()
                val isDefault = getOnboardingVM().pendingIndexSet.contains(sugId)
                ability.sendOnboardingMessage(
                    TakoOnboardingMessage(query, awemeId, images, avatar, nickname, wordId, imprId, sugId, isDefault)
                )
                return
            }
        } else {
            val isTrip = sugId == OnboardingTypes.TRIP.typeName
            val trueValue = "true"
            if (!isTrip && sugId != OnboardingTypes.RECIPE.typeName) {
                if (sugId == templateCreateType.typeName) {
                    var pageContext: TakoPageContext? = null
                    reportWordClick(rank, null, null, sugId)
                    val pageAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoChatPageAbility::class.java, null)
                    if (pageAbility != null) {
                        pageContext = pageAbility.getPageContext()
                    }
                    val reportParams = mapOf("guide_type" to sugId, "word_page_source" to "user_onboarding")
                    val context = getContext_2() ?: return
                    if (SceneGate.isEnabled("i_onboarding")) {
                        val scope = AbilityLocator.scopeOf(this)
                        TaskEntryHelper.abilityScopeRef = WeakReference(scope)
                        val pageContextJson = GsonProtectorUtils.toJson(GsonProvider.getGson(), pageContext)
                        TaskLauncher.launch(
                            context, "", "", "user_onboarding",
                            TakoTaskInspirationsParams(
                                null, "user_onboarding", null, null, pageContextJson, reportParams,
                                TaskEntrance.DIRECT_CREATE, null
                            )
                        )
                        return
                    }
                    val entryInfo = EntryInfoFactory.create("user_onboarding", null)
                    val scope = TaskEntryHelper.currentScope()
                    TaskEntryHelper.openTaskPage(context, entryInfo, scope, null, reportParams, null, pageContext)
                    return
                }
                if (sugId == OnboardingTypes.PURE_QUERIES.typeName) {
                    val pageAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoChatPageAbility::class.java, null)
                    if (pageAbility != null) {
                        val params = pageAbility.getEnterParams()
                        if (params != null) {
                            var data = getOnboardingVM().findOnboardingData(sugId)
                            if (data == null) {
                                data = getOnboardingVM().findOnboardingData("pure_queries") ?: return
                            }
                            val queries = data.queries
                            val wordId = if (queries != null) {
                                val index = queries.indexOf(interactionName)
                                data.wordIds?.getOrNull(index)
                            } else {
                                null
                            }
                            reportWordClick(rank, wordId, interactionName, sugId)
                            val messageAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
                            if (messageAbility != null) {
                                if (interactionName == null) {
                                    query = data.queries?.getOrNull(0) ?: "test question"
                                }
                                val autoSend = TextChecks.isNotEmpty(params.autoSendMsgContent)
                                val source = if (TextChecks.isNotEmpty(params.autoSendMsgContent)) {
                                    MessageSourceType.SEARCH_SUG
                                } else {
                                    MessageSourceType.DIALOG_SUG
                                }
                                val commonParams = params.commonParams
                                val reportParams = ParamsMapper.toReportParams(params)
                                reportParams["mode_source"] = "user_onboarding"
                                reportParams["word_page_source"] = "user_onboarding"
                                reportParams["guide_type"] = sugId
                                reportParams["is_default_query"] =
                                    if (!getOnboardingVM().pendingIndexSet.contains(sugId)) "false" else trueValue
                                MessageSender.send(
                                    messageAbility, query, autoSend, source, commonParams, reportParams, LinkedHashMap<String, String>(),
                                    null, null, 0, null, 0, 0, null, null, null, null, null, null, 524224
                                )
                                return
                            }
                        }
                    }
                }
            } else {
                val pageAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoChatPageAbility::class.java, null)
                if (pageAbility != null) {
                    val params = pageAbility.getEnterParams()
                    if (params != null) {
                        val data = getOnboardingVM().findOnboardingData(sugId) ?: return
                        if (interactionName == null) {
                            query = data.queries?.getOrNull(0)
                        }
                        val wordIds = data.wordIds
                        reportWordClick(rank, wordIds?.getOrNull(0), query, sugId)
                        val messageAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
                        if (messageAbility != null) {
                            val text = query ?: emptyQuery
                            val autoSend = TextChecks.isNotEmpty(params.autoSendMsgContent)
                            val source = if (TextChecks.isNotEmpty(params.autoSendMsgContent)) {
                                MessageSourceType.SEARCH_SUG
                            } else {
                                MessageSourceType.DIALOG_SUG
                            }
                            val commonParams = params.commonParams
                            val reportParams = ParamsMapper.toReportParams(params)
                            reportParams["mode_source"] = "user_onboarding"
                            reportParams["word_page_source"] = "user_onboarding"
                            reportParams["guide_type"] = sugId
                            reportParams["is_default_query"] =
                                if (!getOnboardingVM().pendingIndexSet.contains(sugId)) "false" else trueValue
                            MessageSender.send(
                                messageAbility, text, autoSend, source, commonParams, reportParams, LinkedHashMap<String, String>(),
                                null, null, 0, null, 0, 0, null, null, null, null, null, null, 524224
                            )
                        }
                    }
                }
            }
        }
    }

    fun updateScrollEnabled() {
        val layout = scrollView ?: return
        val ability: ITakoScreenTypeAbility?
        if (switchFlag < 0) {
            ability = screenTypeAbilityHolder!!.value as ITakoScreenTypeAbility?
        } else {
            var cached = screenTypeAbility
            if (cached == null) {
                cached = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
                screenTypeAbility = cached
            }
            ability = cached
        }
        layout.setScrollEnabled(!(ability != null && ability.isFullScreen()))
    }
}

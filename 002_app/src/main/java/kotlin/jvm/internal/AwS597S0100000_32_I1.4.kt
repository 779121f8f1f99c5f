package kotlin.jvm.internal

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Looper
import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.biz.wallet.biz.landing.base.BaseWalletLandingAssem
import com.ss.android.ugc.aweme.biz.wallet.network.model.WalletFlowDecision
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationListAssem
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel
import com.ss.android.ugc.aweme.component.verify.pin.change.PinChangeViewAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.InboxArchivePageChatListAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestLifecycleAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestListAssemV2
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestNavBarAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestTopBarAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardFragment
import com.ss.android.ugc.aweme.story.userpanel.ui.IStoryUserListContentAssem
import online.lihon.tiktok.R
import app.ui.AccountService2
import app.ui.AllPageTabs
import app.ui.AppSettings
import app.ui.ArchivePageState
import app.ui.CashierConfig
import app.ui.CashierParams2
import app.ui.CollectionUtils3
import app.ui.DrawableBuilder
import shared.EventBus4
import app.ui.EventTracker2
import app.ui.FloatValueHolder
import app.ui.GradientColors
import app.ui.GradientIconFactory
import app.ui.HeaderItem9
import app.ui.KeywordHolder
import shared.LambdaBase
import shared.ListExtractor
import app.ui.ListMode
import app.ui.ListUtils3
import app.ui.LoadState34
import app.ui.MessageRequestListStateV2
import app.ui.MessageRequestPageKey
import app.ui.MessageRequestTab
import app.ui.NavBarState2
import app.ui.NavBarUiState
import app.ui.NavTitle
import app.ui.ParamBuilder
import app.ui.PostableEvent
import app.ui.PriorityItem2
import shared.PriorityListHolder
import app.ui.PriorityType
import shared.RecyclerViewUtils
import app.ui.RefreshViewModelState
import app.ui.SharedPrefs3
import shared.StatusModel
import shared.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.StringValidator2
import app.ui.ToastBuilder4
import app.ui.UnreadStorage
import app.ui.ValueHolder5
import shared.ViewUtils
import shared.ViewUtils2
import app.ui.ViewVisibility2
import app.ui.ViewVisibility3
import runnable.DoubleCaptureRunnable
import runnable.SingleCaptureRunnable
import kotlin.text.v

// Static handlers that run lambda bodies for the inbox archive, message request, privacy checkup,
// wallet landing, cashier, story user list and PIN change screens.
open class AwS597S0100000_32_I1 : LambdaBase, Function2<Any?, Any?, Any?> {
    companion object {
        @JvmStatic
        fun `invoke$69`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val assem = instance.l0 as InboxArchivePageChatListAssem
            when (p2) {
                ListMode.MULTI_SELECT -> {
                    val isEmpty = (assem.getArchivePageVM3().getState_2() as ArchivePageState).chatItemList.isNullOrEmpty()
                    assem.headerLazy.value?.also { header ->
                        assem.getArchivePageVM3().repository?.getConfig()?.key?.also {
                            header.bind(it, isEmpty)
                            header.animate().alpha(1f).setDuration(250L)
                                .withStartAction(SingleCaptureRunnable(header, 215))
                                .start()
                            assem.getRecyclerView()?.also { view ->
                                RecyclerViewUtils.forEachChild(view, AwS564S0100000_30_I1(header, 575))
                            }
                        }
                    }
                }
                else -> {
                    assem.getRecyclerView()?.also {
                        RecyclerViewUtils.forEachChild(it, AFwS205S0000000_32_I1.`get$arr$`(459))
                    }
                    assem.headerLazy.value?.also { header ->
                        ViewVisibility2.hide(header)
                        ViewUtils2.beforeAlphaChange(header)
                        header.alpha = 0f
                    }
                }
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$7`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val data = p2 as WalletFlowDecision
            ViewUtils.postOnHandler(BPEAHandler(Looper.getMainLooper()), DoubleCaptureRunnable(data, instance.l0 as BaseWalletLandingAssem, 4))
            return Unit
        }

        @JvmStatic
        fun `invoke$70`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val loadState = p2 as LoadState34
            val assem = instance.l0 as InboxArchivePageChatListAssem
            assem.placeholderLazy.value?.also {
                ViewUtils.setVisibility(if (loadState == LoadState34.SUCCESS) 8 else 0, it)
            }?.also {
                when (loadState) {
                    LoadState34.LOADING -> {
                        assem.placeholderLazy.value?.showLoading()
                    }
                    LoadState34.EMPTY -> {
                        val status = StatusModel()
                        status.type = 2
                        status.image = DrawableBuilder().apply {
                            iconRes = R.drawable.n3
                        }.build(assem.getSafeContext())
                        status.titleRes = R.string.hpf
                        status.descRes = R.string.hpe
                        assem.placeholderLazy.value?.setStatus(status)
                    }
                    else -> Unit
                }
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$71`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val data = p2 as NavBarUiState
            val assem = instance.l0 as MessageRequestNavBarAssem
            val value = assem.viewModelLazy.value
            value.refreshRightTags(data, (assem.getListViewModel().getState_2() as MessageRequestListStateV2))
            return Unit
        }

        @JvmStatic
        fun `invoke$72`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val data = p2 as MessageRequestListStateV2
            val assem = instance.l0 as MessageRequestNavBarAssem
            val value = assem.viewModelLazy.value
            value.refreshRightTags((assem.getNavBarViewModel().getState_2() as NavBarUiState), data)
            return Unit
        }

        @JvmStatic
        fun `invoke$73`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val holder = p2 as ValueHolder5
            val assem = instance.l0 as MessageRequestLifecycleAssem
            if (holder.takeValue() == true) {
                with(assem.getListViewModel()) {
                    if ((this.getState_2() as MessageRequestListStateV2).listMode == ListMode.MULTI_SELECT) {
                        this.switchMode(ListMode.NORMAL)
                    } else {
                        val selectedPage = (this.getState_2() as MessageRequestListStateV2).selectedPage
                        if (selectedPage?.tabType in AllPageTabs.storyTabTypes) {
                            this.switchPageType(AllPageTabs.defaultPage(), "manual")
                            val currentTimeMillis = System.currentTimeMillis()
                            UnreadStorage.keva.storeLong(
                                StringBuilderUtils.build(
                                    StringBuilderUtils.obtain().append("im_message_request_story_cell_unread_time_")
                                        .append(AccountService2.get().getCurUserId())
                                ),
                                currentTimeMillis
                            )
                            EventBus4.post(PostableEvent())
                        } else {
                            this.pageSource?.reload()
                        }
                    }
                }
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$74`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val uiState = p2 as NavBarState2
            val assem = instance.l0 as MessageRequestNavBarAssem
            assem.getNavBar().LJIJJ(NavTitle().apply {
                title = uiState.title
            })
            val rightTags = uiState.rightTags
            val newRightTagSet = ListUtils3.toSet(rightTags)
            // Remove tags that are no longer present, then add the current ones.
            (ListUtils3.minus(assem.shownRightTags, newRightTagSet)).forEach {
                assem.getNavBar().LJJ(AFwS205S0000000_32_I1.`get$arr$`(461), it)
            }
            rightTags.forEach {
                assem.getNavBar().LJJ(AFwS205S0000000_32_I1.`get$arr$`(462), it)
            }
            assem.getNavBar().LJIIZILJ(uiState.options)
            return Unit
        }

        @JvmStatic
        fun `invoke$75`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val uiState = p2 as List<*>?
            val items = ArrayList<Any?>()
            when {
                uiState == null -> {
                    items.add(PriorityItem2(PriorityType.PRIORITY))
                    items.add(HeaderItem9.placeholder)
                }
                uiState.isNotEmpty() -> {
                    items.add(PriorityItem2(PriorityType.PRIORITY))
                    items.addAll(uiState)
                }
            }
            (instance.l0 as PriorityListHolder).adapter.submitItems(items, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$76`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val value = p2 as Collection<*>?
            if (CollectionUtils3.hasItems(value) && !SharedPrefs3.getInstance().getBoolean("key_has_shown_priority_intro_view", false)) {
                (instance.l0 as MessageRequestListAssemV2).getNoticeAbility()?.showPriorityIntro()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$77`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val mode = p2 as ListMode
            val assem = instance.l0 as MessageRequestTopBarAssem
            if (assem.getTabContainer().getVisibility() == View.VISIBLE) {
                when (mode) {
                    ListMode.MULTI_SELECT -> {
                        assem.getTabViews()?.forEach {
                            it.setClickable(false)
                            it.setLongClickable(false)
                            if (!it.getTabSelected()) {
                                ViewUtils2.beforeAlphaChange(it)
                                it.setAlpha(0.5f)
                            }
                        }
                        assem.actionIconLazy.value.also {
                            it.setClickable(false)
                            it.setLongClickable(false)
                        }.run {
                            ViewUtils.applyAlpha(this, 0.5f)
                        }
                    }

                    ListMode.NORMAL -> {
                        assem.getTabViews()?.forEach {
                            it.setClickable(true)
                            it.setLongClickable(true)
                            ViewUtils2.beforeAlphaChange(it)
                            it.setAlpha(1f)
                        }
                        assem.actionIconLazy.value.also {
                            it.setClickable(true)
                            it.setLongClickable(true)
                        }.run {
                            ViewUtils.applyAlpha(this, 1f)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$78`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val view = p1 as UIAssem
            val newState = p2 as MessageRequestPageKey?
            val containsType = (instance.l0 as MessageRequestTopBarAssem).getTabViews()?.any { it.getTabType() == newState?.tabType } == true
            if (containsType) {
                (instance.l0 as MessageRequestTopBarAssem).getTabViews()?.forEach { it.setTabSelected(it.getTabType() == newState?.tabType) }
            }

            val tabType = newState?.tabType
            if (tabType != null && setOf(MessageRequestTab.RISKY, MessageRequestTab.MESSAGE_REQUEST_SPAM).contains(tabType)) {
                ViewVisibility3.show(view.LJJIZ())
            } else {
                ViewVisibility3.hide(view.LJJIZ())
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$79`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val holder = p2 as ValueHolder5
            val visible = holder.takeValue() as Boolean? ?: return Unit
            val assem = instance.l0 as MessageRequestListAssemV2
            assem.getListViewModel().updatePageVisibility(visible, (assem.getListViewModel().getState_2() as MessageRequestListStateV2).selectedPage)
            return Unit
        }

        @JvmStatic
        fun `invoke$8`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val assem = p1 as UIAssem
            val newState = p2 as RefreshViewModelState
            val owner = instance.l0 as BaseCheckupRelationListAssem
            if (ListExtractor.extractList(newState)?.isEmpty() == true) {
                ViewVisibility3.show(owner.getEmptyView())
                owner.onListEmpty()
            } else {
                ViewVisibility3.show(assem.LJJIZ().findViewById(R.id.x73))
                ViewVisibility3.hide(owner.getEmptyView())
            }
            (owner.getViewModel() as BaseCheckupRelationViewModel<*>).messageLiveData.postValue("newListState")
            return Unit
        }

        @JvmStatic
        fun `invoke$80`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val holder = p1 as FloatValueHolder
            val context = p2 as Context?
            val floatValueHolder = holder.value
            val factory = instance.l0 as GradientIconFactory
            with(factory) {
                // The gradient is rebuilt only when missing or when the size changed.
                if (this.gradient == null || floatValueHolder != this.startScale || floatValueHolder != this.endScale) {
                    this.startScale = floatValueHolder
                    this.endScale = floatValueHolder
                    this.gradient = if (context == null) {
                        LinearGradient(0f, 0f, floatValueHolder, floatValueHolder, GradientColors.defaultColors(), GradientColors.defaultPositions(), Shader.TileMode.CLAMP)
                    } else {
                        val shaderGradient = AppSettings.instance.getGradientProvider().getGradient(context)
                        var colors = shaderGradient?.colors ?: GradientColors.defaultColors()
                        var location = shaderGradient?.positions ?: GradientColors.defaultPositions()
                        if (colors.size != location.size) {
                            colors = GradientColors.defaultColors()
                            location = GradientColors.defaultPositions()
                        }
                        LinearGradient(0f, 0f, floatValueHolder, floatValueHolder, colors, location, Shader.TileMode.CLAMP)
                    }
                }
            }
            return factory.gradient
        }

        @JvmStatic
        fun `invoke$81`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val holder = p2 as ValueHolder5?
            if (holder != null) {
                val parent = (instance.l0 as CCDCAddCardAssem).getParent()
                val fragment = if (parent is CCDCAddCardFragment) parent else null
                if (fragment != null) {
                    val errorMessage = (holder.value as String?).takeIf { StringUtils4.hasText(it) }
                        ?: fragment.getString(R.string.hwu)
                    if (StringValidator2.isLink(errorMessage)) {
                        CashierConfig.openLink(CashierConfig.instance, fragment, errorMessage)
                    } else {
                        ToastBuilder4(fragment).apply {
                            setText(errorMessage)
                        }.show()
                    }
                }
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$82`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            if (p2 != null) {
                (instance.l0 as CCDCAddCardAssem).onAddCardResult()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$83`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val value = (p2 as ValueHolder5).value
            val keyword = (value as KeywordHolder).keyword
            val assem = instance.l0 as IStoryUserListContentAssem
            if (keyword.isNotEmpty()) {
                if (assem.getViewModel().searchStartTime == null) {
                    val model = assem.getViewModel()
                    model.searchStartTime = System.currentTimeMillis()
                    model.searchCount = 0
                    model.resultCount = 0
                    val service = assem.getViewModel().getMentionSearchService()
                    val hasLocalData = if (service != null && service.isLocalSearchEnabled()) assem.getViewModel().localDataReady else false
                    EventTracker2.onEvent("social_search_result_start", ParamBuilder().apply {
                        put("scene", "mention_after_publish")
                        put("local_ready", if (hasLocalData) "true" else "false")
                    }.params)
                }

                assem.getViewModel().searchCount++
            }

            assem.getViewModel().keyword = keyword
            assem.getViewModel().manualListRefresh()
            return Unit
        }

        @JvmStatic
        fun `invoke$84`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val str = p1 as String
            val extra = p2 as Map<String?, Any?>
            val params = instance.l0 as CashierParams2

            val replaced = if (v.LJJIIZI(str, "tiktokls_", false)) {
                v.LJJIIJZLJL(str, "tiktokls_", params.eventPrefix, false)
            } else {
                str
            }

            return Pair<String, Map<String?, Any?>>(replaced, LinkedHashMap<String?, Any?>().apply {
                putAll(extra)
                put("universal_cashier_type", params.cashierType)
                remove("EVENT_ORIGIN_FEATURE")
            })
        }

        @JvmStatic
        fun `invoke$85`(instance: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val time = (p2 as Number).toLong()
            (instance.l0 as PinChangeViewAssem).remainingTime = time
            return Unit
        }
    }

    @JvmField
    var l0: Any? = null
}

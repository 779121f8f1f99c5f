package kotlin.jvm.internal

import app.AiStickerEvents
import app.AiStickerManageHolder
import app.AiStickerServiceLocator
import app.AiStickerSetInfo
import app.AiStickerType
import app.AlertDialogBuilder
import app.AlertDialogWrapper
import app.ActionScheduler
import app.AppServices
import app.AvatarCreationState
import app.AvatarCreationStatus
import app.AvatarStatusCheckTask
import app.BaseEffectAdapter
import app.ui.ComplianceServiceHolder
import app.ui.ContextUtils
import app.CoroutineLaunch
import app.CoroutineScopes
import app.DecoratedEffectHolder
import app.DefaultStickerBinder
import app.DialogActionBuilder
import app.DialogActions
import app.DialogUtils
import app.DispatcherPool
import app.EffectChecks
import app.EffectListAdapter
import app.EffectListView
import app.EffectListViewModel
import app.EffectSelectionChecker
import app.EffectStatusChecks
import app.EffectStyleChecks
import app.EmptyItemHolder
import app.EventSender
import app.FavoriteRequest
import app.FavoriteSource
import app.ImageStickerBinder
import app.InfoEffectHolder
import app.InfoStickerAdapter
import app.InfoStickerBinderFactory
import app.InfoStickerEffectHolder
import app.InfoStickerErrorView
import app.InfoStickerItemViewFactory
import app.InfoStickerListView
import app.InfoStickerSearchPanel
import app.InfoStickerTypes
import app.LambdaBase
import app.LoadingDialog
import app.PanelConfigBuilder
import app.PlainEffectHolder
import app.RetryStatusView
import app.SearchBarView
import app.SearchEventLogger
import app.SearchResultListView
import app.SelectableEffectHolder
import app.SimpleEffectHolder
import app.StickerEditorHost
import app.StickerGridAdapter
import app.StickerItemView
import app.StickerItemViewFactory
import app.TextStickerBinder
import app.ToolOption
import app.ToolState
import app.ValueFlow
import app.ViewHelpers

import Y.ACListenerS147S0100000_20_I1
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.commerce.tools.sticker.CommerceToolsStickerContext
import com.ss.android.ugc.aweme.compliance.api.constants.audiencecontrol.IComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.report.IReportService
import com.ss.android.ugc.aweme.detail.component.biz.MusicBottomComponent
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.LoadingSkeletonEffect
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderListViewModel
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel
import com.ss.android.ugc.tools.utils.KeyboardUtils
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import java.util.Collections
import online.lihon.tiktok.R
import ui.PanelUiState

/**
 * Bodies of lambdas selected by id; [captured] holds the value each body works on.
 */
open class CapturedLambda5 : LambdaBase, (Any?) -> Any? {
    @JvmField
    var captured: Any? = null

    companion object {

        @JvmStatic
        fun `invoke$587`(lambda: CapturedLambda5, arg: Any?): Any? {
            val view = arg as View
            val adapter = lambda.captured as StickerGridAdapter
            val context: Context = view.context
            val pair: Pair<FrameLayout, StickerItemView> = StickerItemViewFactory.create(adapter.config.itemStyle, context)
            val first: View = pair.first
            val second: StickerItemView = pair.second
            val decoration: View = ViewHelpers.inflate(ViewHelpers.layoutInflater(view.context), R.layout.cz6, second, false)
            val imageViewContainer = second.imageViewContainer
            if (imageViewContainer is FrameLayout) {
                val group: ViewGroup = imageViewContainer
                group.addView(decoration)
            }
            val current = lambda.captured as StickerGridAdapter
            return DecoratedEffectHolder(first, second, current.itemSelector, current.itemListener, current.itemOwner,
                CapturedLambda5(current, 586))
        }

        @JvmStatic
        fun `invoke$588`(lambda: CapturedLambda5, arg: Any?): Any? {
            val position = (arg as Number).toInt()
            return EffectChecks.isDecorated((lambda.captured as StickerGridAdapter).getItem(position) as Effect?)
        }

        @JvmStatic
        fun `invoke$589`(lambda: CapturedLambda5, arg: Any?): Any? {
            val view = arg as View
            val adapter = lambda.captured as StickerGridAdapter
            val context: Context = view.context
            val pair: Pair<FrameLayout, StickerItemView> = StickerItemViewFactory.create(adapter.config.itemStyle, context)
            val first: View = pair.first
            val second: StickerItemView = pair.second
            val current = lambda.captured as StickerGridAdapter
            return PlainEffectHolder(first, second, current.itemSelector, current.itemListener, current.itemOwner)
        }

        @JvmStatic
        fun `invoke$59`(lambda: CapturedLambda5, arg: Any?): Any? {
            return ToolState.copyWith(arg as ToolState, lambda.captured as ToolOption, false, 2)
        }

        @JvmStatic
        fun `invoke$590`(lambda: CapturedLambda5, arg: Any?): Any? {
            val group = arg as ViewGroup
            return (lambda.captured as EffectListAdapter).createLoadingHolder(group)
        }

        @JvmStatic
        fun `invoke$591`(lambda: CapturedLambda5, arg: Any?): Any? {
            val position = (arg as Number).toInt()
            return (lambda.captured as StickerGridAdapter).getItem(position) is LoadingSkeletonEffect
        }

        @JvmStatic
        fun `invoke$592`(lambda: CapturedLambda5, arg: Any?): Any? {
            return (arg as Number).toInt() == (lambda.captured as EffectListAdapter).itemCount - 1
        }

        @JvmStatic
        fun `invoke$593`(lambda: CapturedLambda5, arg: Any?): Any? {
            val view = arg as View
            val adapter = lambda.captured as StickerGridAdapter
            val context: Context = view.context
            val first: View = StickerItemViewFactory.create(adapter.config.itemStyle, context).first
            return EmptyItemHolder(first)
        }

        @JvmStatic
        fun `invoke$594`(lambda: CapturedLambda5, arg: Any?): Any? {
            val group = arg as ViewGroup
            return (lambda.captured as EffectListAdapter).createFooterHolder(group)
        }

        @JvmStatic
        fun `invoke$595`(lambda: CapturedLambda5, arg: Any?): Any? {
            val position = (arg as Number).toInt()
            val effect = (lambda.captured as StickerGridAdapter).getItem(position) as Effect?
            val checker: EffectSelectionChecker? = (lambda.captured as StickerGridAdapter).selectionChecker
            return checker != null && checker.isEnabled() &&
                (lambda.captured as StickerGridAdapter).selectionChecker!!.isSelected(effect)
        }

        @JvmStatic
        fun `invoke$596`(lambda: CapturedLambda5, arg: Any?): Any? {
            val group = arg as ViewGroup
            val adapter = lambda.captured as StickerGridAdapter
            val holder = SelectableEffectHolder(
                ViewHelpers.inflate(ViewHelpers.layoutInflater(group.context), R.layout.d0p, group, false),
                adapter.selectionChecker, adapter.itemSelector, adapter.itemListener, adapter.itemOwner)
            holder.option = (lambda.captured as StickerGridAdapter).holderOption
            return holder
        }

        @JvmStatic
        fun `invoke$597`(lambda: CapturedLambda5, arg: Any?): Any? {
            val position = (arg as Number).toInt()
            return EffectChecks.isSelectable((lambda.captured as StickerGridAdapter).getItem(position) as Effect?)
        }

        @JvmStatic
        fun `invoke$598`(lambda: CapturedLambda5, arg: Any?): Any? {
            val view = arg as View
            val adapter = lambda.captured as StickerGridAdapter
            val context: Context = view.context
            val pair: Pair<FrameLayout, StickerItemView> = StickerItemViewFactory.create(adapter.config.itemStyle, context)
            val first: View = pair.first
            pair.second
            return SimpleEffectHolder(first, (lambda.captured as StickerGridAdapter).itemSelector)
        }

        @JvmStatic
        fun `invoke$599`(lambda: CapturedLambda5, arg: Any?): Any? {
            val position = (arg as Number).toInt()
            val effect = (lambda.captured as StickerGridAdapter).getItem(position) as Effect?
            return if (effect != null) EffectStyleChecks.isCompact(effect) else false
        }

        @JvmStatic
        fun `invoke$6`(lambda: CapturedLambda5, arg: Any?): Any? {
            return PanelUiState.copyState(arg as PanelUiState, 0, 0, 0, null, 0, (lambda.captured as Boolean?) == true,
                false, false, false, false, null, null, 0, null, null, null, false, null, false, 0.0F, null, 268435391)
        }

        @JvmStatic
        fun `invoke$60`(lambda: CapturedLambda5, arg: Any?): Any? {
            val request = arg as FavoriteRequest
            request.propId = (lambda.captured as CommerceToolsStickerContext).propId
            val favoriteSource: String? = (lambda.captured as CommerceToolsStickerContext).favoriteSource
            request.sources = Collections.singletonList(FavoriteSource(favoriteSource ?: ""))
            return Unit
        }

        @JvmStatic
        fun `invoke$600`(lambda: CapturedLambda5, arg: Any?): Any? {
            val view = arg as View
            val pair: Pair<FrameLayout, StickerItemView> =
                InfoStickerItemViewFactory.create((lambda.captured as InfoStickerAdapter).config.itemStyle, view.context)
            val first: View = pair.first
            val second: StickerItemView = pair.second
            val adapter = lambda.captured as InfoStickerAdapter
            val holder: InfoEffectHolder =
                InfoStickerEffectHolder(first, second, adapter.itemSelector, adapter.itemListener, adapter.itemOwner)
            holder.option = (lambda.captured as InfoStickerAdapter).holderOption
            return holder
        }

        @JvmStatic
        fun `invoke$601`(lambda: CapturedLambda5, arg: Any?): Any? {
            val position = (arg as Number).toInt()
            val effect = (lambda.captured as BaseEffectAdapter).getItem(position) as Effect?
            return effect != null && EffectStatusChecks.isAvailable(effect)
        }

        @JvmStatic
        fun `invoke$602`(lambda: CapturedLambda5, arg: Any?): Any? {
            val position = (arg as Number).toInt()
            val effect = (lambda.captured as BaseEffectAdapter).getItem(position) as Effect?
            return effect != null && EffectStatusChecks.isDownloaded(effect)
        }

        @JvmStatic
        fun `invoke$603`(lambda: CapturedLambda5, arg: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val function = arg as () -> Any?
            val scheduler = lambda.captured as ActionScheduler?
            scheduler?.schedule(AwS523S0100000_20_I1(function, 682))
            return Unit
        }

        @JvmStatic
        fun `invoke$604`(lambda: CapturedLambda5, arg: Any?): Any? {
            val holder = lambda.captured as AiStickerManageHolder
            val dialog = LoadingDialog(holder.contentView.context)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            DialogUtils.show(dialog)
            AiStickerServiceLocator.get().regenerateRequest().execute(AwS385S0200000_20_I1(dialog, holder, 230))
            AiStickerEvents.logAction("change")
            return Unit
        }

        @JvmStatic
        fun `invoke$605`(lambda: CapturedLambda5, arg: Any?): Any? {
            val actions = arg as DialogActionBuilder
            actions.positiveButton(2131827440, CapturedLambda5(lambda.captured as AiStickerManageHolder, 604))
            actions.negativeButton(2131826557, AFwS185S0000000_20_I1.`get$arr$`(311))
            return Unit
        }

        @JvmStatic
        fun `invoke$606`(lambda: CapturedLambda5, arg: Any?): Any? {
            val holder = lambda.captured as AiStickerManageHolder
            val builder = AlertDialogBuilder(holder.itemView.context)
            builder.setTitle(2131827441)
            builder.setMessage(2131827439)
            DialogActions.apply(builder, CapturedLambda5(holder, 605))
            AlertDialogWrapper(builder).show()
            return Unit
        }

        @JvmStatic
        fun `invoke$607`(lambda: CapturedLambda5, arg: Any?): Any? {
            val holder = lambda.captured as AiStickerManageHolder
            val setInfo: AiStickerSetInfo? = AiStickerServiceLocator.get().stickerSetState(null, null).current()
            if (setInfo != null) {
                val builder = Uri.Builder().appendQueryParameter("object_id", setInfo.stickerSet.setId.toString())
                    .appendQueryParameter("report_type", "sticker")
                    .appendQueryParameter("sticker_type", AiStickerType.AIMOJI_STICKER_STATIC.type.toString())
                val authorUid: Long? = setInfo.stickerSet.authorUid
                val ownerId = authorUid?.toString() ?: ""
                val reportBuilder = builder.appendQueryParameter("owner_id", ownerId)
                val halfScreenHeight: Int? = holder.halfScreenHeight
                if (halfScreenHeight != null) {
                    reportBuilder.appendQueryParameter("half_screen_height", halfScreenHeight.toString())
                }
                val provider: IComplianceServiceProvider? = ComplianceServiceHolder.providerLazy.value
                if (provider != null) {
                    val reportService: IReportService? = provider.reportService()
                    reportService?.openReportPage(ContextUtils.toActivity(holder.contentView.context), reportBuilder)
                }
                val sender: EventSender = AppServices.eventSender()
                val params = AiStickerEvents.baseParams()
                params.put("enter_from", "chat")
                params.put("enter_method", "manage_aimoji")
                sender.sendEvent("click_report", params)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$608`(lambda: CapturedLambda5, arg: Any?): Any? {
            val holder = lambda.captured as AiStickerManageHolder
            val curUserId: String = AppServices.accountService().curUserId ?: ""
            val service: ISocialAvatarCreationStatusService? =
                pluggableSpiForReal(ISocialAvatarCreationStatusService::class.java)
            val statusFlow: ValueFlow<AvatarCreationStatus>? = service?.creationStatus(curUserId)
            val status: AvatarCreationStatus? = statusFlow?.value
            val state: AvatarCreationState? = status?.state
            if (state == AvatarCreationState.UNKNOWN) {
                val dialog = LoadingDialog(holder.contentView.context)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                DialogUtils.show(dialog)
                CoroutineLaunch.launch(CoroutineScopes.create(DispatcherPool.background), null, null,
                    AvatarStatusCheckTask(curUserId, holder, dialog, null), 3)
            } else {
                holder.tabHost.selectTab("favourite_tab", false, false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$609`(lambda: CapturedLambda5, arg: Any?): Any? {
            return arg == lambda.captured
        }

        @JvmStatic
        fun `invoke$61`(lambda: CapturedLambda5, arg: Any?): Any? {
            val config = arg as PanelConfigBuilder
            config.dismissCallback = AwS523S0100000_20_I1(lambda.captured as MusicBottomComponent, 67)
            config.setShowListener(AwS585S0100000_20_I1(lambda.captured as MusicBottomComponent, 12))
            PanelConfigBuilder.applyOptions(config, false, false, 0.7F, 0, null, null, null, 120)
            return Unit
        }

        @JvmStatic
        fun `invoke$610`(lambda: CapturedLambda5, arg: Any?): Any? {
            return arg == (lambda.captured as FilterBean?)
        }

        @JvmStatic
        fun `invoke$611`(lambda: CapturedLambda5, arg: Any?): Any? {
            if (arg as Boolean) {
                @Suppress("UNCHECKED_CAST")
                (lambda.captured as () -> Any?).invoke()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$612`(lambda: CapturedLambda5, arg: Any?): Any? {
            val panel = lambda.captured as InfoStickerSearchPanel
            val listView: EffectListView<ProviderEffect> = panel.currentListView()
            val searchListView: SearchResultListView? = if (listView is SearchResultListView) listView else null
            if (searchListView != null) {
                val listViewModel: EffectListViewModel<ProviderEffect> = searchListView.listViewModel
                val resultCount: Int
                val loadCount: Int
                if (listViewModel is InfoStickerProviderListViewModel) {
                    val baseViewModel: BaseInfoStickerListViewModel? = listViewModel.baseListViewModel
                    val effects: LiveData<*>? = baseViewModel?.effects
                    val items = effects?.value as List<*>?
                    resultCount = items?.size ?: 0
                    loadCount = listViewModel.pendingLoadCount
                    listViewModel.pendingLoadCount = 0
                } else {
                    resultCount = 0
                    loadCount = 0
                }
                val logger: SearchEventLogger? = panel.searchLogger
                if (logger != null) {
                    val query: String? = panel.currentListView().currentQuery()
                    logger.logSearchExit(resultCount, loadCount, query ?: "")
                }
            }
            panel.searching = false
            panel.resetPanel(true)
            ViewHelpers.setVisibility(8, panel.cancelButton)
            val searchBar: SearchBarView? = panel.searchBar
            KeyboardUtils.hideKeyboard(searchBar?.editTextView, panel.rootView.context)
            panel.searchBar?.setStartAction(null)
            val focusedView: View? = panel.searchBar?.editTextView
            focusedView?.clearFocus()
            val cursorView: TextView? = panel.searchBar?.editTextView
            cursorView?.setCursorVisible(false)
            val keyboardListener: SoftKeyBoardListener? = panel.keyboardListener
            keyboardListener?.detach()
            panel.keyboardListener = null
            panel.searchStateSubject.onNext(false)
            return Unit
        }

        @JvmStatic
        fun `invoke$613`(lambda: CapturedLambda5, arg: Any?): Any? {
            val list = arg as List<*>
            InfoStickerProviderListViewModel.updateList((lambda.captured as InfoStickerProviderListViewModel).searchEffects, list)
            return Unit
        }

        @JvmStatic
        fun `invoke$614`(lambda: CapturedLambda5, arg: Any?): Any? {
            ViewHelpers.setClickListener(arg as TextView, ACListenerS147S0100000_20_I1(lambda.captured as InfoStickerListView, 74))
            return Unit
        }

        @JvmStatic
        fun `invoke$615`(lambda: CapturedLambda5, arg: Any?): Any? {
            val effect = arg as Effect?
            if (InfoStickerTypes.isTextSticker(effect)) {
                val factory = lambda.captured as InfoStickerBinderFactory
                return TextStickerBinder(factory.creationIdProvider, factory.shootWayProvider, factory.editorHostProvider,
                    AwS523S0100000_20_I1(factory, 730))
            }
            if (InfoStickerTypes.isImageSticker(effect)) {
                val factory = lambda.captured as InfoStickerBinderFactory
                val creationIdProvider: () -> String = factory.creationIdProvider
                val shootWayProvider: () -> String = factory.shootWayProvider
                val editorHostProvider: () -> StickerEditorHost = factory.editorHostProvider
                val fallback = AFwS141S0000000_20_I1.`get$arr$`(595)
                return ImageStickerBinder(creationIdProvider, shootWayProvider, editorHostProvider, fallback)
            }
            return DefaultStickerBinder((lambda.captured as InfoStickerBinderFactory).editorHostProvider)
        }

        @JvmStatic
        fun `invoke$616`(lambda: CapturedLambda5, arg: Any?): Any? {
            val list = arg as List<*>
            InfoStickerProviderListViewModel.updateList((lambda.captured as InfoStickerProviderListViewModel).trendingEffects, list)
            return Unit
        }

        @JvmStatic
        fun `invoke$617`(lambda: CapturedLambda5, arg: Any?): Any? {
            val list = arg as List<*>
            val listView = lambda.captured as InfoStickerListView
            for (item in list) {
                listView.effectEvents.onNext(item)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$618`(lambda: CapturedLambda5, arg: Any?): Any? {
            val list = arg as List<*>
            (lambda.captured as InfoStickerListView).showEffects(list)
            return Unit
        }

        @JvmStatic
        fun `invoke$619`(lambda: CapturedLambda5, arg: Any?): Any? {
            val errorView: RetryStatusView = InfoStickerErrorView((lambda.captured as InfoStickerListView).hostContext)
            val listView = lambda.captured as InfoStickerListView
            errorView.setRetryCallback(AwS523S0100000_20_I1(listView, 713))
            return errorView
        }
    }
}

package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AlertDialogBuilder
import app.ui.CreationEntryProvider
import app.ui.ClickTracker
import app.ui.DialogCancelListener
import app.ui.DeleteCancelListener
import app.ui.EventLogger
import app.ui.EventType
import app.ui.ExperimentGate
import app.ui.FeatureGate
import app.ui.GuestAdapter
import app.ui.GuestInfo
import app.ui.ListType
import app.ui.LiveRoomContext
import app.ui.NetworkRequestWrapper
import app.ui.NoticeBoardType
import app.ui.ObjectList
import app.ui.PanelType
import app.ui.RequestSubscriber
import app.ui.ResourceUtils
import app.ui.SchedulerConfig
import app.ui.ServiceLocator
import app.ui.TemplateItem
import app.ui.TextHeaderCallback
import app.ui.TextHeaderInfo
import app.ui.TextHeaderItemListener
import app.ui.ResponseMapper
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils
import app.ui.CreateEntryBinder
import app.ui.EmptyStateBinder
import app.ui.TitleBinder
import app.ui.ShortcutBinder
import app.ui.TitleItem
import app.ui.ShortcutItem
import app.ui.EmptyItem
import app.ui.CreateEntryItem
import app.ui.TemplateBinder
import app.ui.TextHeaderBinder
import app.callback.ViewClickListener
import app.callback.LiveDataObserver
import Y.DialogActionListener
import Y.EditTitleDialogListener
import app.callback.ActionConsumer
import app.callback.DispatchConsumer
import app.callback.ScrollListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.api.ITextHeaderApi
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordFetchListParams

import kotlin.jvm.internal.AFwS132S0000000_12_I1
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS240S0300000_18_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1

class TextHeaderListFragment(
    @JvmField val viewModel: AnchorTextHeaderViewModel?,
    @JvmField val listType: ListType,
    @JvmField val entrySource: NoticeBoardType,
    @JvmField val onPreNavigate: () -> Unit,
) : BaseTextHeaderFragment(), TextHeaderCallback, TextHeaderItemListener, () -> Unit {

    override fun invoke() {
        openCreationPage()
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiHELIOSZzs7LSgpZzs2MDEkLC43LTdiKiA+JSoiZykhKSIhLCEnZhEpMTsbLSQoLD0fITY4Dz0yLygpJzs="

        @JvmStatic
        fun sendPersonalEvent(fragment: TextHeaderListFragment, eventType: EventType, m: GuestInfo) {
            EventLogger.logEvent(
                eventType,
                m.id,
                "personal",
                MultiCanvasUtils.boardName(EventLogger.defaultBoardType),
                "header"
            )
        }
    }

    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var emptyView: View? = null
    @JvmField
    var createEntryVisible = false
    @JvmField
    val selectedIds = arrayListOf<Long>()

    @JvmField
    val adapter = GuestAdapter().apply {
        register(TextHeaderInfo::class.java, TextHeaderBinder(this@TextHeaderListFragment))
        register(EmptyItem::class.java, EmptyStateBinder(this@TextHeaderListFragment))
        if (FeatureGate.isEnabled()) {
            register(ShortcutItem::class.java, ShortcutBinder(this@TextHeaderListFragment))
            register(TitleItem::class.java, TitleBinder())
            register(TemplateItem::class.java, TemplateBinder(this@TextHeaderListFragment))
        }
        register(CreateEntryItem::class.java, CreateEntryBinder())
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.boardListLiveData?.value = emptyList()
        viewModel?.styleListLiveData?.value = emptyList()
    }

    fun openCreationPage() {
        ClickTracker.log("openCreationPage", "TextHeaderListFragment", 2)
        onPreNavigate.invoke()
        CreationEntryProvider.getPage()?.open(1, context, listType, true)
    }

    override fun onUseAsTitle(g: TextHeaderInfo) {
        ClickTracker.log("onUseAsTitle $g", "TextHeaderListFragment", 2)
        val title = g.guestInfo.headerStatus?.text
        val jvl = AlertDialogBuilder(context)
        jvl.setTitle(ResourceUtils.formatString(2131856378, title))
        jvl.setNegativeButton(2131856452, DialogCancelListener.INSTANCE)
        jvl.setPositiveButton(2131853717, EditTitleDialogListener(this, g, title, 0))
        jvl.cancelable = false
        ViewUtils.showDialog(jvl.build())
    }

    override fun onUpdateSelectState(g: TextHeaderInfo) {
        ClickTracker.log("onUpdateSelectState item : oldSelectedState:${g.isSelected} ${g.guestInfo}", "TextHeaderListFragment", 2)
        if (g.isSelected) {
            val boardList = viewModel?.boardListLiveData?.value ?: emptyList()
            val styleList = viewModel?.styleListLiveData?.value ?: emptyList()
            refreshItems(null, boardList, styleList)
            sendPersonalEvent(this, EventType.DISABLE, g.guestInfo)
            viewModel?.endPlay(AFwS139S0000000_18_I1.`get$arr$`(90), AwS515S0100000_12_I1(this, 44))
        } else {
            sendPersonalEvent(this, EventType.USE, g.guestInfo)
            ClickTracker.log("selectedItem item:$g", "TextHeaderListFragment", 2)
            val m = g.guestInfo
            val boardList = viewModel?.boardListLiveData?.value ?: emptyList()
            val styleList = viewModel?.styleListLiveData?.value ?: emptyList()
            refreshItems(m, boardList, styleList)
            viewModel?.startOrUpdatePlay(g.guestInfo, AFwS182S0000000_18_I1.`get$arr$`(258), AwS546S0100000_12_I1(this, 165))
        }
    }

    override fun onEdit(g: TextHeaderInfo) {
        ClickTracker.log("onEdit $g", "TextHeaderListFragment", 2)
        onPreNavigate.invoke()
        sendPersonalEvent(this, EventType.EDIT, g.guestInfo)
        CreationEntryProvider.getPage()?.edit(g.guestInfo, listType, true)
    }

    override fun onDelete(g: TextHeaderInfo) {
        ClickTracker.log("onDelete $g", "TextHeaderListFragment", 2)
        val jvl = AlertDialogBuilder(context)
        jvl.setTitle(2131856439)
        jvl.setMessage(2131856438)
        jvl.setNegativeButton(2131856452, DeleteCancelListener.INSTANCE)
        jvl.setPositiveButton(2131856455, DialogActionListener(this, g, 4))
        jvl.cancelable = false
        ViewUtils.showDialog(jvl.build())
    }

    override fun onTemplateClick(rxv: TemplateItem) {
        ClickTracker.log("onTemplateClick $rxv", "TextHeaderListFragment", 2)
        onPreNavigate.invoke()
        EventLogger.logEvent(
            EventType.CLICK_SHORTCUT,
            rxv.data.id,
            "recommend",
            MultiCanvasUtils.boardName(EventLogger.defaultBoardType),
            "header"
        )
        CreationEntryProvider.getPage()?.applyTemplate(rxv, listType, true)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        recyclerView = view.findViewById(online.lihon.tiktok.R.id.yv1)
        emptyView = view.findViewById(online.lihon.tiktok.R.id.yur)
        emptyView?.let {
            ViewUtils.bindClickListener(ViewClickListener(this, 187), it)
        }

        val board = EventLogger.defaultBoardType
        val scene = if (listType == ListType.ALL_LIST_TYPE) PanelType.BOARD else PanelType.HEADER
        EventLogger.logPanel(MultiCanvasUtils.boardName(board), scene, "header")

        if (listType == ListType.ONLY_TEXT_HEADER_AND_CREATE_TYPE &&
            ExperimentGate.isEnabled() &&
            entrySource != NoticeBoardType.DESIGN_PANEL
        ) {
            createEntryVisible = true
        }

        recyclerView?.addOnScrollListener(ScrollListener(this, 6))

        viewModel?.apply {
            selectedIdsLiveData?.observe(this@TextHeaderListFragment, LiveDataObserver(this@TextHeaderListFragment, 7))
            boardListLiveData?.observe(this@TextHeaderListFragment, LiveDataObserver(this@TextHeaderListFragment, 8))
            styleListLiveData?.observe(this@TextHeaderListFragment, LiveDataObserver(this@TextHeaderListFragment, 9))

            // Load the anchor's saved text header records for the current room
            val onSuccess = AwS546S0100000_12_I1(this@TextHeaderListFragment, 164)
            val onError = AFwS132S0000000_12_I1.`get$arr$`(178)
            val params = TextHeaderRecordFetchListParams()
            params.roomId = LiveRoomContext.getCurrentRoomId()
            RequestSubscriber.subscribe(
                NetworkRequestWrapper.wrap(
                    NetworkRequestWrapper.withTrace(
                        ServiceLocator.getService(ITextHeaderApi::class.java).fetchRecordList(params),
                        "AnchorTextHeaderModel",
                        "fetchRecordList"
                    ).compose(SchedulerConfig.DEFAULT)
                ).map(ResponseMapper()),
                disposables,
                DispatchConsumer(this, onSuccess, onError, 2),
                ActionConsumer(onError, 53),
                24
            )
        }

        recyclerView?.layoutManager = LinearLayoutManager(context, 1, false)
        recyclerView?.adapter = adapter
    }

    fun refreshItems(m: GuestInfo?, list: List<GuestInfo>, list1: List<TemplateItem>) {
        ViewVisibilityUtils.setVisible(emptyView, listType == ListType.ONLY_TEXT_HEADER_AND_CREATE_TYPE && list.isNotEmpty())
        val items = ObjectList<Any?>()
        if (list.isEmpty()) {
            items.add(if (FeatureGate.isEnabled() && !list1.isEmpty()) ShortcutItem() else EmptyItem())
        } else {
            list.forEach { g -> items.add(TextHeaderInfo(m != null && m.id == g.id, g)) }
        }
        if (!list1.isEmpty()) {
            items.add(TitleItem(getString(2131856677)))
            items.addAll(list1)
        }
        if (listType == ListType.ONLY_TEXT_HEADER_AND_CREATE_TYPE) {
            items.add(CreateEntryItem())
        }
        adapter.submit(items, AwS240S0300000_18_I1(this, items, m, 14), AFwS139S0000000_18_I1.`get$arr$`(91))
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, online.lihon.tiktok.R.layout.gu_, group, false) as? View
        runCatching {
            view?.also { rootView ->
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(online.lihon.tiktok.R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }
}

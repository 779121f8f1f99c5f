/*
 * Builds the noticeboard template list: a drafts section, or an add item when there are no drafts,
 * followed by a remote-templates section, both read from NoticeboardTracker. With CanvasFeatures
 * on, the list is a two-column grid whose span sizes come from SpanLookup; otherwise it is a
 * vertical list with section headers for drafts. When embedded, the close button and action bar
 * are hidden, and templates are loaded if the stem is pending or both lists are empty.
 * templateState, isEmbedded, entryPoint and onSelectCallback are read in onViewCreated, so callers
 * set them before the fragment is attached. The listener fields are detached from
 * CloudDraftItemManager and NoticeboardTracker in onDestroy.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.BaseItemModel
import app.ui.CanvasFeatures
import app.ui.ClickTracker3
import app.ui.EventLogger18
import app.ui.GiftRecyclerView
import app.ui.GuestAdapter
import app.ui.NoticeBoardType
import app.ui.NoticeboardAddDelegate
import app.ui.NoticeboardTracker
import app.ui.NoticeboardWrapper
import app.ui.ObjectList
import app.ui.StemHolder
import app.ui.ViewHider2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import app.ui.EntryPoint
import app.ui.ClickListener
import app.ui.DataListener
import app.ui.DraftListener
import app.ui.ItemListener
import app.ui.LayoutListener
import app.ui.SectionHeader
import app.ui.SectionHeaderBinder
import app.ui.SpaceDecoration
import app.ui.SpanLookup
import app.ui.TemplateItemBinder
import app.ui.TemplateLoader
import app.ui.TrackerListener
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager
import online.lihon.tiktok.R
import webcast.data.multi_guest_play.NoticeboardTemplate

class TemplateFragment : Fragment() {
    var templateState: StemHolder? = null
    var isEmbedded = false
    var entryPoint: EntryPoint? = null
    var headerView: View? = null
    var closeButton: View? = null
    var actionBar: View? = null
    var templateList: GiftRecyclerView? = null
    var loadingView: View? = null
    val adapter = GuestAdapter()
    /**
     * The same set instance is passed to TemplateItemBinder, so the binder and this fragment share
     * one selection.
     */
    val selectedIds = HashSet<Long>()
    var lastTemplateId: Long = 0
    /**
     * Run both by the action bar click and by the add item in the list.
     */
    var onSelectCallback: (() -> Unit)? = null
    /**
     * The TemplateLoader is created on first access, for example when an embedded view with empty
     * data asks for a load.
     */
    val viewModel: Lazy<TemplateLoader> = lazy { TemplateLoader(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val wrappedInflater = ClickTracker3.wrap(inflater)
        val view = ViewUtils.inflate(wrappedInflater, R.layout.gkq, container, false)
        // Any exception during owner setup is swallowed, so the inflated view is still returned.
        runCatching {
            if (view != null) {
                // The view tree owners let views inside this layout look up the fragment's view
                // lifecycle and its ViewModelStore.
                ViewTreeLifecycleOwner.set(
                    view, viewLifecycleOwner
                )
                ViewTreeViewModelStoreOwner.set(
                    view, this@TemplateFragment
                )
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val ownerActivity = getActivity()
                ActivityBinder.bind(ownerActivity as? ActivityHost)
            }
        }

        return view
    }

    val dataListener = DataListener(this)

    val draftListener = DraftListener(this)

    val layoutListener = LayoutListener(this)

    val trackerListener = TrackerListener(this)

    val itemListener = ItemListener(this)

    /**
     * Handed to TemplateItemBinder to handle taps on template items.
     */
    val clickListener = ClickListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById<View?>(R.id.q4a)
        closeButton = view.findViewById<View?>(R.id.pf3)
        actionBar = view.findViewById<View?>(R.id.pf4)
        if (isEmbedded) {
            headerView?.setBackground(null)
            // A null templateState or stemInfo counts as pending, so it also triggers the load
            // with argument 1.
            val emptyData = (templateState?.stemInfo?.isPending ?: true)
                || (NoticeboardTracker.drafts.isEmpty() && NoticeboardTracker.remoteTemplates.isEmpty())
            if (emptyData) {
                NoticeboardTracker.loadTemplates(1, viewModel.value)
            }
        }
        // The close button and action bar are shown only for the standalone sheet, never when
        // embedded.
        ViewUtils4.setVisible(closeButton, !(isEmbedded))
        ViewUtils4.setVisible(actionBar, !(isEmbedded))
        templateList = view.findViewById<GiftRecyclerView?>(R.id.pf2)
        val loading = view.findViewById<View?>(R.id.q4_)
        loadingView = loading
        if (loading != null) {
            if (CanvasFeatures.isEnabled()) {
                // The loading view flashes only for the design panel with canvas on; it is hidden
                // 500 ms later through the loadingView field, and in every other case right away.
                if (templateState != null && templateState?.previewInfo?.boardType == NoticeBoardType.DESIGN_PANEL) {
                    ViewVisibility.setVisibility(View.VISIBLE, loading)
                    ViewUtils4.postDelayed(500L, loading) { ViewHider2.hide(loadingView) }
                } else {
                    ViewHider2.hide(loading)
                }
            } else {
                ViewHider2.hide(loading)
            }
        }
        if (CanvasFeatures.isEnabled()) {
            // Two spans per row; SpanLookup decides how many of them each item fills.
            val layoutManager = GridLayoutManager(requireContext(), 2)
            layoutManager.setSpanSizeLookup(SpanLookup(this))
            templateList?.setLayoutManager(layoutManager)
            templateList?.addItemDecoration(SpaceDecoration(this, layoutManager))
        } else {
            if (templateList != null) {
                val clinearlayoutmanager = SSLinearLayoutManager(requireContext())
                clinearlayoutmanager.setOrientation(RecyclerView.VERTICAL)
                templateList!!.setLayoutManager(clinearlayoutmanager)
            }
        }
        adapter.register(SectionHeader::class.java, SectionHeaderBinder())
        // When no preview info is present, the binder gets TOOLBAR as the board type.
        adapter.register(NoticeboardWrapper::class.java, TemplateItemBinder(requireContext(), clickListener, (templateState?.previewInfo?.boardType ?: NoticeBoardType.TOOLBAR), selectedIds))
        adapter.register(BaseItemModel::class.java, NoticeboardAddDelegate { onSelectCallback?.invoke() })
        templateList?.setAdapter(adapter)
        val actionView = actionBar
        if (actionView != null) {
            ViewUtils.bindClickListener(View.OnClickListener { onSelectCallback?.invoke() }, actionView)
        }
        // Runs after all three item types have a binder registered, so every item added by
        // refreshItems can be bound.
        refreshItems()
        val entry = entryPoint
        if (entry != null) {
            // The event is logged only when an entry point was set, and UNKNOWN is used as the
            // page type if no board type is known.
            val pageName = MultiCanvasUtils.getPageName(templateState?.previewInfo?.boardType ?: NoticeBoardType.UNKNOWN)
            EventLogger18.logEvent(pageName, entry, "in_spots")
        }
    }

    // Rebuilds the list: the drafts section (or the add item when there are none), then the remote templates
    fun refreshItems() {
        val items: ArrayList<Any> = ObjectList()
        // Takes a snapshot of the tracker lists, so changes made to them later do not alter the
        // items built here.
        val drafts = ArrayList<NoticeboardTemplate>()
        for (template in NoticeboardTracker.drafts) {
            drafts.add(template)
        }
        val remoteTemplates = NoticeboardTracker.remoteTemplates.toList()
        // For example, with canvas off: no drafts gives header(0, 0) plus the add item, and two
        // drafts give header(0, 2) plus two section-0 wrappers.
        if (drafts.isEmpty()) {
            if (!CanvasFeatures.isEnabled()) {
                items.add(SectionHeader(0, 0))
            }
            items.add(BaseItemModel())
        } else {
            if (!CanvasFeatures.isEnabled()) {
                items.add(SectionHeader(0, drafts.size))
            }
            for (template in drafts) {
                items.add(NoticeboardWrapper(0, template))
            }
        }
        if (remoteTemplates.isNotEmpty()) {
            // The remote header carries a count of 0 and is added even when canvas is on, unlike
            // the drafts header.
            items.add(SectionHeader(1, 0))
            for (template in remoteTemplates) {
                items.add(NoticeboardWrapper(1, template))
            }
        }
        // Any earlier selection state is cleared before the adapter receives the new items.
        templateState?.selectionState?.clear()
        adapter.setItems(items)
    }

    override fun onDestroy() {
        CloudDraftItemManager.removeListener(dataListener)
        NoticeboardTracker.removeListener(draftListener)
        NoticeboardTracker.removeListener(layoutListener)
        NoticeboardTracker.removeListener(trackerListener)
        NoticeboardTracker.removeListener(itemListener)
        super.onDestroy()
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzs7HELIOSLSgpZyE8PCwvLC08KTcoZyw8JSgjJ2E+PSk4ICwyJjMtOmEnLSg8JS4nLWsYLCIjJCQ4LAkhKSIhLCEn"
    }
}

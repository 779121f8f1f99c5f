/*
 * Hosts a screen for reordering course videos. It copies the current list from PcsCourseManageVM
 * into a local list and shows it in a RecyclerView backed by SortAdapter, with an ItemDragHelper
 * attached. The action button writes the adapter's items back to the view model as the new order
 * and then finishes the activity, while the back icon finishes it without saving. The view is
 * inflated with a theme chosen by dark mode, and view tree owners are attached so views inside it
 * can find the fragment's lifecycle, view model store and saved-state registry.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.ui.BaseFragment
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import app.ui.ActionButton2
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.CourseEventReporter2
import app.ui.CourseSelection
import common.DragCallback
import common.FragmentHostOwner
import common.FragmentStoreOwner
import common.FragmentVMFactory
import common.ItemDragHelper
import app.ui.LayoutInflaterHelper
import common.SortAdapter
import common.ThemedContext
import common.ViewModelArgs
import common.ViewModelConfig
import app.ui.ViewModelHost
import app.ui.ViewModelLazy2
import common.ViewModelOwners
import common.ViewUtils
import online.lihon.tiktok.R

class PcsCourseVideoSortFragment : BaseFragment(), ViewModelHost {
    val viewModel: PcsCourseManageVM by ViewModelLazy2(
        PcsCourseManageVM::class,
        null,
        ViewModelConfig(),
        ViewModelOwners.ownerOf(this),
        ViewModelArgs.argsOf(this),
        { it },
        FragmentStoreOwner(this, false),
        FragmentHostOwner(this, true),
        FragmentVMFactory(this)
    )
    var backIcon: LiveIconView? = null
    var sortListView: RecyclerView? = null
    var actionButton: ActionButton2? = null
    var sortAdapter: SortAdapter? = null
    var dragHelper: ItemDragHelper? = null
    /**
     * Owned by this fragment and handed to the adapter as its items, so the order the adapter
     * holds is the one that gets saved.
     */
    val videos = mutableListOf<CourseSelection>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The cloned inflater uses a ThemedContext over the activity, so attributes in the layout
        // resolve against the chosen dark or light style.
        val themeId = if (LayoutInflaterHelper.isDarkMode(context)) R.style.uz else R.style.v1
        val themedInflater = inflater.cloneInContext(
            ThemedContext(requireActivity(), themeId)
        )
        val layout = ViewUtils.inflate(themedInflater, R.layout.hv8, group, false) as? View
        try {
            layout?.let {
                // Setting these owners on the root view lets code that walks up the view tree find
                // the fragment's view lifecycle, this fragment as ViewModelStoreOwner, and this
                // fragment as saved-state owner.
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this
                )
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (e: Throwable) {
            // Binding the view tree owners is best effort; the view is returned either way.
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backIcon = view.findViewById<LiveIconView>(R.id.n9c)
        view.findViewById<View>(R.id.fdr)
        sortListView = view.findViewById<RecyclerView>(R.id.wu9)
        actionButton = view.findViewById<ActionButton2>(R.id.v3c)?.apply {
            isEnabled = false
        }
        backIcon?.let {
            // Leaving through back never calls setVideoListOrder, so the order held by the view
            // model stays as it was.
            ViewUtils.bindClick(it) {
                requireActivity().finish()
            }
        }
        sortAdapter = SortAdapter()
        sortListView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sortAdapter
            isNestedScrollingEnabled = false
            overScrollMode = 2
            // The helper's callback holds this fragment, the helper is attached to this list, and
            // the adapter gets the same instance.
            dragHelper = ItemDragHelper(DragCallback(this@PcsCourseVideoSortFragment)).also { it.attachTo(this) }
            sortAdapter?.dragHelper = dragHelper
        }
        // The list is filled from the view model once, at view creation; later changes in the view
        // model do not reach it.
        videos.addAll(viewModel.getVideoList())
        sortAdapter?.apply {
            items = videos
            this.selected = buildItems()
            notifyDataSetChanged()
        }
        actionButton?.let { button ->
            ViewUtils.bindClickListener(button) {
                sortAdapter?.let {
                    viewModel.setVideoListOrder(it.items)
                }
                activity?.finish()
            }
        }
        val eventParams = viewModel.getEventParams()
        // This show event takes its parameters from the view model, not from the source registry
        // that the list assem uses.
        CourseEventReporter2.reportSortEvent(
            eventParams,
            "show",
            extra = null
        )
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUvOmEwJzA+Oip9JSQiKCHELIOSg2JSAiPT8yLyBiPCZ9GCY/CiAmOjYpHyY3LSofJj0nDjctLiI2JjE="
    }
}

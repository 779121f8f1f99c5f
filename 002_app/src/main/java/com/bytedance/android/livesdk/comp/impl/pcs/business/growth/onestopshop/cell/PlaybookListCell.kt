/*
 * Shows a titled group of playbooks in a nested list that starts collapsed to a few entries with a
 * see-more control. onCreateItemView inflates the layout, keeps its views in fields, can tie the
 * nested list to the parent's lifecycle, and registers PlaybookCell as the row type.
 * onBindItemView stores the item's playbooks in items and decides whether all of them fit. It then
 * calls updateExpandState, which submits either the full list or the first collapsedCount entries
 * to the nested list. The shared OneStopPageVM supplies a loading state for the container and the
 * source that is logged with the show event.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell

import X.ActivityScope
import X.Analytics
import X.AssemConfig
import X.BindHelper
import X.BulletinRecyclerView
import X.DefaultScope
import X.DefaultViewModelFactory
import X.EventParams
import X.ExpandClick
import X.FragmentScope
import X.FragmentUtils4
import X.PlaybookItem
import X.PlaybookListActivityVmClass
import X.PlaybookListActivityVmFactory
import X.PlaybookListActivityVmHost
import X.PlaybookListActivityVmLifecycle
import X.PlaybookListActivityVmOwner
import X.PlaybookListActivityVmState
import X.PlaybookListActivityVmStore
import X.PlaybookListCellItem
import X.PlaybookListConfigVmClass
import X.PlaybookListConfigVmFactory
import X.PlaybookListConfigVmHost
import X.PlaybookListConfigVmLifecycle
import X.PlaybookListConfigVmOwner
import X.PlaybookListConfigVmState
import X.PlaybookListConfigVmStore
import X.PlaybookListDefaultVmClass
import X.PlaybookListDefaultVmHost
import X.PlaybookListDefaultVmLifecycle
import X.PlaybookListDefaultVmOwner
import X.PlaybookListDefaultVmState
import X.PlaybookListDefaultVmStore
import X.PlaybookListFragmentLookup
import X.PlaybookListFragmentOwnerInitializer
import X.PlaybookListFragmentVmClass
import X.PlaybookListFragmentVmExtras
import X.PlaybookListFragmentVmFactory
import X.PlaybookListFragmentVmHost
import X.PlaybookListFragmentVmLifecycle
import X.PlaybookListFragmentVmOwner
import X.PlaybookListFragmentVmStore
import X.PlaybookListVmArgumentsProvider
import X.PlaybookListVmKeyProvider
import X.StyledTextView
import X.ViewUtils
import X.ViewUtils3

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

class PlaybookListCell : PowerCell<PlaybookListCellItem>() {

    // The view model lazy is built for the configured scope; unsupported scopes are rejected.
    private val vm: OneStopPageVM by run {
        // Every branch uses the same key provider and arguments provider; the other providers
        // change with the scope.
        val scope: Any = AssemConfig
        val vmClass = OneStopPageVM::class
        val keyProvider = PlaybookListVmKeyProvider(vmClass)
        val argumentsProvider = PlaybookListVmArgumentsProvider()
        when {
            scope == ActivityScope -> AssemVMLazy(
                PlaybookListActivityVmClass(vmClass), keyProvider, PlaybookListActivityVmState(),
                PlaybookListActivityVmOwner(this), PlaybookListActivityVmStore(this),
                PlaybookListActivityVmLifecycle(this), argumentsProvider, PlaybookListActivityVmFactory(this),
                null, PlaybookListActivityVmHost(this)
            )
            scope is FragmentScope -> {
                val fragmentLookup = PlaybookListFragmentLookup(this)
                val lifecycle = PlaybookListFragmentVmLifecycle(this)
                val fragmentVmClass = PlaybookListFragmentVmClass(vmClass)
                // All five fragment providers share one lazy owner, so the fragment lookup runs
                // only once, when the owner is first needed.
                val owner = lazy(PlaybookListFragmentOwnerInitializer(scope, fragmentLookup))
                val ownerProvider = PlaybookListFragmentVmOwner(owner)
                val storeProvider = PlaybookListFragmentVmStore(owner)
                val factoryProvider = PlaybookListFragmentVmFactory(owner)
                val extrasProvider = PlaybookListFragmentVmExtras(owner)
                val hostProvider = PlaybookListFragmentVmHost(owner)
                AssemVMLazy(
                    fragmentVmClass, keyProvider, DefaultViewModelFactory(), ownerProvider, storeProvider,
                    lifecycle, argumentsProvider, factoryProvider, extrasProvider, hostProvider
                )
            }
            scope == AssemConfig -> AssemVMLazy(
                PlaybookListConfigVmClass(vmClass), keyProvider, PlaybookListConfigVmState(),
                PlaybookListConfigVmOwner(this), PlaybookListConfigVmStore(this),
                PlaybookListConfigVmLifecycle(this), argumentsProvider, PlaybookListConfigVmFactory(this),
                null, PlaybookListConfigVmHost(this)
            )
            else -> {
                // The run block is evaluated during initialisation, so an unsupported scope throws
                // when the cell is constructed.
                if (scope != DefaultScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    PlaybookListDefaultVmClass(vmClass), keyProvider, PlaybookListDefaultVmState(),
                    PlaybookListDefaultVmOwner(this), PlaybookListDefaultVmStore(this),
                    PlaybookListDefaultVmLifecycle(this), argumentsProvider, null, null,
                    PlaybookListDefaultVmHost(this)
                )
            }
        }
    }

    /**
     * These views are assigned once in onCreateItemView; a view whose id is missing stays null,
     * and the calls that use it do nothing.
     */
    var recyclerView: BulletinRecyclerView? = null
    var titleView: StyledTextView? = null
    var expandLayout: LinearLayout? = null
    var containerLayout: LinearLayout? = null
    var expandTextView: StyledTextView? = null
    var expandIcon: LiveIconView? = null
    /**
     * showAll starts false, and onBindItemView sets it to true when the playbooks fit within
     * collapsedCount; ExpandClick is given this cell.
     */
    var showAll: Boolean = false
    /**
     * With 2 here, a group of 5 playbooks first shows 2 rows plus the expand control.
     */
    val collapsedCount = 2

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = inflateItemView(parent, R.layout.h22)
        recyclerView = view.findViewById(R.id.rle)
        containerLayout = view.findViewById(R.id.rli)
        titleView = view.findViewById(R.id.rlj)
        expandLayout = view.findViewById(R.id.rlf)
        expandTextView = view.findViewById(R.id.rlh)
        expandIcon = view.findViewById(R.id.rlg)
        // The nested list gets the parent as its lifecycle owner only when a creative tool is
        // present and reports that lifecycle binding is enabled.
        recyclerView?.let { list ->
            val tool: IHostCreativeTool? = FragmentUtils4.creativeTool
            if (tool != null && tool.isLifecycleBindingEnabled()) {
                this.parent?.let { list.setLifecycleOwner(it) }
            }
        }
        // Registering PlaybookCell when the view is created lets the nested list build rows for
        // the PlaybookItem lists that updateExpandState submits later.
        recyclerView?.registerCell(PlaybookCell::class.java)
        return view
    }

    override fun onBindItemView(item: PlaybookListCellItem) {
        super.onBindItemView(item)
        // This is the first read of vm, so the delegate resolves the view model here; its loading
        // state is bound to the container layout.
        BindHelper.bind(context, containerLayout, vm.loading)

        titleView?.text = item.title
        // Example: 2 playbooks give 2 <= 2, so showAll becomes true and the expand control is
        // hidden; 5 playbooks leave showAll unchanged.
        items = item.playbooks
        if (items.size <= collapsedCount) {
            showAll = true
        }
        updateExpandState()

        // The show event is logged on every bind, so binding the same item again logs it again.
        Analytics.logEvent("playbook", "show", vm.pageState.source, EventParams())
    }

    // Shows every playbook when expanded, otherwise only the first collapsedCount ones plus the expand button.
    fun updateExpandState() {
        val dataList: List<PlaybookItem>
        if (showAll) {
            dataList = items
            ViewUtils3.hide(expandLayout)
        } else {
            // take returns the whole list when it holds fewer than collapsedCount entries.
            dataList = items.take(collapsedCount)
            ViewUtils3.show(expandLayout)
            // The label and chevron are set again on each collapsed update, and the click listener
            // is attached again as well.
            expandTextView?.text = context?.getString(R.string.tiktok_ocreator_ai_media_host_text_see_more_196657)
            expandIcon?.setIcon(R.raw.icon_chevron_down)
            expandLayout?.let { ViewUtils.setClickListener(it, ExpandClick(this)) }
        }
        // The submitted list replaces what the nested list showed before, so switching between
        // expanded and collapsed only changes which entries are passed here.
        recyclerView?.state?.submitList(dataList, null)
    }

    /**
     * Starts empty, so calling updateExpandState before any bind submits an empty list.
     */
    var items: List<PlaybookItem> = emptyList()
}

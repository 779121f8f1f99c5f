/*
 * Shows a create-POI entrance and a hint text above a POI search result list. onViewCreated binds
 * the bold hint to the search keyword, makes the anchor open the create page, listens for the
 * poiSubmit event that finishes the activity, and publishes itself as PoiCreateEntranceAbility on
 * the fragment's host, joining any existing implementation through a proxy. When the hierarchy
 * supplies a list, a visibility tracker calls onPostShow and onHidden, and every scroll calls
 * updateEntranceVisibility. That method shows the entrance once a keyword exists and the list is
 * scrolled far enough or is short.
 */
package com.ss.android.ugc.aweme.poi.creation

import ali.PoiListHolder
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AbilityHosts
import app.AbilityInvokeHandler
import app.AbilityLocator
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.AssemHost
import app.ui.AssemVMFactory
import app.ui.BattleStateListener
import app.EventBus
import app.ui.EventReporter
import app.ui.FeatureFlags52
import app.HierarchyDataKey
import app.HierarchyDataLazy
import app.HierarchyHolder
import app.JsEvent
import app.LayoutListener
import app.PageEventContext
import app.PoiParamFiller
import app.ui.PowerListView
import app.ui.StringUtils4
import app.UgcPoiConfigs
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.VisibilityTracker
import app.findActivity
import app.findFragment
import app.hide
import app.selectSubscribe
import app.show
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

class PoiCreatedEntranceAssem :
    UISlotAssem(),
    BattleStateListener,
    PoiCreateEntranceAbility {

    /**
     * Read once at construction, and its sign picks which tracker the list setup uses.
     */
    val entranceIndex = FeatureFlags52.threshold
    lateinit var hintView: TuxTextView
    var recyclerView: PowerListView? = null
    lateinit var anchorView: View
    var entranceView: View? = null
    var visibilityTracker: VisibilityTracker? = null

    val poiSearchVM: PoiSearchVM by ViewModelLazy2(
        PoiSearchVM::class,
        { it.java.name },
        AssemArgsProvider(),
        AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.ownerOf(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemHost(this)
    )
    val hierarchyData = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, HierarchyHolder::class.java, "PoiCreateEntranceHierarchyData")
    )

    val anchorViewLazy: Lazy<View?> = lazy<View?> { contentView }
    // A shared tracker is created lazily when the index is negative; otherwise one is kept per instance
    val visibilityTrackerLazy: Lazy<VisibilityTracker>? = if (entranceIndex < 0) {
        lazy { VisibilityTracker() }
    } else {
        null
    }

    override fun ur(): Int = R.layout.efw

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        hintView = view.findViewById(R.id.tv_create_poi_hint)
        // The subscription covers later keyword changes, and the direct call below shows the
        // current keyword at once; a null keyword is shown as an empty string.
        selectSubscribe(poiSearchVM, PoiListHolder::keyword) {
            showHintText(it ?: "")
        }
        showHintText(poiSearchVM.state.keyword ?: "")
        anchorView = view.findViewById(R.id.o3_)
        anchorView.setOnClickListener {
            poiSearchVM.openCreatePoiPage(it)
        }
        EventBus.register("poiSubmit", this)
        val fragment = findFragment()
        if (fragment != null) {
            val host = AbilityHosts.of(fragment, null)
            val ability = AbilityLocator.find(host, PoiCreateEntranceAbility::class.java, null)
            if (ability == null) {
                // No implementation is registered yet, so this instance is registered directly.
                AbilityLocator.register(host, this, PoiCreateEntranceAbility::class.java, null, null)
            } else {
                // An implementation is already registered: dispatch to both through one proxy
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException when the found
                    // ability is not a proxy, and that case lands in the same catch as a proxy
                    // with a foreign handler.
                    val invocationHandler = Proxy.getInvocationHandler(ability)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    // When the existing proxy already uses AbilityInvokeHandler, this instance is
                    // added to its handlers and nothing is registered again.
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<PoiCreateEntranceAbility>).handlers.add(this)
                } catch (e: IllegalArgumentException) {
                    // Builds a new handler holding this instance and the earlier ability, then
                    // registers a proxy over both for the interface.
                    val handler = AbilityInvokeHandler<PoiCreateEntranceAbility>()
                    handler.handlers.add(this)
                    handler.handlers.add(ability)
                    val proxy = Proxy.newProxyInstance(
                        PoiCreateEntranceAbility::class.java.classLoader,
                        arrayOf(PoiCreateEntranceAbility::class.java),
                        handler
                    ) as PoiCreateEntranceAbility
                    AbilityLocator.register(host, proxy, PoiCreateEntranceAbility::class.java, null, null)
                }
            }
        }
        // Without a list from the hierarchy, entranceView stays null and updateEntranceVisibility
        // returns at once.
        hierarchyData.value.recyclerView?.let {
            recyclerView = it
            entranceView = LJJIZ()
            val parent = anchorViewLazy.value
            if (parent != null) {
                // Both lookups return the same tracker, because the first one may create the
                // per-instance tracker and the second reuses it. The layout listener and the show
                // and hide listeners therefore share that tracker.
                val tracker = when {
                    entranceIndex < 0 -> visibilityTrackerLazy!!.value
                    else -> visibilityTracker ?: VisibilityTracker().also { visibilityTracker = it }
                }
                parent.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(tracker, parent))
                val listenerTracker = when {
                    entranceIndex < 0 -> visibilityTrackerLazy!!.value
                    else -> visibilityTracker ?: VisibilityTracker().also { visibilityTracker = it }
                }
                listenerTracker.showListeners.add {
                    onPostShow()
                }
                listenerTracker.hideListeners.add {
                    onHidden()
                }
            }
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    updateEntranceVisibility(dy)
                }
            })
        }
    }

    override fun onJsEvent(event: JsEvent) {
        if (event.name == "poiSubmit") {
            // A poiSubmit event closes the whole hosting activity.
            findActivity()?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in onViewCreated.
        EventBus.unregister("poiSubmit", this)
    }

    override fun onPostShow() {
        // Hides the entrance first, then re-checks it after 500 ms with dy 0 so the non-negative
        // scroll test passes.
        entranceView.hide()
        recyclerView?.let {
            HandlerHook.viewPostDelay(it, { updateEntranceVisibility(0) }, 500L)
        }
    }

    override fun onHidden() {
        entranceView.hide()
    }

    fun updateEntranceVisibility(dy: Int) {
        val view = entranceView ?: return
        val listView: RecyclerView = recyclerView ?: return
        val hasKeyword = StringUtils4.isNotEmpty(poiSearchVM.state.keyword)
        // Defaults to 15 when the config has no value; a value of 0 or less hides the entrance.
        val showIndex = UgcPoiConfigs.config.poiCreateShowIndex ?: 15
        // With keyword "cafe" and showIndex 15, a hidden entrance appears when the last visible
        // position is at least 15 and the list is not scrolling up. With the last visible position
        // at 8 it still appears if the list holds fewer than 15 POIs. Otherwise it stays hidden.
        if (hasKeyword && showIndex > 0) {
            if (view.visibility != View.VISIBLE && dy >= 0) {
                val layoutManager = listView.layoutManager
                // Any layout manager that is not a LinearLayoutManager, or none at all, counts as
                // position 0.
                val lastPosition = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                if (lastPosition >= showIndex) {
                    view.show()
                    val pageFinder = PageFinder.via(contentView)
                    val mobParam = poiSearchVM.mobParam
                    val params = LinkedHashMap<String, String>()
                    PoiParamFiller.fill(params, mobParam)
                    EventReporter.report("create_poi_entrance_show", params, PageEventContext(pageFinder))
                } else if (withState(poiSearchVM) { it.poiList.size < showIndex }) {
                    view.show()
                    val pageFinder = PageFinder.via(contentView)
                    val mobParam = poiSearchVM.mobParam
                    val params = LinkedHashMap<String, String>()
                    PoiParamFiller.fill(params, mobParam)
                    EventReporter.report("create_poi_entrance_show", params, PageEventContext(pageFinder))
                    return
                }
            }
            // An entrance that is already visible stays visible here, even when scrolling up; it
            // is only hidden when there is no keyword or showIndex is not positive.
            return
        }
        view.hide()
    }

    fun showHintText(keyword: String) {
        // Bolds the text from the first occurrence of the keyword to the end of the formatted
        // string.
        val format = hintView.context.resources.getString(R.string.bwo, keyword)
        val index = format.indexOf(keyword)
        val spannableString = SpannableString(format)
        val styleSpan = StyleSpan(Typeface.BOLD)
        try {
            spannableString.setSpan(styleSpan, index, format.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (throwable: Throwable) {
            // index is -1 when the keyword is not part of the text
        }
        hintView.text = spannableString
    }
}

/*
 * Wraps one tab page of a tab adapter. onCreateView has pageFactory create a page holder and
 * returns the externally assigned container instead of inflating a layout. The page fragment is
 * put into that container only once per pageShown cycle, from onResume, and the selection state is
 * applied then. Tab events are wrapped once and handed to every live wrapper in the adapter. A
 * wrapper without a page holder keeps them in pendingEvents until onViewCreated replays them.
 * onDestroyView and onDestroy clear the references, in that order.
 */
package com.ss.android.ugc.aweme.live.root.tab.wrapper

import X._00GA
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.ui.LivePlayerController
import app.ui.LiveRoomPage
import app.ui.PageEvent6
import app.ui.PageFactory2
import app.ui.PageStateListener
import app.ui.TabEvent3
import app.ui.TabFragmentAdapter
import app.ui.TabPageHost
import app.ViewUtils
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.ss.android.ugc.aweme.live.root.tab.tabpage.`TabFragmentAdapter$sendPageEvent$observer$1`
import java.lang.ref.Reference
import online.lihon.tiktok.R

class TabWrapperFragment : Fragment(), TabPageHost {
    /**
     * Must be assigned from outside before onCreateView; if it is null, the fragment has no view.
     */
    @JvmField
    var container: ViewGroup? = null

    /**
     * Set true in attachPageIfNeeded when this page's position matches the adapter's selected
     * index; it is not reset here.
     */
    @JvmField
    var pageSelected = false

    /**
     * Guards attachPageIfNeeded so the page is attached once; onDestroy resets it to false.
     */
    @JvmField
    var pageShown = false

    @JvmField
    var pageConfig: LivePlayerController? = null

    @JvmField
    var pageHolder: PageStateListener? = null

    @JvmField
    var pageFactory: PageFactory2? = null

    @JvmField
    var tabAdapter: TabFragmentAdapter? = null

    @JvmField
    var liveRoomPage: LiveRoomPage<*>? = null

    // Events received before the page holder exists.
    @JvmField
    val pendingEvents: MutableList<PageEvent6> = ArrayList()

    /**
     * Three states: true or false gives a select or unselect call at attach, and null gives
     * neither.
     */
    @JvmField
    var pendingVisible: Boolean? = null

    override fun beginChildTransaction(): _00GA {
        return childFragmentManager.LJIIJ()
    }

    /**
     * When measureTiming is 0, forces the page fragment's view to VISIBLE (0) before the holder
     * refreshes. Any other setting value skips that step.
     */
    fun refreshVisibility() {
        if (TiktokLiveTopLiveArchitectureOptSetting.getValue().measureTiming == 0) {
            val view = pageHolder?.getFragment()?.view
            if (view == null || view.visibility != 0) {
                val pageView = pageHolder?.getFragment()?.view
                if (pageView != null) {
                    ViewUtils.setVisibility(0, pageView)
                }
            }
        }
        pageHolder?.refreshPageVisibility()
    }

    /**
     * Drops the event unless both tabAdapter and the page holder's fragment exist. One PageEvent6
     * instance is shared by all receivers.
     */
    override fun dispatchTabEvent(tabEvent3: TabEvent3) {
        val tabAdapter2 = this.tabAdapter
        if (tabAdapter2 != null) {
            // Results are not used.
            pageFactory?.position()
            pageFactory?.name()
            val pageEvent6 = PageEvent6(tabEvent3)
            val pageStateListener = this.pageHolder
            if (pageStateListener != null) {
                val fragment = pageStateListener.getFragment()
                if (fragment != null) {
                    // References that have been cleared are skipped. A wrapper with a holder gets
                    // the event at once; one without a holder queues it.
                    for (entry in (tabAdapter2.fragmentRefs as Map<*, *>).entries) {
                        val tabWrapperFragment = (entry.value as Reference<*>).get() as TabWrapperFragment?
                        if (tabWrapperFragment != null) {
                            val pageStateListener2 = tabWrapperFragment.pageHolder
                            if (pageStateListener2 != null) {
                                pageStateListener2.onPageEvent(pageEvent6)
                                continue
                            }
                            tabWrapperFragment.pendingEvents.add(pageEvent6)
                        }
                    }
                    // The event is also appended to a list keyed by this page's fragment. The
                    // observers map ensures only one lifecycle observer is added per fragment.
                    if (tabAdapter2.fragmentEvents[fragment] == null) {
                        tabAdapter2.fragmentEvents[fragment] = ArrayList()
                    }
                    val list = tabAdapter2.fragmentEvents[fragment]
                    list?.add(pageEvent6)
                    if (tabAdapter2.observers[fragment] == null) {
                        val observer = `TabFragmentAdapter$sendPageEvent$observer$1`(fragment, tabAdapter2)
                        tabAdapter2.observers[fragment] = observer
                        fragment.lifecycle.addObserver(observer)
                    }
                }
            }
        }
    }

    /**
     * Needs a page holder and a container; if either is missing, pageShown stays false and a later
     * onResume tries again.
     */
    override fun attachPageIfNeeded() {
        if (!pageShown) {
            val pageStateListener = this.pageHolder
            if (pageStateListener != null) {
                val viewGroup = this.container
                if (viewGroup != null) {
                    val transaction = childFragmentManager.LJIIJ()
                    transaction.LJIJI(viewGroup.id, pageStateListener.getFragment(), null)
                    transaction.LJIIL()
                    // Applies the selection state recorded before the page existed.
                    if (pendingVisible == true) {
                        pageHolder?.onPageSelected()
                    } else if (pendingVisible == false) {
                        pageHolder?.onPageUnselected()
                    }
                    // Example: selectedIndex 2 and position() 2 mark the page selected, call
                    // onTabSelected(2) and force its view visible. If both the adapter and the
                    // factory are null, null == null holds, so only pageSelected becomes true.
                    if (tabAdapter?.selectedIndex == pageFactory?.position()) {
                        pageSelected = true
                        val tabFragmentAdapter = this.tabAdapter
                        if (tabFragmentAdapter != null) {
                            pageHolder?.onTabSelected(tabFragmentAdapter.selectedIndex)
                            val view = pageHolder?.getFragment()?.view
                            if (view == null || view.visibility != 0) {
                                val pageView = pageHolder?.getFragment()?.view
                                if (pageView != null) {
                                    ViewUtils.setVisibility(0, pageView)
                                }
                            }
                        }
                    }
                    // Set even when the page is not the selected tab, so the attach runs once.
                    pageShown = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // With no pageFactory, the holder is null, and attach and event delivery skip this page.
        pageHolder = pageFactory?.createPage(liveRoomPage, this, pageConfig)
        val view: View? = container
        // Attaches the view tree owners; failures are ignored.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val viewGroup = this.container
        if (viewGroup != null) {
            // The container is emptied and released, so a later onCreateView returns null unless a
            // new container is assigned.
            ViewUtils.removeAllViews(viewGroup)
        }
        this.container = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Replays events queued by dispatchTabEvent in arrival order, then clears the queue so
        // none is delivered twice.
        for (pageEvent6 in pendingEvents) {
            pageHolder?.onPageEvent(pageEvent6)
        }
        pendingEvents.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.pageFactory = null
        this.liveRoomPage = null
        this.tabAdapter = null
        this.pageConfig = null
        this.pageShown = false
        // The page fragment is passed to LJIJ and LJIIJJI only while a container is still set.
        if (this.container != null) {
            val pageStateListener = this.pageHolder
            if (pageStateListener != null) {
                val transaction = childFragmentManager.LJIIJ()
                transaction.LJIJ(pageStateListener.getFragment())
                transaction.LJIIJJI()
            }
        }
        this.pageHolder = null
        this.container = null
    }

    override fun onResume() {
        super.onResume()
        // Attachment waits until resume, so the child transaction runs on a started fragment.
        attachPageIfNeeded()
    }

    companion object {
        /**
         * Constant kept as written; nothing in this class reads it.
         */
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9OiojHELIOSPWEnKSdiPj0yODUpO2EHKScbOy4jOCA+Dz0yLygpJzs="
    }
}

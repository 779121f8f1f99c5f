/*
 * Builds the footer slot of an album-mix page. It finds its child views, publishes collect data
 * drawn from the current session, and registers a footer ability on the fragment's scope so that
 * other code can show, hide or lay out the footer. The page finder and the top-videos view model
 * are read either through lazy delegates or through nullable cache fields, depending on cacheMode.
 * onViewCreated must run before the ability exists. The footer starts hidden and appears only when
 * showFooter is called.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem

import X.AbilityInvokeHandler
import X.AbilityLocator
import X.AbilityScopes
import X.ActionButton
import X.AlbumMixHierarchy
import X.AssemCacheConfig
import X.BottomBarGate
import X.CollectHierarchy
import X.CollectSource
import X.FragmentUtils
import X.HierarchyDataPublisher
import X.HierarchyDataSpec
import X.HostFragmentUtils
import X.LazyValue
import X.ListUtils
import X.ViewListenerUtils
import X.ViewUtils
import X.ViewVisibility
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.poi.albummix.IPoiAlbumMixPageAbility
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import com.ss.android.ugc.aweme.poi.model.PoiCurrentSessionInfo
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

class PoiAlbumMixPageFooterAssem : UISlotAssem() {

    /**
     * Each cache is filled on first read by its getter, and only when cacheMode is zero or above.
     */
    var topVideosViewModelCache: PoiHeaderTopVideosSharedViewModel? = null
    var pageFinderCache: PageFinder? = null
    /**
     * These four views are set in onViewCreated. Each stays null before then, or if its id is not
     * in the layout, so every later use guards with a null check.
     */
    var anchorTextView: ActionButton? = null
    var topVideosContainer: ViewGroup? = null
    var bottomBarContainer: ViewGroup? = null
    var operateBtnView: View? = null

    // Below zero the page finder and the view model come from lazy delegates instead of the caches above
    val cacheMode: Int = AssemCacheConfig.mode

    /**
     * The value can be null, which is why sessionInfo and the collect key both fall back to
     * defaults.
     */
    val hierarchyData = LazyValue<AlbumMixHierarchy>(
        checkSupervisorPrepared(),
        HierarchyDataSpec(this, AlbumMixHierarchy::class.java, "PoiAlbumMixHierarchyData")
    )

    /**
     * This is built only when cacheMode is below zero and is null otherwise. The !! in the
     * matching getter depends on that same test.
     */
    val topVideosViewModelLazy: Lazy<PoiHeaderTopVideosSharedViewModel?>? =
        if (cacheMode < 0) lazy {
            HostFragmentUtils.getHostFragment(this)?.let { fragment ->
                AbilityLocator.find(
                    AbilityScopes.scopeOf(fragment, null),
                    IPoiAlbumMixPageAbility::class.java,
                    null
                )?.topVideosViewModel
            }
        } else null

    val pageFinderLazy: Lazy<PageFinder?>? =
        if (cacheMode < 0) lazy { PageFinder.via(FragmentUtils.getFragment(this)) } else null

    /**
     * With no hierarchy data, every read returns a new session whose fields are all null. That
     * means no anchor and a null enableBottomBar, so showLoading takes its hidden-bar branch.
     */
    val sessionInfo: PoiCurrentSessionInfo
        get() = hierarchyData.value?.sessionInfo ?: PoiCurrentSessionInfo(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )

    val pageFinder: PageFinder?
        get() {
            if (cacheMode < 0) {
                // This !! cannot fail, because cacheMode is a val and the lazy was created under
                // the same condition.
                return pageFinderLazy!!.value
            }
            var finder = pageFinderCache
            // A null finder is never kept, so the lookup runs again on the next read.
            if (finder == null) {
                finder = PageFinder.via(FragmentUtils.getFragment(this))
                pageFinderCache = finder
            }
            return finder
        }

    val topVideosViewModel: PoiHeaderTopVideosSharedViewModel?
        get() {
            if (cacheMode < 0) {
                return topVideosViewModelLazy!!.value
            }
            var model = topVideosViewModelCache
            // A failed lookup stores null, which the check here treats as empty. The search
            // therefore repeats on each read until a model is found.
            if (model == null) {
                val fragment = HostFragmentUtils.getHostFragment(this)
                model = null
                if (fragment != null) {
                    val ability = AbilityLocator.find(
                        AbilityScopes.scopeOf(fragment, null),
                        IPoiAlbumMixPageAbility::class.java,
                        null
                    )
                    if (ability != null) {
                        model = ability.topVideosViewModel
                    }
                }
                topVideosViewModelCache = model
            }
            return model
        }

    /**
     * Returns the layout resource that this slot inflates.
     */
    override fun ur(): Int {
        return R.layout.e4c
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        anchorTextView = view.findViewById(R.id.b2h)
        topVideosContainer = view.findViewById(R.id.rxs)
        bottomBarContainer = view.findViewById(R.id.rxp)
        operateBtnView = view.findViewById(R.id.rrd)

        // True when the session's anchor list exists and has a first element.
        val isAnchorsImpl = sessionInfo.anchorModuleList?.let { ListUtils.firstOrNull(it) } != null
        // With no hierarchy data, the key becomes "" and the collected flag is false. The last
        // boolean is the inverse of isAnchorsImpl, so it is true when there is no anchor.
        val collectHierarchyData = CollectHierarchy(
            hierarchyData.value?.hierarchyKey ?: "",
            sessionInfo.isCollected() ?: false,
            0,
            sessionInfo.poiName,
            sessionInfo.poiAddress,
            false,
            CollectSource(
                "album_page", "bottom_operate_btn", null, 0, null, null, null, null,
                sessionInfo.initialPoiEnterFrom,
                sessionInfo.initialPoiEnterMethod,
                sessionInfo.initialPoiFromGroupId,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                sessionInfo.collectInfo,
                LinkedHashMap<String, String>(),
                null, null, null, null,
                LinkedHashMap<String, String>()
            ),
            null,
            null,
            !isAnchorsImpl,
            932
        )

        // The collect data is published before the footer is hidden, so it is available even while
        // the footer is not shown.
        HierarchyDataPublisher.publish(this) { collectHierarchyData }
        ViewVisibility.hide(LJJIZ())

        val fragment = FragmentUtils.getFragment(this)
        // With no fragment, no ability is registered, and the footer stays hidden because nothing
        // can call showFooter.
        if (fragment != null) {
            val scope = AbilityScopes.scopeOf(fragment, null)
            val ability = object : IPoiAlbumMixPageFooterAbility {
                override fun showFooter() {
                    ViewVisibility.show(LJJIZ())
                }

                override fun showLoading() {
                    val isOptimizeBottomBar = BottomBarGate.isOptimizeBottomBar()
                    // Only an explicit true counts here. A null or false value goes to the else
                    // branch.
                    if (sessionInfo.enableBottomBar == true) {
                        operateBtnView?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
                        bottomBarContainer?.let { ViewUtils.setGroupVisibility(View.VISIBLE, it) }
                        topVideosContainer?.let {
                            // For example, with the bottom bar on and the gate off, the bar and
                            // the button are shown but the top videos are set to GONE.
                            ViewUtils.setGroupVisibility(if (isOptimizeBottomBar) View.VISIBLE else View.GONE, it)
                        }
                        // If the anchor view is missing, the method stops here, after the
                        // containers have already been set.
                        val anchorView = anchorTextView ?: return
                        val anchorItem = sessionInfo.anchorModuleList?.let { ListUtils.firstOrNull(it) }
                        if (anchorItem != null) {
                            ViewUtils.setButtonVisibility(anchorView, View.VISIBLE)
                            anchorView.setText(anchorItem.text ?: "")
                            // A null URL becomes Uri.parse(""), so the intent still starts, but
                            // with an empty URI.
                            ViewListenerUtils.setOnClick(anchorView) { clickedView ->
                                clickedView.context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(anchorItem.finalOriginalUrl ?: ""))
                                )
                            }
                            // The content description is set through a post, so it runs after the
                            // current work on the view's queue.
                            ViewUtils.post({ anchorView.contentDescription = anchorItem.text }, anchorView)
                        } else {
                            ViewUtils.setButtonVisibility(anchorView, View.GONE)
                        }
                    } else {
                        // With the bottom bar off, the bar and the anchor are always hidden. The
                        // operate button and the top videos follow the gate.
                        operateBtnView?.let {
                            ViewUtils.setViewVisibility(if (isOptimizeBottomBar) View.VISIBLE else View.GONE, it)
                        }
                        bottomBarContainer?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
                        topVideosContainer?.let {
                            ViewUtils.setGroupVisibility(if (isOptimizeBottomBar) View.VISIBLE else View.GONE, it)
                        }
                        anchorTextView?.let { ViewUtils.setButtonVisibility(it, View.GONE) }
                    }
                }

                override fun hideLoading() {
                    ViewVisibility.hide(LJJIZ())
                }
            }

            // An ability already registered on the scope is merged with this one behind an AbilityInvokeHandler proxy
            val existing = AbilityLocator.find(scope, IPoiAlbumMixPageFooterAbility::class.java, null)
            if (existing != null) {
                // If the existing ability is not a proxy, getInvocationHandler throws
                // IllegalArgumentException. A proxy backed by some other handler is sent to the
                // same catch by the explicit throw below.
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<IPoiAlbumMixPageFooterAbility>).abilities.add(ability)
                    return
                } catch (e: IllegalArgumentException) {
                    // The existing ability is wrapped in a new handler after this one, and the new
                    // proxy is registered on the same scope in its place.
                    val handler = AbilityInvokeHandler<IPoiAlbumMixPageFooterAbility>()
                    handler.abilities.add(ability)
                    handler.abilities.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        IPoiAlbumMixPageFooterAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IPoiAlbumMixPageFooterAbility::class.java),
                        handler
                    ) as IPoiAlbumMixPageFooterAbility
                    AbilityLocator.register(scope, proxy, IPoiAlbumMixPageFooterAbility::class.java, null, null)
                    return
                }
            }
            // With no earlier registration, the ability is registered directly with no proxy.
            AbilityLocator.register(scope, ability, IPoiAlbumMixPageFooterAbility::class.java, null, null)
        }
    }
}

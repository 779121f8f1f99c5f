/*
 * Holds the collaborators of one post-mode detail page: the host activity, a weakly held optional
 * detail fragment, the Aweme, its params, view models and root views. Most members prefer the
 * detail fragment while it is alive and fall back to the activity, so lifecycle, scope, context,
 * view lookup, page events, navigation and finishing follow whichever one hosts the page. View
 * getters search detailRoot or pageRoot by id, choosing the root by halfScreen, and return null
 * until those roots exist. The dig guide decision is computed once and cached, or taken from a
 * lazy value when degradeLevel is negative at construction.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment
import com.ss.android.ugc.aweme.viewmodel.PostModeFavoriteViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModeShareViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModeTimeLoggerViewModel
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

class PostModeModel {
    val fragment: Fragment
    val activity: HostActivity
    final val aweme: Aweme
    final val detailRoot: ViewGroup?
    
    var digGuideCache: Boolean? = null
    /**
     * Searched by overlayView and secondaryIconView in full page; pageContainer returns it
     * directly in half screen.
     */
    var pageRoot: ViewGroup? = null
    var secondaryRoot: ViewGroup? = null
    /**
     * getAttachedFragment returns null when this is unset or its fragment has been collected.
     */
    var fragmentRef: WeakReference<Fragment>? = null
    final val params: PostModeDetailParams?
    final val pageViewModel: PostModePageViewModel
    final val fullPageViewModel: PostModeFullPageViewModel
    final val timeLoggerViewModel: PostModeTimeLoggerViewModel
    final val containerView: ViewGroup
    final val sharedViewModel: PhotoSharedViewModelBase
    final val helper: LayoutMetrics2
    final val favoriteViewModel: PostModeFavoriteViewModel
    final val shareViewModel: PostModeShareViewModel
    /**
     * Weak so this model does not keep the detail fragment alive; null when none was passed, which
     * sends every fragment-first member to the activity.
     */
    final val detailFragmentRef: WeakReference<SAFTikTokFragment>?
    
    var pageSource: String = "graphic_full_page"
    /**
     * Non-null only when degradeLevel was negative while the constructor ran.
     */
    final val digGuideLazy: LazyValue<Boolean>?
    
    var degradeLevel: Int = FeatureFlags9.defaultLevel

    var panelContainer: ViewGroup? = null
    var recyclerView: RecyclerView? = null

    /**
     * Two lookups deep (detailRoot, then detailRootView), so null if either id is missing.
     */
    val iconView: TuxIconView?
        get() = detailRootView?.findViewById<TuxIconView>(R.id.slu)

    /**
     * In half screen the overlay is searched under pageRootView inside detailRoot; in full page
     * under pageRoot.
     */
    val overlayView: PostModeOverlayView?
        get() {
            val container = if (halfScreen) pageRootView else pageRoot
            return container?.findViewById<PostModeOverlayView>(R.id.r97)
        }

    /**
     * Read on every call by the view getters and finishPage, but only at first evaluation by the
     * dig guide decision.
     */
    var halfScreen: Boolean = false

    val secondaryIconView: TuxIconView?
        get() = if (halfScreen) {
            pageRootView?.findViewById<TuxIconView>(R.id.slt)
        } else {
            pageRoot?.findViewById<TuxIconView>(R.id.slt)
        }

    /**
     * Changes from the fragment's hash to the activity's once the fragment is collected.
     */
    val hostHashCode: Int
        get() = getDetailFragment()?.hashCode() ?: activity.hashCode()

    val pageContainer: ViewGroup?
        get() = if (halfScreen) pageRoot else pageRoot?.findViewById<ViewGroup>(R.id.k1i)

    val detailRootView: ViewGroup?
        get() = detailRoot?.findViewById<ViewGroup>(R.id.r8o)

    val bottomBarView: ArrowIndicatorView?
        get() = pageRootView?.findViewById<ArrowIndicatorView>(R.id.r96)

    val pageRootView: ViewGroup?
        get() = detailRoot?.findViewById<ViewGroup>(R.id.sl_)

    /**
     * lifecycle, lifecycleOwner and lifecycleScope resolve on each read to the detail fragment
     * while its weak reference holds, else to the activity.
     */
    val lifecycle: Lifecycle
        get() = getDetailFragment()?.lifecycle ?: activity.lifecycle

    val lifecycleOwner: LifecycleOwner
        get() = getDetailFragment() ?: activity

    val lifecycleScope: LifecycleCoroutineScope
        get() = getDetailFragment()?.lifecycleScope ?: activity.lifecycleScope

    fun getAttachedFragment(): Fragment? {
        return fragmentRef?.get()
    }

    /**
     * A missing reference and a collected fragment both give null.
     */
    fun getDetailFragment(): SAFTikTokFragment? {
        val ref = detailFragmentRef ?: return null
        return ref.get()
    }

    /**
     * Only an explicit true counts; null params or a false flag mean not degraded.
     */
    fun isAnimDegraded(): Boolean {
        return params?.enableAnimDegrade == true
    }

    fun shouldShowDigGuide(): Boolean {
        // Precondition: degradeLevel was already negative when the constructor ran, otherwise
        // digGuideLazy is null and the !! throws.
        if (degradeLevel < 0) {
            return digGuideLazy!!.value
        }
        var cached = digGuideCache
        // Example: digGuideCnt 3 and a stored count of 2 under key <curUserId>_half_dig_show_cnt
        // give true in half screen; a stored count of 3, full page or digGuideCnt 0 give false.
        if (cached == null) {
            // Shown in half screen while the per-user show count is below the configured limit
            cached = halfScreen && DigGuideSettings.get().digGuideCnt > 0 &&
                Keva.getRepo("post_mode_text_selection").getInt(
                    StringBuilderPool.release(
                        StringBuilderPool.obtain()
                            .append((AccountProxy.userService() as AccountUserService).curUserId)
                            .append("_half_dig_show_cnt")
                    ),
                    0
                ) < DigGuideSettings.get().digGuideCnt
            // Cached even when false, so later changes to halfScreen, the setting or the stored
            // count are not seen by this model.
            digGuideCache = cached
        }
        return cached
    }

    /**
     * A live detail fragment is finished in either mode; only the activity fallback differs, using
     * finishAfterTransition in half screen so its exit transition can run.
     */
    fun finishPage() {
        if (halfScreen) {
            val fragment = getDetailFragment()
            if (fragment != null) {
                fragment.finish()
            } else {
                activity.finishAfterTransition()
            }
        } else {
            val fragment = getDetailFragment()
            if (fragment != null) {
                fragment.finish()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Falls back to the activity not only without a fragment but also when the fragment has no
     * view or lacks the id.
     */
    fun <T : View> findDetailView(resId: Int): T? {
        val fragmentRoot = getDetailFragment()?.view?.let { root ->
            root.findViewById<T>(resId)
        }
        return fragmentRoot ?: activity.findViewById(resId)
    }

    /**
     * A root detail fragment answers through its debounced holder being an enabled ActionState;
     * any other host is checked through the BaseActivity's audio registry. Any missing link leaves
     * result null, which returns false.
     */
    fun checkAudioConfig(): Boolean {
        val fragment = getDetailFragment()
        var result: Boolean? = null
        if (fragment is PostModeDetailRootFragment && fragment != null) {
            val holder = SceneConfigBinder.getDebouncedHolder(fragment)
            if (holder is ActionState && holder.audioConfig?.enabled == true) {
                result = true
            } else {
                result = false
            }
        } else {
            val host = activity
            if (host is BaseActivity) {
                val viewModel = host.baseViewModel
                if (viewModel != null) {
                    val registry = viewModel.audioRegistry
                    if (registry != null) {
                        // With several AudioConfigState processors, only the first one's enabled
                        // flag is read.
                        val processor = registry.processors.firstOrNull { it is AudioConfigState } as? AudioConfigState
                        if (processor != null) {
                            result = processor.enabled
                        }
                    }
                }
            }
        }
        if (result == true) {
            return true
        }
        return false
    }

    /**
     * Uses the sceneContext of what the fragment's Ca() returns; without a fragment, that value or
     * its context, the activity is returned.
     */
    fun currentContext(): Context {
        val scene = getDetailFragment()?.Ca()
        val sceneContext = scene?.sceneContext
        val host = activity
        if (sceneContext != null) {
            return sceneContext
        }
        return host
    }

    /**
     * Root fragments receive a PageChangeEvent through MS; any other host, a non-root detail
     * fragment included, goes through ViewUtils.dispatchPageChange on the activity.
     */
    fun notifyPageChanged(position: Int, direction: Int) {
        val fragment = getDetailFragment()
        if (fragment is PostModeDetailRootFragment) {
            fragment.MS(PageChangeEvent(position, direction))
        } else {
            ViewUtils.dispatchPageChange(activity, position, direction)
        }
    }

    /**
     * Applies an empty block either way; an activity that is not a BaseActivity gets no call.
     */
    fun applyConfiguration() {
        val fragment = getDetailFragment()
        if (fragment is PostModeDetailRootFragment) {
            fragment.MS { }
        } else {
            val settings = activity
            if (settings is BaseActivity) {
                settings.activityConfiguration { }
            }
        }
    }

    /**
     * Does nothing when neither a root fragment nor a PostModeDetailActivity hosts the page;
     * pageSource is graphic_full_page unless changed.
     */
    fun navigateTo(mode: String?) {
        val fragment = getDetailFragment()
        if (fragment is PostModeDetailRootFragment) {
            PostModeRootBridge.navigate(fragment, aweme, params, mode, pageSource)
        } else {
            val act = activity
            if (act is PostModeDetailActivity) {
                PostModeRootBridge.navigate(act, aweme, params, mode, pageSource)
            }
        }
    }

    // Not meant to be called; always throws.
    constructor() {
        throw NullPointerException()
    }

    /**
     * Property initializers, halfScreen false and degradeLevel from FeatureFlags9, run before this
     * body, so the check below sees the flag default.
     */
    constructor(
        overlayFragment: Fragment,
        hostActivity: HostActivity,
        detailFragment: PostModeDetailRootFragment?,
        aweme: Aweme,
        detailRootView: ViewGroup?,
        detailParams: PostModeDetailParams?,
        pageVm: PostModePageViewModel,
        fullPageVm: PostModeFullPageViewModel,
        timeLoggerVm: PostModeTimeLoggerViewModel,
        containerView: ViewGroup,
        sharedVm: PhotoSharedViewModel,
        favoriteVm: PostModeFavoriteViewModel,
        shareVm: PostModeShareViewModel
    ) {
        fragment = overlayFragment
        activity = hostActivity
        this.aweme = aweme
        detailRoot = detailRootView
        params = detailParams
        pageViewModel = pageVm
        fullPageViewModel = fullPageVm
        timeLoggerViewModel = timeLoggerVm
        this.containerView = containerView
        sharedViewModel = sharedVm
        helper = LayoutMetrics2()
        favoriteViewModel = favoriteVm
        shareViewModel = shareVm

        // A null detailFragment leaves the reference null, so lifecycle, context and finishing all
        // use the activity.
        detailFragmentRef = if (detailFragment != null) {
            WeakReference<SAFTikTokFragment>(detailFragment)
        } else null

        // The lazy block captures this and reads halfScreen at first evaluation, not now while it
        // is still false.
        digGuideLazy = if (degradeLevel < 0) {
            LazyFactory.create {
                halfScreen && DigGuideSettings.get().digGuideCnt > 0 &&
                    Keva.getRepo("post_mode_text_selection").getInt(
                        StringBuilderPool.release(
                            StringBuilderPool.obtain()
                                .append((AccountProxy.userService() as AccountUserService).curUserId)
                                .append("_half_dig_show_cnt")
                        ),
                        0
                    ) < DigGuideSettings.get().digGuideCnt
            }
        } else null
    }
}

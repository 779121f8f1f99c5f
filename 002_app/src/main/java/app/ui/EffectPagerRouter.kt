/*
 * Routes PagerController calls across a map of per-page controllers keyed by page position, which
 * the grid adapter fills as it binds pages. Broadcast calls go through forEachPage, which runs the
 * action on every stored controller. If any action ran and the pager's adapter has items,
 * forEachPage then fixes the pager's height at its measured height. Calls about the current page
 * use the controller stored under currentPageKey. bindAdapter, loadEffects, requestEffects,
 * onEffectResult and prepareEffect have empty bodies here. onDestroy forwards the call to every
 * page, then empties the map and drops pageCallback.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectPagerRouter(val pager: ViewPager2) : PagerController {
    val pages = mutableMapOf<Int, PagerController>()
    /**
     * Defaults to 0, and currentController stays null until a controller is stored under this key.
     */
    var currentPageKey = 0
    val currentController: PagerController?
        get() = pages[currentPageKey]
    @JvmField
    var pageCallback: PageCallback? = null

    fun forEachPage(action: (PagerController) -> Unit) {
        var hasAny = false
        for (k in pages.keys) {
            // Keys whose value is null are skipped and do not count towards hasAny.
            val c = pages[k] ?: continue
            action(c)
            hasAny = true
        }
        if (hasAny) {
            val adapter = pager.adapter ?: return
            if(adapter.itemCount==0){
                return
            }
            // 将 ViewPager2 的高度固定为当前测量高度
            pager.layoutParams.height = pager.measuredHeight
        }
        
    }

    override fun createRecyclerView(
        ctx: Context,
        lm: LinearLayoutManager,
        decoration: RecyclerView.ItemDecoration
    ): RecyclerView {
        // Throws IllegalArgumentException when no controller is stored under currentPageKey.
        return currentController?.createRecyclerView(ctx, lm, decoration)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun bindAdapter(adapter: EffectListAdapter4) {
    }

    override fun setPageCallback(listener: PageCallback) {
        // Stored here as well, so EffectGridAdapter2 can read it on later binds and pass it to
        // pages that do not exist yet.
        pageCallback = listener
        forEachPage { it.setPageCallback(listener) }
    }

    override fun setEventListener(listener: EventListener?) {
        forEachPage { it.setEventListener(listener) }
    }

    override fun getCurrentPage(): EffectPage? {
        var page: EffectPage? = null
        forEachPage {
            // The first non-null page wins, in the map's insertion order, because mutableMapOf
            // creates a LinkedHashMap.
            if (page == null) page = it.getCurrentPage()
        }
        return page
    }

    override fun loadEffects(
        effects: List<Effect?>,
        callback: PageCallback,
        selectedEffect: Effect?
    ) {
    }

    override fun dispatchResume() {
        forEachPage { it.dispatchResume() }
    }

    override fun dispatchPause() {
        forEachPage { it.dispatchPause() }
    }

    override fun dispatchStop() {
        forEachPage { it.dispatchStop() }
    }

    override fun dispatchSizeChanged(w: Int, h: Int) {
        forEachPage { it.dispatchSizeChanged(w, h) }
    }

    override fun notifyEffectUpdated(effect: Effect) {
        forEachPage { it.notifyEffectUpdated(effect) }
    }

    override fun dispatchResumeCurrent() {
        currentController?.dispatchResumeCurrent()
    }

    override val currentItemCount: Int
        get() = currentController?.currentItemCount ?: 0
    override val selectedPosition: Int
        get() = currentController?.selectedPosition ?: -1
    public override val isCurrentReady: Boolean
        get() {
            var allReady = false
            // Returns true as soon as any page reports ready; an empty map gives false.
            forEachPage {
                if (!allReady && it.isCurrentReady) allReady = true
            }
            return allReady
        }

    override fun getPageAt(idx: Int): EffectPage? {
        return currentController?.getPageAt(idx)
    }

    override fun scrollToPage(pos: Int) {
        forEachPage { it.scrollToPage(pos) }
    }

    override fun requestEffects(
        page2: Boolean,
        callback: (List<Effect?>, Boolean, exception: Int, msg: String) -> Unit
    ) {
    }

    override fun onEffectResult(result: EffectResult) {
    }

    override fun onDestroy() {
        // Pages are notified before the map is cleared, because forEachPage reads the map; after
        // clearing, broadcasts reach nothing until pages are stored again.
        forEachPage { it.onDestroy() }
        pages.clear()
        pageCallback = null
    }

    override fun selectPage(pos: Int) {
        forEachPage { it.selectPage(pos) }
    }

    override fun prepareEffect(
        callback: PageCallback,
        effect: Effect,
        onResult: (List<Effect>, hasMore: Boolean, cursor: Int, msg: String) -> Unit
    ) {
    }
}

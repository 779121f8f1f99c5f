/*
 * Turns a nested scroll view's callbacks and caller requests into LiveData states for an editor
 * tab list. onCreate calls bindViews, which registers a listener so that scroll start and end set
 * loadingLive to true and false, and each scroll offset updates canScrollUpLive. The last offset
 * and a ready flag, both written by onScrolled, are what isScrolledToTop compares later. Other
 * members expose these states, scroll the view, and send openTab either to the bottom tab bar or
 * to one of two recording exit APIs.
 */
package app.ui

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.als.LiveEvent
import com.bytedance.als.MutableLiveState
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import kotlin.math.max

import online.lihon.tiktok.R

class EditorTabListComponent(
    private val host: SceneHost,
    private val nestedScrollView: BounceNestedScrollView?,
    private val diContainer: DiContainer,
    private val viewModel: EditorTabViewModel,
) : BaseComponent(), EditTabApi, DiContainerOwner {

    private var tabRootView: View? = null
    private val loadingLive = MutableLiveData<Boolean>()
    /**
     * Starts at 0. It is a var because setScrollPositionLive swaps the whole state object, so
     * observers and references taken earlier stay on the old object.
     */
    private var scrollPosition = MutableLiveState<Int?>(0)
    private val unitEvent = EventLiveData2<Unit>()
    private val scrollableLive = MutableLiveData<Boolean>()
    private val canScrollUpLive = MutableLiveData<Boolean>()
    private val canScrollDownLive = MutableLiveData<Boolean>()
    private val enabledLive = MutableLiveData<Boolean>(true)
    /**
     * Written only by onScrolled. isScrolledToTop reads it together with scrollReady, which stays
     * false until the first scroll callback.
     */
    private var lastScrollOffset = 0f
    private var scrollReady = false
    private var scrollSettled = false
    private val bottomTabApi: BottomTabApi by DiProvider.provide(getDiContainer(), BottomTabApi::class.java, null)
    private val recordExitApi: FilterPanel? by DiProvider.provideLazy(getDiContainer(), FilterPanel::class.java, null)
    private val lightRecordExitApi: LightRecordExitApi? by DiProvider.provideLazy(getDiContainer(), LightRecordExitApi::class.java, null)
    private val shortVideoContext: ShortVideoContext? by DiProvider.provideLazy(getDiContainer(), ShortVideoContext::class.java, null)

    private fun bindViews() {
        // Without this view the click binding is skipped. Without nestedScrollView no scroll
        // callbacks arrive, so the scroll states keep their initial values.
        tabRootView = host.findViewById(R.id.h7j)

        tabRootView?.let {
            ViewClickHelper.bindClickListener(View.OnClickListener {
            }, it)
        }
        enabledLive.observe(this) { _ ->
        }
        // Forwards scroll callbacks of the list to this component.
        nestedScrollView?.scrollListeners?.add(object : ScrollListener6 {
            override fun onScrolled(translationY: Float) {
                this@EditorTabListComponent.onScrolled(translationY)
            }

            override fun onScrollStart() {
                this@EditorTabListComponent.onScrollStart()
            }

            override fun onScrollEnd() {
                this@EditorTabListComponent.onScrollEnd()
            }
        })
    }

    /**
     * Returns null when there is no scroll view or before the first onScrolled. Otherwise it is
     * true when the last reported offset is at most the current vertical offset, so 0 against 120
     * gives true.
     */
    fun isScrolledToTop(): Boolean? {
        val scroll = nestedScrollView ?: return null
        if (!scrollReady) return null
        return lastScrollOffset <= scroll.computeVerticalScrollOffset()
    }

    fun getScrollPositionState(): MutableLiveState<Int?> {
        return scrollPosition
    }

    override fun getCanScrollDown(): LiveData<Boolean?> {
        return canScrollDownLive
    }

    fun getEnabledLive(): MutableLiveData<Boolean> {
        return enabledLive
    }

    override fun addScrollListener(b: ScrollListener6) {
        nestedScrollView?.scrollListeners?.add(b)
    }

    override fun setTabEnabled(z: Boolean) {
        enabledLive.setValue(z)
    }

    /**
     * Posts the unit event first, which MvTabScene observes to hide its scene, then starts a
     * smooth scroll to the origin. postValue delivers the event later on the main thread.
     */
    fun scrollToTopNow() {
        unitEvent.postValue(Unit)
        nestedScrollView?.smoothScrollTo(0, 0)
    }

    override fun getScrollPositionLive(): ValueHolder3<Int?> {
        return scrollPosition
    }

    override fun setScrollPosition(i: Int) {
        scrollPosition.setValue(i)
    }

    fun setScrollPositionLive(state: MutableLiveState<Int?>) {
        scrollPosition = state
    }

    fun getUnitEventLive(): EventLiveData2<Unit> {
        return unitEvent
    }

    fun getCanScrollDownLive(): MutableLiveData<Boolean> {
        return canScrollDownLive
    }

    override fun onScrollStart() {
        loadingLive.setValue(true)
    }

    /**
     * Writes scrollableLive, which getScrollableLive exposes; canScrollUpLive is set only by
     * onScrolled.
     */
    override fun setCanScrollUp(z: Boolean) {
        scrollableLive.setValue(z)
    }

    override fun getLoadingLive(): LiveData<Boolean?> {
        return loadingLive
    }

    override fun onScrollEnd() {
        loadingLive.setValue(false)
    }

    override fun getUnitEventScene(): LiveEvent<Unit?> {
        return unitEvent
    }

    fun getShownLiveData(): MutableLiveData<Boolean> {
        return loadingLive
    }

    override fun getScrollableLive(): LiveData<Boolean?> {
        return visibleLive()
    }

    private fun visibleLive(): MutableLiveData<Boolean> {
        return scrollableLive
    }

    /**
     * The first argument is the target passed to animateScrollTo; the second is ignored.
     */
    override fun scrollTo(i: Int, i1: Int) {
        nestedScrollView?.animateScrollTo(i)
    }

    /**
     * Scrolls to child height minus viewport height, clamped at zero: a 2400 child in an 1800 view
     * gives 600, and a 1000 child gives 0. The scroll view needs a first child.
     */
    override fun scrollToEnd() {
        val scroll = nestedScrollView
        val bottom = scroll?.let {
            max(0, it.getChildAt(0).height - it.height)
        } ?: 0
        scroll?.scrollTo(0, bottom)
    }

    fun getCanScrollUpLive(): MutableLiveData<Boolean> {
        return canScrollUpLive
    }

    override fun getApiComponent(): ApiComponent {
        return asApiComponent()
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * If a tab key resolves and the template's back-camera value is "1", only the bottom tab
     * switches. Otherwise the start time goes to the light record API in template mode or to the
     * filter panel, and a null API does nothing.
     */
    override fun openTab(s: String) {
        val key = TabKeyResolver.resolve(bottomTabApi)
        if (key != null) {
            val inputSource =
                viewModel.shortVideoContext?.creativeModel?.templateSchemaData?.templateBackCamera
            if (inputSource == "1") {
                bottomTabApi.setCurrentTab(key, true, 0, true)
                return
            }
        }
        val eventStartTime = System.currentTimeMillis()
        if (ShortVideoUtils.isTemplateMode(shortVideoContext)) {
            lightRecordExitApi?.openTab(s, eventStartTime)
        } else {
            recordExitApi?.openTab(s, eventStartTime)
        }
    }

    override fun getEnabledState(): LiveData<Boolean?> {
        return enabledLive
    }

    /**
     * Stores the offset and sets scrollReady even without a scroll view. canScrollUpLive becomes
     * true when the offset is at most the current vertical scroll offset.
     */
    override fun onScrolled(f: Float) {
        lastScrollOffset = f
        scrollReady = true
        val scroll = nestedScrollView ?: return

        val atTop = f <= scroll.computeVerticalScrollOffset()
        canScrollUpLive.setValue(atTop)
    }

    private var autoScroll: Boolean = true
    override fun onCreate() {
        super.onCreate()
        bindViews()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getCanScrollUpState(): LiveData<Boolean?> {
        return canScrollUpLive
    }

    fun asApiComponent(): EditTabApi {
        return this
    }
}

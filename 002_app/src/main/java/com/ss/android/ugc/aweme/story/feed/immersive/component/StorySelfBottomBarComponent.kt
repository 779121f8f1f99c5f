/*
 * Binds the bottom bar on the viewer's own story. onBind passes an AreaModel2 state and the item
 * to SelfBottomBarBinder; that state is created on first use, through a lazy or a cached field
 * depending on LazyInitConfig.MODE. onViewCreated reveals one button, chosen by whether the page
 * came from the highlights entrance, and may adjust that button's margin under a swipe feature
 * switch. onUnbind clears the story service repository.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import android.view.ViewGroup
import app.ui.AppServices
import app.ui.AreaModel2
import app.ui.ComponentCoroutines
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LazyInitConfig
import app.ui.PlayViewModelOwner
import app.ui.SelfBottomBarBinder
import app.ui.SwipeFeatureSwitch
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StorySelfBottomBarComponent : BaseCellSlotComponent<VideoItemParams>() {

    /**
     * Cached bar state, used only when lazyMode is not negative and created on the first
     * getBarState call.
     */
    var areaModel: AreaModel2? = null

    // A negative mode reads the state through a lazy instead of caching it in a field
    val lazyMode = LazyInitConfig.MODE

    private val playViewModel: VideoPlayViewModel by ViewModelLazyFactory.viewModelLazy(
        this, VideoPlayViewModel::class, PlayViewModelOwner.INSTANCE
    )

    /**
     * Exists only for a negative lazyMode, where getBarState dereferences it with !!.
     */
    private val barStateLazy: Lazy<AreaModel2>? = if (lazyMode < 0) lazy { AreaModel2() } else null

    override fun initLayout() {
        AsyncLayoutLoader.load(this, "story_layout_self_bottom_bar", true) {
            super.initLayout()
        }
    }

    /**
     * The shared story repository is cleared every time an item is unbound.
     */
    override fun onUnbind() {
        AppServices.INSTANCE.getStoryService().getRepository().clear()
    }

    /**
     * The same AreaModel2 is returned on every bind of this component, so its state carries over
     * between items.
     */
    fun getBarState(): AreaModel2 {
        if (lazyMode < 0) {
            return barStateLazy!!.value
        }
        var state = areaModel
        if (state == null) {
            state = AreaModel2()
            areaModel = state
        }
        return state
    }

    override fun layoutResId(): Int = R.layout.fjz

    override fun onBind(item: VideoItemParams) {
        SelfBottomBarBinder.bind(this, getBarState(), item)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A from value of STORY_ENTRANCE_HIGHLIGHTS selects ir1; any other value or a missing
        // param selects ino.
        val from = cellContext().getPageState()?.param?.from
        val fromHighlights = from == "STORY_ENTRANCE_HIGHLIGHTS"
        ComponentCoroutines.launch(this, null) {
            view.findViewById<View>(if (fromHighlights) R.id.ir1 else R.id.ino)?.let {
                ViewVisibility.show(it)
            }
        }
        // Resets translation to 0dp and sets a 4dp start margin on the same button; the cast
        // assumes the parent uses margin layout params.
        if (SwipeFeatureSwitch.isMarginAdjustEnabled()) {
            val button = view.findViewById<View>(if (fromHighlights) R.id.ir1 else R.id.ino)
            if (button != null) {
                ViewUtils.setTranslationY(button, DpConverter.dp(0.0))
                val params = button.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = DimenUtils.roundPx(DpConverter.dp(4))
                ViewUtils.setLayoutParams(button, params)
            }
        }
    }
}

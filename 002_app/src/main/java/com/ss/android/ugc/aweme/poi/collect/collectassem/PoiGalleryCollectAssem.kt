/*
 * Collect button shown on the gallery preview page, built on an activity-level collect-status base
 * class. The base class gets its action view, icon view, button-state updates and tracking hooks
 * from the overrides here. All of them are backed by one stub-found ActionButton2. Views and the
 * page finder are cached through lazy delegates when the resolver's mode is negative, and
 * otherwise through nullable fields filled on first access. Collect and uncollect clicks are
 * reported with an enter method derived from the detail view model's mob params.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import app.ui.ActionButton2
import app.ui.AssemUtils
import app.ui.ButtonTintHelper
import app.ui.DarkModeChecker
import app.ui.FragmentUtils2
import app.ui.PoiFlagResolver
import app.ui.PoiTracker
import app.ui.UIUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

/**
 * 图片预览页收藏按钮 Assem。
 */
public class PoiGalleryCollectAssem : PoiCollectStatusBaseActivityAssem() {
    private var actionView: ActionButton2? = null
    private var iconView: TuxIconView? = null
    private var pageFinder: PageFinder? = null
    // A negative flag value switches the cached views and finder to lazy delegates.
    private val flagMode: Int = PoiFlagResolver.mode
    private val collectButtonLazy: Lazy<ActionButton2?> = UIUtils.contentViewWithStubFind(this, R.id.poi_collect_button)
    /**
     * Each lazy delegate exists only in negative mode. The getters below dereference them with !!
     * only under the same check, so a delegate is never read while it is null.
     */
    private val actionViewLazy: Lazy<View?>? = if (flagMode < 0) lazy { getCollectButton() } else null
    private val iconViewLazy: Lazy<TuxIconView?>? = if (flagMode < 0) lazy {
        getCollectButton()?.context?.let { context -> TuxIconView(context).also { it.visibility = View.GONE } }
    } else null
    private val extraLazy: Lazy<HashMap<String, String>>? = if (flagMode < 0) lazy { HashMap<String, String>() } else null
    override val enterFrom: String = "album_inner_page"
    private val pageFinderLazy: Lazy<PageFinder?>? = if (flagMode < 0) lazy { PageFinder.via(FragmentUtils2.getActivity(this)) } else null

    /**
     * On the field-cached path a null result is stored but still counts as missing, so the lookup
     * runs again on the next access. The lazy path keeps even a null result.
     */
    private val finder: PageFinder?
        get() {
            if (flagMode < 0) {
                return pageFinderLazy!!.value
            }
            var cachedFinder = pageFinder
            if (cachedFinder == null) {
                cachedFinder = PageFinder.via(FragmentUtils2.getActivity(this))
                pageFinder = cachedFinder
            }
            return cachedFinder
        }

    override fun wrapContext(context: Context): Context {
        // The theme wrapper makes the inflated layout resolve its attributes against the gallery
        // collect style.
        return ContextThemeWrapper(context, R.style.PoiGalleryCollectTheme)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getActionView(): View? {
        if (flagMode < 0) {
            return actionViewLazy!!.value
        }
        var view = actionView
        if (view == null) {
            view = getCollectButton()
            actionView = view
        }
        return view
    }

    override fun getIconView(): TuxIconView? {
        if (flagMode < 0) {
            return iconViewLazy!!.value
        }
        var view = iconView
        if (view == null) {
            val context = getCollectButton()?.context
            view = if (context != null) {
                // The icon view is created with GONE visibility, so the base class receives a view
                // that is not displayed. It stays null when the collect button is absent.
                TuxIconView(context).also { it.visibility = View.GONE }
            } else {
                null
            }
            iconView = view
        }
        return view
    }

    override fun reportPreviewClick() {
        PoiTracker.onPoiPreviewPageClickEvent("poi_detail", "click", AssemUtils.getBtmInfoObj(this), "poi_secondary_preview_page", "category_background_album", finder)
    }

    override fun updateButtonState(isCollected: Boolean) {
        // A collected state uses button variant 1 and an unsaved state uses variant 0. The label
        // resource depends on both the collect state and dark mode, and the button icon is cleared
        // in both cases.
        val isDarkMode = DarkModeChecker.isDarkMode()
        if (isCollected) {
            getCollectButton()?.apply({
                setButtonVariant(1)
                setText(when {
                    isDarkMode -> 2131846028
                    else -> 2131846030
                })
                setButtonIconView(null, null)
            })
        } else {
            getCollectButton()?.apply({
                setButtonVariant(0)
                setText(when {
                    isDarkMode -> 2131846027
                    else -> 2131846029
                })
                setButtonIconView(null, null)
            })
        }
    }

    fun getCollectButton(): ActionButton2? {
        return collectButtonLazy.value
    }

    override fun reportCollectEvent(isCollect: Boolean) {
        val mobParam = getPoiDetailVm().mobParam
        if (isCollect) {
            val map: Map<String, String> = mobParam?.forceToMap() ?: LinkedHashMap<String, String>()
            val currentFinder = finder
            // The enter method comes from the mob params' enterFrom. album_inner_page gives 4,
            // header_inner_page gives 3, and anything else gives 2, including missing mob params.
            val enterMethod = when (mobParam?.enterFrom) {
                "album_inner_page" -> 4
                "header_inner_page" -> 3
                else -> 2
            }
            PoiTracker.onPoiCollectEvent(map, currentFinder, enterMethod, AssemUtils.getBtmInfoObj(this))
            return
        }
        // The uncollect branch builds the same map, finder and enter method as the collect branch
        // and differs only in the tracker call.
        val map: Map<String, String> = mobParam?.forceToMap() ?: LinkedHashMap<String, String>()
        val currentFinder = finder
        val enterMethod = when (mobParam?.enterFrom) {
            "album_inner_page" -> 4
            "header_inner_page" -> 3
            else -> 2
        }
        PoiTracker.onPoiUnCollectEvent(map, currentFinder, enterMethod, AssemUtils.getBtmInfoObj(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.poi_gallery_collect
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getCollectButton()?.apply({
            // This runs after the base setup so the button's color state list is hooked once the
            // view exists. A missing button skips the hook.
            ButtonTintHelper.hookColorStateList(this)
        })
    }
}

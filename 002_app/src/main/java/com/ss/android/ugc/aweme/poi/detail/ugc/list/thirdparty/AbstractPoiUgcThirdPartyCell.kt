/*
 * Renders a review item as a vertical stack of views supplied by plugins, which a subclass
 * provides through createPlugins. onCreateItemView builds the padded LinearLayout container.
 * onItemViewCreated asks each plugin for a view and adds it with spacing. onBindItemView stores
 * the review and passes it to every plugin. The plugin list is built once per cell, either lazily
 * through pluginsLazy when pluginMode is negative or cached in cells otherwise. Taps and long
 * presses on the container send tracking events and open an action sheet; both read reviewModel
 * and the content binder kept in extras, so they do nothing before the first bind.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc.list.thirdparty

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.detail.ugc.list.PoiUgcCellAbility
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

import app.ui.AbTestSettings
import common.AbilityLocator
import common.ContentBinder
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.EmptyList
import app.ui.FeatureFlags52
import common.FragmentUtils2
import app.ui.FragmentUtils4
import app.ui.ItemKeys
import common.LazyFactory
import common.LazyValue
import common.MapUtils2
import app.ui.PoiUgcDetailParams
import common.SheetActions
import common.SpacedPlugin
import app.ui.StringUtils4
import common.ThirdPartyCellContract
import common.ThirdPartyPlugin
import common.ThirdPartySheetHelper
import app.ui.ViewListenerUtils
import common.ViewUtils

abstract class AbstractPoiUgcThirdPartyCell : PowerCell<PoiReviewsApi.PoiReviewModel>(), ThirdPartyCellContract {

    /**
     * Plugin list cached on first use when pluginMode is zero or more; it stays null while
     * pluginMode is negative, where pluginsLazy is used instead.
     */
    var cells: List<ThirdPartyPlugin>? = null
    var reviewModel: PoiReviewsApi.PoiReviewModel? = null
    var layout: LinearLayout? = null
    /**
     * Read once when the cell is constructed; its sign chooses between pluginsLazy and cells for
     * the rest of the cell's life.
     */
    val pluginMode: Int = FeatureFlags52.mode
    /**
     * Per-cell extras; the content binder is stored under the third_party.content_binder key and
     * read back by reportItemClick and showActionSheet.
     */
    val extras: MutableMap<String, Any> = mutableMapOf()

    /**
     * 水平 padding（dp）
     */
    val horizontalPadding: Int = 16

    /**
     * 垂直 padding（dp）
     */
    val verticalPadding: Int = 12

    /**
     * 插件间默认间距（dp）
     */
    val cellSpacing: Int = 12

    // pluginMode 小于 0 时插件列表通过懒加载创建，否则缓存在 cells 中
    val pluginsLazy: LazyValue<List<ThirdPartyPlugin>>? =
        if (pluginMode < 0) LazyFactory.create { createPlugins() } else null

    /**
     * 子类实现：返回需要渲染的第三方插件列表
     */
    abstract fun createPlugins(): List<ThirdPartyPlugin>

    override fun getCell(): PowerCell<PoiReviewsApi.PoiReviewModel> = this

    override fun setContentBinder(binder: Any?) {
        // A null binder removes the entry, so later reads treat translation as not shown.
        if (binder == null) extras.remove("third_party.content_binder") else extras["third_party.content_binder"] = binder
    }

    /**
     * 判断传入 model 是否与当前持有的 reviewModel 指向同一条数据。
     * 支持对象引用相等 + reviewId 字段比较。
     */
    fun isSameReview(model: PoiReviewsApi.PoiReviewModel): Boolean {
        // Returns false when nothing has been bound yet; otherwise identity is checked before the
        // reviewId comparison.
        val current = reviewModel ?: return false
        if (current === model) return true
        val incomingId = model.reviewId
        // A null or empty incoming reviewId never matches, even when the current reviewId is also
        // empty.
        if (!incomingId.isNullOrEmpty()) {
            return current.reviewId == incomingId
        }
        return false
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Children are not clipped to the padding or bounds, so plugin views may draw into the
            // padded area.
            clipToPadding = false
            clipChildren = false
            ViewUtils.initLayoutParams(
                this,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // Padding is given in dp and converted to pixels, giving 16 dp on the left and right
            // and 12 dp on the top and bottom.
            val horizontal = DimenUtils.toPixel(DpConverter.toDimen(horizontalPadding))
            val vertical = DimenUtils.toPixel(DpConverter.toDimen(verticalPadding))
            setPaddingRelative(horizontal, vertical, horizontal, vertical)
        }.also { layout = it }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val container = layout ?: return
        // Uses the same plugin instances as onBindItemView, so the views created here are the ones
        // later bound with data.
        val list = if (pluginMode < 0) pluginsLazy!!.value else cells ?: createPlugins().also { cells = it }
        var isFirst = true
        list.forEach { plugin ->
            val view = plugin.createView(this, container) ?: return@forEach
            // Keeps the view's own LinearLayout params when it has them, otherwise falls back to
            // wrap_content in both directions.
            val lp = view.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            lp.topMargin = if (isFirst) 0 else {
                // A SpacedPlugin supplies its own dp gap; others use cellSpacing, so 12 dp is
                // converted to pixels.
                val spacing = if (plugin is SpacedPlugin) plugin.getSpacing() else cellSpacing
                DimenUtils.toPixel(DpConverter.toDimen(spacing))
            }
            ViewUtils.updateLayoutParams(view, lp)
            // A view that already has a parent only gets its new params and is not added a second
            // time.
            if (view.parent == null) container.addView(view)
            isFirst = false
        }
        // A tap reports a content click; a long press opens the action sheet and consumes the
        // event.
        ViewUtils.bindClickListener(View.OnClickListener { reportItemClick("content", false) }, container)
        container.setOnLongClickListener {
            showActionSheet()
            true
        }
        ViewListenerUtils.bindExposure(container) { }
        ViewListenerUtils.bindExposure(container) { }
    }

    override fun onBindItemView(item: PoiReviewsApi.PoiReviewModel, realPayloads: List<Any>) {
        // Stored before the plugins are bound, so reportItemClick, showActionSheet and
        // isSameReview all see the current item.
        reviewModel = item
        // 确保 thirdPartySourceDisplay 可用：优先使用已有值，为空时从 ability 获取
        if (item.thirdPartySourceDisplay.isNullOrEmpty()) {
            // Only a non-empty value from the ability is written into the model, so an empty
            // result leaves the field as it was.
            getAbility()?.getSourceDisplay()?.let { display ->
                if (display.isNotEmpty()) item.thirdPartySourceDisplay = display
            }
        }
        val list = if (pluginMode < 0) pluginsLazy!!.value else cells ?: createPlugins().also { cells = it }
        list.forEach { plugin ->
            plugin.bindItem(item, realPayloads)
        }
    }

    fun getItemPosition(): Int {
        // bindingAdapterPosition is negative when the cell has no adapter position; such values
        // are reported as 0.
        val pos = bindingAdapterPosition
        return if (pos >= 0) pos else 0
    }

    override fun onBindItemView(item: PoiReviewsApi.PoiReviewModel) {
        onBindItemView(item, EmptyList)
    }

    // --------- ThirdPartyCellContract ---------
    override fun getSourceDisplay(): String? {
        val display = getAbility()?.getSourceDisplay()
        // Empty strings become null, so callers only ever see a non-empty source or null.
        return if (!display.isNullOrEmpty()) display else null
    }

    override fun getCellStyle(): PoiUgcDetailParams {
        val style = getAbility()?.getCellStyle()
        // Falls back to a default PoiUgcDetailParams when no ability is found.
        return if (style != null) style else PoiUgcDetailParams()
    }

    override fun reportItemClick(clickArea: String, isLongPress: Boolean) {
        // Returns silently unless a review is bound, an ability is found and that ability has a
        // state; the state is passed as the view to the tracking calls.
        val model = reviewModel ?: return
        val ability = getAbility() ?: return
        val view = ability.state ?: return
        val tracker = ItemKeys.INSTANCE
        val position = getItemPosition()
        val binder = extras["third_party.content_binder"] as ContentBinder?
        val showTranslation = binder?.showTranslation == true
        val extra = MapUtils2.mutableMapOf("click_area" to clickArea)
        // The long-press flag is added only when true, so for a tap the extra map holds only
        // click_area.
        if (isLongPress) extra["is_longpress_operation"] = "1"
        val params = ItemKeys.buildParams(model, position, view, showTranslation, extra)
        ItemKeys.sendEvent("ttls_poi_ugc_item_click", view, params)
        ItemKeys.trackClick(tracker, view, isLongPress, 2)
    }

    override fun showActionSheet() {
        val model = reviewModel ?: return
        val binder = extras["third_party.content_binder"] as ContentBinder?
        val showTranslation = binder != null && binder.showTranslation
        // 译文优先取 binder 提供的内容，其次取 content 中的译文，最后取 model 上的译文
        val translated = binder?.getTranslatedText(model)
            ?: model.content?.translatedContent
            ?: model.translatedContent
        // Each sheet action reports a long-press click tagged with its own click area.
        val onTranslate: () -> Unit = { reportItemClick("translate", true) }
        val onShowOriginal: () -> Unit = { reportItemClick("see_original", true) }
        val onCopy: () -> Unit = { reportItemClick("copy", true) }
        val onReport: () -> Unit = { reportItemClick("report", true) }
        val onFeedback: () -> Unit = { reportItemClick("feedback", true) }
        // Returns without showing anything when the context has no activity or fragment manager.
        val activity = ContextUtils.getActivity(itemView.context) ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        val hasTranslation = StringUtils4.isNotEmpty(translated)
        val hasContent = !model.content?.text.isNullOrEmpty()
        // The see-original option is offered only when a translation exists and the binder says
        // the translation is currently shown.
        val showOriginal = hasTranslation && showTranslation
        // With neither a translation nor content text, the sheet is shown with null content.
        val sheetContent = if (hasTranslation || hasContent) {
            ThirdPartySheetHelper.createContent(
                showOriginal,
                SheetActions(showOriginal, onReport, onShowOriginal, hasTranslation, onCopy, model, onTranslate)
            )
        } else {
            null
        }
        // The feedback header is attached only when the AB setting is enabled; otherwise null is
        // passed.
        ThirdPartySheetHelper.show(
            fragmentManager,
            sheetContent,
            if (AbTestSettings.instance.isEnabled()) ThirdPartySheetHelper.createHeader { onFeedback() } else null
        )
    }

    fun getAbility(): PoiUgcCellAbility? {
        // Walks up from the cell's fragment through its parent fragments and returns the first
        // PoiUgcCellAbility found, or null once the root is passed.
        var fragment: Fragment? = FragmentUtils2.findFragment(this)
        while (fragment != null) {
            AbilityLocator.locate(FragmentUtils4.getAbilityHost(fragment, null), PoiUgcCellAbility::class.java, null)?.let { return it }
            fragment = fragment.parentFragment
        }
        return null
    }
}

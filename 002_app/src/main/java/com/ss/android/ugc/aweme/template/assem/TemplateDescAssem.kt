/*
 * Renders a template's title, info row and footer, with a skeleton placeholder while the template
 * detail loads and a favorite button whose icon and text follow the favorite state. onViewCreated
 * runs first. With skeleton loading on, it reads an anchor config from the fragment arguments to
 * pre-fill the title and hides the info row and footer. It then drops the info row when favorites
 * are off and subscribes to the detail state, whose callbacks close the skeleton, refresh the
 * favorite UI and re-check title overflow. The companion builds a standalone description view that
 * places an icon inside a format string.
 */
package com.ss.android.ugc.aweme.template.assem

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.AssemUtils
import app.ui.AssemVMLazyFactory
import app.ui.AssemVMOwnerScope
import app.ui.AssemVMSharing
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DpUtils
import app.ui.FavoriteButton
import app.ui.HtmlUtils
import app.ui.IconImageSpan
import app.ui.LazyInitConfig
import app.ui.LinkClickableSpan
import app.ui.PopupDialog
import app.ui.ScreenUtils
import app.ui.SkeletonLoadingSetting
import app.ui.StringResolver
import app.ui.TemplateFavoriteState
import app.ui.ThemeUtils
import app.ui.ThemedContext
import app.ui.TitleHtmlRenderer
import app.ui.TuxIconParams
import app.ui.ViewSpacing
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.template.TemplateAnchorConfig
import com.ss.android.ugc.aweme.template.viewmodel.TemplateDetailState
import com.ss.android.ugc.aweme.template.viewmodel.TemplateDetailViewModel
import com.ss.android.ugc.aweme.template.viewmodel.TemplateFavoriteViewModel
import online.lihon.tiktok.R

class TemplateDescAssem : DynamicAssem() {
    /**
     * A negative mode selects the lazy holders below; any other value makes getBookmarkIcons cache
     * into the bookmarkIcons field instead.
     */
    private val lazyFlag = LazyInitConfig.mode

    /**
     * Resolved lazily through the assem view model factory, keyed by the view model class name.
     */
    private val templateDetailVM: TemplateDetailViewModel by run {
        val viewModelClass = TemplateDetailViewModel::class
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.storeOwnerOf(this, viewModelClass),
            AssemVMOwnerScope,
            AssemVMSharing.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true
        )
    }

    private val templateFavoriteVM: TemplateFavoriteViewModel by run {
        val viewModelClass = TemplateFavoriteViewModel::class
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.storeOwnerOf(this, viewModelClass),
            AssemVMOwnerScope,
            AssemVMSharing.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * Built only when lazyFlag is negative, and then it is the only source getBookmarkIcons uses;
     * the pair is ordered unselected, selected.
     */
    private val lightIconsLazy =
        if (lazyFlag < 0) lazy { Pair(createBookmarkIcon(false), createBookmarkIcon(true)) } else null
    private val descriptionViewLazy =
        if (lazyFlag < 0) lazy { createBackgroundDrawable()?.let { createDescriptionView(it) } } else null
    private var infoLayout: LinearLayout? = null
    private var infoView: TuxTextView? = null

    private var titleView: TuxTextView? = null
    private var descView: TuxTextView? = null
    private var footerView: View? = null

    // 收藏按钮相关
    private var bookmarkImage: FavoriteButton? = null
    private var shareIcon: PopupDialog? = null
    /**
     * Cache used in the non-lazy mode, filled on the first getBookmarkIcons call.
     */
    private var bookmarkIcons: Pair<TuxIconDrawable, TuxIconDrawable>? = null
    private var titleText: String? = null

    private var skeletonLayout: TuxSkeletonLayout? = null

    private var containerView: View? = null

    // 锚点配置
    private var anchorConfig: TemplateAnchorConfig? = null

    private var iconView: PopupDialog? = null
    private var shareText: TuxTextView? = null

    override fun getLayoutId(): Int = R.layout.g2b

    override fun onViewCreated(view: View) {
        initAssemView()
        infoLayout = view.findViewById(R.id.yo2)
        titleView = view.findViewById(R.id.title)
        footerView = view.findViewById(R.id.ynd)
        val isEditing = SkeletonLoadingSetting.isEnabled()

        // 骨架屏相关逻辑
        if (isEditing) {
            val arguments = AssemUtils.findFragment(this)?.arguments
            anchorConfig = if (arguments != null) {
                // The typed getSerializable overload exists from API 33. Older releases use the
                // untyped call and a safe cast, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getSerializable("template_anchor_config", TemplateAnchorConfig::class.java)
                } else {
                    arguments.getSerializable("template_anchor_config") as? TemplateAnchorConfig
                }
            } else {
                null
            }

            skeletonLayout = view.findViewById(R.id.uui)
            skeletonLayout?.setLoading(true)

            // 如果 anchorConfig 不为空，从 anchorConfig 获取标题并填充到骨架屏
            if (anchorConfig != null) {
                titleView?.let { ViewVisibility.show(it) }
                val title = anchorConfig?.title
                bindTitle(view, title)
                if (templateFavoriteVM.isFeatureEnabled) {
                    // Only with favorites enabled is this view's height fixed at 120 dp during the
                    // skeleton phase.
                    view.findViewById<View>(R.id.muw).layoutParams.height =
                        DimenUtils.roundToInt(DpConverter.dpToPx(120))
                }
                //标题过长时特殊适配
                applyTitleOverflowStyle(view)
            } else {
                titleView?.let { ViewVisibility.hide(it) }
            }

            // INVISIBLE keeps their space in the layout while hidden, and showLoadedState(true)
            // reveals them after a successful load.
            infoLayout?.let { ViewUtils.applyVisibility(View.INVISIBLE, it) }
            footerView?.let { ViewUtils.applyVisibility(View.INVISIBLE, it) }
        }
        // The info row is detached from its parent when favorites are off. infoLayout still points
        // to it, so showing it later has no visible effect.
        if (!templateFavoriteVM.isFeatureEnabled) {
            val consumeTwoLayout = view.findViewById<View>(R.id.yo2)
            val consumeRoot = consumeTwoLayout.parent
            if (consumeRoot is ViewGroup) {
                ViewUtils.removeChild(consumeTwoLayout, consumeRoot)
            }
        }

        // On error the skeleton closes and the title shows, but the info row and footer stay as
        // set above. On success everything is shown, then the favorite UI refreshes and overflow
        // is re-checked against the laid-out title.
        templateDetailVM.asyncSubscribe(
            TemplateDetailState::templateDetail,
            onError = { showLoadedState(false) },
            onSuccess = {
                showLoadedState(true)
                refreshFavoriteUi()
                applyTitleOverflowStyle(view)
            }
        )
    }

    /**
     * 同步刷新收藏按钮的图标和文本
     */
    private fun refreshFavoriteUi() {
        if (!templateFavoriteVM.isFeatureEnabled) {
            return
        }
        // True selects the second icon of the pair and the first string id; false selects the
        // unselected icon and the other id.
        val isFavorite = (templateFavoriteVM.state as TemplateFavoriteState).isFavorite
        bookmarkImage?.let {
            val (unselectedIcon, selectedIcon) = getBookmarkIcons()
            it.setImageDrawable(if (isFavorite) selectedIcon else unselectedIcon)
        }
        val shareText = this.shareText
        if(shareText != null) {
            // A null context sets the text to empty rather than skipping the update.
            shareText.text =
                context?.getString(
                    if (isFavorite) 2131834850 else 2131834849
                ) ?: ""
        }
    }

    /**
     * 根据标题长度触发 UI 变更
     */
    private fun applyTitleOverflowStyle(view: View) {
        val title = titleView ?: return
        // 使用 tag 标记避免重复修改
        val isOverflow = title.getTag(R.id.ypx) as? Boolean
        // The tag keeps margins and font from being applied more than once, since this runs after
        // the anchor title is bound and again after each successful load.
        if (isOverflow == true) return
        val titleText = title.text?.toString() ?: return
        val textWidth = title.paint.measureText(titleText)
        val maxWidth = title.width - title.paddingLeft - title.paddingRight
        // Overflow means the measured single-line text is wider than the content width. For
        // example, 300 px of text in a 320 px view with 20 px padding on each side leaves 280 px,
        // so the restyle runs.
        if (textWidth <= maxWidth) return

        title.setTag(R.id.ypx, true)
        // 调整标题与底部视图间距
        view.findViewById<View>(R.id.used_count_root)?.also {
            ViewSpacing.update(it, top = DimenUtils.roundToInt(DpConverter.dpToPx(4)))
        }
        view.findViewById<View>(R.id.ynd)?.also {
            ViewSpacing.update(it, top = DimenUtils.roundToInt(DpConverter.dpToPx(4)))
        }
        title.setTuxFont(43)
    }

    /**
     * 获取收藏图标（带缓存）
     * @return Pair<未收藏图标, 已收藏图标>
     */
    private fun getBookmarkIcons(): Pair<TuxIconDrawable, TuxIconDrawable> {
        // In lazy mode the holder was created at construction, so the non-null assertion holds.
        if (lazyFlag < 0) return lightIconsLazy!!.value
        return bookmarkIcons ?: run {
            val unselected = createBookmarkIcon(false)
            val selected = createBookmarkIcon(true)
            val icons = Pair(unselected, selected)
            bookmarkIcons = icons
            icons
        }
    }

    /**
     * Throws IllegalStateException when the assem has no context. Both icons are 18 by 18 dp and
     * differ only in the raw icon and the color attribute.
     */
    private fun createBookmarkIcon(isFavorite: Boolean): TuxIconDrawable {
        return TuxIconParams().apply {
            iconRes = if (isFavorite) R.raw.icon_color_bookmark_shadow else R.raw.icon_bookmark
            width = DimenUtils.roundToInt(DpConverter.dpToPx(18))
            height = DimenUtils.roundToInt(DpConverter.dpToPx(18))
            colorAttrRes = if (isFavorite) R.attr.oa else R.attr.a2a
        }.build(context ?: throw IllegalStateException("context is null"))
    }

    fun createBackgroundDrawable(): ThemedContext? {
        val context = context
        return context?.let {
            // The themed context is dark exactly when the checker reports that the context is not
            // in light mode; without a context the method returns null.
            val isDarkMode = !DarkModeChecker.isLightMode(it)
            ThemeUtils.createThemedContext(it, isDarkMode)
        }
    }

    /**
     * 显示数据并关闭骨架屏
     * @param includeInfo 是否同时显示 infoLayout 和 footerView
     */
    private fun showLoadedState(includeInfo: Boolean) {
        skeletonLayout?.setLoading(false)
        titleView?.let { ViewVisibility.show(it) }
        if (includeInfo) {
            infoLayout?.let { ViewVisibility.show(it) }
            footerView?.let { ViewVisibility.show(it) }
        }
    }

    /**
     * Also reassigns titleView from the given root and records titleText. A null or empty text
     * falls back to a default string resource.
     */
    private fun bindTitle(view: View, text: String?) {
        val titleTextView = view.findViewById<TuxTextView>(R.id.title)
        titleView = titleTextView
        var title: String? = text
        if (title.isNullOrEmpty()) {
            title = StringResolver.getString(2131851766)
        }
        titleTextView.text = title
        titleTextView.setMaxLines(2)
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        // HTML titles are first shown as raw text, then rendered by a task posted to the view's
        // queue, so the styled version appears on a later frame.
        if (HtmlUtils.isHtml(title)) {
            titleView?.let {
                ViewUtils.postTask(TitleHtmlRenderer(it, title, this), it)
            }
        }
        titleText = title
    }

    companion object {
        /**
         * 默认描述
         */
        @JvmStatic
        fun createDescriptionView(hw: ThemedContext): View {
            val iconDrawable = TuxIconParams().apply {
                iconRes = R.raw.icon_color_create_dark
                width = DimenUtils.roundToInt(DpConverter.dpToPx(28))
                height = DimenUtils.roundToInt(DpConverter.dpToPx(24))
            }.build(hw)
            iconDrawable.setBounds(0, 0, iconDrawable.iconWidth, iconDrawable.iconHeight)

            val mFormatString = hw.getString(2131834847)
            val builder = SpannableString(mFormatString)

            // Matches a positional placeholder such as %1$s. find takes only the first match, and
            // with no match the text is shown without spans.
            val pattern = "%\\d+\\\$s"
            val ranges = Regex(pattern).find(mFormatString)?.range
            if (ranges != null) {
                // 占位符前后的文本
                for ((start, end) in listOf(
                    Pair(0, ranges.first),
                    Pair(ranges.last + 1, mFormatString.length)
                )) {
                    // A segment is empty when the placeholder sits at an edge of the string, and
                    // it is skipped.
                    if (start < end) {
                        val textSpan = LinkClickableSpan(62, true)
                        // Span failures are ignored, so the view is still built with whatever
                        // spans succeeded.
                        try {
                            builder.setSpan(textSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                        }
                    }
                }
                // 占位符替换为图标
                val iconSpan = IconImageSpan(iconDrawable, 0, 6)
                try {
                    builder.setSpan(iconSpan, ranges.first, ranges.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            // Inflated with the themed context's inflater and no parent, then sized to the screen
            // width minus 16 dp with wrap-content height.
            val view = ViewUtils.inflate(R.layout.g2c, ViewUtils.layoutInflaterOf(hw), null)
            ViewUtils.setLayoutParams(
                view,
                ViewGroup.LayoutParams(
                    ScreenUtils.screenWidth() - DpUtils.dp2px(16),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            view.findViewById<TextView>(R.id.zei).text = builder
            return view
        }
    }
}

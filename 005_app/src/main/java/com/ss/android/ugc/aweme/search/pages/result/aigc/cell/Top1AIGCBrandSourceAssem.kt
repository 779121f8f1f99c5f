/*
 * Binds a brand-source row in search results. onViewCreated caches the child views, sets the
 * arrow's icon and registers one click listener on the whole row. Each onBind then reapplies
 * padding and margins from the model, picks an icon and its size, and fills the title and source
 * avatars. It also attaches click logging to three views and widens the arrow's click area before
 * posting a runnable. Fields start null and every use goes through ?., so views missing from the
 * layout are skipped rather than failing.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.cell

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePaddingRelative
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import common.AssemBindable
import common.AssemItem
import app.ui.AvatarStackView
import common.BrandSourceClickListener
import common.BrandSourceRunnable
import common.BrandSourceUiModel
import app.ui.ChatManagerHolder
import app.ui.ConnectivityChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import common.NightModeChecker
import app.ui.SourceFromBinder
import common.Top1AIGCUtils
import common.ViewUtils

class Top1AIGCBrandSourceAssem : ReusedUISlotAssem<Top1AIGCBrandSourceAssem>(),
    AssemBindable<BrandSourceUiModel> {
    /**
     * The view fields are filled once in onViewCreated and stay null until then, or permanently if
     * the layout lacks the id.
     */
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var sourceView: AvatarStackView? = null
    @JvmField
    var arrowIconView: TuxIconView? = null
    @JvmField
    var anchorView: View? = null

    override fun onReset() {}

    override fun onPreBind(item: BrandSourceUiModel) {}

    override fun shouldBind(item: BrandSourceUiModel): Boolean = true

    /**
     * Payloads are ignored, so every partial update redoes the full bind. The cast throws if the
     * item is not a BrandSourceUiModel.
     */
    override fun onBindPayloads(item: AssemItem, payloads: List<Any?>) {
        onBind(item as BrandSourceUiModel)
    }

    override fun getLayoutResId(): Int = 2114125834

    override fun onBind(data: BrandSourceUiModel) {
        val contentView = this.contentView

        val endMarginEnabled = data.endMarginEnabled
        val bgPaddingDp = data.paddingDp

        // Only the top padding changes, and it is forced to 0. The other three sides keep their
        // current values.
        contentView.updatePaddingRelative(
            start = contentView.paddingStart,
            top = 0,
            end = contentView.paddingEnd,
            bottom = contentView.paddingBottom,
        )

        contentView.findViewById<View>(2114060468)?.apply bg@{
            updatePaddingRelative(start = paddingStart, top = DimenUtils.roundToInt(DpConverter.dpToPx(bgPaddingDp)), end = paddingEnd, bottom = paddingBottom)
            // This cast throws if the parent layout does not supply margin layout params.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = if (endMarginEnabled) {
                Top1AIGCUtils.ORIGIN_HORIZONTAL_MARGIN
            } else {
                0
            }
            ViewUtils.setLayoutParams(this, params)
        }

        contentView.findViewById<View>(2114060473)?.apply bottomSpace@{
            // The bottom padding is 2 dp less than the model's padding; for example, paddingDp 10
            // gives 8 dp, converted to pixels and rounded. A paddingDp below 2 yields a negative
            // value.
            ViewUtils.setPaddingBottom(this, DimenUtils.roundToInt(DpConverter.dpToPx(bgPaddingDp - 2f)))
        }

        // This id is the one onViewCreated stores as arrowIconView, so this step clears the
        // arrow's top margin.
        contentView.findViewById<View>(2114060472)?.apply begin@{
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            ViewUtils.setLayoutParams(this, params)
        }

        ViewUtils.updateStartPadding(0, contentView)

        iconView?.apply {
            // Large icons take a resource from the icon provider, chosen by night mode or the
            // context's skin id, at 16 dp. Otherwise a fixed resource is used at 18 dp when
            // iconVariant is null or 0, and at 16 dp for any other variant.
            if (data.useLargeIcon) {
                val iconRes = if (NightModeChecker.isInNightMode()) {
                    ChatManagerHolder.dependence.getIconProvider().getDarkModeIconRes()
                } else {
                    ChatManagerHolder.dependence.getIconProvider().getIconRes(ConnectivityChecker.getSkinId(context))
                }
                setIconRes(iconRes)
                setIconWidth(DimenUtils.roundToInt(DpConverter.dpToPx(16)))
                setIconHeight(DimenUtils.roundToInt(DpConverter.dpToPx(16)))
            } else {
                val iconSize = DimenUtils.roundToInt(if (data.iconVariant == null || data.iconVariant == 0) {
                    DpConverter.dpToPx(18)
                } else {
                    DpConverter.dpToPx(16)
                })
                setIconRes(2130773232)
                setIconWidth(iconSize)
                setIconHeight(iconSize)
            }
        }

        titleView?.apply {
            // A null wording shows as an empty title instead of keeping stale text from an earlier
            // bind.
            text = data.sourceEntities.wording.orEmpty()
        }

        SourceFromBinder.bindSourceFromEntities(sourceView, data.sourceEntities)

        // The icon, title and avatar stack all log the same refSource under one event name, so a
        // tap on any of them reports identically.
        arrayOf(iconView, titleView, sourceView).forEach { view ->
            SourceFromBinder.bindSourceFromClickEvent(
                view,
                data.refSource,
                "click_words_source_banner",
                null,
            )
        }

        arrowIconView?.let { arrow ->
            val anchor = anchorView ?: arrow
            Top1AIGCUtils.expandClickBoundsToParent(
                this,
                arrow,
                anchor,
                data.clickBinding,
            )
            val container = this.contentView
            val hasClickBinding = data.clickBinding != null
            // The runnable is deferred through HandlerHook.viewPost rather than run inline. It
            // receives the container, the anchor and whether the model carries a click binding.
            HandlerHook.viewPost(container, BrandSourceRunnable(container, anchor, hasClickBinding))
        }
    }

    override fun onViewCreated(view: View) {
        iconView = view.findViewById(2114060470)
        titleView = view.findViewById(2114060469)
        sourceView = view.findViewById(2114060467)
        arrowIconView = view.findViewById(2114060472)
        anchorView = view.findViewById(2114060473)

        // The arrow's icon and tint are set once at creation, not on each bind.
        arrowIconView?.apply {
            setIconRes(2130773691)
            setTintColorRes(2131100655)
        }

        // The listener holds this assem and handles clicks on the whole content view, apart from
        // any handlers bound to individual child views.
        ViewUtils.setOnClick(
            BrandSourceClickListener(this),
            contentView,
        )
    }

    override fun unBind() {}
}

/*
 * Renders one selectable group row: an avatar, a title, a subtitle that may be hidden, and either
 * a trailing action button for locked items or a checkbox for unlocked ones. Each child view is
 * found lazily inside itemView the first time it is read. Click actions are attached once, in
 * onItemViewCreated. After that, both bind overloads pass the item to bindData, which sets what is
 * shown, sets visibility and sets one shared alpha.
 */
package com.ss.android.ugc.aweme.selector.choosegroup

import android.view.View
import android.view.ViewGroup
import app.ui.click.ClickHandler
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import app.ui.ActionButton2
import app.ui.AvatarView2
import app.ui.CheckableView3
import common.FanGroupChooseGroupRowItem
import common.ImageLoader3
import common.LazyFactory
import common.LazyValue
import app.ui.ListItem2
import common.ViewUtils
import common.ViewUtils2
import online.lihon.tiktok.R

class FanGroupChooseGroupRowCell : PowerCell() {

    /**
     * Each lazy value runs findViewById on itemView the first time it is read, so none may be read
     * before the item view has been inflated.
     */
    @JvmField
    val avatarView: LazyValue<AvatarView2> = LazyFactory.createLazy { itemView.findViewById(0x7f0a0318) }
    @JvmField
    val titleView: LazyValue<TuxTextView> = LazyFactory.createLazy { itemView.findViewById(0x7f0a448b) }
    @JvmField
    val subtitleView: LazyValue<TuxTextView> = LazyFactory.createLazy { itemView.findViewById(0x7f0a410d) }
    @JvmField
    val checkBox: LazyValue<CheckableView3> = LazyFactory.createLazy { itemView.findViewById(0x7f0a00e9) }
    @JvmField
    val trailingView: LazyValue<ActionButton2> = LazyFactory.createLazy { itemView.findViewById(0x7f0a1bfc) }

    /**
     * Resolves the lazy checkbox, so its lookup happens on first use.
     */
    val checkBox2: CheckableView3
        get() = checkBox.value

    public override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.dhk)
    }

    /**
     * Two actions are wired for every created view: one on the whole row and one on the trailing
     * button. Reading trailingView.value here forces its lookup early.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val itemView: View = this.itemView
        ViewUtils.setOnClickAction(ClickHandler(this, 18), itemView)

        ViewUtils.setOnClickAction(ClickHandler(this, 19), trailingView.value)
    }

    override fun unBind() {
        super.unBind()
    }

    /**
     * Payloads are ignored, so partial updates still rebind everything. The cast throws if the
     * list hands in a different item type.
     */
    public override fun onBindItemView(itemImpl: ListItem2, payloads: List<*>) {
        bindData(itemImpl as FanGroupChooseGroupRowItem)
    }

    public override fun onBindItemView(itemImpl: ListItem2) {
        bindData(itemImpl as FanGroupChooseGroupRowItem)
    }

    fun bindData(item: FanGroupChooseGroupRowItem) {
        // With a null URL the avatar view is not touched and keeps its current image.
        item.avatarUrl?.let {
            ImageLoader3.loader().setUrl(it).display(avatarView.value)
        }
        titleView.value.text = item.title

        val subtitle: String? = item.subtitle
        // Both null and "" hide the subtitle. The old text is not cleared when it is hidden.
        val isSubtitleEmpty: Boolean = subtitle == null || subtitle.isEmpty()
        if (isSubtitleEmpty) {
            ViewUtils.setTextVisibility(subtitleView.value, View.GONE)
        } else {
            subtitleView.value.text = subtitle
            ViewUtils.setTextVisibility(subtitleView.value, View.VISIBLE)
        }

        // A locked row shows the trailing button and hides the checkbox, whose checked state is
        // then left as it was. An unlocked row hides the button and shows the checkbox only when
        // hasCheckbox is set.
        if (item.isLocked) {
            ViewUtils.setCheckableVisibility(checkBox2, View.GONE)
            ViewUtils.setButtonVisibility(trailingView.value, View.VISIBLE)
        } else {
            ViewUtils.setButtonVisibility(trailingView.value, View.GONE)
            if (!item.hasCheckbox) {
                ViewUtils.setCheckableVisibility(checkBox2, View.GONE)
            } else {
                ViewUtils.setCheckableVisibility(checkBox2, View.VISIBLE)
                checkBox2.isChecked = item.isChecked
                // The checkbox only mirrors item.isChecked and does not handle taps itself.
                checkBox2.isClickable = false
            }
        }

        // Only unlocked dimmed rows fade. Dimmed and unlocked gives 0.34. Dimmed and locked gives
        // 1.0.
        val alpha: Float = if (item.isDimmed && !item.isLocked) {
            0.34f
        } else {
            1.0f
        }
        ViewUtils.applyAlpha(avatarView.value, alpha)
        ViewUtils.applyAlphaToText(titleView.value, alpha)
        ViewUtils.applyAlphaToText(subtitleView.value, alpha)
        // The checkbox gets its alpha set directly after resetLayout, while the text and avatar
        // views go through the ViewUtils helpers.
        val checkView: View = checkBox2
        ViewUtils2.resetLayout(checkView)
        checkView.alpha = alpha
    }
}

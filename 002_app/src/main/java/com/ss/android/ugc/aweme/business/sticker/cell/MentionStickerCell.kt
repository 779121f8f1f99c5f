/*
 * Binds a mention suggestion row for the "sticker" cell type, showing one user's avatar and
 * display name and sending clicks to onMentionClick. onItemViewCreated runs once per created view
 * to attach the click binder and the thumbnail avatar style. onBindItemView runs for each item: it
 * first applies optional size and margin overrides read as strings from the data model's params,
 * then binds the avatar, the name, an optional keyword highlight and the click listener.
 */
package com.ss.android.ugc.aweme.business.sticker.cell

import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.base.ui.cell.MentionBaseCell
import common.AttrResolver
import common.AvatarStyle
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.HorizontalMentionConfigHolder
import app.ui.LongParser
import common.MentionCellModel
import app.ui.MentionStickerCellModel
import common.MentionTextSpanner
import app.ui.SearchUserConverter
import app.ui.ViewClickBinder
import common.ViewUtils
import online.lihon.tiktok.R

class MentionStickerCell : MentionBaseCell<MentionCellModel>() {
    val containerLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.d2q) }
    val avatarView by lazy { itemView.findViewById<AvatarComponentView>(R.id.d20) }
    val titleView by lazy { itemView.findViewById<TuxTextView>(R.id.d1w) }

    override fun getLayoutId() = R.layout.dra
    override fun getCellType() = "sticker"

    override fun onItemViewCreated() {
        ViewClickBinder.bind(itemView, MentionStickerCellModel(this))

        // The thumbnail default is written into the avatar's own config and takes effect only once
        // applyConfig hands that config back to the view.
        avatarView.config.style.let {
            it.setDefaultStyle(AvatarStyle.THUMB)
        }
        avatarView.applyConfig(avatarView.config)
    }

    override fun onBindItemView(item: MentionCellModel) {
        super.onBindItemView(item)
        val itemParams = dataModel.params
        // Optional layout overrides; malformed values are ignored
        try {
            // A missing key gives null and skips only that override. An exception from any parse
            // or layout call ends the whole block, so overrides already applied stay and later
            // ones are skipped, while the avatar, name and click binding below still run.
            val cellWidth = itemParams["cell_width"]?.let { LongParser.parse(it) }
            val cellHeight = itemParams["cell_height"]?.let { LongParser.parse(it) }
            val avatarSize = itemParams["avatar_size"]?.let { LongParser.parse(it) }
            val nameSize = itemParams["name_size"]?.let { LongParser.parse(it) }
            val marginRight = itemParams["margin_right"]?.let { LongParser.parse(it) }

            if (cellWidth != null || cellHeight != null) {
                val layoutParams = itemView.layoutParams
                if (layoutParams is ViewGroup.LayoutParams) {
                    layoutParams?.let { params ->
                        cellWidth?.let { width ->
                            params.width = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                width.toFloat(),
                                itemView.resources.displayMetrics
                            ).toInt()
                        }
                        cellHeight?.let { height ->
                            params.height = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                height.toFloat(),
                                itemView.resources.displayMetrics
                            ).toInt()
                        }
                        ViewUtils.setItemLayoutParams(itemView, params)
                    }
                }
            }

            avatarSize?.let { size ->
                (avatarView.layoutParams as? ViewGroup.LayoutParams)?.let { params ->
                    params.width = DimenUtils.toPx(DpConverter.toDp(size))
                    params.height = DimenUtils.toPx(DpConverter.toDp(size))
                    ViewUtils.setAvatarLayoutParams(avatarView, params)
                }
            }

            nameSize?.let { size ->
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
            }

            marginRight?.let { margin ->
                (containerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.marginEnd = margin
                    ViewUtils.setContainerLayoutParams(containerLayout, params)
                }
            }

            // Rows shorter than 100 get a title top margin scaled down from 8, with a floor of 4:
            // cell_height 75 gives 8 × 0.75 = 6, while 40 gives 3.2, truncated to 3 and raised to
            // 4.
            if (cellHeight != null && cellHeight < 100) {
                (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = maxOf(4, (8 * (cellHeight / 100f)).toInt())
                    ViewUtils.setTitleLayoutParams(titleView, params)
                }
            }
        } catch (e: Exception) {
        }

        val user = item.user
        avatarView.bindAvatar(
            this,
            SearchUserConverter.toAvatarModel(user),
            user.uid,
            null,
            false,
            true
        )
        val name = SearchUserConverter.toDisplayName(item.user)
        titleView.text = name

        // The theme color is applied only when the attribute resolves; otherwise the text keeps
        // its current color.
        AttrResolver.resolveColor(R.attr.es, itemView.context)?.let { color ->
            titleView.setTextColor(color)
        }

        // Highlighting needs the "sticker" switch on (default false) and a non-empty keyword. It
        // runs after the text and base color are set and uses the same name string.
        if (HorizontalMentionConfigHolder.isEnabled("sticker", false)) {
            val highlight = item.user.highlightInfo.keyword
            if (highlight.isNotEmpty()) {
                AttrResolver.resolveColor(R.attr.nw, itemView.context)?.let { color ->
                    MentionTextSpanner.highlightKeyword(titleView, name, highlight, color)
                }
            }
        }

        // Each bind sets a listener that captures that bind's item and params.
        ViewUtils.setItemClickListener({ onMentionClick(item, itemParams) }, itemView)
    }
}

/*
 * Share-to-story cell of the share panel, showing the current user's avatar with a small plus
 * badge and a title. onItemViewCreated sizes the cell and styles the title from the panel's style.
 * The full bind then loads the avatar, draws the badge, sets the click listener and title, and
 * applies the enabled state. It also writes two story extras into the panel's share package and
 * registers a StoryShowAction with the binder. A bind carrying a "payload_ui_state" payload only
 * reapplies the enabled state, and all views are created lazily on first access.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.AppSettings
import common.AttrResolver
import app.ui.AvatarView3
import common.AvatarViewInitializer
import app.ui.AwemeShareSender
import common.DensityUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import common.IconViewInitializer
import common.LazyFactory
import common.ListItem
import app.ui.ListUtils3
import common.PlaceholderIconInitializer
import app.ui.ServiceLocator3
import common.ShareConfigHolder
import common.SharePanelStyle
import app.ui.ShareToStoryItem
import app.ui.StoryCellClickListener
import app.ui.StoryColorTheme
import app.ui.StoryShowAction
import common.TitleViewInitializer
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.UserService2
import common.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class SharePanelShareToStoryPowerCell : AbsSharePanelPowerCell() {
    val mode: Int=FeatureFlags52.mode
    val titleView= LazyFactory.lazy(TitleViewInitializer(this))
    val avatarView= LazyFactory.lazy(AvatarViewInitializer(this))
    val iconView= LazyFactory.lazy(IconViewInitializer(this))
    /**
     * Created only when mode is negative, otherwise left null.
     */
    val placeholderIcon=if(mode< 0) LazyFactory.lazy(PlaceholderIconInitializer()) else null

    /**
     * Written into the share package extras as "share_to_story_entrance_icon" on every full bind.
     */
    val entranceIconKey="avatar_story_icon"
    var delegate: AwemeShareSender? = null

    fun titleTextView(): TuxTextView {
        return titleView.value as TuxTextView
    }

    override fun getLayoutId(): Int {
        return R.layout.cr1
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val sharePanelSource= this.sharePanelSource
        // A missing source falls back to a default SharePanelStyle, so maxLines below always has a
        // style to read from.
        val sharePanelStyle= sharePanelSource?.style ?: SharePanelStyle()
        val cellStyle= sharePanelStyle.cellStyle
        // With no cellStyle, width, title margin, font and avatar size keep their layout values,
        // and no text color is set.
        if (cellStyle != null) {
            itemView.layoutParams.width=cellStyle.width
            val titleView: TuxTextView? = titleTextView()
            if (titleView != null) {
                val layoutParams= titleView.layoutParams
                // The 8dp top margin applies only to LinearLayout params; for any other kind, null
                // is passed on to applyLayoutParams.
                val linearLayoutParams= if(layoutParams is LinearLayout.LayoutParams) layoutParams else null
                linearLayoutParams?.topMargin=DensityUtils.roundToPx(DpConverter.dpToPx(8))
                ViewUtils.applyLayoutParams(titleView, linearLayoutParams)
                titleView.setTextColorRes(R.attr.a2a)
                val tuxFont= cellStyle.tuxFont
                if(tuxFont!=null) titleView.setTuxFont(tuxFont)
            }
            val avatarView= this.avatarView.value as View?
            val layoutParams= avatarView?.layoutParams
            val cellIconSize= cellStyle.iconSize
            // The avatar is kept square, with iconSize used for both sides.
            layoutParams?.width=cellIconSize
            layoutParams?.height=cellIconSize
        }
        titleTextView().maxLines=sharePanelStyle.maxLines
        val textColor= cellStyle?.textColor
        if(textColor!=null) titleTextView().setTextColor(textColor)
    }

    override fun isAggregation(): Boolean {
        return true
    }

    fun updateEnabledState(item: ShareToStoryItem) {
        val shareItemState= item.state
        // Either a restriction or a disabled state greys the cell out.
        val disabled= shareItemState.restriction.restricted || !shareItemState.enabled
        // Views fade to 0.34 alpha, while the icon uses imageAlpha 86 out of 255, which is 0.34 ×
        // 255 = 86.7 truncated.
        val alpha=if(disabled) 0.34f else 1.0f
        ViewUtils.setAvatarAlpha(avatarView.value as AvatarView3, alpha)
        ViewUtils.setTuxAlpha(titleTextView(), alpha)
        (iconView.value as ImageView).imageAlpha=if(disabled) 86 else 255
        // Besides fading, a disabled cell stops taking clicks.
        itemView.isClickable=!disabled
    }

    override fun onBindItemView(item: ListItem) {
        item as ShareToStoryItem
        val service= ServiceLocator3.getAccountUserService()
        // A missing service, user or thumbnail falls back to the bundled default avatar.
        val avatarThumb= (service as UserService2?)?.curUser?.avatarThumb
        if(avatarThumb!=null) (avatarView.value as AvatarView3).loadImage(UrlModelConverter.convert(avatarThumb)) else (avatarView.value as AvatarView3).loadImage(R.raw.icon_color_default_avatar)
        val iconParams= TuxIconParams().apply {
            iconRes=R.raw.icon_plus_tiny_fill
            tintAttr=R.attr.er
            width=DensityUtils.roundToPx(DpConverter.dpToPx(18))
            height=DensityUtils.roundToPx(DpConverter.dpToPx(18))
        }
        val drawable= iconParams.createDrawable(itemView.context)
        val sharePanelSource= this.sharePanelSource
        val sharePackage= sharePanelSource?.sharePackage
        // True only when a share config exists and returns true, so a null config counts as false.
        val showAlwaysStoryBadge= ShareConfigHolder.shareConfig?.enableStoryOptimizeEntrance(sharePackage)==true
        val backgroundDrawable= GradientDrawableBuilder().apply {
            width=DensityUtils.roundToPx(DpConverter.dpToPx(22))
            height=DensityUtils.roundToPx(DpConverter.dpToPx(22))
            color=if(StoryColorTheme.colorEnabled) AppSettings.instance.themeResolver.getThemeStyleColor((iconView.value as View).context) else AttrResolver.resolveColor(R.attr.a0w, itemView.context)
            // The badge flag thickens the stroke from 2dp to 2.5dp and picks the other stroke
            // color attribute.
            strokeWidth=DensityUtils.roundToPx(DpConverter.dpToPx(if(showAlwaysStoryBadge) 2.5 else 2))
            strokeColorAttr=if(showAlwaysStoryBadge) R.attr.a25 else R.attr.c5
            cornerRadius=Float.MAX_VALUE
        }.build(itemView.context)
        (iconView.value as TuxIconView).apply {
            setImageDrawable(drawable)
            background=backgroundDrawable
            // A 2dp padding on each side fits the 18dp icon inside the 22dp background: 2 + 18 + 2
            // = 22.
            ViewUtils.setHorizontalPadding(this,DpConverter.dpToPx(2))
            ViewUtils.setVerticalPadding(this,DpConverter.dpToPx(2))
        }
        itemView.apply {
            ViewUtils.bindClickListener(StoryCellClickListener(this@SharePanelShareToStoryPowerCell), this)
        }
        titleTextView().text=itemView.context.getText(R.string.d2q)
        updateEnabledState(item)

        val sharePackage2= this.sharePanelSource?.sharePackage
        // Extras are written only when the panel has a share package with non-null extras.
        sharePackage2?.extras?.apply {
            ViewUtils.putStringExtra("share_to_story_entrance_icon",this@SharePanelShareToStoryPowerCell.entranceIconKey,this)
            ViewUtils.putStringExtra("share_to_story_enter_method","click_share_button",this)
        }

        // Registers with the item's own share package rather than the panel source's package read
        // above.
        sharePanelBinder.bindService(item.sharePackage,"SHARE_PANEL",StoryShowAction(this@SharePanelShareToStoryPowerCell))

    }

    override fun onBindItemView(item: ListItem, payloads: MutableList<Any?>) {
        item as ShareToStoryItem
        // An empty payload list does nothing here. Only the first payload is checked, so later
        // payloads are ignored.
        if(payloads.isNotEmpty()) {
            val payload= ListUtils3.firstOrNull(payloads)
            if(payload=="payload_ui_state") updateEnabledState(item)
        }
    }
}

/*
 * Renders the manage-playlists entry, choosing the em5 experiment layout or em4 from the same
 * flags as the name cell. In the experiment layout, binding sets a gear icon and an optional
 * label. Otherwise it attaches a ManageLayoutListener and styles the ActionButton by compact mode,
 * new style and whether a label is shown. Clicks open the playlist through MixManager.goPlayList
 * with enter method click_playlist_card.
 */
package com.ss.android.ugc.aweme.mix.profile.entry

import android.view.View
import android.view.ViewGroup
import app.ui.ActionButton
import app.ui.AttrResolver
import app.ui.EntryExperiment
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.ManageEntryConfig
import app.ui.ManageLayoutListener
import app.ui.ShowManageItem
import app.ui.StyleFlags
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.dp
import app.ui.px
import app.ui.setPaddingInsets
import app.ui.setPaddingRtl
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

/** 播放列表管理按钮 Cell */
class PlaylistShowManageCell : PowerCell() {

	/**
	 * Caches the new-style result, but only when styleMode is non-negative.
	 */
	var cachedNewStyle: Boolean? = null
	val flagValue = ManageEntryConfig.styleMode
	/**
	 * styleValue is non-null exactly when styleMode is negative, which is the case where
	 * useNewStyle reads it.
	 */
	val styleValue = if (flagValue < 0) {
		LazyFactory.create { StyleFlags.isNewStyle() }
	} else {
		null
	}

	override fun onCreateItemView(parent: ViewGroup): View {
		val layoutId = if (FeatureFlags.isCompactMode() || !EntryExperiment.isEnabled()) {
			online.lihon.tiktok.R.layout.em4
		} else {
			online.lihon.tiktok.R.layout.em5
		}
		val root = ViewUtils.inflate(ViewUtils.getInflater(parent.context), layoutId, parent, false)
		if (!FeatureFlags.isCompactMode() && EntryExperiment.isEnabled()) {
			root.findViewById<View>(online.lihon.tiktok.R.id.rgo)
				.setPaddingRtl(px(dp(4)), 0, px(dp(12)), 0)
		}
		return root
	}

	override fun onBindItemView(item: ListItem) {
		val data = item as ShowManageItem
		if (!FeatureFlags.isCompactMode() && EntryExperiment.isEnabled()) {
			val iconView = itemView.findViewById<TuxIconView>(online.lihon.tiktok.R.id.rgn)
			iconView.setTuxIcon(TuxIconParams().apply {
				iconRes = online.lihon.tiktok.R.raw.icon_gear
				tintAttr = online.lihon.tiktok.R.attr.a2a
			})
			val labelView = itemView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.rgp)
			if (data.showLabel) {
				ViewUtils.setTitleVisibility(labelView, View.VISIBLE)
				labelView.text = context?.getString(2131838065)
			} else {
				ViewUtils.setTitleVisibility(labelView, View.GONE)
			}
		} else {
			// A new ManageLayoutListener, given this cell and the item, is added on every
			// non-experiment bind.
			ViewUtils.addPreDrawListener(itemView.viewTreeObserver, ManageLayoutListener(this, data))
			(itemView as? ActionButton)?.let { button ->
				button.setIconTintColorRes(online.lihon.tiktok.R.attr.a2a)
				button.setButtonVariant(1)
				if (FeatureFlags.isCompactMode()) {
					AttrResolver.resolveColor(online.lihon.tiktok.R.attr.by, button.context)
						?.let { button.setBackgroundColor(it) }
				}
				// With a label the button wraps its content (-2) and may grow to 1000dp; without
				// one it is 40dp wide, or a 32dp square with 9dp insets in the new style, and its
				// text is cleared.
				if (data.showLabel) {
					button.layoutParams.width = -2
					if (FeatureFlags.isCompactMode()) {
						button.setButtonSize(1)
					} else if (useNewStyle()) {
						button.setPaddingInsets(px(dp(12)), px(dp(7.5)), px(dp(12)), px(dp(7.5)))
						button.setButtonSize(1)
					}
					button.setMaxWidth(px(dp(1000)))
					button.text = context?.getString(2131838065)
				} else {
					if (!FeatureFlags.isCompactMode()) {
						if (!useNewStyle()) {
							button.layoutParams.width = px(dp(40))
						} else {
							button.layoutParams.apply {
								width = px(dp(32))
								height = px(dp(32))
							}
							button.setPaddingInsets(px(dp(9)), px(dp(9)), px(dp(9)), px(dp(9)))
						}
					} else {
						button.setButtonSize(1)
					}
					button.text = ""
				}
				// Compact mode switches to a filled gear with the a0o tint, the v1 background
				// colour when it resolves, and 4dp vertical padding.
				if (FeatureFlags.isCompactMode()) {
					button.setIconWidth(px(dp(14)))
					button.setIconHeight(px(dp(14)))
					button.setButtonStartIcon(online.lihon.tiktok.R.raw.icon_gear_fill)
					button.setIconTintColorRes(online.lihon.tiktok.R.attr.a0o)
					AttrResolver.resolveColor(online.lihon.tiktok.R.attr.v1, button.context)
						?.let { button.setBackgroundColor(it) }
					button.setPaddingInsets(0, 0, px(dp(9)), 0)
					button.setPaddingRtl(0, px(dp(4)), 0, px(dp(4)))
				} else if (useNewStyle()) {
					button.setIconWidth(px(dp(14)))
					button.setIconHeight(px(dp(14)))
					button.setOnIconClickListener {
						button.performClick()
					}
				}
			}
		}
		ViewUtils.setClickListener(View.OnClickListener {
			val payload = MixNavPayload(
				playListID = data.playlistId,
				pageType = 0,
				enterMethod = "click_playlist_card",
				params = data.params,
				isPinned = data.isPinned,
				doSearch = false
			)
			MixManager.goPlayList(payload)
		}, itemView)
	}

	/**
	 * Reads styleValue when styleMode is negative; otherwise it calls StyleFlags.isNewStyle once
	 * and reuses the cached result.
	 */
	fun useNewStyle(): Boolean {
		if (flagValue < 0) {
			return styleValue!!.value
		}
		return cachedNewStyle ?: StyleFlags.isNewStyle().also { cachedNewStyle = it }
	}
}

/*
 * Renders the add-playlist entry in a PowerList: when the item view is an ActionButton it is
 * styled, and a click creates a playlist through MixManager.
 */
package com.ss.android.ugc.aweme.mix.profile.entry

import android.view.View
import android.view.ViewGroup
import app.ui.ActionButton
import app.ui.ListItem
import app.ui.StyleFlags
import app.ui.ViewUtils
import app.ui.dp
import app.ui.px
import com.bytedance.ies.powerlist.PowerCell

/** 播放列表添加占位 Cell */
class PlayListNameAddCell : PowerCell() {

	override fun onCreateItemView(parent: ViewGroup): View {
		return ViewUtils.inflate(ViewUtils.getInflater(parent.context), online.lihon.tiktok.R.layout.em1, parent, false)
	}

	override fun onBindItemView(item: ListItem) {
		(itemView as? ActionButton)?.let { view ->
			view.setIconTintColorRes(online.lihon.tiktok.R.attr.a2a)
			view.setButtonVariant(1)
			// The new style makes the button a 32dp square and forwards icon taps to the button's
			// own click, so tapping the icon also creates a playlist.
			if (StyleFlags.isNewStyle()) {
				val lp = view.layoutParams as ViewGroup.LayoutParams
				lp.apply {
					width = px(dp(32))
					height = px(dp(32))
				}
				view.setButtonSize(1)
				view.setButtonVariant(1)
				view.setOnIconClickListener {
					view.performClick()
				}
			}
			ViewUtils.setClickListener(View.OnClickListener {
				MixManager.createPlayList(view.context)
			}, itemView)
		}
	}
}

/*
 * Binds a draft box row exactly as DraftBoxNormalItemViewHolder does, but inflates layout d08 and
 * replaces the title step with a badge frame and two time texts. The parent's final bindItem calls
 * the bindTitle override and toggles the listContainer override. Those two overrides are the only
 * binding differences.
 */
package com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CoroutineScope
import app.ui.CoroutineScope2
import app.ui.DraftBoxCallbacks
import app.ui.DraftItem2
import app.ui.DraftTextFormatter
import app.ui.DraftViewInfo
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import online.lihon.tiktok.R

class DraftBoxNormalBadgeItemViewHolder(
    rootView: View,
    viewInfo: DraftViewInfo,
    scope: CoroutineScope2,
    callbacks: DraftBoxFragment
) : DraftBoxNormalItemViewHolder(rootView, viewInfo, scope, callbacks) {

	override val itemView: View = rootView
	override val currentViewInfo: DraftViewInfo = viewInfo
	override val coroutineScope: CoroutineScope = scope
	override val fragmentCallbacks: DraftBoxCallbacks = callbacks

    /**
     * Each lookup runs on first access. The base bindItem shows or hides this group through the
     * listContainer override below.
     */
    val badgeListContainerLazy: LazyValue<ViewGroup> = LazyFactory.create { itemView.findViewById<ViewGroup>(R.id.gfy) }
	
	val badgeFrameLazy: LazyValue<FrameLayout?> = LazyFactory.create { itemView.findViewById<FrameLayout>(R.id.gfx) }
	
	val secondTextLazy: LazyValue<TextView> = LazyFactory.create { itemView.findViewById<TextView>(R.id.gg0) }
	
	val firstTextLazy: LazyValue<TextView> = LazyFactory.create { itemView.findViewById<TextView>(R.id.gg2) }
	
	override val layoutRes: Int? get() = R.layout.d08
	
	override val listContainer: ViewGroup get() = badgeListContainerLazy.value
	
	override fun bindTitle(item: DraftItem2) {
		// 0 and 8 are Android's VISIBLE and GONE values, so the badge frame appears only when
		// item.showBadge is true.
		val setVisibilityPlease = if (item.showBadge) 0 else 8
		ViewUtils.setFrameVisibility(setVisibilityPlease, badgeFrameLazy.value)
		
		// The pair from DraftTextFormatter.split is destructured. The first part goes to the gg2
		// view and the second to gg0.
		val (firstText12, secondText12) = DraftTextFormatter.split(item.timeText())
		firstTextLazy.value.text = firstText12
		secondTextLazy.value.text = secondText12
	}
	
	override fun onStateChanged(
		owner: LifecycleOwner,
		event: Lifecycle.Event
	) {}
}

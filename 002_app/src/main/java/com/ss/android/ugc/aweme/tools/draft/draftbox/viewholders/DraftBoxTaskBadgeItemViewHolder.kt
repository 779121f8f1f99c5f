/*
 * Binds a task draft box row on top of DraftBoxTaskItemViewHolder, inflating layout d0c. Its
 * bindTitle shows or hides a badge frame and fills two texts from the split time text. It follows
 * DraftBoxNormalBadgeItemViewHolder but uses different container, badge frame and first-text ids.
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

class DraftBoxTaskBadgeItemViewHolder(
    rootView: View,
    viewInfo: DraftViewInfo,
    scope: CoroutineScope2,
    callbacks: DraftBoxFragment
) : DraftBoxTaskItemViewHolder(rootView, viewInfo, scope, callbacks) {

	override val itemView: View = rootView
	override val currentViewInfo: DraftViewInfo = viewInfo
	override val coroutineScope: CoroutineScope = scope
	override val fragmentCallbacks: DraftBoxCallbacks = callbacks

    /**
     * Looked up only on first access. The listContainer override below exposes it in place of the
     * parent's container.
     */
    val listContainerLazy: LazyValue<ViewGroup> = LazyFactory.create { itemView.findViewById<ViewGroup>(R.id.gfi) }
	
	val badgeFrameLazy: LazyValue<FrameLayout?> = LazyFactory.create { itemView.findViewById<FrameLayout>(R.id.gfh) }
	
	val secondTextLazy: LazyValue<TextView> = LazyFactory.create { itemView.findViewById<TextView>(R.id.gg0) }
	
	val firstTextLazy: LazyValue<TextView> = LazyFactory.create { itemView.findViewById<TextView>(R.id.gg1) }
	
	override val layoutRes: Int? get() = R.layout.d0c
	
	override val listContainer: ViewGroup get() = listContainerLazy.value
	
	override fun bindTitle(item: DraftItem2) {
		// 0 and 8 are Android's VISIBLE and GONE values, so the frame appears only when
		// item.showBadge is true.
		val isVisible = if (item.showBadge) 0 else 8
		ViewUtils.setFrameVisibility(isVisible, badgeFrameLazy.value)
		
		// The first part of DraftTextFormatter.split goes to the gg1 view and the second to gg0.
		// Swapping the assignments would swap what the two views show.
		val (firstText, secondText1) = DraftTextFormatter.split(item.timeText())
		firstTextLazy.value.text = firstText
		secondTextLazy.value.text = secondText1
	}
	
	override fun onStateChanged(
		owner: LifecycleOwner,
		event: Lifecycle.Event
	) {}
}

/*
 * Runs one of three deferred lyric-tag guide tasks, chosen by taskId. Each task goes through a
 * companion helper that wraps it in a trace section and swallows only the exceptions the filter
 * reports as ignorable. When it runs, each task rechecks that the feature is enabled, that the
 * trigger is not busy and that the visibility callback passes. It also checks that the view holder
 * still shows the position and musicId captured at construction, and any mismatch dismisses the
 * trigger. Task 0 records a per-user shown flag, task 1 records it and posts a follow-up runnable
 * on the item view after 2600 ms, and task 2 reveals and animates the tag view itself.
 */
package Y

import X.AutoCollapseTagView
import X.EventTracker2
import X.ExceptionFilter
import X.LyricTagPresenter
import X.LyricTagState
import X.LyricTagTrigger
import X.LyricViewHolder
import X.ParamBuilder
import X.ServiceLocator5
import X.TagItemHolder
import X.TraceLogger
import X.ViewPoster
import X.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import online.lihon.tiktok.R

/**
 * holder and viewHolder are untyped and cast per task: holder is LyricTagState for tasks 0 and 1
 * and LyricTagPresenter for task 2. position and musicId are the snapshot compared against the
 * live holder when the task finally runs.
 */
open class ARunnableS5S1201000_36_I1(
	@JvmField var holder: Any?,
	@JvmField var viewHolder: Any?,
	@JvmField var position: Int,
	@JvmField var musicId: String?,
	@JvmField val taskId: Int
) : Runnable {

	// Dispatches to the task selected by taskId.
	final override fun run() {
		// Any taskId outside 0 to 2 makes run do nothing.
		when (taskId) {
			0 -> {
				runCheckLyricTag(this)
			}
			1 -> {
				runTryTriggerAnimAt(this)
			}
			2 -> {
				runShowLyricTagAnim(this)
			}
			else -> {
			}
		}
	}

	override fun toString(): String {
		// Prefixes the taskId so that runnables of different tasks can be told apart in logs and
		// traces.
		return taskId.toString() + "_" + super.toString()
	}

	fun checkLyricTagShown() {
		val state = holder as LyricTagState
		if (!state.enabled) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		// While the trigger is busy, the state is finished without dismissing, unlike every other
		// early exit in this method.
		if (LyricTagTrigger.isBusy()) {
			state.finish()
			return
		}
		val visibilityCheck = state.visibilityCheck
		if (visibilityCheck == null || !visibilityCheck.invoke()) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		val holder1 = viewHolder as LyricViewHolder
		// bindingAdapterPosition is negative when unknown, so adapterPosition is used instead. If
		// that is negative too, it cannot match a non-negative captured position, and the task
		// dismisses.
		var position = holder1.bindingAdapterPosition
		if (position < 0) {
			position = holder1.adapterPosition
		}
		// The holder was rebound to another item in the meantime.
		if (position != this.position) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		val music: MusicModel? = state.getMusicAt(position)
		// Null-safe comparison: a missing model at the position gives null, which matches only a
		// null captured musicId.
		if (music?.musicId != this.musicId) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		if (!holder1.isLyricTagAllowed()) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		(LyricTagTrigger.kevaLazy.value as Keva).storeBoolean(ViewUtils.format("has_lyric_tag_shown_%s", *arrayOf<Any?>(ServiceLocator5.getInstance().accountService.currentUserID)), true)
		state.finish()
	}

	fun tryTriggerAnimAt() {
		val state = holder as LyricTagState
		if (!state.enabled) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		if (LyricTagTrigger.isBusy()) {
			// Here the pending flag is cleared and the trigger dismissed, whereas
			// checkLyricTagShown finishes the state in the same case.
			state.animPending = false
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		val visibilityCheck = state.visibilityCheck
		if (visibilityCheck == null || !visibilityCheck.invoke()) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		val holder2 = viewHolder as LyricViewHolder
		var position = holder2.bindingAdapterPosition
		if (position < 0) {
			position = holder2.adapterPosition
		}
		if (position != this.position) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		val music: MusicModel? = state.getMusicAt(position)
		if (music?.musicId != musicId) {
			LyricTagTrigger.INSTANCE.dismiss()
		} else if (state.isTagShown(music)) {
			LyricTagTrigger.INSTANCE.dismiss()
		} else {
			// Only this task also requires the item itself to be visible before going on.
			if (!holder2.isItemVisible()) {
				LyricTagTrigger.INSTANCE.dismiss()
				return
			}
			if (!holder2.isLyricTagAllowed()) {
				LyricTagTrigger.INSTANCE.dismiss()
				return
			}
			(LyricTagTrigger.kevaLazy.value as Keva).storeBoolean(ViewUtils.format("has_lyric_tag_shown_%s", *arrayOf<Any?>(ServiceLocator5.getInstance().accountService.currentUserID)), true)
			state.animPending = false
			// The flag is stored and animPending cleared before posting; the delay is 1800 + 800 =
			// 2600 ms, and the runnable is tied to the item view.
			HandlerHook.viewPostDelay(holder2.itemView, ARunnableS132S0100000_36_I1(state, 207), 1800L + 800)
		}
	}

	fun showLyricTagAnim() {
		val presenter = holder as LyricTagPresenter
		if (!presenter.enabled) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		if (LyricTagTrigger.isBusy()) {
			presenter.complete()
			return
		}
		val visibilityCheck = presenter.visibilityCheck
		if (visibilityCheck == null || !visibilityCheck.invoke()) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		val holder3 = viewHolder as RecyclerView.ViewHolder
		var position = holder3.bindingAdapterPosition
		if (position < 0) {
			position = holder3.adapterPosition
		}
		if (position != this.position) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		val music: MusicModel? = presenter.getMusicAt(position)
		if (music?.musicId != musicId) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		// The holder is cast to TagItemHolder here. A holder of any other type throws, and that
		// error is handled by the companion wrapper.
		if (!(holder3 as TagItemHolder).hasLyricTag) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		// The item view is marked once the guide has been shown on it.
		val tag = holder3.itemView.getTag(R.id.y7r)
		// The marker is set further down once the guide is shown, so it blocks a second show on
		// the same item view.
		if (tag == java.lang.Boolean.TRUE) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		val tagHolder = holder3 as TagItemHolder
		val tagView: AutoCollapseTagView? = tagHolder.tagView
		if (tagView == null) {
			LyricTagTrigger.INSTANCE.dismiss()
			return
		}
		ViewUtils.setVisibility(0, tagView)
		// The animation starts at once only when the view is attached and laid out; otherwise a
		// runnable is posted to the view to start it later.
		if (tagView.isAttachedToWindow && tagView.isLaidOut) {
			tagView.startAnimation()
		} else {
			ViewPoster.post(tagView, ARunnableS65S0200000_14_I1(tagView, tagView, 69))
		}
		val paramBuilder = ParamBuilder()
		paramBuilder.add("position", "music_panel")
		// The show event is logged with position = music_panel each time this point is reached.
		EventTracker2.logEvent("ttcrt_lyrics_guide_show", paramBuilder.values)
		// The view marker, the per-user flag and complete() follow the animation start, so an
		// early exit above leaves all three untouched.
		holder3.itemView.setTag(R.id.y7r, java.lang.Boolean.TRUE)
		val keva2 = LyricTagTrigger.kevaLazy.value as Keva
		val args = arrayOf<Any?>(ServiceLocator5.getInstance().accountService.currentUserID)
		keva2.storeBoolean(ViewUtils.format("has_lyric_tag_shown_%s", *args), true)
		presenter.complete()
	}

	companion object {
		@JvmStatic
		fun runCheckLyricTag(runnable: ARunnableS5S1201000_36_I1) {
			// end runs both on success and on an ignorable throwable; any other throwable is
			// rethrown to the caller.
			TraceLogger.begin("ToolsLyricTagAnimTriggerHelper@bead.onItemViewHolderAttached$1")
			try {
				runnable.checkLyricTagShown()
				TraceLogger.end("ToolsLyricTagAnimTriggerHelper@bead.onItemViewHolderAttached$1")
			} catch (e: Throwable) {
				if (ExceptionFilter.isIgnorable(e)) {
					TraceLogger.end("ToolsLyricTagAnimTriggerHelper@bead.onItemViewHolderAttached$1")
					return
				}
				throw e
			}
		}

		@JvmStatic
		fun runTryTriggerAnimAt(runnable: ARunnableS5S1201000_36_I1) {
			TraceLogger.begin("ToolsLyricTagAnimTriggerHelper@bead.tryTriggerAnimAt$1")
			try {
				runnable.tryTriggerAnimAt()
				TraceLogger.end("ToolsLyricTagAnimTriggerHelper@bead.tryTriggerAnimAt$1")
			} catch (e: Throwable) {
				if (ExceptionFilter.isIgnorable(e)) {
					TraceLogger.end("ToolsLyricTagAnimTriggerHelper@bead.tryTriggerAnimAt$1")
					return
				}
				throw e
			}
		}

		@JvmStatic
		fun runShowLyricTagAnim(runnable: ARunnableS5S1201000_36_I1) {
			TraceLogger.begin("LyricTagAnimTriggerHelper@af0e.onItemViewHolderAttached$1")
			try {
				runnable.showLyricTagAnim()
				TraceLogger.end("LyricTagAnimTriggerHelper@af0e.onItemViewHolderAttached$1")
			} catch (e: Throwable) {
				if (ExceptionFilter.isIgnorable(e)) {
					TraceLogger.end("LyricTagAnimTriggerHelper@af0e.onItemViewHolderAttached$1")
					return
				}
				throw e
			}
		}
	}
}

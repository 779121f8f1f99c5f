/*
 * Runs reactions to observed value changes. Each static `onChanged$N` handler casts the shared
 * `target` field to one presenter, scene, activity, fragment or function and updates that object's
 * views or models from the new value. Before a handler runs, the caller must set `target` to the
 * type that handler expects, or the cast throws. The handlers cover sticker panel dismissal,
 * effect message lists, record control visibility and enablement, music-picker labels and tips,
 * preview setup, image frame animation, and overlay bar margins. Several handlers post runnables
 * to a view or UI handler, so part of their work runs later on that queue.
 */
package Y

import X.AddYoursUtils
import X.AppContextHolder
import X.AudioRecordOpener
import X.EffectRecordPresenter
import X.EmptyItemList
import X.FeatureFlags
import X.HostActivity
import X.ImageHostFragment
import X.LayoutUtils
import X.ListUtils
import X.ModeTab
import X.MusicListPresenter
import X.MusicSelectScene
import X.ObjectHolder
import X.OverlayFragment
import X.PreviewLogger
import X.RecordPresenter
import X.RecordProgress
import X.RecordStateController
import X.TipBuilder
import X.UIUtils
import X.ValueObserver
import X.ViewUtils
import X.VisibilityEvent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.StitchContext
import com.ss.android.ugc.aweme.shortvideo.model.EffectMessageModel
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import config.DmConfig
import musicservice.MusicServiceHolder
import online.lihon.tiktok.R
import panel.core.RecordStickerEntrancePresenter
import panel.core.StickerApiComponent

/**
 * One class serves as the observer for many unrelated targets. The companion handlers receive the
 * observer explicitly rather than using `this`, so each one reads its target only through the
 * observer's `target` field.
 */
open class AObjectS233S0100000_20_I1 : ValueObserver<Any?> {
	/**
	 * Holds the object the handlers act on. Every handler casts it without a type check, so a null
	 * or wrong-typed target makes the handler throw instead of skipping.
	 */
	@JvmField
	var target: Any? = null

	companion object {
		@JvmStatic
		fun `onChanged$555`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// The value is ignored. The panel is dismissed only when the entrance view exists and
			// its visibility is 0, which is `View.VISIBLE`.
			val entranceView = (observer.target as RecordStickerEntrancePresenter).entranceView
			if (entranceView != null && entranceView.visibility == 0) {
				val host: StickerApiComponent? = (observer.target as RecordStickerEntrancePresenter).host
				if (host != null) {
					host.dismissPanel(false, false)
				}
			}
		}

		@JvmStatic
		fun `onChanged$556`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// The result of `insertHead` is assigned back to the model. Whatever list it returns
			// becomes the effect message list.
			val effectMessageModel: EffectMessageModel =
					(observer.target as EffectRecordPresenter).shortVideoContext.creativeModel.recordEffectModel.effectMessageModel
			effectMessageModel.effectMessages = ListUtils.insertHead(1, effectMessageModel.effectMessages)
		}

		/**
		 * Ignores the value and resets the message list to the shared empty-list instance.
		 */
		@JvmStatic
		fun `onChanged$557`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			(observer.target as EffectRecordPresenter).shortVideoContext.creativeModel.recordEffectModel.effectMessageModel.effectMessages =
					EmptyItemList.INSTANCE
		}

		@JvmStatic
		fun `onChanged$558`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val presenter = observer.target as EffectRecordPresenter
			// The pending message is read before the pending list is cleared. The field is set to
			// null at the end on every path, so a message is applied at most once.
			val pendingMessage: String? = presenter.pendingEffectMessage
			presenter.pendingMessages.clear()
			if (pendingMessage != null) {
				val extensions =
						(observer.target as EffectRecordPresenter).shortVideoContext.cameraComponentModel.timeSpeedExtensions()
				// With no time-speed extensions, the pending message is dropped, because the field
				// is still cleared below. With three recorded segments, index 2 receives the
				// message.
				if (!extensions.isEmpty()) {
					// The message belongs to the most recently recorded segment
					val extension = extensions[extensions.size - 1] as TimeSpeedModelExtension?
					if (extension != null) {
						extension.effectMessage = pendingMessage
					}
				}
			}

			(observer.target as EffectRecordPresenter).pendingEffectMessage = null
		}

		@JvmStatic
		fun `onChanged$559`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// The value must be a non-null Boolean. The target, a `Function0`, is invoked only on
			// true.
			if (value as Boolean) {
				(observer.target as Function0<*>).invoke()
			}
		}

		@JvmStatic
		fun `onChanged$56`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Visible fades alpha from 0 to 1. Any other event fades from 1 to 0.
			if ((value as VisibilityEvent).visible) {
				(observer.target as RecordPresenter).animateAlpha(0.0F, 1.0F)
				return
			}
			(observer.target as RecordPresenter).animateAlpha(1.0F, 0.0F)
		}

		@JvmStatic
		fun `onChanged$57`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val tab = value as ModeTab
			// The tab label is compared against two string resources. A match disables the last
			// two controls. Any other tab enables them, except in edit mode, where nothing
			// changes.
			if (!TextUtils.equals(tab.label as CharSequence?, AppContextHolder.context.getString(2131847344))
				&& !TextUtils.equals(tab.label as CharSequence?, AppContextHolder.context.getString(2131847338))
			) {
				if (!(observer.target as RecordPresenter).shortVideoContext.isEditMode()) {
					(observer.target as RecordPresenter).setControls(null, true, true)
				}
				return
			}
			(observer.target as RecordPresenter).setControls(null, false, false)
		}

		@JvmStatic
		fun `onChanged$58`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val progress = value as RecordProgress?
			if (progress != null) {
				// Enabled only while nothing has been recorded and neither retake nor editor-pro
				// record mode is on. For example, a duration of 0 with one segment still gives
				// false. A null progress leaves the state untouched.
				val enabled = progress.duration == 0L && progress.segments.isEmpty()
						&& !(observer.target as RecordPresenter).shortVideoContext.cameraComponentModel.isRetakeMode
						&& !(observer.target as RecordPresenter).shortVideoContext.cameraComponentModel.isEditorProRecordMode
				(observer.target as RecordPresenter).setEnable(enabled)
			}
		}

		/**
		 * Refreshes on every change regardless of the value.
		 */
		@JvmStatic
		fun `onChanged$59`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			(observer.target as RecordPresenter).refresh()
		}

		@JvmStatic
		fun `onChanged$6`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val activity = observer.target as TTEPEffectPreviewActivity
			val frameAvailable = value as Boolean
			// Only the first true event while waiting for a first frame acts. The flag is cleared
			// before posting, so later true events cannot add the fragment a second time.
			if (frameAvailable && activity.waitingFirstFrame) {
				activity.waitingFirstFrame = false
				PreviewLogger.log("TTEPEffectPreviewActivity => addFragment by getFrameAvailableEvent")
				activity.previewContainer.post(ARunnableS116S0100000_20_I1(activity, 3))
			}
		}

		@JvmStatic
		fun `onChanged$60`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Refreshes only on true. False events are ignored.
			if (value as Boolean) {
				(observer.target as RecordPresenter).refresh()
			}
		}

		@JvmStatic
		fun `onChanged$61`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val visible = value as Boolean
			// Precedence for the first control is duet mode, then the plan-C-ready state, then the
			// observed visibility. Unless the sticker branch returns early, the hide and edit-mode
			// steps below always run afterwards.
			if ((observer.target as RecordPresenter).shortVideoContext.isDuetMode()) {
				(observer.target as RecordPresenter).setControls(false, null, null)
			} else if ((observer.target as RecordPresenter).planCUIApiComponent.isPlanCuiReady()) {
				(observer.target as RecordPresenter).setControls(true, null, null)
			} else {
				if (!visible && FeatureFlags.isEnabled()) {
					// Keep the controls shown while a sticker is active and nothing is being recorded
					val recording: Any? = (observer.target as RecordPresenter).recordControlApi.isRecording().peekValue()
					// A null recording value counts as not recording, and a null sticker
					// visibility counts as visible. For example, visible false with the flag on,
					// no recording, sticker state true and no add-yours gives `setControls(true,
					// true, true)`. It then returns, skipping `hideControls`.
					if (recording != true
						&& (observer.target as RecordPresenter).stickerApiComponent.isStickerVisible().value != false
						&& (observer.target as RecordPresenter).stickerApiComponent.stickerState().currentValue() == true
						&& !AddYoursUtils.isAddYoursActive((observer.target as RecordPresenter).shortVideoContext)
					) {
						(observer.target as RecordPresenter).setControls(true, true, true)
						return
					}
				}
				(observer.target as RecordPresenter).setControls(visible, null, null)
			}

			// Hiding runs before the edit-mode check, so in edit mode the controls are both hidden
			// and have their first control set false.
			if (!visible) {
				(observer.target as RecordPresenter).hideControls()
			}

			if ((observer.target as RecordPresenter).shortVideoContext.isEditMode()) {
				(observer.target as RecordPresenter).setControls(false, null, null)
				return
			}
			(observer.target as RecordPresenter).setControls(null, visible, visible)
		}

		/**
		 * Hides controls on any change, ignoring the value.
		 */
		@JvmStatic
		fun `onChanged$62`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			(observer.target as RecordPresenter).hideControls()
		}

		/**
		 * Passes the possibly null Boolean straight to the scene.
		 */
		@JvmStatic
		fun `onChanged$63`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			(observer.target as MusicSelectScene).setMusicVisible(value as Boolean?)
		}

		@JvmStatic
		fun `onChanged$64`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val scene = observer.target as MusicSelectScene
			val viewModel: ShortVideoContextViewModel? = scene.shortVideoContextViewModel
			// The `!!` throws if the scene's view model has not been set yet.
			val context: ShortVideoContext = viewModel!!.shortVideoContext
			// In stitch mode the picker is greyed out. The text becomes unclickable at half alpha,
			// and the icon image alpha is 127 of 255.
			if (context.isStitchEnabled()) {
				val stitchParams = context.stitchContext.stitchParams
				scene.chooseMusicText!!.setClickable(false)
				ViewUtils.setViewAlpha(0.5F, scene.chooseMusicText)
				scene.chooseMusicIcon!!.setImageAlpha(127)
				// A music stitch shows the stitched track's name, or an empty string if there is
				// none. Other stitches hide the container with 4, `INVISIBLE`, which keeps its
				// layout space.
				if (context.isMusicStitch()) {
					val music: AVMusic? = stitchParams.music
					scene.chooseMusicText!!.setText(music?.musicName ?: "")
					return
				}
				ViewUtils.setVisibility(scene.chooseMusicContainer, 4)
			}
		}

		@JvmStatic
		fun `onChanged$65`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// A null tip type only dismisses any current tip.
			val type = value as Int?
			if (type == null) {
				val tip = (observer.target as MusicSelectScene).musicTip
				if (tip != null) {
					tip.dismiss()
				}
				return
			}
			val scene = observer.target as MusicSelectScene
			val tipType: Int = type
			val shownTip = scene.musicTip
			// While a tip is showing, the handler returns before building another or installing
			// the touch listener.
			if (shownTip != null && shownTip.isShowing) {
				return
			}
			// The presenter is created lazily. `mActivity` must be a `HostActivity`, or the cast
			// throws.
			if (scene.musicListPresenter == null) {
				scene.musicListPresenter = MusicListPresenter(scene.mActivity as HostActivity)
			}
			val tipHolder = ObjectHolder<TipBuilder?>()
			val builder: TipBuilder?
			if (tipType == 1) {
				val presenter = scene.musicListPresenter
				if (presenter != null) {
					val activity = presenter.activity
					val context: ShortVideoContext? = if (activity != null) {
						ViewModelProviders.of(activity).get(ShortVideoContextViewModel::class.java).shortVideoContext
					} else {
						null
					}
					// The presenter's context is reloaded from the activity's view model on each
					// type-1 call, replacing any earlier one.
					presenter.shortVideoContext = context
					if (context != null && context.isStitchRecordMode()) {
						val currentContext = presenter.shortVideoContext
						val currentDurationMode: Boolean
						val stitchParams: StitchParams?
						if (currentContext != null) {
							currentDurationMode = currentContext.cameraComponentModel.mCurrentDurationMode
							val stitchContext: StitchContext? = currentContext.stitchContext
							stitchParams = if (stitchContext != null) stitchContext.stitchParams else null
						} else {
							currentDurationMode = false
							stitchParams = null
						}
						// The cap defaults to 15000 ms and is raised to `longModeMaxDuration` in
						// long duration mode.
						var maxDuration = 15000L
						if (stitchParams != null) {
							val musicBuzModel: MusicBuzModel? = currentContext?.creativeModel?.musicBuzModel
							val music: AVMusic? = extractAVMusic(musicBuzModel)
							val musicService = MusicServiceHolder.musicService
							val pathContext = presenter.shortVideoContext
							val musicDuration = musicService.getMusicDuration(
								if (pathContext != null) pathContext.cameraComponentModel.mMusicPath else null
							)
							// Prefers the track's own positive presenter duration and otherwise
							// falls back to the duration read from the music path.
							val presenterDuration =
									if (music != null && music.presenterDuration > 0) music.presenterDuration else musicDuration
							if (currentDurationMode) {
								maxDuration = MusicListPresenter.longModeMaxDuration
							}
							val musicDurationMs = musicDuration.toLong()
							val presenterDurationMs = presenterDuration.toLong()
							val duration = stitchParams.duration
							// Music time still left after the stitched part
							val remaining = if (presenterDurationMs > 0L) {
								Math.min(musicDurationMs - stitchParams.musicStart - duration, presenterDurationMs - duration)
							} else {
								musicDurationMs - stitchParams.musicStart - duration
							}
							if (remaining >= 3000L && remaining < maxDuration - duration) {
								// Seconds come from integer division, so 8999 ms is shown as 8.
								val text: String = presenter.activity.getString(2131860517, remaining / 1000)
								val tipBuilder = TipBuilder(presenter.activity)
								tipBuilder.text = text
								builder = tipBuilder
							} else {
								builder = null
							}
						} else {
							// Without stitch params, the tip reports the whole track length
							// instead of the time left after the stitch.
							val musicBuzModel: MusicBuzModel? = currentContext?.creativeModel?.musicBuzModel
							val music: AVMusic? = extractAVMusic(musicBuzModel)
							val presenterDuration: Int
							if (music != null && music.presenterDuration > 0) {
								presenterDuration = music.presenterDuration
							} else {
								val musicService = MusicServiceHolder.musicService
								val pathContext = presenter.shortVideoContext
								presenterDuration = musicService.getMusicDuration(
									if (pathContext != null) pathContext.cameraComponentModel.mMusicPath else null
								)
							}
							val musicDurationMs = presenterDuration.toLong()
							if (currentDurationMode) {
								maxDuration = MusicListPresenter.longModeMaxDuration
							}
							val shootContext = presenter.shortVideoContext
							val isPropShoot = shootContext != null
									&& ("prop_reuse" == shootContext.shootWay || "prop_page" == shootContext.shootWay)
							// A track shorter than the cap reports its seconds, using a separate
							// resource for prop shoots without custom text. Longer tracks get a
							// fixed prop-shoot message in that case, or else an empty string,
							// which suppresses the tip.
							val text: String = if (musicDurationMs < maxDuration) {
								presenter.activity.getString(
									if (isPropShoot && !presenter.hasCustomText) 2131860519 else 2131860517,
									musicDurationMs / 1000
								)
							} else if (isPropShoot && !presenter.hasCustomText) {
								presenter.activity.getString(2131860520)
							} else {
								""
							}
							if (presenter.activity != null && text.length != 0) {
								val tipBuilder = TipBuilder(presenter.activity)
								tipBuilder.text = text
								builder = tipBuilder
							} else {
								builder = null
							}
						}
					} else {
						builder = null
					}
				} else {
					builder = null
				}
			} else {
				val presenter = scene.musicListPresenter
				if (presenter != null) {
					val text: String = presenter.activity.getString(2131849667)
					val activity = presenter.activity
					if (activity != null) {
						val tipBuilder = TipBuilder(activity)
						tipBuilder.text = text
						builder = tipBuilder
					} else {
						builder = null
					}
				} else {
					builder = null
				}
			}
			// The builder, which may be null, is handed to the posted runnable through a holder.
			// The touch listener is installed on every call that gets this far, even when no tip
			// was built.
			tipHolder.element = builder
			scene.uiHandler.post(ARunnableS65S0200000_14_I1(tipHolder, scene, 14))
			scene.chooseMusicText!!.setOnTouchListener(ATListenerS357S0100000_20_I1(scene, 0))
		}

		@JvmStatic
		fun `onChanged$66`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// True restores full icon and text opacity. False dims them to the same half levels
			// used in stitch mode.
			if (value as Boolean) {
				(observer.target as MusicSelectScene).chooseMusicIcon!!.setImageAlpha(255)
				ViewUtils.setViewAlpha(1.0F, (observer.target as MusicSelectScene).chooseMusicText)
				return
			}
			(observer.target as MusicSelectScene).chooseMusicIcon!!.setImageAlpha(127)
			ViewUtils.setViewAlpha(0.5F, (observer.target as MusicSelectScene).chooseMusicText)
		}

		@JvmStatic
		fun `onChanged$67`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// A null track shows a fixed resource text. Otherwise the label is "name-singer", for
			// example "A-B", with the dash and singer added only when the singer is non-empty. A
			// runnable is posted after either label.
			val music = value as AVMusic?
			if (music == null) {
				(observer.target as MusicSelectScene).chooseMusicText!!.setText(2131828980)
				(observer.target as MusicSelectScene).uiHandler
					.post(ARunnableS116S0100000_20_I1(observer.target as MusicSelectScene, 17))
				return
			}
			val builder = StringBuilder(music.name)
			val singer: String? = music.singer
			if (singer != null && singer.length != 0) {
				builder.append('-')
				builder.append(music.singer)
			}

			(observer.target as MusicSelectScene).chooseMusicText!!.setText(builder)
			(observer.target as MusicSelectScene).uiHandler
				.post(ARunnableS116S0100000_20_I1(observer.target as MusicSelectScene, 18))
		}

		@JvmStatic
		fun `onChanged$68`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Marks the presenter as having custom text, which makes later prop-shoot tips use the
			// generic duration string. It creates the presenter first if needed, so the mark is
			// not lost.
			val scene = observer.target as MusicSelectScene
			if (scene.musicListPresenter == null) {
				scene.musicListPresenter = MusicListPresenter(scene.mActivity as HostActivity)
			}

			val presenter: MusicListPresenter? = scene.musicListPresenter
			if (presenter != null) {
				presenter.hasCustomText = true
			}
		}

		@JvmStatic
		fun `onChanged$69`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// True gives 0, `VISIBLE`, and false gives 8, `GONE`, so the hidden icon frees its
			// space.
			ViewUtils.setViewVisibility(
				(observer.target as MusicSelectScene).chooseMusicIcon,
				if (value as Boolean) 0 else 8
			)
		}

		@JvmStatic
		fun `onChanged$7`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// The record toggle is enabled when the tab label matches any one of five string
			// resources, and disabled for every other tab.
			val label: String = (value as ModeTab).label.toString()
			val enabled = label == (observer.target as TTEPEffectPreviewActivity).getString(2131847328)
					|| label == (observer.target as TTEPEffectPreviewActivity).getString(2131847331)
					|| label == (observer.target as TTEPEffectPreviewActivity).getString(2131847329)
					|| label == (observer.target as TTEPEffectPreviewActivity).getString(2131847330)
					|| label == (observer.target as TTEPEffectPreviewActivity).getString(2131847344)
			AudioRecordOpener.applyEnabled((observer.target as TTEPEffectPreviewActivity).recordToggle, enabled)
		}

		@JvmStatic
		fun `onChanged$70`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// A null drawable leaves the current image in place.
			val drawable = value as Drawable?
			if (drawable != null) {
				(observer.target as ImageHostFragment).imageFrame!!.setImageDrawable(drawable)
			}
		}

		@JvmStatic
		fun `onChanged$71`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// The pair carries the start and end alpha as Numbers. The frame is shown first, then
			// faded over 150 ms.
			val pair = value as Pair<*, *>?
			if (pair != null) {
				UIUtils.show((observer.target as ImageHostFragment).imageFrame)
				val animation: Animation =
						AlphaAnimation((pair.first as Number).toFloat(), (pair.second as Number).toFloat())
				animation.setDuration(150L)
				(observer.target as ImageHostFragment).imageFrame!!.startAnimation(animation)
			}
		}

		@JvmStatic
		fun `onChanged$72`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val layoutParams =
					(observer.target as ImageHostFragment).imageFrame!!.getLayoutParams() as ViewGroup.MarginLayoutParams
			// The top margin is the status bar height plus a fixed dimension, so the frame sits
			// below the status bar.
			layoutParams.topMargin = ScreenUtils.getStatusBarHeight((observer.target as ImageHostFragment).mActivity) +
					(observer.target as ImageHostFragment).getResources().getDimensionPixelSize(R.dimen.agg)
			val imageFrame = (observer.target as ImageHostFragment).imageFrame
			// The reset runs before the modified params are applied back to the frame.
			LayoutUtils.resetLayout(imageFrame)
			imageFrame!!.setLayoutParams(layoutParams)
		}

		@JvmStatic
		fun `onChanged$73`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val layoutParams =
					(observer.target as OverlayFragment).topBar!!.getLayoutParams() as RelativeLayout.LayoutParams
			// True offsets the top bar by the status bar height. False puts it flush at 0.
			layoutParams.topMargin = if (value as Boolean) ScreenUtils.getStatusBarHeight(
				(observer.target as OverlayFragment).requireActivity()
			) else 0
			ViewUtils.updateLayoutParams((observer.target as OverlayFragment).topBar, layoutParams)
		}

		@JvmStatic
		fun `onChanged$74`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val layoutParams =
					(observer.target as OverlayFragment).bottomBar!!.getLayoutParams() as RelativeLayout.LayoutParams
			// True applies the configured bottom inset. False removes the bottom margin.
			layoutParams.bottomMargin = if (value as Boolean) DmConfig.instance.bottomInset() else 0
			ViewUtils.updateLayoutParams((observer.target as OverlayFragment).bottomBar, layoutParams)
		}

		@JvmStatic
		fun `onChanged$75`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Both bars always get the same visibility. Hidden uses 4, `INVISIBLE`, so the layout
			// does not shift.
			val visible: Boolean = value as Boolean
			ViewUtils.setVisibility(
				(observer.target as OverlayFragment).topBar, if (visible) 0 else 4
			)
			ViewUtils.setVisibility(
				(observer.target as OverlayFragment).bottomBar, if (!visible) 4 else 0
			)
		}

		/**
		 * Disables recording on any change, ignoring the value.
		 */
		@JvmStatic
		fun `onChanged$76`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			(observer.target as RecordStateController).setRecordEnabled(false)
		}
	}
}

/*
 * Decides whether a live countdown sticker may be added in the editor and, if so, asks the sticker
 * API to select it. The optional EditorInfiniStickerApi and the required VideoPublishEditModel
 * come from the DI container through property delegates, and the other collaborators are built
 * lazily on first access. handleStickerChange picks the sticker type from the pluggable live-event
 * service. When it is called without a model, it shows a toast and stops if a blocking sticker
 * already exists; otherwise it selects the sticker. The class also stores a sticker id and reports
 * whether the publish model holds a live-event countdown sticker.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.service.ILiveEventStickerService
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

class LiveCountdownStickerController(
	override val diContainer: DiContainer
) : BaseComponent(), StickerCountdownHost, DiContainerOwner {
	companion object {
		/**
		 * The delegate getters pass index 0 and index 1 of this array, so the order here must
		 * match editorInfiniStickerApi and videoPublishEditModel.
		 */
		@JvmField
		val delegatedProperties: Array<KProperty<*>> = arrayOf(
			PropertyReference1Impl(LiveCountdownStickerController::class.java, "editorInfiniStickerApi", "getEditorInfiniStickerApi()Lcom/ss/android/ugc/gamora/editor/sticker/core/newengine/EditorInfiniStickerApi;", 0),
			PropertyReference1Impl(LiveCountdownStickerController::class.java, "videoPublishEditModel", "getVideoPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0)
		)
	}
	private var stickerId: String? = null
	/**
	 * The injection is nullable because the container may not hold this API, so every caller below
	 * checks for null.
	 */
	private val editorInfiniStickerApiDelegate: PropertyDelegate<EditorInfiniStickerApi> = DiProvider.injectNullable(diContainer, EditorInfiniStickerApi::class.java, null)
	private val videoPublishEditModelDelegate: PropertyDelegate<VideoPublishEditModel> = DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
	/**
	 * These lazy values are built on the first read of their getters, not when the controller is
	 * constructed.
	 */
	private val countdownViewModelLazy: LazyValue<CountdownViewModel2> = LazyFactory.create(AwS539S0100000_36_I1(this, 858))
	private val presenterLazy: LazyValue<LiveEventPresenter2> = LazyFactory.create(AwS539S0100000_36_I1(this, 857))
	private val stickerHelperLazy: LazyValue<StickerHelper> = LazyFactory.create(AwS539S0100000_36_I1(this, 860))

	override val apiComponent: ApiComponent
		get() = asApiComponent()

	private val presenter: LiveEventPresenter2
		get() = presenterLazy.value

	val countdownViewModel: CountdownViewModel2
		get() = countdownViewModelLazy.value

	val stickerHelper: StickerHelper
		get() = stickerHelperLazy.value

	val editorInfiniStickerApi: EditorInfiniStickerApi?
		get() = editorInfiniStickerApiDelegate.getValue(this, delegatedProperties[0])

	val videoPublishEditModel: VideoPublishEditModel
		get() = videoPublishEditModelDelegate.getValue(this, delegatedProperties[1])

	fun asApiComponent(): StickerCountdownHost {
		return this
	}

	override fun onCreate() {
		super.onCreate()
		// The readiness callback is registered only when the container holds the API, so the
		// component can run without it.
		if (diContainer.contains(EditorInfiniStickerApi::class.java)) {
			whenReadyOrThrowInternal(diContainer, EditorInfiniStickerApi::class.java, AwS570S0100000_36_I1(this, 552))
		}
	}

	override fun onStickerApplied(model: StickerModel) {
		handleStickerChange(model)
	}

	/**
	 * LIVE_EVENT_COUNTDOWN is chosen only when the service exists and reports live events enabled.
	 * For example, with no service the flag is false, the type is LIVE_COUNTDOWN, and the toast at
	 * 86 uses the second message.
	 */
	override fun handleStickerChange(model: StickerModel?) {
		val drawable: ILiveEventStickerService? = pluggableSpi(ILiveEventStickerService::class.java)
		val boolean: Boolean
		val stickerType: StickerType
		if (drawable != null) {
			boolean = drawable.isLiveEventEnabled()
			if (boolean) {
				stickerType = StickerType.LIVE_EVENT_COUNTDOWN
			} else {
				stickerType = StickerType.LIVE_COUNTDOWN
			}
		} else {
			boolean = false
			stickerType = StickerType.LIVE_COUNTDOWN
		}
		// onStickerApplied always passes a non-null model, so these checks run only for calls made
		// without a model.
		if (model == null) {
			// An existing countdown or live event story sticker blocks adding another one
			val editorInfiniStickerApi: EditorInfiniStickerApi? = this.editorInfiniStickerApi
			if (editorInfiniStickerApi != null) {
				val list: List<StickerModel>? = editorInfiniStickerApi.getStickers(stickerType)
				if (list != null && !list.isEmpty()) {
					// The message follows the same flag as the sticker type, so the toast matches
					// the kind of sticker that is blocking.
					val drawable: Int = if (boolean) {
						2131852838
					} else {
						2131829944
					}
					val context: Context = ActivityResolver.getContext(this)
					ToastHelper10.show(
						context,
						6012,
						CreativeToastBuilder().apply {
							messageRes(drawable)
							isTuxToastLegacy(true)
						}
					)
					// The early return keeps a second sticker of the same type from being
					// selected.
					return
				}
			}
			// This is reached only when the first check passed, and it blocks on story stickers
			// whatever the live-event flag is.
			val editorInfiniStickerApi2: EditorInfiniStickerApi? = this.editorInfiniStickerApi
			if (editorInfiniStickerApi2 != null) {
				val list: List<StickerModel>? = editorInfiniStickerApi2.getStickers(StickerType.LIVE_EVENT_STORY)
				if (list != null && !list.isEmpty()) {
					val context: Context = ActivityResolver.getContext(this)
					ToastHelper10.show(
						context,
						6017,
						CreativeToastBuilder().apply {
							messageRes(2131854042)
							isTuxToastLegacy(true)
						}
					)
					return
				}
			}
		}
		// Without the API, nothing is selected and no toast is shown.
		val editorInfiniStickerApi3: EditorInfiniStickerApi? = this.editorInfiniStickerApi
		if (editorInfiniStickerApi3 != null) {
			StickerSelectHelper.selectSticker(
				EditorInfiniStickerApi.Companion,
				stickerType,
				editorInfiniStickerApi3,
				"sticker_panel"
			)
		}
	}

	override fun setStickerId(id: String) {
		stickerId = id
	}

	override fun hasLiveEventCountdownSticker(): Boolean {
		// This reads the injected publish model rather than the nullable sticker API, so it does
		// not depend on that API being present.
		return !videoPublishEditModel.creativeModel.stickerModel.liveEventCountDownStickerModel.isEmpty()
	}

	override fun getLiveEventPresenter(): LiveEventPresenterBase {
		// The first call here builds the presenter through its lazy value.
		return presenter
	}
}

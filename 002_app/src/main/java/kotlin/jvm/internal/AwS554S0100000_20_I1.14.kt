/*
 * Builds components and small callbacks as static functions, each taking the holder instance plus
 * one untyped argument. Most follow one path: cast the argument to DiContainer, read
 * SystemClock.uptimeMillis, construct a component, register it with ComponentRegistry, call
 * afterInit with the earlier timestamp and return the component. The rest read the shared l0 field
 * instead and cast it to what each needs. They use it to copy a TransformOperator, index a
 * CollectionVideo list into a map, configure a BottomSheetHelper or register an EventHandler3
 * provider. l0 must hold the matching type before any of those runs, or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package kotlin.jvm.internal

import android.os.SystemClock
import app.ui.AudioModelImpl
import app.AvatarListParams
import app.ui.BackgroundComponent
import app.ui.BeautyFilterComponent
import app.ui.BeautyModel2
import app.BottomSheetHelper
import app.ui.BusinessState2
import app.ui.CameraModel
import app.ui.CommentStickerController
import app.ui.CommerceRecordModel
import app.ComponentRegistry
import app.ui.CountdownModelImpl
import app.ui.CoverModelImpl
import app.DiContainer
import app.ui.DuetLayoutPresenter
import app.ui.EffectModel3
import app.ui.EncoderModel
import app.ui.EventHandler3
import app.ExtraPanelComponentImpl
import app.ui.FilterComponent
import app.ui.FilterModel2
import app.ui.FirstFrameFlag
import app.ui.FirstFrameKind
import app.ui.FirstFrameModel
import app.ui.GestureModel
import app.LambdaBase
import app.ui.LayoutModel
import app.ui.LifecycleOwnerComponent
import app.ui.MaterialModelImpl
import app.ui.MobileEffectComponent
import app.ui.MuxerModel
import app.ui.PreviewModel
import app.ui.ProgressModel2
import app.ProviderRegistry
import app.ui.RecordAITheaterComponent
import app.ui.RecordStateModel
import app.ui.SaveModelImpl
import app.ui.StickerApiHolder
import app.ui.StickerModel2
import app.ToolbarComponent
import app.ui.TransformOperator
import com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.preload.CollectionVideo
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.music.ListConstants
import com.ss.android.ugc.aweme.music.assem.list.MusicListAssem
import com.ss.android.ugc.gamora.recorder.choosemusic.play.MusicPlayComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.recommend.MusicRecommendComponent
import app.creative.scene.SceneDispatchLambda

/*
 * Lambda holder whose static functions mostly build one component from the DI container,
 * register it and finish its initialisation.
 */
open class AwS554S0100000_20_I1 : LambdaBase(), Function1<Any?, Any?> {

	@JvmField
	var l0: Any? = null

	companion object {

		@JvmStatic
		fun `invoke$718`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			// A null argument, or one of any other type, fails at this cast before anything is
			// built or registered.
			val diContainer = arg as DiContainer
			// The timestamp is taken before the constructor runs, so afterInit receives the moment
			// building started; the time spent constructing and registering falls after it.
			val nowTime = SystemClock.uptimeMillis()
			val component = ListConstants(diContainer)
			// Registration comes before afterInit, so the component is already in
			// ComponentRegistry when its afterInit runs.
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			// Returned as Any? to fit the Function1<Any?, Any?> shape, so callers must cast it
			// back to use it.
			return component
		}

		@JvmStatic
		fun `invoke$719`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// invoke$738 builds this same type with the same arguments, including false. Nothing
			// here caches instances, so each call constructs and registers a new one.
			val component = MusicPlayComponent(diContainer, false)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		/**
		 * l0, cast to AvatarListParams, goes into the second slot. The two nulls sit in slots the
		 * mask leaves at their defaults, so their values are never used.
		 */
		@JvmStatic
		fun `invoke$72`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			// Mask 5: the first and third values keep their defaults.
			return TransformOperator.copyWithDefaults(arg as TransformOperator, null, lambda.l0 as AvatarListParams, null, 5)
		}

		@JvmStatic
		fun `invoke$720`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = BackgroundComponent(diContainer, false)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$721`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = AudioModelImpl(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$722`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = MusicRecommendComponent(diContainer, false)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$723`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = EffectModel3(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$724`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// invoke$727 builds ToolbarComponent in exactly the same way; the two functions
			// produce separate registered instances.
			val component = ToolbarComponent(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$725`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// The first-frame kind comes from FirstFrameFlag's lazily read value. Exactly 1
			// selects CAMERA_FIRST_FRAME, and any other number, such as 0 or 2, selects
			// UI_FIRST_FRAME. The value must be a Number, and toInt truncates, so a value of 1.7
			// also counts as 1.
			val component = FirstFrameModel(
				diContainer,
				if ((FirstFrameFlag.lazyValue.value as Number).toInt() == 1) FirstFrameKind.CAMERA_FIRST_FRAME else FirstFrameKind.UI_FIRST_FRAME
			)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$726`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// invoke$753 builds CommentStickerController identically.
			val component = CommentStickerController(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$727`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = ToolbarComponent(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$728`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = RecordStateModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$729`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// invoke$756 builds CameraModel identically, so two callers can each get their own
			// registered instance.
			val component = CameraModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		/**
		 * Same copy pattern as invoke$72, but l0 fills the third slot and must be a List. The star
		 * projection means the element type is not checked here.
		 */
		@JvmStatic
		fun `invoke$73`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			// Mask 3: the first and second values keep their defaults.
			return TransformOperator.copyWithDefaults(arg as TransformOperator, null, null, lambda.l0 as List<*>, 3)
		}

		@JvmStatic
		fun `invoke$730`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = ProgressModel2(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$731`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// invoke$732 is identical to this function.
			val component = LifecycleOwnerComponent(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$732`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = LifecycleOwnerComponent(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$733`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = DuetLayoutPresenter(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$734`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = BeautyFilterComponent(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$735`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = PreviewModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$736`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = StickerModel2(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$737`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = BusinessState2(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$738`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = MusicPlayComponent(diContainer, false)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$739`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = CommerceRecordModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$74`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			// A null list is allowed and leaves the map untouched; Unit is returned either way.
			val list = arg as List<*>?
			if (list != null) {
				// Only the MutableMap type is verified at this cast, because the String and Aweme
				// arguments are unchecked. A wrong key or value type surfaces later, wherever the
				// map is read.
				val map = lambda.l0 as MutableMap<String, Aweme>
				// This cast does not check elements, so an element that is not a CollectionVideo
				// throws ClassCastException only when the loop reaches it.
				for (collectionVideo in list as List<CollectionVideo>) {
					// Entries with no video, or whose video has no aweme, are skipped rather than
					// stored as null.
					val paidVideoItem: PaidVideoItem? = collectionVideo.video
					if (paidVideoItem != null) {
						val aweme: Aweme? = paidVideoItem.aweme
						if (aweme != null) {
							// Keys are the collectionId rendered as text, so a numeric id 42
							// becomes "42". When two entries share an id, the later one overwrites
							// the earlier.
							map.put(collectionVideo.collectionId.toString(), aweme)
						}
					}
				}
			}
			return Unit
		}

		@JvmStatic
		fun `invoke$740`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = MaterialModelImpl(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$741`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = FilterModel2(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$742`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = MuxerModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$743`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// Unlike the other builders, the component comes from the ICommerceToolsMissionService
			// that ServiceManager returns, not from a direct constructor. It still goes through
			// the same register-then-afterInit steps.
			val component = ServiceManager.get().getService(ICommerceToolsMissionService::class.java).createComponent(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$744`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = StickerApiHolder(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$745`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = ExtraPanelComponentImpl(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$746`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = SaveModelImpl(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$747`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = EncoderModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$748`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = CoverModelImpl(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$749`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = RecordAITheaterComponent(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$75`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			// Both callbacks are set before configureWithDefaults runs, so they are already in
			// place when the helper is configured. In the mask, 112 is 16 + 32 + 64, bits 4 to 6,
			// which leaves bits 0 to 3 clear. So true, true, 0.2f and 1000 are all applied.
			val bottomSheetHelper = arg as BottomSheetHelper
			// The config callback wraps the helper itself, so it refers back to this same helper
			// instance.
			bottomSheetHelper.configCallback = AwS517S0100000_14_I1(bottomSheetHelper, 77)
			// The edit callback wraps l0, which must be a MusicListAssem by the time this runs.
			bottomSheetHelper.setEditCallback(AwS583S0100000_18_I1(lambda.l0 as MusicListAssem, 98))
			// Mask 112: the last three values keep their defaults.
			BottomSheetHelper.configureWithDefaults(bottomSheetHelper, true, true, 0.2f, 1000, null, null, null, 112)
			return Unit
		}

		@JvmStatic
		fun `invoke$750`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// invoke$746 builds SaveModelImpl identically.
			val component = SaveModelImpl(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$751`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = GestureModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$752`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			// The argument must be a ProviderRegistry. The provider is keyed by the EventHandler3
			// class, with null passed as the second argument.
			val providerRegistry = arg as ProviderRegistry
			val providerClass = EventHandler3::class.java
			// The handler taken from l0 is wrapped in a SceneDispatchLambda rather than registered
			// directly, so the registry holds the wrapper, not the handler.
			val handler = lambda.l0 as EventHandler3
			providerRegistry.registerProvider(providerClass, null, SceneDispatchLambda(handler, 45))
			return Unit
		}

		@JvmStatic
		fun `invoke$753`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = CommentStickerController(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$754`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = MobileEffectComponent(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$755`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// FilterComponent takes the same extra false flag as MusicPlayComponent,
			// BackgroundComponent and MusicRecommendComponent do here.
			val component = FilterComponent(diContainer, false)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$756`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = CameraModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$757`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = BeautyModel2(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$758`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			val component = CountdownModelImpl(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}

		@JvmStatic
		fun `invoke$759`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
			val diContainer = arg as DiContainer
			val nowTime = SystemClock.uptimeMillis()
			// As with every builder here, the value returned is the same instance that was just
			// passed to ComponentRegistry.register.
			val component = LayoutModel(diContainer)
			ComponentRegistry.register(component)
			component.afterInit(nowTime)
			return component
		}
	}
}

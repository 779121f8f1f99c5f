/*
 * Builds, configures and wires the pieces of a video record scene through static invokeNNN helpers
 * on a Function1 class. Most helpers take a DiContainer argument, construct one component from it,
 * register that component with ComponentRegistry2 and then call afterInit with an uptime timestamp
 * taken before construction, returning the component. The others fill in a FlagHolder or
 * EntryConfig, forward a value to the shared target, apply effect parameters, or register the
 * scene's providers and type aliases on a ProviderRegistry. The helpers that read the single
 * target field each cast it to their own type (SocialRecordScene, DiContainer,
 * ComponentStateHolder, SelectionHandler or MutableList), so target must hold that type before
 * such a helper runs, or the cast throws.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.BackgroundComponent
import app.BaseComponent
import app.BeautyFilterApi
import app.ui.BusinessState2
import app.CameraApi
import app.ui.CameraSwitchPresenter
import app.ui.CameraViewControlBridge
import app.ComponentOwner
import app.ui.ComponentRegistry2
import app.ComponentStateHolder
import app.CreativeModelHolder
import app.ui.CutComponent
import app.DiContainer
import app.ui.DownloadComponentApi
import app.EffectApi
import app.ui.EffectParams2
import app.EntryConfig
import app.EntryFeature
import app.EntryHandler
import app.EntryPresenter
import app.FlagHolder
import app.GroupSceneApi
import app.HostActivity
import app.LambdaBase
import app.LayoutApi
import app.ui.ModeComponent
import app.MusicApi
import app.MusicSelectComponent
import app.OptionalPanelApi
import app.PanelApi
import app.PreloadComponentFactory
import app.ui.PreviewPanelComponent2
import app.ProviderRegistry
import app.ui.RecordAdapterComponent
import app.RecordConfigApi
import app.RecordFlowComponent
import app.ui.RecordMusicPresenter
import app.ui.RecordPreloadComponent
import app.RecordSceneApi
import app.RecordSceneCallback
import app.RecordSceneEvents
import app.RecordSceneState
import app.RecordSession
import app.ui.RecordStickerComponent
import app.RecordStyleApi
import app.RecordTracker
import app.ResourceApi
import app.SceneDelegate
import app.SceneHost
import app.SelectionHandler
import app.SettingsManager2
import app.ShareApi
import app.ui.ShareComponent
import app.ui.ShareComponent2
import app.ui.ShootComponent
import app.StickerAlbumComponent
import app.StickerApi
import app.StickerSearchComponent
import app.ui.TimelineComponentApi
import app.ToolbarComponent
import app.ViewApi
import app.ViewStateComponent
import app.WindowApi
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraUiComponent
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.social.creation.record.monitor.RecordMonitor
import kotlin.Unit
import kotlin.jvm.functions.Function1
import lambdas.InstanceFactoryLambda
import lambdas.ObjectProviderLambda
import lambdas.PairProviderLambda
import lambdas.ProviderFactoryLambda
import lambdas.SceneProviderLambda

/**
 * Function1 over untyped values whose work is done by the static helpers in the companion; the one
 * mutable field is the state those helpers share.
 */
open class AwS554S0100000_20_I1 : LambdaBase(), Function1<Any?, Any?> {

	/**
	 * Shared input for the helpers that use it; it is nullable and untyped, so every read goes
	 * through an unchecked-at-compile-time cast that fails at run time on a wrong or null value.
	 */
	@JvmField
	var target: Any? = null

	companion object {

		@JvmStatic
		fun invoke635(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			// The timestamp is read before the constructor runs, so the value given to afterInit
			// predates construction and registration; reading it after the constructor would
			// exclude construction from anything measured from startTime.
			val startTime: Long = SystemClock.uptimeMillis()
			// Unlike the container-based builders below, this one ignores arg and builds its
			// component without a container.
			val cmp: BaseComponent<*> = RecordAdapterComponent()
			ComponentRegistry2.register(cmp)
			// afterInit follows register, the same order used by every builder in this class.
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke636(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			// The cast throws if arg is null or not a DiContainer, before any timestamp is taken
			// or component built.
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = CutComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke637(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = CameraSwitchPresenter(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke638(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = BusinessState2(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke639(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val flags = arg as FlagHolder
			(self.target as SocialRecordScene).recordConfig()
			// enabled is the inverse of the display config's fullScreen flag: a full-screen config
			// gives false, any other gives true.
			flags.enabled = !(self.target as SocialRecordScene).recordConfig().displayConfig.fullScreen
			// The other three flags are set to true whatever the config says.
			flags.visible = true
			flags.interactive = true
			flags.persistent = true
			return Unit
		}

		/**
		 * Appends arg to the list held in target, null included, so target must be a MutableList
		 * when this runs.
		 */
		@JvmStatic
		fun invoke64(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			(self.target as MutableList<Any?>).add(arg)
			return Unit
		}

		@JvmStatic
		fun invoke640(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			// The second constructor argument is fixed at false here, unlike the single-argument
			// builders around it.
			val cmp: BaseComponent<*> = RecordMusicPresenter(cntr, false)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke641(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = ShootComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke642(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = CameraViewControlBridge(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke643(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = ShareComponent2(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke644(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = RecordFlowComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke645(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = ModeComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke646(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = MusicSelectComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke647(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = PreviewPanelComponent2(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke648(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = RecordStickerComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke649(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val config = arg as EntryConfig
			// The host activity is looked up in the container held by target with a null qualifier
			// and wrapped in a provider object; target must be a DiContainer for this helper.
			val hostActivity = (self.target as DiContainer).get(HostActivity::class.java, null)
			config.activityProvider = AwS184S0000000_20_I1(hostActivity, 6)
			val container = self.target as DiContainer
			// The presenter and the entry handler below share the same container taken from
			// target.
			config.presenter = EntryPresenter(container)
			val cntr = self.target as DiContainer
			// EntryHandler receives the container twice: directly and inside the callback object
			// built from it.
			config.entryHandler = EntryHandler(cntr, AwS523S0100000_20_I1(cntr, 738))
			config.openEnterRecord = SettingsManager2.getInstance().getBoolean(31744, "creative_tools_open_enter_record", true, false)
			// featureEnabled is read from EntryFeature at the moment this helper runs and stored
			// in the config.
			config.featureEnabled = EntryFeature.enabled.value
			return Unit
		}

		@JvmStatic
		fun invoke65(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			// Effect parameters are applied in a fixed order: background video reset if one is
			// set, preview preparation, then the four numeric values are pushed to the effect API
			// before the whole params object is dispatched.
			val params = arg as EffectParams2
			val state = self.target as ComponentStateHolder
			val host = state.recordHost
			// A background video is only reset when one is currently set on the camera model.
			if (state.videoContext.cameraComponentModel.curBackgroundVideo != null) {
				host.backgroundVideoApi().reset()
			}
			// Preview preparation precedes the effect update, so the effect values reach an
			// already prepared preview.
			state.previewApi.prepare()
			(self.target as ComponentStateHolder).effectApi.update(params.primaryValue, params.secondaryValue, params.thirdValue, params.fourthValue)
			(self.target as ComponentStateHolder).effectApi.dispatch(params)
			return Unit
		}

		@JvmStatic
		fun invoke650(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			// The same scene name is passed for both string parameters, with false and null for
			// the last two.
			val cmp: BaseComponent<*> = TimelineComponentApi(cntr, "SocialVideoRecordContainerScene", "SocialVideoRecordContainerScene", false, null)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke651(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = DownloadComponentApi(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke652(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = ToolbarComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke653(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = StickerAlbumComponent(cntr, false)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke654(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = StickerSearchComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke655(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = ViewStateComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke656(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = ShareComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		// Registers the record scene's providers with the dependency registry.
		@JvmStatic
		fun invoke657(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			// Bindings are keyed by class plus an optional string qualifier; null is the
			// unqualified key, so two registrations of one class with different qualifiers are
			// separate entries.
			val registry = arg as ProviderRegistry
			registry.provide(SceneHost::class.java, null, SceneProviderLambda(self.target as SocialRecordScene, 105))
			registry.provide(HostActivity::class.java, null, SceneProviderLambda(self.target as SocialRecordScene, 106))
			registry.provide(Activity::class.java, null, SceneProviderLambda(self.target as SocialRecordScene, 107))
			registry.provide(Context::class.java, null, SceneProviderLambda(self.target as SocialRecordScene, 108))
			// Context is registered twice: once unqualified and once under the
			// "applicationContext" qualifier, each backed by its own provider.
			registry.provide(Context::class.java, "applicationContext", SceneProviderLambda(self.target as SocialRecordScene, 111))
			registry.provide(ShortVideoContext::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 30))
			registry.provide(BaseActivity::class.java, null, SceneProviderLambda(self.target as SocialRecordScene, 109))
			// The binding returned by provide is kept so that the same scene provider can also be
			// attached to the nine aliases that follow.
			val binding = registry.provide(SocialRecordScene::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 31))
			binding.alias(Scene::class.java)
			binding.alias(LifecycleOwner::class.java)
			binding.alias(ComponentOwner::class.java)
			binding.alias(TikTokCameraBaseGroupScene::class.java)
			binding.alias(GroupSceneApi::class.java)
			binding.alias(RecordSceneApi::class.java)
			binding.alias(RecordSceneCallback::class.java)
			binding.alias(RecordSceneEvents::class.java)
			binding.alias(RecordSceneState::class.java)
			// Some entries use providers built from a number alone and do not capture the scene.
			registry.provide(RecordTracker::class.java, null, ProviderFactoryLambda(34))
			// CreativeModelHolder is registered only when both the short video context and its
			// creative model are non-null; if either is null the registry gets no binding for it.
			val context = (self.target as SocialRecordScene).shortVideoContext
			if (context != null) {
				val creativeModel = context.creativeModel
				if (creativeModel != null) {
					registry.provide(CreativeModelHolder::class.java, null, ObjectProviderLambda(creativeModel, 32))
				}
			}
			// The scene is held here as a RecordMonitor, so SocialRecordScene must implement that
			// type; the session provider pairs the context with this monitor.
			val monitor: RecordMonitor = self.target as SocialRecordScene
			val context1 = monitor.shortVideoContext
			// RecordSession is skipped entirely when the scene has no short video context, so
			// consumers that need it cannot assume it is present.
			if (context1 != null) {
				registry.provide(RecordSession::class.java, null, PairProviderLambda(context1, monitor, 1))
			}
			registry.provide(ViewModelProvider::class.java, null, SceneProviderLambda(self.target as SocialRecordScene, 110))
			registry.provide(SceneDelegate::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 34))
			registry.provide(RecordConfigApi::class.java, null, ProviderFactoryLambda(35))
			registry.provide(RecordStyleApi::class.java, null, InstanceFactoryLambda(21))
			registry.provide(CameraApi::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 35))
			// OptionalPanelApi is registered only when the entry mode is enabled or the entry type
			// equals 1; for example, a disabled mode with entry type 0 leaves it unregistered.
			if ((self.target as SocialRecordScene).recordConfig().sessionConfig.entryInfo.mode.enabled
					|| (self.target as SocialRecordScene).recordConfig().sessionConfig.entryInfo.entryType == 1) {
				registry.provide(OptionalPanelApi::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 36))
			}
			registry.provide(PanelApi::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 37))
			registry.provide(WindowApi::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 27))
			registry.provide(LayoutApi::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 28))
			registry.provide(ViewApi::class.java, null, ObjectProviderLambda(self.target as SocialRecordScene, 29))
			registry.provide(ShareApi::class.java, null, InstanceFactoryLambda(19))
			registry.provide(MusicApi::class.java, null, InstanceFactoryLambda(20))
			registry.provide(EffectApi::class.java, null, ProviderFactoryLambda(31))
			// BeautyFilterApi is registered only under the "lazyBeautyFilter" qualifier, with no
			// unqualified binding beside it.
			registry.provide(BeautyFilterApi::class.java, "lazyBeautyFilter", ObjectProviderLambda(self.target as SocialRecordScene, 33))
			registry.provide(StickerApi::class.java, null, ProviderFactoryLambda(32))
			registry.provide(ResourceApi::class.java, null, ProviderFactoryLambda(33))
			return Unit
		}

		@JvmStatic
		fun invoke658(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			// This component comes from a factory call with a null second argument rather than a
			// direct constructor, yet it is registered and initialised like the others.
			val cmp: BaseComponent<*> = PreloadComponentFactory.create(cntr, null)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke659(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			val cmp: BaseComponent<*> = RecordPreloadComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke66(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			// Any Number is accepted and narrowed with toInt: a Double such as 3.7 becomes 3, and
			// a Long beyond the Int range keeps only its low 32 bits.
			val intValue = (arg as Number).toInt()
			(self.target as SelectionHandler).select(intValue)
			return Unit
		}

		@JvmStatic
		fun invoke660(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			// Same register-then-afterInit sequence as the builders above, here for the camera UI
			// component.
			val cmp: BaseComponent<*> = CameraUiComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}

		@JvmStatic
		fun invoke661(self: AwS554S0100000_20_I1, arg: Any?): Any? {
			val cntr = arg as DiContainer
			val startTime: Long = SystemClock.uptimeMillis()
			// Same sequence for the background component, which like the others receives the
			// container passed in as arg.
			val cmp: BaseComponent<*> = BackgroundComponent(cntr)
			ComponentRegistry2.register(cmp)
			cmp.afterInit(startTime)
			return cmp
		}
	}
}

/*
 * Builds recording-screen components for a dependency container and, in one case, updates an
 * effect state. Each companion method receives an instance of the class as it, together with one
 * argument. The factories cast that argument to DiContainer and take an uptime timestamp. They
 * then construct a component from it.l1 and the container, optionally register the result with
 * it.l0 as a ComponentRegistry, call afterInit with the timestamp and return the component. Both
 * fields must therefore be set before a method runs, with values whose types match that method's
 * casts. invoke$30 instead reads both fields to place an edited image into an EffectState6.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.os.SystemClock
import app.ui.AigcRecordingComponent
import app.ui.AlbumInteractor
import app.ui.AssemFactory
import app.ui.ChooseMusicComponent
import app.ui.ComponentRegistry
import app.ui.CoverType
import app.ui.DiContainer
import app.ui.DisturbingStickerWarningComponent
import app.ui.EffectDiscoverApi
import app.ui.EffectSearchPanel
import app.ui.EffectState6
import app.ui.EntranceViewModelImpl
import app.ui.FeatureAssemFactory
import app.ui.FilterPanelComponent
import app.ui.LambdaBase
import app.ui.ListAssemImpl
import app.ui.ListConfigProvider
import app.ui.ParentScene
import app.ui.PrefetchComponent
import app.ui.RecordFlashBase
import app.ui.RecordStickerComponent
import app.ui.RecordStickerComponent3
import app.ui.RecordTabsFactory
import app.ui.RecordTabsPolicy
import app.ui.ScopedOwner
import app.ui.ShootTabProvider
import app.ui.ShootTabsComponent
import app.ui.StoryShootTransitionScene
import app.ui.SubjectHolder
import app.ui.ValueHolder
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.shortvideo.cameraspec.CameraSpecComponent
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.UgcTemplatePreviewPresenter
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel
import com.ss.android.ugc.aweme.social.sendtodm.MultiImageSendToDMComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicScene
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.musiccut.MusicCutAssemComponent
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R
import panel.core.StickerApiComponent

/**
 * Implements Function1 with untyped Any? input and output, which is why every companion method
 * begins by casting its argument and the fields; a wrong type surfaces only at run time as a cast
 * failure.
 */
open class AwS385S0200000_20_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Cast by the companion methods to ComponentRegistry in each factory that registers its
     * component, and to EditImageEffectImgCreatorData in invoke$30; factories that skip
     * registration never read it.
     */
    @JvmField
    var l0: Any? = null
    /**
     * Cast to ParentScene by most factories, to EditImage in invoke$30 and to DiContainer in
     * invoke$302, so one instance suits only the methods whose casts its value satisfies; a null
     * value fails every one of these casts because all target non-null types.
     */
    @JvmField
    var l1: Any? = null

    companion object {
        /**
         * Shared pattern for the factories below: start is read before the constructor runs, so
         * the value handed to afterInit precedes construction and, where present, registration.
         * This one passes R.id.tzs, the current result of ListConfigProvider.isFeatureEnabled()
         * and a literal false to ListAssemImpl.
         */
        @JvmStatic
        fun `invoke$3`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            // A non-DiContainer argument throws ClassCastException here, before any timestamp is
            // taken or component built.
            val container = container as DiContainer
            // uptimeMillis is monotonic and does not jump when the wall clock is changed, so
            // differences taken from start are not disturbed by clock adjustments.
            val start = SystemClock.uptimeMillis()
            val component = ListAssemImpl(it.l1 as ParentScene, container, R.id.tzs, ListConfigProvider.isFeatureEnabled(), false)
            (it.l0 as ComponentRegistry).register(component)
            // afterInit runs after register in every method that registers, so the component is
            // already in the registry when it receives start.
            component.afterInit(start)
            return component
        }

        /**
         * Delegates construction to FeatureAssemFactory.create with the container first and the
         * scene second, the reverse of ListAssemImpl's argument order, plus R.id.tzs and false.
         */
        @JvmStatic
        fun `invoke$28`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = FeatureAssemFactory.create(container, it.l1 as ParentScene, R.id.tzs, false)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Builds an ExitCoordinator from the scene and container only, then registers and
         * initializes it.
         */
        @JvmStatic
        fun `invoke$280`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ExitCoordinator(it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Each tab list comes from its own new ShootTabProvider. Kotlin evaluates arguments left
         * to right, so story tabs are built before quick tabs, and RecordTabsPolicy.create() runs
         * last before RecordTabsFactory.create receives all five. invoke$283 repeats this body
         * exactly, so a change here may need the same change there.
         */
        @JvmStatic
        fun `invoke$281`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = RecordTabsFactory.create(it.l1 as ParentScene, container, ShootTabProvider().buildStoryShootTabs(container), ShootTabProvider().buildQuickShootTabs(container), RecordTabsPolicy.create())
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * StoryShootTransitionScene gets the scene and container and is registered before
         * afterInit.
         */
        @JvmStatic
        fun `invoke$282`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = StoryShootTransitionScene(it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Same construction and registration as invoke$281.
         */
        @JvmStatic
        fun `invoke$283`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = RecordTabsFactory.create(it.l1 as ParentScene, container, ShootTabProvider().buildStoryShootTabs(container), ShootTabProvider().buildQuickShootTabs(container), RecordTabsPolicy.create())
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * The only factory here that passes R.id.u05; the component is registered before
         * afterInit.
         */
        @JvmStatic
        fun `invoke$284`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = RecordPageComponent(it.l1 as ParentScene, container, R.id.u05)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * From here through invoke$289 the components are built and initialized but not handed to
         * the ComponentRegistry, so l0 is not read and its contents do not matter for these calls.
         */
        @JvmStatic
        fun `invoke$285`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ShootPermissionPanel(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * CameraSpecComponent takes only the scene and container and skips registration.
         */
        @JvmStatic
        fun `invoke$286`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = CameraSpecComponent(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * UgcTemplatePreviewPresenter is built and initialized without registration.
         */
        @JvmStatic
        fun `invoke$287`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = UgcTemplatePreviewPresenter(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * AIGCGenerationComponent likewise skips the registry; only l1 and the argument are used.
         */
        @JvmStatic
        fun `invoke$288`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = AIGCGenerationComponent(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * SubjectHolder is built without registration; invoke$290 has the identical body.
         */
        @JvmStatic
        fun `invoke$289`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = SubjectHolder(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * Uses AssemFactory.createStickerAction with R.id.tzs. invoke$300 calls the same factory
         * with R.id.tzu, so the id is the only difference between the two.
         */
        @JvmStatic
        fun `invoke$29`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = AssemFactory.createStickerAction(R.id.tzs, it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Identical to invoke$289: an unregistered SubjectHolder.
         */
        @JvmStatic
        fun `invoke$290`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = SubjectHolder(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * ShootTabsComponent is initialized without registration; invoke$293 is the same.
         */
        @JvmStatic
        fun `invoke$291`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ShootTabsComponent(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * Registers a RecordStickerComponent built from scene and container; invoke$294 matches it
         * line for line.
         */
        @JvmStatic
        fun `invoke$292`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = RecordStickerComponent(it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Same as invoke$291.
         */
        @JvmStatic
        fun `invoke$293`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ShootTabsComponent(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * Same as invoke$292.
         */
        @JvmStatic
        fun `invoke$294`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = RecordStickerComponent(it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * ScopedOwner takes the container before the scene, plus R.id.tzu; invoke$296 is
         * identical.
         */
        @JvmStatic
        fun `invoke$295`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ScopedOwner(container, it.l1 as ParentScene, R.id.tzu)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Duplicate of invoke$295.
         */
        @JvmStatic
        fun `invoke$296`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ScopedOwner(container, it.l1 as ParentScene, R.id.tzu)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * MusicCutAssemComponent is registered before afterInit.
         */
        @JvmStatic
        fun `invoke$297`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = MusicCutAssemComponent(it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * ChooseMusicComponent is built from scene and container, registered, then initialized.
         */
        @JvmStatic
        fun `invoke$298`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ChooseMusicComponent(it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * RecordStickerComponent3 takes the container first, unlike RecordStickerComponent;
         * invoke$301 has the same body.
         */
        @JvmStatic
        fun `invoke$299`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = RecordStickerComponent3(container, it.l1 as ParentScene)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * A reducer rather than a factory: the argument is an EffectState6, l0 supplies the icon
         * category and l1 the EditImage. For EFFECT_ICON_MALE the result is state.copy with
         * filterMalePanes set to a ValueHolder around the image, leaving filterFemalePanes as it
         * was. EFFECT_ICON_FEMALE does the mirror, and any other category returns the incoming
         * state unchanged. No timestamp, registry or afterInit is involved.
         */
        @JvmStatic
        fun `invoke$30`(it: AwS385S0200000_20_I1, state: Any?): Any? {
            // Declared var so each branch can rebind it to the copy; the single return then covers
            // both matched branches and the fall-through.
            var state = state as EffectState6
            // Puts the edited image into the slot that matches the icon category.
            when ((it.l0 as EditImageEffectImgCreatorData).iconCategoryType) {
                CoverType.EFFECT_ICON_MALE -> {
                    // l1 is cast only inside a matching branch, so for other categories it is
                    // never read and its type does not matter.
                    state = state.copy(filterMalePanes = ValueHolder(it.l1 as EditImage))
                }
                CoverType.EFFECT_ICON_FEMALE -> {
                    state = state.copy(filterFemalePanes = ValueHolder(it.l1 as EditImage))
                }
            }
            return state
        }

        /**
         * Same as invoke$29 but with R.id.tzu.
         */
        @JvmStatic
        fun `invoke$300`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = AssemFactory.createStickerAction(R.id.tzu, it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Duplicate of invoke$299.
         */
        @JvmStatic
        fun `invoke$301`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = RecordStickerComponent3(container, it.l1 as ParentScene)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Here l1 must be a DiContainer, not a ParentScene. StickerApiComponent is resolved from
         * it twice with a null second argument, once for getChannel() and once for getScope(), so
         * both calls rely on resolve yielding a component for that class. The argument container
         * is passed first.
         */
        @JvmStatic
        fun `invoke$302`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EntranceViewModelImpl(container, (it.l1 as DiContainer).resolve(StickerApiComponent::class.java, null).getChannel(), (it.l1 as DiContainer).resolve(StickerApiComponent::class.java, null).getScope())
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * RecordFlashBase is initialized but not registered.
         */
        @JvmStatic
        fun `invoke$303`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = RecordFlashBase(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * DisturbingStickerWarningComponent takes the container first and is registered.
         */
        @JvmStatic
        fun `invoke$304`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = DisturbingStickerWarningComponent(container, it.l1 as ParentScene)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * AigcRecordingComponent receives R.id.tzs and is registered; invoke$307 is the same.
         */
        @JvmStatic
        fun `invoke$305`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = AigcRecordingComponent(container, it.l1 as ParentScene, R.id.tzs)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * AlbumInteractor skips registration.
         */
        @JvmStatic
        fun `invoke$306`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = AlbumInteractor(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * Duplicate of invoke$305.
         */
        @JvmStatic
        fun `invoke$307`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = AigcRecordingComponent(container, it.l1 as ParentScene, R.id.tzs)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * EffectDiscoverApi takes the container before the scene; invoke$310 repeats it.
         */
        @JvmStatic
        fun `invoke$308`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EffectDiscoverApi(container, it.l1 as ParentScene)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * PrefetchComponent is registered before afterInit.
         */
        @JvmStatic
        fun `invoke$309`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = PrefetchComponent(it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Resolves Activity from the same container that was passed in, with a null second
         * argument. The result goes to MultiImageSendToDMComponent between the container and the
         * scene. The resolve happens after start is read.
         */
        @JvmStatic
        fun `invoke$31`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = MultiImageSendToDMComponent(container, container.resolve(Activity::class.java, null), it.l1 as ParentScene)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * Same as invoke$308.
         */
        @JvmStatic
        fun `invoke$310`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EffectDiscoverApi(container, it.l1 as ParentScene)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * FilterPanelComponent is built and initialized without registration.
         */
        @JvmStatic
        fun `invoke$311`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = FilterPanelComponent(it.l1 as ParentScene, container)
            component.afterInit(start)
            return component
        }

        /**
         * EffectSearchPanel takes the container, the scene and R.id.tzu, and is registered.
         */
        @JvmStatic
        fun `invoke$312`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EffectSearchPanel(container, it.l1 as ParentScene, R.id.tzu)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }

        /**
         * ChooseMusicScene is registered; like ChooseMusicComponent in invoke$298, it takes the
         * scene before the container.
         */
        @JvmStatic
        fun `invoke$313`(it: AwS385S0200000_20_I1, container: Any?): Any? {
            val container = container as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ChooseMusicScene(it.l1 as ParentScene, container)
            (it.l0 as ComponentRegistry).register(component)
            component.afterInit(start)
            return component
        }
    }
}

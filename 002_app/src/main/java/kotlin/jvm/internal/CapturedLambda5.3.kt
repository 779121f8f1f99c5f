/*
 * Supplies static bodies for one-argument function objects of type CapturedLambda5. Each body
 * takes the lambda instance and the single argument, casts the instance's target field to the type
 * it needs, and acts on the argument. Most bodies are component factories. They cast the argument
 * to a DiContainer, read SystemClock.uptimeMillis(), build one component, attach it through
 * ComponentRegistry2.attachComponent, call afterInit with the earlier timestamp, and return the
 * component. The other bodies hand the argument to whatever target holds: they select a tab, show
 * or dismiss a sheet, observe data with target as lifecycle owner, send events or actions, or
 * register component APIs in a registry's store. target must be set, and be of the type the chosen
 * body casts to, before that body runs.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.LiveData
import app.ui.ApiComponent
import app.ui.ApiComponentImpl
import app.ui.ApiComponentOwner
import app.ui.ApiComponentProvider2
import app.ui.BaseComponent
import app.ui.BeautyApi
import app.ui.BeautyFilterComponent
import app.ui.BusinessState2
import app.ui.CameraModel
import app.ui.CameraState2
import app.ui.CameraStateType
import app.ui.CaptionComponent
import app.ui.CaptionComponentState
import app.ui.ChooseMusicRecommend
import app.ui.ChooseStateComponent
import app.ui.ChooseStateHolder
import app.ui.CommentStickerController
import app.ui.ComponentApi2
import app.ui.ComponentApiInterface
import app.ui.ComponentBinder
import app.ui.ComponentEvent4
import app.ui.ComponentEventApi
import app.ui.ComponentRegistry2
import app.ui.ComponentState2
import app.ui.ComposeListAction
import app.ui.ComposeListCallbacks
import app.ui.CountdownModel2
import app.ui.CountdownModelImpl
import app.ui.CreateTabResult
import app.ui.DiContainer
import app.ui.Dispatcher
import app.ui.EditToolbarViewModel2
import app.ui.EffectComponentType
import app.ui.EffectInitResult
import app.ui.EffectInitTask
import app.ui.EffectListPresenter
import app.ui.EffectPanelComponent
import app.ui.EffectPanelView2
import app.ui.EffectSearchPanel
import app.ui.EventLiveData2
import app.ui.FilterComponent
import app.ui.FilterComponentType
import app.ui.FilterRatio
import app.ui.FilterRatioAction
import app.ui.FirstFrameComponent
import app.ui.LambdaBase
import app.ui.LifecycleOwnerComponent
import app.ui.LoadMode
import app.ui.Logger2
import app.ui.MediaState2
import app.ui.MusicComponent2
import app.ui.PublishStateSaver
import app.ui.RecordPageApi
import app.ui.RecordPageComponent
import app.ui.RecordStateModel
import app.ui.RecordTab
import app.ui.SecretReplyScene
import app.ui.ShortVideoComponentState
import app.ui.SpeedComponent
import app.ui.StageResult
import app.ui.StageResultAlt
import app.ui.StickerActionCallback
import app.ui.StickerApiHolder
import app.ui.StickerModel2
import app.ui.StickerState
import app.ui.StringBuilderUtils
import app.ui.TabsPresenterApi
import Y.AObjectS233S0100000_20_I1
import Y.AObserverS208S0100000_20_I1
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShortVideoUiComponent
import com.ss.android.ugc.aweme.social.sendtodm.SendToDMComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.play.MusicPlayComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.recommend.MusicRecommendComponent
import kotlin.Unit
import kotlin.jvm.functions.Function1
import panel.core.StickerApiComponent

// Holds the bodies of merged lambdas; target is the captured object each body works on.
open class CapturedLambda5 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Each body casts target to the one type it works with: ComponentRegistry2, TabsPresenterApi,
     * the sheet, ComponentState2, a lifecycle owner, EffectSearchPanel or EffectListPresenter. An
     * instance therefore only works with bodies that expect its target's type. A null or
     * mismatched target makes the cast throw when the body runs.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every member takes the lambda instance first and the single function argument second. Each
     * returns either the object it built or Unit, which fits the Function1<Any?, Any?> shape.
     */
    companion object {
        @JvmStatic
        fun invoke241(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be a non-null DiContainer, or the cast throws before any component
            // is built.
            val container = arg as DiContainer
            // The timestamp is read before the constructor runs, so the value later handed to
            // afterInit marks the start of construction and attachment, not their end.
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<CaptionComponentState> = CaptionComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            // The line above only casts target, and it throws if target is not a
            // ComponentRegistry2. The attach itself is a static call that does not receive target,
            // and it runs before afterInit.
            ComponentRegistry2.attachComponent(component)
            // afterInit gets the pre-construction time. For example, if uptimeMillis read 5000 and
            // building plus attaching took 12 ms, afterInit runs at about 5012 but receives 5000.
            component.afterInit(uptimeMillis)
            // The caller receives the attached component itself, typed only as Any?.
            return component
        }

        /**
         * Same steps as invoke241, but it builds a StickerApiHolder exposed as
         * BaseComponent<StickerActionCallback>.
         */
        @JvmStatic
        fun invoke242(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StickerActionCallback> = StickerApiHolder(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * Builds a SecretReplyScene, typed here as BaseComponent<StageResult>, and attaches it
         * before afterInit.
         */
        @JvmStatic
        fun invoke243(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StageResult> = SecretReplyScene(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke244(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordPageApi> = RecordPageComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke245(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StageResultAlt> = SpeedComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke246(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ChooseStateHolder> = ChooseStateComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * invoke254 has the same body. Each call to either one constructs and attaches a separate
         * RecordStateModel.
         */
        @JvmStatic
        fun invoke247(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = RecordStateModel(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke248(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<CameraState2> = CameraModel(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke249(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = ApiComponentImpl(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * Passes true as the second MusicRecommendComponent argument. invoke262 is the same body
         * with false.
         */
        @JvmStatic
        fun invoke25(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ChooseMusicRecommend> = MusicRecommendComponent(container, true)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke250(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // FilterComponent receives true both here and in invoke272, so the two bodies build
            // identical components.
            val component: BaseComponent<FilterComponentType> = FilterComponent(container, true)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke251(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = PublishStateSaver(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke252(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be a non-null String. It is passed unchanged to selectTab on the
            // target presenter.
            val text = arg as String
            (lambda.target as TabsPresenterApi).selectTab(text)
            // Unit is returned because selecting the tab is the only effect.
            return Unit
        }

        /**
         * invoke255 builds a CountdownModelImpl the same way, so each call adds its own attached
         * instance.
         */
        @JvmStatic
        fun invoke253(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<CountdownModel2> = CountdownModelImpl(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke254(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = RecordStateModel(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke255(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<CountdownModel2> = CountdownModelImpl(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke256(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = ApiComponentImpl(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke257(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StickerState> = StickerModel2(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke258(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = PublishStateSaver(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke259(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<EffectComponentType> = BusinessState2(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * MusicPlayComponent gets true here and false in invoke276. In both bodies it is typed as
         * BaseComponent<BeautyApi>.
         */
        @JvmStatic
        fun invoke26(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<BeautyApi> = MusicPlayComponent(container, true)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke260(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // The tab comes first and is fixed to RecordTab.DEFAULT, with the container second.
            // invoke273 repeats this exactly.
            val component: BaseComponent<CreateTabResult> = FirstFrameComponent(RecordTab.DEFAULT, container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke261(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // EffectPanelComponent is attached and then handed its start time through afterInit,
            // like every other factory here.
            val component: BaseComponent<EffectPanelView2> = EffectPanelComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke262(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ChooseMusicRecommend> = MusicRecommendComponent(container, false)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke263(lambda: CapturedLambda5, arg: Any?): Any? {
            // A true argument shows the sheet and a false one tries to dismiss it. A null argument
            // makes the Boolean cast throw.
            if (arg as Boolean) {
                val sheet = lambda.target as TuxSheet
                if (sheet is TuxSheet && sheet != null) {
                    sheet.showSheet()
                }
            } else if ((lambda.target as TuxSheet).isAdded) {
                // Dismissal is tried only when the sheet is added, so a false argument for an
                // unadded sheet does nothing.
                val activity: Activity? = (lambda.target as TuxSheet).activity
                // Skips dismissal when the sheet has no activity or the activity is finishing.
                // dismissAllowingStateLoss is used so that dismissing after the host's state was
                // saved does not throw.
                if (activity != null && !activity.isFinishing) {
                    (lambda.target as TuxSheet).dismissAllowingStateLoss()
                }
            }
            // Both branches end here with Unit, even when nothing was shown or dismissed.
            return Unit
        }

        @JvmStatic
        fun invoke264(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be an EditToolbarViewModel2. Its updateLiveData is nullable, and
            // when it is null no observer is added.
            val data: LiveData<Unit>? = ((arg as ApiComponent) as EditToolbarViewModel2).updateLiveData
            if (data != null) {
                val owner = lambda.target as SendToDMComponent
                // target is both the lifecycle owner and a value captured by the new observer, and
                // LiveData drops the observer once that owner is destroyed. Each call creates a
                // new observer object, so repeated calls add more observers.
                data.observe(owner, AObserverS208S0100000_20_I1(owner, 31))
            }
            return Unit
        }

        @JvmStatic
        fun invoke265(lambda: CapturedLambda5, arg: Any?): Any? {
            // Same logic as invoke263: true shows the sheet, and false dismisses it only when it
            // is added and its activity is alive.
            if (arg as Boolean) {
                val sheet = lambda.target as TuxSheet
                if (sheet is TuxSheet && sheet != null) {
                    sheet.showSheet()
                }
            } else if ((lambda.target as TuxSheet).isAdded) {
                val activity: Activity? = (lambda.target as TuxSheet).activity
                if (activity != null && !activity.isFinishing) {
                    (lambda.target as TuxSheet).dismissAllowingStateLoss()
                }
            }
            return Unit
        }

        /**
         * Same body as invoke244; each call attaches another RecordPageComponent.
         */
        @JvmStatic
        fun invoke266(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordPageApi> = RecordPageComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke267(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // MusicComponent2 is exposed through BaseComponent<CameraStateType>, and the caller
            // only sees Any?.
            val component: BaseComponent<CameraStateType> = MusicComponent2(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke268(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponentProvider2> = BeautyFilterComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke269(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // EffectInitTask is constructed, attached and then given the timestamp read before its
            // constructor ran.
            val component: BaseComponent<EffectInitResult> = EffectInitTask(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke27(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // Builds a CommentStickerController typed as BaseComponent<ApiComponentOwner>.
            val component: BaseComponent<ApiComponentOwner> = CommentStickerController(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke270(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<CameraState2> = CameraModel(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke271(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StickerState> = StickerModel2(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke272(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<FilterComponentType> = FilterComponent(container, true)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke273(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<CreateTabResult> = FirstFrameComponent(RecordTab.DEFAULT, container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers the first component only when the state flag is set; the second one always.
        @JvmStatic
        fun invoke274(lambda: CapturedLambda5, arg: Any?): Any? {
            // Here the argument is the registry, not a DiContainer, and target holds the state
            // that decides what gets registered.
            val registry = arg as ComponentRegistry2
            val state = lambda.target as ComponentState2
            // When darkTextColors is false, only the ComponentEventApi registration below happens.
            // When it is true, the ComponentApi2 registration runs first.
            if (state.darkTextColors) {
                val tb = LoadMode.IMMEDIATE
                // The log line comes from a pooled builder: obtain, append the parts, then
                // release, whose result goes to Logger2.log. The text reads "register component ",
                // the ComponentApiInterface class name, " api ", then the ComponentApi2 class
                // name.
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("register component ").append(ComponentApiInterface::class.java.name).append(" api ").append(ComponentApi2::class.java.name)).let(Logger2::log)
                val bo = ComponentBinder()
                // The arguments are the registry's scope, LoadMode.IMMEDIATE, null, the class the
                // log calls the api, and the class it calls the component. The last is a factory
                // capturing a new ComponentBinder, the registry and the state.
                registry.store.register(registry.scope, tb, null, ComponentApi2::class.java, ComponentApiInterface::class.java, ComponentFactoryLambda(bo, registry, state, 95))
            }
            // target is read and cast again; it is the same object as state above.
            val state2 = lambda.target as ComponentState2
            val tb = LoadMode.IMMEDIATE
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("register component ").append(ComponentEvent4::class.java.name).append(" api ").append(ComponentEventApi::class.java.name)).let(Logger2::log)
            // Each registration gets its own new ComponentBinder; the two registrations never
            // share one.
            val bo = ComponentBinder()
            // This registration happens on every call, after the conditional one when that runs.
            registry.store.register(registry.scope, tb, null, ComponentEventApi::class.java, ComponentEvent4::class.java, ComponentFactoryLambda(bo, registry, state2, 98))
            return Unit
        }

        @JvmStatic
        fun invoke275(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<EffectComponentType> = BusinessState2(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke276(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<BeautyApi> = MusicPlayComponent(container, false)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun invoke277(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be a MediaState2. Its state event is observed with target as
            // owner, and the observer also captures that owner.
            val holder = ((arg as ApiComponent) as MediaState2).getStateEvent()
            val owner = lambda.target as LifecycleOwnerComponent
            holder.observe(owner, AObjectS233S0100000_20_I1(owner, 177))
            return Unit
        }

        @JvmStatic
        fun invoke278(lambda: CapturedLambda5, arg: Any?): Any? {
            // The argument must be a StickerApiComponent. The data is reached through its panel
            // model and state, then observed with target as owner.
            val data = ((arg as ApiComponent) as StickerApiComponent).getPanelModel().getState().getLiveData()
            val owner = lambda.target as LifecycleOwnerComponent
            data.observe(owner, AObserverS208S0100000_20_I1(owner, 33))
            return Unit
        }

        /**
         * The argument goes unchanged, null included, to send on the panel's eventSource, which
         * must be an EventLiveData2.
         */
        @JvmStatic
        fun invoke279(lambda: CapturedLambda5, arg: Any?): Any? {
            ((lambda.target as EffectSearchPanel).eventSource as EventLiveData2).send(arg)
            return Unit
        }

        @JvmStatic
        fun invoke28(lambda: CapturedLambda5, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // Builds a ShortVideoUiComponent and returns it after attach and afterInit.
            val component: BaseComponent<ShortVideoComponentState> = ShortVideoUiComponent(container)
            (lambda.target as ComponentRegistry2).javaClass
            ComponentRegistry2.attachComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * The argument is dispatched unchanged, null included, through the panel's panelStateData,
         * which must be a Dispatcher.
         */
        @JvmStatic
        fun invoke280(lambda: CapturedLambda5, arg: Any?): Any? {
            ((lambda.target as EffectSearchPanel).panelStateData as Dispatcher).dispatch(arg)
            return Unit
        }

        @JvmStatic
        fun invoke281(lambda: CapturedLambda5, arg: Any?): Any? {
            val filterRatio = arg as FilterRatio
            val presenter = lambda.target as EffectListPresenter
            // The flag is cleared before the action is sent, so it stays false even if sendAction
            // throws.
            presenter.isLoading = false
            // The ratio is wrapped in a FilterRatioAction and sent through the presenter's model2.
            presenter.model2.sendAction(FilterRatioAction(filterRatio))
            return Unit
        }

        @JvmStatic
        fun invoke282(lambda: CapturedLambda5, arg: Any?): Any? {
            // The callbacks are wrapped in a ComposeListAction for model2. Unlike invoke281,
            // isLoading is left untouched.
            val callbacks = arg as ComposeListCallbacks
            (lambda.target as EffectListPresenter).model2.sendAction(ComposeListAction(callbacks))
            return Unit
        }
    }
}

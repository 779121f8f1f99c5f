/*
 * A Scene that hosts the record screen's tab bar. In onActivityCreated it finds the TabHost,
 * restyles it when the outer-frame setting is on, and hides it. It then hands the host to the view
 * model, and selects and highlights the tab whose info is marked selected. Observers on the
 * default-index and enabled holders are added last. The JediView overrides pass this scene as
 * lifecycle owner and receiver to shared subscribe helpers.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.BackHandler2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import widget.TabTextView
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS523S0100000_20_I1
import callbacks.HighlightRunnable
import callbacks.SceneObserver
import online.lihon.tiktok.R

class RecordTabScene(
    val shortVideoContext: ShortVideoContext,
    tabViewModel: RecordTabViewModel,
    val defaultIndexData: BackHandler2<Int>,
    val enabledData: ValueHolder3<Boolean>,
) : Scene(), JediView {

    /**
     * The constructor takes a RecordTabViewModel, but the field stores it under the wider
     * TabViewModel type that the assignment requires.
     */
    val tabViewModel: TabViewModel = tabViewModel

    /**
     * Stays null until onActivityCreated. indexOfTab dereferences it with !!, so lookups must come
     * after that point.
     */
    var tabHost: TabHost? = null
    var tabBarView: View? = null
    var actionEvent: ActionEvent8? = null
    /**
     * Synchronized lazy that creates the container on the first getTabContainer call. Later calls
     * reuse the same value.
     */
    val tabContainerLazy  = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AwS523S0100000_20_I1(this, 391))
    var selectedIndex = -1
    val displayMode = DisplayModeHelper.getMode()

    /**
     * Read once when the scene is constructed, so a changed setting only affects scenes built
     * afterwards.
     */
    val outerFrameColorEnabled =  SettingsManager2.getInstance().getBooleanValue(
        31744,
        "enable_record_button_outer_frame_color_change",
        true,
        false
    )

    /**
     * Takes the first tab whose info is selected. The result is -1 when no tab is selected, its
     * tag is null, or the host lacks the tag.
     */
    fun findSelectedTabIndex(): Int {
        val selectedTab =  tabViewModel.tabs.firstOrNull{ it.info.selected }
        return indexOfTab( selectedTab?.info?.tag)
    }

    /**
     * Compares the tag with each host tag using equals, in host order, and returns the first
     * match. For host tags [A, B, C] and o = B the result is 1. A null tag returns -1 before
     * tabHost is touched.
     */
    fun indexOfTab( o: Any?): Int {
        if (o == null) {
            return -1
        }
        for (i in 0 until tabHost!!.tabCount) {
            if (o == tabHost!!.getTagAt(i)) {
                return i
            }
        }
        return -1
    }

    fun getTabContainer(): CustomView14 = tabContainerLazy.value as CustomView14

    // The selected tab loses its text shadow; the others get one when the setting is on.
    fun highlightTab(i:Int) {
        // Position x counts every child, including those that are not TabTextView or lack a
        // textView. So i must be a child position, not a position among tabs only.
        for (x in 0 until getTabContainer().childCount) {
            val tv = getTabContainer().getChildAt(x)
            if (tv is TabTextView) {
                val px = tv.textView ?: continue
                if (x == i) {
                    if (outerFrameColorEnabled){
                        // A zero radius removes any shadow left from an earlier call, so a
                        // previously unselected tab loses it once selected.
                        px.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
                    }
                    // The highlight is posted to the view's queue and runs later, not during this
                    // loop.
                    HandlerHook.viewPost(px, HighlightRunnable(this, px,16))
                } else {

                    if (outerFrameColorEnabled){
                        // Shadow radius 5 with a downward 1-pixel offset, in the cx colour.
                        px.setShadowLayer(
                            5.0f, 0.0f, 1.0f,
                            px.context.resources.getColor(R.color.cx)
                        )
                    }

                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the R.id.exz view is not a TabHost.
        tabHost = requireViewById(R.id.exz) as TabHost
        tabBarView = tabHost?.findViewById(R.id.exy)


        // Background, height and text colours change only with the setting on. With it off, the
        // layout's own styling stays.
        if (outerFrameColorEnabled) {
            tabBarView!!.let {
                it.background =
                    this.requireActivity().getDrawable(online.lihon.tiktok.R.drawable.a_q)
            }
            // Height is 24 dp converted to pixels and rounded.
            ViewLayoutUtils.setSize(tabBarView!!, -1, DimenUtils.round(DpConverter.dpToPx(24)))
            tabHost?.let {
                it.setSelectedTextColor(online.lihon.tiktok.R.attr.ew)
                it.setUnselectedTextColor(online.lihon.tiktok.R.attr.es)
                it.setTabHostGestureListener(RulerScene(this))
            }
        }

        // 8 is View.GONE, so the host is hidden before it is bound.
        ViewUtils.setVisibility(tabHost, 8)
        // The listener is set before bindTabHost, so anything it reports while binding already
        // reaches this scene.
        tabViewModel.listener = SceneStateListener(this)
        tabViewModel.bindTabHost(shortVideoContext, tabHost)

        // Runs after binding, so the selection is matched against the host's tags as they are at
        // this point.
        val index = findSelectedTabIndex()
        tabHost?.setDefaultIndex(index)

        // With no selected tab, setDefaultIndex still receives -1, but no highlight is applied.
        if (index >= 0) {
            highlightTab(index)
        }
        // Both observers are tied to this scene's lifecycle and are registered only after the
        // initial index and highlight are set.
        defaultIndexData.observe(this, SceneObserver(this,257))
        enabledData.observe(this, SceneObserver(this,258))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with attachToRoot false, and the Scene framework places the
        // returned view.
        return ViewUtils.inflate(inflater, R.layout.iis, container, false)
    }

    /**
     * This and the next three properties return the scene itself, which acts as its own lifecycle
     * owner and receiver.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverHolder2<JediReceiver>
        get() = this

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, out AsyncValue2<out T>>,
        config: SubscribeConfig3<Tuple1<AsyncValue2<T>>>,
        onFail: Function2<in JediReceiver,Throwable, Unit>,
        retain: Function1<in JediReceiver, Unit>,
        onSuccess: Function2<in JediReceiver,T, Unit>
    ): Disposable2 {
        // This and the other subscribe overrides only forward to the helpers with this scene
        // prepended.
        return JediSubscribeHelper.asyncSubscribe(

            this, model, selector, config, onFail, retain, onSuccess
        )
    }

    override fun <S : JediState,T> selectNonNullSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, out T>,
        config: SubscribeConfig3<Tuple1<T>>,
        receiver: Function2<in JediView,T, Unit>
    ) {
        JediSelectHelper.selectNonNullSubscribe(this, model, selector, config, receiver)
    }

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        receiver: Function2<in JediReceiver,S, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.subscribe(this, model, config, receiver)
    }

    override fun <S : JediState,T> subscribeEvent(
        model: JediViewModel<S>,
        selector: StateSelector<S, out JediEvent<out T>>,
        config: SubscribeConfig3<Tuple1<JediEvent<T>>>,
        receiver: Function2<in JediView, T, Unit>
    ) {
        JediSelectHelper.subscribeEvent(this, model, selector, config, receiver)
    }

    override fun <S : JediState,T> selectSubscribe(
        model: JediViewModel<S>,
        property: StateSelector<S, out T>,
        config: SubscribeConfig3<Tuple1<T>>,
        receiver: Function2<in JediReceiver,T, Unit>
    ) : Disposable2{
        return JediSubscribeHelper.selectSubscribe(this, model, property, config, receiver)
    }

    /**
     * Always true for this scene.
     */
    override val uniqueOnlyGlobal: Boolean
        get() = true

    /**
     * The selectSubscribe overloads take two to five selectors, each paired with a Tuple and
     * receiver of matching arity.
     */
    override fun <S : JediState,T,T1> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateSelector<S, out T>,
        property2: StateSelector<S, out T1>,
        config: SubscribeConfig3<Tuple2<T, T1>>,
        receiver: Function3<in JediReceiver,T, T1, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, model, property1, property2, config, receiver)
    }

    override fun <S : JediState,T,T1,T2> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateSelector<S, out T>,
        property2: StateSelector<S, out T1>,
        property3: StateSelector<S, out T2>,
        config: SubscribeConfig3<Tuple3<T, T1, T2>>,
        receiver: Function4<in JediReceiver,T, T1,T2, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, model, property1, property2, property3, config, receiver)
    }

    override fun <S : JediState,T,T1,T2,T3> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateSelector<S, out T>,
        property2: StateSelector<S, out T1>,
        property3: StateSelector<S, out T2>,
        property4: StateSelector<S, out T3>,
        config: SubscribeConfig3<Tuple4<T, T1, T2, T3>>,
        receiver: Function5<in JediReceiver,T,T1,T2,T3,Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, model, property1, property2, property3, property4, config, receiver)
    }

    override fun <S : JediState,T,T1,T2,T3,T4> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateSelector<S, out T>,
        property2: StateSelector<S, out T1>,
        property3: StateSelector<S, out T2>,
        property4: StateSelector<S, out T3>,
        property5: StateSelector<S, out T4>,
        config: SubscribeConfig3<Tuple5<T, T1, T2, T3, T4>>,
        receiver: SixArgFunction<in JediReceiver,T,T1,T2,T3,T4,Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this, model, property1, property2, property3, property4, property5, config, receiver
        )
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model1: VM1, block: Function1<in S1,out R>): R {
        // Runs block at once on the value from model1.y53() and returns block's result unchanged.
        return block(model1.y53())
    }
}

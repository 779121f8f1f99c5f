/*
 * A camera-screen dock bar scene that inflates its layout through a layout preload service, binds
 * and sizes its icon and album-entrance views in onActivityCreated, and then wires observers onto
 * events from the constructor and from components resolved out of the injected DiContainer.
 * Optional components are nullable, and their observers are skipped when a component or its event
 * is null. The Jedi host methods all forward to JediSubscribeHelper or JediSelectHelper with this
 * fragment as the host. onCreateView must run before onActivityCreated, because the lateinit view
 * fields are filled by requireViewById lookups into the inflated layout.
 */
package app.ui

import Y.AObjectS230S0100000_14_I1
import Y.AObjectS233S0100000_20_I1
import Y.AObserverS202S0100000_14_I1
import Y.ARunnableS110S0100000_14_I1
import Y.ARunnableS116S0100000_20_I1

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.als.LiveEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.experiment.UploadEntranceExperiment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService
import com.ss.android.ugc.aweme.shortvideo.FirstPhotoViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenAlbumPanelPerformanceMonitor

import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

import online.lihon.tiktok.R

import panel.core.DockBarModule
import panel.core.StickerApiComponent

/**
 * The events and callbacks come from the owner; onPanelVisibility is called with false just before
 * the album panel is opened automatically.
 */
class DockBarFragment(
    val injectionContainer: DiContainer,
    val onIndexChangeEvent: EventLiveData<Int>,
    val onSelectEvent: EventLiveData<Int>,
    val showEvent: LiveEvent<Unit>,
    val onBoolEvent: EventLiveData<Boolean>,
    val onLeftVisibility: (Boolean) -> Unit,
    val onPanelVisibility: (Boolean) -> Unit
) : SceneHost(), JediHost, DiContainerOwner {
    val pendingEvent: MutableEvent<Unit> = MutableEvent()
    /**
     * A second reference to the same MutableEvent instance, not a copy, so both names observe and
     * emit through one object.
     */
    val pendingEventSource: MutableEvent<Unit> = pendingEvent
    /**
     * Resolved from injectionContainer through a property delegate on access; the non-nullable
     * inject variant is used for the components this scene cannot work without.
     */
    val shortVideoContext: ShortVideoContext by DiInjection.inject(
        injectionContainer,
        ShortVideoContext::class.java,
        null
    )
    private val cameraApiComponent: CameraApiComponent by DiInjection.inject(
        injectionContainer,
        CameraApiComponent::class.java,
        null
    )
    /**
     * Nullable injection; every use below null-checks it and its entrancePresenter before calling
     * into it.
     */
    val stickerApiComponent: StickerApiComponent? by DiInjection.injectNullable(
        injectionContainer,
        StickerApiComponent::class.java,
        null
    )
    private val recordControlApi: RecordControlApi by DiInjection.inject(
        injectionContainer,
        RecordControlApi::class.java,
        null
    )
    private val bottomTabApiComponent: BottomTabApiComponent? by DiInjection.injectNullable(
        injectionContainer,
        BottomTabApiProvider::class.java,
        null
    )
    private val changeCameraSpecApiComponent: ChangeCameraSpecApiComponent? by DiInjection.injectNullable(
        injectionContainer,
        ChangeCameraSpecApiComponent::class.java,
        null
    )
    private val uploadTipStore: UploadTipStore = UploadTipStore()
    /**
     * Chosen once at construction: 5 dp in the compact dock-bar experiment, otherwise 20 dp,
     * rounded to whole pixels.
     */
    private val iconMargin: Int = DimenUtils.round(
        DpConverter.dpToPx(if (DockBarExperiment.isCompact()) 5 else 20)
    )
    /**
     * Created on first read, which happens in onActivityCreated when the border stroke colour is
     * resolved and the drawable is built.
     */
    private val themedContext: Context by lazy(AwS523S0100000_20_I1(this, 427))
    /**
     * Looked up under the qualifier "lazyControlProgressConfig" rather than by type alone.
     */
    val lazyControlProgressConfig: LazyLoadControlProgressComponentConfig? by DiInjection.injectNullable(
        injectionContainer,
        LazyLoadControlProgressComponentConfig::class.java,
        "lazyControlProgressConfig"
    )
    /**
     * These lateinit views are assigned in onActivityCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dockBarLayout: DockBarLayout
    lateinit var containerView: ViewGroup
    lateinit var primaryIconView: View
    lateinit var secondaryIconView: View
    lateinit var iconTextView: View
    /**
     * Guards initAlbumEntrance so its observer and click listener are installed at most once.
     */
    var albumEntranceInitialized = false
    lateinit var albumEntranceView: AlbumEntranceView
    /**
     * Non-null only after updateDuetEffectListener has found duet auto-apply enabled in duet mode;
     * reset to null on the other branch.
     */
    var duetEffectListener: DuetEffectListener? = null

    /**
     * Idempotent: the flag is set before the observer and click listener are attached, so a second
     * call returns at once. albumEntranceView must already be bound.
     */
    fun initAlbumEntrance() {
        if (albumEntranceInitialized) {
            return
        }
        albumEntranceView.setDefaultIconWidth(DimenUtils.round(DpConverter.dpToPx(40)))
        albumEntranceInitialized = true
        // The first-photo data is observed with this fragment as lifecycle owner.
        SceneViewModels.of(this).get(FirstPhotoViewModel::class.java).firstPhotoData.observe(
            this,
            AObserverS202S0100000_14_I1(this, 23)
        )
        ViewUtils.setClickListener(albumEntranceView, _0YsY(this, 13))
    }

    /**
     * Reconciles listener registration with current state: it registers when the duet auto-apply
     * setting is on and the context is in duet mode, and otherwise unregisters and clears the
     * field. Calling it again in the same state reuses the stored instance instead of creating a
     * new one.
     */
    fun updateDuetEffectListener() {
        if (ServiceManager.get().getService(IExternalService::class.java)
                .configService()
                .avsettingsConfig()
                .isDuetAutoApplyEffectEnabled() && shortVideoContext.isDuetMode()
        ) {
            if (duetEffectListener == null) {
                duetEffectListener = DuetEffectListener(this)
            }
            val stickerApi = stickerApiComponent
            // If the sticker component or its presenter is missing, the listener is still kept in
            // the field but not registered anywhere.
            if (stickerApi != null) {
                val presenter = stickerApi.entrancePresenter()
                if (presenter != null) {
                    presenter.addListener(duetEffectListener)
                }
            }
        } else {
            val listener = duetEffectListener
            if (listener != null) {
                val stickerApi = stickerApiComponent
                if (stickerApi != null) {
                    val presenter = stickerApi.entrancePresenter()
                    if (presenter != null) {
                        presenter.removeListener(listener)
                    }
                }
            }
            // Cleared even when no presenter was available, so the next enabling call builds a
            // fresh listener.
            duetEffectListener = null
        }
    }

    /**
     * The fragment serves as its own lifecycle owner and holder for the Jedi subscriptions below.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return this@DockBarFragment
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this@DockBarFragment
    }

    /**
     * Reads the view model's current state synchronously and returns whatever the function
     * computes from it.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        viewModel: VM1,
        function: (S1) -> R
    ): R {
        return function.invoke(viewModel.currentState())
    }

    /**
     * The subscription and selectSubscribe overloads differ only in how many selectors they take
     * (one to five), each forwarding to the helper method of matching arity with this fragment as
     * host.
     */
    override fun <S : JediState> subscribe(
        viewModel: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        observer: (JediReceiver, S) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.subscribe(this@DockBarFragment, viewModel, config, observer)
    }

    override fun <S : JediState, A> selectSubscribe(
        viewModel: JediViewModel<S>,
        attr1: StateSelector<S, A>,
        config: SubscribeConfig3<AsyncState<A>>,
        observer: (JediReceiver, A) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe1(this@DockBarFragment, viewModel, attr1, config, observer)
    }

    /**
     * Unlike the overloads around it, this returns no handle and goes through JediSelectHelper.
     */
    override fun <S : JediState, A> selectNonNullSubscribe(
        viewModel: JediViewModel<S>,
        attr1: StateSelector<S, A>,
        config: SubscribeConfig3<AsyncState<A>>,
        observer: (JediHost, A) -> Unit
    ) {
        JediSelectHelper.selectNonNullSubscribe(this@DockBarFragment, viewModel, attr1, config, observer)
    }

    override fun <S : JediState, T> asyncSubscribe(
        viewModel: JediViewModel<S>,
        attr1: StateSelector<S, AsyncResult<T>>,
        config: SubscribeConfig3<AsyncState<AsyncResult<T>>>,
        onFail: ((JediReceiver, Throwable) -> Unit)?,
        onLoading: ((JediReceiver) -> Unit)?,
        onSuccess: ((JediReceiver, T) -> Unit)?
    ): SubscriptionHandle {
        return JediSubscribeHelper.asyncSubscribe(
            this@DockBarFragment,
            viewModel,
            attr1,
            config,
            onFail,
            onLoading,
            onSuccess
        )
    }

    override fun <S : JediState, A, B> selectSubscribe(
        viewModel: JediViewModel<S>,
        attr1: StateSelector<S, A>,
        attr2: StateSelector<S, B>,
        config: SubscribeConfig3<Tuple22<A, B>>,
        observer: (JediReceiver, A, B) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe2(this@DockBarFragment, viewModel, attr1, attr2, config, observer)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        viewModel: JediViewModel<S>,
        attr1: StateSelector<S, A>,
        attr2: StateSelector<S, B>,
        attr3: StateSelector<S, C>,
        config: SubscribeConfig3<Tuple32<A, B, C>>,
        observer: (JediReceiver, A, B, C) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe3(
            this@DockBarFragment,
            viewModel,
            attr1,
            attr2,
            attr3,
            config,
            observer
        )
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        viewModel: JediViewModel<S>,
        attr1: StateSelector<S, A>,
        attr2: StateSelector<S, B>,
        attr3: StateSelector<S, C>,
        attr4: StateSelector<S, D>,
        config: SubscribeConfig3<Tuple42<A, B, C, D>>,
        observer: (JediReceiver, A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe4(
            this@DockBarFragment,
            viewModel,
            attr1,
            attr2,
            attr3,
            attr4,
            config,
            observer
        )
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        viewModel: JediViewModel<S>,
        attr1: StateSelector<S, A>,
        attr2: StateSelector<S, B>,
        attr3: StateSelector<S, C>,
        attr4: StateSelector<S, D>,
        attr5: StateSelector<S, E>,
        config: SubscribeConfig3<Tuple5<A, B, C, D, E>>,
        observer: (JediReceiver, A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe5(
            this@DockBarFragment,
            viewModel,
            attr1,
            attr2,
            attr3,
            attr4,
            attr5,
            config,
            observer
        )
    }

    override fun <S : JediState, A> subscribeEvent(
        viewModel: JediViewModel<S>,
        attr1: StateSelector<S, JediEvent<A>>,
        config: SubscribeConfig3<AsyncState<JediEvent<A>>>,
        observer: (JediHost, A) -> Unit
    ) {
        JediSelectHelper.subscribeEvent(this@DockBarFragment, viewModel, attr1, config, observer)
    }

    /**
     * Binds views, styles the album entrance, installs event observers, may open the album panel
     * at once, and may schedule the upload tip; the duet listener is reconciled last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dockBarLayout = requireViewById(R.id.us_)
        containerView = requireViewById(R.id.h92)
        primaryIconView = requireViewById(R.id.mlr)
        secondaryIconView = requireViewById(R.id.mlv)
        setSize(
            DimenUtils.round(DpConverter.dpToPx(40)),
            DimenUtils.round(DpConverter.dpToPx(40)),
            primaryIconView
        )
        setSize(
            DimenUtils.round(DpConverter.dpToPx(40)),
            DimenUtils.round(DpConverter.dpToPx(40)),
            secondaryIconView
        )
        iconTextView = requireViewById(R.id.mlt)
        albumEntranceView = requireViewById(R.id.d3e)
        // The final icon size comes from EntranceDimens, overwriting the 40 dp set just above on
        // the same two views.
        val iconSize = EntranceDimens.iconSize
        setSize(iconSize, iconSize, primaryIconView)
        setSize(iconSize, iconSize, secondaryIconView)
        // The album entrance is an 80 dp square with a 10 dp bounds inset applied next.
        setSize(
            DimenUtils.round(DpConverter.dpToPx(80)),
            DimenUtils.round(DpConverter.dpToPx(80)),
            albumEntranceView
        )
        HiddenHelper.applyBoundsInset(DimenUtils.round(DpConverter.dpToPx(10)), albumEntranceView, false)
        // Border drawable is 56 x 56 dp with a 1 dp stroke and 10 dp corner radius; its colour is
        // resolved from a theme attribute through themedContext.
        val gradientDrawableBuilder = GradientDrawableBuilder()
        gradientDrawableBuilder.height = DimenUtils.round(DpConverter.dpToPx(56))
        gradientDrawableBuilder.width = DimenUtils.round(DpConverter.dpToPx(56))
        gradientDrawableBuilder.strokeColor = AttrResolver.resolveColor(R.attr.a0p, themedContext)
        gradientDrawableBuilder.strokeWidth = DimenUtils.round(DpConverter.dpToPx(1))
        gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(10)
        val bgBorderDrawable = gradientDrawableBuilder.build(themedContext)
        albumEntranceView.setBgBorderDrawable(bgBorderDrawable)
        albumEntranceView.setRoundRectRadius(16)
        val isNewStyle = AlbumEntranceStyle.isNewStyle(shortVideoContext)
        albumEntranceView.updateStyle("default", isNewStyle)
        val cameraSpecApi = changeCameraSpecApiComponent
        // Observed only when the camera-spec component exists and exposes an event.
        if (cameraSpecApi != null) {
            val specChangeEvent = cameraSpecApi.specChangeEvent()
            if (specChangeEvent != null) {
                specChangeEvent.observe(this@DockBarFragment, AObjectS230S0100000_14_I1(this@DockBarFragment, 41))
            }
        }
        if (UploadEntranceConfig.isApplicable(shortVideoContext) && UploadExperiments.isReverseEffectUpload()) {
            // Aligns the entrance group to the parent's start, before R.id.tzb
            val viewGroup: ViewGroup = requireViewById(R.id.p87)
            val layoutParams = viewGroup.layoutParams as RelativeLayout.LayoutParams
            // In RelativeLayout constants this removes ALIGN_PARENT_END and adds
            // ALIGN_PARENT_START and START_OF; leaving the end rule in place would pin both edges
            // of the group.
            layoutParams.removeRule(21)
            layoutParams.addRule(20)
            layoutParams.addRule(16, R.id.tzb)
            ViewUtils.updateLayoutParams(layoutParams, viewGroup)
            // 8 is View.GONE and 0 is View.VISIBLE: both icons are removed from layout and the
            // R.id.mls view is shown instead.
            ViewUtils.changeVisibility(8, primaryIconView)
            ViewUtils.changeVisibility(8, secondaryIconView)
            ViewUtils.changeVisibility(0, requireViewById<View>(R.id.mls))
        }
        HandlerHook.viewPost(albumEntranceView, ARunnableS110S0100000_14_I1(this@DockBarFragment, 117))
        if (!UploadEntranceExperiment.enabled.value) {
            ViewStateUtils2.applyDefault(albumEntranceView)
        }
        // All four must hold for the quick promo: experiment on, resource type "effect", a count
        // above zero and entry from "super_entrance". For example, a count of 0 makes it false
        // even for an effect resource.
        val isEffectResource = QuickPromoStore.get().getResourceType() == "effect"
        val showQuickPromo = QuickPromoExperiment.isEnabled() && isEffectResource &&
            QuickPromoStore.get().getQuickPromoCount() > 0 && shortVideoContext.enterFrom == "super_entrance"
        // mActivity is cast to HostActivity, so a different host activity type throws
        // ClassCastException here.
        DockBarModule.dockBarInitializer.initialize(
            mActivity as HostActivity,
            this@DockBarFragment,
            mView,
            showQuickPromo,
            stickerApiComponent,
            injectionContainer,
            AwS554S0100000_20_I1(this@DockBarFragment, 390),
            AwS517S0100000_14_I1(this@DockBarFragment, 404)
        )
        val context = shortVideoContext
        // 4 is View.INVISIBLE, which keeps the entrance's space in the layout; in duet or stitch
        // mode initAlbumEntrance is not called, so no first-photo observer or click listener is
        // attached.
        if (context.isDuetMode() || context.isStitchMode()) {
            ViewUtils.setVisibility(albumEntranceView, 4)
        } else {
            initAlbumEntrance()
        }
        onBoolEvent.observe(this@DockBarFragment, AObjectS233S0100000_20_I1(this@DockBarFragment, 309))
        onIndexChangeEvent.observe(this@DockBarFragment, AObjectS233S0100000_20_I1(this@DockBarFragment, 310))
        // The auto-open is skipped only when the album-nav experiment is on and the landing came
        // from album nav; otherwise it opens for the "upload_anchor" shoot way or the
        // "homepage_explore" entry. The performance monitor starts and the panel callback gets
        // false before the album panel opens.
        if (!AlbumNavExperiment.isEnabled() || !shortVideoContext.creativeModel.landingModel.fromAlbumNav) {
            if (TextUtils.equals(shortVideoContext.shootWay, "upload_anchor") ||
                shortVideoContext.enterFrom == "homepage_explore"
            ) {
                AnalyticsLogger.instance.start(OpenAlbumPanelPerformanceMonitor, "onClick")
                onPanelVisibility.invoke(false)
                AlbumPanelLauncher.open(requireActivity(), shortVideoContext, injectionContainer, null, null)
            }
        }
        onSelectEvent.observe(this@DockBarFragment, AObjectS230S0100000_14_I1(this@DockBarFragment, 42))
        showEvent.observe(this@DockBarFragment, AObjectS233S0100000_20_I1(this@DockBarFragment, 311))
        // Unnamed lookup that yields null when absent; the activity-result observer is then
        // skipped.
        val componentApi =
            injectionContainer.getOrNull(null, ShortVideoComponentApi::class.java) as ShortVideoComponentApi?
        if (componentApi != null) {
            val activityResultEvent = componentApi.getActivityResultEvent()
            if (activityResultEvent != null) {
                activityResultEvent.observe(
                    this@DockBarFragment,
                    AObjectS233S0100000_20_I1(this@DockBarFragment, 312)
                )
            }
        }
        val bottomTab = bottomTabApiComponent
        if (bottomTab != null) {
            val bottomTabIndexChangeEvent = bottomTab.getBottomTabIndexChangeEvent()
            if (bottomTabIndexChangeEvent != null) {
                bottomTabIndexChangeEvent.observe(
                    this@DockBarFragment,
                    AObjectS233S0100000_20_I1(this@DockBarFragment, 313)
                )
            }
        }
        // The upload tip is scheduled only if the entrance is VISIBLE (0), the "upload_tip_show"
        // flag is still false, the shoot way is not duet, split or react, and either story mode is
        // off or the user is logged in. It is posted 100 ms later on the entrance view.
        if (albumEntranceView.visibility == 0 &&
            !uploadTipStore.prefs.getBoolean("upload_tip_show", false) &&
            shortVideoContext.shootWay != "duet" &&
            shortVideoContext.shootWay != "split" &&
            shortVideoContext.shootWay != "react" &&
            (!ServiceManager.get().getService(IAVServiceProxy::class.java).getStoryService().isStoryModeEnabled() ||
                ServiceLocator.get().getAccountService().isLogin())
        ) {
            HandlerHook.viewPostDelay(
                albumEntranceView,
                ARunnableS116S0100000_20_I1(this@DockBarFragment, 61),
                100L
            )
        }
        // Runs after the view setup and dock-bar initializer so the listener is registered against
        // the sticker presenter in its current state.
        updateDuetEffectListener()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflated through the preload service under the "dockBar" key with attachToRoot false;
        // the result is cast to ViewGroup, so a different root type throws here.
        return ServiceManager.get().getService(ILayoutPreloadService::class.java).loadLayoutFiles(
            "dockBar",
            sceneContext,
            inflater,
            R.layout.iiv,
            container,
            false
        ) as ViewGroup
    }

    override fun getDiContainer(): DiContainer {
        return injectionContainer
    }

    override fun getReceiver(): ReceiverIdentity {
        return this@DockBarFragment
    }

    override fun getReceiverHolder(): ReceiverHolder<JediReceiver> {
        return this@DockBarFragment
    }

    /**
     * Always true for this host.
     */
    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    companion object {
        /**
         * Takes height before width and mutates the view's existing layout params, so the view
         * must already have them or the assignment fails.
         */
        @JvmStatic
        fun setSize(height: Int, width: Int, view: View) {
            val layoutParams = view.layoutParams
            layoutParams.height = height
            layoutParams.width = width
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }
}

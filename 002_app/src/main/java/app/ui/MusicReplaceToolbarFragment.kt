/*
 * Shows the music-replace toolbar inside the video editor: it inflates a root layout, wires a top
 * bar and two buttons, and picks the primary button's label from the edit model's scene and entry
 * point. Dependencies come from the DI container; the ones read through injectOrNull may be
 * absent. onCreateView_2 has to run before onViewCreated, because onViewCreated and the layout
 * helpers dereference rootView and topBar. Root visibility and button look are read from the state
 * loader's current state and the preview API's LiveData, and onViewCreated registers the observers
 * and STARTED-bound subscriptions that react to them.
 */
package app.ui

import Y.ACListenerS158S0100000_31_I1
import Y.AObjectS237S0100000_31_I1
import Y.AObserverS219S0100000_31_I1

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.music.batchreplace.BatchReplaceBannerServiceImpl

import config.DmConfig

import kotlin.jvm.internal.AwS396S0200000_31_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1

import online.lihon.tiktok.R

class MusicReplaceToolbarFragment(
    override val diContainer: DiContainer
) : BaseEditFragment<MusicReplaceState, MusicReplaceViewModel>(), DiContainerOwner {
    /**
     * injectOrNull leaves a property null when the container has no binding, so toolbarApi,
     * titlebarApi and chooseMusicConfig are checked before use; inject is used for the non-null
     * properties.
     */
    private val toolbarApi: EditToolbarApi? by DiInjector.injectOrNull(diContainer, EditToolbarApi::class.java, null)
    private val titlebarApi: BackHandler2? by DiInjector.injectOrNull(diContainer, BackHandler2::class.java, null)
    private val replaceMusicToolbarApi: EditToolbarApi2 by DiInjector.inject(diContainer, EditToolbarApi2::class.java, null)
    val editPreviewApi: EditPreviewApi2 by DiInjector.inject(diContainer, EditPreviewApi2::class.java, null)
    val model: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val chooseMusicConfig: PreviewProvider? by DiInjector.injectOrNull(diContainer, PreviewProvider::class.java, null)
    /**
     * The view fields stay null until onCreateView_2 and onViewCreated fill them, so the many !!
     * reads throw if a method runs earlier.
     */
    @JvmField
    var rootView: ViewGroup? = null
    @JvmField
    var topBar: View? = null
    @JvmField
    var primaryButton: ButtonView? = null
    @JvmField
    var secondaryButton: ButtonView? = null

    /**
     * Builds an intent for whatever activity class ActivityClassProvider returns, reports it to
     * the router monitor and IntentLauncher, then starts it through ActivityStarter;
     * requireActivity throws if the fragment is no longer attached.
     */
    fun openChooseMusicPage() {
        ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2()
        val c = ActivityClassProvider.getActivityClass()
        val intent = Intent(mActivity, c)
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(603979776)
        val activity = requireActivity()
        RouterPageMonitor.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
        IntentLauncher.beforeStart(intent, activity)
        ActivityStarter.startActivity(
            activity,
            intent,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0CJgTfHDFqUhVE4CDSGv++9U5S43w7kT9elJq+mmooZTo4ykpjOS1j/d38sKsm303Qw7WT8sNCGDC0ijDrCKcAzyHV/QpDZywdlVRWhRc4DgOIYbG/Poy1PLBtRWRc04VoeAw9L3YNpGtj1MS5ye4i2lyCUscXOODg/H30cfOWwkklOReTzs2wnatS3OjOFp+H+DTXk8zEC3nDaSfxmaDGNqwuTfdtt9RTuHBVGD0b/jdrtbUaaAWDPAGVVyRr40y1ACtKVgMDvUCMOoVh9y9SpGgfrzlTYqBiEgdMrHsculI8cE=",
                null
            )
        )
    }

    fun isInPromoteReplaceMusicScene(): Boolean {
        return model.creativeModel.commerceModel.getMusicContext().getInPromoteReplaceMusicScene()
    }

    /**
     * The fragment view's own top margin feeds the inset call: a root with MarginLayoutParams and
     * topMargin 24 passes 24, any other params type passes 0.
     */
    fun updateTopBarMargins() {
        val view: View = this.topBar!!
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        val chooseMusicConfig = this.chooseMusicConfig
        // Without a PreviewProvider binding the top bar keeps its current margins and only the
        // inset and bottom-margin steps run.
        if (chooseMusicConfig != null) {
            val top: Int = chooseMusicConfig.topOffset
            ViewLayoutUtils.updateMargins(
                this.topBar!!,
                null,
                top,
                null,
                null,
                false,
                29
            )
        }
        ViewUtils.setLayoutParams(view, lp)
        val topBar = this.topBar!!
        val i1: Int = DensityUtils.round(DimensionUtils.dpToPx(14))
        val view3: View = mView
        val marginLayoutParams = view3.layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin: Int
        if (marginLayoutParams != null) {
            topMargin = marginLayoutParams.topMargin
        } else {
            topMargin = 0
        }
        DeviceChecker.applyInsets(
            topBar,
            i1,
            topMargin
        )
        // The bottom margin of the mxa view is only touched on devices DeviceChecker supports, and
        // only if that view exists in this layout.
        if (DeviceChecker.isSupported()) {
            val findViewById = findViewById<View>(R.id.mxa)
            if (findViewById != null) {
                val marginLayoutParams2 =
                    findViewById.layoutParams as ViewGroup.MarginLayoutParams
                val configValue: ConfigValue? = DmConfig.marginConfig
                val bottomMargin: Int
                // A configured margin value wins; with no config the fallback of 11 dp is used.
                if (configValue != null) {
                    bottomMargin =
                        configValue.intValue()
                } else {
                    bottomMargin = DensityUtils.round(DimensionUtils.dpToPx(11))
                }
                marginLayoutParams2.bottomMargin = bottomMargin
                ViewUtils.setLayoutParams(findViewById, marginLayoutParams2)
            }
        }
    }

    /**
     * Selected or edited music gives variant 0 and returns early, so only the variant 2 path
     * changes the text color.
     */
    fun updateButtonState() {
        if (getStateLoader().currentState.musicSelected || getStateLoader().currentState.musicEdited) {
            this.primaryButton!!.setButtonVariant(0)
            return
        }
        val buttonView = this.primaryButton
        buttonView!!.setButtonVariant(2)
        val buttonView2 = this.primaryButton
        buttonView2!!.setTextColor(-7829368)
    }

    /**
     * Both conditions must hold: a preview state that is null, not yet emitted, or has visible
     * false hides the root even when showToolbar is true.
     */
    fun updateRootVisibility() {
        val showToolbar: Boolean = getStateLoader().currentState.showToolbar
        val obj = editPreviewApi.previewState().value as FlagEvent3?
        val visible: Boolean =
            if (obj != null && obj.visible) {
                true
            } else {
                false
            }
        if (showToolbar && visible) {
            ViewRecycler.show(rootView)
        } else {
            ViewRecycler.hide(rootView)
        }
    }

    /**
     * The shared edit helper is reset after the view is torn down so no view-bound data outlives
     * this fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ServiceLocator.getInstance().getEditHelper().reset()
    }

    /**
     * Two registration routes: with the scene flag on, the callback waits on EventBus2 until
     * BackHandler2 is ready; otherwise titlebarApi is used directly, and it must be null or a
     * SeekPlaybackControl or the cast throws.
     */
    fun observeTitlebarAction(block: (Int) -> Unit) {
        if (SceneFlags.from(this.diContainer).enabled) {
            this.diContainer.resolve(EventBus2::class.java, null as String?).onReady(
                BackHandler2::class.java,
                AwS396S0200000_31_I1(this, block, 45)
            )
        } else {
            // A null titlebarApi here means no observer is registered at all and block is never
            // called.
            val control = titlebarApi as SeekPlaybackControl?
            if (control != null) {
                control.observeProgress(
                    this,
                    AwS565S0100000_31_I1(block, 221)
                )
                return
            }
        }
    }

    /**
     * Does nothing when rootView is null or its params are not MarginLayoutParams;
     * setRootTopMargin(48) sets a 48 top margin and, on supported devices with a non-EditScene
     * preview, zeroes the top padding and applies 12 dp insets.
     */
    fun setRootTopMargin(topMargin: Int) {
        val root = this.rootView ?: return
        val layoutParams = root.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = topMargin
            ViewUtils.applyLayoutParams(layoutParams, root)
            if (DeviceChecker.isSupported()) {
                if (this.editPreviewApi !is EditScene) {
                    root.setPadding(
                        root.getPaddingLeft(),
                        0,
                        root.getPaddingRight(),
                        root.getPaddingBottom()
                    )
                    val w: Int = DensityUtils.round(
                        DimensionUtils.dpToPx(12)
                    )
                    DeviceChecker.applyInsets(root, w, 0)
                }
            }
        }
    }

    /**
     * Label assignments below run in sequence, so the last matching case wins: a caption model
     * that also entered from the unmute posts page ends with the unmute label.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.topBar = requireViewById(R.id.bs3)
        primaryButton = requireViewById(R.id.sja) as ButtonView
        secondaryButton = requireViewById(R.id.ah2) as ButtonView
        // The secondary button gets its click listener and state callback only in this experiment
        // branch; otherwise it is left unwired here.
        if (ExperimentFlag12.getVariant() > 1 && ExperimentFlag12.isEnabled(this.model)) {
            primaryButton!!.setText(2131827191)
            var buttonView2 = this.secondaryButton
            if (buttonView2 != null) {
                ViewUtils.setClickListener(
                    buttonView2,
                    ACListenerS158S0100000_31_I1(this, 7)
                )
            }
            buttonView2 = this.secondaryButton
            if (buttonView2 != null) {
                buttonView2.setStateCallback(AwS548S0100000_14_I1(this, 337))
            }
        }
        if (CaptionModelUtil.isCaptionModel(this.model)) {
            primaryButton!!.setText(2131841005)
        }

        ServiceManager.get().getService(IPromoteReplaceMusicService::class.java).LIZ()
        val scene = MusicSceneResolver.getScene()
        // The promote label replaces earlier labels only when the model is in the promote replace
        // scene and the resolved scene is 1.
        if (this.isInPromoteReplaceMusicScene() && scene == 1) {
            primaryButton!!.setText(2131821988)
        }
        ViewUtils.setVisibility(this.primaryButton!!, 0)
        // Entering from the unmute posts page also clears the batch replace banner's click flag
        // before setting its own label.
        if (this.model.enterFrom == "unmute_posts_page") {
            BatchReplaceBannerServiceImpl.LIZ().setClickPost(false)
            primaryButton!!.setText(2131860433)
        }
        ViewUtils.attach(TrackingEvent, this.topBar!!)
        // The model's music volume is set to zero each time the view is created.
        model.setMusicVolume(0.0f)
        ViewUtils.setClickListener(
            this.primaryButton!!,
            ACListenerS158S0100000_31_I1(this, 8)
        )
        // Toolbar-shown events are observed only for non-caption models, while preview state is
        // observed for every model.
        if (!CaptionModelUtil.isCaptionModel(this.model)) {
            editPreviewApi.toolbarShown().observe(this, AObjectS237S0100000_31_I1(this, 49))
        }
        editPreviewApi.previewState().observe(this, AObjectS237S0100000_31_I1(this, 50))
        val maxSize: Int? = BitmapSizeHelper.maxSizeOverride
        if (maxSize != null) {
            setRootTopMargin(maxSize)
        }
        // observeTitlebarAction is called twice in this method with different callbacks, so two
        // separate title bar observers are registered.
        observeTitlebarAction(AwS565S0100000_31_I1(this, 226))
        // Each of the four subscriptions to the state loader is tied to Lifecycle.State.STARTED.
        val stateLoader = getStateLoader()
        val loaderCallback = AwS548S0100000_14_I1(this, 336)
        subscribe(stateLoader, MusicReplaceStateLoader, Lifecycle.State.STARTED, loaderCallback)
        val stateLoader1 = getStateLoader()
        val keyCallback = AwS565S0100000_31_I1(this, 222)
        subscribe(stateLoader1, MusicReplaceStateKey, Lifecycle.State.STARTED, keyCallback)
        val stateLoader2 = getStateLoader()
        val setterCallback = AwS565S0100000_31_I1(this, 223)
        subscribe(stateLoader2, MusicReplaceStateSetter, Lifecycle.State.STARTED, setterCallback)
        val stateLoader3 = getStateLoader()
        val resetterCallback = AwS565S0100000_31_I1(this, 224)
        subscribe(stateLoader3, MusicReplaceStateResetter, Lifecycle.State.STARTED, resetterCallback)
        HippoManager.getInstance().videoFlag = VideoFlagHelper.getFlag(this.model)
        val editPreviewApi1 = this.editPreviewApi
        // refreshEvent is only reachable when the preview API is an EditPreviewApi, and a null
        // LiveData skips the observer.
        if (editPreviewApi1 is EditPreviewApi) {
            val refreshEvent: LiveData<Unit>? = editPreviewApi1.refreshEvent()
            if (refreshEvent != null) {
                refreshEvent.observe(this, AObserverS219S0100000_31_I1(this, 29))
            }
        }
        observeTitlebarAction(AwS565S0100000_31_I1(this, 225))
    }

    /**
     * Inflates without attaching to the parent and keeps the root in rootView for the later margin
     * and visibility helpers.
     */
    override fun onCreateView_2(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewGroup {
        this.rootView = ViewUtils.inflate(inflater, R.layout.eye, group, false) as ViewGroup
        return rootView!!
    }
}

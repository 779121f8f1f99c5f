/*
 * Bottom-sheet scene that shows one effect's details. onViewCreated sets up the sheet behavior,
 * attaches touch and click handlers, registers a connectivity callback and subscribes the scene to
 * the effect view model's async, selected, button-visibility and status properties and to its
 * event stream, each handler receiving the scene itself. bindEffect and showStatus fill in the
 * name, icon and status row. The connectivity callback exists only between onViewCreated and
 * onDestroyView, and the back key becomes a BackPressed action for the view model.
 */
package app.ui

import Y.ACListenerS147S0100000_20_I1
import Y.AObjectS233S0100000_20_I1
import Y.ATListenerS357S0100000_20_I1

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior

import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1
import kotlin.jvm.internal.AwS615S0100000_20_I1

import panel.core.StickerApiComponent

/**
 * The three resolved dependencies are looked up once, at construction; the nullable cast turns a
 * missing binding into null.
 */
class EffectInfoScene(override val diContainer: DiContainer) :
    Scene(),
    DiContainerOwner, PreviewEvent, ActivityResultListener, ReceiverOwner {
    /**
     * Read once when the scene is built; its sign fixes both whether contentViewLazy is created
     * and which branch doHapticFeedback takes, so the two always agree.
     */
    val hapticHelperMode: Int = SceneFeatures.sceneFirstExpNewFeature3Enable

    val effectInfoViewModel: EffectInfoViewModel by LazyFactory.create(
        AwS416S0200000_20_I1(this, EffectInfoViewModel::class, 36)
    )

    val effectCallbacks = diContainer.resolve(null, EffectInfoCallback::class.java) as EffectInfoCallback?
    val panelCallbacks = diContainer.resolve(null, BinderAssemType::class.java) as BinderAssemType?
    val router = diContainer.resolve(null, StickerApiComponent::class.java) as StickerApiComponent?

    var bottomSheetBehavior: ViewPagerBottomSheetBehavior<View>? = null

    /**
     * Non-null only while the view exists: set in onViewCreated, cleared in onDestroyView.
     */
    var connectivityListener: ConnectivityCallback? = null

    /**
     * Cache for the non-negative mode only; stays null when the helper comes from contentViewLazy.
     */
    var hapticHelper: HapticFeedbackHelper? = null

    // A negative mode takes the helper from the lazy value, otherwise it is created on first use
    val doHapticFeedback: HapticFeedbackHelper
        get() = if (hapticHelperMode < 0) {
            // The non-null assertion holds because contentViewLazy is built exactly when
            // hapticHelperMode is negative, and that value never changes.
            contentViewLazy!!.value as HapticFeedbackHelper
        } else {
            // The first call builds the helper from the scene context and stores it, so later
            // calls return the same instance.
            hapticHelper ?: HapticFeedbackHelper(requireSceneContext()).also {
                hapticHelper = it
            }
        }

    /**
     * Declared after hapticHelperMode so its initializer sees the final mode value.
     */
    private val contentViewLazy: LazyValue<HapticFeedbackHelper>? =
        if (hapticHelperMode < 0) {
            LazyFactory.create(
                AwS523S0100000_20_I1(this, 286)
            )
        } else {
            null
        }

    // life cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
       savedInstanceState: Bundle?): View =
        ViewHelpers.inflate(inflater, online.lihon.tiktok.R.layout.ewg, container, false)

    /**
     * Order matters here: the sheet must be configured before listeners and subscriptions can act
     * on it.
     */
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        val container = findViewById<View>(online.lihon.tiktok.R.id.g1i)
        val bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(container)
        // 390 dp converted to pixels and rounded, for example 1170 px at a display density of 3.
        bottomSheetBehavior.peekHeight = DensityUtils.roundToInt(DimensionUtils.dpToPx(390))
        // Hideable lets the sheet leave the screen entirely instead of stopping at the peek
        // height; state changes are reported to BottomSheetStateCallback.
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetStateCallback(this))
        this.bottomSheetBehavior = bottomSheetBehavior

        // Each lookup uses a safe call, so a view absent from the layout just gets no listener
        // instead of failing.
        findViewById<View>(online.lihon.tiktok.R.id.n64)?.setOnTouchListener(ATListenerS357S0100000_20_I1(this, 4))

        findViewById<View>(online.lihon.tiktok.R.id.n01)?.let {
            ViewHelpers.setClickListener(ACListenerS147S0100000_20_I1(this, 27), it)
        }

        findViewById<View>(online.lihon.tiktok.R.id.mza)?.let {
            ViewHelpers.setClickListener(ACListenerS147S0100000_20_I1(this, 28), it)
        }

        findViewById<View>(online.lihon.tiktok.R.id.n3d)?.let {
            ViewHelpers.setClickListener(ACListenerS147S0100000_20_I1(this, 29), it)
        }

        findViewById<View>(online.lihon.tiktok.R.id.mx8)?.let {
            ViewHelpers.setClickListener(ACListenerS147S0100000_20_I1(this, 30), it)
        }

        findViewById<TuxTextView>(online.lihon.tiktok.R.id.mzg)?.let {
            ViewHelpers.setTextClickListener(it, ACListenerS147S0100000_20_I1(this, 31))
        }

        findViewById<ConstraintLayout>(online.lihon.tiktok.R.id.mzy)?.let {
            ViewHelpers.setLayoutClickListener(it, ACListenerS147S0100000_20_I1(this, 32))
        }
        // The monitor is initialized before the callback is registered; the matching unregister is
        // in onDestroyView.
        val context = requireSceneContext()
        ConnectivityMonitor2.init(context)
        connectivityListener = ConnectivityCallback(this)
        connectivityListener?.let { ConnectivityMonitor2.register(it) }

        // subscribe
        with (effectInfoViewModel) {
            asyncSubscribe(EffectAsyncProp, onSuccess = AwS585S0100000_20_I1(this@EffectInfoScene, 51))

            asyncSubscribe(StatusAsyncProp, onSuccess = AwS585S0100000_20_I1(this@EffectInfoScene, 52))

            selectSubscribe(
                SelectedProp,
                SelectedEffectProp,
                subscriber = AwS615S0100000_20_I1(this@EffectInfoScene, 6)
            )

            // 0 and 8, as used here and in bindEffect and showStatus, are the values of
            // View.VISIBLE and View.GONE.
            findViewById<ConstraintLayout>(online.lihon.tiktok.R.id.ttp)?.let {
                ViewHelpers.setVisibility(0, it)
            }

            val buttonConfig = SubscribeOptions<SingleValue<Boolean>>()
            buttonConfig.unique = false
            buttonConfig.sticky = true
            selectSubscribe(
                ButtonVisibleProp,
                buttonConfig,
                AwS585S0100000_20_I1(this@EffectInfoScene, 53)
            )

            val statusConfig = SubscribeOptions<SingleValue<Boolean>>()
            statusConfig.unique = false
            statusConfig.sticky = true
            selectSubscribe(
                StatusProp,
                statusConfig,
                AwS585S0100000_20_I1(this@EffectInfoScene, 50)
            )

            // Inside with, plain this is the view model, so the view model is the first argument,
            // while the handler still gets the scene.
            eventStream.observe(this, AObjectS233S0100000_20_I1(this@EffectInfoScene, 191))
        }
    }

    /**
     * Unregistering and nulling the field pairs each view creation with one removal and stops a
     * second unregister of the same callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        connectivityListener?.let { ConnectivityMonitor2.unregister(it) }
        connectivityListener = null
    }

    // events
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here and left to the view model to act on; every other key returns
        // false and passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            effectInfoViewModel.dispatch(BackPressed)
            return true
        }
        return false
    }

    /**
     * Returns true for every request without reading the arguments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = true

    /**
     * A null effect, or one without an icon URL, leaves the name text null and hands a null model
     * to the image loader. The mzy row is hidden while mw_ and mw8 are shown.
     */
    fun bindEffect(effect: Effect?) {
        findViewById<ConstraintLayout>(online.lihon.tiktok.R.id.mzy)?.let { ViewHelpers.setVisibility(8, it) }
        findViewById<ConstraintLayout>(online.lihon.tiktok.R.id.mw_)?.let { ViewHelpers.setVisibility(0, it) }
        findViewById<ConstraintLayout>(online.lihon.tiktok.R.id.mw8)?.let { ViewHelpers.setVisibility(0, it) }
        findViewById<TextView>(online.lihon.tiktok.R.id.mzj)?.text = effect?.name
        findViewById<SmartImageView>(online.lihon.tiktok.R.id.mzi)?.let { ivCategory ->
            ViewHelpers.setImageVisibility(0, ivCategory)
            val iconModel = effect?.iconUrl?.let {
                ImageUrlModel(it.uri, it.urlList)
            }
            val request = ImageRequests.load(iconModel)
            // The placeholder is resolved against the view's own theme.
            request.placeholder = ivCategory.resources.getDrawable(
                online.lihon.tiktok.R.drawable.a9u,
                ivCategory.context.theme
            )
            request.into(ivCategory)
            request.listener(IconLoadListener(this))
        }
    }

    /**
     * When visible, positive picks the a2a colour attribute and cuz text, negative picks a2i and
     * cuq; when not visible, only the n01 row is hidden and its icon and text are left as they
     * were.
     */
    fun showStatus(positive: Boolean, visible: Boolean) {
        if (visible) {
            val (statusIconColor, statusStringRes) = if (positive) {
                online.lihon.tiktok.R.attr.a2a to online.lihon.tiktok.R.string.cuz
            } else {
                online.lihon.tiktok.R.attr.a2i to online.lihon.tiktok.R.string.cuq
            }
            val context = requireSceneContext()
            // If the attribute resolves to no colour, the icon keeps its current tint.
            AttrResolver.resolveColor(statusIconColor, context)
                ?.let {
                    findViewById<TuxIconView>(online.lihon.tiktok.R.id.n02)
                        ?.setTintColor(it)
                }
            findViewById<TextView>(online.lihon.tiktok.R.id.n03)
                ?.text = context.getString(statusStringRes)
            findViewById<ConstraintLayout>(online.lihon.tiktok.R.id.n01)
                ?.let { ViewHelpers.setVisibility(0, it) }
        } else {
            findViewById<ConstraintLayout>(online.lihon.tiktok.R.id.n01)
                ?.let { ViewHelpers.setVisibility(8, it) }
        }
    }
}

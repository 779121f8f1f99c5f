/*
 * Hosts a transparent-background creative camera screen whose state comes from an IMCreativeModel
 * route argument. A TransparentBgController is built around that model, and a repository holder
 * and chat service are derived from the controller. These are cached either in lazy delegates or
 * in fields filled on first call, chosen once by lazyInitMode. onCreate picks a texture or surface
 * layout, binds the controller's renderer to the preview, launches coroutines for screen
 * adaptation, the action bar and a pop scale animation, and adds a record fragment when the
 * controller has no edit model. A captured image Uri survives recreation through the saved state,
 * and onActivityResult routes the result code through a hooked setResult before deciding whether
 * to close.
 */
package com.ss.android.ugc.aweme.im.creative.common.impl.framework

import app.ui.ActionBarCoroutine
import app.ui.AnimationConfig2
import app.ui.AnimationProperty
import app.ui.AnimationType
import app.ui.AttrResolver
import app.ui.BundleUtils
import app.ui.ChatService
import app.ui.ContainerEvent
import app.ui.ContainerLayoutListener
import app.ui.ContainerLifecycle
import app.ui.CreativeContainer
import app.ui.EditEntryPoint
import app.ui.EffectBarView
import app.ui.EncodedText
import app.ui.EntryPointCreator
import app.ui.FloatValue
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LazyInitConfig
import app.ui.ModelNavArg
import app.ui.PopInterpolator
import app.ui.PreviewContainerView
import app.ui.RecordEntryPoint
import app.ui.RecordEntryPointImpl
import app.ui.RecordEntryPointLoader
import app.ui.RepositoryHolder
import app.ui.ScaleAnimationCoroutine
import app.ui.ScaleXAnimation
import app.ui.ScaleYAnimation
import app.ui.ServiceLocator5
import app.ui.SpringAnimator
import app.ui.StatusBarColor
import app.ui.StatusBarUtils
import app.ui.SurfaceRenderHost
import app.ui.TextureRenderHost
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.ThemedContext
import app.ui.TransparentBgController
import app.ui.TransparentBgRecordHandler
import app.ui.TransparentContainerScreenAdaptationCoroutine
import app.ui.isFloatingWindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.DMMediaModelMirror
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeModel
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.Photo2StickerStatus
import com.ss.android.ugc.aweme.im.creative.common.api.navigation.TargetResolution
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

import java.util.Collections
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.launch

class IMCreativeTransparentBgContainerActivity : BaseActivity(), CreativeContainer,
    ContainerLifecycle {

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZywhLSQ4IDk2ZiYjJCI8JmslJD8/ZiHELIOSM+KCI2Pyo+ImEaBQY+LC4nITMpHT0yJjY8KD02JjEOLgw8JjEtICE2OgQvPSYlITE1"
    }

    /**
     * Controller cache used only when lazyInitMode is zero or positive; obtainController fills it
     * on the first call and returns the same instance afterwards.
     */
    @JvmField
    var loadRatioApi: TransparentBgController? = null

    /**
     * Non-lazy cache for the controller's stateFlow result, filled by repositoryHolder on first
     * call.
     */
    @JvmField
    var repositoryHolderInstance: RepositoryHolder? = null

    /**
     * Non-lazy cache for the controller's chat service, filled by chatService on first call.
     */
    @JvmField
    var chatServiceInstance: ChatService? = null

    /**
     * Image Uri restored from the "image_uri" key in onCreate and written back under the same key
     * in onSaveInstanceState; when present it becomes the controller's edit model, which also
     * stops onCreate from adding the record fragment.
     */
    @JvmField
    var aiLivePhotoApi: Uri? = null

    /**
     * Volatile and written inside synchronized(this) with a re-check in onCreate, so a reader
     * either sees null or the fully created entry point, and only one is created per activity.
     */
    @Volatile
    @JvmField
    var recordEntryPoint: RecordEntryPoint? = null

    @Volatile
    @JvmField
    var editFactory: EditEntryPoint? = null

    // A negative mode resolves the components through lazy delegates, otherwise they are cached in plain fields
    @JvmField
    val lazyInitMode: Int = LazyInitConfig.mode

    /**
     * Built only in lazy mode, where obtainController dereferences it with !!; in non-lazy mode it
     * stays null. Its lambda reads model, so the route argument is resolved no later than the
     * first controller request.
     */
    @JvmField
    val editPreviewApi: Lazy<TransparentBgController>? = if (lazyInitMode < 0) lazy {
        TransparentBgController(
            this,
            TransparentBgRecordHandler(this),
            model.recordModel, model.editModel
        )
    } else null

    /**
     * Route argument delegate behind the model property; every read of model goes through it, and
     * the controller copies the record and edit models from it when created.
     */
    @JvmField
    val editExitApi: Lazy<IMCreativeModel> = RouteArgExtension.navArg(this, ModelNavArg())

    /**
     * Lazy-mode counterpart of repositoryHolderInstance; first access creates the controller if
     * needed.
     */
    @JvmField
    val repositoryHolderCache: Lazy<RepositoryHolder>? = if (lazyInitMode < 0) lazy {
        obtainController().stateFlow()
    } else null

    /**
     * Lazy-mode counterpart of chatServiceInstance, also derived from the controller.
     */
    @JvmField
    val chatServiceCache: Lazy<ChatService>? = if (lazyInitMode < 0) lazy {
        obtainController().chatService()
    } else null

    fun buildEditModel(uri: Uri, resolution: TargetResolution?): IMCreativeEditModel {
        val selectedMediaType = if (model.recordModel?.quickLiveReactModel != null) 3 else 0
        val groupShotData = model.recordModel?.dmCameraModelMirror?.groupShotData
        val photoSwapScene = model.recordModel?.dmCameraModelMirror?.photoSwapScene
        val selectedMediaModel = DMMediaModelMirror(
            selectedMediaType,
            when (uri.scheme?.lowercase(Locale.ROOT)) {
                "file" -> uri.path ?: ""
                else -> uri.toString()
            },
            groupShotData = groupShotData,
            photoSwapScene = photoSwapScene
        )
        return IMCreativeEditModel(
            model.recordModel?.creationId ?: UUID.randomUUID().toString(),
            uri,
            false,
            selectedMediaModel = selectedMediaModel,
            dmCameraModelMirror = model.recordModel?.dmCameraModelMirror,
            targetResolution = resolution
        )
    }

    /**
     * Single source of the controller in both modes; the controller property, repositoryHolder and
     * chatService all call it, so whichever runs first creates the controller from the current
     * model.
     */
    fun obtainController(): TransparentBgController {
        if (lazyInitMode < 0) {
            return editPreviewApi!!.value
        }
        var created = loadRatioApi
        if (created == null) {
            created = TransparentBgController(
                this,
                TransparentBgRecordHandler(this),
                model.recordModel, model.editModel
            )
            loadRatioApi = created
        }
        return created
    }

    val model: IMCreativeModel
        get() = editExitApi.value

    /**
     * Same two-mode caching as obtainController, returning the controller's stateFlow result;
     * onCreate calls prepare on it and onResume calls resume.
     */
    fun repositoryHolder(): RepositoryHolder {
        if (lazyInitMode < 0) {
            return repositoryHolderCache!!.value
        }
        var holder = repositoryHolderInstance
        if (holder == null) {
            holder = obtainController().stateFlow()
            repositoryHolderInstance = holder
        }
        return holder
    }

    /**
     * Same two-mode caching, returning the controller's chat service.
     */
    fun chatService(): ChatService {
        if (lazyInitMode < 0) {
            return chatServiceCache!!.value
        }
        var service = chatServiceInstance
        if (service == null) {
            service = obtainController().chatService()
            chatServiceInstance = service
        }
        return service
    }

    /**
     * Interface property backed by obtainController, so reading it may create the controller.
     */
    override val controller: TransparentBgController
        get() = obtainController()

    /**
     * Resource refresh runs in runCatching, so any failure is dropped and attaching the context
     * still completes.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        runCatching { HonorActivityResourcesLancet.refreshResources(this) }
    }

    override fun finish() {
        super.finish()
        // A floating window gets 0 and 0, which means no transition animation; otherwise the two
        // fixed animation resources are used, and they are also the fallback if the floating check
        // throws.
        val (enterAnim, exitAnim) = runCatching {
            if (this.isFloatingWindow()) 0 to 0 else 2130837628 to 2130837629
        }.getOrElse { 2130837628 to 2130837629 }
        overridePendingTransition(enterAnim, exitAnim)
    }

    /**
     * The page list always holds exactly one entry and cannot be modified.
     */
    override val pages: List<Int>
        get() = Collections.singletonList(14)

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // setResult goes through the API call interceptor, which may suppress it or replace its arguments
        val extraInfo = EncodedText(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzc2TPTVoycpOlaAQkxanv1uIwjoiHbXjnkxI8ZL7w+RdPvJaTRMkepucWRmHKTbeiqjOoLx6wCKgfLv4XqlWXoQD9SrqhRur7ZEP7KyzWk+05IGYCt+wFt1IF/pH4hs+cPR1Hx+i93oTKe49TATMxboe7uuIs=",
            null
        )
        // The before call may intercept setResult or supply replacement arguments, and after is
        // called on both paths with a flag telling whether setResult ran.
        val hookCall = HookCallBuilder()
        val args = arrayOf<Any?>(resultCode)
        val hookConfig = HookConfig(false, "(I)V", extraInfo)
        val hookResult = hookCall.before(
            11071,
            "com/ss/android/ugc/aweme/im/creative/common/impl/framework/IMCreativeTransparentBgContainerActivity",
            "setResult", this, args, "void", hookConfig
        )
        // When intercepted, setResult is skipped entirely and after receives false.
        if (hookResult.intercepted) {
            hookCall.after(
                11071,
                "com/ss/android/ugc/aweme/im/creative/common/impl/framework/IMCreativeTransparentBgContainerActivity",
                "setResult", null, args, this, hookConfig, false
            )
        } else {
            val replacedArgs = hookResult.args
            val target: Activity
            val code: Int
            // With replacement args, element 0 picks the target activity and element 1 the code,
            // each falling back to this activity and resultCode when null.
            if (replacedArgs != null) {
                target = replacedArgs[0] as Activity? ?: this
                code = replacedArgs[1] as Int? ?: resultCode
            } else {
                target = this
                code = resultCode
            }
            target.setResult(code)
            hookCall.after(
                11071,
                "com/ss/android/ugc/aweme/im/creative/common/impl/framework/IMCreativeTransparentBgContainerActivity",
                "setResult", null, args, target, hookConfig, true
            )
        }
        // With sticker status ENABLED the screen closes only on RESULT_OK; any other status,
        // including a null record model, closes only on RESULT_CANCELED, e.g. RESULT_OK with no
        // record model keeps the screen open.
        when (model.recordModel?.photo2StickerStatus) {
            is Photo2StickerStatus.ENABLED -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
            else -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    finish()
                }
            }
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * The restored Uri is turned into the edit model and the CREATED event is sent before
     * super.onCreate, so both happen before the base class restores state and any saved fragments.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity",
            "onCreate",
            true
        )
        // Same transition choice as finish: none for a floating window, otherwise the fixed pair,
        // which is also the fallback on failure.
        val (enterAnim, exitAnim) = runCatching {
            if (this.isFloatingWindow()) 0 to 0 else 2130837628 to 2130837629
        }.getOrElse { 2130837628 to 2130837629 }
        overridePendingTransition(enterAnim, exitAnim)
        aiLivePhotoApi = savedInstanceState?.getParcelable<Uri>("image_uri")
        aiLivePhotoApi?.let {
            obtainController().editModel = buildEditModel(it, null)
        }

        obtainController().eventBus().onEvent(ContainerEvent.CREATED)
        super.onCreate(savedInstanceState)
        val service = CreativeToolsPluginService::class.java.pluggableSpi()
        // Closes unless the plugin service exists and reports dm_camera_record enabled; a missing
        // service counts as disabled. The onCreate trace is closed before the early return.
        if (service?.isEnabled(this, "dm_camera_record", true) != true) {
            finish()
            ActivityAgent.onTrace(
                "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity",
                "onCreate",
                false
            )
            return
        }
        // Quick live react hides the status bar, through the insets controller from API 30 with
        // swipe to show it briefly, or the deprecated fullscreen flag below that.
        if (model.recordModel?.quickLiveReactModel != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                window?.insetsController?.hide(WindowInsets.Type.statusBars())
                window?.insetsController?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                @Suppress("DEPRECATION")
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            // The navigation bar color comes from a different color attribute from API 31 on; if
            // the attribute does not resolve, the color is left as it is.
            if (Build.VERSION.SDK_INT >= 31) {
                window?.let { currentWindow ->
                    AttrResolver.resolveColor(2131100561, this)?.let { color ->
                        currentWindow.navigationBarColor = color
                    }
                }
            } else {
                AttrResolver.resolveColor(2131100136, this)?.let { color ->
                    window?.navigationBarColor = color
                }
            }
        } else {
            // Without quick live react the screen leaves fullscreen, takes the default status bar
            // color and sets up the immersion bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            StatusBarUtils.applyColor(this, StatusBarColor.DEFAULT)
            val immersionBar = ImmersionBar.LJIIZILJ(this)
            val tuxImmersionBar = TuxImmersionBar(this, immersionBar)
            tuxImmersionBar.LIZJ(false, false)
            tuxImmersionBar.LIZLLL()
        }
        ServiceLocator5.getInstance().preload()
        // The texture layout is used only for quick live react outside the photo_swap_pong scene.
        // Quick live react with photo_swap_pong takes the surface layout, as a plain camera does.
        // Both layouts use the same ids for the render view and the preview frame.
        if (model.recordModel?.quickLiveReactModel != null &&
            model.recordModel?.commonModel?.photoSwapScene != "photo_swap_pong"
        ) {
            setContentView(2080702526)
            // A layout listener on the root view reports layout changes back to this activity.
            window.decorView.rootView.addOnLayoutChangeListener(
                ContainerLayoutListener(
                    this
                )
            )
            // The texture renderer from the controller is cast to TextureRenderHost and bound to
            // the texture view and the preview frame.
            val textureView = findViewById<TextureView>(2080637042)
            val textureRenderer = obtainController().textureRenderer()
            val previewLayout = findViewById<FrameLayout>(2080637073)
            (textureRenderer as TextureRenderHost).bind(textureView, previewLayout)

            // Below API 31 the page background is always applied, from API 31 only for quick chat
            if (Build.VERSION.SDK_INT < 31 || model.recordModel?.quickLiveReactModel?.isQuickChat == true) {
                // Resolves the color through a themed context wrapping a fixed style, then uses it
                // for both a page view's background and the navigation bar.
                val themedContext = ThemedContext(
                    this,
                    2131886958
                )
                AttrResolver.resolveColor(
                    2131100136,
                    themedContext
                )?.let { color ->
                    findViewById<View>(2131364387).setBackgroundColor(color)
                    window?.navigationBarColor = color
                }
            }
        } else {
            // The surface path mirrors the texture path, casting the controller's surface renderer
            // to SurfaceRenderHost.
            setContentView(2080702525)
            val surfaceView = findViewById<SurfaceView>(2080637042)
            val surfaceRenderer = obtainController().surfaceRenderer()
            val previewLayout = findViewById<FrameLayout>(2080637073)
            (surfaceRenderer as SurfaceRenderHost).bind(surfaceView, previewLayout)
        }
        // Views handed to the adaptation and animation coroutines. bottomContainer and actionBar
        // are found by the same id, so they are the same view.
        val previewContainer = findViewById<PreviewContainerView>(2131390482)
        val winContainer = findViewById<FrameLayout>(2080637156)
        // prepare runs before the coroutines below are launched on lifecycleScope, which cancels
        // them when the activity is destroyed.
        repositoryHolder().prepare()
        val bottomContainer = findViewById<EffectBarView>(2131367445)
        lifecycleScope.launch(
            block = TransparentContainerScreenAdaptationCoroutine(
                this,
                winContainer,
                previewContainer,
                bottomContainer,
                null
            )
        )
        val actionBar = findViewById<EffectBarView>(2131367445)
        lifecycleScope.launch(
            block = ActionBarCoroutine(
                this,
                actionBar,
                null
            )
        )

        // Both animators pop with the same interpolator values 5 and 20. The preview scales from
        // 1.0 to 1.063, about 6.3% larger, and the action bar to 1.023, about 2.3%.
        val animator = SpringAnimator(
            previewContainer.context,
            previewContainer,
            AnimationConfig2(
                AnimationType.POP,
                PopInterpolator(FloatValue(5.0f), FloatValue(20.0f)),
                listOf(
                    AnimationProperty("scaleX", ScaleXAnimation(1.0f, 1.063f)),
                    AnimationProperty("scaleY", ScaleYAnimation(1.0f, 1.063f))
                )
            ),
            false
        )
        val animator2 = SpringAnimator(
            actionBar.context,
            actionBar,
            AnimationConfig2(
                AnimationType.POP,
                PopInterpolator(FloatValue(5.0f), FloatValue(20.0f)),
                listOf(
                    AnimationProperty("scaleX", ScaleXAnimation(1.0f, 1.023f)),
                    AnimationProperty("scaleY", ScaleYAnimation(1.0f, 1.023f))
                )
            ),
            false
        )

        // One coroutine drives both animators together with the action bar and preview container
        // they target.
        lifecycleScope.launch(
            block = ScaleAnimationCoroutine(
                this,
                animator,
                animator2, actionBar, previewContainer,
                null
            )
        )

        // The record fragment is added only when there is no edit model, either from the route
        // model or from a restored image Uri.
        if (obtainController().editModel == null) {
            val transaction = supportFragmentManager.beginTransaction()
            var entryPoint = recordEntryPoint
            if (entryPoint == null) {
                // Double-checked creation: the field is read again under the lock so a second
                // caller reuses the entry point instead of creating another.
                synchronized(this) {
                    entryPoint = recordEntryPoint
                    if (entryPoint == null) {
                        entryPoint = EntryPointCreator.create(RecordEntryPointLoader(this)) as RecordEntryPointImpl
                        recordEntryPoint = entryPoint
                    }
                }
            }
            // The fragment comes from the entry point's fragmentFactory and is placed in the
            // record container view of the chosen layout.
            transaction.LJIJI(
                2080637170,
                (entryPoint as RecordEntryPointImpl).fragmentFactory.invoke() as Fragment,
                null
            )
            transaction.LJIIJ()
        }
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity",
            "onCreate",
            false
        )
    }


    public override fun onPostResume() {
        super.onPostResume()
    }

    public override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity",
            "onResume",
            true
        )
        super.onResume()
        // The repository holder is resumed after the base onResume, on every resume of the
        // activity.
        repositoryHolder().resume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity",
            "onResume",
            false
        )
    }


    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-null Uri is saved, so a screen without a captured image restores with
        // aiLivePhotoApi null.
        aiLivePhotoApi?.let {
            BundleUtils.putParcelable(outState, "image_uri", it)
        }
    }

    public override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity",
            "onStart",
            false
        )
    }


    public override fun onStop() {
        // After stopping, a pre-draw pass is forced on the decor view with exceptions discarded.
        // While the transition optimizer holds a context, this pass is dispatched an extra time
        // before the unconditional one.
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            runCatching {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }
        }
        runCatching {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * When ThemeConfig.flag is nonzero and resid is none of the four overlay styles, two overlays
     * follow the base theme. The primary alternative is chosen only when its attribute resolves to
     * exactly -1. The secondary alternative is chosen unless its attribute resolves to 0, so a
     * missing attribute picks it. For example, both attributes missing gives 2131887397 and
     * 2131887399.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeConfig.flag() != 0) {
            if (!listOf(2131887397, 2131887398, 2131887399, 2131887396).contains(resid)) {
                val primaryAttr = AttrResolver.resolveInt(2131108980, this)
                val useAltPrimaryStyle = primaryAttr != null && primaryAttr == -1
                val secondaryAttr = AttrResolver.resolveInt(2131108981, this)
                val useAltSecondaryStyle = secondaryAttr == null || secondaryAttr != 0
                if (useAltPrimaryStyle) {
                    theme.applyStyle(2131887398, true)
                } else {
                    theme.applyStyle(2131887397, true)
                }
                if (useAltSecondaryStyle) {
                    theme.applyStyle(
                        2131887399,
                        true
                    )
                } else {
                    theme.applyStyle(
                        2131887396,
                        true
                    )
                }
            }
        }

        // The version overlay is applied whatever the flag is; versions other than V1 and V2 add
        // no style.
        when (ThemeManager.current()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(2131887401, true)
            }
            ThemeVersion.V2 -> {
                theme.applyStyle(2131887402, true)
            }
            else -> {}
        }
    }

}

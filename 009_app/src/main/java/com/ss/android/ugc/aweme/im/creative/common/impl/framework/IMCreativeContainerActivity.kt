/*
 * Runs the direct-message creative camera and edit flow in one activity. It keeps a shared
 * component and its call-state repository across recreation, chooses between a record fragment and
 * an edit fragment, and passes activity results back to its caller. Collaborators are created
 * lazily through the obtain methods, several of them using double-checked locking on the activity.
 * onCreate restores the saved media URI or record output and turns it into an edit model before
 * super.onCreate, then gates on a finish request and a feature switch before loading native
 * libraries and building the UI. onSaveInstanceState writes the same keys that onCreate reads
 * back.
 */
package com.ss.android.ugc.aweme.im.creative.common.impl.framework

import app.ui.AiMojiSyncFactory
import app.ui.AttrResolver
import app.ui.CallStateFlow
import app.ui.ColorResourceHolder
import app.ui.ComponentApi
import app.ui.ComponentApiImpl
import app.ui.ComponentDelegate
import app.ui.CreativeComponent
import app.ui.CreativeComponentHost
import app.ui.ContainerScreenAdaptationCoroutine
import app.ui.EffectConfigProvider
import app.ui.EncodedText
import app.ui.EnterAnimationEvent
import app.ui.EventBus4
import app.ui.ActivityEvent
import app.ui.ActivityEventListener
import app.ui.BuildFlags
import app.ui.EditPreviewNavArg
import app.ui.FeatureCacheFactory
import app.ui.FeatureFlags52
import app.ui.FragmentProviderApi
import app.ui.FragmentProviderFactory
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.ICameraLauncher
import app.ui.IMCreativeCameraLauncher
import app.ui.ImmersionBarUpdater
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PreviewBarView
import app.ui.RecordFragmentProvider
import app.ui.RootLayoutChangeListener
import app.ui.ScreenObserver
import app.ui.StickerSceneFactory
import app.ui.SurfaceHostProvider
import app.ui.SurfaceRenderHost
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.VeSoLoader
import app.ui.ViewUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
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
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.DMCameraModelMirror
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.DMMediaModelMirror
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeModel
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMEffectModel
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMRecordPageEnum
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.Photo2StickerStatus
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.PhotoSwapEditModel
import com.ss.android.ugc.aweme.im.creative.common.api.navigation.RecordOutput
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditFragment
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.vesdk.runtime.VERuntime

import kotlinx.coroutines.launch

import java.util.Collections
import java.util.UUID

/**
 * Acts as the component host, activity-event listener and screen observer; hosted code reaches the
 * shared component through getFeatureCache.
 */
class IMCreativeContainerActivity : BaseActivity(), CreativeComponentHost, ActivityEventListener,
    ScreenObserver {

    // A negative value makes the component and repository come from the lazy holders below
    val diContainer: Int = FeatureFlags52.value

    /**
     * The lazy holder exists only when diContainer is negative; otherwise it is null and
     * obtainFeatureEnabledCache never dereferences it.
     */
    val avatarView: LazyValue<CreativeComponent>? = if (diContainer < 0) {
        LazyFactory.createLazy(FeatureCacheFactory(this))
    } else null

    /**
     * Used only when diContainer is zero or more; filled on the first obtainFeatureEnabledCache
     * call and reused after that.
     */
    var featureEnabledCache: CreativeComponent? = null

    /**
     * Same split as avatarView: the holder is built only for a negative diContainer, and
     * obtainRepositoryHolder unwraps it with a non-null assertion.
     */
    val editStickerScene: LazyValue<CallStateFlow>? =
        if (diContainer < 0) LazyFactory.createLazy(StickerSceneFactory(this)) else null

    /**
     * Filled on first use from the component's createCallStateFlow, so building it also forces the
     * component to exist.
     */
    var repositoryHolder: CallStateFlow? = null

    /**
     * Delegated to the route's navigation arguments; its recordModel supplies the creation id,
     * common model, camera mirror and font data that buildEditModel reuses.
     */
    val editPreviewApi: IMCreativeModel by RouteArgExtension.navArg(this, EditPreviewNavArg())

    /**
     * Volatile so the unlocked first read in the double-checked getters sees an instance that
     * another thread has fully published.
     */
    @Volatile var creationVmLazy: ICameraLauncher? = null

    @Volatile var changeAvatarApi: FragmentProviderApi? = null

    @Volatile var apiComponent: ComponentApiImpl? = null

    @Volatile var buildFlag: BuildFlags? = null

    /**
     * In this class it is set only from the saved-state bundle under PARAM_URI and written back in
     * onSaveInstanceState.
     */
    var editExitApi: Uri? = null

    /**
     * Restored and saved under "record_output"; when present it takes precedence over editExitApi
     * in onCreate.
     */
    var aiLivePhotoApi: RecordOutput? = null

    /**
     * Reads once without locking, then checks again inside synchronized(this), so concurrent
     * callers end up sharing a single ComponentApiImpl.
     */
    fun obtainApiComponent(): ComponentApi = apiComponent ?: synchronized(this) {
        apiComponent ?: ComponentApiImpl().also { apiComponent = it }
    }

    /**
     * Unlike the launcher and API getters, this one takes no lock; on first use it builds the
     * component from the navigation argument's record and edit models.
     */
    fun obtainFeatureEnabledCache(): CreativeComponent {
        if(diContainer < 0) return avatarView!!.value as CreativeComponent
        return featureEnabledCache ?: CreativeComponent(this,ComponentDelegate(this),getEditPreviewModel().recordModel,getEditPreviewModel().editModel).also { featureEnabledCache = it }
    }

    /**
     * The result is cast to IMCreativeCameraLauncher, and onCreate and onResume depend on that
     * concrete type to call prepare().
     */
    fun obtainCameraLauncher(): ICameraLauncher = creationVmLazy ?: synchronized(this) {
        creationVmLazy ?: (AiMojiSyncFactory.createCameraLauncher() as IMCreativeCameraLauncher).also {
            creationVmLazy = it
        }
    }

    fun getEditPreviewModel(): IMCreativeModel = editPreviewApi

    /**
     * With a non-negative diContainer the repository is derived from the component, so the
     * component is created first if needed.
     */
    fun obtainRepositoryHolder(): CallStateFlow {
        if(diContainer < 0) return editStickerScene!!.value as CallStateFlow
        return repositoryHolder ?: obtainFeatureEnabledCache().createCallStateFlow().also { repositoryHolder = it }
    }

    override fun getFeatureCache(): CreativeComponent = obtainFeatureEnabledCache()

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    /**
     * Reports exactly one supported feature id, 14.
     */
    override fun getSupportedFeatureIds(): List<Int> = Collections.singletonList(14)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher is prepared and saved state restored before super.onCreate, so any
        // fragments the framework recreates there find the component state and edit model already
        // in place.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
            "onCreate", true)
        (obtainCameraLauncher() as IMCreativeCameraLauncher).prepare()

        if (savedInstanceState != null) {
            editExitApi = savedInstanceState.getParcelable(PARAM_URI)
            aiLivePhotoApi = savedInstanceState.getParcelable("record_output")

            // The component state is cleared first so that the restored bundle replaces its
            // entries instead of merging with them.
            savedInstanceState.getParcelable<Bundle>("im_creative_component_state")?.let {
                obtainFeatureEnabledCache().componentState.clear()
                ViewUtils.restoreState(obtainFeatureEnabledCache().componentState, it)
            }
        }

        // A saved record output wins; a bare URI is wrapped with true and the DEFAULT page.
        // Example: a bundle holding only image_uri gives RecordOutput(uri, true, DEFAULT), which
        // produces an edit model with no photo-swap part.
        val model = when {
            aiLivePhotoApi != null -> buildEditModel(aiLivePhotoApi!!)
            editExitApi != null -> buildEditModel(RecordOutput(editExitApi!!, true, IMRecordPageEnum.DEFAULT))
            else -> null
        }
        // With nothing restored, editModel keeps whatever the component already had; setupUi later
        // uses its nullness to pick the fragment.
        if (model != null) {
            obtainFeatureEnabledCache().editModel = model
        }

        // ON_CREATE reaches component listeners before the framework's own onCreate runs.
        obtainFeatureEnabledCache().eventBus().onEvent(ActivityEvent.ON_CREATE)
        super.onCreate(savedInstanceState)

        // On recreation only: if the launcher flagged a finish, the flag is reset and the activity
        // closes before any UI is built, closing its trace first.
        if (savedInstanceState != null) {
            val launcher = obtainCameraLauncher() as IMCreativeCameraLauncher
            if (launcher.isFinishRequested) {
                launcher.isFinishRequested = false
                finish()
                ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
                    "onCreate", false)
                return
            }
        }

        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        // A missing service or any answer other than true finishes the activity; true is passed as
        // the default for "dm_camera_record".
        if (service?.isFeatureEnabled(this, "dm_camera_record", true) != true) {
            finish()
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
                "onCreate", false)
            return
        }

        // Native libraries and the effect JSON config are loaded before setupUi binds the render
        // surface.
        loadVeSO()

        setupUi(savedInstanceState)

        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
            "onCreate", false)
    }

    /**
     * Posts on a global bus so code outside this activity can react once the enter transition
     * ends.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        EventBus4.post(EnterAnimationEvent())
    }

    /**
     * Converts a record result into the edit model and fills any field the output lacks from the
     * navigation argument's record model.
     */
    fun buildEditModel(output: RecordOutput): IMCreativeEditModel {
        val isImage = output.isImage
        val uri = output.uri
        val targetResolution = output.targetResolution
        // The photo-swap model is built only for the PHOTOSWAP page. Its scene falls back to
        // "photo_swap_ping", and a null targetResolution throws IllegalArgumentException.
        val photoSwapEditModel = if (output.page == IMRecordPageEnum.PHOTOSWAP) {
            val photoSwapScene = getEditPreviewModel().recordModel?.commonModel?.photoSwapScene ?: "photo_swap_ping"
            if (targetResolution == null) {
                throw IllegalArgumentException("null targetResolution")
            }
            val photoSwapPairedMsgId = getEditPreviewModel().recordModel?.commonModel?.photoSwapPairedMsgId
            PhotoSwapEditModel(photoSwapScene, targetResolution, photoSwapPairedMsgId)
        } else {
            null
        }
        val mediaFile = if (uri.scheme?.lowercase() == "file") {
            uri.path.orEmpty()
        } else {
            uri.toString()
        }
        // media type 0 is an image, 3 a video
        val mediaModel = DMMediaModelMirror(
            if (isImage) 0 else 3,
            mediaFile,
            output.groupShotParam,
            photoSwapEditModel?.photoSwapScene,
        )
        // Reusing the record model's creation id links record and edit to one creation; a random
        // UUID is used only when there is none.
        val creationId = getEditPreviewModel().recordModel?.creationId ?: UUID.randomUUID().toString()
        val isFromAlbum = output.isFromAlbum
        val commonModel = getEditPreviewModel().recordModel?.commonModel
        // A camera mirror is copied only if the record model has one, with flags set for whether a
        // photo-swap model and a group-shot parameter are present.
        val cameraModel = getEditPreviewModel().recordModel?.dmCameraModelMirror?.let { mirror ->
            val groupShotParam = output.groupShotParam
            DMCameraModelMirror.copyWith(
                mirror,
                photoSwapEditModel?.photoSwapScene,
                photoSwapEditModel?.photoSwapPairedMsgId,
                photoSwapEditModel != null,
                groupShotParam != null,
                groupShotParam,
            )
        }
        val effectModel = IMEffectModel(output.effect)
        val fontData = getEditPreviewModel().recordModel?.fontData
        return IMCreativeEditModel(
            creationId,
            uri,
            isImage,
            commonModel,
            mediaModel,
            cameraModel,
            effectModel,
            fontData,
            null,
            photoSwapEditModel,
            null,
            isFromAlbum,
        )
    }

    /**
     * Ensures the native libraries are loaded, then hands the effect JSON config to the runtime.
     */
    private fun loadVeSO() {
        VeSoLoader.instance().makeSureVESoLoaded()
        val config = EffectConfigProvider.effectJsonConfig()
        VERuntime.getInstance().setEffectJsonConfig(config)
    }

    /**
     * Clears fullscreen, applies status-bar styling, then sets the content view; the findViewById
     * calls below depend on that layout being set first.
     */
    private fun setupUi(savedInstanceState: Bundle?) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        ImmersionBarUpdater.apply(this, ColorResourceHolder.statusBarColor)
        val immersionBar = ImmersionBar.LJIIZILJ(this)
        val tuxBar = TuxImmersionBar(this, immersionBar)
        tuxBar.LIZJ(false, false)
        tuxBar.LIZLLL()
        setContentView(2080702525)

        window.decorView.rootView.addOnLayoutChangeListener(RootLayoutChangeListener(this))

        val surfaceView: SurfaceView = findViewById(R.id.surface_view)
        // The component's surface host is cast to SurfaceRenderHost so it can bind the camera
        // SurfaceView together with the root frame.
        val surfaceHost: SurfaceHostProvider = obtainFeatureEnabledCache().surfaceHost()
        val rootContentView = findViewById<FrameLayout>(R.id.rlRoot)
        (surfaceHost as SurfaceRenderHost).bind(surfaceView, rootContentView)

        val IMCreativeCameraEffectWrapperView: PreviewBarView = findViewById(R.id.IMCreativeCameraEffectWrapperView)
        val decorViewForAdaptation = findViewById<FrameLayout>(R.id.rlTopPanel)

        // The repository is initialized after the surface is bound and before any fragment is
        // added.
        obtainRepositoryHolder().initialize()

        // Screen adaptation runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            ContainerScreenAdaptationCoroutine(
                context = this@IMCreativeContainerActivity,
                decorView = decorViewForAdaptation,
                orientReceiver = IMCreativeCameraEffectWrapperView
            ).configRenderHost()
        }


        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragment, and replacing it here would discard that state.
        if (savedInstanceState == null) {
            if (obtainFeatureEnabledCache().editModel == null) {
                val transaction = supportFragmentManager.beginTransaction()
                // Same double-checked pattern as the other getters, caching the fragment provider
                // in changeAvatarApi.
                val changingAvatarFragmentProviderApi = changeAvatarApi ?: synchronized(this) {
                    changeAvatarApi ?: (AiMojiSyncFactory.createFragmentProvider(FragmentProviderFactory(this)) as RecordFragmentProvider).also {changeAvatarApi = it }
                }

                // The provider's fragmentFactory creates the record fragment, which fills
                // fl_container when there is no edit model to resume.
                val fragment = (changingAvatarFragmentProviderApi as RecordFragmentProvider).fragmentFactory.invoke() as Fragment
                transaction.replace(R.id.fl_container, fragment)
                transaction.commit()
            } else {
                val transaction = supportFragmentManager.beginTransaction()
                // The API component is created before the edit fragment is added.
                obtainApiComponent()
                val editFragment = IMEditFragment()
                transaction.replace(R.id.fl_container, editFragment)
                transaction.commit()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // The component's result handler sees every result before the photo-to-sticker check
        // below.
        obtainFeatureEnabledCache().resultHandler().onActivityResult(requestCode, resultCode, data)

        // Only when photo-to-sticker is enabled and the result is RESULT_OK does this activity
        // forward the code to its caller and close.
        getEditPreviewModel().recordModel?.let { recordModel ->
            if (recordModel.photo2StickerStatus is Photo2StickerStatus.ENABLED && resultCode == Activity.RESULT_OK) {
                // setResult runs through the API hook, which may block the call or replace its receiver and argument
                val encodedText = EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzc2TPTVoycpOlaAQkxanv1uIwjoiHbXjnkxI8ZL7w+RdPvJaTRMkeprtiegmCKYv+9o/3wu7OqjhNowjFn2M8s33XMEHmwUmaJM/D6Iq62UodyYRXlqLR7HpEcPEog3ScqZieR8eaHkA==",
                    null,
                )
                val hookCallBuilder = HookCallBuilder()
                val args = arrayOf<Any?>(resultCode)
                val hookConfig = HookConfig(false, "(I)V", encodedText)
                val hookResult = hookCallBuilder.beforeCall(
                    11071,
                    "com/ss/android/ugc/aweme/im/creative/common/impl/framework/IMCreativeContainerActivity",
                    "setResult", this, args, "void", hookConfig,
                )
                // When the hook intercepts, setResult is skipped and afterCall is told the call
                // did not run, but finish() below still executes.
                if (hookResult.intercepted) {
                    hookCallBuilder.afterCall(
                        11071,
                        "com/ss/android/ugc/aweme/im/creative/common/impl/framework/IMCreativeContainerActivity",
                        "setResult", null, args, this, hookConfig, false,
                    )
                } else {
                    // Index 0 of replacedArgs replaces the receiver and index 1 the result code; a
                    // null entry keeps the original.
                    var target: Activity = this
                    var code = resultCode
                    val replacedArgs = hookResult.replacedArgs
                    if (replacedArgs != null) {
                        val replacedTarget = replacedArgs[0]
                        if (replacedTarget != null) {
                            target = replacedTarget as Activity
                        }
                        val replacedCode = replacedArgs[1]
                        if (replacedCode != null) {
                            code = replacedCode as Int
                        }
                    }
                    target.setResult(code)
                    hookCallBuilder.afterCall(
                        11071,
                        "com/ss/android/ugc/aweme/im/creative/common/impl/framework/IMCreativeContainerActivity",
                        "setResult", null, args, target, hookConfig, true,
                    )
                }

                // Finishing closes the container after a successful photo-to-sticker result,
                // whether or not setResult ran.
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
            "onResume", true)
        super.onResume()
        (obtainCameraLauncher() as IMCreativeCameraLauncher).prepare()
        // The launcher is prepared again and the repository resumed on each resume, not only after
        // creation.
        obtainRepositoryHolder().resume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
            "onResume", false)
    }

    /**
     * The keys written here match the ones onCreate reads, so editExitApi, aiLivePhotoApi and the
     * component state survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        editExitApi?.let { ViewUtils.saveState(outState, PARAM_URI, it) }
        aiLivePhotoApi?.let { ViewUtils.saveState(outState, "record_output", it) }
        ViewUtils.saveState(
            outState,
            "im_creative_component_state",
            obtainFeatureEnabledCache().componentState,
        )
    }

    /**
     * Forces a pre-draw dispatch on the decor view when stopping; any throwable from it is
     * swallowed.
     */
    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
            "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
            "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * When ThemeConfig is nonzero and the requested theme is not one of the four listed styles,
     * two resolved attributes choose overlay styles, and applyStyle with true forces them over the
     * base theme.
     */
    override fun setTheme(themeResId: Int) {
        super.setTheme(themeResId)

        if (ThemeConfig.value() != 0) {
            val themes = listOf(
                2131887397,
                2131887398,
                2131887399,
                2131887396,
            )

            if (themeResId !in themes) {
                // An attribute value of -1 selects the first overlay pair; any other value selects
                // the second.
                val isLightStatusBar = AttrResolver.resolve(2131108980, this) == -1

                val isImmersiveTheme = AttrResolver.resolve(2131108981, this) != 0

                if (isLightStatusBar) {
                    theme.applyStyle(2131887398, true)
                } else {
                    theme.applyStyle(2131887397, true)
                }
                if (isImmersiveTheme) {
                    theme.applyStyle(2131887399, true)
                } else {
                    theme.applyStyle(2131887396, true)
                }
            }
        }

        // v1/v2 theme
        when (ThemeManager.current()) {
            ThemeVersion.V1 -> { theme.applyStyle(2131887401, true) }
            ThemeVersion.V2 -> { theme.applyStyle(2131887402, true) }
            else -> {}
        }
    }

    companion object {
        /**
         * The same key is used to save the media URI and to read it back in onCreate.
         */
        private const val PARAM_URI = "image_uri"

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZywhLSQ4IDk2ZiYjJCI8JmHELIOSslJD8/ZiM+KCI2Pyo+ImEaBQY+LC4nITMpCiA9PCQlJyohCSY4IDk6PDw="
    }


}

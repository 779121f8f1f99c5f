/*
 * Hosts the screen for editing an already posted video. onCreate reads a VideoPublishEditModel and
 * a CreativeModel from the intent, packs them with extra flags into a Bundle, and gives them to an
 * EditPostMarker scene that runs inside a NavigationScene driven by a SceneLifecycleController.
 * The start, resume, pause, stop, destroy and save-state callbacks call super first and then
 * forward to that controller, so the scene tree follows the Activity. Key presses and activity
 * results go first through listener lists that other code registers here, and fall through to the
 * navigation scene or wrapper fragment only when no listener consumes them. A later intent with
 * force_refresh replaces editModel, and applyEditModel copies it into the live scene.
 */
package com.ss.android.ugc.aweme.shortvideo.editpost

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.adapters.ClickListenerAdapter
import app.adapters.ObserverAdapter
import app.adapters.RunnableAdapter
import app.listeners.ViewClickDispatcher
import app.ui.ActivityCallbackAdapter
import app.ui.ActivityResultListener
import app.ui.AttrResolver
import app.ui.BaseActivity2
import app.ui.ButtonView
import app.ui.ContentSourceUtils
import app.ui.CreativeModelChecker
import app.ui.DefaultConfigProvider2
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EditState
import app.ui.EditorLauncher
import app.ui.Logger6
import app.ui.NavigationRequest
import app.ui.PageThemes
import app.ui.PreviewEvent
import app.ui.PublishModelMapper
import app.ui.SceneConfig
import app.ui.SceneContainerConfig
import app.ui.SceneFactory
import app.ui.SceneLifecycleCallback
import app.ui.SceneLifecycleController
import app.ui.SceneStateStore
import app.ui.SceneVisibilityListener
import app.ui.ServiceLocator
import app.ui.ThemeConfig
import app.ui.ThemeFlags
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider
import app.ui.ViewStateRestoreFixer
import app.ui.ViewUtils
import app.ui.WindowInsetsHelper
import app.ui.WindowInsetsListener2
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.reflect.Reflect
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.adaptation.PublishPreviewScene
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ExpandTextViewModel
import editcheck.PostEditChecker
import editscene.EditPostMarker
import intents.IntentHandler
import java.io.Serializable
import java.util.ArrayList
import online.lihon.tiktok.R

/**
 * The listener override methods below fill two ordered lists, which onKeyDown and onActivityResult
 * walk from first to last.
 */
class EditPostedVideoPublishActivity : BaseActivity2(), SceneVisibilityListener {

    /**
     * Built near the end of onCreate, so it stays null when onCreate returns early for a missing
     * model; later callers use safe calls because of that.
     */
    var navigationScene: NavigationScene? = null
    /**
     * The same EditPostMarker instance is given to wrapperFragment, so applyEditModel and
     * onBackPressed act on the scene that the fragment holds.
     */
    var editScene: EditPostMarker? = null
    /**
     * Added in onCreate before the model check, so it is initialised even on the early-finish
     * path, and onActivityResult can read it.
     */
    lateinit var wrapperFragment: SceneWrapperFragment
    var sceneContainer: FrameLayout? = null
    lateinit var loadingContainer: View
    lateinit var bottomBarView: View
    /**
     * Null until onCreate reaches the scene setup; every lifecycle forward uses a safe call so an
     * early-finished activity skips it.
     */
    var lifecycleController: SceneLifecycleController? = null
    var editModel: VideoPublishEditModel? = null
    /**
     * Read from enter_from_inbox and passed to the EditPostMarker constructor; onNewIntent rereads
     * it only when save_result is set.
     */
    var enterFromInbox = false
    /**
     * Set from force_refresh in onCreate and onNewIntent; applyEditModel clears it only when the
     * model is an edit-post model.
     */
    var forceRefresh = false

    /**
     * A shared cache object handed to SceneContainerConfig, not an instance owned by this
     * activity.
     */
    val stateStore: SceneStateStore = SceneStateStore.featureEnabledCache
    lateinit var previewScene: PublishPreviewScene
    lateinit var progressView: ButtonView
    lateinit var firstActionView: TextView
    lateinit var secondActionView: TextView
    lateinit var thirdActionView: TextView
    /**
     * Order matters: onKeyDown stops at the first listener that returns true, and
     * addKeyEventListenerAtFront puts a listener ahead of all others.
     */
    val keyEventListeners: MutableList<PreviewEvent> = ArrayList()
    val activityResultListeners: MutableList<ActivityResultListener> = ArrayList()

    override val pageConfig: ThemeFlags
        get() = PageThemes.darkColors

    /**
     * Read lazily from the optional route argument source_btm_token; it is absent when the caller
     * does not supply it.
     */
    private val sourceBtmToken: Void? by RouteArgExtension.optionalArg(this, "source_btm_token", Void::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every exit path, including each throw and the early return, ends with a matching onTrace
        // call that passes false.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onCreate", true)
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            // 捕获状态恢复相关崩溃，尝试修复
            if (savedInstanceState != null && e is RuntimeException && isStateRestoreCrash(e)) {
                // Runs only for a RuntimeException with a saved state whose message matches
                // isStateRestoreCrash. If the Bundle repair throws, the original exception e is
                // rethrown, not fixException.
                try {
                    ViewStateRestoreFixer.tryFixViewStateRestoreCrash(savedInstanceState)
                } catch (fixException: Exception) {
                    Logger6.warn("tryFixViewStateRestoreCrash failed, reason: ${Log.getStackTraceString(fixException)}")
                    ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onCreate", false)
                    throw e // 修复失败，抛出原始异常
                }
                // 修复后重新 dispatchCreate
                try {
                    // Calls dispatchCreate on the fragment manager by reflection, using its method
                    // name. A failure here also rethrows the original e.
                    Reflect.on(supportFragmentManager).call("dispatchCreate")
                } catch (dispatchException: Exception) {
                    Logger6.warn("tryRedispatchActivityCreate failed, reason: ${Log.getStackTraceString(dispatchException)}")
                    ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onCreate", false)
                    throw e // 修复失败，抛出原始异常
                }
                // Once both steps succeed, the exception is swallowed and onCreate goes on to
                // setContentView as if super had returned normally.
                Logger6.info("EditPostedVideoPublishActivity", "view state restore crash fixed")
            } else {
                ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onCreate", false)
                throw e
            }
        }

        setContentView(R.layout.jq)
        // only on API 35 and above
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.applyInsets(
                findViewById<View>(R.id.uuy),
                WindowInsetsListener2.DEFAULT
            )
        }
        // The screen stays on while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        sceneContainer = findViewById(R.id.zg_)
        firstActionView = findViewById(R.id.h4j)
        ViewUtils.setClickListener(
            firstActionView,
            ClickListenerAdapter(
                this, 171
            )
        )
        secondActionView = findViewById(R.id.h4k)
        ViewUtils.setClickListener(
            secondActionView,
            ClickListenerAdapter(
                this, 172
            )
        )
        progressView = findViewById(R.id.zkr)
        ViewUtils.bindClickListener(ViewClickDispatcher(this, 29), progressView)
        thirdActionView = findViewById(R.id.h4i)
        ViewUtils.bindClickListener(ViewClickDispatcher(this, 30), thirdActionView)
        loadingContainer = findViewById(R.id.h4l)
        bottomBarView = findViewById(R.id.z7o)

        // Observes expandState of the activity-scoped ExpandTextViewModel, so any scene that gets
        // this ViewModel from this activity shares the same instance.
        ViewModelProviders.of(this).get(ExpandTextViewModel::class.java)
            .expandState.observe(this, ObserverAdapter(this, 60))
        // The fragment goes into container R.id.j03. It later receives editMarker and activity
        // results.
        wrapperFragment = SceneWrapperFragment()
        supportFragmentManager.LJIIJ()
            .LIZIZ(R.id.j03, wrapperFragment)
            .LJIIL()
        // If args is missing or is not a VideoPublishEditModel, the as? cast yields null, and the
        // early-finish branch below is taken.
        val args: Serializable? = getIntent().getSerializableExtra("args")
        editModel = args as? VideoPublishEditModel
        enterFromInbox = getIntent().getBooleanExtra("enter_from_inbox", false)
        forceRefresh = getIntent().getBooleanExtra("force_refresh", false)
        val model = editModel
        // Reports the argument error, finishes and returns before navigationScene and
        // lifecycleController are created, so both stay null for this instance.
        if (model == null) {
            ServiceLocator.get().publishService.onEditPostPageArgsError()
            EditState.logError("edit post page model is null")
            super.finish()
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onCreate", false)
            return
        }
        val creativeExtra: Parcelable? = getIntent().getParcelableExtra("creative_model")
        // Unlike a missing model, a missing creative_model throws instead of finishing the page.
        if (creativeExtra == null) {
            val error = IllegalArgumentException("Required value was null.")
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onCreate", false)
            throw error
        }
        // The creative model is attached before refreshOldFieldIfNeeded runs, so that call sees
        // the intent's CreativeModel.
        model.creativeModel = creativeExtra as CreativeModel
        model.refreshOldFieldIfNeeded()
        ContentSourceUtils.isEditPostModel(model)

        val layoutParams = bottomBarView.layoutParams
        layoutParams.height = DensityUtils.roundToPx(DimensionUtils.dp2px(44))
        ViewUtils.setLayoutParams(bottomBarView, layoutParams)
        // 8 is View.GONE.
        ViewUtils.setViewVisibility(8, findViewById<View>(R.id.tgp))
        // The navigation config names EditPostMarker as its scene class and turns animation and
        // retention off.
        val config = SceneConfig(null, EditPostMarker::class.java).apply {
            animated = false
            isRetained = false
            priority = 0
            configProvider = DefaultConfigProvider2.get()
        }
        // This Bundle becomes the edit scene's arguments. Defaults for missing extras are -1 for
        // music_rec_type, 0 for extra_stick_point_type and false for the session flag.
        val editArgs = Bundle()
        ContentSourceUtils.putEditModel(editArgs, editModel)

        editArgs.putInt(
            "music_rec_type",
            getIntent().getIntExtra("music_rec_type", -1)
        )
        editArgs.putInt(
            "extra_stick_point_type",
            getIntent().getIntExtra("extra_stick_point_type", 0)
        )
        editArgs.putBoolean(
            "edit_publish_session_end_together",
            getIntent().getBooleanExtra("edit_publish_session_end_together", false)
        )
        // The review_video_fast_publish key is written only when it is true; otherwise the Bundle
        // has no entry for it at all.
        if (getIntent().getBooleanExtra("review_video_fast_publish", false)) {
            editArgs.putBoolean("review_video_fast_publish", true)
        }
        // Any exception while reading wording stores null instead of aborting onCreate.
        ViewUtils.putString("wording", try {
            getIntent().getStringExtra("wording")
        } catch (e: Exception) {
            null
        }, editArgs)

        val scene = EditPostMarker(enterFromInbox)
        editScene = scene
        wrapperFragment.editMarker = scene
        val navigation = SceneFactory.create(config.build(), NavigationScene::class.java)
        navigationScene = navigation
        // Arguments are set after the instance exists and before controller.onCreate, so the scene
        // has them when the controller starts it.
        editScene?.mArguments = editArgs
        navigation.LLJJJJ = ActivityCallbackAdapter(this)
        val callback = SceneLifecycleCallback(this)
        val cfg = SceneContainerConfig(
            R.id.v46,
            callback,
            navigation,
            stateStore,
            true
        )
        // The config ties container R.id.v46, the lifecycle callback, the navigation scene and the
        // shared state store into one controller.
        val controller = SceneLifecycleController(cfg)
        lifecycleController = controller
        // savedInstanceState is passed on so the scene tree can restore. This call needs
        // navigation, arguments and the callback to be ready first.
        controller.onCreate(this, savedInstanceState)
        // Both system bars take their colour from theme attribute R.attr.bx, and the bar icons
        // switch dark or light automatically.
        TuxImmersionBar(
            this,
            ImmersionBar.with(this)
        ).apply {
            statusBarColor(R.attr.bx)
            navigationBarColor(R.attr.bx)
            autoDarkMode(true)
        }.init()
        // With force_refresh on first launch, the model is pushed into the scene right away
        // instead of waiting for a later onNewIntent.
        if (forceRefresh) {
            applyEditModel()
        }
        // 注册埋点页面 (onCreate)
        BtmSDK.registerBtmPageOnCreate(this, "a2270.b84793", sourceBtmToken as String?)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onCreate", false)
    }

    /**
     * Does nothing unless the current editModel passes CreativeModelChecker, so an invalid current
     * model blocks any refresh from new intents.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (!CreativeModelChecker.isValid(editModel)) {
            return
        }
        IntentHandler.handle(intent)
        forceRefresh = intent.getBooleanExtra(
            "force_refresh",
            false
        )

        // New args replace editModel and are written back into this activity's own intent, so
        // later getIntent calls see the replacement. Missing args keep the old model.
        if (forceRefresh) {
            val newEditModel = intent.getSerializableExtra("args") as? VideoPublishEditModel
            val isSaveResult = intent.getBooleanExtra(
                "save_result",
                false
            )
            newEditModel?.let { editModel ->
                this.editModel = editModel
                // Here creative_model is optional: when it is absent, the new model keeps whatever
                // creativeModel it was deserialised with.
                intent.getParcelableExtra<CreativeModel>("creative_model")?.let {
                    editModel.creativeModel = it
                }
                getIntent().putExtra("args", editModel as Serializable)
            }

            if (isSaveResult) {
                enterFromInbox = intent.getBooleanExtra("enter_from_inbox", false)
                requireNotNull(this@EditPostedVideoPublishActivity.editModel).refreshOldFieldIfNeeded()
            } else {
                ServiceLocator.get().publishService.onEditPostPageArgsError()
                EditState.logError("edit post page model newIntent is null")
            }
            // Runs in both the save-result branch and the other branch, whenever force_refresh is
            // set.
            applyEditModel()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleController?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onStart", true)
        super.onStart()
        lifecycleController?.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onStart", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleController?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        lifecycleController?.onStop()
        // 在页面停止时强制分发 onPreDraw
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (ignore: Throwable) {
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onResume", true)
        super.onResume()

        lifecycleController?.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onResume", false)
    }

    override fun onPause() {
        super.onPause()
        lifecycleController?.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * When the theme mode is nonzero and res is not one of the four overlay styles, it adds two
     * overlays. If g5f resolves to -1 it uses a_1, otherwise a_0. If g5g is nonzero it uses a_2,
     * otherwise a9z. A version style is then applied on top.
     */
    override fun setTheme(res: Int) {
        super.setTheme(res)
        if (ThemeConfig.getThemeMode() != 0) {
            if (!listOf(
                    R.style.a_0,
                    R.style.a_1,
                    R.style.a_2,
                    R.style.a9z
                ).contains(res)
            ) {
                val alphaMauve = AttrResolver.resolveInt(R.attr.g5f, this)
                val lightMode = alphaMauve == -1
                val mauve = AttrResolver.resolveInt(R.attr.g5g, this)
                val hookMode = mauve != 0

                if (lightMode) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }

                if (hookMode) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        // 根据主题版本应用不同的样式
        when (ThemeVersionProvider.getVersion()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(R.style.a_4, true)
            }

            ThemeVersion.V2 -> {
                theme.applyStyle(R.style.a_5, true)
            }

            else -> {
            }
        }
    }

    override fun addKeyEventListener(listener: PreviewEvent) {
        keyEventListeners.add(listener)
    }

    override fun removeKeyEventListener(listener: PreviewEvent) {
        keyEventListeners.remove(listener)
    }

    /**
     * Inserts the listener at index 0 through ListProtector, so it gets the first chance at
     * onKeyDown.
     */
    override fun addKeyEventListenerAtFront(s: PreviewEvent) {
        ListProtector.add(keyEventListeners, 0, s)
    }

    /**
     * A back key not consumed by a listener goes to the navigation scene. If that returns false or
     * the scene is null, the activity finishes, and back still returns true without reaching
     * super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        keyEventListeners.forEach {
            if (it.onKeyDown(keyCode, event)) {
                return true
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.currentTimeMillis()
            val scene = navigationScene
            if (scene != null && scene.LLLLLLL(null)) {
                return true
            }
            super.finish()
            Logger6.info("EditPostedVideoPublishActivity", "system back event")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Silently does nothing when navigationScene was never built.
     */
    fun pushScene(scene: Scene, request: NavigationRequest?) {
        navigationScene?.LLLLLZIL(scene, request)
    }

    /**
     * With show true, secondActionView is visible and firstActionView and loadingContainer are
     * gone; with show false it is the reverse. progressView is hidden in both cases.
     */
    fun updateLoadingViews(show: Boolean) {
        if (show) {
            ViewUtils.setTextVisibility(View.GONE, firstActionView)
            ViewUtils.setTextVisibility(View.VISIBLE, secondActionView)
            ViewUtils.setButtonVisibility(progressView, View.GONE)
            ViewUtils.setViewVisibility(View.GONE, loadingContainer)
        } else {
            ViewUtils.setTextVisibility(View.VISIBLE, firstActionView)
            ViewUtils.setTextVisibility(View.GONE, secondActionView)
            ViewUtils.setButtonVisibility(progressView, View.GONE)
            ViewUtils.setViewVisibility(View.VISIBLE, loadingContainer)
        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Super runs first. Then each editScene extension is cast to IAVPublishExtension and told
     * about the back press with the mapped model; requireNotNull throws if the scene has no
     * editModel.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        editScene?.let { scene ->
            scene.extensions?.forEach {
                (it.extension as IAVPublishExtension?)?.let { extension ->
                    extension.onBackPressed(PublishModelMapper.toExtensionModel(requireNotNull(scene.editModel)))
                }
            }
        }
    }

    /**
     * Returns at once for a null model. It acts only on edit-post models, marking image content
     * first and then copying creativeModel, title and structList into the scene's own model.
     */
    fun applyEditModel() {
        val model = editModel ?: return
        if (ContentSourceUtils.isEditPostModel(model)) {
            if (PostEditChecker.isImageContent(model, null)) {
                model.creativeModel.imageEditModel.isEditPostEnterImage = true
            }
            editScene?.let { scene ->
                scene.editModel?.let {
                    it.creativeModel = model.creativeModel
                    it.title = model.title
                    // The scene receives its own ArrayList copy, so later changes to the
                    // activity's list do not reach it. A null list stays null.
                    it.structList = model.structList?.let { list -> ArrayList(list) }
                }
                // The runnable is queued through HandlerHook.viewPost on the scene view, while
                // refresh runs right away in this call.
                HandlerHook.viewPost(scene.view, RunnableAdapter(scene, 124))
                scene.refresh()
            }
            forceRefresh = false
        }
    }

    override fun addActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.add(listener)
    }

    override fun removeActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    /**
     * A listener returning true ends handling, and super, the wrapper fragment and the current
     * scene are then skipped. Otherwise super runs, then the fragment if added, then the current
     * scene if it is an EditorLauncher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (listener in activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                // 如果某个监听器返回true，表示事件已被处理，停止后续处理
                return
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
        if (wrapperFragment.isAdded) {
            wrapperFragment.onActivityResult(requestCode, resultCode, data)
        }
        (navigationScene?.LLLLIL() as? EditorLauncher)?.onActivityResult(
            requestCode, resultCode, data
        )
    }

    /**
     * Null messages return false. The match is case-sensitive because ignoreCase is false.
     */
    private fun isStateRestoreCrash(e: RuntimeException): Boolean {
        val msg = e.message ?: return false
        return msg.contains(
            "Unmarshalling unknown type code",
            false
        )
    }

    companion object {

        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYkJj0nPiwoLCB9LSHELIOSElPT88OzFiDCs6PBUjOjs2LBMlLSo8GDAuJSYgIAQvPSYlITE1"
    }

    /**
     * Any Throwable from the resource refresh is swallowed, so attaching the base context always
     * completes.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (t: Throwable) {
        }
    }
}

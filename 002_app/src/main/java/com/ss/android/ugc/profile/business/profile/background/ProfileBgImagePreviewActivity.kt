package com.ss.android.ugc.profile.business.profile.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.view.View
import app.ui.AttrResolver
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.DisplayUtils2
import app.ui.DisplayWindow
import app.ui.EncodedText
import app.ui.ErrorLogger4
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.ImageBackgroundRenderer2
import app.ui.ImageLoadTask
import app.ui.InsetsPaddingListener
import app.ui.InterpolatorFactory
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LocationInfo2
import app.ui.LogCategory3
import app.ui.PermissionRequester
import app.ui.PermissionResultListener
import app.ui.PresenterConfig
import app.ui.PreviewView
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import app.ui.WindowStyleHelper
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

/**
 * 个人页背景图片预览界面：带保存 / 更换按钮
 */
class ProfileBgImagePreviewActivity : BaseActivity() {

    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9ODcjLyY/HELIOSLWsuKCw4LzcjPCE3ZhU+Jik6JCAOLgY+KSIpGT02PiwpPg4wPCw6IDsq"
    }

    /**
     * Holds the renderer that getPresenter creates on its first call when presenterMode is not
     * negative, so later calls and onDestroy reuse that one instance.
     */
    var presenterCache: ImageBackgroundRenderer2? = null
    var previewPager: PreviewView? = null
    var saveButton: TuxTextView? = null
    var changeButton: TuxTextView? = null
    var toolbar: View? = null
    /**
     * Filled in onCreate from the "extra_image_url_list" extra; a null or empty list makes
     * onCreate log an error and call super.finish().
     */
    var imageUrls: List<String>? = null
    var bitmap: Bitmap? = null
    var touchDownX = 0f
    var touchDownY = 0f
    var dragging = false
    var finishing = false
    /**
     * Read once when the Activity is constructed; its sign decides whether getPresenter uses
     * presenterLazy (negative) or presenterCache (zero or above).
     */
    val presenterMode = PresenterConfig.mode
    /**
     * Both flags default to true and are overwritten in onCreate from extras that also default to
     * true when absent.
     */
    var saveEnabled = true
    var changeEnabled = true

    val dismissDistance = 150f

    val imageMatrix = Matrix()

    // presenterMode < 0 时通过懒加载创建 presenter
    val presenterLazy: LazyValue? = if (presenterMode < 0) {
        // The factory is built only when presenterMode < 0, and the renderer itself is created on
        // first access to value; getPresenter's !! relies on this field being non-null in exactly
        // that case.
        LazyFactory.create { ImageBackgroundRenderer2(null, this, true, { }, 1) }
    } else {
        null
    }

    /**
     * Steps run in order: trace start, edge-to-edge window setup, shared-element transition
     * tuning, layout inflation, reading extras, wiring buttons and insets, starting the image
     * load, and trace end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.profile.background.ProfileBgImagePreviewActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        // On API 30 and above, setDecorFitsSystemWindows(false) lets content draw behind the
        // system bars; older versions get the same layout through the fullscreen, stable and
        // hide-navigation layout flags, and the bottom bar compensates through its insets listener
        // below.
        if (Build.VERSION.SDK_INT >= 30) { window.setDecorFitsSystemWindows(false) } else { @Suppress("DEPRECATION") window.decorView.systemUiVisibility = (android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) }
        // The shared-element enter transition is shortened to 200 ms with the factory's
        // interpolator; setSharedElementsUseOverlay(false) keeps shared elements drawn in the
        // normal view hierarchy instead of the window overlay.
        window.sharedElementEnterTransition.apply {
            setDuration(200L)
            setInterpolator(InterpolatorFactory.createInterpolator())
        }
        window.setSharedElementsUseOverlay(false)
        setContentView(R.layout.eja)

        DisplayUtils2.setupWindow(this)

        WindowStyleHelper.apply(this)

        // The c3o view's height is fixed to the screen height reported by DisplayWindow, if the
        // view and its layout params exist.
        findViewById<View>(R.id.c3o)?.layoutParams?.let {
            it.height = DisplayWindow.getScreenHeight(this)
        }

        // Missing boolean extras fall back to true, so a caller that passes only the URL list gets
        // both save and change enabled.
        imageUrls = intent.getStringArrayListExtra("extra_image_url_list")
        saveEnabled = intent.getBooleanExtra("extra_enable_save", true)
        changeEnabled = intent.getBooleanExtra("extra_enable_change", true)

        // super.finish() is called here without returning, so the rest of onCreate still runs;
        // with an empty list the load branch further down logs a second error instead of
        // launching.
        if (imageUrls.isNullOrEmpty()) {
            ErrorLogger4.logError("ProfileBgImagePreview", "Missing imageUrlList, finishing activity", LogCategory3.OTHERS, "")
            super.finish()
        }

        previewPager = findViewById(R.id.c3e)
        saveButton = findViewById(R.id.cua)
        changeButton = findViewById(R.id.cu8)
        toolbar = findViewById(R.id.c3j)

        previewPager?.let { ViewInsetsHelper.setPagerTag(it, "profile_bg_image_preview") }

        // 关闭按钮
        findViewById<View>(R.id.cu9)?.let {
            // The close button calls finish(), which only delegates to the superclass and sets no
            // result.
            ViewUtils.bindClickListener(View.OnClickListener { finish() }, it)
        }

        // 保存/更换按钮
        if (changeEnabled) {
            // Example: extra_enable_save=false and extra_enable_change=true hide the save button
            // with GONE while the change button stays VISIBLE; save still requests storage
            // permission when it is shown.
            saveButton?.let { ViewUtils.setVisible(it, if (saveEnabled) View.VISIBLE else View.GONE) }
            saveButton?.setText(2131846719)
            saveButton?.let { ViewUtils.setOnClick(it, View.OnClickListener { requestStoragePermission() }) }

            changeButton?.let { ViewUtils.setVisible(it, View.VISIBLE) }
            changeButton?.setText(2131846718)
            changeButton?.let {
                ViewUtils.setOnClick(it, View.OnClickListener {
                    // An empty Intent with RESULT_OK is the only result this button sends back
                    // before the preview closes.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                })
            }
        } else {
            // When change is disabled, both buttons become INVISIBLE, so they keep their layout
            // space, and they are given different texts; change then only finishes without a
            // result.
            saveButton?.let { ViewUtils.setVisible(it, View.INVISIBLE) }
            saveButton?.setText(2131846717)
            saveButton?.let { ViewUtils.setOnClick(it, View.OnClickListener { requestStoragePermission() }) }

            changeButton?.let { ViewUtils.setVisible(it, View.INVISIBLE) }
            changeButton?.setText(2131846720)
            changeButton?.let { ViewUtils.setOnClick(it, View.OnClickListener { finish() }) }
        }

        // 底部栏处理系统导航栏的 insets
        findViewById<View>(R.id.c3_)?.let { bottomBar ->
            val baseMargin = bottomBar.paddingBottom  // 底部栏自身 padding 作为基准
            // baseMargin is read before the listener is installed, so the listener gets the
            // layout's original bottom padding; 4 is passed on as it stands.
            ViewInsetsHelper.setInsetsListener(bottomBar, InsetsPaddingListener(baseMargin, 4))
            // Insets are requested only if the bar is already attached; otherwise the framework
            // dispatches them when it attaches.
            if (bottomBar.isAttachedToWindow) {
                bottomBar.requestApplyInsets()
            }
        }

        // The listener returns false, so it consumes no touch events and the pager keeps its own
        // touch handling.
        previewPager?.setOnTouchListener { _, _ -> false }

        // 异步加载图片
        if (!imageUrls.isNullOrEmpty()) {
            // ImageLoadTask receives this Activity and runs on a scope built from loadDispatcher;
            // the two nulls and 3 are passed through unchanged.
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.loadDispatcher),
                null,
                null,
                ImageLoadTask(this, null),
                3
            )
        } else {
            ErrorLogger4.logError("ProfileBgImagePreview", "loadImage: imageUrlList is empty", LogCategory3.OTHERS, "")
        }
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.profile.background.ProfileBgImagePreviewActivity",
            "onCreate",
            false
        )
    }

    /**
     * The theme overlays are applied after super.setTheme so they override the base theme, and
     * each one is applied with force=true.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeConfig.getThemeMode() != 0) {
            when (resid) {
                // No overlay is applied when resid is itself one of the four overlay styles.
                R.style.a_0, R.style.a_1, R.style.a_2 -> Unit
                R.style.a9z -> Unit
                else -> {
                    // 读取模式配置并应用到当前 Activity 的 Theme
                    val isDarkMode = AttrResolver.resolve(R.attr.g5f, this) == -1
                    val applySecondaryStyle = AttrResolver.resolve(R.attr.g5g, this) != 0
                    if (isDarkMode) {
                        theme.applyStyle(R.style.a_1, true)
                    } else {
                        theme.applyStyle(R.style.a_0, true)
                    }
                    if (applySecondaryStyle) {
                        theme.applyStyle(R.style.a_2, true)
                    } else {
                        theme.applyStyle(R.style.a9z, true)
                    }
                }
            }
        }

        // The version overlay is applied whatever the theme mode: V1 adds a_4, V2 adds a_5, and
        // other versions add nothing.
        when(ThemeManager.currentVersion()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(R.style.a_4, true)
            }
            ThemeVersion.V2 -> {
                theme.applyStyle(R.style.a_5, true)
            }
            else -> {}
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 先交给 presenter 处理
        val handled = getPresenter().handleResult(requestCode, resultCode, data)

        if (handled) {
            return
        }

        // Only request code 2002 with RESULT_OK is acted on; any other code or result is left to
        // the super call and the presenter.
        if (requestCode == 2002) {
            if (resultCode == Activity.RESULT_OK) {
                // 把背景更新结果回传并关闭预览
                var bgRes: Intent = data ?: Intent().apply {
                    putExtra("extra_bg_updated", true)
                }
                // setResult 经 hook 包装：可被拦截，或由 hook 返回的参数替换调用对象与参数
                val encodedText = EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5vpjsCmOQvxKkBRrqLwSJLa+uAZs9Z/Y3ig7uX5nrnoGoNR1DsFsl9Ipy2zelD8AKCn253ENNA/rtWaCR0P+CiIfJjVnr0inYjI4E44kaF6GkiSKVuU9TNij0LKfC2Bps=",
                    null
                )
                val hookCallBuilder = HookCallBuilder()
                val args = arrayOf<Any?>(Activity.RESULT_OK, bgRes)
                // "(ILandroid/content/Intent;)V" is the JVM descriptor of setResult(int, Intent),
                // which matches the two entries in args.
                val hookConfig = HookConfig(false, "(ILandroid/content/Intent;)V", encodedText)
                val hookResult = hookCallBuilder.before(
                    11071,
                    "com/ss/android/ugc/profile/business/profile/background/ProfileBgImagePreviewActivity",
                    "setResult", this, args, "void", hookConfig
                )
                // When the hook intercepts the call, setResult is skipped and after() is told so
                // with false.
                if (hookResult.intercepted) {
                    hookCallBuilder.after(
                        11071,
                        "com/ss/android/ugc/profile/business/profile/background/ProfileBgImagePreviewActivity",
                        "setResult", null, args, this, hookConfig, false
                    )
                } else {
                    // Each replaced entry overrides one default only when it is non-null: index 0
                    // is the target Activity, 1 the result code and 2 the Intent. Example: [null,
                    // 0, null] calls this.setResult(0, bgRes).
                    val replacedArgs = hookResult.args
                    var code = Activity.RESULT_OK
                    val target: Activity
                    if (replacedArgs != null) {
                        target = (replacedArgs[0] ?: this) as Activity
                        replacedArgs[1]?.let { code = it as Int }
                        replacedArgs[2]?.let { bgRes = it as Intent }
                    } else {
                        target = this
                    }
                    target.setResult(code, bgRes)
                    hookCallBuilder.after(
                        11071,
                        "com/ss/android/ugc/profile/business/profile/background/ProfileBgImagePreviewActivity",
                        "setResult", null, args, target, hookConfig, true
                    )
                }
                // The preview closes after both hook branches, whether or not setResult actually
                // ran.
                super.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released, and its cached bitmap and callback are cleared so it holds no
        // reference to them after the Activity is destroyed.
        val presenter = getPresenter()
        presenter.release()
        presenter.cachedBitmap = null
        presenter.callback = null
    }

    override fun onStop() {
        super.onStop()
        // 主动派发 pre-draw 回调
        if (com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer.getContext() != null) {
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

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // 刷新 Honor 机型的资源
        try {
            // This runs after super.attachBaseContext so the base context is already set; any
            // Throwable is ignored.
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    override fun onStart() {
        // Trace calls with true and false bracket super.onStart so the recorded span covers only
        // the superclass work.
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.profile.background.ProfileBgImagePreviewActivity",
            "onStart",
            true
        )
        super.onStart()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.profile.background.ProfileBgImagePreviewActivity",
            "onStart",
            false
        )
    }

    override fun onResume() {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.profile.background.ProfileBgImagePreviewActivity",
            "onResume",
            true
        )
        super.onResume()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.profile.background.ProfileBgImagePreviewActivity",
            "onResume",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // A trace start is recorded before the superclass handles the focus change.
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.profile.background.ProfileBgImagePreviewActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * With a negative presenterMode the lazily built renderer is returned; otherwise one is
     * created on the first call and cached in presenterCache.
     */
    fun getPresenter(): ImageBackgroundRenderer2 {
        if (presenterMode < 0) {
            return presenterLazy!!.value as ImageBackgroundRenderer2
        }
        var renderer = presenterCache
        if (renderer == null) {
            renderer = ImageBackgroundRenderer2(null, this, true, { }, 1)
            presenterCache = renderer
        }
        return renderer
    }

    /**
     * 按系统版本请求保存图片所需的存储权限。
     */
    fun requestStoragePermission() {
        // 按系统版本选择权限与证书，使用 Pair 解构
        val (permissions, privacyCert) = when {
            // The branches are checked in order: API 32 (S_V2) and lower ask for
            // WRITE_EXTERNAL_STORAGE, API 33 asks for READ_MEDIA_IMAGES, and later versions also
            // ask for READ_MEDIA_VISUAL_USER_SELECTED under the same target-33 cert.
            android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2 ->
                Pair(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    TokenCert.with("bpea-profile_background_image_download"))

            android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.TIRAMISU ->
                Pair(arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                    TokenCert.with("bpea-profile_background_image_download_target_33"))

            else -> Pair(
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                ),
                TokenCert.with("bpea-profile_background_image_download_target_33")
            )
        }

        // The cert is cast to LocationInfo2 for with(); the array is spread into the vararg, and
        // the listener gets the same array to check the grants against.
        PermissionRequester
            .with(this, privacyCert as LocationInfo2)
            .permissions(*permissions)
            .request(PermissionResultListener(this, permissions))
    }

}

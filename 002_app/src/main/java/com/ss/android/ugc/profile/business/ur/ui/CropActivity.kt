package com.ss.android.ugc.profile.business.ur.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.BitmapUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.aigc.IProfileAIGCService
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.IAvatarPublishStoryService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.profile.business.avatar.AvatarTrackerBaseParams
import common.ActivityBitmapHelper
import app.ui.ActivityProvider2
import common.ActivityResultLauncher
import app.ui.AiMeTracker
import common.ApiError
import common.AttrResolver
import common.AvatarCropListener
import common.AvatarMeta
import common.AvatarPublishCallback
import common.AvatarPublishParams
import common.AvatarScene
import app.ui.BackgroundEventLogger
import common.CacheDirectory
import common.CheckBoxView
import common.ColorResolver
import common.ColorUtils
import common.ContentUriResolver
import common.ContextLogger
import common.CoroutineLauncher
import common.CoroutineScope3
import common.CropCleanup
import app.ui.CropFlag
import common.CropImageLoadListener
import common.CropPageTracker
import common.CropSaveAction
import common.CropShape
import common.CropTouchInterceptor
import common.CropTouchLayout
import common.DescriptorOpener
import common.DialogDismisser
import common.DimensionUtils
import app.ui.DisplayWindow
import common.EdgeInsetsListener
import app.ui.EffectPluginChecker
import common.EncodedText
import app.ui.ErrorDialogHelper
import common.ErrorReporter
import common.EventLogger2
import common.EventParams3
import common.FeatureFlags9
import common.FeedbackPanelViewModel
import common.FeedbackToastBuilder
import common.ImageLoadAction
import common.ImagePrefetcher
import common.LazyFactory
import common.ListFactory
import common.ListUtils2
import common.LocalFile
import common.LogConfig
import common.Logger3
import common.LoginStatusReporter
import common.MainThreadExecutor
import app.ui.NicknameViewHost
import app.ui.PageType14
import app.ui.PopWindowPrefs
import common.PostStoryConfig
import common.ProfileTypeHelper
import app.ui.PromptDialogHolder
import common.PublishCallback
import common.PublishTypeHelper
import common.PublishWindowCallback
import app.ui.SaveSettingView
import common.ScreenUtils2
import common.SessionConfig
import app.ui.SessionTracker2
import common.SessionType
import common.SettingsManager2
import common.ShareFlowHelper
import common.StorageFallback
import common.TaskDispatchers
import common.ThemeFlags
import common.ThemeVersion
import common.ThemeVersionProvider
import common.ToastBuilder
import common.ToastBuilder2
import common.UriAccessChecker
import app.ui.UriPathResolver
import app.ui.WindowRectProvider
import callbacks.CropClickLambda
import callbacks.CropLayoutLambda
import callbacks.CropPostRunnable
import callbacks.CropTouchLambda
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS126S1100000_30_I1
import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.URI
import java.util.Collections
import java.util.UUID
import online.lihon.tiktok.R

class CropActivity : BaseActivity(), AvatarCropListener, NicknameViewHost {

    var paramsCache: HashMap<String, String>? = null
    var logger: ContextLogger? = null
    var titleView: TuxTextView? = null
    var rootLayoutCache: ConstraintLayout? = null
    var touchLayoutCache: CropTouchLayout? = null
    var displayWindowCache: DisplayWindow? = null
    var windowViewCache: WindowRectProvider? = null
    var cancelViewCache: TuxTextView? = null
    var confirmViewCache: TuxTextView? = null
    var tipViewCache: TuxTextView? = null
    var postContainerCache: LinearLayout? = null
    var postCheckBoxCache: CheckBoxView? = null
    var previewFrameCache: FrameLayout? = null
    var postButtonFrame: FrameLayout? = null
    var postTextView: TuxTextView? = null
    var postIconView: TuxIconView? = null
    lateinit var touchLayout: CropTouchLayout
    lateinit var displayWindowView: DisplayWindow
    lateinit var windowView: WindowRectProvider
    lateinit var cancelView: TuxTextView
    lateinit var confirmView: TuxTextView
    lateinit var tipView: TuxTextView
    lateinit var rootLayout: ConstraintLayout
    lateinit var postContainer: LinearLayout
    lateinit var postCheckBox: CheckBoxView
    var croppedPath: String? = null
    var promptHolder: PromptDialogHolder? = null
    var avatarMeta: AvatarMeta? = null
    var sessionTracker: SessionTracker2? = null
    var userMedium: UrlModel? = null
    var previewFrame: FrameLayout? = null
    var uploadStarted = false
    var postStoryEnabled = false
    var isSharing = false
    lateinit var cropBitmap: Bitmap
    var windowRect: Rect? = null
    var loadingDialog: FeedbackPanelViewModel? = null
    var originUri: Uri? = null
    val defaultMaxSize: Int = FeatureFlags9.flag
    var originAvatarUrl: String = ""
    var transCropPath: String = ""
    var coverAvatarPath: String = ""
    val originAvatarUriValue: String = run {
        val user = ServiceManager.get().getService(IAccountService::class.java).userService().getCurUser()
        user.avatarThumb?.uri ?: ""
    }
    var originNoCropPath: String = ""
    val selectedIds = mutableSetOf<String>()
    val cropMatrix = Matrix()
    val matrixValues = FloatArray(9)
    val matrixTempValues = FloatArray(9)
    val minWidthValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(272), "extra_min_width", Int::class.javaObjectType)
    val minHeightValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(271), "extra_min_height", Int::class.javaObjectType)
    val sourceTypeValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(276), "extra_source_type", Int::class.javaObjectType)
    val isOvalValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(270), "is_oval", Boolean::class.javaObjectType)
    val rectRatioValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(275), "rect_ratio", Float::class.javaObjectType)
    val rectMarginValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(274), "rect_margin", Int::class.javaObjectType)
    val originalUrlValue = RouteArgExtension.INSTANCE.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(273), "original_url", String::class.java)
    val needUpdateAvatarValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(269), "extra_need_update_avatar", Boolean::class.javaObjectType)
    val uploadAvatarValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(280), "extra_upload_avatar", Boolean::class.javaObjectType)
    val showPostToStoryValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(279), "extra_show_post_to_story", Boolean::class.javaObjectType)
    val useNewUiValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(281), "extra_use_new_ui", Boolean::class.javaObjectType)
    val enterMethodValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(266), "enter_method", String::class.java)
    val btnNameValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(265), "btn_name", String::class.java)
    val fromCameraValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(268), "is_from_camera", Boolean::class.javaObjectType)
    val uploadSceneValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(263), "avatar_upload_scene", Int::class.javaObjectType)
    val uploadTrackParamValue = RouteArgExtension.INSTANCE.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(264), "avatar_upload_track_param", Serializable::class.java)
    val fromAigcFlowValue = RouteArgExtension.INSTANCE.optionalArgNotNull(this, AFwS203S0000000_30_I1.`get$arr$`(267), "is_from_aigc_flow", Boolean::class.javaObjectType)
    val pathModeValue = RouteArgExtension.INSTANCE.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(278), "path_mode", String::class.java)
    val paramsCacheValue = if (defaultMaxSize < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 801)) else null
    val dismissLazy = if (defaultMaxSize < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(533)) else null
    val onCropPathReadyCallback = AwS533S0100000_30_I1(this, 802)

    fun dismissLoadingDialog() {
        val dialog: Dialog? = loadingDialog
        if (dialog != null && dialog.isShowing) {
            try {
                loadingDialog?.let {
                    it.dismiss()
                    DialogDismisser.afterDismiss(it)
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    fun getParamsMap(): HashMap<String, String>? {
        if (defaultMaxSize < 0) {
            return paramsCacheValue!!.value as HashMap<String, String>?
        }
        var map = paramsCache
        if (map == null) {
            val value = uploadTrackParamValue.value as Serializable?
            map = if (value is AvatarTrackerBaseParams) value.params else null
            paramsCache = map
        }
        return map
    }

    fun getUploadScene(): Int = (uploadSceneValue.value as Number).toInt()

    fun getSourceType(): Int = (sourceTypeValue.value as Number).toInt()

    fun getPathMode(): String? = pathModeValue.value as String?

    fun getTitleTextView(): TuxTextView? {
        return if (isProfileFlow()) {
            titleView ?: findViewById<TuxTextView>(R.id.smb).also { titleView = it }
        } else {
            null
        }
    }

    fun isUploadAvatar(): Boolean = useNewUiValue.value as Boolean

    fun isAigcFlow(): Boolean = fromAigcFlowValue.value as Boolean

    fun isProfileFlow(): Boolean {
        return getSourceType() != 1101 || getUploadScene() == PageType14.SIGNUP.value
    }

    fun saveCroppedPicture(): Pair<String?, Int> {
        val file = when (getSourceType()) {
            6 -> LocalFile(CacheDirectory.directory("profileHeader"), "bulletinHeaderCrop.png")
            7 -> LocalFile(CacheDirectory.directory("profileHeader"), "groupChatCrop.png")
            else -> LocalFile(CacheDirectory.directory("profileHeader"), "profileHeaderCrop.png")
        }

        SettingsManager.LIZLLL()
        val limitPerFile = SettingsManager.LJ("clear_storage_available_space_minimum_limitation", 1048576)
        val availSize = StorageFallback.freeBytes(ActivityProvider2.application())
        var storageWeak = false
        if (availSize < limitPerFile) {
            val context = ActivityProvider2.application()
            AiMeTracker.reportCropIssue(context, "saveToFile storage low", null, null, availSize, null)
            storageWeak = true
        }

        val actualBitmap = getCropBitmap(displayWindowView, cropBitmap)
        if (storageWeak && actualBitmap.first == null) {
            val context = ActivityProvider2.application()
            AiMeTracker.reportCropIssue(context, "saveToFile getCropBitmap", null, null, StorageFallback.freeBytes(ActivityProvider2.application()), false)
        }
        if (actualBitmap.first == null) {
            val context = ActivityProvider2.application()
            AiMeTracker.reportCropIssue(context, "first saveToFile getCropBitmap", null, null, StorageFallback.freeBytes(ActivityProvider2.application()), null)
            val freeSpace = file.freeSpace
            CropFlag.reportDefault(CropFlag.instance, null, "getCropBitmap freeSpace: $freeSpace}", null, null, false, 29)
        }

        val bitmap = actualBitmap.first
        if (bitmap == null) {
            return Pair(null, actualBitmap.second)
        }

        val result = CropFlag.instance.saveBitmap(bitmap, file.parent, file.name, true)
        if (storageWeak) {
            val context = ActivityProvider2.application()
            AiMeTracker.reportCropIssue(context, "saveToFile saveBitmapToSD failed", null, null, StorageFallback.freeBytes(ActivityProvider2.application()), result)
        }
        ErrorReporter.log(4, "CropActivity", "saveBitmapToSD status: $result ${file.length()}")
        return Pair(if (result) file.absolutePath else null, 2131835016)
    }

    fun showSuccessTick() {
        val dialog: Dialog? = loadingDialog
        if (dialog != null && dialog.isShowing) {
            loadingDialog?.let {
                it.dismiss()
                DialogDismisser.afterDismiss(it)
            }

            val toastBuilder = FeedbackToastBuilder(this)
            toastBuilder.setIcon(R.raw.icon_tick_circle)
            toastBuilder.setIconTint(R.attr.er)
            toastBuilder.setText(2131860699)
            toastBuilder.setDuration(500L)
            toastBuilder.setOnDismiss(onCropPathReadyCallback)
            toastBuilder.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        CropPageTracker.track(isAigcFlow(), getPathMode(), CropSaveAction.BACK)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isUploadAvatar()) {
            BackgroundEventLogger.reportSelected(BackgroundEventLogger.instance, "photo", ListUtils2.toList(selectedIds))
        }
        ServiceManager.get().getService(IExternalService::class.java).avatarService().clearEditPageData()
        loadingDialog?.let {
            it.dismiss()
            DialogDismisser.afterDismiss(it)
        }
        loadingDialog = null
    }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
                // ignore
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (throwable: Throwable) {
            // ignore
        }
    }

    fun onCropPathReady(path: String) {
        originUri = Uri.fromFile(LocalFile(path))
        if (uploadAvatarValue.value as Boolean) {
            val loading: Dialog? = loadingDialog
            if (loading == null) {
                val newLoading = FeedbackPanelViewModel(this)
                newLoading.setMessage(2131860717)
                loadingDialog = newLoading
                LoginStatusReporter.show(newLoading)
            } else if (!loading.isShowing) {
                loadingDialog?.let { ViewUtils.showDialog(it) }
            }

            croppedPath = path
            promptHolder?.upload(path)
            promptHolder?.setSourceType(getSourceType())
            return
        }

        val data = Intent()
        data.setData(Uri.fromFile(LocalFile(path)))
        ActivityResultLauncher.setResult(this, -1, data, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt4vUMV5iDnFKUFitigg0T9JpAmqQZQWYcTCjo9ZkxuRkN+yJn8Tzj1uWDhIIWrDg=", null))
        finish()
    }

    fun buildBundle(function: (Bundle) -> Unit): Bundle {
        val bundle = Bundle()
        ViewUtils.putString("creation_id", UUID.randomUUID().toString(), bundle)
        val string = if (isAigcFlow()) "ai_avatar" else "profile_photo"
        ViewUtils.putString("shoot_way", string, bundle)
        ViewUtils.putString("enter_from", "personal_homepage", bundle)
        ViewUtils.putString("origin_avatar_uri", originAvatarUriValue, bundle)
        ViewUtils.putString("origin_avatar_url", originAvatarUrl, bundle)
        bundle.putBoolean("is_aivatar", isAigcFlow())
        ViewUtils.putString("path_mode", getPathMode(), bundle)
        ViewUtils.putString("origin_no_crop_avatar_path", originNoCropPath, bundle)
        ViewUtils.putString("cover_avatar_path", coverAvatarPath, bundle)

        var shouldSkipDecorative = false
        if (getSourceType() == 0) {
            val scene = getUploadScene()
            if (scene != PageType14.SIGNUP.value && scene != PageType14.PROMPT.value &&
                scene != PageType14.ENLARGE_AVATAR.value &&
                (scene == PageType14.EDIT_PROFILE.value || scene == PageType14.TWO_HEADER.value ||
                    scene == PageType14.PROFILE.value || getUploadScene() < 0)
            ) {
                shouldSkipDecorative = true
            }
        }
        bundle.putBoolean("skip_decorative_info_stickers", shouldSkipDecorative)
        function(bundle)
        return bundle
    }

    fun handleNewIntentResult(intent: Intent?) {
        if (intent == null) {
            return
        }
        val newUri = try {
            intent.getStringExtra("new_uri")
        } catch (exception: Exception) {
            null
        }
        val newUrl = try {
            intent.getStringExtra("new_url")
        } catch (exception: Exception) {
            null
        }
        if (newUri == null || newUrl == null) {
            return
        }
        val result = Intent()
        result.setData(Uri.fromFile(LocalFile(originNoCropPath)))
        val model = UrlModel()
        model.setUri(newUri)
        model.setUrlList(Collections.singletonList(newUrl))
        result.putExtra("path", model)
        result.putExtra("dismiss_dialog", true)
        ActivityResultLauncher.setResult(this, -1, result, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt4vUMV5iDnFKUFitiggYa+5BLmqYHQZxr2Xq1r/SpISSG5UtrlN5aK8zdCHcQgJphErpGTqBwSPDuriMU7FEOM/s=", null))
        finish()
    }

    fun openEditPage(path: String?) {
        if (!path.isNullOrEmpty()) {
            val bundle = buildBundle(AwS126S1100000_30_I1(path, this, 12))
            uploadStarted = true
            IAvatarPublishStoryService.DefaultImpls.`openEditPage$default`(ServiceManager.get().getService(IExternalService::class.java).avatarService(), this, bundle, path, originNoCropPath, false, AwS564S0100000_30_I1(this, 344), 16, null)
        }
    }

    fun reportSaveProfile(isProfilePage: Boolean) {
        if (getUploadScene() == PageType14.SIGNUP.value) {
            return
        }
        val enterMethod = if (!TextUtils.isEmpty(enterMethodValue.value as String?)) enterMethodValue.value as String else "click_save"
        val originEnter = try {
            intent?.extras?.getString("aime_enter_from", "")
        } catch (ignore: Exception) {
            null
        }
        if (originEnter != "single_style") {
            val publishParams = AvatarPublishParams(enterMethod, PublishTypeHelper.PHOTO_AVATAR)
            publishParams.fromProfile = isProfilePage
            publishParams.avatarType = "static"
            if (isProfileFlow() && !EffectPluginChecker.isEnabled()) {
                publishParams.postToStory = postCheckBox.isChecked
            }
            val callback = AvatarPublishCallback(publishParams)
            AiMeTracker.logSaveProfile(callback)
            return
        }
        val currentIntent = intent
        val rootId = try {
            currentIntent?.extras?.getString("aime_root_id", "") ?: ""
        } catch (ignore: Exception) {
            ""
        }
        val styleId = try {
            currentIntent?.extras?.getString("aime_style_id", "") ?: ""
        } catch (ignore: Exception) {
            ""
        }
        val params = EventParams3()
        params.put("type", "photo")
        params.put("enter_from", "single_style")
        params.put("enter_method", "aime_use_as_profile")
        params.put("root_style_id", rootId)
        params.put("style_id", styleId)
        EventLogger2.log("save_profile", params.params)
    }

    fun showPublishWindow(drawable: GradientDrawable) {
        val publishType = if (ComplianceServiceProvider.complianceService().isFirstPublishRequired()) {
            ProfileTypeHelper.FIRST_PUBLISH
        } else {
            ProfileTypeHelper.NORMAL
        }
        val path = transCropPath
        val horizontalGroup: ViewGroup? = previewFrame
        val windowHelper = SaveSettingView(path, this, horizontalGroup, drawable,
                if (isAigcFlow()) CropShape.ROUND_CORNER_RECT else CropShape.DEFAULT,
                PublishWindowCallback(this))
        if (publishType == ProfileTypeHelper.NORMAL) {
            ViewUtils.setVisibility(windowHelper.firstPublishTitle, 8)
            ViewUtils.setVisibility(windowHelper.firstPublishDesc, 8)
        } else {
            ViewUtils.changeVisibility(8, windowHelper.publishOptionLayout)
        }
        windowHelper.publishCheckBox.isChecked = true
        val croppedUri = Uri.fromFile(LocalFile(path))
        horizontalGroup!!.addView(windowHelper.rootView)
        if (Build.VERSION.SDK_INT >= 35) {
            windowHelper.rootView.setOnApplyWindowInsetsListener(EdgeInsetsListener.instance)
            if (windowHelper.rootView.isAttachedToWindow) {
                windowHelper.rootView.requestApplyInsets()
            }
        }
        ImagePrefetcher.getInstance().evictFromCache(croppedUri)
        windowHelper.avatarImage.setImageURI(croppedUri)
        windowHelper.rootView.setOnTouchListener(CropTouchLambda(windowHelper, 5))
        val params = EventParams3()
        params.put("type", "profile_photo")
        params.put("enter_from", "personal_homepage")
        params.put("default_publish_status", "checked")
        EventLogger2.log("default_publish_window_show", params.params)
        ViewUtils.setDebouncedClick(windowHelper.contentPanel, CropClickLambda(windowHelper, 307))
        ViewUtils.setCheckboxClick(windowHelper.publishCheckBox, CropClickLambda(windowHelper, 308))
        ViewUtils.setFrameClick(windowHelper.publishOptionLayout, CropClickLambda(windowHelper, 309))
        val panel = windowHelper.contentPanel
        drawable.cornerRadius = DimensionUtils.dp(20).toFloat()
        panel.background = drawable
        windowHelper.touchBlocker.setOnTouchListener(ShareFlowHelper.instance)
        ViewUtils.setTouchClick(windowHelper.touchBlocker, ImageLoadAction.instance)
        ViewUtils.setButtonClick(windowHelper.closeButton, CropClickLambda(windowHelper, 310))
        ViewUtils.setConfirmClick(windowHelper.confirmButton, CropClickLambda(windowHelper, 305))
        ViewUtils.setRootClick(CropClickLambda(windowHelper, 306), windowHelper.rootView)
    }

    fun logPhotoEvent(state: String?) {
        if (isUploadAvatar()) {
            BackgroundEventLogger.reportState(BackgroundEventLogger.instance, "photo", state)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (ignore: Throwable) {
            // ignore
        }
    }

    override fun onError(exception: Exception) {
        ErrorDialogHelper.showError(this, exception)
        dismissLoadingDialog()
    }

    fun applyTextColor(color: Int) {
        if (isProfileFlow()) {
            val view = postTextView ?: findViewById<TuxTextView>(R.id.st7).also { postTextView = it }
            view.setTextColor(color)
            (postIconView ?: findViewById<TuxIconView>(R.id.srf).also { postIconView = it }).setTintColor(color)
        }
    }

    override fun onAvatarUploaded(uri: AvatarUri?) {
        if (isDestroyed || isFinishing || uri == null || uri.uri == null) {
            return
        }
        if (!(needUpdateAvatarValue.value as Boolean)) {
            dismissLoadingDialog()
            val intent = Intent()
            intent.setData(originUri)
            intent.putExtra("uri", uri.uri ?: "")
            val url = uri.urlList?.let { ListUtils2.firstOrNull(it) } ?: ""
            intent.putExtra("url", url)
            ActivityResultLauncher.setResult(this, -1, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt4vUMV5iDnFKUFitiggEV1IJGi4QddVOY2sSB3WawaiAdpN987y2bt4DauukorErGzB3rhBqiKG8QWpr5K2/wkkMsCPp94pKznECBkBmYZjpHWKiELQcgxg==", null))
            finish()
            return
        }

        avatarMeta?.let {
            it.avatarUri = uri.uri
            it.scene = if (isAigcFlow()) AvatarScene.AIGC_PROFILE else AvatarScene.USER_PROFILE
        }
        if (getUploadScene() == PageType14.TWO_HEADER.value || getUploadScene() == PageType14.ENLARGE_AVATAR.value) {
            avatarMeta?.avatarUrl = ""
        }
        sessionTracker?.updateAvatar(avatarMeta?.toMap())

        if (isAigcFlow()) {
            if (!::postCheckBox.isInitialized || !postCheckBox.isChecked) {
                ServiceManager.get().getService(IProfileAIGCService::class.java).onAvatarSaved()
                return
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.CropActivity", "onCreate", true)
        activityConfiguration(AFwS203S0000000_30_I1.`get$arr$`(277))
        super.onCreate(bundle)

        if (isUploadAvatar()) {
            setContentView(R.layout.eia)
        } else if (isProfileFlow()) {
            setContentView(R.layout.eie)
        } else {
            setContentView(R.layout.eif)
        }

        rootLayout = rootLayoutCache ?: findViewById<ConstraintLayout>(R.id.uuy).also { rootLayoutCache = it }
        touchLayout = touchLayoutCache ?: findViewById<CropTouchLayout>(R.id.fkc).also { touchLayoutCache = it }
        displayWindowView = displayWindowCache ?: findViewById<DisplayWindow>(R.id.m1a).also { displayWindowCache = it }
        windowView = windowViewCache ?: findViewById<WindowRectProvider>(R.id.m1z).also { windowViewCache = it }
        cancelView = cancelViewCache ?: findViewById<TuxTextView>(R.id.tv_cancel).also { cancelViewCache = it }
        confirmView = confirmViewCache ?: findViewById<TuxTextView>(R.id.tv_confirm).also { confirmViewCache = it }
        tipView = tipViewCache ?: findViewById<TuxTextView>(R.id.fkl).also { tipViewCache = it }
        confirmView.text = confirmView.context.getString(2131834064)

        if (isProfileFlow()) {
            postContainer = postContainerCache ?: findViewById<LinearLayout>(R.id.mf6).also { postContainerCache = it }
            postCheckBox = postCheckBoxCache ?: findViewById<CheckBoxView>(R.id.sm_).also { postCheckBoxCache = it }
            previewFrame = previewFrameCache ?: findViewById<FrameLayout>(R.id.zpf).also { previewFrameCache = it }
            tipView.setTextColorRes(R.attr.a2a)

            val keva = PopWindowPrefs.keva
            if (keva.getBoolean("showPopWindow", false) &&
                SettingsManager2.instance().getBoolean(31744, "clear_change_post_crash", true, true)
            ) {
                updateCheckState(keva.getBoolean("post_to_story", SettingsManager2.instance().getInt(31744, 1, "enable_post_story_avatar", true) == 1), true)
            } else {
                updateCheckState(keva.getBoolean("post_to_story", SettingsManager2.instance().getInt(31744, 1, "enable_post_story_avatar", true) == 1), true)
                if (SettingsManager2.instance().getInt(31744, 1, "enable_post_story_avatar", true) == 1) {
                    postStoryEnabled = true
                }
            }

            val hideStory = !(showPostToStoryValue.value as Boolean) ||
                PostStoryConfig.isRestricted() ||
                getUploadScene() == PageType14.SIGNUP.value ||
                getUploadScene() == PageType14.PROMPT.value ||
                ListFactory.asList(arrayOf(32, 6, 7)).contains(getSourceType())
            if (hideStory) {
                updateCheckState(false, true)
                val hiddenFrame = postButtonFrame ?: findViewById<FrameLayout>(R.id.mfb).also { postButtonFrame = it }
                ViewUtils.changeVisibility(4, hiddenFrame)
                ViewUtils.updateVisibility(4, postContainer)
            }

            val enterMethod = try {
                intent?.extras?.getString("aime_enter_from", "")
            } catch (ignore: Exception) {
                null
            }
            if (enterMethod == "single_style") {
                val currentIntent = intent
                val rootId = try {
                    currentIntent?.extras?.getString("aime_root_id", "") ?: ""
                } catch (ignore: Exception) {
                    ""
                }
                val styleId = try {
                    currentIntent?.extras?.getString("aime_style_id", "") ?: ""
                } catch (ignore: Exception) {
                    ""
                }
                val params = EventParams3()
                params.put("enter_from", "single_style")
                params.put("root_style_id", rootId)
                params.put("style_id", styleId)
                EventLogger2.log("enter_profile_photo_edit_page", params.params)
            } else if (getUploadScene() != PageType14.SIGNUP.value) {
                val status = if (postCheckBox.isChecked) "checked" else "unchecked"
                val params = EventParams3()
                params.put("type", "profile_photo")
                params.put("enter_from", "personal_homepage")
                params.put("default_publish_status", status)
                EventLogger2.log("enter_profile_photo_edit_page", params.params)
            }

            val postFrame = postButtonFrame ?: findViewById<FrameLayout>(R.id.mfb).also { postButtonFrame = it }
            ViewUtils.setFrameClick(postFrame, CropClickLambda(this, 278))
            val titleColor = AttrResolver.resolveColor(R.attr.a2a, rootLayout.context)
            if (titleColor != null) {
                getTitleTextView()?.setTextColor(titleColor)
                cancelView.setTextColor(titleColor)
            }
            val accentColor = AttrResolver.resolveColor(R.attr.a2d, rootLayout.context)
            if (accentColor != null) {
                applyTextColor(accentColor)
            }

            ViewUtils.setContainerClick(postContainer, CropClickLambda(this, 279))
            ViewUtils.setCheckboxClick(postCheckBox, CropClickLambda(this, 280))
            getTitleTextView()?.text = rootLayout.context.getString(2131846362)
        } else {
            val erColor = AttrResolver.resolveColor(R.attr.er, rootLayout.context)
            if (erColor != null) {
                getTitleTextView()?.setTextColor(erColor)
                cancelView.setTextColor(erColor)
            }
            val etColor = AttrResolver.resolveColor(R.attr.et, rootLayout.context)
            if (etColor != null) {
                applyTextColor(etColor)
            }
        }

        if (isUploadAvatar()) {
            tipView.setTextColorRes(R.attr.er)
            cancelView.setTextColor(ColorResolver.resolve(R.attr.et, rootLayout.context))
            windowView.maskColor = ColorUtils.withAlpha(-16777216, 230)
        } else if (ColorResolver.isDarkMode(rootLayout.context)) {
            val backgroundColor = AttrResolver.resolveColor(R.attr.bx, rootLayout.context)
            if (backgroundColor != null) {
                previewFrame?.setBackgroundColor(backgroundColor)
                rootLayout.setBackgroundColor(backgroundColor)
            }
        } else {
            val fallbackColor = AttrResolver.resolveColor(R.attr.er, rootLayout.context)
            if (fallbackColor != null) {
                previewFrame?.setBackgroundColor(fallbackColor)
                rootLayout.setBackgroundColor(fallbackColor)
            }
        }

        if (isAigcFlow()) {
            getTitleTextView()?.text = rootLayout.context.getString(2131820638)
        }

        promptHolder = PromptDialogHolder()
        promptHolder?.bind(this, null, getUploadScene(), getParamsMap())
        promptHolder?.listener = this
        avatarMeta = AvatarMeta()

        val sessionType = when (getUploadScene()) {
            PageType14.SIGNUP.value -> SessionType.SIGNUP.value
            PageType14.PROFILE.value -> SessionType.PROFILE.value
            PageType14.PROMPT.value -> SessionType.PROMPT.value
            PageType14.TWO_HEADER.value -> SessionType.TWO_HEADER.value
            PageType14.EDIT_PROFILE.value -> SessionType.EDIT_PROFILE.value
            PageType14.ENLARGE_AVATAR.value -> SessionType.ENLARGE_AVATAR.value
            else -> SessionType.DEFAULT.value
        }
        val tracker = SessionTracker2(sessionType)
        tracker.callback = this
        tracker.trackParams = SessionConfig.build(getUploadScene(), getParamsMap())
        sessionTracker = tracker
        windowView.ovalMode = if (isOvalValue.value as Boolean) 1 else 0
        windowView.rectRatio = (rectRatioValue.value as Number).toFloat()
        windowView.rectMargin = (rectMarginValue.value as Number).toInt()

        ViewUtils.setTextClick(cancelView, CropClickLambda(this, 282))
        ViewUtils.setTextClick(confirmView, CropClickLambda(this, 283))

        if (fromCameraValue.value as Boolean && getSourceType() == 0 && getUploadScene() != PageType14.SIGNUP.value) {
            confirmView.setTextColor(ColorResolver.resolve(R.attr.er, rootLayout.context))
            cancelView.setText(2131841024)
            cancelView.setTextColor(ColorResolver.resolve(R.attr.et, rootLayout.context))
            ViewUtils.setTextClick(cancelView, CropClickLambda(this, 285))
        }

        var originalPath = originalUrlValue.value as String?
        if (TextUtils.isEmpty(originalPath)) {
            finish()
            ActivityResultLauncher.onFinished(this, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt4vUMV5iDnFKUFitiggcV/IBxloAYA3DqYQ==", null))
        } else {
            var rotation = 0
            var bitmap: Bitmap? = null
            var uri: Uri? = null
            if (originalPath != null) {
                if (originalPath.startsWith("content://")) {
                    try {
                        uri = UriProtector.parse(originalPath)
                    } catch (throwable: Throwable) {
                        // ignore
                    }
                }
                if (originalPath.startsWith("file://")) {
                    try {
                        originalPath = LocalFile(URI(originalPath)).absolutePath
                    } catch (throwable: Throwable) {
                        // ignore
                    }
                }
            }
            if (uri != null) {
                rotation = try {
                    val exifInterface: ExifInterface = if (Build.VERSION.SDK_INT >= 24) {
                        val inputStream: InputStream = ContentUriResolver.openInputStream(this, uri)
                        ExifInterface(inputStream)
                    } else {
                        ExifInterface(UriPathResolver.getPath(this, uri))
                    }
                    val orientation = ActivityResultLauncher.readExifOrientation(exifInterface, 1, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt4vUMV5iDnFKUFiti6QsX5ZFV3JcKQZqvo1KVFuzufCqYmj3QJpJhhkv07DphtE0S0wbnZdHPaVmV1jp9ZfCjJuJ8WJhWPAlLZYc9cnyTCTFi6w==", null))
                    when (orientation) {
                        3 -> 180
                        6 -> 90
                        8 -> 270
                        else -> 0
                    }
                } catch (ignore: IOException) {
                    0
                }
                try {
                    val readable = UriAccessChecker.canRead(this, uri)
                    val descriptor: AssetFileDescriptor? = DescriptorOpener.open(contentResolver, uri)
                    if (readable) {
                        val length = descriptor?.length ?: 0L
                        // A limit of -1 disables the size check
                        val maxLength = -1L
                        if (!(1L <= maxLength && maxLength < length)) {
                            bitmap = ActivityBitmapHelper.decode(this, uri)
                        }
                    }
                } catch (exception: Exception) {
                    bitmap = null
                }
            } else {
                rotation = BitmapUtils.readPictureDegree(originalPath)
                bitmap = BitmapUtils.getBitmapFromSD(originalPath, 1080, 1080)
            }

            if (bitmap != null) {
                cropBitmap = BitmapUtils.rotateBitmap(bitmap, rotation)
                displayWindowView.setImageBitmap(cropBitmap)
                if (isUploadAvatar()) {
                    val displayWindow = displayWindowView
                    val callback = CropImageLoadListener(this)
                    // While listeners are being dispatched, new ones go to a copy
                    if (displayWindow.dispatchDepth == 0) {
                        if (displayWindow.listeners == null) {
                            displayWindow.listeners = ArrayList()
                        }
                        displayWindow.listeners.add(callback)
                    } else {
                        if (displayWindow.pendingListeners == null) {
                            displayWindow.pendingListeners = if (displayWindow.listeners != null) ArrayList(displayWindow.listeners) else ArrayList()
                        }
                        (displayWindow.pendingListeners as ArrayList<Any>).add(callback)
                    }
                }
                windowView.addOnLayoutChangeListener(CropLayoutLambda(this, 4))
                touchLayout.setIntercepter(CropTouchInterceptor(this))
                val windowProvider = windowView
                MainThreadExecutor.post(windowProvider, CropPostRunnable(this, windowProvider, 45))
                CropPageTracker.track(isAigcFlow(), getPathMode(), CropSaveAction.SHOW)
                val logLevel = LogConfig.level
                Logger3.info("CropActivity", "enter crop activity")
                ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.CropActivity", "onCreate", false)
                return
            }

            finish()
            ActivityResultLauncher.onFinished(this, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt4vUMV5iDnFKUFitiggcV/IBxloAYA3DqYQ==", null))
        }
        val logLevel = LogConfig.level
        Logger3.info("CropActivity", "enter crop activity")
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.CropActivity", "onCreate", false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("change_avatar_normal_post_in_publish_page", false)) {
            handleNewIntentResult(intent)
        }
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeFlags.mode() != 0) {
            val fallbackThemes = arrayOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            val isFallback = ListFactory.asList(fallbackThemes).contains(resId)
            if (!isFallback) {
                val lightAttr = AttrResolver.resolveInt(R.attr.g5f, this)
                val isLight = lightAttr != null && lightAttr == -1
                val systemLightAttr = AttrResolver.resolveInt(R.attr.g5g, this)
                val isSystemLight = systemLightAttr == null || systemLightAttr != 0
                if (isLight) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (isSystemLight) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        val version = ThemeVersionProvider.current()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    override fun onWindowPublishChanged(isPublish: Boolean) {
        if (!isPublish) {
            return
        }
        if (!PostStoryConfig.isRestricted() && postCheckBox.isChecked) {
            val meta = avatarMeta
            if (meta != null && meta.avatarUri != null) {
                val path = meta.avatarUri ?: ""
                val bundle = buildBundle(AwS45S1000000_21_I1(path, 29))
                IAvatarPublishStoryService.DefaultImpls.`publishDirectly$default`(ServiceManager.get().getService(IExternalService::class.java).avatarService(), this, bundle, false, false, PublishCallback(this), 8, null)
                return
            }
        }
        showSuccessTick()
    }

    override fun onUserLoaded(type: Int, user: User?) {
        userMedium = user?.avatarMedium
    }

    fun getCropBitmap(imageView: DisplayWindow, bitmap: Bitmap): Pair<Bitmap?, Int> {
        val displayRect: RectF = imageView.getDisplayRect(null)
        if (windowRect == null) {
            ErrorReporter.log(6, "CropActivity", "getCropBitmap mWindowRect is null")
        }
        val rect = windowRect ?: return Pair(bitmap, 2131835016)

        val scaleX = bitmap.width / displayRect.width()
        val scaleY = bitmap.height / displayRect.height()

        var cropX = ((rect.left - displayRect.left) * scaleX).toInt()
        if (cropX < 0) cropX = 0

        var cropY = ((rect.top - displayRect.top) * scaleY).toInt()
        if (cropY < 0) cropY = 0

        var cropWidth = (rect.width() * scaleX).toInt()
        if (cropWidth > bitmap.width - cropX) {
            cropWidth = bitmap.width - cropX
        }

        var cropHeight = (rect.height() * scaleY).toInt()
        if (cropHeight > bitmap.height - cropY) {
            cropHeight = bitmap.height - cropY
        }

        val minWidth = (minWidthValue.value as Number).toInt()
        val minHeight = (minHeightValue.value as Number).toInt()
        if (cropWidth < minWidth || cropHeight < minHeight) {
            val context = ActivityProvider2.application()
            val message = "getCropBitmap image is so small w: $cropWidth, h: ${cropHeight}，mMinCropWidth: ${(minWidthValue.value as Number).toInt()}, mMinCropHeight: ${(minHeightValue.value as Number).toInt()}"
            AiMeTracker.reportCropIssue(context, message, null, null, StorageFallback.freeBytes(ActivityProvider2.application()), null)
            ErrorReporter.log(6, "CropActivity", "picture is too small")
            return Pair(null, 2131841220)
        }

        val cropped = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight)
        var same = true

        // Compare the bottom rows of the crop with the source to verify the copy
        val checkWidth = minOf(cropped.width, bitmap.width - cropX)
        val checkHeight = minOf(cropped.height, bitmap.height - cropY)
        var i = 0
        outer@ while (i < checkWidth) {
            var j = checkHeight - 10
            if (j < 0) {
                j = 0
            }
            while (j < checkHeight) {
                try {
                    if (bitmap.getPixel(cropX + i, cropY + j) != cropped.getPixel(i, j)) {
                        same = false
                        break@outer
                    }
                } catch (e: IllegalArgumentException) {
                    ErrorReporter.logException(e)
                } catch (e: IllegalStateException) {
                    ErrorReporter.logException(e)
                }
                j++
            }
            i++
        }

        if (same) {
            val message = "crop is successful $scaleX $scaleY $cropX $cropY $cropWidth $cropHeight"
            ErrorReporter.log(4, "CropActivity", message)
        } else {
            val message = "$cropX $cropY $cropWidth $cropHeight ${bitmap.width} ${bitmap.height} ${bitmap.config}"
            ErrorReporter.log(6, "CropActivity", message)
        }

        return Pair(cropped, 2131835016)
    }

    override fun onImageSaved(path: String?, success: Boolean) {
        if (path != null && !TextUtils.isEmpty(path)) {
            val toast = ToastBuilder2(this)
            toast.setText(path)
            toast.show()
        }
    }

    override fun onUploadFailed(requestId: Int, exception: Exception) {
        ErrorDialogHelper.showError(this, exception)
        dismissLoadingDialog()
        val toast = ToastBuilder(this)
        if (exception is ApiError) {
            toast.setMessage(exception.errorMsg)
        } else {
            toast.setMessageRes(2131829797)
        }
        toast.show()
    }

    fun updateCheckState(needPublishStatus: Boolean, needUpdateUi: Boolean) {
        if (needUpdateUi) {
            postCheckBox.isChecked = needPublishStatus
        }
        if (postCheckBox.isChecked) {
            confirmView.text = getString(2131846359)
            return
        }
        confirmView.text = confirmView.context.getString(2131834064)
    }

    fun cropAndSaveBitmaps(bitmap: Bitmap, drawable: GradientDrawable, c: CropShape) {
        val size = when (c) {
            CropShape.ROUND_CORNER_RECT -> ScreenUtils2.screenWidth(this) - ScreenUtils2.dpToPx(96.0f, this).toInt()
            else -> ScreenUtils2.screenWidth(this) * 3 / 5
        }
        val scale = size.toFloat()

        val squareBitmap = if (bitmap.width > bitmap.height) {
            Bitmap.createBitmap(bitmap, bitmap.width / 2 - bitmap.height / 2, 0, bitmap.height, bitmap.height)
        } else {
            Bitmap.createBitmap(bitmap, 0, bitmap.height / 2 - bitmap.width / 2, bitmap.width, bitmap.width)
        }
        val matrix = Matrix()
        matrix.setScale(scale / squareBitmap.width, scale / squareBitmap.height)
        val scaledBitmap = Bitmap.createBitmap(squareBitmap, 0, 0, squareBitmap.width, squareBitmap.height, matrix, true)

        val finalBitmap = when (c) {
            CropShape.ROUND_CORNER_RECT -> {
                val radius = ScreenUtils2.dpToPx(32.0f, this)
                val roundedBitmap = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)
                val roundedCanvas = Canvas(roundedBitmap)
                val roundedPaint = Paint()
                val src = Rect(0, 0, scaledBitmap.width, scaledBitmap.height)
                roundedPaint.isAntiAlias = true
                roundedCanvas.drawARGB(0, 0, 0, 0)
                roundedCanvas.drawRoundRect(0.0f, 0.0f, scaledBitmap.width.toFloat(), scaledBitmap.height.toFloat(), radius, radius, roundedPaint)
                roundedPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                roundedCanvas.drawBitmap(scaledBitmap, src, src, roundedPaint)
                roundedCanvas.drawColor(0)
                roundedBitmap
            }
            CropShape.DEFAULT -> {
                val radius = scaledBitmap.width / 2 - ScreenUtils2.dpToPx(1.0f, this)
                val circleBitmap = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)
                val circleCanvas = Canvas(circleBitmap)
                circleCanvas.drawColor(0)
                val circlePaint = Paint()
                val src = Rect(0, 0, scaledBitmap.width, scaledBitmap.height)
                circlePaint.isAntiAlias = true
                circleCanvas.drawARGB(0, 0, 0, 0)
                circleCanvas.drawCircle(scaledBitmap.width / 2.0f, scaledBitmap.height / 2.0f, scaledBitmap.width / 2.0f, circlePaint)
                circlePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                circleCanvas.drawBitmap(scaledBitmap, src, src, circlePaint)
                circleCanvas.drawColor(0)
                val strokePaint = Paint()
                strokePaint.color = -1
                strokePaint.style = Paint.Style.STROKE
                strokePaint.strokeCap = Paint.Cap.ROUND
                strokePaint.strokeWidth = ScreenUtils2.dpToPx(2.0f, this)
                strokePaint.isAntiAlias = true
                circleCanvas.drawCircle(scaledBitmap.width / 2.0f, scaledBitmap.height / 2.0f, radius, strokePaint)
                circleBitmap
            }
        } ?: Bitmap.createBitmap(squareBitmap.width, squareBitmap.height, Bitmap.Config.ARGB_8888)

        val screenWidth = ScreenUtils2.screenWidth(this)
        val screenHeight = ScreenUtils2.screenHeight(this)
        val cardBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
        val cardCanvas = Canvas(cardBitmap)
        cardCanvas.drawBitmap(finalBitmap, (screenWidth / 2.0f) - (finalBitmap.width / 2.0f), (screenHeight / 2.0f) - (finalBitmap.height / 2.0f), null)
        cardCanvas.drawColor(0)
        cardBitmap.setHasAlpha(true)

        val coverWidth = ScreenUtils2.screenWidth(this)
        val coverHeight = ScreenUtils2.screenHeight(this)
        val coverBitmap = Bitmap.createBitmap(coverWidth, coverHeight, Bitmap.Config.ARGB_8888)
        val coverCanvas = Canvas(coverBitmap)
        drawable.setBounds(0, 0, coverCanvas.width, coverCanvas.height)
        drawable.draw(coverCanvas)
        coverCanvas.drawBitmap(finalBitmap, coverWidth / 2.0f - finalBitmap.width / 2.0f, coverHeight / 2.0f - finalBitmap.height / 2.0f, null)

        val cardFile = LocalFile(CacheDirectory.directory("profileHeader"), "profileRoundCrop.png")
        val saver = CropFlag.instance
        val cardSaved = saver.saveBitmap(cardBitmap, cardFile.parent, cardFile.name, true)
        ErrorReporter.log(4, "CropActivity", "saveBitmapToSD status: $cardSaved ${cardFile.length()}")
        val cardPath = if (cardSaved) cardFile.absolutePath else null
        originAvatarUrl = cardPath ?: ""

        val transFile = LocalFile(CacheDirectory.directory("profileHeader"), "profileTransCrop.png")
        val transSaved = saver.saveBitmap(finalBitmap, transFile.parent, transFile.name, true)
        ErrorReporter.log(4, "CropActivity", "saveBitmapToSD status: $transSaved ${transFile.length()}")
        val transPath = if (transSaved) transFile.absolutePath else null
        transCropPath = transPath ?: ""

        val coverFile = LocalFile(CacheDirectory.directory("profileHeader"), "profileCoverWithGradient.png")
        val coverSaved = saver.saveBitmap(coverBitmap, coverFile.parent, coverFile.name, true)
        ErrorReporter.log(4, "CropActivity", "saveBitmapToSD status: $coverSaved ${coverFile.length()}")
        val coverPath = if (coverSaved) coverFile.absolutePath else null
        coverAvatarPath = coverPath ?: ""

        finalBitmap.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(finalBitmap)
        cardBitmap.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(cardBitmap)
        ViewUtils.recycleBitmap(coverBitmap)
    }

    override fun onActivityResult(requestCode: Int, result: Int, data: Intent?) {
        super.onActivityResult(requestCode, result, data)
        if (result == 9) {
            handleNewIntentResult(data)
            if (isAigcFlow()) {
                val context = ActivityProvider2.application()
                CoroutineLauncher.launchDefault(CoroutineScope3.global, TaskDispatchers.background, null, CropCleanup(context, null), 2)
                val route: SmartRoute = SmartRouter.buildRoute(this, "//main")
                route.addFlags(536870912)
                route.addFlags(67108864)
                route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "FRIENDS_TAB")
                route.open()
            }
        }
    }

    override fun onPageSelected(page: String) {
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.CropActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.CropActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.CropActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.CropActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.CropActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiHELIOSKzogISspOjx9PTdiPCZ9CzcjOQ4wPCw6IDsq"
    }
}

package com.ss.android.ugc.profile.business.ur.ui

import app.ui.AppContextHolder3
import app.ui.AuthorUtils
import app.ui.AvatarImageView2
import app.ui.CoverImageView
import app.ui.CoverSaver
import app.ui.CoverUrlResolver
import app.ui.DecodeOptionsWrapper
import app.ui.DimenUtils
import common.DisplayHelper
import app.ui.DpConverter
import app.ui.DraweeControllerFactory
import app.ui.ErrorDialogHelper
import app.ui.ErrorLogger4
import app.ui.FeatureFlags52
import common.FestivalHelper
import app.ui.FestivalResDownloader
import app.ui.GradientDrawableBuilder
import common.HatDrawableCache
import app.ui.ImageLoader4
import app.ui.ImageRequest4
import app.ui.ImageRequestBuilder
import common.ListUtils
import common.LiveTracker
import common.LocalFile
import app.ui.LogCategory3
import common.LazyFactory
import common.LazyValue
import app.ui.NicknameViewHost
import common.PresenterType
import app.ui.PromptDialogHolder
import app.ui.ResizeOptions
import app.ui.ScaleTypes
import app.ui.ServiceLocator3
import app.ui.SessionTracker2
import common.StringBuilderUtils
import app.ui.StringUtils5
import app.ui.ToastBuilder3
import app.ui.TuxIconParams
import common.UploadCallback
import app.ui.UserService2
import app.ui.ActivityHelper2
import common.ViewUtils
import app.ui.ApiException
import app.ui.ApiException2
import app.ui.ByteHexUtils

import listeners.ActivityClickListener
import listeners.GroupLayoutListener

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import com.ss.android.ugc.aweme.profile.model.User

import java.io.File

import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1

import online.lihon.tiktok.R

open class HeaderDetailActivity : BaseActivity(), UploadCallback, NicknameViewHost {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISHELIOSspOjx9PTdiPCZ9ACAtLSohDCA4KCY/CSY4IDk6PDw="
    }

    var profilePresenter: SessionTracker2? = null
    var avatarEditorHolderInstance: PromptDialogHolder? = null

    var user: User? = null
    var imageRequests: Array<ImageRequest4>? = null
    var localImagePath: String? = null
    val mode = FeatureFlags52.mode
    val avatarViewHolder: LazyValue = LazyFactory.create(AwS533S0100000_30_I1(this, 806))
    val downloadButtonHolder: LazyValue = LazyFactory.create(AwS533S0100000_30_I1(this, 803))
    val previewImageHolder: LazyValue = LazyFactory.create(AwS533S0100000_30_I1(this, 804))
    val extraImageHolder: LazyValue = LazyFactory.create(AwS533S0100000_30_I1(this, 805))

    val avatarEditorHolder: LazyValue? = if (mode < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(534)) else null
    val profilePresenterHolder: LazyValue? = if (mode < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(535)) else null

    val downloadButton: ImageView
        get() = downloadButtonHolder.value as ImageView

    val previewImage: ImageView
        get() = previewImageHolder.value as ImageView

    val avatarView: AvatarImageView2
        get() = avatarViewHolder.value as AvatarImageView2

    final override fun finish() {
        super.finish()
        val exitAnim = try {
            if (ActivityHelper2.shouldSkipAnimation(this)) 0 else R.anim.d_
        } catch (e: Throwable) {
            R.anim.d_
        }
        overridePendingTransition(0, exitAnim)
    }

    fun buildImageRequest(url: String): ImageRequest4 {
        val decodeOptionsBuilder = ImageDecodeOptionsBuilder().apply {
            setBitmapConfig(Bitmap.Config.RGB_565)
            LJ = false
        }
        val decodeOptions = DecodeOptionsWrapper(decodeOptionsBuilder)

        val builder = ImageRequestBuilder.fromUri(UriProtector.parse(url))
        builder.decodeOptions = decodeOptions

        val uri = UriProtector.parse(url)
        if (CoverSaver.isValidFile(uri.path)) {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(uri.path, options)

            val width = options.outWidth
            val height = options.outHeight
            // Grow the sample size while both halved dimensions still exceed 720x1280
            var sampleSize = 1
            if (width > 720 || height > 1280) {
                val halfWidth = width shr 1
                val halfHeight = height shr 1
                while (halfWidth / sampleSize > 720 && halfHeight / sampleSize > 1280) {
                    sampleSize = sampleSize shl 1
                }
            }
            val targetSizes = intArrayOf(width shr sampleSize, height shr sampleSize)
            if (targetSizes[0] > 0 && targetSizes[1] > 0) {
                builder.resizeOptions = ResizeOptions(targetSizes[0], targetSizes[1])
            }
        }

        return builder.build()
    }

    final override fun onLocalPathReady(path: String?) {
        localImagePath = path
        avatarEditorHolderOrCreate.showLoadingState(0)
    }

    final override fun onAvatarError(e: Exception) {
        if (isDestroyed) return
        avatarEditorHolderOrCreate.hideLoading()
        if (e is ApiException2 && (e as ApiException).errorCode == 20022) {
            LiveTracker.track(this, "profile_image_setting", "review_failure")
        }
        ErrorDialogHelper.showError(this, e, R.string.bb3)
    }

    final override fun onAvatarUploaded(uri: AvatarUri?) {
        avatarEditorHolderOrCreate.hideLoading()
        if (uri == null) {
            ToastBuilder3(this).apply {
                setMessageRes(R.string.bb3)
            }.show()
            return
        }

        profilePresenterOrCreate.apply {
            val uriString = uri.uri ?: ""
            if (!uploading) {
                uploading = true
                val userService = ServiceLocator3.getAccountUserService()
                (userService as UserService2).uploadAvatar(
                    requestId,
                    handler,
                    uriString
                )
            }
        }

        val parsedUri = UriProtector.parse(
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("file://").append(localImagePath)
            )
        )

        DraweeControllerFactory.getPipeline().prefetchToDisk(parsedUri)
        setAvatarImages(avatarView, false, parsedUri.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)

        ErrorLogger4.logEvent(
            "HeaderDetailActivity",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("onCreate  page=HeaderDetailActivity, uid=").append(user?.uid)
            ),
            LogCategory3.PAGE,
            "EnterPage"
        )

        setContentView(R.layout.eid)
        val swipeBackLayout: View? = findViewById(R.id.z7o)
        val closeIcon: TuxIconView? = findViewById(R.id.lxb)
        closeIcon?.let {
            ViewUtils.setIconClickListener(it, ActivityClickListener(this, 238))
        }

        val rootLayout = findViewById<ViewGroup>(R.id.uvj)
        ViewUtils.setImageClickListener(downloadButton, ActivityClickListener(this, 237))
        val bottomBarLayout: View? = findViewById(R.id.c26)
        val editButton: TextView? = findViewById(R.id.tv_edit)
        editButton?.let {
            ViewUtils.setTextClickListener(it, ActivityClickListener(this, 239))
        }

        var enterAnim: Int
        var exitAnim: Int
        try {
            if (ActivityHelper2.shouldSkipAnimation(this)) {
                enterAnim = 0
                exitAnim = 0
            } else {
                enterAnim = R.anim.d9
                exitAnim = R.anim.d_
            }
        } catch (e: Throwable) {
            enterAnim = R.anim.d9
            exitAnim = R.anim.d_
        }
        overridePendingTransition(enterAnim, exitAnim)

        user = intent.getSerializableExtra("share_info") as? User
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        intent.getFloatExtra("wh_ratio", 1.0f).let { ratio ->
            findViewById<FixedRatioFrameLayout>(R.id.j1_)?.apply {
                widthHeightRatio = ratio
                fixWidth = if (isLandscape) 0 else 1
            }
        }

        val circleHierarchy = avatarView.hierarchy
        circleHierarchy?.setActualImageScaleType(ScaleTypes.CIRCLE)

        val isDefaultChallengeAvatar = intent.getBooleanExtra("use_default_challenge_placeholder", false)
        if (isDefaultChallengeAvatar) {
            val iconParams = TuxIconParams().apply {
                iconRes = R.raw.icon_number
                tintAttr = R.attr.a2a
                width = DimenUtils.toSize(DpConverter.dpToPx(60))
                height = DimenUtils.toSize(DpConverter.dpToPx(60))
            }
            val backgroundBuilder = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0q
                width = DimenUtils.toSize(DpConverter.dpToPx(120))
                height = DimenUtils.toSize(DpConverter.dpToPx(120))
            }
            val layers = arrayOf<Drawable>(backgroundBuilder.build(this), iconParams.build(this))
            avatarView.setImageDrawable(LayerDrawable(layers))
        } else {
            setAvatarImages(avatarView, true, *(intent.getStringArrayExtra("uri") ?: emptyArray<String>()))
        }

        avatarEditorHolderOrCreate.apply {
            host = this@HeaderDetailActivity
            bind(this@HeaderDetailActivity, null, -1, null)
        }
        profilePresenterOrCreate.callback = this

        if (isDefaultChallengeAvatar) {
            rootLayout.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a04
            }.build(this)
            closeIcon?.setTintColorRes(R.attr.a2a)
        } else {
            rootLayout.setBackgroundColor(Color.BLACK)
        }

        ViewUtils.setLayoutListener(rootLayout, GroupLayoutListener(swipeBackLayout, this, 17))

        if (intent.getBooleanExtra("enable_download_img", true)) {
            ViewUtils.setVisibility(0, downloadButton)
            ViewUtils.setVisibilityFast(0, bottomBarLayout)
        }

        val challenge = intent.getSerializableExtra("challenge_info") as? Challenge
        val currentUser = user
        if (FestivalHelper.isEnabled() && currentUser != null && !AuthorUtils.isRestricted(currentUser) &&
            challenge == null && currentUser.isActivityUser
        ) {
            ViewUtils.setVisibilityFast(0, findViewById<View>(R.id.bmt))

            findViewById<View>(R.id.bmq)?.let {
                ViewUtils.setVisibilityFast(0, it)
            }

            FestivalHelper.getFestivalEntity()?.let { entity ->
                entity.avatarDetailEntity?.let { avatarDetail ->
                    findViewById<TextView>(R.id.bms)?.text = avatarDetail.linkMessage
                    findViewById<TextView>(R.id.bmu)?.text = avatarDetail.eventDescription

                    findViewById<CoverImageView>(R.id.bmr)?.let { hatView ->
                        val cache = HatDrawableCache.cache
                        var drawable: Drawable? = cache.get("avatar_hat.png")
                        if (drawable == null) {
                            val downloader = FestivalResDownloader.getInstance()
                            var resourceDir = downloader.resourceDir
                            if (TextUtils.isEmpty(resourceDir)) {
                                resourceDir = StringBuilderUtils.toText(
                                    StringBuilderUtils.newBuilder().append(FestivalResDownloader.baseDir)
                                        .append(File.separator)
                                        .append(ByteHexUtils.toHex(FestivalResDownloader.getResourceId()))
                                )
                                downloader.resourceDir = resourceDir
                            }
                            val dir: File = LocalFile(resourceDir)
                            if (dir.exists() && dir.isDirectory && dir.exists() && dir.isDirectory) {
                                val hatFile: File = LocalFile(dir, "avatar_hat.png")
                                if (hatFile.exists() && hatFile.isFile && hatFile.exists()) {
                                    drawable = Drawable.createFromPath(hatFile.path)
                                    if (drawable is BitmapDrawable) {
                                        drawable.setTargetDensity(
                                            DisplayHelper.getDensityDpi(AppContextHolder3.context()) *
                                                DisplayHelper.getDensityDpi(AppContextHolder3.context()) / 480
                                        )
                                    }
                                    if (drawable != null) {
                                        cache.put("avatar_hat.png", drawable)
                                    }
                                }
                            }
                        }
                        hatView.setImageDrawable(drawable)
                    }
                }
            }
        }

        val isCurrentUser = currentUser?.let { userData ->
            (ServiceLocator3.getAccountUserService() as UserService2).isCurrentUser(userData.uid)
        } ?: false

        if (intent.getBooleanExtra("enable_edit_img", isCurrentUser) && !AuthorUtils.isEditDisabled() &&
            editButton != null
        ) {
            ViewUtils.setVisibilityLazy(0, editButton)
        }

        if (challenge != null && swipeBackLayout != null) {
            ViewUtils.setVisibilityFast(0, swipeBackLayout)
        }

        ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity",
            "onCreate",
            false
        )
    }

    final override fun onUserUpdated(retryType: Int, updatedUser: User) {
        if (retryType == 4) {
            updatedUser.avatarMedium?.let { medium ->
                setAvatarImages(avatarView, false, *medium.urlList.toTypedArray())
            } ?: run {
                ImageLoader4.loadImage(avatarView, updatedUser.avatarMedium)
            }
            ToastBuilder3(AppContextHolder3.context()).apply {
                setMessageRes(R.string.bv9)
            }.show()
        }
        avatarEditorHolderOrCreate.hideLoading()
    }

    final override fun onErrorMessage(message: String?, shouldFinish: Boolean) {
        if (isDestroyed) return
        avatarEditorHolderOrCreate.hideLoading()
        if (TextUtils.isEmpty(message)) return
        ToastBuilder3(AppContextHolder3.context()).apply {
            setMessage(message)
        }.show()
        if (shouldFinish) {
            finish()
        }
    }

    final override fun onUploadError(retryType: Int, e: Exception?) {
        if (isDestroyed) return
        if (retryType == 4) {
            avatarEditorHolderOrCreate.hideLoading()
            if (e is ApiException2 && (e as ApiException).errorCode == 20022) {
                LiveTracker.track(this, "profile_image_setting", "review_failure")
            }
        } else if (retryType == 116) {
            return
        }
        ErrorDialogHelper.showError(this, e, R.string.by)
    }

    fun setAvatarImages(target: AvatarImageView2, withDefault: Boolean, vararg uris: String) {
        val requests = ArrayList<ImageRequest4>()
        if (uris.isNotEmpty()) {
            for (uri in uris) {
                if (!StringUtils5.isEmpty(uri)) {
                    requests.add(buildImageRequest(uri))
                }
            }
        }
        var lowResRequest: ImageRequest4? = null
        if (withDefault) {
            val urlModel = CoverUrlResolver.getUrlModel(user)
            // First avatar URL of the user that is already cached by the pipeline
            var cachedUrl: String? = null
            val urlList = urlModel?.urlList
            if (urlList != null) {
                val pipeline = DraweeControllerFactory.getPipeline()
                for (url in urlList) {
                    if (pipeline.isInCache(UriProtector.parse(url))) {
                        cachedUrl = url
                        break
                    }
                }
            }
            if (!TextUtils.isEmpty(cachedUrl)) {
                lowResRequest = buildImageRequest(cachedUrl!!)
            }
            if (ListUtils.isEmpty(requests)) {
                ImageLoader4.loadResource(target, R.drawable.c1t)
                return
            }
        }
        val requestArray = requests.toTypedArray()
        imageRequests = requestArray
        val controllerBuilder = DraweeControllerFactory.newControllerBuilder()
        controllerBuilder.setFirstAvailableImageRequests(requestArray, true)
        controllerBuilder.oldController = target.controller
        controllerBuilder.isI18n = this is I18nHeaderDetailActivity
        if (lowResRequest != null) {
            controllerBuilder.lowResImageRequest = lowResRequest
        }
        target.setController(controllerBuilder.build())
    }

    final override fun onVisibilityChanged(visible: Boolean) {}

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        avatarEditorHolderOrCreate.onActivityResult(requestCode, resultCode, data)
    }

    val avatarEditorHolderOrCreate: PromptDialogHolder
        get() {
            return if (mode < 0) {
                avatarEditorHolder!!.value as PromptDialogHolder
            } else {
                avatarEditorHolderInstance ?: PromptDialogHolder().also {
                    avatarEditorHolderInstance = it
                }
            }
        }

    val profilePresenterOrCreate: SessionTracker2
        get() {
            return if (mode < 0) {
                profilePresenterHolder!!.value as SessionTracker2
            } else {
                profilePresenter ?: SessionTracker2(PresenterType.PROFILE.value).also {
                    profilePresenter = it
                }
            }
        }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}

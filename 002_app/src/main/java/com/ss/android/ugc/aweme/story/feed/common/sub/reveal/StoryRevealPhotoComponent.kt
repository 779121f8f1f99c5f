package com.ss.android.ugc.aweme.story.feed.common.sub.reveal

import ui.AbilityHost
import ui.AbilityLocator
import app.ui.AssemButtonHelper
import app.ui.AwemeAuthorCheck
import app.ui.AwemeBlobReader
import ui.AwemeUtils
import app.ui.CircleOptions
import app.ui.CoverImageView
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DraweeHierarchy
import app.ui.ExperimentManager
import app.ui.FeatureFlags52
import ui.FeedEventKeys
import ui.HostActivityFinder
import app.ui.ImageDisplayOptions
import app.ui.ImageInfo3
import ui.ImageLayoutSpec
import app.ui.ImageLoadListener
import app.ui.ImageLoadTracker
import ui.ImageLoader
import app.ui.ImagePriority
import app.ui.ImageRequest2
import app.ui.ImageUrlList
import ui.LazyAbility
import ui.LazyAbilityFactory
import ui.LazyFactory
import ui.LazyValue
import app.ui.ListUtils3
import app.ui.StoryCoverExtractor
import ui.StringBuilderUtils
import app.ui.SubscribeHelper
import ui.ToastBuilder
import app.ui.TuxIconParams
import app.ui.ViewModelLazyFactory
import ui.ViewModelStoreProvider
import ui.ViewUtils

import runnables.RevealRunnable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryPlayerControlAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.base.StoryBasePhotoSlotComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPhotoAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerInteractAbility
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class StoryRevealPhotoComponent : StoryBasePhotoSlotComponent(), ImageLoadListener, StoryRevealPhotoAbility {

    // Negative: abilities and the reveal service come from lazy holders; otherwise they are looked up and cached.
    @JvmField
    val lookupMode: Int = FeatureFlags52.lookupMode

    @JvmField
    val revealImageView: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 902))

    @JvmField
    val photoAbilityHolder: LazyValue? =
        if (lookupMode < 0) {
            LazyFactory.create(AwS529S0100000_26_I1(this, 904))
        } else {
            null
        }

    @JvmField
    var photoAbilityCache: StoryPhotoAbility? = null

    fun getPhotoAbility(): StoryPhotoAbility? {
        if (lookupMode < 0) {
            return photoAbilityHolder!!.getValue() as StoryPhotoAbility?
        } else {
            var result = photoAbilityCache
            if (result == null) {
                result = AbilityLocator.find(AbilityLocator.getHost(this), StoryPhotoAbility::class.java, null)
                photoAbilityCache = result
            }
            return result
        }
    }

    @JvmField
    val abilityHostHolder: LazyAbility = LazyAbilityFactory.create(AwS529S0100000_26_I1(this, 901))

    @JvmField
    val videoViewModel: LazyValue = ViewModelLazyFactory.create(
        this,
        VideoViewModel::class,
        ViewModelStoreProvider.PROVIDER,
    )

    @JvmField
    val revealServiceHolder: LazyValue? =
        if (lookupMode < 0) {
            LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(351))
        } else {
            null
        }

    @JvmField
    var revealServiceCache: IStoryRevealService? = null

    fun getRevealService(): IStoryRevealService? {
        if (lookupMode < 0) {
            return revealServiceHolder!!.getValue() as IStoryRevealService?
        } else {
            var result = revealServiceCache
            if (result == null) {
                result = ExperimentManager.instance.revealService()
                revealServiceCache = result
            }
            return result
        }
    }

    @JvmField
    val stickerAbilityHolder: LazyAbility = LazyAbilityFactory.create(AwS529S0100000_26_I1(this, 906))

    @JvmField
    val playerControlHolder: LazyAbility = LazyAbilityFactory.create(AwS529S0100000_26_I1(this, 905))

    @JvmField
    var photoHidden: Boolean = true

    @JvmField
    var photoLoaded: Boolean = false

    override fun isPhotoHidden(): Boolean = photoHidden

    override fun getLayoutId(): Int = R.layout.fjv

    override fun registerPhotoLayout() {
        AssemButtonHelper.registerLayoutListener(
            this,
            "story_layout_photo_view",
            true,
            AwS529S0100000_26_I1(this, 903),
        )
    }

    override fun onViewCreated(view: View) {
        (revealImageView.getValue() as View).background = null
        val hierarchy = (revealImageView.getValue() as CoverImageView).hierarchy as DraweeHierarchy?
        if (hierarchy != null) {
            val builder = TuxIconParams()
            builder.iconRes = R.raw.icon_color_tiktok_logo_light
            builder.width = DimenUtils.px(DpConverter.dp(100))
            builder.height = DimenUtils.px(DpConverter.dp(100))
            hierarchy.setPlaceholderImage(builder.build(view.context), 5)
        }
        SubscribeHelper.bind(
            this,
            videoViewModel.getValue() as AssemViewModel,
            FeedEventKeys.EVENTS,
            DispatcherProvider.scope(),
            AFwS241S0000000_26_I1.`get$arr$`(58),
            4,
        )
    }

    override fun onBind(payload: Any) {
        val params = payload as VideoItemParams
        StringBuilderUtils.report(
            StringBuilderUtils.obtain()
                .append("onBind, item: ")
                .append(params.aweme.aid)
                .append(", isRevealUnlocked: ")
                .append(AwemeUtils.isRevealUnlocked(params.aweme)),
        )
        photoLoaded = false
        if (AwemeUtils.isStoryAweme(params.aweme)) {
            val isStoryOwner = AwemeAuthorCheck.isStoryOwner(params.aweme)
            if (isStoryOwner) {
                // Story owner: contentView stays visible but transparent
                photoHidden = true
                contentView.animate().cancel()
                ViewUtils.setAlpha(contentView, 0.0f)
                ViewUtils.setVisibility(0, contentView)
                val photoAbility = getPhotoAbility()
                photoAbility?.imageView?.let { ViewUtils.setVisibility(0, it) }
                updateStickerVisibility(false)
            } else if (AwemeUtils.isRevealUnlocked(params.aweme)) {
                contentView.animate().cancel()
                ViewUtils.setAlpha(contentView, 0.0f)
                val photoAbility = getPhotoAbility()
                photoAbility?.imageView?.let { ViewUtils.setVisibility(0, it) }
                updateStickerVisibility(false)
                return
            }

            val coverUrl: UrlModel? = StoryCoverExtractor.getCoverUrl(params.aweme)
            if (coverUrl != null) {
                if (!isStoryOwner) {
                    ViewUtils.setAlpha(contentView, 1.0f)
                    val photoAbility = getPhotoAbility()
                    photoAbility?.imageView?.let { ViewUtils.setVisibility(4, it) }
                    LifecycleOwnerExtensionsKt.runWhenActive(this, RevealRunnable(this, 171))
                }
                val urls = coverUrl.urlList
                val cacheKey = (if (urls != null) ListUtils3.joinUrls(urls) else null) ?: ""
                ImageLoadTracker.logLoadStart(cacheKey)
                val request: ImageRequest2 = ImageLoader.load(ImageUrlList(coverUrl.urlList))
                request.listener = this
                request.setTag("story_reveal_photo")
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.priority = ImagePriority.HIGH
                request.into(revealImageView.getValue() as SmartImageView)
                request.addListener(this)
            }
            return
        } else {
            photoHidden = true
            val photoAbility = getPhotoAbility()
            photoAbility?.imageView?.let { ViewUtils.setVisibility(0, it) }
            ViewUtils.setVisibility(8, contentView)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        val host = abilityHostHolder.getValue() as AbilityHost?
        if (host != null) {
            AbilityLocator.attach(host, this, StoryRevealPhotoAbility::class.java, null, null)
        }
    }

    override fun onHolderResume(reason: Int) {
        StringBuilderUtils.report(StringBuilderUtils.obtain().append("onHolderResume, mode: ").append(reason))
        if (AwemeAuthorCheck.isStoryOwner((paramsHolder?.item as VideoItemParams).aweme)) {
            return
        }
        val socialBlob = AwemeBlobReader.read((paramsHolder?.item as VideoItemParams).aweme).socialBlob
        val revealBlob = socialBlob?.reveal_story_blob
        if (revealBlob != null && revealBlob.is_unlocked == true) {
            return
        }
        val shouldReveal = getRevealService()?.isUnlockCompleted() == true
        StringBuilderUtils.report(
            StringBuilderUtils.obtain()
                .append("checkUnlockStatusTransition, ")
                .append(getRevealService()?.isUnlockInProgress())
                .append(' ')
                .append(shouldReveal),
        )
        if (!shouldReveal) {
            return
        }
        val aidVal = (paramsHolder?.item as VideoItemParams).aweme.aid
        if (aidVal != null) {
            val svcAutoUnlock = getRevealService()
            if (svcAutoUnlock != null) {
                svcAutoUnlock.markStoryUnlocked(
                    aidVal,
                    AwemeExtKt.getAuthorUid((paramsHolder?.item as VideoItemParams).aweme),
                    true,
                )
            } else {
                ExperimentManager.instance.feedGate().record(
                    true,
                    aidVal,
                    AwemeExtKt.getAuthorUid((paramsHolder?.item as VideoItemParams).aweme),
                )
            }
            val svcAutoRefresh = getRevealService()
            svcAutoRefresh?.updateUnlockState(aidVal, true)
            StringBuilderUtils.report(
                StringBuilderUtils.obtain()
                    .append("reportCurrentStoryAsUnlocked: aid=")
                    .append(aidVal),
            )
        }
        val activity = HostActivityFinder.find(this)
        if (activity != null) {
            val toast = ToastBuilder(activity)
            toast.setTextRes(2131850750)
            toast.setIconRes(R.raw.icon_tick_fill)
            toast.setIconTintAttr(R.attr.a2n)
            toast.show()
        }
        getPhotoAbility()?.imageView?.let { ViewUtils.setVisibility(0, it) }
        contentView.animate().alpha(0.0f).setDuration(400L).setInterpolator(LinearInterpolator())
            .withEndAction(RevealRunnable(this, 170)).start()
        (playerControlHolder.getValue() as StoryPlayerControlAbility?)?.resumePlayback()
    }

    override fun onStart(id: Uri?, tag: View?) {
        StringBuilderUtils.report(StringBuilderUtils.obtain().append("onStart: ").append(id))
    }

    override fun onIntermediateImageSet(id: Uri?, info: ImageInfo3?) {
        StringBuilderUtils.report(
            StringBuilderUtils.obtain()
                .append("onIntermediateImageSet, uri: ")
                .append(id)
                .append(", image info: ")
                .append(info?.toString()),
        )
    }

    override fun onIntermediateImageFailed(id: Uri?, thr: Throwable?) {
        StringBuilderUtils.report(
            StringBuilderUtils.obtain()
                .append("onIntermediateImageFailed, uri: ")
                .append(id)
                .append(", error: ")
                .append(Log.getStackTraceString(thr)),
        )
    }

    override fun onComplete(id: Uri?, tag: View?, imageInfo: ImageInfo3?, animatable: Animatable?) {
        StringBuilderUtils.report(
            StringBuilderUtils.obtain()
                .append("onComplete, uri: ")
                .append(id)
                .append(", image info: ")
                .append(imageInfo?.toString()),
        )
        photoLoaded = true
        val cacheKey = id?.toString() ?: ""
        ImageLoadTracker.logLoadComplete(cacheKey, null, null, false)
        if (imageInfo != null) {
            val ctx: Context? = getHostContext()
            if (ctx != null) {
                val storyType = (paramsHolder?.item as VideoItemParams).aweme.storyType
                val container = if (hasStoryCover()) getCoverView() else null
                val owner: Fragment? = cellHolder().fragmentHolder?.fragment
                val layoutSpec: ImageLayoutSpec =
                    StoryCoverExtractor.extract(ctx, imageInfo, storyType, container, owner, false)
                val imageView = revealImageView.getValue() as SmartImageView
                val margins = imageView.layoutParams as ViewGroup.MarginLayoutParams
                margins.width = layoutSpec.width
                margins.height = layoutSpec.height
                margins.topMargin = layoutSpec.topMargin
                ViewUtils.setLayoutParams(imageView, margins)
                imageView.setActualImageScaleType(layoutSpec.scaleType)
                val circleOpts = ImageDisplayOptions()
                circleOpts.cornerRadius = layoutSpec.cornerRadius
                (revealImageView.getValue() as SmartImageView).setCircleOptions(CircleOptions(circleOpts))
            }
        }
        getPhotoAbility()?.imageView?.let { ViewUtils.setVisibility(0, it) }
    }

    override fun onFailed(id: Uri?, tag: View?, thr: Throwable?) {
        StringBuilderUtils.report(
            StringBuilderUtils.obtain()
                .append("onFailed, uri: ")
                .append(id)
                .append(", error: ")
                .append(Log.getStackTraceString(thr)),
        )
        photoLoaded = false
        val cacheKey = id?.toString() ?: ""
        ImageLoadTracker.logLoadError(cacheKey, thr, false)
    }

    override fun onRelease(id: Uri?) {
        StringBuilderUtils.report(StringBuilderUtils.obtain().append("onRelease, uri: ").append(id))
    }

    fun updateStickerVisibility(visible: Boolean) {
        ViewUtils.setAlpha(contentView, if (visible) 1.0f else 0.0f)
        if (visible) {
            (stickerAbilityHolder.getValue() as StoryStickerInteractAbility?)?.showStickers()
        } else {
            (stickerAbilityHolder.getValue() as StoryStickerInteractAbility?)?.hideStickers()
        }
    }

    override fun detachRevealAbility() {
        val host = abilityHostHolder.getValue() as AbilityHost?
        if (host != null) {
            AbilityLocator.detach(host, StoryRevealPhotoAbility::class.java, null)
        }
    }

    private fun superRegisterPhotoLayout() {
        super.registerPhotoLayout()
    }

    companion object {
        @JvmStatic
        fun callSuperRegisterPhotoLayout(component: StoryRevealPhotoComponent) {
            component.superRegisterPhotoLayout()
        }
    }

}

package com.ss.android.ugc.aweme.story.feed.immersive.gallery

import adapters.ObjectLambda105
import adapters.ObjectLambda174
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.listeners.ClickDispatchListener
import app.ui.AbilityHost
import app.ui.AssemScope
import app.ui.AttrResolver
import app.ui.AwemeUtils
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.FakeStoryAwemeFactory
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.HostVMScope
import app.ui.ImageLoader
import app.ui.ImageTransform
import app.ui.OwnerVMScope
import app.ui.ParentVMScope
import app.ui.ScaleFlag
import app.ui.ScaleType2
import app.ui.ScopedCell
import app.ui.StoryCoverExtractor
import app.ui.StoryCoverItem
import app.ui.StoryCoverSyncAction
import app.ui.StoryDraftCache
import app.ui.StoryUploadState
import app.ui.StoryUtils
import app.ui.StoryVersionFlag
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.getScheduleId
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isSharedStoryVisible
import com.ss.android.ugc.aweme.feed.model.shouldShowReviewStatus
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import online.lihon.tiktok.R
import scopes.FragmentScopes

class StoryGalleryCoverCell : PowerCell<StoryCoverItem>(), ScopedCell {

  var viewModelStore: ViewModelStore? = null
  var radiusLayout: RadiusLayout? = null
  var coverImage: SmartImageView? = null
  var coverIcon: TuxIconView? = null

  val storeMode: Int = FeatureFlags52.value

  val storeLazy = if (storeMode < 0) lazy(AFwS166S0000000_40_I1.`get$arr$`(442)) else null

  val storeOwnerLazy = lazy(AwS543S0100000_40_I1(this, 2125))

  // The view model is resolved through the lazy that matches the cell's VM scope.
  val galleryListVM: StoryGalleryListViewModel by run {
    val scope: Any = DefaultVMScope
    val viewModelClass = StoryGalleryListViewModel::class
    val keyFactory = AwS543S0100000_40_I1(viewModelClass, 2124)
    val argumentsFactory = AFwS220S0000000_40_I1.`get$arr$`(250)
    if (scope == DefaultVMScope) {
      AssemVMLazy<StoryGalleryListViewModel>(
        AwS543S0100000_40_I1(viewModelClass, 2116), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(444),
        AwS543S0100000_40_I1(this as AbilityHost, 2109), AwS543S0100000_40_I1(this as AbilityHost, 2117),
        ObjectLambda105(this, 813), argumentsFactory, AwS543S0100000_40_I1(this as AbilityHost, 2120), null,
        AwS543S0100000_40_I1(this as AbilityHost, 2121)
      )
    } else if (scope is OwnerVMScope) {
      val ownerProducer = AwS543S0100000_40_I1(this as AbilityHost, 2106)
      val hostProducer = ObjectLambda105(this, 808)
      val ownerScope = scope
      val classProducer = AwS543S0100000_40_I1(viewModelClass, 2110)
      val ownerLazy = lazy(ObjectLambda174(ownerScope, ownerProducer, 96))
      val storeProducer = ObjectLambda105(ownerLazy, 810)
      val ownerStoreProducer = ObjectLambda105(ownerLazy, 811)
      val extrasProducer = ObjectLambda105(ownerLazy, 812)
      val lifecycleProducer = ObjectLambda105(ownerLazy, 814)
      val contextProducer = ObjectLambda105(ownerLazy, 815)
      AssemVMLazy<StoryGalleryListViewModel>(
        classProducer, keyFactory, DefaultViewModelFactory(), storeProducer, ownerStoreProducer, hostProducer,
        argumentsFactory, extrasProducer, lifecycleProducer, contextProducer
      )
    } else if (scope == ParentVMScope) {
      AssemVMLazy<StoryGalleryListViewModel>(
        AwS543S0100000_40_I1(viewModelClass, 2122), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(443),
        AwS543S0100000_40_I1(this as AbilityHost, 2126), AwS543S0100000_40_I1(this as AbilityHost, 2127),
        ObjectLambda105(this, 820), argumentsFactory, AwS543S0100000_40_I1(this as AbilityHost, 2128), null,
        AwS543S0100000_40_I1(this as AbilityHost, 2129)
      )
    } else {
      if (scope != HostVMScope) {
        throw IllegalArgumentException("Don't support this VMScope: $scope there")
      }
      AssemVMLazy<StoryGalleryListViewModel>(
        AwS543S0100000_40_I1(viewModelClass, 2130), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(445),
        AwS543S0100000_40_I1(this as AbilityHost, 2132), AwS543S0100000_40_I1(this as AbilityHost, 2134),
        AwS543S0100000_40_I1(this as AbilityHost, 2136), argumentsFactory, null, null,
        AwS543S0100000_40_I1(this as AbilityHost, 2138)
      )
    }
  }

  val viewerListVM: StoryViewerListViewModel by run {
    val scope: Any = DefaultVMScope
    val viewModelClass = StoryViewerListViewModel::class
    val keyFactory = AwS543S0100000_40_I1(viewModelClass, 2102)
    val argumentsFactory = AFwS220S0000000_40_I1.`get$arr$`(249)
    if (scope == DefaultVMScope) {
      AssemVMLazy<StoryViewerListViewModel>(
        AwS543S0100000_40_I1(viewModelClass, 2105), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(441),
        AwS543S0100000_40_I1(this as AbilityHost, 2108), AwS543S0100000_40_I1(this as AbilityHost, 2111),
        ObjectLambda105(this, 809), argumentsFactory, AwS543S0100000_40_I1(this as AbilityHost, 2114), null,
        AwS543S0100000_40_I1(this as AbilityHost, 2118)
      )
    } else if (scope is OwnerVMScope) {
      val ownerProducer = AwS543S0100000_40_I1(this as AbilityHost, 2119)
      val hostProducer = ObjectLambda105(this, 816)
      val ownerScope = scope
      val classProducer = AwS543S0100000_40_I1(viewModelClass, 2123)
      val ownerLazy = lazy(ObjectLambda174(ownerScope, ownerProducer, 97))
      val storeProducer = ObjectLambda105(ownerLazy, 817)
      val ownerStoreProducer = ObjectLambda105(ownerLazy, 818)
      val extrasProducer = ObjectLambda105(ownerLazy, 819)
      val lifecycleProducer = ObjectLambda105(ownerLazy, 821)
      val contextProducer = ObjectLambda105(ownerLazy, 822)
      AssemVMLazy<StoryViewerListViewModel>(
        classProducer, keyFactory, DefaultViewModelFactory(), storeProducer, ownerStoreProducer, hostProducer,
        argumentsFactory, extrasProducer, lifecycleProducer, contextProducer
      )
    } else if (scope == ParentVMScope) {
      AssemVMLazy<StoryViewerListViewModel>(
        AwS543S0100000_40_I1(viewModelClass, 2131), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(446),
        AwS543S0100000_40_I1(this as AbilityHost, 2133), AwS543S0100000_40_I1(this as AbilityHost, 2135),
        ObjectLambda105(this, 823), argumentsFactory, AwS543S0100000_40_I1(this as AbilityHost, 2137), null,
        AwS543S0100000_40_I1(this as AbilityHost, 2103)
      )
    } else {
      if (scope != HostVMScope) {
        throw IllegalArgumentException("Don't support this VMScope: $scope there")
      }
      AssemVMLazy<StoryViewerListViewModel>(
        AwS543S0100000_40_I1(viewModelClass, 2104), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(440),
        AwS543S0100000_40_I1(this as AbilityHost, 2107), AwS543S0100000_40_I1(this as AbilityHost, 2112),
        AwS543S0100000_40_I1(this as AbilityHost, 2113), argumentsFactory, null, null,
        AwS543S0100000_40_I1(this as AbilityHost, 2115)
      )
    }
  }

  override fun getAssemScope(): AssemScope = FragmentScopes.of(this)

  override fun getViewModelStoreOwner(): ViewModelStoreOwner {
    return storeOwnerLazy.value as ViewModelStoreOwner
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    radiusLayout = itemView.findViewById(R.id.tpd)
    coverImage = itemView.findViewById(R.id.few)
    coverIcon = itemView.findViewById(R.id.kfc)
    ViewUtils.setOnClick(ClickDispatchListener(this, 11), itemView)
  }

  override fun onBindItemView(item: StoryCoverItem, list: List<Any>) {
    super.onBindItemView(item, list)
    val aweme = item.aweme
    val placeholderAttr: Int = R.attr.zy
    when {
      item.uploadState != null -> {
        val currentAweme = (getItem() as StoryCoverItem?)?.aweme
        if (currentAweme != null) {
          if ((StoryVersionFlag.setting.value as Number).toInt() <= 1 && currentAweme.getIsTikTokStory()) {
            // Show the locally cached draft cover while the story is uploading.
            val scheduleId = currentAweme.getScheduleId()
            val coverStore = StoryDraftCache.getCoverStore()
            val draftCover = if (scheduleId == null) null else coverStore.cache.snapshot().get(scheduleId) as Bitmap?
            if (draftCover != null) {
              if (ScaleFlag.isEnabled()) {
                coverImage?.scaleType = ImageView.ScaleType.FIT_CENTER
              }
              coverImage?.setImageBitmap(draftCover)
            } else {
              coverImage?.setImageDrawable(
                GradientDrawableBuilder().apply { colorAttr = placeholderAttr }.build(itemView.context)
              )
            }
          } else {
            val coverPath = StoryDraftCache.getCoverPath(currentAweme.getScheduleId())
            if (coverPath != null) {
              CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.background),
                null,
                null,
                StoryCoverSyncAction(coverPath, this, currentAweme, null),
                3
              )
            }
          }
        }
        coverIcon?.let { ViewUtils.setVisibility(it, 8) }
      }
      FakeStoryAwemeFactory.isFake(aweme) -> {
        coverImage?.setImageDrawable(
          GradientDrawableBuilder().apply { colorAttr = placeholderAttr }.build(itemView.context)
        )
        coverIcon?.let { ViewUtils.setVisibility(it, 0) }
      }
      aweme.shouldShowReviewStatus() || StoryUtils.isRestricted(aweme) -> {
        coverImage?.setImageDrawable(
          GradientDrawableBuilder().apply { colorAttr = placeholderAttr }.build(itemView.context)
        )
        coverIcon?.let { ViewUtils.setVisibility(it, 8) }
      }
      else -> {
        if (!aweme.isCommentPostInvisible() && aweme.isSharedStoryVisible()) {
          coverIcon?.let { ViewUtils.setVisibility(it, 8) }
          val coverUrl: UrlModel? = if (AwemeUtils.hasStoryCover(aweme)) {
              StoryCoverExtractor.getCover(aweme)
            } else {
              aweme.video?.originCover
            }
          val request = ImageLoader.load(UrlModelConverter.convert(coverUrl))
          request.into(coverImage)
          request.scaleType = ScaleType2.FIT_CENTER
          request.placeholder(GradientDrawableBuilder().apply { colorAttr = placeholderAttr }.build(itemView.context))
          request.submit(ImageTransform())
        } else {
          coverImage?.setImageDrawable(
            TuxIconParams().apply {
              iconRes = R.raw.icon_video_slash_fill
              tintColorAttr = R.attr.a01
              width = DimenUtils.round(DpConverter.dpToPx(28))
              height = DimenUtils.round(DpConverter.dpToPx(28))
            }.build(itemView.context)
          )
          coverImage?.scaleType = ImageView.ScaleType.CENTER
          val bgColor = coverImage?.context?.let { ctx -> AttrResolver.getColor(R.attr.zy, ctx) } ?: 0
          coverImage?.setBackgroundColor(bgColor)

          coverIcon?.let { ViewUtils.setVisibility(it, 8) }
        }
      }
    }

    // Items under review or with a failed upload get a thicker highlighted border.
    val hasError = item.aweme.shouldShowReviewStatus() || item.uploadState == StoryUploadState.FAILED
    if (hasError) {
      radiusLayout?.let { layout ->
        val borderColor = AttrResolver.getColor(R.attr.a0f, itemView.context) ?: 0
        layout.LIZIZ(borderColor, DimenUtils.round(DpConverter.dpToPx(2)), 0, 0)
      }
    } else {
      radiusLayout?.let { layout ->
        val borderColor = AttrResolver.getColor(R.attr.a01, itemView.context) ?: 0
        layout.LIZIZ(borderColor, DimenUtils.round(DpConverter.dpToPx(0.5)), 0, 0)
      }
    }
    radiusLayout?.LIZJ(true)
  }

  override fun getLayoutId(): Int = R.layout.fii
}

package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.AbilityHost
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ScopedCell
import app.ComponentInitializer
import app.ui.AwemeCountChecker
import app.ui.FeatureFlags52
import app.ui.ExperimentHelper3
import app.ui.DeviceCapability3
import app.ui.ConfigHolder17
import app.ui.ViewFactory6
import app.ui.ImageLoader14
import app.LayoutMode
import app.ui.FeedUiUtils
import app.PhotoModeItem
import app.ui.SinglePhotoView
import app.LazyFactory
import app.LazyValue
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import scope.FragmentScopes
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

class PhotoModeCell : PowerCell<PhotoModeItem>(), ScopedCell {
    var store: ViewModelStore? = null
    val featureFlag = FeatureFlags52.value
    val lazyFallback: LazyValue? =
    if (featureFlag < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(264)) else null
    val viewModelStoreOwnerLazy: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 523))
    var photoView: SinglePhotoView? = itemView.findViewById<SinglePhotoView>(R.id.r8f)

    init {
        ComponentInitializer.register(AwS529S0100000_26_I1(this, 521))
        ComponentInitializer.register(AwS529S0100000_26_I1(this, 522))
    }

    override fun getAbilityHost(): AbilityHost {
        return FragmentScopes.abilityHost(this)
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelStoreOwnerLazy.value as ViewModelStoreOwner
    }

    override fun onBindItemView(item: PhotoModeItem) {
        super.onBindItemView(item)

        // No spacing before the first photo or after the last one
        val index = item.position
        val startMargin = if (index == 0) 0 else DimenUtils.toIntPx(DpConverter.dpToPx(3))
        val endMargin = if (item.position == AwemeCountChecker.imageCount(item.aweme) - 1) 0 else DimenUtils.toIntPx(DpConverter.dpToPx(3))

        val fallbackSize = DimenUtils.toIntPx(DpConverter.dpToPx(200))
        val photoMode: PhotoModeImage? = item.image
        val width: Int = ImageLoader14.computeSize(
            photoMode?.aspectRatio,
            fallbackSize,
            LayoutMode.MULTI
        ).first
        (itemView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(startMargin,0,endMargin,0)
        }

        val isAllCaughtUp = ExperimentHelper3.isEnabled()
                && FeedUiUtils.isAllCaughtUp(item.aweme)
        val showBadgeInsteadOfCount = ExperimentHelper3.isEnabled()
                && item.showBadge
                && index == 0

        photoView?.let {
            val image: PhotoModeImage? = item.image
            val imageIndex: Int = item.position
            val sizePair: Pair<Int, Int> = Pair(width, fallbackSize)
            val aweme: Aweme = item.aweme
            val showBadge: Boolean = item.showBadge
            val listInfo = this@PhotoModeCell
            val isFirstItem: Boolean = (isAllCaughtUp && item.position == 0) || showBadgeInsteadOfCount
            val photoModeImagesAlbumSize: Int = if (isAllCaughtUp) {
                AwemeCountChecker.imageCount(aweme)
            } else {
                0
            }
            // The placeholder flag is left at its default value
            it.bind(
                image,
                imageIndex,
                sizePair,
                aweme,
                ImageView.ScaleType.CENTER,
                showBadge,
                listInfo,
                isFirstItem,
                photoModeImagesAlbumSize,
                showBadgeInsteadOfCount = showBadgeInsteadOfCount,
            )
        }

        val aweme: Aweme = item.aweme
        val position: Int = item.position
        val aid: String = aweme.aid
        val transitionName: String? = DeviceCapability3.transitionName(position, aid)
        itemView.setTransitionName(transitionName)

    }

    override fun onCreateItemView(parent: ViewGroup): View {
        if (ConfigHolder17.isEnabled()) {
            return ViewFactory6.inflate(
                parent.context,
                R.layout.cdg,
                parent,
                false,
                false,
                52,
            )
        } else {
            return inflateItemView(parent, R.layout.cdg)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        photoView = itemView?.findViewById<SinglePhotoView>(R.id.r8f)
    }
}

package com.ss.android.ugc.aweme.feed.landscape.component.profile

import app.lambda.CoverClickListener
import app.lambda.ObjectLambda
import app.lambda.ScopeLambda
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AwemeListItem
import app.ui.ComponentFactory
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.LocalVMScope
import app.ui.NumberFormatter
import app.ui.PlayingAnimationView
import app.ui.SharedVMScope
import app.ui.StringResolver2
import app.ui.TimeFormatter
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.LandscapeReplaceViewModel
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import online.lihon.tiktok.R

class LandscapeProfileListCell : PowerCell<ListItem2>() {

    private val replaceViewModel = ViewModelLazy2(LandscapeReplaceViewModel::class, null, DefaultViewModelFactory(),
        ViewModelOwnerProvider.from(this), ComponentFactory.of(this), AFwS220S0000000_40_I1.`get$arr$`(160),
        null, null, null)

    // Builds the view model lazy according to the current VM scope
    private val selectedVM: LandscapeProfileListSelectViewModel by run {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = LandscapeProfileListSelectViewModel::class
        val keyFactory = AwS543S0100000_40_I1(viewModelClass, 1386)
        val argumentsFactory = AFwS220S0000000_40_I1.`get$arr$`(161)
        when {
            scope == SharedVMScope.INSTANCE -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1396), keyFactory,
                AFwS166S0000000_40_I1.`get$arr$`(294), AwS543S0100000_40_I1(this, 1379),
                AwS543S0100000_40_I1(this, 1381), ObjectLambda(this, 531), argumentsFactory,
                AwS543S0100000_40_I1(this, 1383), null, AwS543S0100000_40_I1(this, 1384))
            scope is CustomVMScope -> {
                val ownerProvider = AwS543S0100000_40_I1(this, 1380)
                val parentProvider = ObjectLambda(this, 530)
                val classProvider = AwS543S0100000_40_I1(viewModelClass, 1382)
                val ownerLazy = LazyFactory.create(ScopeLambda(scope, ownerProvider, 65))
                AssemVMLazy(classProvider, keyFactory, AssemVMFactory(), ObjectLambda(ownerLazy, 532),
                    ObjectLambda(ownerLazy, 533), parentProvider, argumentsFactory, ObjectLambda(ownerLazy, 534),
                    ObjectLambda(ownerLazy, 535), ObjectLambda(ownerLazy, 536))
            }
            scope == DefaultVMScope.INSTANCE -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1385), keyFactory,
                AFwS166S0000000_40_I1.`get$arr$`(292), AwS543S0100000_40_I1(this, 1387),
                AwS543S0100000_40_I1(this, 1388), ObjectLambda(this, 537), argumentsFactory,
                AwS543S0100000_40_I1(this, 1389), null, AwS543S0100000_40_I1(this, 1390))
            else -> {
                if (scope != LocalVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1391), keyFactory,
                    AFwS166S0000000_40_I1.`get$arr$`(293), AwS543S0100000_40_I1(this, 1392),
                    AwS543S0100000_40_I1(this, 1393), AwS543S0100000_40_I1(this, 1394), argumentsFactory,
                    null, null, AwS543S0100000_40_I1(this, 1395))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.d53
    }

    override fun onBindItemView(item: ListItem2) {
        val awemeItem = item as AwemeListItem
        super.onBindItemView(awemeItem)
        val aweme = awemeItem.aweme ?: return
        val title = itemView.findViewById<TuxTextView>(R.id.title)
        title.setText(aweme.desc)
        ViewUtils.setVisibility(title, if (aweme.desc?.isNotEmpty() == true) View.VISIBLE else View.GONE)
        val durationView = itemView.findViewById<TextView>(R.id.gos)
        durationView.setText(TimeFormatter.format(TimeFormatter.fromDuration(aweme.video?.duration ?: 0), false))
        val viewCountView = itemView.findViewById<TextView>(R.id.view_count)
        viewCountView.setText(StringResolver2.appResources().getQuantityString(2131756126,
            aweme.statistics?.playCount?.toInt() ?: 0,
            NumberFormatter.format(aweme.statistics?.playCount ?: 0L)))
        ViewUtils.bindClickListener(CoverClickListener(awemeItem, this, aweme, 10), itemView)
        val cover = itemView.findViewById<SmartImageView>(R.id.cover)
        cover.hierarchy.roundingParams?.overlayColor = if (awemeItem.selected) {
            context?.let { AttrResolver.resolveInt(R.attr.a1c, it) } ?: 0
        } else {
            context?.let { AttrResolver.resolveInt(R.attr.a0q, it) } ?: 0
        }
        cover.hierarchy.roundingParams?.setBorderWidth(DimenUtils.toPx(DpConverter.toDp(if (awemeItem.selected) 1 else 0.5)))
        cover.hierarchy.setOverlayImage(if (awemeItem.selected) context?.let { AttrResolver.resolveDrawable(R.attr.zt, it) } else null)
        val imageRequest = ImageLoader.load(aweme.video.cover?.urlList?.let { ListUtils3.getOrNull(0, it) } ?: "")
        imageRequest.into(cover)
        ViewUtils.submit(imageRequest)
        val playingView = itemView.findViewById<PlayingAnimationView>(R.id.rh3)
        ViewUtils.applyVisibility(if (!awemeItem.selected) View.GONE else View.VISIBLE, playingView)
        if (!awemeItem.selected) {
            playingView.pauseAnimation()
            playingView.cancelAnimation()
        } else {
            playingView.playAnimation()
        }
    }

}

package com.ss.android.ugc.aweme.cell

import app.ui.ActivityScope
import app.ui.AwemeItem3
import app.ui.CoverMaskHelper
import app.ui.CustomScope
import app.ui.DefaultArguments
import app.ui.DefaultScope
import app.ui.DimensionUtils
import app.ui.DisplayUtils
import app.ui.FragmentScope
import app.ui.ImageLoader4
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.RoundCornerLayout
import app.ui.ScreenUtils2
import app.ui.ViewUtils
import online.lihon.tiktok.R
import Y.ACListenerS157S0100000_30_I1
import Y.AObjectS105S0100000_40_I1
import Y.AObjectS174S0200000_40_I1
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel
import com.ss.android.ugc.aweme.viewmodel.MentionMusicVideoVM
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

class MusicVideoCell : BaseVideoCell() {
    val tag: String = "MusicVideoCell"

    lateinit var topLabelView: TextView
    lateinit var topLabelText: TextView
    lateinit var topLabelLayout: RoundCornerLayout
    lateinit var musicStarterView: TextView
    val previewLabel: String = "Preview music video"

    // The view model delegate depends on the scope the cell is bound to.
    val vm: MentionMusicVideoVM by run {
        val scope: Any = DefaultScope
        val vmClass = MentionMusicVideoVM::class
        val classFactory = AwS543S0100000_40_I1(vmClass, 157)
        val sharedProvider = AFwS220S0000000_40_I1.`get$arr$`(70)
        when {
            scope == FragmentScope -> AssemVMLazy(
                    AwS543S0100000_40_I1(vmClass, 149), classFactory, AFwS166S0000000_40_I1.`get$arr$`(77),
                    AwS543S0100000_40_I1(this, 150), AwS543S0100000_40_I1(this, 152),
                    AObjectS105S0100000_40_I1(this, 42), sharedProvider, AwS543S0100000_40_I1(this, 154), null,
                    AwS543S0100000_40_I1(this, 155)
            )
            scope is CustomScope -> {
                val hostFactory = AwS543S0100000_40_I1(this, 151)
                val hostProvider = AObjectS105S0100000_40_I1(this, 41)
                val vmFactory = AwS543S0100000_40_I1(vmClass, 153)
                val scopeLazy = LazyFactory.create(AObjectS174S0200000_40_I1(scope, hostFactory, 5))
                val firstScopeProvider = AObjectS105S0100000_40_I1(scopeLazy, 43)
                val secondScopeProvider = AObjectS105S0100000_40_I1(scopeLazy, 44)
                val thirdScopeProvider = AObjectS105S0100000_40_I1(scopeLazy, 45)
                val fourthScopeProvider = AObjectS105S0100000_40_I1(scopeLazy, 46)
                val fifthScopeProvider = AObjectS105S0100000_40_I1(scopeLazy, 47)
                AssemVMLazy(
                        vmFactory, classFactory, DefaultArguments(), firstScopeProvider, secondScopeProvider,
                        hostProvider, sharedProvider, thirdScopeProvider, fourthScopeProvider, fifthScopeProvider
                )
            }
            scope == DefaultScope -> AssemVMLazy(
                    AwS543S0100000_40_I1(vmClass, 156), classFactory, AFwS166S0000000_40_I1.`get$arr$`(78),
                    AwS543S0100000_40_I1(this, 158), AwS543S0100000_40_I1(this, 159),
                    AObjectS105S0100000_40_I1(this, 48), sharedProvider, AwS543S0100000_40_I1(this, 160), null,
                    AwS543S0100000_40_I1(this, 161)
            )
            scope == ActivityScope -> AssemVMLazy(
                    AwS543S0100000_40_I1(vmClass, 162), classFactory, AFwS166S0000000_40_I1.`get$arr$`(79),
                    AwS543S0100000_40_I1(this, 163), AwS543S0100000_40_I1(this, 164),
                    AwS543S0100000_40_I1(this, 165), sharedProvider, null, null,
                    AwS543S0100000_40_I1(this, 166)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun onItemViewCreated() {
        ViewUtils.setClickListener(coverView, ACListenerS157S0100000_30_I1(this, 132))
        ViewUtils.bindClickListener(bottomBar, ACListenerS157S0100000_30_I1(this, 133))
    }

    override fun onBindItemView(item: ListItem) {
        val awemeItem = item as AwemeItem3
        super.onBindItemView(awemeItem)
        coverView.contentDescription = ""
        aweme = awemeItem.aweme

        ViewUtils.setVisibility(topLabelLayout, View.INVISIBLE)
        ViewUtils.updateVisibility(View.GONE, topLabelText)
        ViewUtils.updateVisibility(View.GONE, topLabelView)
        ViewUtils.updateVisibility(View.GONE, musicStarterView)
        CoverMaskHelper.bind(coverMaskView, awemeItem.aweme)

        if (awemeItem.aweme.musicStarter != null) {
            ViewUtils.updateVisibility(View.VISIBLE, musicStarterView)
            if (!TextUtils.isEmpty(awemeItem.aweme.labelMusicStarterText)) {
                musicStarterView.text = awemeItem.aweme.labelMusicStarterText
            }
        }

        bindPlayCount(awemeItem)
        val video = aweme.video
        if (video != null) {
            loadCover(video.cover, tag, aweme)
        }

        if (awemeItem.aweme.isPgcShow) {
            if (awemeItem.aweme.textTopLabels != null && awemeItem.aweme.textTopLabels.size > 0) {
                ViewUtils.updateVisibility(View.VISIBLE, topLabelText)
                ViewUtils.setVisibility(topLabelLayout, View.GONE)
                bindTopLabel(topLabelText, ListProtector.get(awemeItem.aweme.textTopLabels, 0))
            }
        } else {
            if (awemeItem.aweme.musicStarter == null && awemeItem.aweme.originAuthor == null && TextUtils.equals(previewLabel, "challenge") && awemeItem.aweme.isTop == 1) {
                if (awemeItem.aweme.textTopLabels != null && awemeItem.aweme.textTopLabels.size > 0) {
                    ViewUtils.updateVisibility(View.VISIBLE, topLabelText)
                    ViewUtils.setVisibility(topLabelLayout, View.GONE)
                    bindTopLabel(topLabelText, ListProtector.get(awemeItem.aweme.textTopLabels, 0))
                    return
                }

                ViewUtils.updateVisibility(View.GONE, topLabelText)
                ViewUtils.setVisibility(topLabelLayout, View.VISIBLE)

                ImageLoader4.loadImage(
                        topLabelLayout,
                        awemeItem.aweme.labelTop,
                        ScreenUtils2.dp2px(6F, this.resolveContext()).toInt(),
                        ScreenUtils2.dp2px(6F, this.resolveContext()).toInt(),
                        null
                )
                return
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.drr, parent, false)
        coverView = view.findViewById(R.id.cover)
        topLabelLayout = view.findViewById(R.id.m2j)
        anchorView = view.findViewById(R.id.dyu)
        container = view.findViewById(R.id.video_info_container)
        playCountView = view.findViewById(R.id.tv_play_count)
        topLabelView = view.findViewById(R.id.mj0)
        musicStarterView = view.findViewById(R.id.mj8)
        topLabelText = view.findViewById(R.id.mka)
        coverMaskView = view.findViewById(R.id.video_cover_mask)
        ViewUtils.applyVisibility(View.GONE, coverMaskView)
        return view
    }

    fun bindTopLabel(textView: TextView, textLabel: AwemeTextLabelModel) {
        if (TextUtils.isEmpty(textLabel.labelName)) {
            ViewUtils.updateVisibility(View.GONE, textView)
            return
        }
        textView.text = textLabel.labelName
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.convertToPx(12.0))
        textView.setTextColor(ColorProtector.parseColor(textLabel.textColor))
        val shape = GradientDrawable()
        shape.setColor(ColorProtector.parseColor(textLabel.bgColor))
        shape.cornerRadius = DimensionUtils.dpToPx(2).toFloat()
        textView.background = shape
        textView.setSingleLine()
    }
}

package com.ss.android.ugc.aweme.series.seriesdetail.powercell

import app.ui.AssemVMFactory
import app.ui.AwemeListItem2
import app.ui.BlurPostprocessor
import common.CellInitConfig
import common.DimensionUtils
import app.ui.FragmentUtils2
import app.ui.HierarchyData
import common.IconSpec
import common.ImageLoader
import common.ListFactory
import app.ui.ListUtils3
import common.NumberUtils
import app.ui.SinglePriceProperty
import app.ui.SourceRegistry
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import common.ViewUtils

import callbacks.CellClickListener
import callbacks.CellRunnable

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel

import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

class SeriesDetailViewItemCell : PowerCell<AwemeListItem2>() {
    lateinit var coverImage: SmartImageView
    lateinit var progressView: View
    lateinit var progressBackground: View
    lateinit var playIcon: TuxIconView
    lateinit var reportedIcon: TuxIconView
    lateinit var descriptionText: TuxTextView
    lateinit var seqIdText: TuxTextView
    lateinit var seqLabelText: TuxTextView
    lateinit var durationText: TuxTextView
    lateinit var reportedText: TuxTextView
    lateinit var lockIcon: TuxIconView
    lateinit var previewBadge: View
    lateinit var extraBadge: View
    lateinit var introView: View
    lateinit var introAltView: View
    lateinit var trialBadge: View
    lateinit var previewText: TuxTextView
    var cellData: AwemeListItem2? = null
    var cachedSource: String? = null
    var title: String? = null
    var subscribed: Boolean = false
    val initMode: Int = CellInitConfig.value
    val sourceLazy: Lazy<Any?>? = if (initMode < 0) lazy(AwS525S0100000_22_I1(this, 366)) else null
    val seriesListViewModel: Lazy<SeriesDetailVideoListViewModel> = ViewModelLazy2(
        SeriesDetailVideoListViewModel::class,
        AwS525S0100000_22_I1(this, 368),
        ListFactory(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.create(this),
        AFwS189S0000000_22_I1.`get$arr$`(75),
        null,
        null,
        null
    )
    val innerFeedViewModel: Lazy<SeriesInnerFeedViewModel> = ViewModelLazy2(
        SeriesInnerFeedViewModel::class,
        AwS525S0100000_22_I1(this, 369),
        ListFactory(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.create(this),
        AFwS189S0000000_22_I1.`get$arr$`(76),
        null,
        null,
        null
    )
    val tvRatingLazy: Lazy<Any?> = lazy(AwS525S0100000_22_I1(this, 367))

    // Source key of the hosting page, looked up once and cached.
    val sourceKey: String
        get() {
            if (initMode < 0) {
                return sourceLazy!!.value as String
            }
            return cachedSource ?: run {
                val source = SourceRegistry.findSource(
                    FragmentUtils2.getFragment(itemView, null),
                    "source_default_key",
                    HierarchyData::class.java,
                    null
                )
                val value = (source?.getSource() as HierarchyData?)?.sourceKey ?: ""
                cachedSource = value
                value
            }
        }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.bir, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverImage = itemView.findViewById(R.id.video_item_cover)
        playIcon = itemView.findViewById(R.id.exw)
        reportedIcon = itemView.findViewById(R.id.video_item_reported_icon)
        descriptionText = itemView.findViewById(R.id.lr2)
        seqIdText = itemView.findViewById(R.id.lr3)
        seqLabelText = itemView.findViewById(R.id.lr4)
        durationText = itemView.findViewById(R.id.lok)
        reportedText = itemView.findViewById(R.id.lrc)
        lockIcon = itemView.findViewById(R.id.lph)
        previewBadge = itemView.findViewById(R.id.spg)
        extraBadge = itemView.findViewById(R.id.thv)
        introView = itemView.findViewById(R.id.lr8)
        introAltView = itemView.findViewById(R.id.lr7)
        progressView = itemView.findViewById(R.id.video_item_progress)
        progressBackground = itemView.findViewById(R.id.video_item_progress_background)
        trialBadge = itemView.findViewById(R.id.wh3)
        previewText = itemView.findViewById(R.id.wh4)
        val iconSpec = IconSpec()
        iconSpec.resId = R.raw.icon_lock
        iconSpec.width = NumberUtils.roundToInt(DimensionUtils.dpToPx(22))
        iconSpec.height = NumberUtils.roundToInt(DimensionUtils.dpToPx(22))
        iconSpec.tintAttr = R.attr.e5
        lockIcon.setTuxIcon(iconSpec)
    }

    override fun onBindItemView(item: AwemeListItem2) {
        bindItem(null, item)
        if (!subscribed) {
            seriesListViewModel.value.asyncSubscribe(SinglePriceProperty.INSTANCE, null, null, null, AwS556S0100000_22_I1(this, 252))
            subscribed = true
        }
    }

    override fun onBindItemView(item: AwemeListItem2, payloads: List<Any>) {
        onBindItemView(item)
    }

    fun bindItem(title: String?, item: AwemeListItem2?) {
        if (title != null) {
            this.title = title
        }
        if (item != null) {
            cellData = item
        }
        val data = cellData ?: return
        val trialPaidInfo = data.item.aweme?.mPaidContentInfo
        if (!data.item.isIntro() && trialPaidInfo != null && !trialPaidInfo.getShouldShowPreview() && !data.isLocked && data.isSeriesPaid && !data.isPlaying && !data.isHidden) {
            // The series title is shown only when it is short enough; otherwise a default text is used.
            val seriesTitle = this.title
            val name = if (seriesTitle != null && seriesTitle.length in 1..11) {
                seriesTitle
            } else {
                itemView.getResources().getString(2131849110)
            }
            previewText.setText(name)
            ViewUtils.setVisibility(0, trialBadge)
        } else {
            ViewUtils.setVisibility(8, trialBadge)
        }
        if (data.item.isReported()) {
            val urlList = data.item.aweme?.getVideo()?.getCover()?.getUrlList()?.let { ListUtils3.join(it) } ?: ""
            val request = ImageLoader.load(urlList)
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            request.postprocessor = BlurPostprocessor(15, 3, 0)
            request.into(coverImage)
            ViewUtils.loadImage(request)
            ViewUtils.setTuxIconVisibility(reportedIcon, 0)
            ViewUtils.setTuxTextVisibility(reportedText, 0)
        } else {
            val urlList = data.item.aweme?.getVideo()?.getCover()?.getUrlList()?.let { ListUtils3.join(it) } ?: ""
            val request = ImageLoader.load(urlList)
            request.into(coverImage)
            ViewUtils.loadImage(request)
            ViewUtils.setTuxIconVisibility(reportedIcon, 8)
            ViewUtils.setTuxTextVisibility(reportedText, 8)
        }
        val description = data.item.aweme?.getDesc()
        if (data.isSeriesPaid && data.item.seqId != 0L) {
            ViewUtils.setTuxTextVisibility(seqLabelText, 0)
            ViewUtils.setTuxTextVisibility(seqIdText, 0)
            seqIdText.setText(data.item.seqId.toString())
        } else {
            ViewUtils.setTuxTextVisibility(seqLabelText, 8)
            ViewUtils.setTuxTextVisibility(seqIdText, 8)
            seqIdText.setText("")
        }
        descriptionText.setText(description)
        val durationSeconds = data.item.videoDuration / 1000L
        val resources = itemView.getResources()
        val durationText = StringBuilder()
        if (durationSeconds < 60L) {
            durationText.append(resources.getString(2131849050, durationSeconds.toString()))
        } else {
            val minutes = durationSeconds / 60
            val seconds = durationSeconds % 60
            durationText.append(resources.getString(2131849049, minutes.toString(), seconds.toString()))
        }
        this.durationText.setText(durationText.toString())
        val paidContentInfo = data.item.aweme?.mPaidContentInfo
        if (paidContentInfo != null && paidContentInfo.getShouldShowPreview()) {
            ViewUtils.setVisibility(0, previewBadge)
        } else {
            ViewUtils.setVisibility(8, previewBadge)
        }
        if (data.isPlaying) {
            ViewUtils.setTuxIconVisibility(lockIcon, 8)
            if (data.item.isIntro()) {
                ViewUtils.setVisibility(8, introAltView)
                ViewUtils.setVisibility(0, introView)
            } else {
                ViewUtils.setVisibility(8, introAltView)
                ViewUtils.setVisibility(8, introView)
            }
            ViewUtils.setVisibility(8, extraBadge)
        } else if (data.isLocked) {
            ViewUtils.setTuxIconVisibility(lockIcon, 8)
            if (data.item.isIntro()) {
                ViewUtils.setVisibility(8, introView)
                ViewUtils.setVisibility(0, introAltView)
            } else {
                ViewUtils.setVisibility(8, introView)
                ViewUtils.setVisibility(8, introAltView)
            }
            ViewUtils.setVisibility(8, previewBadge)
            ViewUtils.setVisibility(if (!data.isFinished) 0 else 8, extraBadge)
        } else {
            if (data.item.isIntro()) {
                ViewUtils.setVisibility(0, introView)
                ViewUtils.setVisibility(8, introAltView)
                ViewUtils.setTuxIconVisibility(lockIcon, 8)
            } else {
                val preview = data.item.aweme?.mPaidContentInfo
                if (preview != null && preview.getShouldShowPreview()) {
                    ViewUtils.setTuxIconVisibility(lockIcon, 8)
                } else {
                    ViewUtils.setVisibility(8, introView)
                    ViewUtils.setVisibility(8, introAltView)
                    ViewUtils.setTuxIconVisibility(lockIcon, 0)
                }
            }
            ViewUtils.setVisibility(8, extraBadge)
        }
        if (data.item.isReported()) {
            ViewUtils.setTuxIconVisibility(lockIcon, 8)
            ViewUtils.setVisibility(8, introView)
            ViewUtils.setVisibility(8, introAltView)
            ViewUtils.setVisibility(8, previewBadge)
            ViewUtils.setTuxIconVisibility(playIcon, 8)
        } else {
            ViewUtils.setVisibility(8, progressView)
            ViewUtils.setVisibility(8, progressBackground)
            ViewUtils.setTuxIconVisibility(playIcon, 8)
            if (data.isLocked || data.isPlaying || data.isFinished) {
                ViewUtils.setTuxIconVisibility(lockIcon, 8)
                val aweme = data.item.aweme
                if (aweme != null) {
                    if (aweme.mPaidContentInfo.getPaidContentResumeTimestamp() > 0L || data.item.isComplete()) {
                        val viewModel = seriesListViewModel.value
                        val paidItem = data.item
                        val itemAweme = paidItem.aweme
                        // Watched share of the episode: resume position against duration in seconds.
                        val progress = if (itemAweme != null) {
                            val duration = paidItem.videoDuration / 1000L
                            itemAweme.mPaidContentInfo.getPaidContentResumeTimestamp().toFloat() / duration
                        } else {
                            0.0f
                        }
                        val progressRatio = progress.toDouble()
                        viewModel.getProgressService()?.refreshProgress()
                        if (!(progressRatio >= 0.95) && progress < 1.0f && !data.item.isComplete()) {
                            ViewUtils.setVisibility(0, progressView)
                            ViewUtils.setVisibility(0, progressBackground)
                            HandlerHook.viewPost(progressBackground, CellRunnable(this, progress, 1))
                        } else {
                            ViewUtils.setVisibility(8, progressView)
                            ViewUtils.setVisibility(8, progressBackground)
                            ViewUtils.setTuxIconVisibility(playIcon, 0)
                        }
                    } else {
                        ViewUtils.setVisibility(8, progressView)
                        ViewUtils.setVisibility(8, progressBackground)
                    }
                }
            }
        }
        ViewUtils.bindClickListener(CellClickListener(this, data, 23), itemView)
        val paidInfo = data.item.aweme?.mPaidContentInfo
        if (paidInfo != null && paidInfo.getTvRatingInfo() != null) {
            val paidItem = data.item
            val dotText = itemView.findViewById<TuxTextView>(R.id.lqr)
            dotText.setText("\u00b7")
            ViewUtils.setTuxTextVisibility(dotText, 0)
            val ratingText = tvRatingLazy.value as TextView?
            if (ratingText != null) {
                ratingText.setText(paidItem.aweme?.mPaidContentInfo?.getTvRatingInfo()?.getTvRating())
            }
            val ratingText2 = tvRatingLazy.value as TuxTextView?
            if (ratingText2 != null) {
                ViewUtils.setTuxTextVisibility(ratingText2, 0)
            }
        }
    }
}

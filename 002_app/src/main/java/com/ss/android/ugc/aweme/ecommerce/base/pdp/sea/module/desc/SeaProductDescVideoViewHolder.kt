package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc

import app.ui.AbilityBinder2
import app.ui.AbilityHost3
import app.ui.AvatarUrlMapper
import app.ui.BrickVideoVo
import app.ui.ClickEvent2
import app.ui.CoroutineLauncher2
import app.ui.DensityDp
import app.ui.DensityUtils
import app.ui.DescVideoReporter
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.EventCenterSubscriber
import app.ui.FeatureFlags9
import app.ui.FragmentUtils
import app.ui.ImageLoader4
import app.ui.ImageRequest
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ModelClass
import app.ui.ModelClasses
import app.ui.PdpVideoSession
import app.ui.PlayInfo
import app.ui.PlayInfoSetter
import app.ui.PlayerState
import app.ui.RecordAnalytics
import app.ui.ReporterCallback
import app.ui.ScreenUtils
import app.ui.SeaScrollOffsetProperty2
import app.ui.ThemeAttrs
import app.ui.VideoBindCallback
import app.ui.VideoPlayerOwner
import app.ui.VideoSize2
import app.ui.ViewBinder3
import app.ui.ViewHeightCalc
import app.ui.ViewHolderContract
import app.ui.ViewInflater
import app.ui.ViewMoreCoroutine
import app.ui.ViewUtils
import app.ui.ViewVisibility
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.ISeaPdpMediaControlService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpActivity
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import app.ui.click.AbS57S0100000_16_I1
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import online.lihon.tiktok.R

class SeaProductDescVideoViewHolder(
    parent: ViewGroup,
    hostFragment: ECBaseFragment,
    statusCallback: AwS550S0100000_16_I1,
) : AbsBrickFullSpanVH<BrickVideoVo>(
    ViewInflater.inflate(R.layout.axa, parent.context, parent, false, true)
), ViewHolderContract {
    var cachedMediaControlService: ISeaPdpMediaControlService? = null
    var aweme: Aweme? = null
    var viewMoreExposed: Boolean = false
    val variant: Int = FeatureFlags9.variant
    val fragment: Fragment
    val statusCallback: Function1<Int, Any?>
    val mediaControlServiceLazy: LazyValue<*>?
    val viewModelLazy: LazyValue<*>
    val playerOwner: VideoPlayerOwner
    val playerView: PlayerState?
    val observer: SeaProductDescVideoViewHolderObserver
    val reporter: DescVideoReporter

    init {
        this.fragment = hostFragment
        this.statusCallback = statusCallback
        // A negative variant resolves the media control service lazily instead of through the fragment scope.
        this.mediaControlServiceLazy = if (variant < 0) LazyFactory.lazy(AwS519S0100000_16_I1(this, 1956)) else null
        val modelClass: ModelClass = ModelClasses.of(SeaPdpViewModel::class.java)
        this.viewModelLazy = LazyFactory.lazy(AwS238S0300000_16_I1(this, modelClass, modelClass, 129))
        val tuxPlayerView: PlayerState? = this.itemView.findViewById(R.id.tux_player_view)
        val videoPlayerOwner = VideoPlayerOwner(tuxPlayerView)
        videoPlayerOwner.sourcePage = "gec_product_detail"
        videoPlayerOwner.sourceBlock = "gec_pdp_description"
        this.playerOwner = videoPlayerOwner
        this.playerView = tuxPlayerView
        this.observer = SeaProductDescVideoViewHolderObserver(this)
        this.reporter = DescVideoReporter(this)
    }

    fun getMediaControlService(): ISeaPdpMediaControlService? {
        if (this.variant < 0) {
            return this.mediaControlServiceLazy!!.value as ISeaPdpMediaControlService?
        }
        var service = this.cachedMediaControlService
        if (service == null) {
            val itemView = this.itemView
            val abilityHost: AbilityHost3? = AbilityBinder2.findScope(FragmentUtils.findFragment(itemView, null), SeaPdpFragmentScope::class.java)
            val ability: Any? = abilityHost?.getAbility(ISeaPdpMediaControlService::class.java)
            service = ability as? ISeaPdpMediaControlService
            this.cachedMediaControlService = service
        }
        return service
    }

    fun getViewModel(): SeaPdpViewModel {
        return this.viewModelLazy.value as SeaPdpViewModel
    }

    override fun isMuted(): Boolean {
        return this.playerOwner.isMute()
    }

    override fun onBind(data: BrickVideoVo) {
        super.onBind(data)
        getViewModel().getVideoPlayManager().bind(absoluteAdapterPosition)
        this.aweme = data.videoInfo.toAweme()
        val themeAttrs = ThemeAttrs()
        val view = this.itemView
        if (view is RadiusLayout) {
            view.setRadius(DimensionUtils.dp(10))
        }
        val padding = DensityUtils.round(DimensionUtils.dp(16))
        DrawableUtils.updatePadding(this.itemView, padding, null, padding, padding, false, 18)
        val aweme = this.aweme
        if (aweme != null) {
            val video: Video? = aweme.video
            if (video != null) {
                val videoPlayerOwner = this.playerOwner
                val i = data.videoInfo.getVideoIndex()
                videoPlayerOwner.video = video
                videoPlayerOwner.position = i
                PlayInfo()
                val playInfo = PlayInfo()
                playInfo.player = this.playerOwner
                playInfo.size = VideoSize2(video.width, video.height)
                playInfo.duration = video.videoLength
                playInfo.callback = this.reporter
                val activity = this.fragment.activity
                if (activity is SeaPdpActivity) {
                    playInfo.window = activity.window
                    playInfo.container = activity.findViewById<ViewGroup>(android.R.id.content)
                } else if (this.fragment.parentFragment is DialogFragment) {
                    val parentFragment = this.fragment.parentFragment
                    val dialogFragment = parentFragment as? DialogFragment
                    if (dialogFragment != null) {
                        val dialog: Dialog? = dialogFragment.dialog
                        playInfo.window = dialog?.window
                        val dialog2: Dialog? = dialogFragment.dialog
                        playInfo.container = dialog2?.findViewById<ViewGroup>(android.R.id.content)
                    }
                }
                val coverModel: ImageUrlModel = AvatarUrlMapper.map(video.cover)
                val imageRequest: ImageRequest = ImageLoader4.load(coverModel)
                imageRequest.setContext(this.itemView.context)
                imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888
                imageRequest.setCallback(VideoBindCallback(playInfo, this))
                val playerState: PlayInfoSetter? = this.playerView
                playerState?.setParams(playInfo)
                val recordAnalytics: RecordAnalytics? = getViewModel().recordAnalytics
                if (recordAnalytics != null) {
                    val daInfo: String? = data.videoInfo.daInfo
                    if (!recordAnalytics.reported) {
                        recordAnalytics.reported = true
                        val playerSession: PdpVideoSession? = recordAnalytics.getPlayerSession()
                        if (playerSession != null) {
                            ClickEvent2().bind(playerSession, AwS112S1100000_16_I1(recordAnalytics, daInfo, 36))
                        }
                    }
                }
                val recordAnalytics2: RecordAnalytics? = getViewModel().recordAnalytics
                if (recordAnalytics2 != null) {
                    RecordAnalytics.reportEnter(recordAnalytics2, "", "video", true)
                }
            }
        }
        if (data.showViewMore) {
            ViewVisibility.show(this.itemView.findViewById<View>(R.id.view_more))
            ViewVisibility.show(this.itemView.findViewById<View>(R.id.view_more_background))
            this.itemView.findViewById<TextView>(R.id.view_more_text).setText(this.itemView.context.getString(themeAttrs.viewMoreText))
            this.itemView.findViewById<TuxTextView>(R.id.view_more_text).setTextColorRes(themeAttrs.viewMoreTextColor)
            this.itemView.findViewById<TuxIconView>(R.id.view_more_icon).setTintColorRes(themeAttrs.viewMoreIconTint)
            if (!this.viewMoreExposed) {
                this.viewMoreExposed = true
                ViewBinder3.bind(
                    this.itemView.findViewById<View>(R.id.view_more),
                    ClickEvent2(),
                    AFwS137S0000000_16_I1.`get$arr$`(287),
                    AFwS179S0000000_16_I1.`get$arr$`(313)
                )
            }
            CoroutineLauncher2.launch(this.itemView.findViewById<View>(R.id.view_more), null, ViewMoreCoroutine(this, null), 3)
            return
        }
        ViewVisibility.hide(this.itemView.findViewById<View>(R.id.view_more))
        ViewVisibility.hide(this.itemView.findViewById<View>(R.id.view_more_background))
    }

    override fun onCreate() {
        super.onCreate()
        val view = this.itemView.findViewById<View>(R.id.rg2)
        ViewUtils.bindClickListener(AbS57S0100000_16_I1(this, 0), view)
        val playerView = this.playerView
        playerView?.setCallback(ReporterCallback(this))
        this.playerOwner.adapters = getViewModel()
        val viewModel = getViewModel()
        val property = SeaScrollOffsetProperty2.INSTANCE
        viewModel.observeState(AwS550S0100000_16_I1(this, 265), property)
        this.fragment.lifecycle.addObserver(this.observer)
    }

    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        this.fragment.lifecycle.removeObserver(this.observer)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        getViewModel().getVideoPlayManager().attach(
            absoluteAdapterPosition,
            this.statusCallback,
            getViewModel().scene,
            getViewModel().mapState(getViewModel().getCurrentState())
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        getViewModel().getVideoPlayManager().detach(absoluteAdapterPosition)
    }

    override fun setMuted(z: Boolean) {
        if (z) {
            this.playerOwner.mute()
            return
        }
        this.playerOwner.unmute()
    }

    // True when less than half of the view is visible; a 44dp top bar is discounted for views in the upper half of the screen.
    fun isViewMostlyHidden(view: View): Boolean {
        val rect2 = Rect()
        view.getLocalVisibleRect(rect2)
        val width = (rect2.bottom - rect2.top) * (rect2.right - rect2.left)
        val screenRect = ViewHeightCalc.locationRect(view)
        return (if (screenRect.top + screenRect.height() / 2.0f < ScreenUtils.getScreenHeight() / 2.0f) width - screenRect.width() * DensityDp.dpToPx(44.0) else width) <
            view.measuredHeight * view.measuredWidth / 2
    }
}

package app.ui

import lambdas.IndexedListener
import lambdas.IndexedObserver
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.live.uikit.reddot.showRedDot
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.ShowPrivilegeCenterEvent
import com.bytedance.android.livesdk.gift.base.platform.business.panel.viewmodel.GiftPrivilegeCenterViewModel
import com.bytedance.android.livesdk.livesetting.reddot.RedDotAssetsSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS213S0300000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.text.b0
import online.lihon.tiktok.R

class GiftPrivilegeEntrancePresenter(val host: GiftPanelContext) : GiftPanelPlugin {
    var room: Room? = null
    var disposable: DisposableBag? = null
    var viewModel: GiftPrivilegeCenterViewModel? = null
    var entranceView: View? = null
    var entranceIcon: AnimatedImageView? = null
    var entranceBadge: AnimatedImageView? = null
    var primaryLayout: ConstraintLayout? = null
    var progressView: CountdownTask? = null
    var ribbonView: StyledTextView? = null
    var scrollView: HorizontalScrollView? = null
    var secondaryLayout: ConstraintLayout? = null
    var ribbonStartView: AnimatedImageView? = null
    var ribbonEndView: AnimatedImageView? = null
    var hintView: View? = null
    var animationController: GradientBannerAnimator? = null

    override fun bindViewModel() {
        val owner = host.lifecycleOwner
        val current = owner as? Fragment
        viewModel = if (current != null && current.isAdded) {
            ViewModelProvider(current).get(GiftPrivilegeCenterViewModel::class.java)
        } else {
            null
        }
        val innerOwner = host.lifecycleOwner ?: return
        viewModel?.featureEnabledCache?.observe(innerOwner, IndexedObserver(this, 79))
        viewModel?.privilegeData?.observe(innerOwner, IndexedObserver(this, 80))
        viewModel?.entranceData?.observe(innerOwner, IndexedObserver(this, 81))
        if (RedDotAssetsSetting.enableAssetsRedDot()) {
            entranceView?.let {
                RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER.showRedDot(it, innerOwner, scene = "watch_gift")
            }
        }
    }

    override fun onStart() {
        unsubscribe()
        disposable = DisposableBag()
        val config = GiftPanelTracker.currentConfig()
        updateEntrance(config, false)
        val currentRoom = host.dataChannel?.get(RoomChannel::class.java)
        room = currentRoom
        viewModel?.let { model ->
            val task = model.fetchPrivileges(config, currentRoom)
            disposable?.add(task)
        }
        host.dataChannel?.observeEvent(
            ShowPrivilegeCenterEvent::class.java,
            this,
            AwS387S0200000_22_I1(this, config, 107)
        )
    }

    override fun onStateChanged(state: ErrorState16) = Unit

    override fun bindViews(root: ConstraintLayout) {
        entranceIcon = root.findViewById(R.id.mff)
        entranceBadge = root.findViewById(R.id.mfg)
        entranceView = root.findViewById(R.id.swz)
        hintView = root.findViewById(R.id.hzq)
        primaryLayout = root.findViewById(R.id.swq)
        progressView = root.findViewById(R.id.swr)
        ribbonView = root.findViewById(R.id.sws)
        scrollView = root.findViewById(R.id.swt)
        secondaryLayout = root.findViewById(R.id.swu)
        ribbonStartView = root.findViewById(R.id.mm3)
        ribbonEndView = root.findViewById(R.id.lyb)
    }

    override fun onUnRegister() {
        unsubscribe()
        viewModel = null
    }

    override fun onEnd() {
        animationController?.cancel()
        unsubscribe()
    }

    fun unsubscribe() {
        host.dataChannel?.removeObserver(this)
        disposable?.dispose()
        disposable = null
    }

    fun updateEntrance(config: PrivilegeCenterConfig, showAnimation: Boolean) {
        if (!config.showEntrance) {
            hideEntrance()
            return
        }

        if (host.result) {
            hideEntrance()
        } else {
            primaryLayout?.let { ViewUtils4.setVisible(it, true) }
            secondaryLayout?.let { ViewUtils4.setVisible(it, true) }
            GiftPanelTracker.bindEntrance(
                PrivilegeEntranceEvent(
                    entranceContainer = primaryLayout,
                    entranceIcon = entranceIcon,
                    entranceBadge = entranceBadge,
                    redDotView = entranceView,
                    config = config,
                    dataChannel = host.dataChannel,
                    redDotType = RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER,
                    defaultIconRes = R.drawable.dpo,
                    defaultBadgeRes = R.drawable.dy1,
                    showAnimation = showAnimation
                )
            )

            val background = config.entranceConfig?.background
            val uri = config.entranceConfig?.background?.uri
            val useDefaultBackground =
                config.entranceConfig == null || background == null || uri.isNullOrEmpty()
            if (useDefaultBackground) {
                host.getLeafViewModel()?.run {
                    GiftItemBackgrounds.applyBackground(
                        primaryLayout,
                        this.getPanel(host.context)
                    )
                }
            }
        }
        reportPanelShown(showAnimation)
        val entranceClick = AwS387S0200000_22_I1(this, config, 106)
        var clickAction: Function1<*, *> = entranceClick
        primaryLayout?.let { ViewUtils.setClickListener(it, IndexedListener(clickAction, 286)) }
        val animations = config.entranceAnimations.orEmpty()
        val shownSet = LiveSettings5.shownAnimationUuids.value().orEmpty()
        // First animation with a usable id that has not been shown yet.
        val animation = animations.firstOrNull { !b0.LJJJJIZL(it.animationUuid) && !shownSet.contains(it.animationUuid) }
        if (!showAnimation) {
            return
        }
        animationController?.cancel()
        if (!ViewUtils4.isVisible(primaryLayout) || animation == null) {
            return
        }
        if (animationController?.isRunning == true) {
            return
        }
        if (animation.businessType == 1) {
            clickAction = AwS213S0300000_22_I1(this, animation, entranceClick, 35)
        }
        val hintExposure = if (animation.businessType == 1) AFwS143S0000000_22_I1.`get$arr$`(249) else null
        val clickListener = IndexedListener(clickAction, 286)

        val hintContainer = hintView
        val primary = primaryLayout
        val progress = progressView
        val ribbon = ribbonView
        val scroll = scrollView
        val secondary = secondaryLayout
        val badge = entranceBadge
        val ribbonStart = ribbonStartView
        val ribbonEnd = ribbonEndView
        var controller: GradientBannerAnimator? = null
        if (hintContainer != null && primary != null && progress != null && ribbon != null && scroll != null &&
            secondary != null && badge != null && ribbonStart != null && ribbonEnd != null
        ) {
            if (animation.ribbon.size == 3) {
                val colors = animation.ribbon
                val drawable = GradientDrawable()
                try {
                    val intArray = colors.map { color ->
                        Color.parseColor(color)
                    }.toIntArray()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    when (colors.size) {
                        1 -> drawable.setColor(intArray.first())
                        else -> if (colors.size > 1) {
                            drawable.colors = intArray
                        }
                    }
                } catch (e: Exception) {
                }
                ribbonStart.background = drawable
                ribbonEnd.background = drawable
            }

            EntranceAnimationBinder.bind(progress, ribbon, animation, IndexedListener(clickListener, 287))
            var backgroundColor: Int? = null
            val currentBackground = primary.background
            if (currentBackground is GradientDrawable && Build.VERSION.SDK_INT >= 24) {
                val color = currentBackground.color
                if (color != null) {
                    backgroundColor = color.defaultColor
                }
            }
            controller = GradientBannerAnimator(
                hintContainer,
                secondary,
                primary,
                progress,
                ribbon,
                scroll,
                badge,
                ribbonStart,
                ribbonEnd,
                AwS418S0200000_22_I1(this, hintExposure, 80),
                AwS418S0200000_22_I1(this, animation, 81),
                backgroundColor,
                animation.buttonGradientColour,
                animation.animationUuid
            )
        }
        animationController = controller
        primaryLayout?.let { ViewUtils.setClickListener(it, IndexedListener(clickAction, 286)) }
        animationController?.show()
    }

    fun hideEntrance() {
        primaryLayout?.let { ViewUtils.setLayoutVisibility(View.GONE, it) }
        secondaryLayout?.let { ViewUtils.setLayoutVisibility(View.GONE, it) }
        entranceView?.let { ViewUtils.setVisibility(View.GONE, it) }
        animationController?.cancel()
    }

    fun reportPanelShown(showAnimation: Boolean) {
        if (!showAnimation) return
        val redDot = entranceView
        GiftPanelTracker.logEntrance(
            "show",
            "gift_panel",
            host.dataChannel,
            room,
            redDot != null && ViewUtils4.isVisible(redDot)
        )
    }

}

package adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.AddContentLabelComponent
import shared.AddYoursSession
import app.ui.AddYoursView
import app.ui.AlphaAnimator3
import shared.AttrResolver
import app.ui.BadgeView4
import app.ui.BottomSheetController3
import app.ui.CallbackHolder11
import app.ui.ChatListPresenter2
import app.ui.ClickTarget3
import shared.CollectionUtils
import app.ui.ComponentHost3
import app.ui.DelayedView
import app.ui.EffectPanelView3
import app.ui.FadeView2
import app.ui.FeedState
import app.ui.FlagHolder21
import app.ui.FragmentNavigator
import app.ui.LightAnimationCallback
import app.ui.Monitor
import app.ui.MusicPanelTransition
import app.ui.PanelSlideAnimator
import app.ui.PhotoEditDescriptionActions
import app.ui.PhotoEditDescriptionFragment
import app.ui.ProgressAnimUtils
import app.ui.RandomSource
import shared.RangeUtils
import app.ui.ScaleAnimator
import app.ui.SchedulerProvider
import app.ui.SecretRepliesStickerContainer
import shared.SwitchEntry
import shared.SwitchMode
import app.ui.TabType9
import app.ui.TopicSource
import app.ui.TouchableView2
import app.ui.Tracker
import app.ui.Unloader
import app.ui.ViewHolderTarget
import shared.ViewUtils
import shared.ViewUtils2

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.service.IFriendsFeedService
import com.ss.android.ugc.aweme.notification.open.container.NoticeBottomSheetDialogFragment
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePanel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS132S1100000_36_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.ranges.IntRange

import online.lihon.tiktok.R

open class TargetAnimatorAdapter(@JvmField var target: Any?, @JvmField val kind: Int) : AnimatorListenerAdapter() {

    final override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> (this.target as AlphaAnimator3).alphaFraction = 1.0f
            14 -> {
                (this.target as BadgeView4).highlightPaint.setAlpha(255)
                (this.target as BadgeView4).invalidate()
            }
            17 -> {
                val view = this.target as FadeView2
                view.isAnimating = false
                if (view.getLayerType() == 2) {
                    view.setLayerType(0, null)
                }
            }
            20 -> (this.target as ScaleAnimator).scaleFraction = 1.0f
            else -> super.onAnimationCancel(animation)
        }
    }

    final override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> (this.target as AlphaAnimator3).animationState.setRunning(false)
            1 -> (this.target as ClickTarget3).isAnimating = false
            2 -> ((this.target as PhotoEditDescriptionFragment).actions() as PhotoEditDescriptionActions).onSwipeHintNudgeFinished.invoke()
            3 -> (this.target as FlagHolder21).isAnimating = false
            4 -> {
                super.onAnimationEnd(animation)
                (this.target as AddContentLabelComponent).updateState(AwS549S0100000_15_I1(null as Int?, 426))
            }
            5 -> (this.target as CallbackHolder11).onAnimationEndCallback?.invoke()
            6 -> {
                (this.target as TouchableView2).setMTouchable(true)
                super.onAnimationEnd(animation)
            }
            7 -> {
                super.onAnimationEnd(animation)
                ((this.target as RunnablePair).secondary as Monitor).progressController.stop()
                ((this.target as RunnablePair).secondary as Monitor).reset()
                ((this.target as RunnablePair).primary as Tracker).finish()
            }
            9 -> if ((this.target as PanelSlideAnimator).runningAnimator == animation) {
                (this.target as PanelSlideAnimator).runningAnimator = null
            }
            10 -> {
                super.onAnimationEnd(animation)
                (this.target as ChatListPresenter2).iconView?.let {
                    ViewUtils.setRotation(it, 0.0f)
                }
            }
            11 -> (this.target as ComponentHost3).showAnimator = null
            12 -> (this.target as ComponentHost3).hideAnimator = null
            13 -> {
                val view: View? = (this.target as SlideSlipVoiceChangePanel).switchButton
                ViewUtils2.checkView(view)
                view!!.setScaleX(1.0f)
                val view1: View? = (this.target as SlideSlipVoiceChangePanel).switchButton
                ViewUtils2.checkView(view1)
                view1!!.setScaleY(1.0f)
                ProgressAnimUtils.setSelectedState((this.target as SlideSlipVoiceChangePanel).switchButton, false)
            }
            14 -> {
                (this.target as BadgeView4).isHighlighting = false
                (this.target as BadgeView4).highlightPaint.setAlpha(0)
                (this.target as BadgeView4).invalidate()
            }
            15 -> {
                ViewUtils.setAlpha(this.target as View, 1.0f)
                ViewUtils.setTranslationY(this.target as View, 0.0f)
            }
            16 -> {
                ViewUtils.setVisibility(8, (this.target as AddYoursView).overlayView)
                (this.target as AddYoursView).isAnimating = false
            }
            17 -> {
                val view = this.target as FadeView2
                view.isAnimating = false
                if (view.getLayerType() == 2) {
                    view.setLayerType(0, null)
                }
                (this.target as FadeView2).requestLayout()
            }
            18 -> (this.target as Unloader?)?.unload()
            19 -> {
                super.onAnimationEnd(animation)
                ((this.target as RunnablePair).secondary as BottomSheetController3).progressController.stop()
                ((this.target as RunnablePair).primary as Tracker).finish()
            }
            20 -> (this.target as ScaleAnimator).animationState.setRunning(false)
            21 -> (this.target as Function0<*>?)?.invoke()
            22 -> (this.target as MusicPanelTransition).exitScene.invoke()
            23 -> (this.target as MusicPanelTransition).enterScene.invoke()
            24 -> (this.target as LightAnimationCallback).onEnd()
            25 -> (this.target as LightAnimationCallback).onEnd()
            26 -> {
                super.onAnimationEnd(animation)
                val delayedView = this.target as DelayedView
                HandlerHook.viewRemoveCallbacks(delayedView, delayedView.delayedRunnable)
                val counter = delayedView.counter
                if (counter != null && !counter.started) {
                    counter.started = true
                }
                // Re-apply the RTL direction so the text lays out again.
                if (delayedView.getLayoutDirection() == 1) {
                    delayedView.setTextDirection(4)
                    delayedView.setLayoutDirection(1)
                    delayedView.invalidate()
                    delayedView.requestLayout()
                }
                HandlerHook.viewPostDelay(delayedView, delayedView.delayedRunnable, 1500L)
            }
            27 -> {
                val view: View? = (this.target as ViewHolderTarget).switchButton
                if (view != null) {
                    ViewUtils2.checkView(view)
                    view.setScaleX(1.0f)
                }
                val view1: View? = (this.target as ViewHolderTarget).switchButton
                if (view1 != null) {
                    ViewUtils2.checkView(view1)
                    view1.setScaleY(1.0f)
                }
                val button = (this.target as ViewHolderTarget).switchButton
                if (button != null) {
                    ProgressAnimUtils.setSelectedState(button, false)
                }
            }
            28 -> {
                if (!(this.target as EffectPanelView3).dismissOnTouch) {
                    (this.target as EffectPanelView3).hide()
                }
            }
            29 -> {
                // Reading this field makes sure TuxSheet is loaded before the sheet state changes.
                TuxSheet._pnsPageId
                FragmentNavigator.setSheetState(this.target as NoticeBottomSheetDialogFragment, false)
                val fragment = this.target as NoticeBottomSheetDialogFragment
                var navBar: View? = fragment.navBar
                if (navBar == null) {
                    navBar = fragment.getView()?.findViewById<View>(R.id.prm)
                    fragment.navBar = navBar as TuxNavBar?
                }
                (navBar as TuxNavBar).updateNavState(AFwS213S0000000_36_I1.`get$arr$`(574), "expand")
                if ((this.target as NoticeBottomSheetDialogFragment).sheetConfig().biz == TabType9.FRIENDS) {
                    ServiceManager.get().getService(IFriendsFeedService::class.java).setSheetExpanded(true)
                }
            }
            31 -> {
                ViewUtils.setVisibilityIfNeeded(8, (this.target as ExpandedTitleModule).maskView)
                (this.target as ExpandedTitleModule).titleContainer.getLayoutParams().height = (this.target as ExpandedTitleModule).originalHeight
                (this.target as ExpandedTitleModule).refreshLayout()
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    final override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> (this.target as ClickTarget3).isAnimating = true
            3 -> (this.target as FlagHolder21).isAnimating = true
            4 -> {
                val labelView = (this.target as AddContentLabelComponent).labelView()
                SchedulerProvider.getInstance().post(TargetRunnable(labelView, 150))
                val context = (this.target as AddContentLabelComponent).hostContext()
                AttrResolver.resolveColor(R.attr.a10, context)?.let { color ->
                    (this.target as AddContentLabelComponent).updateState(AwS549S0100000_15_I1(color, 426))
                }
            }
            8 -> {
                super.onAnimationStart(animation)
                // Move on to the next recommended topic, or a random one the first time.
                val list = (this.target as FeedState).topicsBySource.get(TopicSource.RECOMMEND) as List<*>?
                val topics = if (list == null || list.isEmpty()) null else list
                if (topics != null) {
                    val state = this.target as FeedState
                    val index = state.currentIndex
                    val nextIndex: Int
                    if (index < 0) {
                        val range: IntRange = CollectionUtils.indices(topics)
                        nextIndex = RangeUtils.random(RandomSource.Default, range)
                    } else {
                        nextIndex = (index + 1) % topics.size
                    }
                    state.currentIndex = nextIndex
                    val topic = ListProtector.get(topics, nextIndex) as AddYoursStickerTopicRepoApi.AddYoursSuggestTopic
                    val logger = state.stickerState.logger
                    if (logger != null) {
                        val topicText = state.stickerModelState.value.topicText ?: ""
                        val suggestText = topic.text ?: ""
                        val entry = SwitchEntry.ICON.value
                        val active = AddYoursSession.isActive
                        val enterMethod = state.stickerModelState.value.addYoursEnterMethod ?: ""
                        logger.logTopicSwitch(topic.type ?: 0, topicText, suggestText, entry, enterMethod, active)
                    }
                    state.stickerModelState.update(AwS570S0100000_36_I1(topic, 520), true)
                    val stickerState = state.stickerState
                    stickerState.switchMode = SwitchMode.AUTO
                    stickerState.currentTopicText = (ListProtector.get(topics, state.currentIndex) as AddYoursStickerTopicRepoApi.AddYoursSuggestTopic).text
                }
            }
            17 -> {
                val view = this.target as FadeView2
                view.isAnimating = true
                if (view.useHardwareLayer && view.hardwareLayerAllowed) {
                    view.setLayerType(2, null)
                }
            }
            30 -> {
                ViewUtils.setVisibilityIfNeeded(0, (this.target as ExpandedTitleModule).maskView)
                if ((this.target as ExpandedTitleModule).titleContainer.getHeight() < (this.target as ExpandedTitleModule).titleView.getLayoutParams().height * 2) {
                    (this.target as ExpandedTitleModule).originalHeight = (this.target as ExpandedTitleModule).titleContainer.getLayoutParams().height
                    (this.target as ExpandedTitleModule).titleContainer.getLayoutParams().height = (this.target as ExpandedTitleModule).titleView.getLayoutParams().height * 2
                }
            }
            32 -> {
                super.onAnimationStart(animation)
                val questionText = ((this.target as SecretRepliesStickerContainer).modelState?.value as SecretRepliesStickerModel?)
                    ?.questionText ?: ""
                val container = this.target as SecretRepliesStickerContainer
                container.modelState?.update(AwS132S1100000_36_I1(container, questionText, 13), true)
            }
            else -> super.onAnimationStart(animation)
        }
    }
}

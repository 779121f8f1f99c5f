/*
 * Turns view clicks into actions on many different screens: widgets, fragments and activities.
 * Each static onClickN handler takes the listener, casts its target field to the one type that
 * handler serves, and then calls that object's callbacks, dismisses it, finishes it or opens a
 * room on it. The target field is the only state the handlers share. It must already hold an
 * instance of the matching type when the click arrives, or the cast throws. Most handlers read a
 * nullable callback and skip it when it is absent. When a handler also dismisses or finishes, it
 * does that after the callback work, except where noted.
 */
package listener

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.AbilityLocator
import app.ui.AdActionHelper
import app.ui.AdClickSource
import app.ui.AdOpenHelper
import app.ui.AwemeContext
import app.ui.AwemeItem
import app.ui.ClickDebouncer
import app.ui.EditorPanelWidget
import app.ui.EditorTabListComponent
import app.ui.EffectPanel
import app.ui.EffectPanelCallback
import app.ui.EventFactory
import app.ui.EventParamFactory
import app.ui.ExperimentManager
import app.ui.FeedCardType
import app.ui.FragmentManagerKey
import app.ui.FragmentUtils
import app.ui.GuideTipWidget
import app.ui.HostActivity
import app.ui.InteractStickerClickHandler
import app.ui.InteractStickerWidget
import app.ui.KeyboardHiddenEvent
import app.ui.LiveBottomTipsWidget
import app.ui.LiveEndCardType
import app.ui.MapUtils
import app.ui.PanelAction
import app.ui.PanelHost
import app.ui.PropImageSelectorPresenter
import app.ui.RemixStickerWidget
import app.ui.RepostPanelView
import app.ui.RoomGuard
import app.ui.RunnableCallback
import app.ui.ServiceLocator
import app.ui.SeaPdpRichTextWidget
import app.ui.TaskExecutor
import app.ui.ToastBuilder
import app.ui.TopicGuideType
import app.ui.SurveyRouteCallback
import app.ui.SurveyRouteParams
import app.ui.SurveyRouteType
import com.bytedance.android.livesdk.browser.emote.CropEmoteFragment
import com.bytedance.android.livesdk.chatroom.widget.survey.event.LightSurveyRouteEvent
import com.bytedance.android.livesdk.chatroom.widget.survey.feedback.LightSurveyFeedbackSheet
import com.bytedance.android.livesdk.chatroom.widget.survey.widget.LightSurveyRouteWidget
import com.bytedance.android.livesdk.clearscreen.ExitClearScreenWidget
import com.bytedance.android.livesdk.utils.crop.CropFragment
import com.bytedance.android.livesdk.watch.clearscreen.IClearScreenService
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.INowKeyboardInputPanelAssemAbility
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment
import com.ss.android.ugc.aweme.commercialize.widget.AdFakeUserProfileVideoNewDescWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.propimageselector.SeaPdpPropImageSelectorVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.richtextcontainer.SeaPdpRichTextContainerBffVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideCardWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.game.PreviewGameRewardsWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.game.guessing.PreviewGameGuessingWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.game.moment.PreviewGameMomentWidget
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

// Static click handlers; each casts the target to the type it acts on.
class ClickDispatchListener : View.OnClickListener {
    /**
     * Every handler reads this with an `as` cast to a non-null type. A null or wrongly typed value
     * therefore throws on click instead of being ignored, so the field must be set before the view
     * can be clicked.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Two separate listeners are notified in a fixed order. The first is the action holder's
         * listener, called with the sticker struct, and only when the common param, its holder and
         * its listener are all present. The second is the sticker click listener, called with the
         * struct and the last touch-down point. If the first chain is missing, the second still
         * runs.
         */
        @JvmStatic
        fun onClick20(listener: ClickDispatchListener, view: View) {
            val interactStickerContainerCommonParam = (listener.target as InteractStickerWidget).interactStickerContainerCommonParam
            if (interactStickerContainerCommonParam != null) {
                val stickerActionHolder = interactStickerContainerCommonParam.actionHolder
                if (stickerActionHolder != null) {
                    val countDownListener = stickerActionHolder.clickListener
                    if (countDownListener != null) {
                        countDownListener.onClick((listener.target as InteractStickerWidget).struct)
                    }
                }
            }
            val stickerClickListener = (listener.target as InteractStickerWidget).stickerClickListener
            if (stickerClickListener != null) {
                stickerClickListener.onClick((listener.target as InteractStickerWidget).struct, (listener.target as InteractStickerWidget).lastDownPoint)
            }
        }

        /**
         * Gives the result callback an empty string and the code 2. The code is the only thing
         * that differs from onClick21, which sends 1. The callback runs before dismiss(), so the
         * fragment is still shown while the receiver handles the result.
         */
        @JvmStatic
        fun onClick21(listener: ClickDispatchListener, view: View) {
            val function = (listener.target as CropEmoteFragment).resultCallback
            if (function != null) {
                function.invoke("", 1)
            }
            (listener.target as CropEmoteFragment).dismiss()
        }

        @JvmStatic
        fun onClick22(listener: ClickDispatchListener, view: View) {
            val function = (listener.target as CropEmoteFragment).resultCallback
            if (function != null) {
                function.invoke("", 2)
            }
            (listener.target as CropEmoteFragment).dismiss()
        }

        /**
         * Restores the original bitmap when one exists and otherwise keeps the current one. It
         * then redraws the image and resets the crop matrix. Both view references use `!!`, so
         * this throws if the controller's views are not bound yet.
         */
        @JvmStatic
        fun onClick23(listener: ClickDispatchListener, view: View) {
            val controller = (listener.target as CropEmoteFragment).cropController()
            val bitmap = controller.originalBitmap
            if (bitmap != null) {
                controller.currentBitmap = bitmap
            }
            val imageView = controller.imageView
            val bitmap1 = controller.currentBitmap
            imageView!!.setImageBitmap(bitmap1)
            val cropView = controller.cropView
            cropView!!.resetMatrix()
        }

        /**
         * The crop only starts when a result callback exists and the crop view's pinchMode is 0.
         * In every other case the fragment is still dismissed, and no result is delivered for that
         * click. The crop work runs through TaskExecutor.call, and its continuation passes the
         * result to the callback on the default executor. dismiss() runs right away and does not
         * wait for the crop to finish.
         */
        @JvmStatic
        fun onClick24(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as CropEmoteFragment
            val function = primary.resultCallback
            if (function != null) {
                val controller = primary.cropController()
                val cropView = controller.cropView
                if (cropView!!.pinchMode == 0) {
                    TaskExecutor.call(EmoteCropCallable(controller, 4)).continueWith(RunnableCallback(function, 10), TaskExecutor.defaultExecutor, null)
                }
            }
            (listener.target as CropEmoteFragment).dismiss()
        }

        /**
         * Each click passes 90 and the current bitmap to the controller's rotate. Both paths below
         * make the same call.
         */
        @JvmStatic
        fun onClick25(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as CropEmoteFragment
            val controller = primary.cropController()
            val resumeFlag = primary.imagePath
            if (resumeFlag != null) {
                controller.rotate(90, controller.currentBitmap)
                return
            }
            controller.rotate(90, controller.currentBitmap)
        }

        /**
         * Closes the feedback sheet with a one-entry map, exit_method = user_close, so whatever
         * reads the dismiss params can tell a user close apart from other exits.
         */
        @JvmStatic
        fun onClick26(listener: ClickDispatchListener, view: View) {
            (listener.target as LightSurveyFeedbackSheet).dismissWithParams(MapUtils.mapOf(Pair("exit_method", "user_close")))
        }

        /**
         * routeStatus is set and the widget hidden before the sheet is built. The sheet gets a
         * SurveyRouteCallback that wraps this widget and is stored in the field before show(). It
         * is shown with the FragmentManager kept in the data channel; if that entry is missing,
         * null is passed. The FEEDBACK route event is then put on the channel for its other
         * readers.
         */
        @JvmStatic
        fun onClick27(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as LightSurveyRouteWidget
            primary.routeStatus = 1
            primary.hide()
            primary.feedbackSheet = LightSurveyFeedbackSheet(primary.surveyInfo, SurveyRouteCallback(primary))
            val lightSurveyFeedbackSheet = primary.feedbackSheet
            if (lightSurveyFeedbackSheet != null) {
                lightSurveyFeedbackSheet.show(primary.context, primary.dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?, null)
            }
            primary.dataChannel.put(LightSurveyRouteEvent::class.java, SurveyRouteParams(SurveyRouteType.FEEDBACK, null, 6))
        }

        /**
         * Asks the clear-screen service to set clear-screen to false for this widget's room and
         * data channel, tagged with the CLICK end-card type.
         */
        @JvmStatic
        fun onClick28(listener: ClickDispatchListener, view: View) {
            val service = ServiceLocator.getService(IClearScreenService::class.java)
            val primary = listener.target as ExitClearScreenWidget
            service.setClearScreen(primary.room, primary.dataChannel, false, LiveEndCardType.CLICK, true)
        }

        @JvmStatic
        fun onClick29(listener: ClickDispatchListener, view: View) {
            (listener.target as CropFragment).dismiss()
            // The dismiss callback is invoked after dismiss(). This is the reverse of the emote
            // crop handlers, which call their callback first.
            val function = (listener.target as CropFragment).onDismiss
            if (function != null) {
                function.invoke()
            }
        }

        /**
         * closedByUser is set before hideCard, so the card's own hide logic can already see that
         * the user closed it. The close is also recorded through RoomGuard. The close event is
         * sent only when a room context exists; without one, the card still closes but no event
         * goes out.
         */
        @JvmStatic
        fun onClick3(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as LivePreviewFollowGuideCardWidget
            primary.closedByUser = true
            primary.hideCard(true)
            RoomGuard.markClosed()
            val roomContext: AwemeContext? = primary.roomContext()
            if (roomContext != null) {
                val builder = EventFactory.create("livesdk_preview_follow_btn_close")
                builder.appendParams(EventParamFactory.buildParams(roomContext))
                builder.send()
            }
        }

        /**
         * The crop runs only when both the callback and the helper are present. After that the
         * fragment is dismissed and its host activity finished in either case. The activity is
         * null when the fragment is not attached, and then the finish step is skipped.
         */
        @JvmStatic
        fun onClick30(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as CropFragment
            val function = primary.cropCallback
            if (function != null) {
                val cropHelper = primary.cropHelper
                if (cropHelper != null) {
                    cropHelper.crop(function)
                }
            }
            (listener.target as CropFragment).dismiss()
            val activity: Activity? = (listener.target as CropFragment).activity
            if (activity != null) {
                activity.finish()
            }
        }

        /**
         * Dismisses without cropping or calling any callback.
         */
        @JvmStatic
        fun onClick31(listener: ClickDispatchListener, view: View) {
            (listener.target as CropFragment).dismiss()
        }

        /**
         * Same crop-then-dismiss steps as onClick30, but the host activity stays open.
         */
        @JvmStatic
        fun onClick32(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as CropFragment
            val function = primary.cropCallback
            if (function != null) {
                val cropHelper = primary.cropHelper
                if (cropHelper != null) {
                    cropHelper.crop(function)
                }
            }
            (listener.target as CropFragment).dismiss()
        }

        /**
         * Dismisses only, like onClick31.
         */
        @JvmStatic
        fun onClick33(listener: ClickDispatchListener, view: View) {
            (listener.target as CropFragment).dismiss()
        }

        /**
         * Same as onClick32: crop when both callback and helper exist, then dismiss.
         */
        @JvmStatic
        fun onClick34(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as CropFragment
            val function = primary.cropCallback
            if (function != null) {
                val cropHelper = primary.cropHelper
                if (cropHelper != null) {
                    cropHelper.crop(function)
                }
            }
            (listener.target as CropFragment).dismiss()
        }

        /**
         * Looks up the input-panel ability in the keyboard fragment's scope and hides the panel if
         * the ability is found. The hidden-keyboard event is sent to the view model with false
         * whether or not the ability was found.
         */
        @JvmStatic
        fun onClick35(listener: ClickDispatchListener, view: View) {
            val nowKeyboardInputPanelAssemAbility = AbilityLocator.find(FragmentUtils.scopeOf(listener.target as NowKeyboardFragment, null), INowKeyboardInputPanelAssemAbility::class.java, null)
            if (nowKeyboardInputPanelAssemAbility != null) {
                nowKeyboardInputPanelAssemAbility.hidePanel()
            }
            (listener.target as NowKeyboardFragment).keyboardViewModel().sendEvent(KeyboardHiddenEvent.INSTANCE, false)
        }

        /**
         * index is 1 only when the author is marked as an ad fake. Because && binds tighter than
         * ||, the ad path runs when the aweme is ad traffic or index is 0. For example, a fake
         * author that is not ad traffic gives index 1 and a false condition, so only the toast is
         * shown. Inside the ad path, a non-empty open URL whose ad type is not "app" opens through
         * AdOpenHelper. Any other case goes to AdActionHelper.handleClick.
         */
        @JvmStatic
        fun onClick36(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as AdFakeUserProfileVideoNewDescWidget
            val aweme = primary.aweme
            val index = if (aweme != null && aweme.author?.isAdFake == true) 1 else 0
            val aweme1 = primary.aweme
            if (aweme1 != null && isAdTraffic(aweme1) || index == 0) {
                val aweme2 = primary.aweme
                var hostActivity: HostActivity? = null
                val openUrl = aweme2?.awemeRawAd?.openUrl
                if (!ExperimentManager.isEmpty(openUrl)) {
                    val aweme3 = primary.aweme
                    val type = aweme3?.awemeRawAd?.type
                    if (type != "app") {
                        val fragment = primary.fragment
                        AdOpenHelper.open(fragment?.activity ?: hostActivity)
                        return
                    }
                }
                AdActionHelper.handleClick(primary.hostContext, primary.aweme, 37, AdClickSource.INSTANCE)
                return
            }
            val toast = ToastBuilder(primary.toastContext)
            toast.setText(2131824899)
            toast.show()
        }

        /**
         * The presenter is cast nullably, so a view holder without one does nothing. Otherwise the
         * current image becomes the selected one before moduleClick is dispatched, so listeners of
         * that event see the new selection.
         */
        @JvmStatic
        fun onClick37(listener: ClickDispatchListener, view: View) {
            val presenter = (listener.target as SeaPdpPropImageSelectorVH).presenter as PropImageSelectorPresenter?
            if (presenter != null) {
                presenter.selectionState.selectedImage = presenter.currentImage
                presenter.dispatchEvent("moduleClick", null)
            }
        }

        /**
         * data is cast to the rich-text container type without a check. The handler then walks
         * right, its action map, the "click" entry and that entry's action name. It calls
         * handleAction only when every step is present, and a missing step ends the click
         * silently.
         */
        @JvmStatic
        fun onClick38(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as SeaPdpRichTextWidget
            val right = (primary.data as SeaPdpRichTextContainerBffVO).right
            if (right != null) {
                val action = right.action
                if (action != null) {
                    val action1 = action.get("click")
                    if (action1 != null) {
                        val actionName = action1.actionName
                        if (actionName != null) {
                            primary.handleAction(actionName, action1.params)
                        }
                    }
                }
            }
        }

        /**
         * Closes the black-light activity directly.
         */
        @JvmStatic
        fun onClick39(listener: ClickDispatchListener, view: View) {
            (listener.target as SeaPdpBlackLightActivity).finish()
        }

        /**
         * Follows the same first step as onClick20. The remix listener is then checked with `is`
         * before the generic branch, so an InteractStickerClickHandler gets onRemixClick with the
         * struct only and never the generic onClick. Any other non-null listener gets the struct
         * and the last touch-down point.
         */
        @JvmStatic
        fun onClick4(listener: ClickDispatchListener, view: View) {
            val interactStickerContainerCommonParam = (listener.target as RemixStickerWidget).interactStickerContainerCommonParam
            if (interactStickerContainerCommonParam != null) {
                val stickerActionHolder = interactStickerContainerCommonParam.actionHolder
                if (stickerActionHolder != null) {
                    val countDownListener = stickerActionHolder.clickListener
                    if (countDownListener != null) {
                        countDownListener.onClick((listener.target as RemixStickerWidget).struct)
                    }
                }
            }
            val remixStickerClickListener = (listener.target as RemixStickerWidget).remixStickerClickListener
            if (remixStickerClickListener is InteractStickerClickHandler) {
                val handler = remixStickerClickListener as InteractStickerClickHandler
                val struct = (listener.target as RemixStickerWidget).struct
                (listener.target as RemixStickerWidget).lastDownPoint
                handler.onRemixClick(struct)
            } else if (remixStickerClickListener != null) {
                remixStickerClickListener.onClick((listener.target as RemixStickerWidget).struct, (listener.target as RemixStickerWidget).lastDownPoint)
                return
            }
        }

        /**
         * The panel's current state is cast to EffectPanelCallback without a check, so a click in
         * any other state throws instead of doing nothing.
         */
        @JvmStatic
        fun onClick40(listener: ClickDispatchListener, view: View) {
            ((listener.target as EffectPanel).currentState() as EffectPanelCallback).closeAction.invoke()
        }

        /**
         * Same pattern as onClick40: the current state must be a PanelAction, whose action is then
         * run.
         */
        @JvmStatic
        fun onClick41(listener: ClickDispatchListener, view: View) {
            ((listener.target as PanelHost).currentState() as PanelAction).action.invoke()
        }

        /**
         * Reports "click_close" to the tip's action callback. onClick43 sends "click_got_it", so
         * one callback can tell the two buttons apart by this string alone.
         */
        @JvmStatic
        fun onClick42(listener: ClickDispatchListener, view: View) {
            val function = (listener.target as GuideTipWidget).onAction
            if (function != null) {
                function.invoke("click_close")
            }
        }

        @JvmStatic
        fun onClick43(listener: ClickDispatchListener, view: View) {
            val function = (listener.target as GuideTipWidget).onAction
            if (function != null) {
                function.invoke("click_got_it")
            }
        }

        /**
         * Scrolls the tab list to the top at once.
         */
        @JvmStatic
        fun onClick44(listener: ClickDispatchListener, view: View) {
            (listener.target as EditorTabListComponent).scrollToTopNow()
        }

        /**
         * The debounce check comes first, so a fast repeat click on the same view is dropped
         * before the card reports "click_card_name". onClick46 and onClick47 do the same with
         * "click_card_head".
         */
        @JvmStatic
        fun onClick45(listener: ClickDispatchListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            (listener.target as ExploreFeedCell).onCardClick("click_card_name")
        }

        @JvmStatic
        fun onClick46(listener: ClickDispatchListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            (listener.target as ExploreFeedCell).onCardClick("click_card_head")
        }

        @JvmStatic
        fun onClick47(listener: ClickDispatchListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            (listener.target as ExploreFeedCell).onCardClick("click_card_head")
        }

        /**
         * Missing items fall back to FeedCardType.UNKNOWN and position 0, so a report can still go
         * out without an item. reporter uses `!!` and throws when unset. The reported flag is
         * checked first, so a reporter already marked reported is not called again.
         */
        @JvmStatic
        fun onClick48(listener: ClickDispatchListener, view: View) {
            val primary = listener.target as ExploreFeedCell
            val reporter = primary.cardReporter
            val item = primary.item as AwemeItem?
            val aweme = item?.aweme
            val item2 = primary.item as AwemeItem?
            val type = if (item2 != null) item2.cardType else FeedCardType.UNKNOWN.value
            val item3 = primary.item as AwemeItem?
            val index = if (item3 != null) item3.position else 0
            if (!reporter!!.reported) {
                reporter.report(type, aweme, index)
            }
        }

        /**
         * Shows the NOTICE topic guide first and then dismisses the pin guide bubble if one
         * exists.
         */
        @JvmStatic
        fun onClick49(listener: ClickDispatchListener, view: View) {
            (listener.target as ExploreRecommendTopicListComponent).showTopicGuide(TopicGuideType.NOTICE.value)
            val bubble = (listener.target as ExploreRecommendTopicListComponent).pinGuideBubble
            if (bubble != null) {
                bubble.dismiss()
            }
        }

        /**
         * Closes the panel and then resets it, in that order.
         */
        @JvmStatic
        fun onClick5(listener: ClickDispatchListener, view: View) {
            (listener.target as EditorPanelWidget).closePanel()
            (listener.target as EditorPanelWidget).resetPanel()
        }

        /**
         * Starts the fade-out and then cancels any pending automatic room entry through its
         * listener.
         */
        @JvmStatic
        fun onClick50(listener: ClickDispatchListener, view: View) {
            (listener.target as LiveBottomTipsWidget).startFadeAnimation()
            val autoEnterListener = (listener.target as LiveBottomTipsWidget).autoEnterListener
            if (autoEnterListener != null) {
                autoEnterListener.onCancel()
            }
        }

        /**
         * Invokes the close callback when one is set; otherwise the click has no effect.
         */
        @JvmStatic
        fun onClick51(listener: ClickDispatchListener, view: View) {
            val function = (listener.target as RepostPanelView).onClose
            if (function != null) {
                function.invoke()
            }
        }

        /**
         * Enters the room through the feed view model only when one exists. onClick52 through
         * onClick57 come in identical pairs per widget. Only the view-model getter and the integer
         * argument differ: 18 for rewards, 17 for guessing and 16 for moment.
         */
        @JvmStatic
        fun onClick52(listener: ClickDispatchListener, view: View) {
            val vm = (listener.target as PreviewGameRewardsWidget).getFeedLiveViewHolderVM()
            if (vm != null) {
                vm.enterRoom(false, (listener.target as PreviewGameRewardsWidget).context, "normal", false, false, false, 18, null, false, 0)
            }
        }

        @JvmStatic
        fun onClick53(listener: ClickDispatchListener, view: View) {
            val vm = (listener.target as PreviewGameRewardsWidget).getFeedLiveViewHolderVM()
            if (vm != null) {
                vm.enterRoom(false, (listener.target as PreviewGameRewardsWidget).context, "normal", false, false, false, 18, null, false, 0)
            }
        }

        /**
         * Same entry call as the rewards handlers, but through getFeedViewModel with the integer
         * 17.
         */
        @JvmStatic
        fun onClick54(listener: ClickDispatchListener, view: View) {
            val vm = (listener.target as PreviewGameGuessingWidget).getFeedViewModel()
            if (vm != null) {
                vm.enterRoom(false, (listener.target as PreviewGameGuessingWidget).context, "normal", false, false, false, 17, null, false, 0)
            }
        }

        @JvmStatic
        fun onClick55(listener: ClickDispatchListener, view: View) {
            val vm = (listener.target as PreviewGameGuessingWidget).getFeedViewModel()
            if (vm != null) {
                vm.enterRoom(false, (listener.target as PreviewGameGuessingWidget).context, "normal", false, false, false, 17, null, false, 0)
            }
        }

        /**
         * Same entry call through getFeedLiveViewHolderVM with the integer 16. onClick57 repeats
         * it exactly.
         */
        @JvmStatic
        fun onClick56(listener: ClickDispatchListener, view: View) {
            val vm = (listener.target as PreviewGameMomentWidget).getFeedLiveViewHolderVM()
            if (vm != null) {
                vm.enterRoom(false, (listener.target as PreviewGameMomentWidget).context, "normal", false, false, false, 16, null, false, 0)
            }
        }

        @JvmStatic
        fun onClick57(listener: ClickDispatchListener, view: View) {
            val vm = (listener.target as PreviewGameMomentWidget).getFeedLiveViewHolderVM()
            if (vm != null) {
                vm.enterRoom(false, (listener.target as PreviewGameMomentWidget).context, "normal", false, false, false, 16, null, false, 0)
            }
        }
    }
}

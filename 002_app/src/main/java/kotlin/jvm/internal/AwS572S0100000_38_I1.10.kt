/*
 * Holds a set of single-argument handlers that each cast the shared field l0 to the one object
 * type they work on and then forward the argument to it or read state from it. The handlers do
 * several jobs: copying a DataModel2 with a new mode, queueing duration updates and scheduling
 * refreshes, toggling a record animation, checking whether two sizes match, and switching
 * gift-history tabs on GiftHistoryWidgetHelper, including tracking and building events for them.
 * They share no state other than l0, so l0 must already hold the object each handler casts to
 * before that handler runs. Numeric arguments are read through Number. Most handlers return Unit,
 * while the copy handlers return a new DataModel2 and the size checks return a Boolean.
 */
package kotlin.jvm.internal

import app.ui.AnimatedView
import app.ui.ComponentAnimState
import app.ui.DailyClusterStrategy
import app.ui.DataModel2
import app.ui.DialogBuilder4
import app.ui.DurationController
import app.ui.EventFactory
import app.ui.ExtendedScreenMode
import app.ui.LambdaBase
import app.ui.ModeState
import app.ui.ProcessState2
import app.ui.ProgressEvent3
import app.ui.QueueAction
import app.ui.QueueListener2
import app.ui.ResourceUtils
import app.ui.RestoreStatusController
import app.ui.RoomDataKey
import app.ui.SingleAssetReverseStrategy
import app.ui.SizeProvider
import app.ui.StateHolder3
import app.ui.StringBuilderUtils
import app.ui.StripStatusBannerController
import app.ui.ViewUtils4
import app.ui.VisibilityState3
import app.ui.WeeklyClusterStrategy
import app.ui.WidgetSlot
import app.ui.WidgetSlotWrapper
import android.animation.Animator
import android.util.Size
import android.view.View
import android.widget.RadioButton
import com.bytedance.android.live.publicscreen.api.ExtendedPublicScreenFilterTypeChannel
import com.bytedance.android.live.publicscreen.api.ExternalFilterChangeChannel
import com.bytedance.android.live.publicscreen.api.GiftHistoryNumChannel
import com.bytedance.android.live.publicscreen.impl.AddDisplaySourceOptionWrapperEvent
import com.bytedance.android.live.publicscreen.impl.giftHistory.GiftHistoryEmptyWidget
import com.bytedance.android.live.publicscreen.impl.giftHistory.GiftHistoryWidgetHelper
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenFilterWidget
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenType
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.impl.revenue.crm.widget.CRMGoalWidgetV2
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.authorize.BaseI18nAuthorizedFragment
import java.util.concurrent.CancellationException

open class AwS572S0100000_38_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Target object for every handler. Each handler casts it to its own type, so a value of any
     * other type throws ClassCastException on the first cast.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Every function here is static and takes the instance explicitly as `this`, reading only its
     * l0 field.
     */
    companion object {
        @JvmStatic
        fun `invoke$427`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            // A non-DataModel2 argument throws at the cast. The result is a new copy built with a
            // ModeState that wraps the held ProcessState2.
            val item = (arg) as DataModel2
            val stateHolder = `this`.l0 as ProcessState2
            return DataModel2.copyDefault(item, false, null, false, 0, ModeState(stateHolder, 2, 0), false, false, false, 235)
        }

        @JvmStatic
        fun `invoke$428`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val status = (arg as Number).toFloat()
            val controller = `this`.l0 as RestoreStatusController
            val level = controller.stateHolder.config.level
            // A status is forwarded only when the config level is 2 or more. For example, status
            // 0.5 with level 3 dispatches AwS13S0000001_38_I1(0.5f, 4), while the same status with
            // level 1 is dropped.
            if (level >= 2) {
                controller.getState().dispatch(AwS13S0000001_38_I1(status, 4), true)
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$429`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            // The argument works only as a trigger: any non-null value starts stripping, and null
            // does nothing.
            if (arg != null) {
                (`this`.l0 as StripStatusBannerController).startStripping()
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$43`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            // The argument must be an Animator.AnimatorListener. It is registered on the held
            // AnimatedView.
            val listener = (arg) as Animator.AnimatorListener
            (`this`.l0 as AnimatedView).addAnimatorListener(listener)
            return Unit
        }

        @JvmStatic
        fun `invoke$430`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val content = (arg) as DataModel2
            // Unlike invoke$427, this copy passes true as the first flag and takes its mode from
            // the controller's current DataModel2 value rather than building a new ModeState. The
            // trailing argument is 238 here, versus 235 there.
            return DataModel2.copyDefault(content, true, null, false, 0, ((`this`.l0 as StripStatusBannerController).stateHolder().value as DataModel2).mode, false, false, false, 238)
        }

        @JvmStatic
        fun `invoke$431`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val time = (arg as Number).toLong()
            val controller = `this`.l0 as DurationController
            // Builds the log line on a StringBuilder obtained from acquire and passes it through
            // release. A time of 1500 logs "addDurationUpdate time=1500".
            DurationController.log(controller, StringBuilderUtils.release(StringBuilderUtils.acquire().append("addDurationUpdate time=").append(time)))
            val boardType = controller.findBoardType(controller.currentBoard)
            // When the current board has no type, the update is only logged and nothing is queued.
            if (boardType == null) {
                DurationController.log(controller, "addDurationUpdate boardType is null")
            } else {
                // createItem may return null. In that case no listener hears about this time
                // value.
                val boardItem = DurationController.createItem(controller, boardType, time, 60)
                if (boardItem != null) {
                    // Each registered listener receives ADD_TO_QUEUE with the same item. The
                    // listener list must be an ArrayList, or the cast throws.
                    for (listener in controller.listeners as ArrayList<*>) {
                        (listener as QueueListener2).onQueueEvent(QueueAction.ADD_TO_QUEUE, boardItem)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$432`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            (`this`.l0 as DurationController).scheduleUpdate(true, false)
            return Unit
        }

        @JvmStatic
        fun `invoke$433`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            (`this`.l0 as DurationController).scheduleUpdate(true, false)
            return Unit
        }

        @JvmStatic
        fun `invoke$434`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val state = StateHolder3.current()
            if (state != null) {
                val status = state.status()
                // A refresh runs only when a current state exists and its status is exactly 0. A
                // null state, a null status or any other status leaves the schedule alone.
                if (status != null && status == 0) {
                    (`this`.l0 as DurationController).scheduleUpdate(true, false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$435`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val state = StateHolder3.current()
            if (state != null) {
                val status = state.status()
                if (status != null && status == 0) {
                    (`this`.l0 as DurationController).scheduleUpdate(true, false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$436`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val state = StateHolder3.current()
            if (state != null) {
                val status = state.status()
                // Same guard as invoke$434 and invoke$435, but this one reacts to status 1 instead
                // of 0.
                if (status != null && status == 1) {
                    (`this`.l0 as DurationController).scheduleUpdate(true, false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$437`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val onPermissionCheck = (`this`.l0 as ComponentAnimState).onPermissionCheck
            // With no permission check set, the click always proceeds. Otherwise it proceeds only
            // when the check returns true.
            if (onPermissionCheck == null || onPermissionCheck.invoke()) {
                val animState = `this`.l0 as ComponentAnimState
                if (!animState.disabled) {
                    // Toggles on the current recording flag. While recording, it plays the stop
                    // animator and calls onRecordStop("click"). Otherwise it plays the start
                    // animator and calls onRecordStart(false). This handler never flips the
                    // recording flag itself.
                    if (animState.recording) {
                        (`this`.l0 as ComponentAnimState).stopRecordAnimator.start()
                        val onRecordStop = (`this`.l0 as ComponentAnimState).onRecordStop
                        onRecordStop?.invoke("click")
                    } else {
                        (`this`.l0 as ComponentAnimState).startRecordAnimator.start()
                        val onRecordStart = (`this`.l0 as ComponentAnimState).onRecordStart
                        onRecordStart?.invoke(false)
                    }
                }
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$438`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val activity = (`this`.l0 as BaseI18nAuthorizedFragment).getActivity()
            // When the fragment returns no activity, the safe call skips finish.
            activity?.finish()
            return Unit
        }

        @JvmStatic
        fun `invoke$439`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = (arg) as DialogBuilder4
            // Sets the dialog message from a resource id and attaches a new instance built from
            // the same fragment and 438 as its callback.
            builder.setMessage(2131839837, AwS572S0100000_38_I1(`this`.l0 as BaseI18nAuthorizedFragment, 438))
            return Unit
        }

        @JvmStatic
        fun `invoke$44`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            // The argument must be a non-null Boolean, or the cast throws.
            val isLive = (arg) as Boolean
            (`this`.l0 as GiftManager).onLeaveInflow(isLive)
            return Unit
        }

        @JvmStatic
        fun `invoke$440`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            // Any Number is converted with toLong, so 2.9 arrives as 2. invoke$441 and invoke$443
            // convert the same way for their strategies.
            val value = (arg as Number).toLong()
            (`this`.l0 as DailyClusterStrategy).updateTime(value)
            return Unit
        }

        @JvmStatic
        fun `invoke$441`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val value = (arg as Number).toLong()
            (`this`.l0 as SingleAssetReverseStrategy).updateTime(value)
            return Unit
        }

        @JvmStatic
        fun `invoke$442`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            // The argument must be a ProgressEvent3. It goes straight to the held strategy.
            val progressEvent = (arg) as ProgressEvent3
            (`this`.l0 as SingleAssetReverseStrategy).handleProgress(progressEvent)
            return Unit
        }

        @JvmStatic
        fun `invoke$443`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val time = (arg as Number).toLong()
            (`this`.l0 as WeeklyClusterStrategy).updateTime(time)
            return Unit
        }

        @JvmStatic
        fun `invoke$444`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val holder = (arg) as SizeProvider
            // When the held Size has a non-zero height, the check always passes. With a zero
            // height it passes only when the provider has a size whose height is also 0. For
            // example, held 100x0 with provider 50x0 gives true, and a provider with no size gives
            // false.
            val bool = when {
                (`this`.l0 as Size).height == 0 -> {
                    val size = holder.size
                    size != null && size.height == 0
                }

                else -> {
                    true
                }
            }

            return bool
        }

        @JvmStatic
        fun `invoke$445`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val holder = (arg) as SizeProvider
            val bool = when {
                (`this`.l0 as Size).height == 0 -> {
                    val size = holder.size
                    size != null && size.height == 0
                }

                else -> {
                    // A provider without a size makes the whole handler return false, skipping the
                    // ratio test.
                    val size = holder.size ?: return false
                    val targetSize = `this`.l0 as Size
                    var ratio: Double? = null
                    try {
                        // Divides the held aspect ratio by the provider's aspect ratio, so equal
                        // shapes give 1.0. Held 1920x1080 against provider 960x540 gives 1.0 and
                        // passes. Against 1080x1920 it gives about 0.32 and fails.
                        ratio = targetSize.width.toDouble() / targetSize.height * size.height / size.width
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // the fallback ratio of 2.0 below makes the check fail
                    }
                    // Passes when the two aspect ratios differ by at most 3%. A zero provider
                    // width makes the ratio infinite or NaN, and both compare as failing.
                    Math.abs((ratio ?: 2.0) - 1.0) <= 0.03
                }
            }

            return bool
        }

        @JvmStatic
        fun `invoke$446`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val viewId = (arg as Number).toInt()
            val helper = `this`.l0 as GiftHistoryWidgetHelper
            // Branches on the clicked tab's view id: the gift tab, the filter tab, the
            // marked-viewer tab, or else a dynamically added display-source option.
            if (viewId == helper.giftViewId) {
                val count = helper.dataChannel.fetch(GiftHistoryNumChannel::class.java) as Int?
                if (count != null && count == 0) {
                    val emptyHelper = `this`.l0 as GiftHistoryWidgetHelper
                    if (emptyHelper.historyWidget == null) {
                        emptyHelper.historyWidget = emptyHelper.widgetFactory.create(emptyHelper.extendedViewId, GiftHistoryEmptyWidget::class.java)
                    }
                    val emptyWidget = emptyHelper.historyWidget
                    if (emptyWidget != null) {
                        emptyWidget.show()
                    }
                } else {
                    (`this`.l0 as GiftHistoryWidgetHelper).hideEmptyWidget()
                }
                (`this`.l0 as GiftHistoryWidgetHelper).widgetFactory.activate()
                (`this`.l0 as GiftHistoryWidgetHelper).widgetFactory.deactivate()
                (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.set(LiveExtendedScreenType::class.java, ExtendedScreenMode.ExtendedGift)
                (`this`.l0 as GiftHistoryWidgetHelper).trackClick("tab_switch")
                // The gift tab always hides and drops any source widget and resets the filter type
                // to 0.
                val screenWidget = (`this`.l0 as GiftHistoryWidgetHelper).screenWidget
                if (screenWidget != null) {
                    screenWidget.hide()
                }

                val resetHelper = `this`.l0 as GiftHistoryWidgetHelper
                resetHelper.screenWidget = null
                resetHelper.dataChannel.set(ExtendedPublicScreenFilterTypeChannel::class.java, 0)
            } else if (viewId == helper.filterViewId) {
                // The filter tab clears the factory, hides the text, public-screen and history
                // widgets, switches the screen type to ExtendedMain and dismisses history before
                // dropping the source widget.
                helper.widgetFactory.clear()
                (`this`.l0 as GiftHistoryWidgetHelper).widgetFactory.reset()
                val textHelper = `this`.l0 as GiftHistoryWidgetHelper
                ViewUtils4.hide(textHelper.textView)
                val publicScreenWidget = textHelper.publicScreenWidget
                if (publicScreenWidget != null) {
                    publicScreenWidget.hide()
                }

                val historyWidget = (`this`.l0 as GiftHistoryWidgetHelper).historyWidget
                if (historyWidget != null) {
                    historyWidget.hide()
                }

                (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.set(LiveExtendedScreenType::class.java, ExtendedScreenMode.ExtendedMain)
                (`this`.l0 as GiftHistoryWidgetHelper).dismissHistory()
                val screenWidget = (`this`.l0 as GiftHistoryWidgetHelper).screenWidget
                if (screenWidget != null) {
                    screenWidget.hide()
                }

                val resetHelper = `this`.l0 as GiftHistoryWidgetHelper
                resetHelper.screenWidget = null
                resetHelper.dataChannel.set(ExtendedPublicScreenFilterTypeChannel::class.java, 0)
            } else if (viewId == helper.markedViewerViewId) {
                // Same steps as the filter tab, except the filter type becomes 1 and is set before
                // history is dismissed.
                helper.widgetFactory.clear()
                (`this`.l0 as GiftHistoryWidgetHelper).widgetFactory.reset()
                val textHelper = `this`.l0 as GiftHistoryWidgetHelper
                ViewUtils4.hide(textHelper.textView)
                val publicScreenWidget = textHelper.publicScreenWidget
                if (publicScreenWidget != null) {
                    publicScreenWidget.hide()
                }

                val historyWidget = (`this`.l0 as GiftHistoryWidgetHelper).historyWidget
                if (historyWidget != null) {
                    historyWidget.hide()
                }

                (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.set(LiveExtendedScreenType::class.java, ExtendedScreenMode.ExtendedMain)
                (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.set(ExtendedPublicScreenFilterTypeChannel::class.java, 1)
                (`this`.l0 as GiftHistoryWidgetHelper).dismissHistory()
                val screenWidget = (`this`.l0 as GiftHistoryWidgetHelper).screenWidget
                if (screenWidget != null) {
                    screenWidget.hide()
                }

                (`this`.l0 as GiftHistoryWidgetHelper).screenWidget = null
            } else {
                // Any other id is treated as one of the display-source options added by
                // invoke$450.
                helper.widgetFactory.activate()
                (`this`.l0 as GiftHistoryWidgetHelper).widgetFactory.reset()
                val textHelper = `this`.l0 as GiftHistoryWidgetHelper
                ViewUtils4.hide(textHelper.textView)
                val publicScreenWidget = textHelper.publicScreenWidget
                if (publicScreenWidget != null) {
                    publicScreenWidget.hide()
                }

                val historyWidget = (`this`.l0 as GiftHistoryWidgetHelper).historyWidget
                if (historyWidget != null) {
                    historyWidget.hide()
                }

                (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.set(LiveExtendedScreenType::class.java, ExtendedScreenMode.ExtendedOuterSource)
                (`this`.l0 as GiftHistoryWidgetHelper).dismissHistory()
                val sourceHelper = `this`.l0 as GiftHistoryWidgetHelper
                val options = sourceHelper.displaySourceOptions as ArrayList<*>
                val iterator = options.iterator()

                // The current source widget is hidden on every pass, before the id test. After the
                // loop, only the matching option's widget remains visible.
                while (iterator.hasNext()) {
                    val wrapper = iterator.next() as WidgetSlotWrapper
                    val screenWidget = sourceHelper.screenWidget
                    if (screenWidget != null) {
                        screenWidget.hide()
                    }

                    if (wrapper.viewId == viewId) {
                        var slotWidget = wrapper.widget
                        // Widgets are created lazily. On first selection, the widget is created,
                        // attached to the factory, cached on the wrapper and marked dirty. Later
                        // selections reuse the cached widget.
                        if (slotWidget == null) {
                            slotWidget = wrapper.createWidget()
                            wrapper.factory.attach(slotWidget)
                            wrapper.widget = slotWidget
                            wrapper.isDirty = true
                        }

                        sourceHelper.screenWidget = slotWidget
                        if (slotWidget != null) {
                            slotWidget.show()
                        }
                    }
                }

                (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.set(ExtendedPublicScreenFilterTypeChannel::class.java, 0)
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$447`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            (`this`.l0 as GiftHistoryWidgetHelper).trackClick("notice_click")
            val helper = `this`.l0 as GiftHistoryWidgetHelper
            // Publishes the gift tab's view id on ExternalFilterChangeChannel. The filter options
            // are then selected only when the filter widget is an ExtendedScreenFilterWidget.
            helper.dataChannel.set(ExternalFilterChangeChannel::class.java, helper.giftViewId)
            val filterWidget = (`this`.l0 as GiftHistoryWidgetHelper).filterWidget
            if (filterWidget is ExtendedScreenFilterWidget) {
                filterWidget.selectOption(filterWidget.hideOption.value as View, filterWidget.secondaryOption.value as RadioButton, false)
            }

            (`this`.l0 as GiftHistoryWidgetHelper).widgetFactory.refresh()
            val event = EventFactory.create("livesdk_live_gift_notice_click")
            val anchorHelper = `this`.l0 as GiftHistoryWidgetHelper
            val anchorValue: Any?
            if (anchorHelper.mode < 0) {
                anchorValue = anchorHelper.externalAnchorId.value
            } else {
                var cachedAnchorId = anchorHelper.anchorId
                if (cachedAnchorId == null) {
                    val currentUserId = UserService.getInstance().user().getCurrentUserId()
                        .toString()
                    cachedAnchorId = currentUserId
                    anchorHelper.anchorId = currentUserId
                }
                anchorValue = cachedAnchorId
            }

            event.addParam(anchorValue, "anchor_id")
            event.addParam("screen_share", "live_type")
            val roomHelper = `this`.l0 as GiftHistoryWidgetHelper
            val roomIdValue: Long
            // The room id follows the same mode rule. When no room is available, 0 is cached, so
            // later clicks keep sending 0 until roomId is changed elsewhere.
            if (roomHelper.mode < 0) {
                roomIdValue = roomHelper.externalRoomId.value as Long
            } else {
                var cachedRoomId: Long? = roomHelper.roomId
                if (cachedRoomId == null) {
                    val room = DataChannelGlobal.INSTANCE.fetch(RoomDataKey::class.java) as Room?
                    cachedRoomId = if (room != null) room.getId() else 0L
                    roomHelper.roomId = cachedRoomId
                }
                roomIdValue = cachedRoomId
            }

            event.addParam(roomIdValue, "room_id")
            // The event carries anchor_id, room_id and live_type "screen_share" when it is sent.
            event.send()
            return Unit
        }

        @JvmStatic
        fun `invoke$448`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val count = (arg as Number).toInt()
            val historyWidget = (`this`.l0 as GiftHistoryWidgetHelper).historyWidget
            // A positive count hides the empty widget only while it is showing. A count of 0 or
            // less leaves it as it is.
            if (historyWidget != null && historyWidget.isShowing() && count > 0) {
                (`this`.l0 as GiftHistoryWidgetHelper).hideEmptyWidget()
                val emptyWidget = (`this`.l0 as GiftHistoryWidgetHelper).historyWidget
                if (emptyWidget != null) {
                    emptyWidget.hide()
                }
            }

            (`this`.l0 as GiftHistoryWidgetHelper).textView.text = ResourceUtils.formatString(2131755582, count, java.lang.Integer.valueOf(count))
            return Unit
        }

        @JvmStatic
        fun `invoke$449`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            // Acts only while the extended screen type is ExtendedGift: HIDE dismisses history and
            // SHOW tracks "public_screen". Any other argument or screen type does nothing.
            if (arg == VisibilityState3.HIDE && (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.fetch(LiveExtendedScreenType::class.java) == ExtendedScreenMode.ExtendedGift) {
                (`this`.l0 as GiftHistoryWidgetHelper).dismissHistory()
            } else if (arg == VisibilityState3.SHOW && (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.fetch(LiveExtendedScreenType::class.java) == ExtendedScreenMode.ExtendedGift) {
                (`this`.l0 as GiftHistoryWidgetHelper).trackClick("public_screen")
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$45`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val sparkCtx = (arg) as SparkContext
            val fullScreenDisplay: String
            // The value is "true" only when the status channel holds SHOW. A null or any other
            // value gives "false".
            if ((`this`.l0 as CRMGoalWidgetV2).dataChannel.fetch(LiveExtendedScreenStatus::class.java) == VisibilityState3.SHOW) {
                fullScreenDisplay = "true"
            } else {
                fullScreenDisplay = "false"
            }

            sparkCtx.putParam("full_screen_display", fullScreenDisplay)
            // The broadcast time is sent as its toString form.
            sparkCtx.putParam("broadcast_time", (`this`.l0 as CRMGoalWidgetV2).broadcastTime.toString())
            return Unit
        }

        @JvmStatic
        fun `invoke$450`(`this`: AwS572S0100000_38_I1, arg: Any?): Any? {
            val source = (arg) as WidgetSlot
            val options = (`this`.l0 as GiftHistoryWidgetHelper).displaySourceOptions as ArrayList<*>
            val iterator = options.iterator()

            // Scans the existing options for one whose source equals the given slot. The first
            // match stops the scan.
            var existing: Any? = null

            while (iterator.hasNext()) {
                val option = iterator.next()
                if ((option as WidgetSlotWrapper).source == source) {
                    existing = option
                    break
                }
            }

            // A source already present is ignored, so repeated calls with the same slot add only
            // one option.
            if (existing == null) {
                val helper = `this`.l0 as GiftHistoryWidgetHelper
                // The fresh id from View.generateViewId is the id that invoke$446 later matches in
                // its last branch.
                val wrapper = WidgetSlotWrapper(source, View.generateViewId(), helper.widgetFactory)
                @Suppress("UNCHECKED_CAST")
                (helper.displaySourceOptions as ArrayList<Any?>).add(wrapper)
                (`this`.l0 as GiftHistoryWidgetHelper).dataChannel.post(AddDisplaySourceOptionWrapperEvent::class.java, wrapper)
                val filterWidget = (`this`.l0 as GiftHistoryWidgetHelper).filterWidget
                if (filterWidget != null) {
                    filterWidget.show()
                }

                (`this`.l0 as GiftHistoryWidgetHelper).displaySourceAdded = true
            }

            return Unit
        }
    }
}

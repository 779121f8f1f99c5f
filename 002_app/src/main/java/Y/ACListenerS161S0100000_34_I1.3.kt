/*
 * Holds static click handlers that each read the listener's shared target field, cast it to one
 * concrete view, fragment, cell or assem type, and act on that object. A handler takes the
 * listener and the clicked view as explicit arguments instead of using this, so the target must
 * already be set to the type that handler expects, or the cast throws ClassCastException. Most
 * handlers follow one of a few paths: guarded course submits that report and post an event, sheets
 * that report and then close, close buttons and stickers that forward the click to an optional
 * listener, and survey and follow cards that update observable state.
 */
package Y

import X.ActivityTracker3
import X.BackgroundExecutor2
import X.BadgeView
import X.BottomAssemCallback
import X.BottomAssemV2Callback
import X.ClickDebouncer
import X.CloseableCardView
import X.EditLoadedEvent
import X.EditTextUtils
import X.EncodedText
import X.EventTracker2
import X.FeedAuctionView
import X.FeedCloseView
import X.FragmentNavigator2
import X.HashtagStickerView
import X.HuggedTitleView
import X.MapUtils
import X.MusicSticker
import X.PcsCourseEventTrackEntry9
import X.PinNoticeState
import X.PlayerOffsetState
import X.PopupPosition
import X.RepostManager
import X.ResourceUtils
import X.RoomGuard
import X.SchemaBuilder
import X.ServiceLocator2
import X.ServiceLocator7
import X.SurpriseSetView
import X.SurveyCardBase
import X.SurveyCardController
import X.SurveyCardView
import X.SurveyFooterView
import X.SurveyState
import X.SurveyType
import X.ToastBuilder
import X.ToastUtils
import X.TooltipBuilder
import X.TooltipDismissListener
import X.ViewUtils
import android.os.Bundle
import android.view.View
import com.bytedance.android.livesdkapi.host.IHostAction
import com.ss.android.ugc.aweme.basicui.BasicImageHeaderSheetFragment
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideCardWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowVM
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelFragment
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelListCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseBottomAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePinNoticeEditSheet
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePriceTierAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePriceTierSheet
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseVideoSortFragment
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseBottomAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContentAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCoursePriceTierSheetV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseDescCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CoursePriceCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListTitleCell
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.text.b0
import online.lihon.tiktok.R

// Part 5 of 9 of the listener class. The other parts hold its other members.
// Members used here, declared in other parts:
//   constructor(target: Any?, code: Int)
//   override fun onClick(view: View)
open class ACListenerS161S0100000_34_I1 : View.OnClickListener {
    // The object the click handlers act on.
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Calls cancel first, then dismissAllowingStateLoss on the same sheet.
         */
        @JvmStatic
        fun `onClick$163`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as BasicImageHeaderSheetFragment).cancel()
            (listener.target as BasicImageHeaderSheetFragment).dismissAllowingStateLoss()
        }

        /**
         * Opens nothing: it only shows a toast and reports a "price_tier" click with the assem's
         * defaultSource and view model.
         */
        @JvmStatic
        fun `onClick$164`(listener: ACListenerS161S0100000_34_I1, view: View) {
            // The same resource id and report pair is used by onClick$179 when the price cell is
            // already selected.
            ToastUtils.showToast(2131857954)
            PcsCourseEventTrackEntry9.reportActionClick((listener.target as PcsCoursePriceTierAssem).defaultSource, (listener.target as PcsCoursePriceTierAssem).viewModel, "price_tier", "click")
        }

        /**
         * Submit for the course bottom assem, with an early exit when the view model reports a
         * pending error.
         */
        @JvmStatic
        fun `onClick$165`(listener: ACListenerS161S0100000_34_I1, view: View) {
            // On a pending error, the message is shown and reported, and the method returns before
            // any submit report, event or callback.
            if ((listener.target as PcsCourseBottomAssem).manageVM.hasPendingError()) {
                val message = ResourceUtils.getString(2131857975)
                ToastUtils.showToastText(message)
                PcsCourseEventTrackEntry9.reportSubmitToast((listener.target as PcsCourseBottomAssem).courseInfo, message)
                return
            }
            // Reached only on the passing path, so a refused submit logs a toast report and never
            // a "submit" click.
            PcsCourseEventTrackEntry9.reportActionClick((listener.target as PcsCourseBottomAssem).courseInfo, (listener.target as PcsCourseBottomAssem).manageVM, "submit", "click")
            val assem = listener.target as PcsCourseBottomAssem
            // The callback wraps this same assem, and it is attached to the view model only after
            // the event below has been posted.
            val callback = BottomAssemCallback(assem)
            assem.manageVM.postEvent(EditLoadedEvent(0.0f))
            (listener.target as PcsCourseBottomAssem).manageVM.setCallback(callback)
        }

        /**
         * Reports before closing, so selectedTier is read while the sheet is still open and has
         * not yet run close(1).
         */
        @JvmStatic
        fun `onClick$166`(listener: ACListenerS161S0100000_34_I1, view: View) {
            PcsCourseEventTrackEntry9.reportPriceTierPopup((listener.target as PcsCoursePriceTierSheet).defaultSource, "close", "click", (listener.target as PcsCoursePriceTierSheet).selectedTier)
            (listener.target as PcsCoursePriceTierSheet).close(1)
        }

        /**
         * Saves the pinned notice: it reads the edit text, stores it in view-model state, sets
         * loading, reports, and dismisses the sheet last.
         */
        @JvmStatic
        fun `onClick$167`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val vm = (listener.target as PcsCoursePinNoticeEditSheet).viewModel
            val editText = (listener.target as PcsCoursePinNoticeEditSheet).editText
            // Text is read only when editText is non-null; the encoded argument and null are
            // passed through unchanged.
            val editable = if (editText != null) EditTextUtils.readText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqrcNHN0ye78R3qIkxlfvPpcVJhc4kpQRn4D3Twy5s5R/966PyQT6soSZtNHw9tKDwgyMzb0dBC/BxpZPzi+Tj09VRgmjTuPA/RNJa4bgAZLwLSIHx2Xw==", null)) else null
            // A missing view or null text becomes an empty string, so the state always receives
            // non-null content.
            val content = editable?.toString() ?: ""
            vm.setState(PinNoticeState(content, true))
            (listener.target as PcsCoursePinNoticeEditSheet).viewModel.setLoading(true)
            // The source is read from the view model after the state and loading updates, and
            // before dismiss.
            PcsCourseEventTrackEntry9.reportPinnedNoticeEditHalfpage((listener.target as PcsCoursePinNoticeEditSheet).viewModel.source, "submit", "click")
            (listener.target as PcsCoursePinNoticeEditSheet).dismiss()
        }

        /**
         * Close on the video sort page goes through the activity's back-press dispatcher, so any
         * registered back callbacks run first.
         */
        @JvmStatic
        fun `onClick$168`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as PcsCourseVideoSortFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            // The arguments match the save report in onClick$169 except for "close" in place of
            // "save".
            PcsCourseEventTrackEntry9.reportVideoSortPage((listener.target as PcsCourseVideoSortFragment).viewModel.source, "click", "close", null, 0, 0, 56)
        }

        /**
         * Saves the video order, shows a confirmation toast, calls LJLLILLLL on the parent
         * fragment manager, and reports "save".
         */
        @JvmStatic
        fun `onClick$169`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val fragment = listener.target as PcsCourseVideoSortFragment
            val vm = fragment.viewModel
            val adapter = fragment.sortAdapter
            // With no adapter, sortedIds is null and no order state is set, but loading, the
            // toast, the manager call and the report still happen.
            val sortedIds: List<Long>? = if (adapter != null) adapter.sortedIds else null
            if (sortedIds != null) {
                vm.setState(AwS568S0100000_34_I1(sortedIds, 590))
            }
            (listener.target as PcsCourseVideoSortFragment).viewModel.setLoading(true)
            // The toast is built on the clicked view rather than on the fragment.
            val toastBuilder = ToastBuilder(view)
            toastBuilder.setIcon(R.raw.icon_tick_circle_fill)
            toastBuilder.setIconColor(R.attr.f2h)
            toastBuilder.setMessageRes(2131857961)
            toastBuilder.show()
            (listener.target as PcsCourseVideoSortFragment).parentFragmentManager.LJLLILLLL()
            PcsCourseEventTrackEntry9.reportVideoSortPage((listener.target as PcsCourseVideoSortFragment).viewModel.source, "click", "save", null, 0, 0, 56)
        }

        /**
         * Shows a fixed-text toast built on the sticker view.
         */
        @JvmStatic
        fun `onClick$17`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val toastBuilder = ToastBuilder(listener.target as HashtagStickerView)
            toastBuilder.setMessage("touchable test")
            toastBuilder.show()
        }

        /**
         * Both reports fire only when repostVm, its roomInfo and its room are all non-null; if any
         * link is null, the click does nothing.
         */
        @JvmStatic
        fun `onClick$170`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val repostVm = (listener.target as RepostPanelFragment).repostVm
            if (repostVm != null) {
                val roomInfo = repostVm.roomInfo
                if (roomInfo != null) {
                    val room = roomInfo.room
                    if (room != null) {
                        // The track params are built once and shared, so both reports carry the
                        // same map.
                        val params = (listener.target as RepostPanelFragment).trackParams()
                        RepostManager.INSTANCE.reportIconClick(room.id, null, params)
                        EventTracker2.logEvent("livesdk_repost_icon_click", params)
                    }
                }
            }
        }

        /**
         * Needs the same non-null chain as onClick$170 before doing anything.
         */
        @JvmStatic
        fun `onClick$171`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val repostVm = (listener.target as RepostPanelFragment).repostVm
            if (repostVm != null) {
                val roomInfo = repostVm.roomInfo
                if (roomInfo != null) {
                    val room = roomInfo.room
                    if (room != null) {
                        val fragment = listener.target as RepostPanelFragment
                        // The service lookup may yield null, so the cast is to a nullable type.
                        val outerService = pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?
                        if (outerService != null) {
                            // The panel is shown only when both the service and its saysth
                            // provider exist, using the fragment's child fragment manager and the
                            // room id.
                            val saysthProvider = outerService.saysth()
                            if (saysthProvider != null) {
                                saysthProvider.show(fragment.childFragmentManager, room.id, fragment.trackParams(), null, null)
                            }
                        }
                        // Logged whenever a room is present, even if no service or provider was
                        // found; trackParams is called again here rather than reused.
                        EventTracker2.logEvent("livesdk_repost_panel_saysth_click", fragment.trackParams())
                    }
                }
            }
        }

        /**
         * Forwards the click to relationButton, so that button's own listener does the work.
         */
        @JvmStatic
        fun `onClick$172`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as RepostPanelListCell).relationButton.performClick()
        }

        /**
         * Reads badgeView.value, casts it to BadgeView, and forwards the click to it.
         */
        @JvmStatic
        fun `onClick$173`(listener: ACListenerS161S0100000_34_I1, view: View) {
            ((listener.target as RepostPanelListCell).badgeView.value as BadgeView).performClick()
        }

        /**
         * Up to two listeners are notified, each null-checked on its own: the container's action
         * listener gets only struct, then stickerClickListener gets struct and lastDownPoint.
         */
        @JvmStatic
        fun `onClick$174`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val commonParam = (listener.target as MusicSticker).interactStickerContainerCommonParam
            if (commonParam != null) {
                val actionHolder = commonParam.actionHolder
                if (actionHolder != null) {
                    val actionListener = actionHolder.listener
                    if (actionListener != null) {
                        actionListener.onClick((listener.target as MusicSticker).struct)
                    }
                }
            }
            val stickerClickListener = (listener.target as MusicSticker).stickerClickListener
            if (stickerClickListener != null) {
                stickerClickListener.onClick((listener.target as MusicSticker).struct, (listener.target as MusicSticker).lastDownPoint)
            }
        }

        /**
         * The same submit path as onClick$165, but for the V2 assem: it uses vm, and reports the
         * toast with defaultSource instead of courseInfo.
         */
        @JvmStatic
        fun `onClick$175`(listener: ACListenerS161S0100000_34_I1, view: View) {
            if ((listener.target as PcsCourseBottomAssemV2).vm.hasPendingError()) {
                val message = ResourceUtils.getString(2131857975)
                ToastUtils.showToastText(message)
                PcsCourseEventTrackEntry9.reportSubmitToast((listener.target as PcsCourseBottomAssemV2).defaultSource, message)
                return
            }
            PcsCourseEventTrackEntry9.reportActionClick((listener.target as PcsCourseBottomAssemV2).defaultSource, (listener.target as PcsCourseBottomAssemV2).vm, "submit", "click")
            val assem = listener.target as PcsCourseBottomAssemV2
            val callback = BottomAssemV2Callback(assem)
            assem.vm.postEvent(EditLoadedEvent(0.0f))
            (listener.target as PcsCourseBottomAssemV2).vm.setCallback(callback)
        }

        /**
         * The same close path as onClick$166 for the V2 sheet: report with selectedTier first,
         * then close(1).
         */
        @JvmStatic
        fun `onClick$176`(listener: ACListenerS161S0100000_34_I1, view: View) {
            PcsCourseEventTrackEntry9.reportPriceTierPopup((listener.target as PcsCoursePriceTierSheetV2).defaultSource, "close", "click", (listener.target as PcsCoursePriceTierSheetV2).selectedTier)
            (listener.target as PcsCoursePriceTierSheetV2).close(1)
        }

        /**
         * Mirrors onClick$174 for the title view: the container action listener first, then
         * interactStickerClickListener with struct and lastDownPoint.
         */
        @JvmStatic
        fun `onClick$177`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val commonParam = (listener.target as HuggedTitleView).interactStickerContainerCommonParam
            if (commonParam != null) {
                val actionHolder = commonParam.actionHolder
                if (actionHolder != null) {
                    val actionListener = actionHolder.listener
                    if (actionListener != null) {
                        actionListener.onClick((listener.target as HuggedTitleView).struct)
                    }
                }
            }
            val interactStickerClickListener = (listener.target as HuggedTitleView).interactStickerClickListener
            if (interactStickerClickListener != null) {
                interactStickerClickListener.onClick((listener.target as HuggedTitleView).struct, (listener.target as HuggedTitleView).lastDownPoint)
            }
        }

        /**
         * Opens the description editor by building a "sku_desc" schema from a title, the view's
         * hint and any current text, and handing it to the host action service.
         */
        @JvmStatic
        fun `onClick$178`(listener: ACListenerS161S0100000_34_I1, view: View) {
            // Reported before any view reads, so the click is logged even if the schema step
            // fails.
            PcsCourseEventTrackEntry9.reportActionClick((listener.target as CourseDescCell).source, (listener.target as CourseDescCell).viewModel, "edit_description", "click")
            val flag = PcsCourseManagementContentAssemV2.DEFAULT_FLAG
            val title = ResourceUtils.getString(2131858025)
            val hintView = (listener.target as CourseDescCell).descriptionView
            var description: String? = null
            var descriptionText: Any? = null
            // The hint falls back to an empty string when the view or its hint is null.
            val hint = hintView?.hint?.toString() ?: ""
            val descriptionView = (listener.target as CourseDescCell).descriptionView
            if (descriptionView != null) {
                val editable = EditTextUtils.readInputText(descriptionView, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqrcNHN0ye78R3qIkxlfvPpcVJhc4kpQRn4D3SoqdY6a+dq6OOcbMknbCjwyuYMybcJV6kIXz/kh0x0DGVQFEoNBbWFA/LzXNYiOdXC2CZIr32hENNR", null))
                // Description stays null unless the view exists, the first read is non-null, and
                // the b0 check on it returns false; only then is the text read a second time.
                if (editable != null && !b0.LJJJJIZL(editable)) {
                    val currentView = (listener.target as CourseDescCell).descriptionView
                    if (currentView != null) {
                        descriptionText = EditTextUtils.readInputText(currentView, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqrcNHN0ye78R3qIkxlfvPpcVJhc4kpQRn4D3SoqdY6a+dq6OOcbMknbCjwyuYMybcJV6kIXz/kh0x0DGVQFEoNBbWFA/LzXNYiOdXC2CZIr32hENNR", null))
                    }
                    // A null result becomes the text "null", as String.valueOf would give.
                    description = descriptionText.toString()
                }
            }
            // The description passed here is null when no text qualified, and otherwise the string
            // from the second read.
            val schema = SchemaBuilder.build("sku_desc", title, hint, true, description, null, 32)
            // The schema is handled with the cell's context and a new empty Bundle.
            ServiceLocator7.get(IHostAction::class.java).handleSchema((listener.target as CourseDescCell).context, schema, Bundle())
        }

        /**
         * Branches on whether the price cell is selected; the "price_tier" click is reported on
         * both paths.
         */
        @JvmStatic
        fun `onClick$179`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val cell = listener.target as CoursePriceCell
            // A selected cell gets the same toast as onClick$164 and returns without opening the
            // sheet.
            if (cell.selected) {
                ToastUtils.showToast(2131857954)
                PcsCourseEventTrackEntry9.reportActionClick((listener.target as CoursePriceCell).source, (listener.target as CoursePriceCell).viewModel, "price_tier", "click")
                return
            }
            // The sheet opens only if a host is found for itemView and it supplies a fragment
            // manager; otherwise only the report runs.
            val host = ServiceLocator2.find(cell.itemView)
            if (host != null) {
                val manager = host.fragmentManager()
                if (manager != null) {
                    // A new sheet instance is created on each click and shown under the tag
                    // "sub_package_page".
                    FragmentNavigator2.show(manager, PcsCoursePriceTierSheetV2(), "sub_package_page", null, 0)
                }
            }
            PcsCourseEventTrackEntry9.reportActionClick((listener.target as CoursePriceCell).source, (listener.target as CoursePriceCell).viewModel, "price_tier", "click")
        }

        /**
         * Builds and shows a tooltip above the sticker at the last touch point, then notifies the
         * container's action listener.
         */
        @JvmStatic
        fun `onClick$18`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val sticker = listener.target as HashtagStickerView
            val builder = TooltipBuilder(sticker.context)
            val position = PopupPosition.TOP
            builder.params.gravity = position
            // The touch point is truncated to whole pixels; for example, a down point of (12.7,
            // 40.2) gives an offset of (12, 40).
            builder.setOffset(sticker.lastDownPoint.x.toInt(), sticker.lastDownPoint.y.toInt())
            builder.setOnShowCallback(AwS568S0100000_34_I1(sticker, 26))
            // The anchor click listener is a new instance of this class, with the sticker as
            // target and code 17.
            builder.setAnchorClickListener(ACListenerS161S0100000_34_I1(sticker, 17), true)
            // The built tooltip is stored on the sticker and read back from that field, so the
            // dismiss listener and show act on the stored instance.
            sticker.tuxActionTooltip = builder.build()
            val tooltip = sticker.tuxActionTooltip
            if (tooltip != null) {
                tooltip.setOnDismissListener(TooltipDismissListener(sticker))
            }
            // Tracking is keyed by the hash code of the sticker's context.
            ActivityTracker3.track(sticker.context.hashCode(), sticker)
            val shownTooltip = sticker.tuxActionTooltip
            if (shownTooltip != null) {
                shownTooltip.show()
            }
            // The container's action listener is notified after the tooltip has been shown, and
            // only if every link in the chain is non-null.
            val commonParam = (listener.target as HashtagStickerView).interactStickerContainerCommonParam
            if (commonParam != null) {
                val actionHolder = commonParam.actionHolder
                if (actionHolder != null) {
                    val actionListener = actionHolder.listener
                    if (actionListener != null) {
                        actionListener.onClick((listener.target as HashtagStickerView).struct)
                    }
                }
            }
        }

        /**
         * Same action as onClick$181: both toggle the title cell.
         */
        @JvmStatic
        fun `onClick$180`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as CourseVideoListTitleCell).toggle()
        }

        @JvmStatic
        fun `onClick$181`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as CourseVideoListTitleCell).toggle()
        }

        /**
         * Forwards the clicked view to the optional closeClickListener; a null listener makes the
         * click a no-op.
         */
        @JvmStatic
        fun `onClick$182`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val closeClickListener = (listener.target as FeedCloseView).closeClickListener
            if (closeClickListener != null) {
                closeClickListener.onClick(view)
            }
        }

        /**
         * Same forwarding as onClick$182, for the closeable card.
         */
        @JvmStatic
        fun `onClick$183`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val closeClickListener = (listener.target as CloseableCardView).closeClickListener
            if (closeClickListener != null) {
                closeClickListener.onClick(view)
            }
        }

        /**
         * Dismisses the footer with the reason "user_close", the same reason onClick$187 uses.
         */
        @JvmStatic
        fun `onClick$184`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as SurveyFooterView).dismissWithReason("user_close")
        }

        /**
         * Resets the card first, then, if the view model and its state holder exist, publishes a
         * FEEDBACK state with exit_method "1".
         */
        @JvmStatic
        fun `onClick$185`(listener: ACListenerS161S0100000_34_I1, view: View) {
            // The target is cast to SurveyCardController and held as SurveyCardBase, and reset and
            // surveyViewModel are used through that type.
            val controller: SurveyCardBase = listener.target as SurveyCardController
            controller.reset()
            val surveyViewModel = controller.surveyViewModel
            if (surveyViewModel != null) {
                val surveyState = surveyViewModel.surveyState
                if (surveyState != null) {
                    surveyState.value = SurveyState(SurveyType.FEEDBACK, MapUtils.toMap(Pair("exit_method", "1")), 2)
                }
            }
        }

        /**
         * Animates only when offsetEnabled is true; otherwise the click does nothing.
         */
        @JvmStatic
        fun `onClick$186`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val playerOffsetState = listener.target as PlayerOffsetState
            if (playerOffsetState.offsetEnabled) {
                playerOffsetState.animateOffset(1.0f, 0.0f, false)
            }
        }

        /**
         * Dismisses only when a survey view model is attached.
         */
        @JvmStatic
        fun `onClick$187`(listener: ACListenerS161S0100000_34_I1, view: View) {
            if ((listener.target as SurveyCardView).surveyViewModel != null) {
                (listener.target as SurveyCardView).dismissWithReason("user_close")
            }
        }

        /**
         * Same close forwarding as onClick$182, for the auction view.
         */
        @JvmStatic
        fun `onClick$188`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val closeClickListener = (listener.target as FeedAuctionView).closeClickListener
            if (closeClickListener != null) {
                closeClickListener.onClick(view)
            }
        }

        /**
         * Same close forwarding as onClick$182, for the surprise set view.
         */
        @JvmStatic
        fun `onClick$189`(listener: ACListenerS161S0100000_34_I1, view: View) {
            val closeClickListener = (listener.target as SurpriseSetView).closeClickListener
            if (closeClickListener != null) {
                closeClickListener.onClick(view)
            }
        }

        /**
         * Returns early when ClickDebouncer reports the view as debounced, so fast repeated clicks
         * show one toast.
         */
        @JvmStatic
        fun `onClick$19`(listener: ACListenerS161S0100000_34_I1, view: View) {
            if (ClickDebouncer.isDebounced(view)) {
                return
            }
            val toastBuilder = ToastBuilder(listener.target as HashtagStickerView)
            toastBuilder.setMessage("clickListener test")
            toastBuilder.show()
        }

        /**
         * Switches the follow button's text and variant, checks the room, marks the follow state
         * true, and, unless an animation is running, schedules one delayed runnable.
         */
        @JvmStatic
        fun `onClick$2`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as LivePreviewFollowGuideCardWidget).button().setText(ResourceUtils.getString(2131857572))
            (listener.target as LivePreviewFollowGuideCardWidget).button().setButtonVariant(2)
            // Runs before followState is set to true.
            RoomGuard.checkRoom((listener.target as LivePreviewFollowGuideCardWidget).room())
            val followViewModel = (listener.target as LivePreviewFollowGuideCardWidget).followViewModel.value as LivePreviewFollowVM?
            if (followViewModel != null) {
                val followState = followViewModel.followState
                if (followState != null) {
                    followState.value = true
                }
            }
            val animator = (listener.target as LivePreviewFollowGuideCardWidget).animator
            // A null animator counts as not running, so scheduling still happens.
            if (animator == null || !animator.isRunning) {
                val widget = listener.target as LivePreviewFollowGuideCardWidget
                val pending = widget.pendingRunnable
                if (pending != null) {
                    // Any runnable queued by an earlier click is removed first, so this path keeps
                    // at most one pending on the handler.
                    BackgroundExecutor2.HANDLER.removeCallbacks(pending)
                }
                val runnable = ARunnableS118S0100000_22_I1(widget, 1)
                // The new runnable is stored before posting, so the next click can find it and
                // remove it.
                widget.pendingRunnable = runnable
                // Posted on the same handler it is removed from above, with a delay argument of
                // 1000L.
                ViewUtils.postDelayed(1000L, BackgroundExecutor2.HANDLER, runnable)
            }
        }
    }
}

@file:Suppress("UNCHECKED_CAST")

package kotlin.jvm.internal

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.compose.foundation.layout.c
import androidx.fragment.app.Fragment
import app.ui.BubbleState2
import app.ui.CancelEvent3
import app.ui.CardHolder
import app.CashierComposable
import app.ui.CashierListAdapter
import app.ui.ComposeLayoutUtil
import app.Composer
import app.ComposerEmpty
import app.ui.ConfigHolder12
import app.DataHolder12
import app.ui.DialogBuilder3
import app.ui.DialogContent3
import app.ui.DialogHelper6
import app.ui.DialogShower
import app.ui.ErrorEvent6
import app.ui.ErrorWrapper2
import app.ExitEvent
import app.ui.FlowKt
import app.ui.FragmentUtils3
import app.ui.FrozenEvent
import app.HintView
import app.InputTracker
import app.ui.ItemMarker
import app.LambdaBase
import app.ui.ListUtils
import app.MapUtils
import app.Modifier2
import app.ui.OcrFragmentLocator
import app.ui.OcrVerifyResult
import app.ui.PaymentOptionHolder
import app.ui.PendingStatus
import app.ui.PopupEvent
import app.RecyclerAdapter
import app.ui.RedDotManager
import app.ui.SessionExpiredEvent
import app.ui.StateValue
import app.ui.StringResolver2
import app.ui.SubCashierAdapter
import app.TipView
import app.ui.ToastDuration
import app.ui.ToastHelper9
import app.ui.ValueHolder5
import app.ui.VerifyContext
import app.ui.VerifyCountDownTimer
import app.ui.VerifyTracker
import app.ViewUtils
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem
import com.bytedance.pipo.verify.base.model.StatusReason
import com.bytedance.pipo.verify.base.model.VerifyDetail
import com.bytedance.pipo.verify.base.model.response.PopupContent
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightBubbleAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POSelectStyle
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment
import com.ss.android.ugc.aweme.verify.BaseVerifyUIContentAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRScannedAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyGuideAssem
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem
import runnable.DispatchRunnable

open class AwS597S0100000_32_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$44`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val stateValue = FlowKt.collectAsState((self.l0 as ConfigHolder12).stateFlow, composer, 0).value as StateValue
                val modifier = c.LJ(Modifier2.DEFAULT)
                // Each callback is remembered and only rebuilt when the holder changes.
                composer.startReplaceGroup(0x4c5de2)
                val changed = composer.changed(self.l0 as ConfigHolder12)
                val config12 = self.l0 as ConfigHolder12
                var function = composer.rememberedValue()
                if (changed || function === ComposerEmpty.EMPTY) {
                    function = AwS588S0100000_23_I1(config12, 20)
                    composer.updateRememberedValue(function)
                }
                val lambda0 = function as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(0x4c5de2)
                val changed2 = composer.changed(self.l0 as ConfigHolder12)
                val config122 = self.l0 as ConfigHolder12
                var function1 = composer.rememberedValue()
                if (changed2 || function1 === ComposerEmpty.EMPTY) {
                    function1 = AwS588S0100000_23_I1(config122, 21)
                    composer.updateRememberedValue(function1)
                }
                val lambda1 = function1 as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(0x4c5de2)
                val changed3 = composer.changed(self.l0 as ConfigHolder12)
                val config123 = self.l0 as ConfigHolder12
                var function2 = composer.rememberedValue()
                if (changed3 || function2 === ComposerEmpty.EMPTY) {
                    function2 = AwS526S0100000_23_I1(config123, 577)
                    composer.updateRememberedValue(function2)
                }
                val lambda2 = function2 as Function0<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(0x4c5de2)
                val changed4 = composer.changed(self.l0 as ConfigHolder12)
                val config124 = self.l0 as ConfigHolder12
                var function3 = composer.rememberedValue()
                if (changed4 || function3 === ComposerEmpty.EMPTY) {
                    function3 = AwS526S0100000_23_I1(config124, 579)
                    composer.updateRememberedValue(function3)
                }
                val lambda3 = function3 as Function0<Any?>
                composer.endReplaceGroup()
                ComposeLayoutUtil.render(stateValue, modifier, lambda0, lambda1, lambda2, lambda3, composer, 48)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$45`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val holder = p1 as DataHolder12
            (p2 as Number).toInt()
            CardHolder.bindItem(self.l0 as CardHolder, holder, AFwS157S0000000_32_I1.`get$arr$`(234))
            return Unit
        }

        @JvmStatic
        fun `invoke$46`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val event = p2 as OcrVerifyResult?
            if (event != null) {
                val assem = self.l0 as OCRScannedAssem
                if (event is ErrorEvent6) {
                    OCRScannedAssem.onScanFinished()
                    assem.showErrorTip(true, event.message, 2131841713)
                } else if (event is FrozenEvent) {
                    OCRScannedAssem.onScanFinished()
                    assem.showFailurePopup(event.reason, "rd_pipo_veri_center_popup_show", "ocr_verify_frozen")
                } else if (event is PendingStatus) {
                    var secondDesc: String? = null
                    val reason: StatusReason? = event.statusReason
                    val primaryAction = DispatchRunnable(assem, 54)
                    val secondaryAction = DispatchRunnable(assem, 55)
                    if (reason != null) {
                        val title: String? = reason.title
                        val reasonMsg: String? = reason.reasonMsg
                        val button: List<PopupContent>? = reason.button
                        var desc: String? = null
                        if (button != null) {
                            desc = ListProtector.get(button, 0)?.desc
                            secondDesc = ListProtector.get(button, 1)?.desc
                        }
                        // The retry popup needs a text and both button labels.
                        if ((!title.isNullOrEmpty() || !reasonMsg.isNullOrEmpty()) &&
                            !desc.isNullOrEmpty() && !secondDesc.isNullOrEmpty()
                        ) {
                            val fragment: BaseVerifyFragment? = OcrFragmentLocator.findVerifyFragment(assem)
                            if (fragment != null) {
                                val tracker: VerifyTracker? = fragment.getEventTracker()
                                tracker?.trackPopup("ocr_verify_failed_retriable", "rd_pipo_veri_center_popup_show")
                            }
                            val context: Context? = assem.viewContext
                            if (context != null) {
                                val builder = DialogBuilder3(context)
                                builder.setTitle(title)
                                builder.setMessage(reasonMsg)
                                DialogHelper6.setActions(
                                    builder,
                                    AwS4S3300000_32_I1(desc, secondDesc, assem, primaryAction, secondaryAction, 1)
                                )
                                builder.setDismissAction(AFwS205S0000000_32_I1.`get$arr$`(503))
                                DialogShower(builder).show()
                            }
                        } else {
                            secondaryAction.run()
                        }
                    } else {
                        secondaryAction.run()
                    }
                } else if (event is ErrorWrapper2) {
                    assem.closeVerify()
                } else if (event is ExitEvent) {
                    assem.closeVerify()
                } else {
                    OCRScannedAssem.onScanFinished()
                    assem.showFailurePopup(null, null, null)
                }
                assem.getStatusView().setStateImmediate(AFwS205S0000000_32_I1.`get$arr$`(388))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$47`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val event = p2 as OcrVerifyResult?
            if (event != null) {
                val assem: BaseVerifyUIContentAssem = self.l0 as OCRVerifyGuideAssem
                if (event is ErrorEvent6) {
                    assem.showErrorTip(false, event.message, 2131841713)
                } else if (event is FrozenEvent) {
                    assem.showFailurePopup(event.reason, "rd_pipo_veri_center_popup_show", "ocr_verify_frozen")
                } else if (event is ErrorWrapper2) {
                    assem.closeVerify()
                } else {
                    assem.showFailurePopup(null, null, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$48`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val holder = p1 as UIAssem
            val list = (p2 as ValueHolder5).value as List<Any?>
            val adapter: SubCashierAdapter? = (self.l0 as SubCashierAssem).adapter
            if (adapter != null) {
                (adapter.items as ArrayList<Any?>).clear()
                (adapter.items as ArrayList<Any?>).addAll(list)
                adapter.notifyDataSetChanged()
            }
            val emptyView = holder.getContentView().findViewById<View>(online.lihon.tiktok.R.id.mv3)
            val empty = list.isEmpty()
            var visibility = 8
            ViewUtils.setVisibility(if (empty) 0 else 8, emptyView)
            val tipView: TipView = (self.l0 as SubCashierAssem).getTipView()
            // The tip shows only when some option has a select style other than none or arrow.
            if (!list.isEmpty()) {
                for (item in list) {
                    val selectStyle = (item as PaymentOptionHolder).option.displayInfo.selectStyle
                    if (selectStyle != null &&
                        !ListUtils.listOf(POSelectStyle.NONE, POSelectStyle.ARROW).contains(selectStyle)
                    ) {
                        visibility = 0
                        break
                    }
                }
            }
            ViewUtils.setVisibility(visibility, tipView)
            return Unit
        }

        @JvmStatic
        fun `invoke$49`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val visible = p2 as Boolean
            var view: View? = null
            if (visible) {
                val fragment = self.l0 as OtpFragment
                var cached: View? = fragment.hintView
                if (cached == null) {
                    val root = fragment.view
                    if (root != null) {
                        view = root.findViewById(online.lihon.tiktok.R.id.rc6)
                    }
                    fragment.hintView = view as HintView?
                    cached = view
                }
                val hintView = cached as HintView?
                if (hintView != null) {
                    ViewUtils.updateVisibility(hintView, 0)
                }
            } else {
                val fragment = self.l0 as OtpFragment
                var cached: View? = fragment.hintView
                if (cached == null) {
                    val root = fragment.view
                    if (root != null) {
                        view = root.findViewById(online.lihon.tiktok.R.id.rc6)
                    }
                    fragment.hintView = view as HintView?
                    cached = view
                }
                val hintView = cached as HintView?
                if (hintView != null) {
                    ViewUtils.updateVisibility(hintView, 8)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$5`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val assem = self.l0 as CashierAssem
            val adapter: CashierListAdapter? = assem.adapter
            if (adapter != null) {
                val list: List<Any?>? = adapter.items
                if (list != null) {
                    val size = (list as ArrayList<*>).size
                    for (index in 0 until size) {
                        if (ListProtector.get(list, index) is ItemMarker) {
                            val recyclerAdapter: RecyclerAdapter? = assem.adapter
                            recyclerAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$50`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val wrapper = p2 as ValueHolder5?
            if (wrapper != null) {
                val value = wrapper.consume() as PopupEvent?
                if (value != null) {
                    val fragment = self.l0 as OtpFragment
                    fragment.getEventTracker().trackAction("cant_receive_code")
                    fragment.getReporter().report("otp_not_received_code")
                    val builder = DialogBuilder3(fragment.requireContext())
                    val content = DialogContent3(fragment.requireContext())
                    content.title = value.title
                    content.message = value.message
                    builder.content = content
                    DialogHelper6.setActions(builder, AwS397S0200000_32_I1(value, fragment, 82))
                    DialogShower(builder).show()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$51`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val wrapper = p2 as ValueHolder5
            val visible = (wrapper.value as BubbleState2).visible &&
                !(self.l0 as FeedSkylightBubbleAssem).isFollowingListEmpty()
            (self.l0 as FeedSkylightBubbleAssem).setBubbleVisible(visible, (wrapper.value as BubbleState2).extra)
            return Unit
        }

        @JvmStatic
        fun `invoke$52`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val visible = p2 as Boolean
            val showing = (self.l0 as FeedSkylightBubbleAssem).getContainerViewModel().isBubbleShowing()
            val mode = (self.l0 as FeedSkylightBubbleAssem).getMode()
            val enabled = RedDotManager.isModeEnabled(mode)
            if (visible && !showing && enabled && !(self.l0 as FeedSkylightBubbleAssem).isFollowingListEmpty()) {
                (self.l0 as FeedSkylightBubbleAssem).getContainerViewModel().setBubbleShowing(true, true)
            } else {
                (self.l0 as FeedSkylightBubbleAssem).getContainerViewModel().setBubbleShowing(false, true)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$53`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val event = p2 as OcrVerifyResult?
            if (event !is CancelEvent3) {
                if (event is ErrorEvent6) {
                    val assem = self.l0 as PiVerifyAssem
                    val title = StringResolver2.getString(2131841746)
                    val onFinish = AwS535S0100000_32_I1(assem, 954)
                    val pageState: VerifyContext? = assem.getPageState()
                    val showToast: Boolean? = pageState?.params?.request?.showToast
                    if (!ToastHelper9.matches(showToast, true)) {
                        onFinish.invoke()
                    } else {
                        val fragment: Fragment? = FragmentUtils3.findFragment(assem)
                        if (fragment != null) {
                            ToastHelper9.show(fragment, title, ToastDuration.getDuration(), 12)
                        }
                        val timer: CountDownTimer? = assem.countDownTimer
                        timer?.cancel()
                        val duration = ToastDuration.getDuration()
                        val interval = PiVerifyAssem.retryDelayMillis
                        val countDownTimer = VerifyCountDownTimer(duration, interval, onFinish)
                        countDownTimer.start()
                        assem.countDownTimer = countDownTimer
                    }
                } else if (event is FrozenEvent) {
                    val assem = self.l0 as PiVerifyAssem
                    val title = event.title
                    val message = event.message
                    val code = event.code.toString()
                    assem.showFailureDialog(title, AwS535S0100000_32_I1(assem, 961), message, code)
                } else if (event is SessionExpiredEvent) {
                    val assem = self.l0 as PiVerifyAssem
                    val str = StringResolver2.getString(2131841751)
                    assem.showFailureDialog(null, AwS535S0100000_32_I1(assem, 953), str, "SESSION_EXPIRED")
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$54`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            if (p2 as Boolean) {
                val assem = self.l0 as PiVerifyAssem
                val tracker: VerifyTracker? = assem.getController()
                tracker?.trackClick("fp_sdk_bnpl_pi_click", "back")
                assem.onVerifyFinished(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$55`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            if (p2 as Boolean) {
                val piAssem = self.l0 as PiVerifyAssem
                var navBar: View? = piAssem.navBar
                if (navBar == null) {
                    val contentView = piAssem.getContentView()
                    navBar = contentView?.findViewById(online.lihon.tiktok.R.id.rbs)
                    piAssem.navBar = navBar as TuxNavBar?
                    if (navBar == null) {
                        return Unit
                    }
                }
                HandlerHook.viewPostDelay(navBar, DispatchRunnable(self.l0 as PiVerifyAssem, 58), 100L)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$56`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val status = (p2 as Number).toInt()
            (self.l0 as PiVerifyAssem).updateStatusView(status)
            return Unit
        }

        @JvmStatic
        fun `invoke$57`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val message = p2 as String?
            if (message == null) {
                val assem = self.l0 as PiVerifyAssem
                assem.getInputField()
                    .setValidationStatus(0)
                assem.getMessageView()
                    .setMessage(null)
            } else {
                val assem = self.l0 as PiVerifyAssem
                assem.getInputField()
                    .setValidationStatus(3)
                assem.getMessageView()
                    .setMessage(message)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$58`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            if (p2 as Boolean) {
                (self.l0 as PiVerifyAssem).getButtonView()
                    .setLoading(true)
            } else {
                (self.l0 as PiVerifyAssem).getButtonView()
                    .setLoading(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$59`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val focused = p2 as Boolean
            if (focused) {
                val tracker: InputTracker? = (self.l0 as PiVerifyAssem).getTracker()
                if (tracker != null) {
                    val pageState: VerifyContext? = (self.l0 as PiVerifyAssem).getPageState()
                    val detail: VerifyDetail? = pageState?.getVerifyDetail()
                    val inputFormat: String = detail?.inputFormat ?: ""
                    tracker.trackFocus(MapUtils.mapOf(Pair("pi_format", inputFormat)))
                }
                (self.l0 as PiVerifyAssem).focusInputDelayed()
            } else {
                (self.l0 as PiVerifyAssem).hideKeyboard()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$6`(self: AwS597S0100000_32_I1, p1: Any?, p2: Any?): Any? {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = c.LJI(Modifier2.DEFAULT)
                composer.startReplaceGroup(0x4c5de2)
                val changed = composer.changed(self.l0 as TTPayCashierAssem)
                val tTPayCashierAssem = self.l0 as TTPayCashierAssem
                var consumer = composer.rememberedValue()
                if (changed || consumer === ComposerEmpty.EMPTY) {
                    consumer = AwS566S0100000_32_I1(tTPayCashierAssem, 24)
                    composer.updateRememberedValue(consumer)
                }
                val consumer2 = consumer as Function1<Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(0x4c5de2)
                val changed2 = composer.changed(self.l0 as TTPayCashierAssem)
                val tTPayCashierAssem2 = self.l0 as TTPayCashierAssem
                var consumer3 = composer.rememberedValue()
                if (changed2 || consumer3 === ComposerEmpty.EMPTY) {
                    consumer3 = AwS566S0100000_32_I1(tTPayCashierAssem2, 25)
                    composer.updateRememberedValue(consumer3)
                }
                val consumer4 = consumer3 as Function1<Any?, Any?>
                composer.endReplaceGroup()
                CashierComposable.content(48, 0, composer, modifier, consumer2, consumer4)
            }
            return Unit
        }
    }
}

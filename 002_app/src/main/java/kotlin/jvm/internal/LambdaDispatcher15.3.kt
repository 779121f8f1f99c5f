/*
 * Routes two-argument callbacks to one of many static handlers, chosen by the integer kind given
 * at construction, so one class can stand in for many different lambdas. Each handler casts its
 * two arguments and the shared owner field to the types it expects, then shows PIN dialogs,
 * records tracking, updates a checkbox, clears focus or closes the PIN confirm page, and returns
 * Unit. Callers must set owner before invoke runs, because handlers cast it without a null check
 * and a wrong type throws ClassCastException.
 */
package kotlin.jvm.internal

import app.ui.ActivityResultHelper
import app.ui.DialogBuilder3
import app.ui.DialogContent5
import app.ui.DialogHelper6
import app.ui.DialogShower
import app.ui.EncodedText
import app.ui.ErrorKind2
import app.ui.FragmentUtils3
import app.ui.HandlerPoster
import app.ui.LambdaBase
import app.ui.Logger5
import app.ui.PinResult
import app.ui.PinTracker
import app.ui.StringResolver2
import app.ui.ToastBuilder4
import app.ui.ActionButton2
import app.ui.CheckableView2
import app.ui.BaseElementView
import app.runnable.ClearFocusRunnable
import app.runnable.PinSuccessRunnable

import android.content.Intent
import android.os.Looper
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.component.verify.pin.forgot.PinForgotViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.model.HintPageMsg
import com.ss.android.ugc.aweme.component.verify.pin.offline.PinOfflineViewAssem
import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewAssem
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestListAssem
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

/**
 * Kind is fixed at construction and picks the handler on every call, so one instance always runs
 * the same branch; it is open, so subclasses may supply state alongside owner.
 */
open class LambdaDispatcher15(@JvmField val kind: Int) : LambdaBase(), Function2<Any?, Any?, Any?> {

    /**
     * Context object for the chosen handler, read with an unchecked cast each time; handlers 94,
     * 95 and 98 expect a PIN view assem, 96 a BaseElementView and 97 an AuditRequestListAssem.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Passes this instance so the static handler can read owner; for example kind 97 runs
     * invoke97, and any kind above 102 or below 0 returns null instead of Unit.
     */
    final override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        0 -> invoke0(this, p0, p1)
        1 -> invoke1(this, p0, p1)
        2 -> invoke2(this, p0, p1)
        3 -> invoke3(this, p0, p1)
        4 -> invoke4(this, p0, p1)
        5 -> invoke5(this, p0, p1)
        6 -> invoke6(this, p0, p1)
        7 -> invoke7(this, p0, p1)
        8 -> invoke8(this, p0, p1)
        9 -> invoke9(this, p0, p1)
        10 -> invoke10(this, p0, p1)
        11 -> invoke11(this, p0, p1)
        12 -> invoke12(this, p0, p1)
        13 -> invoke13(this, p0, p1)
        14 -> invoke14(this, p0, p1)
        15 -> invoke15(this, p0, p1)
        16 -> invoke16(this, p0, p1)
        17 -> invoke17(this, p0, p1)
        18 -> invoke18(this, p0, p1)
        19 -> invoke19(this, p0, p1)
        20 -> invoke20(this, p0, p1)
        21 -> invoke21(this, p0, p1)
        22 -> invoke22(this, p0, p1)
        23 -> invoke23(this, p0, p1)
        24 -> invoke24(this, p0, p1)
        25 -> invoke25(this, p0, p1)
        26 -> invoke26(this, p0, p1)
        27 -> invoke27(this, p0, p1)
        28 -> invoke28(this, p0, p1)
        29 -> invoke29(this, p0, p1)
        30 -> invoke30(this, p0, p1)
        31 -> invoke31(this, p0, p1)
        32 -> invoke32(this, p0, p1)
        33 -> invoke33(this, p0, p1)
        34 -> invoke34(this, p0, p1)
        35 -> invoke35(this, p0, p1)
        36 -> invoke36(this, p0, p1)
        37 -> invoke37(this, p0, p1)
        38 -> invoke38(this, p0, p1)
        39 -> invoke39(this, p0, p1)
        40 -> invoke40(this, p0, p1)
        41 -> invoke41(this, p0, p1)
        42 -> invoke42(this, p0, p1)
        43 -> invoke43(this, p0, p1)
        44 -> invoke44(this, p0, p1)
        45 -> invoke45(this, p0, p1)
        46 -> invoke46(this, p0, p1)
        47 -> invoke47(this, p0, p1)
        48 -> invoke48(this, p0, p1)
        49 -> invoke49(this, p0, p1)
        50 -> invoke50(this, p0, p1)
        51 -> invoke51(this, p0, p1)
        52 -> invoke52(this, p0, p1)
        53 -> invoke53(this, p0, p1)
        54 -> invoke54(this, p0, p1)
        55 -> invoke55(this, p0, p1)
        56 -> invoke56(this, p0, p1)
        57 -> invoke57(this, p0, p1)
        58 -> invoke58(this, p0, p1)
        59 -> invoke59(this, p0, p1)
        60 -> invoke60(this, p0, p1)
        61 -> invoke61(this, p0, p1)
        62 -> invoke62(this, p0, p1)
        63 -> invoke63(this, p0, p1)
        64 -> invoke64(this, p0, p1)
        65 -> invoke65(this, p0, p1)
        66 -> invoke66(this, p0, p1)
        67 -> invoke67(this, p0, p1)
        68 -> invoke68(this, p0, p1)
        69 -> invoke69(this, p0, p1)
        70 -> invoke70(this, p0, p1)
        71 -> invoke71(this, p0, p1)
        72 -> invoke72(this, p0, p1)
        73 -> invoke73(this, p0, p1)
        74 -> invoke74(this, p0, p1)
        75 -> invoke75(this, p0, p1)
        76 -> invoke76(this, p0, p1)
        77 -> invoke77(this, p0, p1)
        78 -> invoke78(this, p0, p1)
        79 -> invoke79(this, p0, p1)
        80 -> invoke80(this, p0, p1)
        81 -> invoke81(this, p0, p1)
        82 -> invoke82(this, p0, p1)
        83 -> invoke83(this, p0, p1)
        84 -> invoke84(this, p0, p1)
        85 -> invoke85(this, p0, p1)
        86 -> invoke86(this, p0, p1)
        87 -> invoke87(this, p0, p1)
        88 -> invoke88(this, p0, p1)
        89 -> invoke89(this, p0, p1)
        90 -> invoke90(this, p0, p1)
        91 -> invoke91(this, p0, p1)
        92 -> invoke92(this, p0, p1)
        93 -> invoke93(this, p0, p1)
        94 -> invoke94(this, p0, p1)
        95 -> invoke95(this, p0, p1)
        96 -> invoke96(this, p0, p1)
        97 -> invoke97(this, p0, p1)
        98 -> invoke98(this, p0, p1)
        99 -> invoke99(this, p0, p1)
        100 -> invoke100(this, p0, p1)
        101 -> invoke101(this, p0, p1)
        102 -> invoke102(this, p0, p1)
        else -> null
    }

    companion object {

        @JvmStatic
        fun invoke94(dispatcher: LambdaDispatcher15, one: Any?, two: Any?): Any? {
            // The first argument is cast as non-null, so a null assem throws here even though msg
            // may still be null.
            val assem = one as com.bytedance.assem.arch.core.UIAssem
            // A null message is allowed and makes the handler do nothing but return Unit.
            val msg = two as app.ui.DialogContent5?
            if (msg != null) {
                val pin = dispatcher.owner as PinForgotViewAssem
                // Tracking runs before the context check, so the event is recorded even when no
                // dialog can be shown; getForgotData is called again for each argument.
                PinTracker.track(pin.getForgotData().avatarView, "bnpl_pin_forgot", pin.getForgotData().featureEnabledCache, "{1,OK}", msg.url, pin.getForgotData().editPreviewApi, pin.getForgotData().editExitApi, pin.getForgotData().aiLivePhotoApi, pin.getForgotData().apiComponent)
                val context = pin.hostContext
                // Without a host context the dialog is skipped silently.
                if (context != null) {
                    val builder = DialogBuilder3(context)
                    builder.setTitle(msg.title)
                    // The dialog cannot be dismissed by back or outside taps, so the added button
                    // is the only way out.
                    builder.cancelable = false
                    builder.setMessage(msg.message)
                    // The button callback keeps pin, msg and assem; kind 44 selects its branch
                    // inside SwitchLambda7.
                    DialogHelper6.addButton(builder, SwitchLambda7(pin, msg, assem, 44))
                    DialogShower(builder).show()
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke95(dispatcher: LambdaDispatcher15, one: Any?, two: Any?): Any? {
            val assem = one as com.bytedance.assem.arch.core.UIAssem
            val msg = two as com.ss.android.ugc.aweme.component.verify.pin.model.HintPageMsg?
            if (msg != null && msg.isValid()) {
                val context = assem.getContext_2()
                val forgotData = (dispatcher.owner as PinForgotViewAssem).getForgotData()
                val creationVmLazy = (dispatcher.owner as PinForgotViewAssem).getForgotData().creationVmLazy
                val onConfirm = SwitchLambda7(dispatcher.owner as PinForgotViewAssem, msg, assem, 45)
                val task = HintDialogTask(context, msg, forgotData, creationVmLazy, onConfirm, 4)
                // Any Throwable from the task is logged and swallowed, so this callback still
                // returns Unit to its caller.
                try {
                    task.invoke()
                } catch (e: Throwable) {
                    Logger5.log(e)
                }
            }
            return Unit
        }

        /** Clears the content view's focus once the keyboard is hidden. */
        @JvmStatic
        fun invoke96(dispatcher: LambdaDispatcher15, one: Any?, two: Any?): Any? {
            // A non-null cast, so a null first argument throws; the second argument is ignored.
            val visible = one as Boolean
            // Stored in a static field, so every BaseElementView sees the latest value, and it is
            // written on every call before any check.
            BaseElementView.buildFlag = visible
            val element = dispatcher.owner as BaseElementView
            // Only the hidden-keyboard case with a focused content view does anything; showing the
            // keyboard leaves focus alone.
            if (!visible && element.getContentView().hasFocus()) {
                if (element.getDelayKeyBoardClearFocus()) {
                    // Posts the clear to the view 100 ms later instead of clearing at once;
                    // runnable kind 85 carries the element.
                    HandlerHook.viewPostDelay(element.getContentView(), ClearFocusRunnable(element, 85), 100L)
                } else {
                    element.getContentView().clearFocus()
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke97(dispatcher: LambdaDispatcher15, one: Any?, two: Any?): Any? {
            // Only the second argument is used; it is cast non-null, so a null state throws.
            val checked = two as Boolean
            val inputView = dispatcher.owner as AuditRequestListAssem
            (inputView.interceptToggleView.value as app.ui.CheckableView2).setChecked(checked)
            return Unit
        }

        @JvmStatic
        fun invoke98(dispatcher: LambdaDispatcher15, one: Any?, two: Any?): Any? {
            // The first argument is ignored; only a non-null message leads to a dialog.
            val msg = two as app.ui.DialogContent5?
            if (msg != null) {
                val pin = dispatcher.owner as PinOfflineViewAssem
                val title = msg.title
                val message = msg.message
                val jumpUrl = msg.url
                val context = pin.hostContext
                if (context != null) {
                    val builder = DialogBuilder3(context)
                    builder.setTitle(title)
                    builder.cancelable = false
                    builder.setMessage(message)
                    // The button callback keeps the jump URL from the message; kind 32 selects its
                    // branch in PinFailureLambda.
                    DialogHelper6.addButton(builder, PinFailureLambda(pin, jumpUrl, 32))
                    DialogShower(builder).show()
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke99(dispatcher: LambdaDispatcher15, one: Any?, two: Any?): Any? {
            val assem = one as com.bytedance.assem.arch.core.UIAssem
            // Null results are ignored, as is a missing activity two lines below.
            val result = two as app.ui.PinResult?
            if (result != null) {
                val page = dispatcher.owner as PinConfirmViewAssem
                val activity = FragmentUtils3.findActivity(assem)
                if (activity != null) {
                    // Any status other than SUCCESS, including unknown ones, takes the failure
                    // path that returns a result and closes the page.
                    if (result.status == ErrorKind2.SUCCESS) {
                        val imm = page.inputManager
                        if (imm != null) {
                            // The activity is looked up again here; if the window or token is
                            // missing, null is passed and the call does not hide a keyboard tied
                            // to this window.
                            val win = FragmentUtils3.findActivity(assem)?.getWindow()
                            imm.hideSoftInputFromWindow(win?.getDecorView()?.getWindowToken(), 0)
                        }
                        val toast = ToastBuilder4(activity)
                        // The toast lasts the same 2500 ms used for the delayed success runnable
                        // below.
                        toast.setDuration(2500L)
                        toast.setMessage(StringResolver2.resolve(2131841746))
                        val colors = page.getConfirmData().darkTextColors
                        // The shield icon with theme tint is used only when the map holds exactly
                        // that value under that key; a null map, missing key or other value falls
                        // back to the plain tick.
                        if (colors != null && colors["user_register_optimize"] == "flow_and_text_benefit_group") {
                            toast.setIcon(R.raw.icon_shield_tick)
                            toast.setIconTint(R.attr.a16)
                        } else {
                            toast.setIcon(R.raw.icon_tick)
                            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                            toast.setIconColor(-1)
                        }
                        toast.setActionText(ConfirmStrings.getString(380))
                        toast.build()
                        // Disables the button so it cannot be pressed again while the success
                        // runnable is pending; a missing root view or button skips this quietly.
                        assem.LJJIZ()?.findViewById<ActionButton2>(R.id.cav)?.setEnabled(false)
                        // Runs PinSuccessRunnable, kind 10 with activity, result and page, on the
                        // main looper after 2500 ms, so the success handling happens after the
                        // toast rather than at once.
                        HandlerPoster.postDelayed(2500L, BPEAHandler(Looper.getMainLooper()), PinSuccessRunnable(activity, result, page, 10))
                    } else {
                        // Hands the failed result back to the caller and closes the page.
                        val intent = Intent()
                        // The result object travels under this key so the calling screen can read
                        // it back from the returned intent.
                        intent.putExtra("KEY_PIN_CONFIRM_RESULT", result)
                        // Result code 102 marks the failure outcome for the caller; the encoded
                        // text is passed through as is.
                        ActivityResultHelper.setActivityResult(102, intent, activity,
                                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/B0jdsW6Xyl5+4GyywsM4ylUXCw/6SHxhI2j4Kaia2ZaLBf3A4jZBZ0LXogN+4Uj2b2Lj4psM8Uu5fvoM6PnfeaQC9t/qv3N/koYDcj8qjbymadn8YpGsOXv63zW4jHgV7e7F8omva9nj4zmLoTbZTud7mIsn11RQee6xJMSPViODtNQqKhPE+BVGYrCux+LJ6QRY2wfce9PLAVpxTfhwg",
                                        null))
                        // Finishing only after the result is set lets Android deliver that result
                        // to the launching activity.
                        activity.finish()
                    }
                }
            }
            return Unit
        }
    }
}

/*
 * Holds static handlers for a payment checkout screen, each taking a CapturedLambda2 and one
 * argument and working from the two objects that instance captured. Each handler casts
 * capturedFirst and capturedSecond to the types it expects, so an instance works only with a
 * handler whose casts match what was stored; any mismatch throws ClassCastException. Several
 * handlers open a SparkNavigationFragment for a link through the activity's fragment manager,
 * while others change payment selection, update save-checkbox state or send tracking events. The
 * payment-method handlers build new CapturedLambda2 instances with the host first and the cell
 * second, which is the order the link handlers cast them in.
 */
package kotlin.jvm.internal

import app.ui.BooleanRef
import app.ui.CellHost
import app.ui.CheckableView2
import app.ui.ContextUtils
import app.ui.EventTracker18
import app.ui.EventTracker4
import app.ui.FragmentLauncher
import app.ui.ElementType3
import app.ui.FormFieldState
import app.ui.InputTracker
import app.ui.LambdaBase
import app.ui.PaymentCommuteUtils
import app.ui.PaymentMethodOptionView
import app.ui.PdpEventHandler
import app.ui.Reflection
import app.ui.SaveElementBinder
import app.ui.StringUtils
import app.ui.StringUtils4
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.cashier.USCashierNormalElementVH
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.cashier.USSaveElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/**
 * A Function1 whose captured state is two untyped fields. The behaviour lives in the companion's
 * invoke$N functions, which receive the instance as an explicit parameter instead of using this.
 */
open class CapturedLambda2 : LambdaBase(), Function1<Object, Object> {

    /**
     * Read by every handler and cast to BooleanRef, CellHost, PaymentMethod, PaymentInfoCell2,
     * USCashierNormalElementVH or SaveElementBinder, depending on which handler receives the
     * instance. It stays null until it is set.
     */
    @JvmField
    var capturedFirst: Object? = null

    /**
     * Cast per handler to PdpEventHandler, PaymentInfoCell2, CellHost, FormFieldState,
     * PaymentMethod, ElementDTO or USSaveElementViewHolder, so it must hold the type that the
     * receiving handler expects.
     */
    @JvmField
    var capturedSecond: Object? = null

    companion object {

        @JvmStatic
        fun `invoke$177`(capture: CapturedLambda2, arg: Any?): Any {
            // The argument must be a LaneParams. The three plusAssign calls add entries to it in
            // place, and the handler itself returns only Unit.
            val params = arg as LaneParams
            // Stores the negation of the captured flag, so element true is recorded as false and
            // element false as true.
            params.plusAssign("is_rate_limited", !(capture.capturedFirst as BooleanRef).element)
            params.plusAssign("render_success", (capture.capturedSecond as PdpEventHandler).LIZIZ)
            // What gets stored is the result of StringUtils4.LIZ applied to LJ, not the raw LJ
            // value.
            params.plusAssign("has_retention_popup_schema", StringUtils4.LIZ((capture.capturedSecond as PdpEventHandler).LJ))
            return Unit
        }

        @JvmStatic
        fun `invoke$178`(capture: CapturedLambda2, arg: Any?): Any {
            // A null link is accepted here. StringUtils.LIZ decides whether anything opens, and
            // when it returns false the handler does nothing.
            val link = arg as String?
            if (StringUtils.LIZ(link)) {
                // Both ContextUtils.LIZIZ and supportFragmentManager are guarded with let, so a
                // context with no activity, or an activity with no manager, silently skips the
                // launch.
                ContextUtils.LIZIZ((capture.capturedFirst as CellHost).context)?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        FragmentLauncher.LIZ(
                            fm,
                            SparkNavigationFragment().apply {
                                // The fragment is fully set up before FragmentLauncher.LIZ
                                // receives it: the link, a value from
                                // PaymentPromotionBottomSheetTitleSettings.LIZ using the cell's
                                // item view context, and two flags fixed at true and false.
                                LLJJ = link
                                LLJJI = PaymentPromotionBottomSheetTitleSettings.LIZ((capture.capturedSecond as PaymentInfoCell2).itemView.context)
                                LLJJIII = true
                                LLJJIJI = false
                            }
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$179`(capture: CapturedLambda2, arg: Any?): Any {
            val view = arg as PaymentMethodOptionView
            // The update runs only when the clicked method has an id that differs from the entry
            // in paymentInfo.LIZLLL keyed by the host's current method id. For example, with map
            // {A: A} and current method A, clicking B proceeds and clicking A does nothing. If
            // paymentInfo or LIZLLL is null, any non-null id proceeds, but the put is skipped.
            val methodId = (capture.capturedFirst as PaymentMethod).id
            if (methodId != null && methodId != (capture.capturedSecond as CellHost).paymentInfo?.LIZLLL?.get((capture.capturedSecond as CellHost).paymentMethod?.id)) {
                (capture.capturedSecond as CellHost).paymentInfo?.LIZLLL?.put(
                    (capture.capturedFirst as PaymentMethod).id,
                    (capture.capturedFirst as PaymentMethod).id
                )
                (capture.capturedSecond as CellHost).ospAssemViewModel?.a83(
                    (capture.capturedFirst as PaymentMethod).id,
                    ((capture.capturedFirst as PaymentMethod).id)
                )
                // The view is toggled so the pay item is checked and the bind item unchecked, and
                // only then does LJIJJLI run on the host.
                view.setPayItemChecked(true)
                view.setBindItemChecked(false)
                (capture.capturedSecond as CellHost).LJIJJLI()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(capture: CapturedLambda2, arg: Any?): Any {
            // The argument must be a non-null Boolean, because the cast throws on null.
            val isChecked = arg as Boolean
            val viewHolder = capture.capturedFirst as USCashierNormalElementVH

            // Only elements whose styleType equals the Email ordinal push the checked value into
            // p6()'s state. Other style types go straight to tracking.
            if (viewHolder.LLJJI.LIZ.styleType == ElementType3.Email.ordinal) {
                viewHolder.p6().setState(FlagState(isChecked, 7))
            }

            // Tracking is skipped entirely when this tracker field on p6() is null.
            val inputTracker = (capture.capturedFirst as USCashierNormalElementVH).p6().LLJJLIIIJLLLLLLLZ

            if (inputTracker != null) {
                val fieldState = capture.capturedSecond as FormFieldState
                // Checked calls LIZJ with the element name and then LJJIIJ with the Reflection
                // value for USCashierNormalElementVH. Unchecked instead runs that value through
                // LIZ and reports it with the name and the field's inputMethod.
                if (isChecked) {
                    inputTracker.LIZJ(null, InputTracker.LJJI(fieldState.elementDTO?.paramName))
                    inputTracker.LJJIIJ(Reflection.LIZ(USCashierNormalElementVH::class.java).LJI())
                } else {
                    // paramName is null when elementDTO is null, and LJJI receives that null
                    // unchanged.
                    val elementName = InputTracker.LJJI(fieldState.elementDTO?.paramName)
                    inputTracker.LIZLLL(
                        inputTracker.LIZ(Reflection.LIZ(USCashierNormalElementVH::class.java).LJI()),
                        elementName,
                        fieldState.inputMethod,
                        null
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$180`(capture: CapturedLambda2, arg: Any?): Any {
            (capture.capturedFirst as CellHost).onPromotionClickListener.invoke(capture.capturedSecond as PaymentMethod)
            return Unit
        }

        @JvmStatic
        fun `invoke$181`(capture: CapturedLambda2, arg: Any?): Any {
            // The clicked method goes to q53 along with the order view model's LLJLL and
            // showLoading true. The block's captures are swapped relative to this instance: host
            // first, cell second.
            val method = arg as PaymentMethod
            (capture.capturedFirst as PaymentInfoCell2).paymentInfoViewModel.q53(
                method,
                (capture.capturedFirst as PaymentInfoCell2).orderSubmitViewModel.LLJLL,
                showLoading = true,
                block = CapturedLambda2(
                    capture.capturedSecond as CellHost,
                    capture.capturedFirst as PaymentInfoCell2,
                    178
                )
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$182`(capture: CapturedLambda2, arg: Any?): Any {
            // Follows the same launch path as invoke$178. Nothing opens unless StringUtils.LIZ
            // accepts the link and both an activity and a fragment manager are found.
            val link = arg as String?
            if (StringUtils.LIZ(link)) {
                ContextUtils.LIZIZ((capture.capturedFirst as CellHost).context)?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        FragmentLauncher.LIZ(
                            fm,
                            SparkNavigationFragment().apply {
                                LLJJ = link
                                // The settings value is read from the PaymentInfoCell2's item view
                                // context, just as in invoke$178.
                                LLJJI = PaymentPromotionBottomSheetTitleSettings.LIZ((capture.capturedSecond as PaymentInfoCell2).itemView.context)
                                LLJJIII = true
                                LLJJIJI = false
                            }
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$183`(capture: CapturedLambda2, arg: Any?): Any {
            // Uses the same swap of captures as invoke$181, but p53 takes only the method and the
            // block, with no loading flag or LLJLL value.
            val method = arg as PaymentMethod
            (capture.capturedFirst as PaymentInfoCell2).paymentInfoViewModel.p53(
                method,
                CapturedLambda2(
                    capture.capturedSecond as CellHost,
                    capture.capturedFirst as PaymentInfoCell2,
                    182
                )
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$184`(capture: CapturedLambda2, arg: Any?): Any {
            // input may be null. isNullOrEmpty treats null and the empty string alike in both
            // branches.
            val input = arg as String?
            if ((capture.capturedFirst as CellHost).ospMiniVM == null) {
                // When there is no mini view model, the event goes through EventTracker18 with the
                // host's general params and the option name from paymentMethod?.LJJIIZ().
                EventTracker18.LJJJJJ(
                    input.isNullOrEmpty(),
                    (capture.capturedSecond as ElementDTO).paramName,
                    (capture.capturedFirst as CellHost).generalParams,
                    (capture.capturedFirst as CellHost).paymentMethod?.LJJIIZ()
                )
            } else {
                // The mini order page reports with its own base params
                (capture.capturedFirst as CellHost).ospMiniVM?.LLJJJ?.let { tracker ->
                    val isValid = if (input.isNullOrEmpty()) 1 else 0
                    val paramName = (capture.capturedSecond as ElementDTO).paramName
                    val generalParams = (capture.capturedFirst as CellHost).generalParams
                    val optionName = (capture.capturedFirst as CellHost).paymentMethod?.LJJIIZ()
                    // Insertion order matters because a later put replaces an earlier one.
                    // tracker.LIZ goes in first, then the fixed keys, then generalParams (which
                    // override any fixed key they share), and option_name last. For input "abc"
                    // with paramName "card", is_valid is 0 and input_name is "card"; null or empty
                    // input gives is_valid 1, and a null paramName or option name leaves that key
                    // out.
                    val trackParams = LinkedHashMap<String, Any?>().apply {
                        putAll(tracker.LIZ)
                        put("is_valid", isValid)
                        if (paramName != null) {
                            put("input_name", paramName)
                        }
                        put("input_method", "normal")
                        put("is_fullscreen", 1)
                        put("page_name", "mini_order_submit")
                        putAll(generalParams)
                        if (optionName != null) {
                            put("option_name", optionName)
                        }
                    }
                    // This event is sent only when LLJJJ is non-null. Otherwise this branch
                    // reports nothing.
                    EventTracker4.LIZIZ("tiktokec_input_result", trackParams)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$185`(capture: CapturedLambda2, arg: Any?): Any {
            // Same launch as invoke$178, with the host's context used to find the activity.
            val link = arg as String?
            if (StringUtils.LIZ(link)) {
                ContextUtils.LIZIZ((capture.capturedFirst as CellHost).context)?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        FragmentLauncher.LIZ(
                            fm,
                            SparkNavigationFragment().apply {
                                LLJJ = link
                                LLJJI = PaymentPromotionBottomSheetTitleSettings.LIZ((capture.capturedSecond as PaymentInfoCell2).itemView.context)
                                LLJJIII = true
                                LLJJIJI = false
                            }
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$186`(capture: CapturedLambda2, arg: Any?): Any {
            // The argument is the sub-method. h63 combines it with the captured parent
            // PaymentMethod and the reason text, and C53 receives the result together with true.
            val method = arg as PaymentMethod
            (capture.capturedFirst as PaymentInfoCell2).orderSubmitViewModel.C53(
                (capture.capturedFirst as PaymentInfoCell2).orderSubmitViewModel.h63(
                    (capture.capturedSecond as PaymentMethod),
                    subPaymentMethod = method,
                    reason = "sub payment click"
                ),
                true
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$187`(capture: CapturedLambda2, arg: Any?): Any {
            val link = arg as String?
            if (StringUtils.LIZ(link)) {
                // Same guards as the other link handlers: the link must pass StringUtils.LIZ, and
                // both the activity and the fragment manager must be non-null.
                ContextUtils.LIZIZ((capture.capturedFirst as CellHost).context)?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        FragmentLauncher.LIZ(
                            fm,
                            SparkNavigationFragment().apply {
                                LLJJ = link
                                // Unlike most link handlers, this one reads the settings value
                                // from the second capture's own context, as a CellHost, rather
                                // than from a PaymentInfoCell2 item view.
                                LLJJI = PaymentPromotionBottomSheetTitleSettings.LIZ((capture.capturedSecond as CellHost).context)
                                LLJJIII = true
                                LLJJIJI = false
                            }
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$188`(capture: CapturedLambda2, arg: Any?): Any {
            val link = arg as String?
            if (StringUtils.LIZ(link)) {
                // Same PaymentInfoCell2-based launch as invoke$178 and invoke$185.
                ContextUtils.LIZIZ((capture.capturedFirst as CellHost).context)?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        FragmentLauncher.LIZ(
                            fm,
                            SparkNavigationFragment().apply {
                                LLJJ = link
                                LLJJI = PaymentPromotionBottomSheetTitleSettings.LIZ((capture.capturedSecond as PaymentInfoCell2).itemView.context)
                                LLJJIII = true
                                LLJJIJI = false
                            }
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$189`(capture: CapturedLambda2, arg: Any?): Any {
            // Same flow as invoke$181, except that the follow-up instance is built with 188
            // instead of 178.
            val method = arg as PaymentMethod
            (capture.capturedFirst as PaymentInfoCell2).paymentInfoViewModel.q53(
                method,
                (capture.capturedFirst as PaymentInfoCell2).orderSubmitViewModel.LLJLL,
                showLoading = true,
                block = CapturedLambda2(
                    capture.capturedSecond as CellHost,
                    capture.capturedFirst as PaymentInfoCell2,
                    188
                )
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$19`(capture: CapturedLambda2, arg: Any?): Any {
            val state = arg as PaymentState
            // A null element id is replaced here before it is used as the key for resolveSaveFlag
            // and putNeedSaveElement.
            val elementId = (capture.capturedFirst as SaveElementBinder).elementDTO.id ?: ""

            // Which branch runs depends on SettingsManager.LIZ for this key, called with true as
            // its second argument after LIZLLL. In the other branch the value falls back in order:
            // isChooseSave when paymentInfo exists and PaymentCommuteUtils.LIZIZ matches the two
            // methods, then the method's defaultSave, then false. For example, no payment info and
            // a null defaultSave gives false.
            SettingsManager.LIZLLL()
            if (SettingsManager.LIZ("pipo_tts_cashier_save_checkbox_retain_state_on_scroll", true)) {
                // The checkbox shows resolveSaveFlag's result for this method, payment info and
                // element, and putNeedSaveElement writes the same value back so the view and the
                // view model agree.
                val vm = (capture.capturedSecond as USSaveElementViewHolder).LLJL.value
                val actualValue = vm.resolveSaveFlag(
                    (capture.capturedFirst as SaveElementBinder).method,
                    state.paymentInfo,
                    elementId
                )
                (capture.capturedSecond as USSaveElementViewHolder).itemView.findViewById<CheckableView2>(R.id.csq).setChecked(actualValue)
                (capture.capturedSecond as USSaveElementViewHolder).LLJL.value.putNeedSaveElement(
                    (capture.capturedFirst as SaveElementBinder).method,
                    elementId,
                    actualValue
                )
            } else {
                // The user's saved choice counts only for the payment method this element belongs to
                val defaultValue = state.paymentInfo
                    ?.takeIf { PaymentCommuteUtils.LIZIZ((capture.capturedFirst as SaveElementBinder).method, it.paymentMethod) }
                    ?.paymentMethodInfo?.isChooseSave
                    ?: (capture.capturedFirst as SaveElementBinder).method.defaultSave
                    ?: false
                (capture.capturedSecond as USSaveElementViewHolder).itemView.findViewById<CheckableView2>(R.id.csq).setChecked(defaultValue)
                (capture.capturedSecond as USSaveElementViewHolder).p6(defaultValue)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$190`(capture: CapturedLambda2, arg: Any?): Any {
            val link = arg as String?
            if (StringUtils.LIZ(link)) {
                // Same guarded launch as invoke$187: the host's context is used to find the
                // activity.
                ContextUtils.LIZIZ((capture.capturedFirst as CellHost).context)?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        FragmentLauncher.LIZ(
                            fm,
                            SparkNavigationFragment().apply {
                                LLJJ = link
                                // As in invoke$187, the second capture is a CellHost and its own
                                // context feeds the settings lookup.
                                LLJJI = PaymentPromotionBottomSheetTitleSettings.LIZ((capture.capturedSecond as CellHost).context)
                                LLJJIII = true
                                LLJJIJI = false
                            }
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$191`(capture: CapturedLambda2, arg: Any?): Any {
            val link = arg as String?
            if (StringUtils.LIZ(link)) {
                // Same launch as invoke$178, with the settings value taken from the
                // PaymentInfoCell2 item view.
                ContextUtils.LIZIZ((capture.capturedFirst as CellHost).context)?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        FragmentLauncher.LIZ(
                            fm,
                            SparkNavigationFragment().apply {
                                LLJJ = link
                                LLJJI = PaymentPromotionBottomSheetTitleSettings.LIZ((capture.capturedSecond as PaymentInfoCell2).itemView.context)
                                LLJJIII = true
                                LLJJIJI = false
                            }
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$192`(capture: CapturedLambda2, arg: Any?): Any {
            val link = arg as String?
            if (StringUtils.LIZ(link)) {
                // Each link handler keeps its own copy of this launch code, so a change here
                // affects no other handler.
                ContextUtils.LIZIZ((capture.capturedFirst as CellHost).context)?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        FragmentLauncher.LIZ(
                            fm,
                            SparkNavigationFragment().apply {
                                LLJJ = link
                                // The second capture must be a PaymentInfoCell2 here; an instance
                                // holding a CellHost in that slot fails this cast.
                                LLJJI = PaymentPromotionBottomSheetTitleSettings.LIZ((capture.capturedSecond as PaymentInfoCell2).itemView.context)
                                LLJJIII = true
                                LLJJIJI = false
                            }
                        )
                    }
                }
            }
            return Unit
        }

    }
}

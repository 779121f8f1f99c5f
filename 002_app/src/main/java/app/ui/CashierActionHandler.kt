/*
 * Carries out one server-described action on the cashier page, after validating the action and its
 * event URL, by dispatching on the mapped action type. Open bottom sheets are tracked in the
 * assem's sheetStack as a stack. The sheet action pushes onto it, and each sheet's dismiss
 * callback removes that sheet. Close actions, and redirects that close the page, pop and dismiss
 * sheets from the newest end before calling onBack. Tooltips, dialogs and toasts go to
 * StellarUiHelper or the assem and leave the stack alone.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet

/**
 * Handles stellar actions on the TTPay cashier: redirect, tooltip, close, dialog, toast and action sheet.
 *
 * @param cashierAssem The owner assem, used for: containerView (context and tooltip anchor lookup),
 *                     cashierFragment, sheetStack (sheet management) and closing the page.
 */
class CashierActionHandler(
    val cashierAssem: TTPayCashierAssem
) : ButtonAction2 {

    override fun handleAction(
        stellarActionDO: StellarActionDO,
        actionParams: ActionParams3?,
        fragment: Fragment?
    ) {
        // Validation runs before any branch, so an invalid action throws instead of partly
        // running.
        StellarActionMapper.throwIfInvalid(stellarActionDO)

        val eventUrl = stellarActionDO.eventUrl
        StellarActionMapper.throwIfUrlInvalid(eventUrl)

        when (stellarActionDO.type?.let(StellarActionMapper::toActionType)) {
            // Actions without a known type are handled as redirects.
            null, StellarActionType.REDIRECT -> {
                val schema = stellarActionDO.redirectContent?.schema

                // A null or blank schema makes the redirect do nothing, including the closePage
                // handling below.
                if (!schema.isNullOrBlank()) {
                    SmartRouter.buildRoute(cashierAssem.containerView.context, schema).open()
                    // closePage 1 dismisses every open sheet from newest to oldest before leaving
                    // the page, so no sheet stays open after it.
                    if (stellarActionDO.redirectContent?.closePage == 1) {
                        while (!cashierAssem.sheetStack.isEmpty()) {
                            cashierAssem.sheetStack.pollLast()?.dismiss()
                        }
                        cashierAssem.onBack()
                    }
                }
            }

            StellarActionType.TOOLTIP -> {
                val anchorView = actionParams?.anchorView

                stellarActionDO.tooltipContent?.let { tooltipContent ->
                    val target = anchorView ?: run {
                        val anchorId = tooltipContent.getAnchorId() ?: return
                        cashierAssem.containerView.findViewWithTag<View>(anchorId) ?: return
                    }
                    // Showing the tooltip is deferred through a post on the target view rather
                    // than done inline.
                    HandlerHook.viewPost(target, Runnable {
                        cashierAssem.showTooltip(target, tooltipContent)
                    })
                }
            }

            StellarActionType.CLOSE -> {
                // A missing closeContent or closeType falls back to closing the whole page.
                when (stellarActionDO.closeContent?.closeType ?: CloseType.PAGE.value) {
                    CloseType.PAGE.value -> {
                        while (!cashierAssem.sheetStack.isEmpty()) {
                            cashierAssem.sheetStack.pollLast()?.dismiss()
                        }
                        cashierAssem.onBack()
                    }

                    CloseType.BOTTOM_SHEET.value -> {
                        val lastSheetFragment = cashierAssem.sheetStack.pollLast()
                        // With no sheet left to pop, closing a sheet turns into closing the page;
                        // otherwise only the newest sheet is dismissed.
                        if (lastSheetFragment == null) {
                            while (!cashierAssem.sheetStack.isEmpty()) {
                                cashierAssem.sheetStack.pollLast()?.dismiss()
                            }
                            cashierAssem.onBack()
                        } else {
                            lastSheetFragment.dismiss()
                        }
                    }
                }
            }

            StellarActionType.DIALOG -> {
                stellarActionDO.dialogContentDO?.let {
                    // Extras values are turned into strings in an insertion-ordered map; without
                    // extras, null is passed.
                    StellarUiHelper.showDialog(
                        cashierAssem.actionHandler,
                        cashierAssem.containerView.context,
                        it,
                        actionParams?.extras?.let { extras -> LinkedHashMap(extras.mapValues { entry -> entry.value.toString() }) },
                        null
                    )
                }
            }

            StellarActionType.TOAST -> {
                stellarActionDO.toastContent?.let {
                    StellarUiHelper.showToast(cashierAssem.cashierFragment, it)
                }
            }

            StellarActionType.SHEET -> {
                // Declared before assignment so the dismiss callback can refer to its own sheet;
                // once dismissed, the sheet removes itself from sheetStack, which keeps the stack
                // to open sheets.
                var sheet: TuxSheet? = null
                sheet = StellarUiHelper.createSheet(
                    cashierAssem.cashierFragment,
                    stellarActionDO.sheetContent,
                    cashierAssem.buildNavBarConfig(),
                ) { sheet?.let { cashierAssem.sheetStack.remove(it) } }
                // Pushed last so a later bottom-sheet close dismisses this newest sheet first.
                sheet?.let { cashierAssem.sheetStack.addLast(it) }
            }

            else -> {}
        }
    }
}

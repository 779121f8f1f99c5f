/*
 * Renders the recharge page for one load status each time invoke is called with the UI context,
 * status, recommended amounts, a message, a recharge status and user info. ERROR fills the status
 * view and reports a failed page show. LOADING only hides the status view. SUCCESS reveals the
 * amount input, places the currency symbol, attaches input filters and watchers, and reports page
 * shows. After the branch, every call, even with a null status, resets and disables the submit
 * button and rebinds its click handler. The assem's isFirstRender flag, startTime and timings map
 * are shared state read by the analytics and cleared or updated here.
 */
package app.ui

import android.text.InputFilter
import android.view.View
import app.ui.click.ClickHandlerLambda
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pipo.ttpay.recharge.RechargeAssem
import com.bytedance.pipo.ttpay.recharge.network.Amount
import com.bytedance.pipo.ttpay.recharge.network.UserDisplayInfo
import kotlin.jvm.internal.AwS111S0400000_32_I1
import unnamed.AmountLimitConfig
import unnamed.CurrencyParser

/**
 * Renders the recharge page for the current load status and resets the submit button.
 */
class RechargePageRender(
    val assem: RechargeAssem,
) : SixArgFunction<UIAssem, LoadStatus?, List<String>, String?, RechargeStatus?, UserDisplayInfo?, Unit> {
    /**
     * A null loadStatus skips every status branch but still reaches the submit-button reset at the
     * end.
     */
    override fun invoke(
        assemCtx: UIAssem,
        loadStatus: LoadStatus?,
        recommendAmount: List<String>,
        submitText: String?,
        rechargeStatus: RechargeStatus?,
        userDisplayInfo: UserDisplayInfo?,
    ) {
        loadStatus?.let {
            when (it) {
                LoadStatus.ERROR -> {
                    // Both branches send "1" for first_render on the first render and "0"
                    // afterwards. Here that is location "1" versus the literal "0"; in SUCCESS it
                    // is the literal "1" versus location "0".
                    val location = "1"
                    // The title is cleared with an empty NavTitle rather than left from an earlier
                    // render.
                    assem.navBar.value.setNavTitle(NavTitle().apply { text = "" })

                    // Without a context the status view is not updated, but the timing and
                    // analytics below still run.
                    assemCtx.context?.let { ctx ->
                        assem.statusView.value.setStatus(
                            StatusModel().apply {
                                // Only FAILED gets the tinted vector icon. Any other status,
                                // including null, gets a drawable icon with iconType 2.
                                if (rechargeStatus == RechargeStatus.FAILED) {
                                    iconParams = TuxIconParams().apply {
                                        iconRes = R.raw.icon_exclamation_mark_triangle
                                        tintAttr = R.attr.a2e
                                        tintColor = AttrResolver.resolve(R.attr.a2e, ctx)
                                    }
                                } else {
                                    DrawableBuilder().apply {
                                        resId = R.drawable.ns
                                    }.build(ctx).let { iconDrawable ->
                                        iconType = 2
                                        icon = iconDrawable
                                    }
                                }

                                // Title and subtitle follow the same FAILED check. A non-empty
                                // submitText overrides the subtitle; for example, submitText ""
                                // falls back to the string resource.
                                title =
                                    if (rechargeStatus == RechargeStatus.FAILED) ctx.getString(2131841388) else ctx.getString(
                                        2131833362
                                    )
                                subtitle = submitText?.takeIf { message -> message.isNotEmpty() }
                                    ?: if (rechargeStatus == RechargeStatus.FAILED) ctx.getString(2131841387) else ctx.getString(
                                        2131833361
                                    )
                                clickAction = AwS111S0400000_32_I1(rechargeStatus, userDisplayInfo, assem, ctx, 12)
                            },
                        )
                    }

                    // user_render_time is recorded only in this error path.
                    assem.timings["user_render_time"] = System.currentTimeMillis()
                    // api_status "0" marks the page show as reached through the error state.
                    Analytics3.track(
                        "rd_pipo_page_show",
                        assem.pageParams().apply {
                            this["first_render"] = if (assem.isFirstRender) location else "0"
                            this["api_status"] = "0"
                            this["time_cost"] =
                                (System.currentTimeMillis() - assem.startTime).toString()
                            // A missing timestamp counts as 0, so with neither start nor end
                            // recorded the network cost is "0".
                            this["network_cost"] = (
                                    (assem.timings["net_end_time"] ?: 0L) - (assem.timings["net_start_time"]
                                        ?: 0L)).toString()
                            // If render_start_time was never set, the fallback is the current
                            // time, so the reported cost is about "0".
                            this["render_cost"] =
                                (System.currentTimeMillis() - (assem.timings["render_start_time"]
                                    ?: System.currentTimeMillis())).toString()
                            // BTM report parameters are merged last, so they replace same-named
                            // entries from pageParams, and null values become empty strings.
                            putAll(
                                BtmSDK.createReportParams(
                                    "a2270.b15220",
                                    PageFinder.via(FragmentFinder.find(assemCtx)),
                                ).entries.associate { (key, value) ->
                                    key to (value?.toString() ?: "")
                                },
                            )
                        },
                    )
                    // The flag is cleared after reporting so that later renders report
                    // first_render "0".
                    assem.isFirstRender = false
                }

                LoadStatus.LOADING -> {
                    // LOADING sends no analytics and leaves isFirstRender unchanged.
                    assem.statusView.value.hide()
                }

                LoadStatus.SUCCESS -> {
                    val location = "0"
                    assem.navBar.value.setNavTitle(
                        NavTitle().apply {
                            // The title is empty when either rechargeArg() or its title is null.
                            text = assem.rechargeArg()?.title.orEmpty()
                        },
                    )
                    assem.statusView.value.visibility = View.GONE
                    assem.backgroundView.value.visibility = View.VISIBLE
                    // The previous visibility is captured before the change so the animator can
                    // animate from the old state to VISIBLE.
                    assem.amountLayout.value.apply {
                        val lastVisibility = visibility
                        visibility = View.VISIBLE
                        VisibilityAnimator.animate(lastVisibility, View.VISIBLE, this)
                    }
                    // A null config leaves the symbol text null, selects the suffix layout, uses
                    // "." as decimal separator and a fraction scale of 2.
                    val currencyConfig = CurrencyParser.parse(assem.rechargeArg()?.currency)
                    assem.currencySymbolView().text = currencyConfig?.currencySymbol

                    val amountLp = assem.amountEditText().layoutParams
                    // Repositioning happens only when both views carry ConstraintLayoutParams;
                    // otherwise their current constraints stay.
                    if (amountLp is ConstraintLayoutParams) {
                        val editTextLp = amountLp
                        val currencyLp = assem.currencySymbolView().layoutParams
                        if (currencyLp is ConstraintLayoutParams) {
                            val currencyTvLp = currencyLp
                            // The 8dp start margin is applied to the symbol in both positions.
                            assem.currencySymbolView().setStartMargin(DimenUtils.px(DpConverter.dp(8)))
                            // Only "prefix" (any case) puts the symbol first. Anything else, or a
                            // null config, since equals on a null receiver is false, puts the edit
                            // text first. The chain style goes on whichever view leads the pair.
                            if (currencyConfig?.currencySymbolPosition.equals(
                                    "prefix",
                                    ignoreCase = true
                                )
                            ) {
                                currencyTvLp.apply {
                                    startToStart = 0
                                    startToEnd = -1
                                    endToStart = assem.amountEditText().id
                                    endToEnd = -1
                                }
                                editTextLp.apply {
                                    startToStart = -1
                                    startToEnd = assem.currencySymbolView().id
                                    endToStart = -1
                                    endToEnd = 0
                                }
                                currencyTvLp.horizontalChainStyle = 2
                            } else {
                                editTextLp.apply {
                                    startToStart = 0
                                    startToEnd = -1
                                    endToStart = assem.currencySymbolView().id
                                    endToEnd = -1
                                }
                                currencyTvLp.apply {
                                    startToStart = -1
                                    startToEnd = assem.amountEditText().id
                                    endToStart = -1
                                    endToEnd = 0
                                }
                                editTextLp.horizontalChainStyle = 2
                            }
                            // Setting the params again makes the rewritten constraints take
                            // effect.
                            assem.amountEditText().applyLayoutParams(editTextLp)
                            assem.currencySymbolView().applyLayoutParams(currencyTvLp)
                        }
                    }

                    // The background changes only for uiType "FULL_PAGE" in any case; a null arg
                    // keeps the default.
                    if (assem.rechargeArg()?.uiType.equals("FULL_PAGE", ignoreCase = true)) {
                        assem.backgroundView.value.setBackgroundResource(R.drawable.as4)
                    }
                    // The LinkedHashMap keeps insertion order, and extraParams override
                    // commonParams on duplicate keys. This map, the decimal separator (defaulting
                    // to "."), and needDecimal are bound to the input. Each raw recommended amount
                    // is then wrapped with its formatted text and the arg's currency.
                    val commonParams = LinkedHashMap<String, String>().apply {
                        putAll(assem.commonParams())
                        putAll(assem.extraParams())
                    }
                    (assem.amountLayout.value as AmountInputView).bindInput(
                        assem.amountEditText(),
                        commonParams,
                        currencyConfig?.decimalSeparator?.takeIf { separator -> separator.isNotEmpty() }
                            ?: ".",
                        currencyConfig?.needDecimal,
                    )
                    (assem.amountLayout.value as AmountInputView).setRecommendAmount(
                        recommendAmount.map { raw ->
                            Amount(
                                raw,
                                CurrencyFormatter.formatAmount(raw, currencyConfig, 0, false, 0),
                                assem.rechargeArg()?.currency,
                            )
                        },
                    )

                    // The digit limit is installed only when the setting reads false (its default
                    // is true). It replaces the edit text's whole filter array with a single
                    // DigitLimitFilter.
                    if (!SettingsManager.LIZ("pipo_ttpay_recharge_crash_fix_enable", true)) {
                        AmountLimitConfig.get().maxDigitCount?.let { digitCount ->
                            assem.amountEditText().filters =
                                arrayOf<InputFilter>(DigitLimitFilter(digitCount.toInt()))
                        }
                    }

                    // Text size and a "0" hint are set on each SUCCESS render, before the watchers
                    // are attached.
                    val editText = assem.amountEditText()
                    editText.setTextSize(54f)
                    editText.hint = "0"

                    assem.amountEditText().addTextChangedListener(AmountInputWatcher(assem))
                    // The config is parsed again for the fraction scale. A null maxFraction gives
                    // 2, a negative one is clamped to 0 (for example -1 gives 0), and 3 stays 3.
                    val fractionConfig = CurrencyParser.parse(assem.rechargeArg()?.currency)
                    val maxFraction = fractionConfig?.maxFraction
                    val scale = if (maxFraction != null) {
                        if (maxFraction < 0) 0 else maxFraction
                    } else {
                        2
                    }
                    // This watcher is added after AmountInputWatcher, so it is called after it on
                    // each text change.
                    assem.amountEditText().addTextChangedListener(
                        AssemNumberTextWatcher(
                            assem = assem,
                            currencyConfig = fractionConfig,
                            editText = editText,
                            maxDecimalDigits = scale,
                        ),
                    )
                    assem.amountEditText().requestFocus()

                    assem.amountEditText().viewTreeObserver.adjustTopMargin(
                        LayoutListenerLambda(assem, 11),
                    )

                    // The hint's warning icon is built only when a context is available; its tint
                    // uses the same attribute as the error icon.
                    assemCtx.context?.let { ctx ->
                        assem.hintView().setCompoundDrawablesRelativeWithIntrinsicBounds(
                            TuxIconParams().apply {
                                iconRes = R.raw.icon_exclamation_mark_triangle
                                tintAttr = R.attr.a2e
                                tintColor = assemCtx.context?.let { AttrResolver.resolve(R.attr.a2e, it) }
                            }.build(ctx),
                            null,
                            null,
                            null,
                        )
                    }

                    // pipo_page_show carries event_type "show" plus commonParams; the error path
                    // does not send it.
                    Analytics3.track(
                        "pipo_page_show",
                        mutableMapOf("event_type" to "show").apply {
                            putAll(assem.commonParams())
                        },
                    )

                    // api_status "1" marks a successful load. Unlike the error report, this one
                    // carries no BTM parameters and records no user_render_time.
                    Analytics3.track(
                        "rd_pipo_page_show",
                        assem.pageParams().apply {
                            this["first_render"] = if (assem.isFirstRender) "1" else location
                            this["api_status"] = "1"
                            this["time_cost"] = (System.currentTimeMillis() - assem.startTime).toString()
                            this["network_cost"] =
                                ((assem.timings["net_end_time"] ?: 0L) - (assem.timings["net_start_time"] ?: 0L)).toString()
                            this["render_cost"] =
                                (System.currentTimeMillis() - (assem.timings["render_start_time"]
                                    ?: System.currentTimeMillis())).toString()
                        },
                    )
                    assem.isFirstRender = false
                }
            }
        }
        // The text is null if the context is gone. The button starts disabled on every render
        // regardless of status.
        assem.submitButton().text = assemCtx.context?.getString(2131841382)
        assem.submitButton().isEnabled = false
        // The click handler is rebound on every call, including when loadStatus is null.
        ViewUtils.bindClickListener(ClickHandlerLambda(assem, assemCtx, 11, 42), assem.submitButton())
    }
}

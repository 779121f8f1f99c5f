/*
 * Decides which email-incentive footer, if any, the recharge panel shows. invoke checks the
 * recharge panel config for the footer key and requests email eligibility only when that key is
 * enabled. buildEligibilityState then turns the response into a footer item, choosing the envelope
 * type, tracking extras and text from the eligibility code. buildCashbackText fills cashback
 * values from the live setting into a string and styles its first bracketed segment.
 */
package app.ui

import android.text.SpannableStringBuilder
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.livesetting.wallet.LiveEmailIncentiveSetting
import alrelin.api.wallet.tiktok.CheckEmailNotificationEligibilityResult

/**
 * Email incentive result fetcher.
 */
class EmailIncentiveFetcher(
    @JvmField val walletService: IWalletService,
) : BaseBottomMapper<Unit, EmailFooterItem>(), EmailUseCaseContract {

    /**
     * A null config and a disabled footer key are handled the same way, and the eligibility
     * request is skipped entirely.
     */
    override fun invoke(input: Unit): Result<Any> {
        return try {
            val walletCenter = walletService.walletCenter().rechargePanelConfig(0)
            val walletEmailIncentiveEnabled =
                walletCenter != null && walletCenter.isEnabled(RechargeExperimentKey.LIVE_RECHARGE_PANEL_FOOTER)
            val state = if (walletEmailIncentiveEnabled) {
                val response = EmailEligibilityProvider.provide()
                val footerItem = buildEligibilityState(response)
                // A null response, or an eligibility code other than 1, 2, 4 or 5, yields no item
                // and falls back to EmptyState.
                if (footerItem == null) EmptyState else LoadedState(footerItem)
            } else {
                EmptyState
            }
            Result.success(state)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    companion object {
        /**
         * Codes 2 and 5 build an incentive-coin envelope whose extras also carry the expiry date;
         * codes 1 and 4 build a plain envelope. Consent is stored in the extras as 1 or 0, and any
         * other code returns null before any text is built.
         */
        @JvmStatic
        fun buildEligibilityState(response: CheckEmailNotificationEligibilityResult.Data?): EmailFooterItem? {
            val resp = response ?: return null
            val eligibility = resp.eligibility

            val (type, isIncentive, envelopeExtra) = when (eligibility) {
                2, 5 -> {
                    val extra = EnvelopeBuilder().apply {
                        setIncentive(true)
                        addString(resp.expiryDate, "expiry_date")
                        addInt(resp.eligibility, "email_eligibility")
                        addInt(if (resp.emailConsentNeeded) 1 else 0, "email_consent_needed")
                    }.build()
                    Triple(EnvelopeType.INCENTIVE_COIN, true, extra)
                }

                1, 4 -> {
                    val extra = EnvelopeBuilder().apply {
                        setIncentive(false)
                        addInt(resp.eligibility, "email_eligibility")
                        addInt(if (resp.emailConsentNeeded) 1 else 0, "email_consent_needed")
                    }.build()
                    Triple(EnvelopeType.PLAIN_ENVELOPE, false, extra)
                }

                else -> return null
            }

            // Code 2 always uses the cashback string, code 5 uses a cashback string chosen by
            // consent, code 4 uses a plain string chosen by consent, and the else branch, reached
            // here only by code 1, uses a fixed string.
            val footText = when (resp.eligibility) {
                2 -> buildCashbackText(2131853859)
                4 -> SpannableStringBuilder(
                    ResourceUtils.getString(
                        if (resp.emailConsentNeeded) {
                            2131857784
                        } else {
                            2131857787
                        },
                    ),
                )

                5 -> buildCashbackText(
                    if (resp.emailConsentNeeded) {
                        2131857783
                    } else {
                        2131857785
                    },
                )

                else -> SpannableStringBuilder(ResourceUtils.getString(2131853858))
            }
            return EmailFooterItem(
                resp.eligibility,
                resp.emailConsentNeeded,
                isIncentive,
                type,
                footText,
                envelopeExtra,
            )
        }

        /**
         * The string is formatted with the cashback percent and max USD, then the first bracket
         * pair is found by a non-greedy match. For example, in "Get [10%] back" '[' is at 4 and
         * ']' at 8. delete(4, 5) shifts ']' to 7, and delete(7, 8) removes it, leaving "Get 10%
         * back". Text without brackets is returned unstyled.
         */
        @JvmStatic
        fun buildCashbackText(i: Int): SpannableStringBuilder {
            val text = ResourceUtils.getFormattedString(
                i,
                *arrayOf(
                    LiveEmailIncentiveSetting.getValue().cashbackPercent.toString(),
                    LiveEmailIncentiveSetting.getValue().cashbackMaxUsd.toString(),
                ),
            )
            val spannable = SpannableStringBuilder(text)
            val matchResult = Regex("\\[.*?\\]").find(spannable, 0) ?: return spannable
            val first = matchResult.range.first
            val last = matchResult.range.last
            try {
                val span = TextStyleSpan(13, true)
                // If setSpan fails, the brackets are still stripped.
                try {
                    spannable.setSpan(span, first, last, 33)
                } catch (ignored: Throwable) {
                }
                spannable.delete(first, first + 1)
                spannable.delete(last - 1, last)
                return spannable
            } catch (ignored: Exception) {
                return spannable
            }
        }
    }
}

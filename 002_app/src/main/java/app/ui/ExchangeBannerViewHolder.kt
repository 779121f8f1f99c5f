/*
 * Fills a balance banner row. The title comes from RechargeButtonText, the action text is a
 * spannable built from live wallet state fetched through ServiceLocator7, and the enabled look
 * follows the item's state. bindExchange reads the wallet structs on every call rather than
 * caching them, so each bind reflects current wallet data. The companion helpers chain together:
 * formatBalance produces the money string, and buildCoinsSpannable wraps it with a coin count and
 * a coin icon. buildEntranceTitle picks a title resource from the same revenue and periodic-payout
 * flags.
 */
package app.ui

import Y.ACListenerS103S0200000_22_I1
import android.view.ViewGroup
import android.text.SpannableString
import android.text.Spanned
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.pow
import kotlin.text.b0
import online.lihon.tiktok.R

class ExchangeBannerViewHolder(
    parent: ViewGroup,
    val bannerListener: VoucherActionProvider,
    val onClick: () -> Unit
) : BaseViewHolder6<BalanceItem>(R.layout.gys, parent) {

    val titleText: TuxTextView?
    val actionText: TuxTextView?
    val arrowIcon: TuxIconView?

    init {
        titleText = itemView.findViewById(R.id.hmu)
        actionText = itemView.findViewById(R.id.hm9)
        arrowIcon = itemView.findViewById(R.id.hlz)
    }

    /**
     * Type -2 is drawn from the main wallet struct's balance extra and type -1 from the UG balance
     * struct. Both paths end in buildCoinsSpannable, and any other type sets null action text.
     */
    fun bindExchange(balanceItem: BalanceItem) {
        val manager = ServiceLocator7.get(IWalletService::class.java)
            .walletCenter()
            .getWalletStruct()
        val info = ServiceLocator7.get(IWalletService::class.java)
            .walletCenter()
            .getExchangeDisplayInfo()

        // Missing wallet data counts as neither revenue nor periodic payout: the revenue flag goes
        // through ViewUtils4.orFalse and the periodic flag is compared with true.
        titleText?.setText(
            RechargeButtonText.getRechargeButtonText(
                balanceItem.type,
                info?.exchangeEntranceTitle,
                ViewUtils4.orFalse(manager?.revenue?.isRevenue),
                manager?.isPeriodicPayout == true
            )
        )

        actionText?.let {
            // The listener is given this holder, the bound item and the value 30; what it runs is
            // decided inside that listener class.
            ViewUtils.setClickListener(
                it,
                ACListenerS103S0200000_22_I1(
                    this,
                    balanceItem,
                    30
                )
            )
        }

        val entranceIcon = info!!.exchangeEntranceIcon
        WalletBadgeUtils.setIcon(
            itemView,
            entranceIcon
        )

        actionText?.setText(
            when (balanceItem.type) {
                -2 -> {
                    val manager = ServiceLocator7.get(IWalletService::class.java)
                        .walletCenter()
                        .getWalletStruct()
                    val proxUg = manager?.balanceExtra

                    // Without balance extra there is nothing to show, so the action text becomes
                    // null.
                    if (proxUg == null) {
                        null
                    } else {
                        // A local-currency equivalent is computed only when the balance extra
                        // reports isLocal; otherwise buildCoinsSpannable gets null and leaves out
                        // the ≈ part.
                        val localCurrencyBalance = if (proxUg.isLocal()) {
                            ServiceLocator7.get(IWalletService::class.java)
                                .walletExchange()
                                .coinsToLocalCurrency(proxUg.coins, true)
                        } else {
                            null
                        }

                        // The money part uses the revenue balance in hundredths, 0 when revenue is
                        // absent, and keepDot 0 when currency info is missing. For example,
                        // balance 12345 with symbol $ gives $ followed by formatAmount(123.45,
                        // keepDot).
                        buildCoinsSpannable(
                            proxUg.coins,
                            -2,
                            formatBalance(
                                proxUg.currencyInfo?.symbol,
                                manager.revenue?.balance ?: 0L,
                                proxUg.currencyInfo?.keepDot ?: 0,
                                false,
                                "",
                                null
                            ),
                            localCurrencyBalance,
                            manager.revenue?.isRevenue ?: false
                        )
                    }
                }
                -1 -> {
                    val service = ServiceLocator7.get(IWalletService::class.java)
                    val manager = service
                        .walletCenter()
                        .getUgBalanceStruct()

                    // Both values are needed: coins and currency come from exchange info, the
                    // amount from user balance, so either being null yields null text.
                    val exchangeInfo = manager?.exchangeInfo
                    val userBalance = manager?.userBalance

                    if (exchangeInfo == null || userBalance == null) {
                        null
                    } else {
                        // Unlike type -2, this path formats through the currency-code route with
                        // the locale the exchange service gives for that code, passes no
                        // local-currency equivalent and never uses revenue wording.
                        buildCoinsSpannable(
                            exchangeInfo.coins,
                            -1,
                            formatBalance(
                                exchangeInfo.currencyInfo?.symbol,
                                userBalance.balance,
                                exchangeInfo.currencyInfo?.keepDot ?: 0,
                                true,
                                exchangeInfo.currencyInfo?.code,
                                service
                                    .walletExchange()
                                    .localeForCurrency(exchangeInfo.currencyInfo?.code ?: "")
                            ),
                            null,
                            false
                        )
                    }
                }
                else -> null
            }
        )

        // Only state 2 enables title, action and arrow; every other state disables all three.
        if (balanceItem.state == 2) {
            titleText?.isEnabled = true
            actionText?.isEnabled = true
            arrowIcon?.isEnabled = true
        } else {
            titleText?.isEnabled = false
            actionText?.isEnabled = false
            arrowIcon?.isEnabled = false
        }
    }

    companion object {
        /**
         * Type -1 always maps to p6r. For other types the revenue flag, then periodic payout,
         * choose among p6t, p6u, p6v and p6s, with a missing wallet struct treated as neither
         * revenue nor periodic.
         */
        fun buildEntranceTitle(balanceType: Int): String {
            val manager = ServiceLocator7.get(IWalletService::class.java)
                .walletCenter()
                .getWalletStruct()

            val isRevenue = manager?.revenue?.isRevenue ?: false

            return ResourceUtils.getString(
                when {
                    balanceType == -1 -> R.string.p6r
                    isRevenue -> {
                        if (manager?.isPeriodicPayout == true) R.string.p6t else R.string.p6u
                    }
                    else -> {
                        if (manager?.isPeriodicPayout == true) R.string.p6v else R.string.p6s
                    }
                }
            )
        }

        /**
         * Returns null when the coin drawable can't be loaded or when building the text throws,
         * and the exception is logged. The wallet struct is fetched again here only to read the
         * periodic-payout flag for types other than -1.
         */
        fun buildCoinsSpannable(
            coins: Long,
            balanceType: Int,
            formattedBalance: String,
            localCurrencyBalance: String?,
            isRevenue: Boolean
        ): CharSequence? {
            val walletManager = ServiceLocator7.get(IWalletService::class.java).walletCenter().getWalletStruct()
            val drawable = ResourceUtils.getDrawable(R.drawable.eq1)
            if (drawable != null) {
                try {
                    // Bounds are set to a 10dp square before the drawable goes into the image
                    // span.
                    val size = ResourceUtils.dp(10f).toInt()
                    drawable.setBounds(0, 0, size, size)
                    val imageSpan = CenteredImageSpan2(drawable)

                    // The coin segment starts with a '.' that the image span later covers. For
                    // example, coins 500 gives ". 500 )", closing the parenthesis opened by " ( ".
                    val coinsSpan = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(". ")
                            .append(coins)
                            .append(" )")
                    )

                    // Type -1 always uses p5_ with no local-currency part. Other types choose p4e
                    // or p6h when revenue, periodic or not, and p4n or p6g otherwise.
                    val text = if (balanceType == -1) {
                        ResourceUtils.getString(
                            R.string.p5_,
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                    .append(formattedBalance)
                                    .append(" ( ")
                                    .append(coinsSpan)
                            )
                        )
                    } else {
                        val stringRes = when {
                            isRevenue -> {
                                if (walletManager?.isPeriodicPayout == true)
                                    R.string.p4e
                                else
                                    R.string.p6h
                            }
                            walletManager?.isPeriodicPayout == true ->
                                R.string.p4n
                            else -> R.string.p6g
                        }

                        // With a local value the argument reads balance ≈ local ( coins ); without
                        // one it reads balance ( coins ).
                        if (localCurrencyBalance != null) {
                            ResourceUtils.getString(
                                stringRes,
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                        .append(formattedBalance)
                                        .append(" ≈ ")
                                        .append(localCurrencyBalance)
                                        .append(" ( ")
                                        .append(coinsSpan)
                                )
                            )
                        } else {
                            ResourceUtils.getString(
                                stringRes,
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                        .append(formattedBalance)
                                        .append(" ( ")
                                        .append(coinsSpan)
                                )
                            )
                        }
                    }

                    val spannable = SpannableString(text)
                    // The span is placed by counting back from the end, so it covers the leading
                    // '.' of the coin segment only while the chosen string resource ends with its
                    // argument. For example, a 30-char text and the 7-char ". 500 )" give the
                    // range 23..24.
                    val spanStart = text.length - coinsSpan.length
                    val spanEnd = text.length - coinsSpan.length + 1

                    // A failed setSpan is ignored, so the caller still gets the text, just without
                    // the icon.
                    try {
                        spannable.setSpan(imageSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (_: Throwable) {
                    }

                    return spannable
                } catch (t: Exception) {
                    Logger5.log(t)
                }
            }

            return null
        }

        fun formatBalance(
            symbol: String?,
            balance: Long,
            keepDot: Int,
            withLocalCurrency: Boolean,
            localCurrencyCode: String?,
            locale: Locale?
        ): String {
            // The balance is taken as hundredths: 12345 becomes 123.45 before formatting.
            val scaledBalance = balance.toDouble() / 10.0.pow(2.0)
            val exchangeManager = ServiceLocator7.get(IWalletService::class.java)
                .walletExchange()

            // The local-currency route formats a one-element list and takes element 0 with the
            // given code and locale. The BigDecimal is built from the double's string form, so it
            // keeps the printed digits rather than the binary expansion. The other route puts the
            // symbol, or nothing when null, before formatAmount.
            val formattedBalance = if (withLocalCurrency) {
                ListProtector.get(
                    exchangeManager.formatCurrencyAmounts(
                        listOf(
                            BigDecimal(scaledBalance.toString())
                        ),
                        keepDot,
                        localCurrencyCode ?: "",
                        locale,
                        true,
                        true
                    ),
                    0
                )
            } else {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(symbol ?: "")
                        .append(
                            exchangeManager.formatAmount(
                                scaledBalance,
                                keepDot
                            )
                        )
                )
            }

            val first = b0.LJJIJIIJI(
                formattedBalance,
                "\u200f",
                false
            )

            // In RTL layouts, embed the amount left-to-right unless it already carries a right-to-left mark
            return if (ResourceUtils.isRtl() && !first) {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append('\u202a')
                        .append(formattedBalance)
                        .append("\u202c\u200f")
                )
            } else {
                formattedBalance
            }
        }
    }
}

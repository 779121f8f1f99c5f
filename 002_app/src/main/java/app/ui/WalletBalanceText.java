/*
 * Builds the balance strings shown in the wallet exchange row. Row type -1 reads the user balance
 * from the balance struct, and type -2 reads the revenue balance from the wallet struct. Each
 * amount is formatted by formatCoinAmount and then passed to buildCoinSpan, which wraps it in a
 * localized sentence and places a small icon before the coin count. getTitleText picks the
 * matching title resource from the same type and revenue flags. Wallet data is fetched from
 * IWalletService on every call, so results follow the latest wallet state.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.bytedance.android.live.wallet.IWalletExchange;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.CurrencyInfo;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.UserBalance;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Locale;

import kotlin.text.b0;

import online.lihon.tiktok.R;

/**
 * 钱包余额文本工具类
 */
public final class WalletBalanceText {
    
    /**
     * 构建标题文本
     */
    public static String getTitleText(int type) {
        // A missing wallet struct or revenue block counts as not revenue.
        IWalletService walletService = ServiceLocator7.getService(IWalletService.class);
        WalletStruct walletStruct = walletService.walletCenter().getWalletStruct();
        
        boolean isRevenue = false;
        if (walletStruct != null) {
            RevenueExchange revenue = walletStruct.revenue;
            if (revenue != null) {
                isRevenue = revenue.isRevenue();
            }
        }
        
        int resId;
        // Type -1 takes its own title whatever the revenue flag says. Otherwise revenue and
        // periodic payout pick one of four resources, and a null wallet struct counts as not
        // periodic.
        if (type == -1) {
            resId = 2131852911;
        } else if (isRevenue) {
            resId = walletStruct != null && walletStruct.isPeriodicPayout ? 2131852913 : 2131852912;
        } else {
            resId = walletStruct != null && walletStruct.isPeriodicPayout ? 2131852914 : 2131852915;
        }
        
        return ResourceUtils.getString(resId);
    }
    
    /**
     * 构建余额文本
     */
    public static CharSequence buildBalanceSpan(int type) {
        // Only types -1 and -2 produce text; any other type, or a missing struct along either
        // path, returns null.
        if (type != -2) {
            if (type == -1) {
                IWalletService walletService = ServiceLocator7.getService(IWalletService.class);
                BalanceStruct balanceStruct = walletService.walletCenter().getBalanceStruct();
                
                if (balanceStruct != null) {
                    BalanceStructExtra exchangeInfo = balanceStruct.exchangeInfo;
                    if (exchangeInfo != null) {
                        UserBalance userBalance = balanceStruct.userBalance;
                        if (userBalance != null) {
                            // Missing currency info falls back to a null symbol and code and a
                            // keepDot of 0; an empty code is passed when asking the exchange for a
                            // locale.
                            CurrencyInfo currencyInfo = exchangeInfo.getCurrencyInfo();
                            String symbol = currencyInfo != null ? currencyInfo.getSymbol() : null;
                            long coins = userBalance.balance;
                            CurrencyInfo currencyInfo2 = exchangeInfo.getCurrencyInfo();
                            int keepDot = currencyInfo2 != null ? currencyInfo2.getKeepDot() : 0;
                            CurrencyInfo currencyInfo3 = exchangeInfo.getCurrencyInfo();
                            String code = currencyInfo3 != null ? currencyInfo3.getCode() : null;
                            
                            IWalletExchange walletExchange = walletService.walletExchange();
                            CurrencyInfo currencyInfo4 = exchangeInfo.getCurrencyInfo();
                            String code2 = currencyInfo4 != null ? currencyInfo4.getCode() : null;
                            if (code2 == null) {
                                code2 = "";
                            }
                            Locale locale = walletExchange.getLocale(code2);
                            
                            // Type -1 uses the compact, locale-aware path with the currency code.
                            // The coin count in the sentence comes from the exchange info, not
                            // from the user balance that was formatted.
                            String formatted = formatCoinAmount(symbol, coins, keepDot, true, code, locale);
                            return buildCoinSpan(exchangeInfo.getCoins(), -1, formatted, null, false);
                        }
                    }
                }
            }
        } else {
            IWalletService walletService = ServiceLocator7.getService(IWalletService.class);
            WalletStruct walletStruct = walletService.walletCenter().getWalletStruct();
            
            if (walletStruct != null) {
                BalanceStructExtra exchangeInfo = walletStruct.balanceExtra;
                if (exchangeInfo != null) {
                    String formatted;
                    // A local-currency estimate is formatted from the exchange info's coins only
                    // when isLocal holds. Otherwise it stays null, and buildCoinSpan leaves out
                    // the approximate part.
                    if (exchangeInfo.isLocal()) {
                        IWalletService service = ServiceLocator7.getService(IWalletService.class);
                        formatted = service.walletExchange().formatCoins(exchangeInfo.getCoins(), true);
                    } else {
                        formatted = null;
                    }
                    
                    CurrencyInfo currencyInfo = exchangeInfo.getCurrencyInfo();
                    String symbol = currencyInfo != null ? currencyInfo.getSymbol() : null;
                    
                    long coins;
                    // With no revenue block the amount is 0, so the text shows the symbol followed
                    // by the exchange's rendering of zero.
                    RevenueExchange revenue = walletStruct.revenue;
                    if (revenue != null) {
                        coins = revenue.balance;
                    } else {
                        coins = 0L;
                    }
                    
                    CurrencyInfo currencyInfo2 = exchangeInfo.getCurrencyInfo();
                    int keepDot = currencyInfo2 != null ? currencyInfo2.getKeepDot() : 0;
                    
                    // Type -2 uses the symbol-prefixed path with no code or locale.
                    String formatted2 = formatCoinAmount(symbol, coins, keepDot, false, "", null);
                    
                    long coins3 = exchangeInfo.getCoins();
                    RevenueExchange revenue2 = walletStruct.revenue;
                    boolean isRevenue = revenue2 != null ? revenue2.isRevenue() : false;
                    
                    return buildCoinSpan(coins3, -2, formatted2, formatted, isRevenue);
                }
            }
        }
        
        return null;
    }
    
    /**
     * 构建金币余额文本
     */
    public static CharSequence buildCoinSpan(long coins, int type, String walletV2, String diamondId, boolean isRevenue) {
        // The wallet struct is consulted only for types other than -1, to choose the periodic
        // payout resource.
        IWalletService walletService = ServiceLocator7.getService(IWalletService.class);
        WalletStruct walletStruct = walletService.walletCenter().getWalletStruct();
        
        // Without the icon drawable no text is built and null is returned, even though the amounts
        // are already formatted.
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.eq1);
        if (drawable != null) {
            int size = (int) ResourceUtils.dpToPx(10.0f);
            drawable.setBounds(0, 0, size, size);
            
            CenteredImageSpan2 imageSpan = new CenteredImageSpan2(drawable);
            
            // coinText is the tail every sentence argument ends with, and its leading '.' is the
            // slot the icon span covers. For example, 500 coins give ". 500 )".
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append(". ");
            sb.append(coins);
            sb.append(" )");
            String coinText = StringBuilderUtils.build(sb);
            
            String fullText;
            // Type -1 example: walletV2 "$1.23" and 500 coins give the argument "$1.23 ( . 500 )",
            // which is inserted into the resource's format string.
            if (type == -1) {
                int resId = 2131842897;
                StringBuilder sb2 = StringBuilderUtils.newBuilder();
                sb2.append(walletV2);
                sb2.append(" ( ");
                sb2.append(coinText);
                String args = StringBuilderUtils.build(sb2);
                fullText = ResourceUtils.getFormattedString(resId, args);
            } else {
                int resId;
                // For other types, revenue and periodic payout pick one of four resources, and a
                // null wallet struct counts as not periodic.
                if (isRevenue) {
                    resId = walletStruct != null && walletStruct.isPeriodicPayout ? 2131842841 : 2131843272;
                } else {
                    resId = walletStruct != null && walletStruct.isPeriodicPayout ? 2131842850 : 2131843271;
                }
                
                // When a local estimate exists it goes after an approximately-equal sign, giving
                // for example "$1.23 ≈ <estimate> ( . 500 )".
                if (diamondId != null) {
                    StringBuilder sb3 = StringBuilderUtils.newBuilder();
                    sb3.append(walletV2);
                    sb3.append(" ≈ ");
                    sb3.append(diamondId);
                    sb3.append(" ( ");
                    sb3.append(coinText);
                    String args = StringBuilderUtils.build(sb3);
                    fullText = ResourceUtils.getFormattedString(resId, args);
                } else {
                    StringBuilder sb4 = StringBuilderUtils.newBuilder();
                    sb4.append(walletV2);
                    sb4.append(" ( ");
                    sb4.append(coinText);
                    String args = StringBuilderUtils.build(sb4);
                    fullText = ResourceUtils.getFormattedString(resId, args);
                }
            }
            
            SpannableString span = new SpannableString(fullText);
            // The offset counts back from the end, so the span lands on the '.' only when the
            // formatted resource ends with its argument. An out-of-range offset makes setSpan
            // throw, and the catch returns the text without the icon.
            int start = fullText.length() - coinText.length();
            int end = fullText.length() - coinText.length() + 1;
            try {
                span.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Throwable unused) {
            }
            
            return span;
        }
        
        return null;
    }
    
    /**
     * 格式化金币金额
     */
    public static String formatCoinAmount(String symbol, long amount, int keepDot, boolean isCompact, String codeStr, Locale locale) {
        // The amount is in hundredths: 12345 becomes 123.45.
        double balanceValue = amount / Math.pow(10.0d, 2.0d);
        
        String balanceString;
        // Compact mode formats through formatAmounts with the code and locale. It builds the
        // BigDecimal from the double's string form to avoid the binary expansion of new
        // BigDecimal(double), and takes the first result of the one-element list.
        if (isCompact) {
            balanceString = ListProtector.get(ServiceLocator7.getService(IWalletService.class).walletExchange()
                    .formatAmounts(Collections.singletonList(new BigDecimal(String.valueOf(balanceValue))), keepDot,
                            codeStr != null ? codeStr : "", locale, true, true), 0);
        } else {
            // Otherwise the symbol, or nothing when it is null, is put in front of the exchange's
            // formatAmount output.
            StringBuilder sb = StringBuilderUtils.newBuilder();
            StringBuilder sb2 = sb.append(symbol != null ? symbol : "");
            sb2.append(ServiceLocator7.getService(IWalletService.class).walletExchange().formatAmount(balanceValue, keepDot));
            balanceString = StringBuilderUtils.build(sb2);
        }
        
        String balanceString2;
        // In right-to-left layouts the amount is wrapped in U+202A and U+202C and followed by
        // U+200F, so its characters keep left-to-right order. The b0.LJJIJIIJI check against
        // U+200F decides when the wrap is skipped.
        if (ResourceUtils.isRtl() && !b0.LJJIJIIJI(balanceString, "\u200f", false)) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            StringBuilder sb2 = sb.append('\u202a');
            sb2.append(balanceString);
            sb2.append("\u202c\u200f");
            balanceString2 = StringBuilderUtils.build(sb2);
        } else {
            balanceString2 = balanceString;
        }
        
        return balanceString2;
    }
}

/*
 * Helpers for the recharge exchange banner and footer. They turn an ExchangeBannerInputData into
 * the entry label via RechargeButtonText, place an arrow icon inside a label, decide whether the
 * panel footer shows, and format a hundredths amount for display with right-to-left handling.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Locale;

import kotlin.text.b0;

import online.lihon.tiktok.R;

/**
 * 充值文本工具类
 */
public final class RechargeTextUtils {
    
    public static final int DEFAULT_CODE = 0;
    
    /**
     * 构建入口文本
     */
    public static String buildEntranceText(ExchangeBannerInputData data) {
        // Title stays null when display info is absent, which makes getRechargeButtonText skip its
        // entrance-type check; a missing wallet struct or revenue block counts as false.
        Integer title = null;
        ExchangeDisplayInfo displayInfo = data.displayInfo;
        if (displayInfo != null) {
            title = Integer.valueOf(displayInfo.exchangeEntranceTitle);
        }
        
        int code = data.exchangeType;
        WalletStruct walletStruct = data.walletStruct;
        
        Boolean isRevenue = null;
        if (walletStruct != null) {
            RevenueExchange revenue = walletStruct.revenue;
            if (revenue != null) {
                isRevenue = revenue.isRevenue();
            }
        }
        
        boolean isRevenueBool = ViewUtils4.isTrue(isRevenue);
        WalletStruct walletStruct2 = data.walletStruct;
        boolean isPeriodic = walletStruct2 != null && walletStruct2.isPeriodicPayout;
        
        return RechargeButtonText.getRechargeButtonText(code, title, isRevenueBool, isPeriodic);
    }
    
    /**
     * 构建图标文本
     */
    public static CharSequence buildIconSpan(String arrowText, String fullText) {
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.eq1);
        if (drawable != null) {
            int size = (int) ResourceUtils.dpToPx(10.0f);
            drawable.setBounds(0, 0, size, size);
            CenteredImageSpan2 imageSpan = new CenteredImageSpan2(drawable);
            SpannableString spannableString = new SpannableString(fullText);
            // The icon span covers one character, the first of arrowText, found by counting back
            // from the end, so fullText must end with arrowText. For example, "Top up >" (length
            // 8) with arrowText ">" (length 1) gives start 7 and end 8. An out-of-range offset
            // makes setSpan throw, and the catch returns the text without the icon.
            int start = fullText.length() - arrowText.length();
            int end = fullText.length() - arrowText.length() + 1;
            try {
                spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Throwable unused) {
            }
            return spannableString;
        }
        // Null is returned when the drawable can't be loaded, so callers need a plain-text
        // fallback.
        return null;
    }
    
    /**
     * 判断是否显示底部
     */
    public static boolean shouldShowFooter(RechargeParams params, boolean forceShow, IWalletService walletService, int type) {
        // A registered recharge banner with data shows the footer before the mode and flag checks
        // run.
        RevenueStrategyHolder.instance.prefetch();
        BannerItem banner = BannerRegistry.instance.getBanner(BannerType2.RECHARGE_BANNER_TP.getType());
        BannerData data = banner != null ? banner.data : null;
        if (data != null) {
            return true;
        }
        if (params.rechargeMode == 0) {
            return false;
        }
        FeatureFlags46 featureFlags46 = walletService.walletCenter().getFeatureFlags(params.walletId);
        
        if (type != 3) {
            LazyValue<FirstRechargeHelper> lazyValue = FrozenCoinsPanel.campaignHolder;
            // For types other than 3, when the gate is off, the footer shows only if the wallet's
            // flags enable the footer experiment; otherwise forceShow decides. A null flag set
            // counts as disabled.
            if (!FeatureGate46.isEnabled()) {
                Boolean isEnabled = null;
                if (featureFlags46 != null) {
                    isEnabled = Boolean.valueOf(featureFlags46.isEnabled(ExperimentKey2.LIVE_RECHARGE_PANEL_FOOTER));
                }
                if (!ViewUtils4.isTrue(isEnabled)) {
                    return forceShow;
                }
            }
        }
        
        return true;
    }
    
    /**
     * 格式化金额
     */
    public static String formatAmount(ExchangeBannerInputData data, String symbol, long amount, int keepDot, boolean isCompact, String codeStr, Locale locale) {
        // The amount is in hundredths: 12345 becomes 123.45 before formatting.
        double balanceValue = amount / Math.pow(10.0d, 2.0d);
        
        String balanceString;
        if (isCompact) {
            // The BigDecimal is built from the double's string form, which avoids the long binary
            // expansion that new BigDecimal(double) would give. The first entry of the one-element
            // result list is kept.
            balanceString = ListProtector.get(data.walletExchange.formatAmounts(
                    Collections.singletonList(new BigDecimal(String.valueOf(balanceValue))), keepDot,
                    codeStr != null ? codeStr : "", locale, true, true), 0);
        } else {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            StringBuilder sb2 = sb.append(symbol != null ? symbol : "");
            sb2.append(data.walletExchange.formatAmount(balanceValue, keepDot));
            balanceString = StringBuilderUtils.build(sb2);
        }
        
        // In right-to-left layouts the amount is wrapped in U+202A and U+202C and then followed by
        // U+200F, so its characters keep left-to-right order. The b0.LJJIJIIJI check against
        // U+200F decides when the wrap is skipped.
        if (ResourceUtils.isRtl() && !b0.LJJIJIIJI(balanceString, "\u200f", false)) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            StringBuilder sb2 = sb.append('\u202a');
            sb2.append(balanceString);
            sb2.append("\u202c\u200f");
            balanceString = StringBuilderUtils.build(sb2);
        }
        
        return balanceString;
    }
}

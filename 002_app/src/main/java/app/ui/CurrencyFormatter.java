/*
 * Turns an amount string into display text. With a CurrencyFormat, it builds a DecimalFormat on
 * the pattern "#,###" using that format's separator characters, or ',' and '.' when none can be
 * derived, and parses the amount after passing it through v.LJJIII with that separator. Without a
 * format, or if that path yields null, it uses NumberFormat for a locale made from the app
 * language and the current region. Both paths treat a null amount as 0 and an unparsable one as
 * zero.
 */
package app.ui;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.text.v;

import unnamed.CurrencyFormat;

import X._02xY;
import X._02xl;

public final class CurrencyFormatter {
    /**
     * Used when fractionDigits is null, so by default no decimals are printed; for example, 1234.5
     * rounds half-even to 1234.
     */
    public static final int DEFAULT_FRACTION_DIGITS = 0;

    public static String formatAmount(String amount, CurrencyFormat currencyFormat, Integer fractionDigits, boolean decimalSeparatorAlwaysShown, int minFractionDigits) {
        String separator;
        String normalized;
        CurrencyFormat format = currencyFormat;
        // Built on every call but used only in the fallback path below.
        Locale locale = new Locale(AppContextHolder9.getLanguageService().getAppLanguage(), AppContextHolder9.getRegionService().getCurrentRegionCode());
        int intValue = fractionDigits != null ? fractionDigits.intValue() : DEFAULT_FRACTION_DIGITS;
        int minDigits = _02xl.LJ(minFractionDigits, 0, intValue);
        if (format != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            String groupingSeparator = format.groupingSeparator;
            char groupingChar = ',';
            if (!(groupingSeparator == null || (Character) _02xY.LJLLLLLL(groupingSeparator) == null)) {
                groupingChar = _02xY.LJLLLLLL(groupingSeparator).charValue();
            }
            decimalFormatSymbols.setGroupingSeparator(groupingChar);
            String decimalSeparator = format.decimalSeparator;
            char decimalChar = '.';
            if (!(decimalSeparator == null || (Character) _02xY.LJLLLLLL(decimalSeparator) == null)) {
                decimalChar = _02xY.LJLLLLLL(decimalSeparator).charValue();
            }
            decimalFormatSymbols.setDecimalSeparator(decimalChar);
            decimalFormat.setDecimalSeparatorAlwaysShown(decimalSeparatorAlwaysShown);
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            decimalFormat.setMinimumFractionDigits(minDigits);
            // The maximum is set after the minimum, so if minDigits were above intValue the
            // maximum would win and lower the minimum.
            decimalFormat.setMaximumFractionDigits(intValue);
            BigDecimal bigDecimal = BigDecimal.ZERO;
            try {
                if (amount != null) {
                    String amountSeparator = format.decimalSeparator;
                    if (amountSeparator == null || (Character) _02xY.LJLLLLLL(amountSeparator) == null) {
                        separator = ".";
                    } else {
                        separator = _02xY.LJLLLLLL(amountSeparator).toString();
                    }
                    normalized = v.LJJIII(amount, separator, ".", false);
                } else {
                    // A null amount is formatted as zero.
                    normalized = "0";
                }
                bigDecimal = new BigDecimal(normalized);
            } catch (NumberFormatException e) {
                bigDecimal = BigDecimal.ZERO;
            }
            String formatted = decimalFormat.format(bigDecimal);
            // A null result falls through to the locale-based formatter.
            if (formatted != null) {
                return formatted;
            }
        }
        NumberFormat instance = NumberFormat.getInstance(locale);
        instance.setMinimumFractionDigits(minDigits);
        instance.setMaximumFractionDigits(intValue);
        // Only DecimalFormat instances accept the always-shown decimal separator flag; other
        // NumberFormat types skip it.
        if (instance instanceof DecimalFormat) {
            ((DecimalFormat) instance).setDecimalSeparatorAlwaysShown(decimalSeparatorAlwaysShown);
        }
        // parseDecimal does not rewrite separators, so a locale-style amount like "1,5" is
        // formatted as zero.
        return instance.format(parseDecimal(amount));
    }

    /**
     * Parses a plain decimal string; null gives 0 and text that BigDecimal rejects gives
     * BigDecimal.ZERO.
     */
    public static BigDecimal parseDecimal(String amount) {
        try {
            return new BigDecimal(amount != null ? amount : "0");
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}

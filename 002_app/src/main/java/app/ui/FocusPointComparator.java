/*
 * Orders scan results with a wrapped comparator. On a tie it falls back to comparing the md5Hex
 * keys that the scan assem derives from each result's text, so results ranked equal still get a
 * fixed order.
 */
package app.ui;

import Y.AComparatorS489S0100000_28_I1;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.qrcode.VisualSearchQRCodeScanAssem;

import java.util.Comparator;

public final class FocusPointComparator<T> implements Comparator {
    public final Comparator comparator;
    public final VisualSearchQRCodeScanAssem scanAssem;

    public FocusPointComparator(AComparatorS489S0100000_28_I1 comparator, VisualSearchQRCodeScanAssem scanAssem) {
        this.comparator = comparator;
        this.scanAssem = scanAssem;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A non-zero result from the wrapped comparator is final.
        int result = this.comparator.compare(first, second);
        // Break ties by the hashed code text
        if (result == 0) {
            // Both arguments must be ScanResult, or the cast throws ClassCastException.
            String firstKey = this.scanAssem.md5Hex(((ScanResult) first).text);
            result = ComparatorUtils.compareValues(firstKey, this.scanAssem.md5Hex(((ScanResult) second).text));
        }
        return result;
    }
}

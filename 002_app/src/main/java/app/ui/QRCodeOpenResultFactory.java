/*
 * Builds a QRCodeOpenResult with handled set to false and keepScanMode chosen by the caller.
 */
package app.ui;

public final class QRCodeOpenResultFactory {
    public static QRCodeOpenResult openResult(boolean keepScanMode) {
        return new QRCodeOpenResult(false, keepScanMode);
    }
}

/*
 * Unchecked exception that keeps the scan result code both in its message and in errorCode.
 */
package app.ui;

public final class ScanFailedException extends IllegalStateException {
   public final int errorCode;

   public ScanFailedException(int errorCode) {
      super("Scan failed with code " + errorCode);
      this.errorCode = errorCode;
   }
}

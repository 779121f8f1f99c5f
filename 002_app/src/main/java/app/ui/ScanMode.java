/*
 * Enumerates four scan levels, LOW through CRITICAL, in declaration order.
 */
package app.ui;

public enum ScanMode {
   LOW,
   NORMAL,
   HIGH,
   CRITICAL;
}

/*
 * A process-wide mutable boolean flag that starts out true.
 */
package app.ui;

public final class GlobalFlags2 {
   public static boolean enabled = true;
}

/*
 * Process-wide static slots; the boxed types let each one stay null until it is set.
 */
package app.ui;

public final class PanelFlags {
   public static Integer limit;
   public static Integer count;
   public static Boolean secondFlag;
   public static Boolean firstFlag;
}

/*
 * Process-wide mutable switch that stays false until some code assigns it.
 */
package app.ui;

public final class FeatureFlags90 {
   public static boolean enabled;
}

/*
 * Reads the auto_pick_remove_tt_sim_and_tt_after_effect boolean through SettingsManager2.
 */
package app.ui;

public final class AutoPickExperiment {
   public static final boolean shouldRemoveSimAndAfterEffect() {
      return SettingsManager2.instance().getBoolean(31744, "auto_pick_remove_tt_sim_and_tt_after_effect", true, true);
   }
}

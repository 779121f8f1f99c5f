/*
 * Immutable bundle of a boolean flag, an activity host and an activity config, each set once in
 * the constructor.
 */
package app.ui;

public final class ActivityStateHolder {
   public final boolean flag;
   public final ActivityHost activity;
   public final ActivityConfig2 config;

   public ActivityStateHolder(boolean flag, ActivityHost activity, ActivityConfig2 config) {
      this.flag = flag;
      this.activity = activity;
      this.config = config;
   }
}

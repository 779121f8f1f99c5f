/*
 * Holds a value built by LazyFactory from CollectRecoveryExperimentLoader, which reads the
 * setting.
 */
package app.ui;

public final class CollectRecoveryExperimentHolder {
   public static final LazyValue collectNumRecoveryExp = LazyFactory.create(new CollectRecoveryExperimentLoader());
}

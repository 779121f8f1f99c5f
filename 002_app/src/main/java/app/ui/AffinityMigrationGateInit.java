/*
 * Reads the user affinity score migration experiment as an int, serving as the initializer for
 * AffinityMigrationGate's lazy enabled value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AffinityMigrationGateInit extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ExperimentSettings.getInstance().getIntValue(31744, 0, "tt_im_user_affinity_score_migration", true);
    }

    public AffinityMigrationGateInit() {
        super(0);
    }
}

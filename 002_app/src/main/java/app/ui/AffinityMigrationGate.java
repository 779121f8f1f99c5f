/*
 * Exposes the user affinity score migration experiment value as one shared lazy static field.
 */
package app.ui;

public final class AffinityMigrationGate {
    public static final LazyValue enabled = LazyFactory.create(new AffinityMigrationGateInit());
}

/*
 * Singleton Integer-typed key named legacy_upgrade_applied. It implements NodeArtifact directly,
 * so unlike the other keys it is not a BaseTrackingKey.
 */
package app.ui;

/**
 * Key for legacy upgrade flag.
 *
 */
public final class LegacyUpgradeAppliedKey implements NodeArtifact {
  public static final LegacyUpgradeAppliedKey INSTANCE = new LegacyUpgradeAppliedKey();

  public static final IntegerValueType intType = IntegerValueType.instance;

  @Override
  public final ParamType getParamType() {
    return intType;
  }

  @Override
  public final String getName() {
    return "legacy_upgrade_applied";
  }
}

/*
 * Abstract NodeArtifact with no members, extended by every key here except
 * LegacyUpgradeAppliedKey.
 */
package app.ui;

public abstract class BaseTrackingKey implements NodeArtifact {}

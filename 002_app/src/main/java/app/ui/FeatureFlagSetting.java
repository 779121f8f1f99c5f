/*
 * Boolean-valued setting key with no behavior beyond DefaultValueKey.
 */
package app.ui;

public final class FeatureFlagSetting extends DefaultValueKey<Boolean> {
}

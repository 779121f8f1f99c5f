/*
 * Boolean-valued setting key that adds nothing to DefaultValueKey.
 */
package app.ui;

public final class FeatureToggleSetting extends DefaultValueKey<Boolean> {
}

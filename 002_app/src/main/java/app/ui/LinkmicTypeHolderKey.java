/*
 * Typed key for a LinkmicTypeHolder value; it adds nothing to DefaultValueKey.
 */
package app.ui;

public final class LinkmicTypeHolderKey extends DefaultValueKey<LinkmicTypeHolder> {
    public LinkmicTypeHolderKey() {
    }
}

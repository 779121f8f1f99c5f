/*
 * Typed key for a LinkmicTypeInfo value; it adds nothing to DefaultValueKey.
 */
package app.ui;

public final class LinkmicTypeInfoKey extends DefaultValueKey<LinkmicTypeInfo> {
    public LinkmicTypeInfoKey() {
    }
}

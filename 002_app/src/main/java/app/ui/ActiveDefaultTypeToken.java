/*
 * Boolean key that hands true to DefaultValueKey as its default value.
 */
package app.ui;

public final class ActiveDefaultTypeToken extends DefaultValueKey<Boolean> {
    public ActiveDefaultTypeToken() {
        super(true);
    }
}

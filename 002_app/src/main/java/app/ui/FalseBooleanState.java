/*
 * Boolean DefaultValueKey that passes Boolean.FALSE to the superclass as its default value.
 */
package app.ui;

public final class FalseBooleanState extends DefaultValueKey<Boolean> {
    public FalseBooleanState() {
        super(Boolean.FALSE);
    }
}

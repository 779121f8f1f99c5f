/*
 * Boolean-typed DefaultValueKey that relies on the superclass's no-argument constructor.
 */
package app.ui;

public final class BooleanState2 extends DefaultValueKey<Boolean> {}

/*
 * Subclass of DefaultValueKey typed to Integer, adding no members.
 */
package app.ui;

public final class IntegerStateHolder extends DefaultValueKey<Integer> {}

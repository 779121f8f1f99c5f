/*
 * DefaultValueKey typed to LiveCoreProvider2 that relies on the no-argument superclass
 * constructor.
 */
package app.ui;

public final class ObjectState extends DefaultValueKey<LiveCoreProvider2> {}

/*
 * Empty final class; declares nothing and holds no state.
 */
package app.ui;

public final class BulletinStub {}

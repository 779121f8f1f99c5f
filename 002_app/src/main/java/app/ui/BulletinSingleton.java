/*
 * Keeps one eagerly created instance in INSTANCE; no other members exist.
 */
package app.ui;

public final class BulletinSingleton {
    public static final BulletinSingleton INSTANCE = new BulletinSingleton();
}

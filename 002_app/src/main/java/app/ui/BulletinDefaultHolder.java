/*
 * Holds one shared instance in INSTANCE, created when the class loads.
 */
package app.ui;

public final class BulletinDefaultHolder extends BaseSheetFragment2 {

    public static final BulletinDefaultHolder INSTANCE = new BulletinDefaultHolder();
}

/*
 * Accepts positive type codes except 7, 8 and 10; 9 passes, 0 fails.
 */
package app.ui;

public final class TypeChecker {
    public static boolean isValid(int type) {
        return type > 0 && type != 7 && type != 8 && type != 10;
    }
}

/*
 * Holds one static, mutable boolean flag shared through the class; it is false until some code
 * sets it.
 */
package app.ui;

public final class FlagHolder3 {

    public static boolean enabled;
}

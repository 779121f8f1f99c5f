package app.ui;

/**
 * Tiny container for a compile-time int constant zero.
 * <p>
 * Field:
 * <ul>
 *   <li>{@code ZERO} — compile-time constant 0 (static final)</li>
 * </ul>
 */
public final class ZeroConstants2 {
   /**
    * A compile-time constant, so the compiler copies its value into every class that uses it.
    */
   public static final int ZERO = 0;
}

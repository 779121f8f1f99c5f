/*
 * Final class implementing the empty Contract1V30, so it needs no methods.
 */
package app.ui;

public final class Impl1V31 implements Contract1V30 {
}

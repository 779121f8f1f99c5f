/*
 * Final subclass of Base1V1k that adds no members.
 */
package app.ui;

public final class Derived1V1l extends Base1V1k {
}

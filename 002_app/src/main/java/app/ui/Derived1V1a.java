/*
 * Final subclass of Base1V1Z that adds no members.
 */
package app.ui;

public final class Derived1V1a extends Base1V1Z {
}

/*
 * Final concrete subclass of abstract Base1V2U that adds no members.
 */
package app.ui;

public final class Derived1V2V extends Base1V2U {
}

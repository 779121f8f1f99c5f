/*
 * Abstract class with no members; Derived1V2V is its concrete subclass.
 */
package app.ui;

public abstract class Base1V2U {
}

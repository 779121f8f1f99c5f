/*
 * Empty public class with no members; Derived1V1a extends it.
 */
package app.ui;

public class Base1V1Z {
}

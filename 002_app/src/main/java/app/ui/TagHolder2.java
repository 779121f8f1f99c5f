/*
 * Empty implementation of Tag2 with no fields or methods.
 */
package app.ui;

public final class TagHolder2 implements Tag2 {
}

/*
 * Empty final class with no fields, methods or constructors declared.
 */
package app.ui;

public final class ReservedStub2 {
}

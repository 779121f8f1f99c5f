/*
 * An empty final class with no fields or methods; nothing in it runs.
 */
package app.ui;

public final class StubHolderTwo {
}

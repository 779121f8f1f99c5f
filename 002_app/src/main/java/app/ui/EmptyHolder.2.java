/*
 * Class with no members, so it carries no state or behaviour of its own.
 */
package app.ui;

public final class EmptyHolder {
}

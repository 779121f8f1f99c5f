/*
 * Class with no fields or methods; it holds no state and has no behavior.
 */
package app.ui;

public final class GroupChatEmptyHolder {
}

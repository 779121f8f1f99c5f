/*
 * Final class ChatListHolderP, declared with no members of its own.
 */
package app.ui;

public final class ChatListHolderP {
}

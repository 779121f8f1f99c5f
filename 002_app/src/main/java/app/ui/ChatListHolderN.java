/*
 * Final class ChatListHolderN, declared with an empty body and no members.
 */
package app.ui;

public final class ChatListHolderN {
}

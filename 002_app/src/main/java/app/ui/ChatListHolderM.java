/*
 * Final class ChatListHolderM, with no fields, methods or explicit constructor.
 */
package app.ui;

public final class ChatListHolderM {
}

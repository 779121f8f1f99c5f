/*
 * Final class ChatListHolderO, which has no fields, methods or constructor code.
 */
package app.ui;

public final class ChatListHolderO {
}

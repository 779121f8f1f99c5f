/*
 * Final class ChatListHolderZ, with no fields, methods or explicit constructor.
 */
package app.ui;

public final class ChatListHolderZ {
}

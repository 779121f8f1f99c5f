/*
 * Empty base class with no fields or behaviour of its own.
 */
package app.ui;

public class ChatListBase {
}

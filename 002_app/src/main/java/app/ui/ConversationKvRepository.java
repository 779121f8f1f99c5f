/*
 * Joins the key/value operations and the conversation delete/reset callbacks into one type.
 */
package app.ui;

public interface ConversationKvRepository extends ConversationKvOperations, ConversationEventListener {
}

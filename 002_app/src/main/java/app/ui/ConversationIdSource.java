/*
 * Contract supplying two lists of conversation id strings, primary and secondary.
 */
package app.ui;

import java.util.List;

public interface ConversationIdSource {
    List<String> getPrimaryIds();

    List<String> getSecondaryIds();
}

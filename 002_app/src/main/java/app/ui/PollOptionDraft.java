/*
 * Immutable holder pairing a text, its option strings and a count, with all three set once in the
 * constructor.
 */
package app.ui;

import java.util.List;

public final class PollOptionDraft {
    public final String text;
    public final List<String> options;
    public final int count;

    public PollOptionDraft(String text, List<String> options, int count) {
        this.text = text;
        this.options = options;
        this.count = count;
    }
}

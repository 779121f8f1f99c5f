/*
 * Pairs a finished flag with a text string that starts empty.
 */
package alrelin.api.anchor;

import X._02u2;

public final class Condition {
    @_02u2("is_finished")
    public boolean isFinished;

    @_02u2("text")
    public String text = "";
}

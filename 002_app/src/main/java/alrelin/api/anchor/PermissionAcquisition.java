/*
 * Lists the conditions for acquiring a permission under a title and subtitle, both empty by
 * default.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class PermissionAcquisition {

    /**
     * Each Condition pairs display text with a finished flag; the flag is false by default, so an
     * unset condition reads as unfinished.
     */
    public static final class Condition {

        @_02u2("is_finished")
        public boolean isFinished;

        @_02u2("text")
        public String text = "";
    }

    @_02u2("conditions")
    public List<Condition> conditions = new ArrayList();

    @_02u2("subtitle")
    public String subtitle = "";

    @_02u2("title")
    public String title = "";
}

/*
 * Holds one static shared list of strings, unsynchronized and empty at class load.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PendingTagList {

    // Store pending tags
    public static final List<String> pendingTags = new ArrayList<>();
}

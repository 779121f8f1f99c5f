/*
 * Draft listener that also answers whether a string is allowed and exposes an exact allow set and
 * a prefix set.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

import java.util.Set;

public interface DraftPrefixAllowList extends IDraftListener {
    boolean isAllowed(String string);

    Set<String> getAllowList();

    Set<String> getPrefixAllowList();
}

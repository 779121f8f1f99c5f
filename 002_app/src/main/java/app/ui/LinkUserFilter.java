/*
 * Contract for transforming a user list given two user ids to act on.
 */
package app.ui;

import java.util.List;

public interface LinkUserFilter {
    public List filter(List list, long firstUserId, long secondUserId);
}

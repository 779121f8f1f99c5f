/*
 * Contract for mention search that combines item and user lookups with result merging, a maximum
 * result count, paging and running-state checks, and release. The three search methods return
 * Object and take a final argument of type _03X3.
 */
package com.ss.android.ugc.aweme.service;

import X._03X3;
import app.ui.MixSearchResult;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public interface IMentionMixSearchService {
    Object searchMixItems(String keyword, _03X3<? super MixSearchResult> continuation);

    Object searchMixUsers(long id, String keyword, String source, List list, _03X3 continuation);

    Object searchUsers(long id, String keyword, _03X3 continuation);

    int getMaxResultCount();

    boolean hasMore();

    boolean isSearchEnabled();

    boolean isSearchRunning();

    /**
     * Takes three lists bounded by User and returns one List<User>, so callers may pass lists of
     * any User subclass.
     */
    List<User> mergeUsers(List<? extends User> historyUsers, List<? extends User> searchUsers, List<? extends User> remoteUsers);

    void release();
}

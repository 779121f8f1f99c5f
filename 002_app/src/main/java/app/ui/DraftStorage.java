/*
 * Contract for a draft store: it inserts single DraftItem2 entries and adds, updates and removes
 * BannerItemInfo batches. It can also clear everything and answer queries for the drafts, their
 * count, total size and membership by id.
 */
package app.ui;

import java.util.List;

public interface DraftStorage {
    void insertDraft(DraftItem2 item);

    void updateDrafts(List<BannerItemInfo> list);

    void removeDrafts(List<? extends BannerItemInfo> list);

    void addDrafts(List<BannerItemInfo> list);

    void clearAll();

    List<DraftItem2> getAllDrafts();

    int getCount(boolean checkAll);

    long getTotalSize();

    boolean hasDrafts();

    boolean containsDraft(String draftId);

    void setDraftFlag(DraftItem2 draft, boolean active);

    int getDraftCount();
}

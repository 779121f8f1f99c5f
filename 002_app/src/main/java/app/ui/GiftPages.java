/*
 * Decides whether a panel snapshot holds items for every displayable gift page. Pages are filtered
 * to visible, non-independent ones, reduced to the first page of each page type, and each survivor
 * is checked against the snapshot's tab for its type.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.model.Gift;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class GiftPages {
    public static final int DEFAULT_VALUE = 0;

    /**
     * A page counts only when its display flag is set and GiftTabTypes does not treat its page
     * type as independent.
     */
    public static boolean isDisplayablePage(GiftPage page) {
        if (!page.display) return false;
        if (GiftTabTypes.isIndependent(page.pageType)) return false;
        return true;
    }

    /**
     * A null snapshot, or no displayable page, gives false. Example: two displayable pages of type
     * 3 collapse to the first through the HashSet, so only that one is checked against tab 3.
     */
    public static boolean hasDisplayablePages(List gifts, PanelSnapshot snapshot) {
        if (snapshot == null) return false;
        Iterable pages = gifts;
        Collection target = new ArrayList();
        Iterator it = pages.iterator();
        while (it.hasNext()) {
            Object page = it.next();
            if (isDisplayablePage((GiftPage) page)) target.add(page);
        }

        HashSet seen = new HashSet();
        Collection uniquePages = new ArrayList();
        Iterator deduped = ((List) target).iterator();
        while (deduped.hasNext()) {
            Object page = deduped.next();
            if (seen.add(Integer.valueOf(((GiftPage) page).pageType))) uniquePages.add(page);
        }
        List uniquePagess = (List) uniquePages;
        if (uniquePagess.isEmpty()) return false;
        if (uniquePagess.isEmpty()) return true;

        java.util.Iterator unique = uniquePagess.iterator();
        while (unique.hasNext()) {
            GiftPage page = (GiftPage) unique.next();
            app.ui.TabPanelSnapshot tabItems = snapshot.getTab(page.pageType);
            // A missing tab for any remaining page type makes the whole result false.
            if (tabItems == null) return false;
            List<Gift> item = page.gifts;
            // A page with gifts whose tab has no items yet is not ready.
            if (item != null && !item.isEmpty() && tabItems.items.isEmpty()) return false;
        }
        return true;
    }
}

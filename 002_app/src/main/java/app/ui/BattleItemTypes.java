/*
 * Maps a numeric item id to the type key of the matching MatchItemType entry, or null when no
 * entry matches.
 */
package app.ui;

import java.util.Iterator;

public final class BattleItemTypes {
    /**
     * Linear scan in entry order, so when two entries share an id the earlier one wins.
     */
    public static String typeKeyFor(int id) {
        Iterator entries = MatchItemType.getEntries().iterator();
        MatchItemType matchItemType;
        while(true) {
            if(!entries.hasNext()) {
                matchItemType = null;
                break;
            }
            matchItemType = (MatchItemType) entries.next();
            if(matchItemType.getId() == id) {
                break;
            }
        }

        MatchItemType matchItemType2 = matchItemType;
        return matchItemType2 != null ? matchItemType2.getTypeKey() : null;
    }
}

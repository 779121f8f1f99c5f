/*
 * Compares two tab protocol objects for sorting. Both arguments are cast to the tab interface, so
 * any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.assem.FriendsTabProtocolAssem;
import com.ss.android.ugc.aweme.friendstab.protocol.ISocialTabProtocol;

import java.util.ArrayList;
import java.util.Comparator;

// Orders tabs by the position of their tag in the configured tab order
public final class SocialTabComparator<T> implements Comparator {
    @Override
    public final int compare(Object socialTab1, Object socialTab2) {
        ISocialTabProtocol isocialTabprotocol=(ISocialTabProtocol)socialTab1;
        ArrayList<String> array = FriendsTabProtocolAssem.tabOrder;
        // A tag missing from the order list gets indexOf -1, so that tab sorts before every listed
        // one. For example, with the order [a, b], an unknown tag comes first.
        return ComparatorUtils.compareValues(array.indexOf(isocialTabprotocol.getTag()), array.indexOf(((ISocialTabProtocol) socialTab2).getTag()));
    }
}

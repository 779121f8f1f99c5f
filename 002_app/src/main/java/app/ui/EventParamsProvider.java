/*
 * Describes a list item exposing ids, a type, a tab name, event parameters and a report flag.
 */
package app.ui;

import java.util.Map;

public interface EventParamsProvider extends ListItem {

    String getId();

    Map<String, String> getEventParams();

    String getUniqueId();

    ItemType2 getType();

    String getTabName();

    boolean getNeedReport();
}

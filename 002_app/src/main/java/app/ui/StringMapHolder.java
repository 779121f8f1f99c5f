/*
 * Declares get and set access to a map from string to string.
 */
package app.ui;

import java.util.Map;

public interface StringMapHolder {
    Map<String, String> getMap();

    void setMap(Map<String, String> map);
}

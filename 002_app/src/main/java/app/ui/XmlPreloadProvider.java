/*
 * Supplies the list of XML layout preload configurations when asked.
 */
package app.ui;

import java.util.List;

public interface XmlPreloadProvider {
    List<XmlPreloadConfig> xmlPreloadConfigs();
}

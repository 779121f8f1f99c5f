/*
 * Maps each ThreadKind to its ThreadConfig; ThreadConfigs fills it statically.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class ThreadConfigMap {
    public final Map<ThreadKind, ThreadConfig> configByKind = new HashMap<ThreadKind, ThreadConfig>();
}

/*
 * Abstract source of per-pack state records keyed by string, along with a total size.
 */
package app.ui;

import java.util.Map;

public abstract class PackStatusBase {
    abstract public Map<String, StateRecordBase> getPackStates();

    abstract public long getTotalSize();
}

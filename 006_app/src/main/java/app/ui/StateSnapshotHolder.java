/*
 * StateStore that can export its contents as a string-keyed map and restore from one.
 */
package app.ui;

import java.util.Map;

public interface StateSnapshotHolder extends StateStore {

    Map<String, Object> snapshot();

    void restore(Map<String, ? extends Object> snapshot);
}

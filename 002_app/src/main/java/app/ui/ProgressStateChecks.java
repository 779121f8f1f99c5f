/*
 * Three predicates over the node states in an AigcDraftEditor's items map, each scanning the map's
 * values once and stopping at the first state that settles the answer.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ProgressStateChecks {
    /**
     * True as soon as any state is a FailureInfo; a null editor, a null map or an empty map all
     * give false.
     */
    public static final boolean mapZero(AigcDraftEditor aigcDraftEditor) {
        boolean z = false;
        if (aigcDraftEditor != null) {
            Map<String, BaseState> map = aigcDraftEditor.items;
            if (map != null) {
                Iterable values = map.values();
                if (values != null && !((Collection) values).isEmpty()) {
                    Iterator it = values.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (it.next() instanceof FailureInfo) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            } else {
                return false;
            }
        }
        return z;
    }

    /**
     * True when any state is a BotItem; the editor must be non-null, but a null or empty map gives
     * false.
     */
    public static final boolean has(AigcDraftEditor aigcDraftEditor) {
        Map<String, BaseState> map = aigcDraftEditor.items;
        if (map != null) {
            Iterable values = map.values();
            if (values != null && !((Collection) values).isEmpty()) {
                for (Object obj : values) {
                    if (obj instanceof BotItem) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when every state is a NodeSuccessOutput or SkippedOutput, and true for an empty map;
     * unlike the others it needs both editor and map non-null. Example: one success and one
     * skipped state give true, while adding any other state gives false.
     */
    public static final boolean MAX_TRACEABLE_NODE_COUNT(AigcDraftEditor aigcDraftEditor) {
        Map<String, BaseState> it = aigcDraftEditor.items;
        boolean z = it.isEmpty();
        boolean z2 = true;
        if (!z) {
            Iterator<Map.Entry<String, BaseState>> it2 = it.entrySet().iterator();
            while (true) {
                if (it2.hasNext()) {
                    Object value = it2.next().getValue();
                    if (!(value instanceof NodeSuccessOutput) && !(value instanceof SkippedOutput)) {
                        z2 = false;
                        break;
                    }
                } else {
                    return z2;
                }
            }
        } else {
            return z2;
        }
        return z2;
    }
}

/*
 * Function that maps a Map.Entry argument to its key; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapEntryKeyMapper extends BaseLambda implements Function1 {
    public MapEntryKeyMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}

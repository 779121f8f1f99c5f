/*
 * Maps a string-keyed map entry to its description item value and drops the key. A null value is
 * returned as it is.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryValueMapper extends LambdaBase implements Function1<Map.Entry<String, DescriptionItem>, DescriptionItem> {
    public EntryValueMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final DescriptionItem invoke(Map.Entry<String, DescriptionItem> entry) {
        return entry.getValue();
    }
}

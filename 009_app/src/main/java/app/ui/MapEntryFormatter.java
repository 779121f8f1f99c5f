/*
 * Formats a map entry as the key, a colon and a space, then the integer value; for example an
 * entry of "photos" and 3 becomes "photos: 3".
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapEntryFormatter extends Lambda implements Function1<Map.Entry<? extends String, ? extends Integer>, CharSequence> {

    public MapEntryFormatter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(Map.Entry<? extends String, ? extends Integer> entry) {
        // Calling intValue() unboxes the value, so an entry with a null value throws here.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(entry.getKey()).append(": ").append(entry.getValue().intValue()));
    }
}

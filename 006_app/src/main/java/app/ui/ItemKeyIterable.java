/*
 * Grouping source over KeyValueRecord items. It iterates the wrapped iterable directly and uses
 * each record's key field as its grouping key.
 */
package app.ui;

import java.util.Iterator;

public final class ItemKeyIterable implements GroupingSource<KeyValueRecord, String> {

    public final Iterable items;

    public ItemKeyIterable(Iterable items) {
        this.items = items;
    }

    @Override
    public final Iterator<KeyValueRecord> iterator() {
        return items.iterator();
    }

    @Override
    public final String keyOf(KeyValueRecord keyValueRecord) {
        return keyValueRecord.key;
    }
}

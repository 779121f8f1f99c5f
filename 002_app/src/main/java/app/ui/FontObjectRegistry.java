/*
 * Assigns stable integer indexes to font entries and looks entries up by index; slot 0 is kept for
 * null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.lynx.textra.JavaFontManager;
import com.lynx.textra.TTText;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public final class FontObjectRegistry {
    public final JavaFontManager mFontManager;
    public final ArrayList<FontObject> mItems = new ArrayList<>();
    public final Map<Object, Integer> mMap;

    /**
     * Null maps to 0, and an entry already mapped returns its index. A new entry is appended and
     * mapped to its position, so the first new entry gets 1. The null check also keeps the null
     * key out of the Hashtable, which rejects nulls.
     */
    public final int indexOf(FontEntry fontEntry) {
        if (fontEntry == null) {
            return 0;
        }
        Integer num = this.mMap.get(fontEntry);
        if (num != null && num.intValue() != -1) {
            return num.intValue();
        }
        this.mItems.add(fontEntry);
        int size = this.mItems.size() - 1;
        this.mMap.put(fontEntry, Integer.valueOf(size));
        return size;
    }

    /**
     * Out-of-range indexes, including negatives, give null.
     */
    public final FontObject itemAt(int i) {
        if (i >= 0 && i < this.mItems.size()) {
            return ListProtector.get(this.mItems, i);
        }
        return null;
    }

    public FontObjectRegistry() {
        // index 0 is reserved for a null entry
        this.mItems.add(null);
        this.mMap = new Hashtable<>();
        this.mFontManager = TTText.mFontManager;
    }
}

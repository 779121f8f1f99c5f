/*
 * Shared accessor that reads cellState from a ListState22 passed as Object, and describes itself
 * to PropertyReference by owner class, property name and JVM getter descriptor.
 */
package app.ui;

public final class CellStateAccessor extends PropertyReference {
    public static final CellStateAccessor INSTANCE = new CellStateAccessor();

    public final Object get(Object obj) {
        return ((ListState22) obj).cellState;
    }

    public CellStateAccessor() {
        super(ListState22.class, "cellState", "getCellState()Lcom/ss/android/ugc/aweme/im/sticker/df/stickerstore/panel/content/stickerset/viewmodel/StickerSetContentState$CellState;", 0);
    }
}

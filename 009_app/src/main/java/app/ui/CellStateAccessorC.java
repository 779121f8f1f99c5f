/*
 * Reads cellState from a ListState22 given as Object, and registers the owner class, name and
 * getter descriptor with PropertyReference when INSTANCE is built.
 */
package app.ui;

public final class CellStateAccessorC extends PropertyReference {
    public static final CellStateAccessorC INSTANCE = new CellStateAccessorC();

    public final Object get(Object obj) {
        return ((ListState22) obj).cellState;
    }

    public CellStateAccessorC() {
        super(ListState22.class, "cellState", "getCellState()Lcom/ss/android/ugc/aweme/im/sticker/df/stickerstore/panel/content/stickerset/viewmodel/StickerSetContentState$CellState;", 0);
    }
}

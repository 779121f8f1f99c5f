/*
 * Accessor shared through INSTANCE that returns the cellState field of a ListState22; the
 * unchecked cast means any other argument type throws ClassCastException.
 */
package app.ui;

public final class CellStateAccessorB extends PropertyReference {
    public static final CellStateAccessorB INSTANCE = new CellStateAccessorB();

    public final Object get(Object obj) {
        return ((ListState22) obj).cellState;
    }

    public CellStateAccessorB() {
        super(ListState22.class, "cellState", "getCellState()Lcom/ss/android/ugc/aweme/im/sticker/df/stickerstore/panel/content/stickerset/viewmodel/StickerSetContentState$CellState;", 0);
    }
}

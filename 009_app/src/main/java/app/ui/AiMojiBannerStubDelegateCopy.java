/*
 * Property delegate that looks up the StickerPanel registered on a power cell's stub.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public final class AiMojiBannerStubDelegateCopy<T, V> implements PropertyDelegate {
    public final PowerCell cell;

    /**
     * Neither obj nor property is read; a cell without a stub yields null.
     */
    @Override
    public final Object getValue(Object obj, KProperty property) {
        CellStub stub = this.cell.getStub();
        if (stub != null) {
            return stub.get(StickerPanel.class);
        }
        return null;
    }

    public AiMojiBannerStubDelegateCopy(PowerCell powerCell) {
        this.cell = powerCell;
    }
}

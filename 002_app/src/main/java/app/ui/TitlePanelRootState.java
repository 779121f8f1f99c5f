/*
 * Immutable view state holding three heights, with value equality and hashing over all three
 * fields.
 */
package app.ui;

/**
 * 标题面板根布局的 rootHeight / sheetHeight / bottomHeight 状态。
 */
public final class TitlePanelRootState implements ViewState {

    public final int rootHeight;
    public final int sheetHeight;
    public final int bottomHeight;

    public TitlePanelRootState(int rootHeight, int sheetHeight, int bottomHeight) {
        this.rootHeight = rootHeight;
        this.sheetHeight = sheetHeight;
        this.bottomHeight = bottomHeight;
    }

    /**
     * Bits 1, 2 and 4 of i4 take rootHeight, sheetHeight and bottomHeight from state instead of i,
     * i2 and i3. For example, i4 = 5 keeps root and bottom from state and uses i2 for sheet.
     */
    public static TitlePanelRootState copy$default(TitlePanelRootState state, int i, int i2, int i3, int i4) {
        if ((i4 & 1) != 0) {
            i = state.rootHeight;
        }
        if ((i4 & 2) != 0) {
            i2 = state.sheetHeight;
        }
        if ((i4 & 4) != 0) {
            i3 = state.bottomHeight;
        }
        return new TitlePanelRootState(i, i2, i3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitlePanelRootState)) {
            return false;
        }
        TitlePanelRootState state = (TitlePanelRootState) obj;
        return this.rootHeight == state.rootHeight && this.sheetHeight == state.sheetHeight && this.bottomHeight == state.bottomHeight;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((root * 31) + sheet) * 31 + bottom; for example, (1, 2, 3) gives
        // 1026. Equal states always hash alike.
        return (((this.rootHeight * 31) + this.sheetHeight) * 31) + this.bottomHeight;
    }

    @Override
    public final String toString() {
        // Produces text like TitlePanelRootState(rootHeight=1, sheetHeight=2, bottomHeight=3),
        // using a builder taken from StringBuilderOpt and returned through release.
        StringBuilder sb = StringBuilderOpt.get();
        sb.append("TitlePanelRootState(rootHeight=");
        sb.append(this.rootHeight);
        sb.append(", sheetHeight=");
        sb.append(this.sheetHeight);
        sb.append(", bottomHeight=");
        sb.append(this.bottomHeight);
        sb.append(')');
        return StringBuilderOpt.release(sb);
    }
}

/*
 * Keeps a list of ObservableFlag cells matched by their start coordinates, seeded with one default
 * cell at (0, 0), and returns the existing cell for a coordinate or appends a new one.
 */
package app.ui;

import java.util.List;

public final class CellRegistry3 {
    public final ObservableFlag defaultCell;
    public final List<ObservableFlag> cells;

    public CellRegistry3() {
        // Mask 31 zeroes both coordinates and creates a listener list.
        ObservableFlag defaultFlag = new ObservableFlag(0, 0, 31);
        this.defaultCell = defaultFlag;
        List list = ListUtils.mutableListOf(new ObservableFlag[] { this.defaultCell });
        this.cells = list;
    }

    // Returns the cell at the given position, adding a new one if none exists yet
    public final ObservableFlag getOrCreateCell(int x, int y) {
        for (ObservableFlag flag : this.cells) {
            if (flag.startX == x && flag.startY == y) {
                return flag;
            }
        }
        // Mask 28 keeps x and y as given and creates a listener list. The search above is linear
        // and the first match wins, so getOrCreateCell(0, 0) returns the default cell, and a
        // second call with (3, 5) returns the cell the first call added.
        ObservableFlag newFlag = new ObservableFlag(x, y, 28);
        this.cells.add(newFlag);
        return newFlag;
    }
}

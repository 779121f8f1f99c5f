/*
 * Immutable value describing a row: the total row count and whether it is the first row and the
 * last row. equals, hashCode and toString each cover all three fields.
 */
package app.ui;

/**
 * 行信息数据类
 * 
 * @param rowCount 总行数
 * @param isFirstRow 是否第一行
 * @param isLastRow 是否最后一行
 */
public final class RowInfo {

    public final int rowCount;

    public final boolean isFirstRow;

    public final boolean isLastRow;

    public RowInfo(int rowCount, boolean isFirstRow, boolean isLastRow) {
        this.rowCount = rowCount;
        this.isFirstRow = isFirstRow;
        this.isLastRow = isLastRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowInfo)) {
            return false;
        }
        RowInfo other = (RowInfo) obj;
        if (this.rowCount != other.rowCount) {
            return false;
        }
        if (this.isFirstRow != other.isFirstRow) {
            return false;
        }
        return this.isLastRow == other.isLastRow;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, hashing the booleans through
        // ViewUtils.hashBoolean, so values that are equal give the same hash.
        return (this.rowCount * 31 + ViewUtils.hashBoolean(this.isFirstRow)) * 31
                + ViewUtils.hashBoolean(this.isLastRow);
    }

    @Override
    public final String toString() {
        // For example, prints RowInfo(rowCount=3, isFirstRow=true, isLastRow=false) for those
        // field values.
        return StringBuilderPool.release(StringBuilderPool.acquire()
                .append("RowInfo(rowCount=").append(this.rowCount)
                .append(", isFirstRow=").append(this.isFirstRow)
                .append(", isLastRow=").append(this.isLastRow).append(')'));
    }
}

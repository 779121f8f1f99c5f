package app.ui;

/**
 * 闪光灯面板状态
 *
 * @property progress 亮度进度
 * @property selectedColorIndex 选中的颜色索引
 * @property offSelected 是否选中 OFF 按钮
 */
public final class FrontFlashPanelState {
    /**
     * 亮度进度
     */
    public final int progress;

    /**
     * 选中的颜色索引
     */
    public final int selectedColorIndex;

    /**
     * 是否选中 OFF 按钮
     */
    public final boolean offSelected;

    /**
     * 构造函数
     *
     * @param progress 亮度进度
     * @param selectedColorIndex 选中的颜色索引
     * @param offSelected 是否选中 OFF 按钮
     */
    public FrontFlashPanelState(int progress, int selectedColorIndex, boolean offSelected) {
        // Plain value holder. Nothing limits progress or the index to a range.
        this.progress = progress;
        this.selectedColorIndex = selectedColorIndex;
        this.offSelected = offSelected;
    }

    /**
     * 获取 toString 描述
     *
     * @return 字符串描述
     */
    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire()
                .append("FrontFlashPanelState(progress=").append(this.progress)
                .append(", selectedColorIndex=").append(this.selectedColorIndex)
                .append(", offSelected=").append(this.offSelected)
                .append(')'));
    }

    /**
     * 获取哈希码
     *
     * @return 哈希码
     */
    @Override
    public final int hashCode() {
        // Field-wise 31-multiplier hash matching equals. With progress 50 and index 2, the partial
        // result before the boolean term is (50*31+2)*31 = 48112.
        int result = this.progress;
        result = (result * 31) + this.selectedColorIndex;
        return (result * 31) + ViewUtils.hashBoolean(this.offSelected);
    }

    /**
     * 判断相等
     *
     * @param obj 对象
     * @return 是否相等
     */
    @Override
    public final boolean equals(Object obj) {
        // All three fields must match. Keep equals and hashCode in step if fields are added.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrontFlashPanelState)) {
            return false;
        }
        FrontFlashPanelState other = (FrontFlashPanelState) obj;
        if (this.progress != other.progress) {
            return false;
        }
        if (this.selectedColorIndex != other.selectedColorIndex) {
            return false;
        }
        return this.offSelected == other.offSelected;
    }
}

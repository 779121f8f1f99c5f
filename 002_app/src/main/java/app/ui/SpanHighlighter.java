package app.ui;

/**
 * Span 高亮管理器接口
 *
 */
public interface SpanHighlighter {
    /**
     * 应用高亮颜色到选中范围内的 Span
     */
    void applyHighlight();

    /**
     * 清除选中范围内的 Span 高亮色
     */
    void clearHighlight();
}

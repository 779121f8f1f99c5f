/*
 * Formats a selection request into one short line for logging.
 */
package app.ui;

/**
 * 面板状态描述器 - 纯函数工具类
 * 用于生成面板状态的描述字符串，便于日志调试
 */
public final class PanelStateDescriber {
    /**
     * 生成面板状态的简洁描述
     *
     * @return 描述字符串，包含页面数量、Tab、礼物ID以及是否来自缓存
     */
    public static final String describe(GiftSelectionRequest request) {
        // For 3 pages, a tab printed as 1, gift id 42 and no cache, the result is "pages=3, tab=1,
        // gift=42, fromCache=false". A null gift prints "gift=null", while a null pages list
        // throws.
        return StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.newBuilder()
                        .append("pages=").append(request.pages.size())
                        .append(", tab=").append(request.tab)
                        .append(", gift=").append(request.gift != null ? Long.valueOf(request.gift.id) : null)
                        .append(", fromCache=").append(request.fromCache)
        );
    }
}

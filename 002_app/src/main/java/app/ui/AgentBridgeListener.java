/*
 * Callbacks for bind type changes, the summary view, state reset and release.
 */
package app.ui;

public interface AgentBridgeListener {
    // 设置绑定类型，比如本次绑定交易是默认绑定还是新绑定
    void setBindType(BindType type);

    SummaryViewNode getSummaryView();

    void resetState();

    void release();
}

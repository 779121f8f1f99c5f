package app.ui;

import java.util.Map;

/**
 * 加载监听器接口
 */
public interface LoadListener4 {
    /**
     * 拉取前
     */
    void onLoadStart();

    /**
     * 拉取成功
     */
    void onLoadEnd();

    /**
     * 拉取失败
     */
    void onLoadFail(String componentType, String errorCode, Map<String, Object> ext);
}

/*
 * Callbacks for a POI update: new state, error, popup shown, button clicked, or dismissed.
 */
package app.ui;

import java.util.Map;

/**
 * POI 更新通知结果回调接口
 */
public interface PoiUpdateListener {

    void onUpdate(Map<String, ?> state);

    void onError(int errorCode, String errorMsg);

    void onShow();

    void onClick(String buttonType);

    void onDismiss(int dismissType);
}

/*
 * Router open-result callback whose only effect is logging under the AIRemixMarkdownLink tag:
 * warnings with the URL when an open is missed or fails (plus the error text on failure), and an
 * info line on success.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;
import com.ss.android.agilelogger.ALog;

/**
 * Markdown 链接跳转回调，记录跳转结果日志。
 */
public final class AIRemixMarkdownLinkCallback extends AbsOpenResultCallback {
    @Override
    public final void onMissed(String url) {
        ALog.w("AIRemixMarkdownLink", "openLink missed url=" + url);
    }

    @Override
    public final void onSuccess(Intent intent) {
        ALog.i("AIRemixMarkdownLink", "openLink success");
    }

    @Override
    public final void onFail(String url, String errorMsg) {
        ALog.w("AIRemixMarkdownLink", "openLink failed url=" + url + " error=" + errorMsg);
    }
}

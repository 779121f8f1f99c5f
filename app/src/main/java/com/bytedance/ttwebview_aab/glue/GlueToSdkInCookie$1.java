/*
 * Runnable that carries a url, a cookie value and a callback from setSysCookie onto a handler
 * thread and writes the cookie there. run brackets the work in a trace section. runGuarded
 * swallows throwables that ExceptionFilter accepts and rethrows all others. setCookieAndNotify
 * picks between two EditTextUtils.setCookieWithCallback calls, depending on two feature gates.
 */
package com.bytedance.ttwebview_aab.glue;

import app.ui.TraceLogger;
import app.ui.AppContextHolder2;
import app.ui.IntentFactory;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.SparkFeatureGate;
import app.ui.ExceptionFilter;
import common.CookieCallbackWrapper;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

public class GlueToSdkInCookie$1 implements Runnable {
    /**
     * The three fields are fixed at construction and only read when the task runs.
     */
    public final String url;
    public final String value;
    public final ValueCallback callback;

    public GlueToSdkInCookie$1(String string, String string2, ValueCallback valueCallback) {
        this.url = string;
        this.value = string2;
        this.callback = valueCallback;
    }

    public void runOriginal() {
        // CookieManager.getInstance() is looked up when the task runs on the handler thread, not
        // when it is created.
        setCookieAndNotify(CookieManager.getInstance(), this.url, this.value, this.callback);
    }

    // 执行任务，被异常过滤器认可的异常会被吞掉
    public static void runGuarded(GlueToSdkInCookie$1 task) {
        try {
            task.runOriginal();
            return;
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                // A throwable the filter does not accept leaves the method unchanged and reaches
                // whatever invoked run.
                throw e;
            }
            return;
        }
    }

    @Override
    public void run() {
        TraceLogger.beginSection("GlueToSdkInCookie@1cce.setSysCookie$1");
        runGuarded(this);
        TraceLogger.endSection("GlueToSdkInCookie@1cce.setSysCookie$1");
    }

    public static void setCookieAndNotify(CookieManager cookieManager, String s, String s2, ValueCallback valueCallback) {
        // When IntentFactory.isEnabledFor on the app context and SparkFeatureGate.isEnabled() are
        // both true, the callback is wrapped in CookieCallbackWrapper and the write targets
        // CookieManager.getInstance() instead of the passed manager.
        if (IntentFactory.isEnabledFor(AppContextHolder2.getContext()) && SparkFeatureGate.isEnabled()) {
            EditTextUtils.setCookieWithCallback(CookieManager.getInstance(), s, s2, new CookieCallbackWrapper(valueCallback),
                    new EncodedText("dzBzEgAjS8/YVFkiQFyQcsgAvsjZwZUAcrSyYtVlO+9gcsTEG5do7WNHMTLAPPKRTrRL2GgYZXZSyMUUApzi7vY85zwthGbqlpq1aLvKB42SGo/CmYwDVdGAK3nrFy8WyylemFWiES70s1qayLLlnRxLDLm/a6i59QuqJf6F+3rAvL98nQHC2EBkTG2H5R1kv1THPUF5mZvd81xkMu+9WDhZb5CS7joF/qMaAdWFUy1K0ffuF7nibG7Cq1PfKZxHTn+4AaPebSB8zottu3JxzVUiLoHavpkVi4vYBNn9+K3GhXtMLXwb2VjdqVyn8ERBXiu/zxDdkjWCIUoEHFH7dJgNY2xUy8PkqxnZvbUXBpUS1YAqRN+TOAIFug==",
                            null));
            return;
        }
        // When either gate is off, the passed manager and the unwrapped callback are used.
        EditTextUtils.setCookieWithCallback(cookieManager, s, s2, valueCallback,
                new EncodedText("dzBzEgAjS8/YVFkiQFyQcsgAvsjZwZUAcrSyYtVlO+9gcsTEG5do7WNHMTLAPPKRTrRL2GgYZXZSyMUUApzi7vY85zwthGbqlpq1aLvKB42SGo/CmYwDVdGAK3nrFy8WyylemFWiES70s1qayLLlnRxLDLm/a6i59QuqJf6F+3rAvL98nQHC2EBkTG2H5R1kv1THPUF5mZvd81xkMu+9WDhZb5CS7joF/qMaAdWFUy1K0ffuF7nibG7Cq1PfKZxHTn+4AaPebSB8zottu3JxzVUiLoHavpkVi4vYBNn9+K3GhXtMLXwb2VjdqVyn8ERBXiu/zxDdkjWCIUoEHFH7dJgNY2xUy8PkqxnZvbUXBpUS1YAqRN+TOAIFug==",
                        null));
    }
}

/*
 * Builds a log message naming the detached page id, but only when invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageDetachLogger extends Lambda<Object> implements Function0<Object> {
    public final String pageId;

    public PageDetachLogger(String str) {
        super(0);
        this.pageId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The builder comes from StringBuilderCache, and the value returned is the result of
        // release; a null pageId appends the text null.
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("cleanOnPageDetach exposePage= ");
        sb.append(this.pageId);
        return StringBuilderCache.release(sb);
    }
}

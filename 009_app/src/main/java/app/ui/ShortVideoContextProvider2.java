/*
 * Returns the ShortVideoContext stored in the ExportController's shortVideoHolder, reading the
 * field directly on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShortVideoContextProvider2 extends Lambda implements Function0<ShortVideoContext> {
    public final ExportController holder;

    public ShortVideoContextProvider2(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ShortVideoContext invoke() {
        return this.holder.shortVideoHolder.context;
    }
}

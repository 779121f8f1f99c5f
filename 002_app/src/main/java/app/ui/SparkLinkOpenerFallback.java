/*
 * Behaves the same as SparkLinkOpener: the url goes into a fresh SparkContext, which SparkLauncher
 * then opens with the given context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkLinkOpenerFallback implements SparkLinkHandler {
    @Override // X.SparkLinkHandler
    public final void openLink(Context context, String url) {
        SparkContext sparkContext = new SparkContext();
        sparkContext.LJJLIIJ(url);
        new SparkLauncher(context, sparkContext).open();
    }
}

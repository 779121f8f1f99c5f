/*
 * Implements SparkLinkHandler by putting the given url into a new SparkContext and opening it
 * through SparkLauncher with the caller's context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkLinkOpener implements SparkLinkHandler {
    @Override // X.SparkLinkHandler
    public final void openLink(Context context, String url) {
        SparkContext sparkContext = new SparkContext();
        sparkContext.LJJLIIJ(url);
        new SparkLauncher(context, sparkContext).open();
    }
}

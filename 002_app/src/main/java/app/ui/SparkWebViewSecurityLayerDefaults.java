/*
 * Default security layer model, built once with all three flags set to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.SparkWebViewSecurityLayerModel;

public final class SparkWebViewSecurityLayerDefaults {
    public static final SparkWebViewSecurityLayerModel defaultModel = new SparkWebViewSecurityLayerModel(false, false, false);
}

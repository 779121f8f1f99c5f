/*
 * Holds an empty array of StorageAccessReportFileDepthConfig and one LazyValue built from a
 * StringTable entry, both set when the class initializes.
 */
package app.ui;

import com.aweme.storage.experiments.StorageAccessReportFileDepthConfig;

public final class AccessReportDepthHolder {
    public static final LazyValue depthKey = LazyFactory.create(StringTable.get(164));
    public static final StorageAccessReportFileDepthConfig[] depthConfigs = {};
}

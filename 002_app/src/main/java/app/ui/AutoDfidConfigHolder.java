/*
 * Holds a single static AutoDFIDConfig, built with false when the class loads.
 */
package app.ui;

import com.bytedance.pumbaa.utility.service.AutoDFIDConfig;

public final class AutoDfidConfigHolder {
    public static final AutoDFIDConfig autoDfidConfig = new AutoDFIDConfig(false);
}

/*
 * Reports which system-API performance options Pumbaa should apply, decoded from the low two bits
 * of a mask in the APK's asset config. getInstance prefers an instance registered with
 * ServiceLocator2 and otherwise creates one shared instance under a lock.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2;

import app.ui.ApkAssetsConfigReader;
import app.ui.AppContextHolder3;
import app.ui.ServiceLocator2;

import com.bytedance.pumbaa.utility.settings.ISystemApiPerfOptSettingsV1;
import com.bytedance.pumbaa.utility.settings.SystemApiPerfOptConfigV1;

public final class PumbaaSystemApiPefOptConfig implements ISystemApiPerfOptSettingsV1 {
    public static ISystemApiPerfOptSettingsV1 getInstance() {
        Object entry = ServiceLocator2.getStaticEntry(
                ISystemApiPerfOptSettingsV1.class, false
        );

        if (entry != null) return (ISystemApiPerfOptSettingsV1) entry;
        if (ServiceLocator2.systemApiPerfOptConfig == null) {
            synchronized (ISystemApiPerfOptSettingsV1.class) {
                if (ServiceLocator2.systemApiPerfOptConfig == null) {
                    ServiceLocator2.systemApiPerfOptConfig =
                            new PumbaaSystemApiPefOptConfig();
                }
            }
        }
        return ServiceLocator2.systemApiPerfOptConfig;
    }

    @Override
    public final SystemApiPerfOptConfigV1 getConfig() {
        System.nanoTime();
        // Reads the mask on every call with no caching. A missing value defaults to 0, which turns
        // both options off.
        final long flags = ApkAssetsConfigReader.getLong(
                AppContextHolder3.getContext(),
                "PumbaaSysOptMask",
                0L
        );
        // Bit 0 feeds the first flag and bit 1 the second. Mask 2 gives (false, true), mask 3
        // gives (true, true), and higher bits are ignored.
        SystemApiPerfOptConfigV1 cfg = new SystemApiPerfOptConfigV1(
                (flags & 0x1L) != 0L,
                (flags & 0x2L) != 0L
        );
        System.nanoTime();
        return cfg;
    }
}

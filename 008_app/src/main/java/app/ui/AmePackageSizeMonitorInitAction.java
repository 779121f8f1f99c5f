/*
 * Kotlin one-argument callback that starts the package size calculation on
 * AMEPackageSizeMonitorServiceImpl with the context and lifecycle owner captured at construction.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AmePackageSizeMonitorInitAction extends _02pH implements Function1<EnvironmentConfig, Unit> {
    public final Context context;
    public final LifecycleOwner owner;
    public final AMEPackageSizeMonitorServiceImpl service;

    public AmePackageSizeMonitorInitAction(AMEPackageSizeMonitorServiceImpl packageSizeMonitor, Context context, LifecycleOwner lifecycleOwner) {
        super(1);
        this.service = packageSizeMonitor;
        this.context = context;
        this.owner = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(EnvironmentConfig environmentConfig) {
        // The EnvironmentConfig argument is not read. Its delivery only triggers the calculation,
        // so each invoke starts calculateFeatureSize again.
        this.service.calculateFeatureSize(this.context, this.owner);
        return Unit.INSTANCE;
    }
}

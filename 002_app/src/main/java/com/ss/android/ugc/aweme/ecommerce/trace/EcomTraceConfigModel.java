/*
 * Trace configuration: enable, debug and log switches, a list of native routes, a nested rate
 * model, a sample rate and a delay-end value.
 */
package com.ss.android.ugc.aweme.ecommerce.trace;

import X._02td;
import X._02u2;

import java.util.List;

public final class EcomTraceConfigModel {

    @_02u2("native_routes")
    public final List<EcomNativeTraceRoute> nativeRoutes;
    @_02u2("enable")
    public boolean enable;
    @_02u2("debug")
    public boolean debug;
    @_02u2("hippo")
    public EcomTraceConfigHippoModel hippo;
    @_02u2("log")
    public boolean log;
    @_02u2("sample_rate")
    public final float sampleRate;
    @_02u2("delay_end")
    public final long delayEnd;

    /**
     * Defaults are sampleRate 1.0, delayEnd 20000 and nativeRoutes set to _02td.INSTANCE; hippo
     * stays null and the booleans stay false until assigned.
     */
    public EcomTraceConfigModel() {
        this.sampleRate = 1.0f;
        this.delayEnd = 20000L;
        this.nativeRoutes = _02td.INSTANCE;
    }

}

/*
 * Implements one Mapper whose kind picks among five helpers that work on the captured object, with
 * null returned for an unknown kind. Three of them only forward the input to a captured Function1,
 * one post-processes a ComponentsResponse produced by such a function, and one turns a failure
 * into voice-call push settings so that the error does not reach the subscriber.
 */
package Y;

import app.ui.ComponentsResponse;
import app.ui.Mapper;
import app.ui.PushSettingsDefault;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService;

import kotlin.jvm.functions.Function1;

public class PushSettingsMapper implements Mapper {
    public final int kind;
    public Object captured;
    
    public PushSettingsMapper(Object captured, int i) {
        this.kind = i;
        this.captured = captured;
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                return null;
            }
            case 4: {
                return invokeSelector(this, o);
            }
            case 3: {
                return copyComponents(this, o);
            }
            case 2: {
                return invokeMapper(this, o);
            }
            case 1: {
                return invokeListener(this, o);
            }
            case 0: {
                return fallbackSettings(this, o);
            }
        }
    }
    
    // 0 — catch-all fallback for requestVoiceCallSettings errors
    public static final Object fallbackSettings(PushSettingsMapper m, Object src) {
        Throwable err = (Throwable) src;

        StringBuilderUtils.toText(StringBuilderUtils.obtain().append("requestVoiceCallSettings failed: ").append(err.getMessage()));

        // The fallback prefers the service's stored voice-call settings; when the service or its
        // settings are null it builds PushSettingsDefault(0, 0), so a value is always returned.
        IPushSettingService service = (IPushSettingService) m.captured;
        if (service != null) {
            PushSettingsDefault settings = service.getVoiceCallSettings();
            if (settings != null) return settings;
        }
        return new PushSettingsDefault(0, 0);
    }

    // 1 — invoke the wrapped function with source value
    public static final Object invokeListener(PushSettingsMapper m, Object src) {
        // Any exception the function throws propagates out of apply.
        return ((Function1) m.captured).invoke(src);
    }

    // 2 — invoke the wrapped function with source value
    public static final Object invokeMapper(PushSettingsMapper m, Object src) {
        // Same forwarding as kind 1; the function's result, null included, is the mapped value.
        return ((Function1) m.captured).invoke(src);
    }

    // 3 — invoke function, then copy the resulting response with some fields overridden
    public static final Object copyComponents(PushSettingsMapper m, Object src) {
        Function1 fn = (Function1) m.captured;
        ComponentsResponse result = (ComponentsResponse) fn.invoke(src);
        // copyWith$default follows the Kotlin default-argument mask convention: 253 is 11111101 in
        // binary, so only the second argument, true, is applied and the other fields keep the
        // values from result.
        return ComponentsResponse.copyWith$default(result, null, true, null, false, null, null, null, 253);
    }

    // 4 — invoke the wrapped function with source value
    public static final Object invokeSelector(PushSettingsMapper m, Object src) {
        // Same forwarding as kinds 1 and 2.
        return ((Function1) m.captured).invoke(src);
    }
}

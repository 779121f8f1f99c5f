/*
 * Function1 whose kind picks one of four separate actions: hiding a LifecycleHost, registering
 * permission-page handlers on a SubmitHost, filtering a NamedValue's string, and mapping a Boolean
 * to an AiVideoEvent value. Kind 0 returns Unit and kind 1 returns null after their side effects,
 * kinds 2 and 3 return derived values, and any other kind returns null.
 */
package handlers;

import core.SubmitHost;
import app.ui.ColorResourceHolder;
import app.ui.LifecycleHost;
import core.AiVideoEvent;
import core.NamedValue;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class PermissionPageHandler implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return handle0((PermissionPageHandler) this, obj);
            case 1:
                return handle1((PermissionPageHandler) this, obj);
            case 2:
                return handle2((PermissionPageHandler) this, obj);
            case 3:
                return handle3((PermissionPageHandler) this, obj);
            default:
                return null;
        }
    }

    public PermissionPageHandler(int kind) {
        this.kind = kind;
    }

    public static final Object handle0(PermissionPageHandler self, Object obj) {
        ((LifecycleHost) obj).setVisibility(8);
        return Unit.INSTANCE;
    }

    public static final Object handle1(PermissionPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        String pageId = VideoRecordPermissionActivity._pnsPageId;
        // Registration order is fixed: the resolver handler built from ColorResourceHolder.DEFAULT
        // and 22 goes in before the config handler.
        host.register(new PermissionResolverHandler(ColorResourceHolder.DEFAULT, 22));
        host.register(new PermissionPageConfigHandler(0));
        return null;
    }

    public static final Object handle2(PermissionPageHandler self, Object obj) {
        String value = ((NamedValue) obj).getValue();
        // Values for which b0.LJJJJIZL is true become null and all others pass through unchanged,
        // so the result is either null or the original string.
        return b0.LJJJJIZL(value) ? null : value;
    }

    public static final Object handle3(PermissionPageHandler self, Object obj) {
        // Unboxing means a null argument throws NullPointerException; true selects the success
        // event's value and false the failure event's value.
        if (((Boolean) obj)) {
            return AiVideoEvent.CREATE_AIVIDEO_SUCCESS.getValue();
        }
        return AiVideoEvent.CREATE_AIVIDEO_FAIL.getValue();
    }
}

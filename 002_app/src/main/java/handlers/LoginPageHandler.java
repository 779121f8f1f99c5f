/*
 * Function1 with three small actions chosen by kind: kind 0 registers a LoginPageConfigHandler(0)
 * on a SubmitHost and returns null, kind 1 switches on a LiteLynxConfig's enabled flag and returns
 * Unit, and kind 2 ignores its argument and returns Unit; other kinds return null.
 */
package handlers;

import core.SubmitHost;
import app.ui.LiteLynxConfig;

import com.ss.android.ugc.aweme.app.PushLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoginPageHandler implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return handle0((LoginPageHandler) this, obj);
            case 1:
                return handle1((LoginPageHandler) this, obj);
            case 2:
                return handle2((LoginPageHandler) this, obj);
            default:
                return null;
        }
    }

    public LoginPageHandler(int kind) {
        this.kind = kind;
    }

    public static final Object handle0(LoginPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        String pageId = PushLoginActivity._pnsPageId;
        host.register(new LoginPageConfigHandler(0));
        return null;
    }

    public static final Object handle1(LoginPageHandler self, Object obj) {
        ((LiteLynxConfig) obj).enabled = true;
        return Unit.INSTANCE;
    }

    public static final Object handle2(LoginPageHandler self, Object obj) {
        // The argument is never cast here, so any value, null included, is accepted.
        return Unit.INSTANCE;
    }
}

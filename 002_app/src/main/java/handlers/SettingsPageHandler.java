/*
 * Function1 that bundles eleven page-setup actions selected by kind. Most kinds take a SubmitHost,
 * register one or two handlers on it and return null: either a SettingsPageConfigHandler with its
 * own kind number, or a ResolverPageHandler built from ColorResourceHolder.DEFAULT and a number.
 * Kinds 0 and 1 instead set the enabled flag on a NavAction that must also be a FlagNode, kind 5
 * does nothing, and kind 7 returns the result of PushSettingActivity.applyState. Kinds outside 0
 * to 10 return null.
 */
package handlers;

import app.ui.FlagNode;
import core.NavAction;
import core.SubmitHost;
import app.ui.AutoRotationState;
import app.ui.ColorDefinitions;
import app.ui.ColorResources2;
import app.ui.ColorResourceHolder;

import com.ss.android.ugc.aweme.account.reactive.ReactiveAccountActivity;
import com.ss.android.ugc.aweme.app.PushCameraBlurActivity;
import com.ss.android.ugc.aweme.changeregion.ui.MusCountryListActivity;
import com.ss.android.ugc.aweme.live.LiveDummyActivity;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.trill.language.view.AppLanguageListFragment;
import com.ss.android.ugc.trill.setting.PushSettingActivity;

import kotlin.jvm.functions.Function1;

public class SettingsPageHandler implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return handle0((SettingsPageHandler) this, obj);
            case 1:
                return handle1((SettingsPageHandler) this, obj);
            case 2:
                return handle2((SettingsPageHandler) this, obj);
            case 3:
                return handle3((SettingsPageHandler) this, obj);
            case 4:
                return handle4((SettingsPageHandler) this, obj);
            case 5:
                return handle5((SettingsPageHandler) this, obj);
            case 6:
                return handle6((SettingsPageHandler) this, obj);
            case 7:
                return handle7((SettingsPageHandler) this, obj);
            case 8:
                return handle8((SettingsPageHandler) this, obj);
            case 9:
                return handle9((SettingsPageHandler) this, obj);
            case 10:
                return handle10((SettingsPageHandler) this, obj);
            default:
                return null;
        }
    }

    public SettingsPageHandler(int kind) {
        this.kind = kind;
    }

    public static final Object handle0(SettingsPageHandler self, Object obj) {
        NavAction navAction = (NavAction) obj;
        String pageId = AppLanguageListFragment._pnsPageId;
        ((FlagNode) navAction).enabled = false;
        return null;
    }

    public static final Object handle1(SettingsPageHandler self, Object obj) {
        NavAction navAction = (NavAction) obj;
        String pageId = AppLanguageListFragment._pnsPageId;
        ((FlagNode) navAction).enabled = true;
        return null;
    }

    public static final Object handle2(SettingsPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        String pageId = MusCountryListActivity._pnsPageId;
        ColorDefinitions definitions = ColorResources2.DEFAULT;
        // This registers config handler kind 0; kinds 3 and 4 of this class register config kinds
        // 3 and 4, and kind 8 registers 6 and then 7.
        host.register(new SettingsPageConfigHandler(0));
        return null;
    }

    public static final Object handle3(SettingsPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        String pageId = PushCameraBlurActivity._pnsPageId;
        host.register(new SettingsPageConfigHandler(3));
        return null;
    }

    public static final Object handle4(SettingsPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        String pageId = LiveDummyActivity._pnsPageId;
        host.register(new SettingsPageConfigHandler(4));
        return null;
    }

    public static final Object handle5(SettingsPageHandler self, Object obj) {
        // The argument is not inspected, so any input, null included, simply yields null.
        return null;
    }

    public static final Object handle6(SettingsPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        String pageId = PushSettingActivity._pnsPageId;
        // Kinds 6, 9 and 10 differ only in the number passed here: 85, 96 and 99 respectively,
        // each with the same ColorResourceHolder.DEFAULT.
        host.register(new ResolverPageHandler(ColorResourceHolder.DEFAULT, 85));
        return null;
    }

    public static final Object handle7(SettingsPageHandler self, Object obj) {
        // Unlike the registering kinds, this one returns whatever applyState produces for the cast
        // AutoRotationState, so its result is not fixed at null.
        return PushSettingActivity.applyState(
                (AutoRotationState) obj);
    }

    public static final Object handle8(SettingsPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        String pageId = I18nSettingManageMyAccountActivity._pnsPageId;
        // Two config handlers are registered in order, kind 6 before kind 7.
        host.register(new SettingsPageConfigHandler(6));
        host.register(new SettingsPageConfigHandler(7));
        return null;
    }

    public static final Object handle9(SettingsPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        // This MusCountryListActivity is a different class from the one imported for kind 2, so
        // the fully qualified name is required.
        String pageId = com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity._pnsPageId;
        host.register(new ResolverPageHandler(ColorResourceHolder.DEFAULT, 96));
        return null;
    }

    public static final Object handle10(SettingsPageHandler self, Object obj) {
        SubmitHost host = (SubmitHost) obj;
        String pageId = ReactiveAccountActivity._pnsPageId;
        host.register(new ResolverPageHandler(ColorResourceHolder.DEFAULT, 99));
        return null;
    }
}

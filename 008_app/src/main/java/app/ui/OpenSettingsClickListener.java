/*
 * Handles the positive button of the voice-search permission modal. It records a click with code
 * "1" and the stored params, opens the settings through PermissionHelper with the host activity,
 * then reports voicesearch_requestmodal_open_settings with true as its last argument. Unlike the
 * not-now path, nothing here calls a dismiss listener.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenSettingsClickListener extends Lambda implements Function1<DialogHolder3, Unit> {
    public final HostActivity dialogHost;
    public final SearchPermissionPresenter presenter;
    public final HashMap<String, String> params;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DialogHolder3 dialogHolder) {
        HashMap<String, String> params = this.params;
        SearchPermissionPresenter.trackClick("1", params, true);
        HostActivity host = this.dialogHost;
        PermissionHelper.openSettings(host);
        AppEventTracker.instance.getTracker().trackEvent("50", "voicesearch_requestmodal_open_settings", true);
        return Unit.LIZ;
    }

    public OpenSettingsClickListener(SearchPermissionPresenter searchPermissionPresenter, HashMap<String, String> hashMap, HostActivity hostActivity) {
        super(1);
        this.presenter = searchPermissionPresenter;
        this.params = hashMap;
        this.dialogHost = hostActivity;
    }
}

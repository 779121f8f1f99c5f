/*
 * Handles the negative button of the voice-search permission modal. It records a click with code
 * "0" and the stored params through the static SearchPermissionPresenter.trackClick, then calls
 * onDismiss on the listener. Finally it reports the voicesearch_requestmodal_not_now event with
 * false as its last argument.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotNowClickListener extends Lambda implements Function1<DialogHolder3, Unit> {
    public final DismissListener5 dismissListener;
    public final SearchPermissionPresenter presenter;
    public final HashMap<String, String> params;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DialogHolder3 dialogHolder) {
        HashMap<String, String> params = this.params;
        SearchPermissionPresenter.trackClick("0", params, true);
        this.dismissListener.onDismiss();
        AppEventTracker.instance.getTracker().trackEvent("50", "voicesearch_requestmodal_not_now", false);
        return Unit.LIZ;
    }

    public NotNowClickListener(SearchPermissionPresenter searchPermissionPresenter, HashMap<String, String> hashMap, DismissListener5 dismissListener5) {
        super(1);
        this.presenter = searchPermissionPresenter;
        this.params = hashMap;
        this.dismissListener = dismissListener5;
    }
}

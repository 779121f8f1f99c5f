/*
 * Sets up the permission modal's two buttons on a DialogBuilder4: the positive one gets an
 * OpenSettingsClickListener and the negative one a NotNowClickListener. Both listeners receive the
 * same presenter and params map, so clicks on either button are tracked with the same parameters.
 * The host activity goes only to the settings path and the dismiss listener only to the not-now
 * path.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionDialogBuilder2 extends Lambda implements Function1<DialogBuilder4, Unit> {
    public final HostActivity dialogHost;
    public final DismissListener5 dismissListener;
    public final SearchPermissionPresenter presenter;
    public final HashMap<String, String> params;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DialogBuilder4 dialogBuilder) {
        dialogBuilder.setPositiveButton(2131860940, new OpenSettingsClickListener(this.presenter, this.params, this.dialogHost));
        dialogBuilder.setNegativeButton(2131860939, new NotNowClickListener(this.presenter, this.params, this.dismissListener));
        return Unit.LIZ;
    }

    public PermissionDialogBuilder2(SearchPermissionPresenter searchPermissionPresenter, HashMap<String, String> hashMap, HostActivity hostActivity, DismissListener5 dismissListener5) {
        super(1);
        this.presenter = searchPermissionPresenter;
        this.params = hashMap;
        this.dialogHost = hostActivity;
        this.dismissListener = dismissListener5;
    }
}

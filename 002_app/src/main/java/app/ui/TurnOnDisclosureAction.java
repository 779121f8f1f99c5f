/*
 * One-argument function that ignores its argument. It logs a
 * ttcm_turnon_disclosure_setting_click_turnon event with creator status and current user id, then
 * opens the disclosure route for the captured context with the captured flags, model and entry
 * point, and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;

import account.GsonHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.commerce.TcmHelper;

public final class TurnOnDisclosureAction extends Lambda implements Function1 {
    public final Context context;
    public final int entryPoint;
    public final boolean isAgree;
    public final boolean isTcm;
    public final CommerceToolsTcmModel tcmModel;

    @Override
    public final Object invoke(Object obj) {
        // Unlike the post click path, the event is logged before the route opens and carries no
        // content type.
        EventParams3 eventParams = new EventParams3();
        eventParams.putInt(TcmHelper.isTcmCreator() ? 1 : 0, "is_tcm_creator");
        eventParams.put("user_id", GsonHolder2.userService.getCurrentUserID());
        EventTracker2.logEvent("ttcm_turnon_disclosure_setting_click_turnon", eventParams.values);
        TcmDisclosureRouter.open(ContextUtils.resolveActivity(this.context), this.isTcm, this.tcmModel, this.isAgree, "post", this.entryPoint);
        return Unit.INSTANCE;
    }

    public TurnOnDisclosureAction(Context context, boolean z, CommerceToolsTcmModel commerceToolsTcmModel, boolean z2, int i) {
        super(1);
        this.context = context;
        this.isTcm = z;
        this.tcmModel = commerceToolsTcmModel;
        this.isAgree = z2;
        this.entryPoint = i;
    }
}

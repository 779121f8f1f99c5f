/*
 * On focus gain, resets a FormFieldState through onFocused and onErrorClear; on focus loss,
 * verifies its value and either applies the error text or, when the value passes, posts an event.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CvvFocusListener implements View.OnFocusChangeListener {
    public final FormFieldState owner;

    public CvvFocusListener(FormFieldState formFieldState) {
        this.owner = formFieldState;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        this.owner.getOnFocusChange().invoke(Boolean.valueOf(z));
        if (z) {
            this.owner.onFocused();
            this.owner.getOnErrorClear().invoke();
            return;
        }
        // A non-null verifier result is error text; it is wrapped in an AutoFillResult and
        // applied, and no event is sent.
        String str = (String) this.owner.getOnVerify().invoke(this.owner.getValue());
        if (str != null) {
            this.owner.applyResult(new AutoFillResult(str, null, false, null, null, 30));
            return;
        }
        // Only reached when verification passes: posts ec_osp_fill_cvv_event with an empty JSON
        // object as its payload.
        IEventCenter iEventCenter = (IEventCenter) ServiceManager.get().getService(IEventCenter.class);
        StringBuilder sb = new StringBuilder();
        sb.append("{}");
        iEventCenter.LIZ("ec_osp_fill_cvv_event", sb.toString());
    }
}

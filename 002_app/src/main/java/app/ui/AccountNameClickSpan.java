/*
 * Makes a span of account-name text tappable by forwarding each tap to the component's edit-click
 * callback.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.AccountNameInfoComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountNameClickSpan extends ClickableSpan {
    public final AccountNameInfoComponent<BizBaseData> component;

    /**
     * Left empty so the text keeps its normal paint instead of the link color and underline
     * ClickableSpan applies by default.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }

    public AccountNameClickSpan(AccountNameInfoComponent<BizBaseData> accountNameInfoComponent) {
        this.component = accountNameInfoComponent;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time and checked for null, so a tap before the callback is set does
        // nothing.
        Function0<Unit> function = this.component.onEditClick;
        if (function != null) {
            function.invoke();
        }
    }
}

/*
 * Writes an Amount's raw value into the text_amount view of the held presenter, which is cast to a
 * View for the lookup; the assem argument is not used.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount;

import kotlin.Unit;

import online.lihon.tiktok.R;
import kotlin.jvm.functions.Function2;

public final class AmountTextBinder extends LambdaBase implements Function2<UIAssem, Amount, Unit> {
    public final QuickReplyPresenter view;

    public AmountTextBinder(QuickReplyPresenter viewHolder) {
        super(2);
        this.view = viewHolder;
    }

    @Override
    public final Unit invoke(UIAssem assem, Amount amount) {
        ((TextView) ((View) this.view).findViewById(R.id.text_amount)).setText(amount.value);
        return Unit.INSTANCE;
    }
}

/*
 * Shows the currency grapheme of the current format in the held text view, and clears the text
 * when there is no format.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.CurrencyFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrencyFormatBinder extends LambdaBase implements Function2<UIAssem, CurrencyFormat, Unit> {
    /**
     * The view is fixed at construction; the assem passed to invoke is ignored.
     */
    public final TuxTextView view;

    public CurrencyFormatBinder(TuxTextView view) {
        super(2);
        this.view = view;
    }

    @Override
    public final Unit invoke(UIAssem assem, CurrencyFormat format) {
        ((TextView) view).setText(format != null ? format.grapheme : null);
        return Unit.INSTANCE;
    }
}

/*
 * Sets up the title text view: stores it as holder.textView, gives it the id tv_1, font code 52
 * and a text color resource, and limits it to one line with an ellipsis at the end.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TuxTextViewInit extends ArityLambda implements Function1<TuxTextView, Unit> {
    public final TitleHolder2 holder;

    public TuxTextViewInit(TitleHolder2 holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(TuxTextView tuxTextView) {
        TuxTextView loadWithUrl = tuxTextView;
        {
            holder.textView = loadWithUrl;
            loadWithUrl.setId(R.id.tv_1);
            loadWithUrl.setTuxFont(52);
            loadWithUrl.setTextColorRes(2131101283);
            loadWithUrl.setMaxLines(1);
            loadWithUrl.setEllipsize(TextUtils.TruncateAt.END);
            // A zero minimum width lets the view shrink below any default minimum, with overflow
            // cut by the end ellipsis set above.
            loadWithUrl.setMinWidth(0);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Puts a string into a view's text when that view is a TuxTextView, and otherwise leaves the view
 * untouched.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TuxTextSetter3 extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        TextView textView;
        View view = (View) first;
        String str = (String) second;
        // The string is cast before this check, so the second argument must be a String or null.
        if (view instanceof TuxTextView) {
            textView = (TextView) view;
        } else {
            textView = null;
        }
        TextView target = textView;
        if (target != null) {
            target.setText(str);
        }
        return Unit.INSTANCE;
    }

    public TuxTextSetter3() {
        super(2);
    }
}

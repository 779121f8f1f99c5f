/*
 * Four no-argument callbacks, chosen by $t, that give two TuxTextView labels one text each and a
 * shared font style, then ask their parent ViewGroup to lay out again. Kinds 0 and 1 read the
 * style from TextStyleConfig3, kinds 2 and 3 from TextStyleConfigAlt. The even kinds apply the
 * style before the text, and the odd kinds set the text first. Each constructor stores the fields
 * in the layout its kinds expect.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.TextStyleConfig3;
import app.ui.TextStyleConfigAlt;

import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS9S2400000_33_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public Object l2;
    public String s0;
    public Object l3;
    public String s1;
    public Object l4;
    public Object l5;

    public AwS9S2400000_33_I1(ViewGroup group, TuxTextView view, TuxTextView view1, TextStyleConfig3 style,
            String text, String text1, int kind) {
        super(0);
        $t = kind;
        // Kind 0 keeps the style in l3 and the second view in l4, and every other kind swaps them,
        // matching the casts in invoke$0 and invoke$1; this constructor suits kinds 0 and 1 only,
        // since invoke$2 and invoke$3 cast the style to TextStyleConfigAlt.
        if (kind != 0) {
            l2 = view;
            s0 = text;
            l3 = view1;
            s1 = text1;
            l4 = style;
            l5 = group;
        } else {
            l2 = view;
            l3 = style;
            l4 = view1;
            s0 = text;
            s1 = text1;
            l5 = group;
        }
    }

    public AwS9S2400000_33_I1(ViewGroup group, TuxTextView view, TuxTextView view1, TextStyleConfigAlt style,
            String text, String text1, int kind) {
        super(0);
        $t = kind;
        // 2 - kind is zero only for kind 2, which keeps the style in l3 as invoke$2 reads it; kind
        // 3 keeps it in l4 for invoke$3. This constructor suits kinds 2 and 3.
        if (2 - kind != 0) {
            l2 = view;
            s0 = text;
            l3 = view1;
            s1 = text1;
            l4 = style;
            l5 = group;
        } else {
            l2 = view;
            l3 = style;
            l4 = view1;
            s0 = text;
            s1 = text1;
            l5 = group;
        }
    }

    public static final Object invoke$0(AwS9S2400000_33_I1 self) {
        ((TuxTextView) self.l2).applyFontStyle(((TextStyleConfig3) self.l3).fontStyle);
        ((TuxTextView) self.l4).applyFontStyle(((TextStyleConfig3) self.l3).fontStyle);
        ((TuxTextView) self.l2).setText(self.s0);
        ((TuxTextView) self.l4).setText(self.s1);
        ((ViewGroup) self.l5).requestLayout();
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS9S2400000_33_I1 self) {
        ((TuxTextView) self.l2).setText(self.s0);
        ((TuxTextView) self.l3).setText(self.s1);
        ((TuxTextView) self.l2).applyFontStyle(((TextStyleConfig3) self.l4).fontStyle);
        ((TuxTextView) self.l3).applyFontStyle(((TextStyleConfig3) self.l4).fontStyle);
        ((ViewGroup) self.l5).requestLayout();
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS9S2400000_33_I1 self) {
        ((TuxTextView) self.l2).applyFontStyle(((TextStyleConfigAlt) self.l3).fontStyle);
        ((TuxTextView) self.l4).applyFontStyle(((TextStyleConfigAlt) self.l3).fontStyle);
        ((TuxTextView) self.l2).setText(self.s0);
        ((TuxTextView) self.l4).setText(self.s1);
        ((ViewGroup) self.l5).requestLayout();
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS9S2400000_33_I1 self) {
        ((TuxTextView) self.l2).setText(self.s0);
        ((TuxTextView) self.l3).setText(self.s1);
        ((TuxTextView) self.l2).applyFontStyle(((TextStyleConfigAlt) self.l4).fontStyle);
        ((TuxTextView) self.l3).applyFontStyle(((TextStyleConfigAlt) self.l4).fontStyle);
        ((ViewGroup) self.l5).requestLayout();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0 to 3 return null without touching the views.
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            default:
                return null;
        }
    }
}

/*
 * Two no-argument setups for a TuxTextView that shows a one-based position number. Both make the
 * view wrap its content, give it an equal minimum width and height, and set dp-based padding, text
 * and font. Case 0 uses tighter padding and always shows index plus one. Case 1 uses larger
 * padding and replaces the first position with a string resource.
 */
package kotlin.jvm.internal;

import app.DimenUtils;
import app.ui.DpConverter;
import app.LambdaBase;
import app.ui.StringResolver2;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS40S0102000_14_I1 extends LambdaBase implements Function0 {

    public static final Object invoke$0(AwS40S0102000_14_I1 self) {
        TuxTextView $this$apply = (TuxTextView) self.l0;
        int min = self.i1;
        int index = self.i2;
        // -2 is the wrap-content size. getLayoutParams must already return non-null here, so the
        // view needs layout params before this runs.
        $this$apply.getLayoutParams().width = -2;
        $this$apply.getLayoutParams().height = -2;
        $this$apply.setMinWidth(min);
        $this$apply.setMinHeight(min);
        Integer n = 4;
        // Each dp value is converted to pixels and rounded: 4dp of padding on the left and right
        // and 1dp on the top and bottom.
        int n2 = DimenUtils.roundToPx(DpConverter.dpToPx(n));
        Integer n1 = 1;
        $this$apply.setPadding(n2, DimenUtils.roundToPx(DpConverter.dpToPx(n1)), DimenUtils.roundToPx(DpConverter.dpToPx(n)),
                DimenUtils.roundToPx(DpConverter.dpToPx(n1)));
        // Displays one-based: index 0 shows 1 and index 4 shows 5.
        $this$apply.setText(String.valueOf(index + 1));
        $this$apply.setTuxFont(92);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS40S0102000_14_I1 self) {
        TuxTextView $this$apply = (TuxTextView) self.l0;
        int min = self.i1;
        int index = self.i2;
        $this$apply.getLayoutParams().width = -2;
        $this$apply.getLayoutParams().height = -2;
        $this$apply.setMinWidth(min);
        $this$apply.setMinHeight(min);
        // Same layout as case 0, with 5.5dp of horizontal padding and 1.5dp of vertical padding.
        Double n = 5.5;
        int n2 = DimenUtils.roundToPx(DpConverter.dpToPx(n));
        Double n1 = 1.5;
        $this$apply.setPadding(n2, DimenUtils.roundToPx(DpConverter.dpToPx(n1)), DimenUtils.roundToPx(DpConverter.dpToPx(n)),
                DimenUtils.roundToPx(DpConverter.dpToPx(n1)));
        // Only index 0 takes the resource string; index 1 shows 2, as in case 0.
        $this$apply.setText((index == 0) ? StringResolver2.getString(2131841017) : String.valueOf(index + 1));
        $this$apply.setTuxFont(62);
        return Unit.INSTANCE;
    }

    public final int $t;
    public int i1;
    public int i2;
    public Object l0;

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }

    /**
     * Arguments are stored in a different order than they arrive: the view goes to l0, the size to
     * i1 and the index to i2.
     */
    public AwS40S0102000_14_I1(final int minSize, final int index, final TuxTextView view, final int n) {
        super(0);
        this.$t = n;
        this.l0 = view;
        this.i1 = minSize;
        this.i2 = index;
    }
}

/*
 * Two Function1 drag handlers for a range with two ends, and the index picks which one runs. Each
 * scales a drag delta into a change of its own ScrollProvider value, clamps the result and reports
 * it to onValueChanged. Index 0 moves the lower end, kept between the range start and the other
 * end's value minus margin. Index 1 moves the upper end, kept between the other end's value plus
 * margin and the range end.
 */
package kotlin.jvm.internal;

import app.ui.ClipActionSpec;
import app.ui.LambdaBase;
import app.ui.MathUtils2;
import app.ui.ScrollProvider;
import app.ui.ValueRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S0500002_18_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int index;
    public float scale;
    public float margin;
    public Object range;
    public Object onValueChanged;
    public Object value;
    public Object sizeProvider;
    public Object bounds;

    public static final Object invoke$0(AwS0S0500002_18_I1 self, Object input) {
        float floatValue = ((Number) input).floatValue();
        ScrollProvider provider = (ScrollProvider) self.value;
        // The delta is divided by the size and multiplied by scale. For example, a delta of 50
        // with size 200 and scale 1 adds 0.25 to the current value before clamping.
        provider.setValue(MathUtils2.clamp(provider.getValue() + floatValue / ((ClipActionSpec) self.sizeProvider).getSize() * self.scale,
                ((Number) ((ValueRange) self.range).getStart()).floatValue(), ((ScrollProvider) self.bounds).getValue() - self.margin));
        ((Function1) self.onValueChanged).invoke(((ScrollProvider) self.value).getValue());
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS0S0500002_18_I1 self, Object input) {
        float floatValue = ((Number) input).floatValue();
        ScrollProvider provider = (ScrollProvider) self.value;
        // The lower bound follows the other end. With the other value at 0.3 and margin 0.1, this
        // end cannot drop below 0.4.
        provider.setValue(MathUtils2.clamp(provider.getValue() + floatValue / ((ClipActionSpec) self.sizeProvider).getSize() * self.scale,
                ((ScrollProvider) self.bounds).getValue() + self.margin, ((Number) ((ValueRange) self.range).getEnd()).floatValue()));
        ((Function1) self.onValueChanged).invoke(((ScrollProvider) self.value).getValue());
        return Unit.INSTANCE;
    }

    public AwS0S0500002_18_I1(float scale, float margin, ScrollProvider value, ScrollProvider bounds,
            ClipActionSpec sizeProvider, Function1 onValueChanged, ValueRange range, int index) {
        super(1);
        this.index = index;
        if (index != 0) {
            this.scale = scale;
            this.margin = margin;
            this.range = range;
            this.onValueChanged = onValueChanged;
            this.value = value;
            this.sizeProvider = sizeProvider;
            this.bounds = bounds;
        } else {
            this.scale = scale;
            this.range = range;
            this.margin = margin;
            this.onValueChanged = onValueChanged;
            this.value = value;
            this.sizeProvider = sizeProvider;
            this.bounds = bounds;
        }
    }

    @Override
    public final Object invoke(Object input) {
        // Any other index returns null and moves nothing.
        switch (index) {
            case 0:
                return invoke$0((AwS0S0500002_18_I1) this, input);
            case 1:
                return invoke$1((AwS0S0500002_18_I1) this, input);
            default:
                return null;
        }
    }
}

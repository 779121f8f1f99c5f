/*
 * Holds two ints and, according to $t, builds a new music state from the input. Case 0 passes i0
 * directly and wraps i1 in a ValueHolder5. Case 1 packs both into Pair(i0, i1) for
 * MusicDetailState.copyWith. The other numeric arguments are passed as given, and any other $t
 * returns null.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.MusicAssemState;
import app.MusicDetailState;
import app.ui.ValueHolder5;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class AwS12S0002000_24_I1 extends LambdaBase implements Function1 {
    public int i0;
    public int i1;
    // Selects which invoke$N body runs.
    public final int $t;

    public AwS12S0002000_24_I1(int first, int second, int i) {
        super(1);
        this.$t = i;
        this.i0 = first;
        this.i1 = second;
    }

    public static final Object invoke$0(AwS12S0002000_24_I1 function, Object input) {
        // i0 and i1 land in different slots, so swapping them at construction swaps where each
        // value ends up.
        return MusicAssemState.copyWith(((MusicAssemState)input), 0, function.i0, new ValueHolder5(function.i1), null, 9);
    }

    public static final Object invoke$1(AwS12S0002000_24_I1 function, Object input) {
        return MusicDetailState.copyWith(((MusicDetailState)input), null, 0, 0, 0, new Pair(function.i0, function.i1), null, 223);
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.$t) {
            case 0: {
                return invoke$0(this, input);
            }
            case 1: {
                return invoke$1(this, input);
            }
        }

        return null;
    }
}

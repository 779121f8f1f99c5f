/*
 * Function0 that parses the room's roomCreateAbParam with GsonHolder3.gson into an n_2 and returns
 * the LJIIJJI() value of its wave_optimize_strategy entry.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.google.gson.k;
import com.google.gson.n_2;

import kotlin.jvm.functions.Function0;

// Reads "wave_optimize_strategy" from the room's create AB params; 0 when absent or unparsable.
public final class WaveStrategyGetter extends LambdaBase implements Function0 {
    public final CapsuleContext viewModel;

    public WaveStrategyGetter(CapsuleContext context) {
        super(0);
        this.viewModel = context;
    }

    @Override
    public final Object invoke() {

        String roomCreateAbParam;

        Room room = this.viewModel.room;
        // A missing room, a null parameter and a zero-length parameter all reduce to null before
        // parsing.
        if (room == null || (roomCreateAbParam = room.roomCreateAbParam) == null || roomCreateAbParam.length() == 0) {
            roomCreateAbParam = null;
        }
        // Any Throwable from parsing or reading the entry is swallowed and falls through to the 0
        // below.
        try {

            n_2 level2 = (n_2) GsonHolder3.gson.fromJson(roomCreateAbParam, n_2.class);


            // A null parse result or a null lookup result also falls through to 0.
            if (level2 != null) {
                k level3 = level2.LJJIIJZLJL("wave_optimize_strategy");

                if (level3 != null) {


                    return level3.LJIIJJI();


                }
            }

        } catch (Throwable throwable) {

        }
        return 0;


    }
}

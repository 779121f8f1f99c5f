/*
 * Reducer that replaces the cell config of a NowAreaMonitorState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetCellConfigReducer extends LambdaBase implements Function1<NowAreaMonitorState, NowAreaMonitorState> {
    public final CellConfig config;

    public SetCellConfigReducer(CellConfig cellConfig) {
        super(1);
        this.config = cellConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 13 (binary 1101) leaves only bit 1 clear, so only the second argument, config,
        // replaces a field.
        return NowAreaMonitorState.copy$default((NowAreaMonitorState) obj, null, this.config, null, null, 13);
    }
}

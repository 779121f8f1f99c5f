/*
 * Creates a new PostCellHelper bound to the captured post cell each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.common.NowPostBasePowerCell;

import kotlin.jvm.functions.Function0;

public final class PostCellHelperFactory extends LambdaBase implements Function0<PostCellHelper> {
    /**
     * This cell is passed to every helper that the factory creates.
     */
    public final NowPostBasePowerCell cell;

    @Override
    public final PostCellHelper invoke() {
        return new PostCellHelper(cell);
    }

    public PostCellHelperFactory(NowPostBasePowerCell cell) {
        super(0);
        this.cell = cell;
    }
}

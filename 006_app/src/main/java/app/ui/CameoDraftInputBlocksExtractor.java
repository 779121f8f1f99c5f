/*
 * Adapts CameoDraftInputBlockMapper.map into a one-argument function, so that a cameo draft can be
 * turned into its list of input blocks wherever a function value is expected.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft;
import com.ss.android.ugc.aweme.creative.model.common.InputBlock;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameoDraftInputBlocksExtractor extends Lambda implements Function1<CameoDraft, List<? extends InputBlock>> {
    public CameoDraftInputBlocksExtractor() {
        super(1);
    }

    @Override
    public final List<? extends InputBlock> invoke(CameoDraft draft) {
        return CameoDraftInputBlockMapper.map(draft);
    }
}

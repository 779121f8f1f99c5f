/*
 * Recomposition callback that reruns the fragment's renderStyleGrid with the captured style
 * carousel items. The Integer argument is ignored; $$changed is passed with its lowest bit forced
 * on through FlagUtils.updateChangedFlags, so a captured 4 is passed as updateChangedFlags(5).
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment;
import com.ss.android.ugc.aweme.aime.network.AIMEStyleListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyleGridRenderer extends Lambda implements Function2<Composer, Integer, Unit> {
    public final AiMeTabFragment fragment;
    public final CarouselItems<AIMEStyleListItem> items;
    public final int $$changed;

    public StyleGridRenderer(AiMeTabFragment aiMeTabFragment, CarouselItems<AIMEStyleListItem> carouselItems, int i) {
        this.fragment = aiMeTabFragment;
        this.items = carouselItems;
        this.$$changed = i;
        super(2);
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        this.fragment.renderStyleGrid(this.items, composer, FlagUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Handles selection of a style card by index: an index outside the list does nothing, otherwise
 * the card either becomes the selected style shown in a style card or is opened, depending on the
 * current AIMEModel status.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment;
import com.ss.android.ugc.aweme.aime.network.AIMEModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleItemSelectHandler extends Lambda implements Function1<Integer, Unit> {
    public final AiMeTabFragment fragment;
    public final List<StyleCardModel> items;

    public StyleItemSelectHandler(List<StyleCardModel> list, AiMeTabFragment aiMeTabFragment) {
        this.items = list;
        this.fragment = aiMeTabFragment;
        super(1);
    }

    @Override
    public final Unit invoke(Integer num) {
        StyleCardModel it = (StyleCardModel) ListUtils.getOrNull(num.intValue(), this.items);
        if (it != null) {
            AiMeTabFragment aiMeTabFragment = this.fragment;
            AIMEModel aIMEModel = ((AiMeTabState) aiMeTabFragment.getViewModel().FLAG_BITS.getValue()).aimeModel;
            boolean statusReady = false;
            if (aIMEModel != null) {
                Integer status = aIMEModel.status;
                // Only a status of exactly 3 selects and shows the card; a status of 2, a null
                // status or a null aimeModel all fall through to openStyle with the card id.
                if (status != null && status.intValue() == 3) {
                    statusReady = true;
                }
                if (statusReady) {
                    aiMeTabFragment.selectStyle(it.id);
                    aiMeTabFragment.showStyleCard(it);
                    return Unit.INSTANCE;
                }
            }
            aiMeTabFragment.openStyle(it.id);
        }
        return Unit.INSTANCE;
    }
}

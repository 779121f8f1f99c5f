/*
 * Acts as a factory for the feed's ad assems. Each of the four create methods builds a new
 * bottom-label trigger on every call. The three getters instead return class references obtained
 * through Reflection.of, for the product tile, feed commerce and mid-ad components. No state is
 * kept between calls, so any method can be called in any order.
 */
package com.ss.android.ugc.aweme.commercialize.feed;

import app.ui.KClassRef;
import app.Reflection;

import com.ss.android.ugc.aweme.ad.feed.product.IAdAssemService;
import com.ss.android.ugc.aweme.commercialize.feed.assem.FeedCommerceAssem;
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.AdAIGCBottomLabelTriggerAssem;
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.AdBottomLabelTriggerAssem;
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.PaidPartnershipBottomLabelTriggerAssem;
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.PostRollCountDownLabelTriggerAssem;
import com.ss.android.ugc.aweme.commercialize.feed.assem.midad.MidAdCellComponent;
import com.ss.android.ugc.aweme.commercialize.feed.assem.product.AdProductTileTrigger;

public final class AdAssemServiceImpl implements IAdAssemService {
    /**
     * Nothing is cached, so two calls give two separate triggers.
     */
    @Override
    public final PaidPartnershipBottomLabelTriggerAssem createPaidPartnershipTrigger() {
        return new PaidPartnershipBottomLabelTriggerAssem();
    }

    @Override
    public final PostRollCountDownLabelTriggerAssem createPostRollTrigger() {
        return new PostRollCountDownLabelTriggerAssem();
    }

    @Override
    public final AdBottomLabelTriggerAssem createAdBottomLabelTrigger() {
        return new AdBottomLabelTriggerAssem();
    }

    @Override
    public final AdAIGCBottomLabelTriggerAssem createAdAIGCTrigger(boolean standalone) {
        return new AdAIGCBottomLabelTriggerAssem(standalone);
    }

    @Override
    public final KClassRef getAdProductTileTrigger() {
        return Reflection.of(AdProductTileTrigger.class);
    }

    @Override
    public final KClassRef getFeedCommerceAssem() {
        return Reflection.of(FeedCommerceAssem.class);
    }

    @Override
    public final KClassRef getMidAdCellComponent() {
        return Reflection.of(MidAdCellComponent.class);
    }
}

/*
 * Concrete mask that shows a general mask card built by ITUCBizService for the bound item, tracing
 * each step under the general_mask tag. onTryShow returns early if the content view is already
 * visible, so repeated attempts do not build a second card. Otherwise it creates the provider with
 * show, dismiss and error callbacks, binds it into the content view and makes the view visible.
 * shouldShowMask reflects whether the item is displayable, and onMaskShown passes that same answer
 * to the auto scroll service.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.mask.general;

import app.ui.AutoScrollAbilityRegistry;
import app.ui.AwemeDisplayUtils;
import app.ui.CardBinder2;
import helpers.FragmentUtils3;
import app.ui.GeneralMaskProvider;
import helpers.MaskTracer;
import app.ui.ParamsHolder;
import helpers.ShowCallback;
import helpers.DismissCallback;
import helpers.ErrorCallback;
import helpers.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.FypAutoScrollService;
import com.ss.android.ugc.aweme.feed.assem.tns.mask.TUCBaseMaskAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.tuc.service.ITUCBizService;

public final class TUCGeneralMaskAssem extends TUCBaseMaskAssem<TUCGeneralMaskAssem> {

    @Override
    public final void onTryShow() {
        MaskTracer.trace("general_mask", "tryShow");
        if (this.getContentView().getVisibility() == View.VISIBLE) {
            MaskTracer.trace("general_mask", "tryShowReturn");
        } else {
            Context context = this.getContentView().getContext();
            ITUCBizService service = ServiceManager.get().getService(ITUCBizService.class);
            ParamsHolder holder = this.apiComponent;
            // The item and the event type are read from apiComponent data at call time, so they
            // match the params bound most recently.
            Aweme aweme = ((VideoItemParams) (holder != null ? holder.data : null)).getAweme();
            Fragment fragment = FragmentUtils3.getFragment(this);
            ParamsHolder eventHolder = this.apiComponent;
            GeneralMaskProvider provider = service
                    .createGeneralMask(
                            context,
                            aweme,
                            fragment,
                            ((VideoItemParams) (eventHolder != null ? eventHolder.data : null)).mEventType,
                            new ShowCallback(this),
                            new DismissCallback(this),
                            new ErrorCallback(this)
                    );
            MaskTracer.trace("general_mask", "callTUCShow");
            // The card is bound before the view is made visible, so it is in place when the mask
            // appears, and the next onTryShow takes the early return.
            CardBinder2.INSTANCE.bindLater(provider, this.getContentView(), null);
            ViewUtils.setVisibility(View.VISIBLE, this.getContentView());
        }
    }

    @Override
    public final boolean shouldShowMask() {
        ParamsHolder holder = this.apiComponent;
        Aweme aweme = ((VideoItemParams) (holder != null ? holder.data : null)).getAweme();
        return AwemeDisplayUtils.INSTANCE.isDisplayable(aweme);
    }

    @Override
    public final void onTriggerShow() {
        MaskTracer.INSTANCE.trace("general_mask", "triggerShow");
    }


    @Override
    public final void onTryHide() {
        MaskTracer.INSTANCE.trace("general_mask", "tryHide");
    }


    @Override
    public final void onMaskShown() {
        // Auto scroll is switched to match the current item's displayability; if no service is
        // registered, the call is skipped.
        FypAutoScrollService autoScrollService = AutoScrollAbilityRegistry.getAutoScrollService();
        if (autoScrollService != null) {
            autoScrollService.setScrollEnabled(this.shouldShowMask());
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // The base call must stay first: it hides the view and sets up the event subscriptions
        // this mask relies on.
        super.onViewCreated(view);
        MaskTracer.INSTANCE.trace("general_mask", "onViewCreated");
    }
}

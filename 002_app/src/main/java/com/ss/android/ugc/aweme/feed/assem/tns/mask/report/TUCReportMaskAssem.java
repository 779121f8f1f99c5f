/*
 * Shows a report card over reported videos. The mask applies when AwemeDisplayUtils marks the
 * bound Aweme reportable. onTryShow asks ITUCBizService for a card built from the Aweme and event
 * type, with success, state and failure listeners that each hold this assem, binds it into the
 * content view and makes that view visible. reportBackgroundAd sends a background_ad event twice,
 * through an AdEventBuilder and through a generic EventBuilder. It returns early only for an item
 * known not to be an ad. The other callbacks only log.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.mask.report;

import app.ui.AdEventBuilder;
import app.ui.AwemeDisplayUtils;
import app.ui.CardBinder2;
import app.ui.DeeplinkEventFactory;
import app.ui.EventBuilder;
import app.ui.EventBuilderFactory;
import app.ui.MaskTracer;
import app.ui.ParamsHolder;
import app.ui.ReportFailureListener;
import app.ui.ReportStateListener;
import app.ui.ReportSuccessListener;
import app.ui.TucCard;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.assem.tns.mask.TUCBaseMaskAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.tuc.service.ITUCBizService;

/*
 * Mask for reported videos. The card content is built by ITUCBizService
 * and bound into the content view.
 */
public final class TUCReportMaskAssem extends TUCBaseMaskAssem<TUCReportMaskAssem> {
    public TUCReportMaskAssem() {
        super();
    }

    @Override
    public final void onViewCreated(final View view) {
        super.onViewCreated(view);
        MaskTracer.log("report_mask", "onViewCreated");
    }

    @Override
    public final void onTryHide() {
        MaskTracer.log("report_mask", "tryHide");
    }

    @Override
    public final void onTryShow() {
        MaskTracer.log("report_mask", "tryShow");
        // Visibility 0 is View.VISIBLE, so further show requests do nothing while the card is
        // already on screen, and the card is not rebuilt.
        if (this.getContentView().getVisibility() == 0) {
            MaskTracer.log("report_mask", "tryShowReturn");
            return;
        }

        View contentView = this.getContentView();
        if (contentView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)contentView;
            if (group != null) {
                // The content view is prepared only when it is a ViewGroup; any other view goes
                // straight to card binding.
                ViewUtils.prepareGroup(group);
            }
        }

        Context context = this.getContentView().getContext();
        ITUCBizService service = ServiceManager.get().getService(ITUCBizService.class);
        ParamsHolder holder = this.contentHolder;
        // The Aweme and the event type both come from the contentHolder params; a null holder
        // makes getAweme or the field read throw.
        Aweme aweme = ((VideoItemParams) (holder != null ? holder.params : null)).getAweme();
        ParamsHolder holder1 = this.contentHolder;
        // The success and failure listeners also get the content view's context, and the state
        // listener gets only this assem.
        TucCard tucCard = service.createReportCard(
                context,
                aweme,
                ((VideoItemParams) (holder1 != null ? holder1.params : null)).mEventType,
                new ReportSuccessListener(this, context),
                new ReportStateListener(this),
                new ReportFailureListener(this, context));
        MaskTracer.log("report_mask", "callTUCShow");
        // The card is bound before the view is set VISIBLE, so it already holds content when it
        // appears, and the visibility guard above then stops the next call.
        CardBinder2.bind(CardBinder2.INSTANCE, tucCard, this.getContentView());
        ViewUtils.setVisibilityOf(0, this.getContentView());
    }

    @Override
    public final boolean shouldShowMask() {
        ParamsHolder holder = this.contentHolder;
        Aweme aweme = ((VideoItemParams) (holder != null ? holder.params : null)).getAweme();
        return AwemeDisplayUtils.isReportable(aweme);
    }

    @Override
    public final void onTriggerShow() {
        MaskTracer.log("report_mask", "triggerShow");
    }

    public final void reportBackgroundAd(Context context, String label) {
        ParamsHolder holder = this.contentHolder;
        VideoItemParams params = (VideoItemParams) (holder != null ? holder.params : null);
        Aweme aweme;
        // A null Aweme still reaches the events. For example, params with an ad Aweme or with no
        // Aweme both send, but a non-ad Aweme returns here. Null params also send, with a null
        // Aweme.
        if (params != null) {
            aweme = params.getAweme();
            // Only ads are reported
            if (aweme != null && !aweme.isAd()) {
                return;
            }
        } else {
            aweme = null;
        }
        AdEventBuilder adEvent = DeeplinkEventFactory.create();
        adEvent.tag = "background_ad";
        adEvent.label = label;
        adEvent.setScene("report_mask");
        adEvent.setAweme(aweme);
        adEvent.send(context);
        // The raw ad is null when there is no Aweme, so the generic event is still sent without ad
        // data.
        EventBuilder event = EventBuilderFactory.create(
                "background_ad",
                label,
                aweme != null ? aweme.getAwemeRawAd() : null);
        // Both events carry the report_mask scene, the first through setScene and this one through
        // the refer parameter.
        event.addParam("report_mask", "refer");
        event.send();
    }
}

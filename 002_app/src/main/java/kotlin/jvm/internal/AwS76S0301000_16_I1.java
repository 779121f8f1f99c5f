/*
 * Bundles two three-argument callbacks behind one TriFunction, and actionIndex picks which one
 * runs. Index 0 binds one review media tile: it wires a click listener, toggles a media-type badge
 * and, at position 3, shows a count overlay. Index 1 builds a LogisticAreaAction from a delivery
 * area, a logistic selection, two view models held by a SubmitContext and the Context of a stored
 * view. Any other index returns null.
 */
package kotlin.jvm.internal;

import app.ui.DensityUtils2;
import app.ui.FeatureToggle18;
import app.ui.ImageStyler;
import app.LambdaBase;
import app.LogisticAreaAction;
import app.ui.LogisticSelection;
import app.ui.RtlUtils;
import app.ui.SubmitContext;
import app.ui.TagLayout2;
import app.TriFunction;
import app.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.onereview.PdpReviewViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia;

import ecommerce.clicklisteners.MultiClickListener;

import kotlin.Unit;

import online.lihon.tiktok.R;

public class AwS76S0301000_16_I1 extends LambdaBase implements TriFunction {
    public final int actionIndex;

    /**
     * holder, struct and shopState hold different types for each constructor. For index 0 they are
     * a view holder, a review struct and a TagLayout2; for index 1 they are a SubmitContext, a
     * LogisticSelection and a View. The index must match the constructor used or the casts fail.
     */
    public int count;
    public Object holder;
    public Object struct;
    public Object shopState;

    public AwS76S0301000_16_I1(int count, PdpReviewViewHolder holder,
                               ReviewItemStruct struct,
                               TagLayout2 shopState, int actionIndex) {
        super(3);
        this.actionIndex = actionIndex;
        this.count = count;
        this.holder = holder;
        this.struct = struct;
        this.shopState = shopState;
    }

    public AwS76S0301000_16_I1(SubmitContext submitContext, LogisticSelection logistic,
                               int count, View view, int actionIndex) {
        super(3);
        this.actionIndex = actionIndex;
        this.holder = submitContext;
        this.struct = logistic;
        this.count = count;
        this.shopState = view;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (actionIndex) {
            case 0: return bindMediaItem(this, p1, p2, p3);
            case 1: return createAreaAction(this, p1, p2, p3);
        }
        return null;
    }

    public static final Object createAreaAction(AwS76S0301000_16_I1 i, Object area, Object p2, Object tv) {
        // Both view models come from the same SubmitContext. The Context passed on is taken from
        // the stored view, not from the text view argument.
        OspShopViewModel shopModel = ((SubmitContext) i.holder).shopViewModel;

        OrderSubmitAssemViewModel orderModel = ((SubmitContext) i.holder).orderSubmitViewModel;

        return new LogisticAreaAction((LogisticExpressionArea) area, (LogisticSelection) i.struct,
                ((View) i.shopState).getContext(), shopModel, orderModel,
                i.count, (TuxTextView) tv);
    }

    public static Object bindMediaItem(AwS76S0301000_16_I1 i, Object view, Object p2, Object item) {
        View itemView = (View) view;
        ReviewMedia media = (ReviewMedia) p2;
        // The third invoke argument is the tile position, unboxed from any Number.
        int pos = ((Number) item).intValue();

        View ujf = itemView.findViewById(R.id.ujf);
        PdpReviewViewHolder holder = (PdpReviewViewHolder) i.holder;
        ReviewItemStruct struct = (ReviewItemStruct) i.struct;
        TagLayout2 shopState = (TagLayout2) i.shopState;
        ViewUtils.setClickListener(new MultiClickListener(media, holder, struct, shopState, 7), ujf);

        View badge = itemView.findViewById(R.id.rgd);
        if (badge != null) {
            // vis starts at 8, the value of View.GONE, and becomes 0, the value of View.VISIBLE,
            // only for media type 2 away from position 3. For example, type 2 at position 1 shows
            // the badge, while type 2 at position 3 hides it.
            int vis = 8;
            Integer mediaType = media.mediaType;
            if (mediaType != null && mediaType.intValue() == 2 && pos != 3) {
                vis = 0;
            }
            ViewUtils.setVisibility(vis, badge);
        }

        // Only position 3 gets its margins adjusted, and it is the same position that can carry
        // the count overlay.
        if (pos == 3) {
            RtlUtils.updateMargins(itemView, null, null, 0, null, false, 27);
        }

        // The overlay shows only when count is positive and this is position 3. Every other case
        // sets it hidden.
        if (i.count > 0 && pos == 3) {
            ViewUtils.setTextViewVisibility((TuxTextView) itemView.findViewById(R.id.w1q), 0);
            int radius = DensityUtils2.dpToPx(8);
            ImageStyler.applyRadius(itemView.findViewById(R.id.w1q), radius, null, null, null, null, 30);
            // The toggle only moves the plus sign: count 5 gives "5+" when enabled and "+5"
            // otherwise.
            if (FeatureToggle18.isEnabled()) {
                ((TextView) itemView.findViewById(R.id.w1q)).setText(i.count + "+");
            } else {
                ((TextView) itemView.findViewById(R.id.w1q)).setText("+" + i.count);
            }
        } else {
            ViewUtils.setTextViewVisibility((TuxTextView) itemView.findViewById(R.id.w1q), 8);
        }

        return Unit.INSTANCE;
    }
}

/*
 * A zero-argument callback that captures one host object and an int index, and uses caseId to
 * choose one of five actions. The actions are: scroll a list to the index, produce a tag label,
 * log a PDP nav bar icon show, expand a view, or track a SEA nav bar view. invoke$1 returns a
 * String and the other cases return Unit. The host is cast to the type the case expects, so the
 * case number must match the constructor used.
 */
package kotlin.jvm.internal;

import X.ExpandableView;
import X.LambdaBase;
import X.LaneContext;
import X.PdpTracker;
import X.PdpTracker2;
import X.PostTarget;
import X.SkuTagHolder;
import X.SkuTagInfo;
import X.ViewTrackerEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS128S0101000_16_I1 extends LambdaBase implements Function0 {
    public final int caseId;
    public Object host;
    public int index;

    /**
     * In the SkuTagHolder and SEA widget constructors the index comes first, and in the others the
     * host comes first; the last int is always the case number.
     */
    public AwS128S0101000_16_I1(int i, SkuTagHolder skuTagHolder, int i2) {
        super(0);
        this.caseId = i2;
        this.host = skuTagHolder;
        this.index = i;
    }

    public AwS128S0101000_16_I1(int i, SeaPdpHeadNavBarWidget seaPdpHeadNavBarWidget, int i2) {
        super(0);
        this.caseId = i2;
        this.host = seaPdpHeadNavBarWidget;
        this.index = i;
    }

    public AwS128S0101000_16_I1(ExpandableView expandableView, int i, int i2) {
        super(0);
        this.caseId = i2;
        this.host = expandableView;
        this.index = i;
    }

    public AwS128S0101000_16_I1(PostTarget postTarget, int i, int i2) {
        super(0);
        this.caseId = i2;
        this.host = postTarget;
        this.index = i;
    }

    public AwS128S0101000_16_I1(PdpHeadNavBarWidget pdpHeadNavBarWidget, int i, int i2) {
        super(0);
        this.caseId = i2;
        this.host = pdpHeadNavBarWidget;
        this.index = i;
    }

    /**
     * Case 0 scrolls only when the layout manager is a LinearLayoutManager, placing the item at
     * index at the start edge with zero offset; any other manager leaves the list unchanged.
     */
    public static final Object invoke$0(AwS128S0101000_16_I1 action) {
        RecyclerView.LayoutManager layoutManager = ((PostTarget) action.host).getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(action.index, 0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 1 returns the tag's logName, or the index as a decimal string when the holder, tag info
     * or logName is null; for example, index 3 with no logName gives "3".
     */
    public static final Object invoke$1(AwS128S0101000_16_I1 action) {
        SkuTagInfo tagInfo;
        String str;
        SkuTagHolder skuTagHolder = (SkuTagHolder) action.host;
        if (skuTagHolder == null || (tagInfo = skuTagHolder.getTagInfo()) == null || (str = tagInfo.logName) == null) {
            return String.valueOf(action.index);
        }
        return str;
    }

    /**
     * Case 2 logs an "icon" show at index only when the view model has a current tag, passing the
     * params stored under the "c35259.d2688" key.
     */
    public static final Object invoke$2(AwS128S0101000_16_I1 action) {
        PdpTracker pdpTracker = ((PdpHeadNavBarWidget) action.host).getViewModel().currentTag;
        if (pdpTracker != null) {
            PdpTracker.logShow(pdpTracker, ((PdpHeadNavBarWidget) action.host).getViewModel().aimeRepository, action.index, "icon",
                    ((PdpHeadNavBarWidget) action.host).getViewModel().FLAG_BITS.getParams("c35259.d2688"));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS128S0101000_16_I1 action) {
        // Case 3 expands the view only while it is attached to a parent; index is passed as the
        // first argument together with true.
        if (((ExpandableView) action.host).getParent() != null) {
            ((ExpandableView) action.host).setExpanded(action.index, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 4 tracks only when both the tracker and its lane context exist. The nested callback,
     * built with case 3, captures the tracker, the params, the index and the view model's isRefine
     * flag.
     */
    public static final Object invoke$4(AwS128S0101000_16_I1 action) {
        PdpTracker2 pdpTracker2 = ((SeaPdpHeadNavBarWidget) action.host).getViewModel().viewPager;
        if (pdpTracker2 != null) {
            boolean z = ((SeaPdpHeadNavBarWidget) action.host).getViewModel().isRefine;
            int i = action.index;
            Map<String, Object> params = ((SeaPdpHeadNavBarWidget) action.host).getViewModel().trackParams.getParams("c35259.d2688");
            LaneContext laneContext = pdpTracker2.getLaneContext();
            if (laneContext != null) {
                new ViewTrackerEvent().track(laneContext, new AwS0S2211000_16_I1(pdpTracker2, params, null, i, z, 3));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Any caseId outside 0 to 4 returns null.
        switch (this.caseId) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            default:
                return null;
        }
    }
}

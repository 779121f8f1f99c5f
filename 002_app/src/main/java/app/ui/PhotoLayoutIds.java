/*
 * Static helpers that append layout resource ids to a list supplied by the caller. Variants are
 * chosen by feature flags and experiments read at call time. addBaseLayouts and
 * addAlternateLayouts both reuse addActionLayouts, and the append order matters to anyone reading
 * the list by position.
 */
package app.ui;

import java.util.List;

import online.lihon.tiktok.R;

public final class PhotoLayoutIds {
    /**
     * Always appends five ids, plus cdb when ExperimentHelper3 or FeatureFlags118 is enabled. With
     * every flag off the list gains cd5, cd7, ccy, ccs and ccw, in that order.
     */
    public static final void addActionLayouts(List<Integer> list) {
        list.add(Integer.valueOf(FeatureFlags118.isEnabled() ? R.layout.cd6 : R.layout.cd5));
        list.add(Integer.valueOf(R.layout.cd7));
        list.add(Integer.valueOf(FeatureFlagB2.isEnabled() ? R.layout.ccz : R.layout.ccy));
        list.add(Integer.valueOf(FeatureFlagB2.isEnabled() ? R.layout.cct : R.layout.ccs));
        if (ExperimentHelper3.isEnabled() || FeatureFlags118.isEnabled()) {
            list.add(Integer.valueOf(R.layout.cdb));
        }
        list.add(Integer.valueOf(R.layout.ccw));
    }

    /**
     * With the collection flag on, cdp is followed by the action layouts and ccu, and the method
     * returns before cdr. Otherwise the list gets cdp, cdr and, when ExperimentHelper3 is on, cdb.
     */
    public static final void addAlternateLayouts(List<Integer> list) {
        list.add(Integer.valueOf(R.layout.cdp));
        if (CollectionFeatureFlag.isEnabled()) {
            addActionLayouts(list);
            list.add(Integer.valueOf(R.layout.ccu));
            return;
        }
        list.add(Integer.valueOf(R.layout.cdr));
        if (ExperimentHelper3.isEnabled()) {
            list.add(Integer.valueOf(R.layout.cdb));
        }
    }

    /**
     * Appends ba1, the action layouts, cdp and ccu every time, then cdr only when the collection
     * flag is off. ccu is unconditional here, whereas addAlternateLayouts adds it only under that
     * flag.
     */
    public static final void addBaseLayouts(List<Integer> list) {
        list.add(Integer.valueOf(R.layout.ba1));
        addActionLayouts(list);
        list.add(Integer.valueOf(R.layout.cdp));
        list.add(Integer.valueOf(R.layout.ccu));
        if (!CollectionFeatureFlag.isEnabled()) {
            list.add(Integer.valueOf(R.layout.cdr));
        }
    }

    public static final void addExtraLayouts(List<Integer> list) {
        list.add(Integer.valueOf(R.layout.dee));
        list.add(Integer.valueOf(R.layout.b64));
    }

    public static final void addFeatureLayout(List<Integer> list) {
        list.add(Integer.valueOf(FeatureFlagE.isEnabled() ? R.layout.cdw : R.layout.cdv));
    }

    public static final void addPromoLayout(List<Integer> list) {
        list.add(Integer.valueOf(R.layout.ce9));
    }

    /**
     * Returns cdj when FeatureFlags118 is enabled, else cdi. The flag is read on every call.
     */
    public static final int getLayoutId() {
        if (FeatureFlags118.isEnabled()) {
            return R.layout.cdj;
        }
        return R.layout.cdi;
    }
}

/*
 * Declares the ordered list and two sets of ReactionType singletons that make up message slot
 * views. Each set is paired with a layout resource in layoutConfig. P02AltViewId and P02ViewId
 * both resolve to R.id.p02.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import X._02r0;
import X._032t;
import X._038C;

import online.lihon.tiktok.R;

public final class MessageSlotIds {
    /**
     * All ten view-id singletons, in a fixed order.
     */
    public static final List<ReactionType> orderedIds = _02r0.LJIIJJI(new ReactionType[]{P02AltViewId.INSTANCE, P02ViewId.INSTANCE, PccViewId.INSTANCE, O2vViewId.INSTANCE, KsdViewId.INSTANCE, TojViewId.INSTANCE, UserNameStubViewId.INSTANCE, BotViewId.INSTANCE, DrxViewId.INSTANCE, OzdViewId.INSTANCE});
    public static final Set<ReactionType> primaryIds;
    public static final SlotConfig2 layoutConfig;
    public static final Set<ReactionType> secondaryIds;

    static {
        // The primary set leaves out BotViewId.
        Set<ReactionType> setOf = _032t.LJLJJI(new ReactionType[]{O2vViewId.INSTANCE, P02AltViewId.INSTANCE, P02ViewId.INSTANCE, TojViewId.INSTANCE, PccViewId.INSTANCE, KsdViewId.INSTANCE, DrxViewId.INSTANCE, OzdViewId.INSTANCE, UserNameStubViewId.INSTANCE});
        primaryIds = setOf;
        // The secondary set leaves out P02AltViewId but includes BotViewId.
        Set<ReactionType> setOf2 = _032t.LJLJJI(new ReactionType[]{BotViewId.INSTANCE, O2vViewId.INSTANCE, UserNameStubViewId.INSTANCE, TojViewId.INSTANCE, PccViewId.INSTANCE, KsdViewId.INSTANCE, DrxViewId.INSTANCE, OzdViewId.INSTANCE, P02ViewId.INSTANCE});
        secondaryIds = setOf2;
        // The primary set, passed through _038C.LLIIJI, goes with layout cpo; the secondary set
        // goes with layout cpn.
        layoutConfig = new SlotConfig2(new ReactionSnapshot(_038C.LLIIJI(setOf), R.layout.cpo), new ReactionSnapshot(setOf2, R.layout.cpn));
    }
}

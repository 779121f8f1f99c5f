/*
 * Three two-argument callbacks share a target, a payload and a boolean, with invoke dispatching on
 * kind. Kind 0 builds and returns a GiftSelectionView from a co-host session and an Android
 * Context. The view is filled from a designated gift config and, on the setting page, from a list
 * of default gifts plus the configured gift. Kind 1 handles an invite cancellation on an
 * InviterController: unless the invite is kept, it may refresh the rematch button, moves the
 * inviter to NONE or PREPARING, and can restart individual matching. Kind 2 runs an optional
 * callback and reports a confirm click.
 */
package kotlin.jvm.internal;

import android.content.Context;

import app.ui.AtomicCapabilityListener;
import app.BattleState;
import app.ui.BattleState3;
import app.CollectionUtils;
import app.ui.CompetitionType;
import app.CoHostSession;
import app.EmptyList;
import app.ui.FansHighlightHelper;
import app.GiftImage;
import app.GiftRepository;
import app.ui.GiftSelectionView;
import app.ui.InviteAction4;
import app.InviteChecker;
import app.ui.InviterController;
import app.InviterPanel;
import app.ui.InviterSource;
import app.LambdaBase;
import app.ui.LinkDataPacket;
import app.ListUtils;
import app.ui.ListUtils3;
import app.ui.Logger13;
import app.MatchResultHolder;
import app.MatchScenario;
import app.ui.MatchSpecificGiftInlineConfig;
import app.MatchType;
import app.StringBuilderUtils;
import app.ViewUtils;
import app.ui.ViewUtils4;

import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftV2Entity;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.v;

public class AwS105S0210000_28_I1 extends LambdaBase implements Function2 {

    // Selects which body invoke runs.
    public final int kind;

    /**
     * Holds a DesignatedGiftConfig for kind 0, an InviterController for kind 1, or a Function0,
     * which may be null, for kind 2.
     */
    public Object target;

    /**
     * Holds the gift entity for kind 0, the inviter source for kind 1, or a FansHighlightHelper
     * for kind 2.
     */
    public Object payload;

    /**
     * Kind 0 uses this to choose the setting-page layout, kind 1 to gate the rematch-button update
     * and the restart of matching, and kind 2 to pick the report source.
     */
    public boolean settingPage;

    public AwS105S0210000_28_I1(final DesignatedGiftConfig designatedGiftConfig, final DesignatedGiftV2Entity designatedGiftV2Entity, boolean z, int kind) {
        super(2);
        this.kind = kind;
        this.target = designatedGiftConfig;
        this.payload = designatedGiftV2Entity;
        this.settingPage = z;
    }

    public AwS105S0210000_28_I1(final Function0 function0, final FansHighlightHelper fansHighlightHelper, boolean z, int kind) {
        super(2);
        this.kind = kind;
        this.target = function0;
        this.payload = fansHighlightHelper;
        this.settingPage = z;
    }

    public AwS105S0210000_28_I1(boolean z, InviterController inviterController, InviterSource inviterSource, int kind) {
        super(2);

        this.kind = kind;
        this.settingPage = z;
        this.target = inviterController;
        this.payload = inviterSource;
    }

    /**
     * p1 must be a CoHostSession and p2 a Context; the result is the view, not Unit.
     */
    public static final Object createGiftView(final AwS105S0210000_28_I1 matchInviteLambda, Object p1, Object p2) {

        final CoHostSession coHostSession2 = (CoHostSession)p1;

        final Context context = (Context)p2;
        final GiftSelectionView giftSelectionView = new GiftSelectionView(context);

        final DesignatedGiftConfig designatedGiftConfig = (DesignatedGiftConfig)matchInviteLambda.target;
        final DesignatedGiftV2Entity entity = (DesignatedGiftV2Entity)matchInviteLambda.payload;
        final boolean settingPage = matchInviteLambda.settingPage;

        final List list;
        final MatchScenario matchScenario = MatchScenario.DESIGNATED_GIFT;
        final long giftId = designatedGiftConfig.giftId;
        // The getClass() call throws NullPointerException for a null entity before anything else
        // reads it; its result is discarded.
        entity.getClass();

        final String giftName = DesignatedGiftV2Entity.getGiftName(designatedGiftConfig);
        boolean b = false;
        // Only the setting page gets a gift list to choose from; elsewhere the list is
        // EmptyList.INSTANCE.
        if (settingPage) {
            long giftId2 = designatedGiftConfig.giftId;
            final GiftMode giftMode;
            // A gift id of 0 yields no configured gift, so only the defaults are listed.
            if (giftId2 != 0L) {
                giftMode = GiftRepository.createGift(giftId2, designatedGiftConfig.giftName, designatedGiftConfig.giftImageUrls);
            } else {
                giftMode = null;
            }

            final List<GiftImage> list2 = GiftRepository.DEFAULT_GIFTS;
            final ArrayList list4 = new ArrayList(CollectionUtils.sizeOrDefault(list2, 10));
            for (final GiftImage giftImage : list2) {

                String mediumUrl = v.LJJIII(giftImage.url, "p16-webcast", "p19-webcast", false);
                List list6;
                // If the call returns the same URL, the gift keeps that single URL; otherwise both
                // the original and the returned URL are listed, original first.
                if (Intrinsics.areEqual(mediumUrl, giftImage.url)) {
                    list6 = Collections.singletonList(giftImage.url);
                } else {
                    list6 = ListUtils.listOf(new String[] {giftImage.url, mediumUrl});
                }

                list4.add(GiftRepository.createGift(giftImage.id, giftImage.name, list6));
            }

            final ArrayList list5 = new ArrayList(list4);
            // list and list5 are the same object, so the configured gift appended below is part of
            // the list given to the config.
            list = list5;

            if (giftMode != null) {
                int n = (giftMode.giftId != 0L) ? 1 : 0;

                if (n != 0) {

                    // The configured gift is only added when no listed gift has the same id.
                    if (!list5.isEmpty()) {
                        final Iterator iterator = list5.iterator();
                        while (iterator.hasNext()) {
                            if (((GiftMode) iterator.next()).giftId == giftMode.giftId) {
                                b = true;
                                break;
                            }
                        }
                    }

                    if (!b) {
                        list5.add(giftMode);
                    }
                }
            }

        } else {
            list = EmptyList.INSTANCE;
        }

        // The config gets the scenario, the configured id and name, the setting-page flag, the
        // gift list, and three callbacks built on the entity, two of which also capture the view
        // and the session.
        final MatchSpecificGiftInlineConfig matchSpecificGiftInlineConfig = new MatchSpecificGiftInlineConfig(matchScenario, giftId, giftName, new AwS219S0300000_28_I1(entity, giftSelectionView, coHostSession2, 24), new AwS250S0300000_28_I1(entity, giftSelectionView, coHostSession2, 5), settingPage, list, new AwS531S0100000_28_I1(entity, 149));
        giftSelectionView.uiState = matchSpecificGiftInlineConfig;
        giftSelectionView.selectedGiftId = giftId;
        giftSelectionView.selectedGiftName = giftName;

        ViewUtils4.postDelayed(500L, giftSelectionView.emptyHint, new AwS562S0100000_28_I1(matchSpecificGiftInlineConfig, 618));

        // These are Android visibility codes: 8 (GONE) hides the empty hint on the setting page
        // and 0 (VISIBLE) shows it elsewhere.
        ViewUtils.setVisibility(settingPage ? 8 : 0, giftSelectionView.emptyHint);
        giftSelectionView.bindState(matchSpecificGiftInlineConfig);

        // The current selection is bound only outside the setting page.
        if (!settingPage) {
            giftSelectionView.bindSelection(matchSpecificGiftInlineConfig);
        }

        return giftSelectionView;
    }

    /**
     * p1 is the cancel action, compared by identity with InviteAction4 constants, and p2 is a
     * boxed Boolean; true means the invite is kept, so the body only logs.
     */
    public static final Object handleInviteCancel(final AwS105S0210000_28_I1 matchInviteLambda, Object p1, Object p2) {

        boolean b = (boolean)p2;
        if (b) {
            Logger13.log("MatchStateInviter", StringBuilderUtils.build(StringBuilderUtils.obtain().append("keepInvited = ").append(b)));
        } else {

            if (matchInviteLambda.settingPage) {
                final AtomicCapabilityListener atomicCapabilityListener = ((InviterController) matchInviteLambda.target).capabilityListener;

                final LinkDataPacket packet;

                BattleState3 battleState2;
                if (atomicCapabilityListener != null) {
                    battleState2 = atomicCapabilityListener.getBattleState();
                } else {
                    battleState2 = null;
                }

                if (battleState2 != null) {
                    packet = battleState2.getLinkData();
                } else {
                    packet = null;
                }

                // On the setting page, the rematch button is updated unless the battle's link data
                // reports status 2; a missing listener, state or packet counts as not 2.
                if (packet == null || packet.linkStatus != 2) {

                    Logger13.log("MatchStateInviter", "cancel invite and update rematch button");
                    InviterPanel inviterPanel = ((InviterController) matchInviteLambda.target).getInviterPanel();
                    if (inviterPanel != null) {
                        inviterPanel.updateRematchButton(true);
                    }
                }
            }

            // isManually, isFromJsb, isFromProfile and l are 0/1 flags, and l is 1 when
            // InviteChecker excludes the source.
            int isManually = 0;
            if (p1 == InviteAction4.CANCEL_BUTTON) {
                isManually = 1;
            }

            int isFromJsb = 0;
            if (p1 == InviteAction4.CANCEL_FROM_JSB) {
                isFromJsb = 1;
            }

            int isFromProfile = 0;
            if (((InviterSource)matchInviteLambda.payload) == InviterSource.INVITER_FROM_PROFILE) {
                isFromProfile = 1;
            }

            int l = InviteChecker.isExcluded((InviterSource)matchInviteLambda.payload) ? 1 : 0;
            Logger13.log("MatchStateInviter", StringBuilderUtils.build(StringBuilderUtils.obtain().append("Cancel Success, isManually = ").append(isManually != 0)));

            boolean booleanValue;
            // Lists the match types that may take the eligible path; MATCH_TYPE_INDIVIDUAL is
            // added only when the inviter panel setting is enabled.
            final List matchTypes = ListUtils.mutableListOf(new MatchType[] {
                    MatchType.MATCH_TYPE_1VN,
                    MatchType.MATCH_TYPE_2V2,
                    MatchType.MATCH_TYPE_1V1
            });
            if (LiveMatchInviterPanelLynxConfigSetting.INSTANCE.isEnabled()) {
                matchTypes.add(MatchType.MATCH_TYPE_INDIVIDUAL);
            }

            // Cancels from JSB, from a profile or from an excluded source never take the eligible
            // path; the rest take it only when the listener's current match type is in the list.
            if (isFromJsb != 0 || isFromProfile != 0 || (l != 0)) {
                booleanValue = false;
            } else {

                AtomicCapabilityListener atomicCapabilityListener = ((InviterController) matchInviteLambda.target).capabilityListener;
                MatchType matchType;
                if (atomicCapabilityListener != null) {
                    matchType = atomicCapabilityListener.getMatchType();
                } else {
                    matchType = null;
                }
                booleanValue = ListUtils3.contains(matchType, matchTypes);
            }

            if (booleanValue) {
                AtomicCapabilityListener listener2 = ((InviterController) matchInviteLambda.target).capabilityListener;

                MatchType matchType2 = null;
                if (listener2 != null) {
                    matchType2 = listener2.getMatchType();
                }

                // The inviter goes to PREPARING after a manual cancel or a 1v1 timeout, and to
                // NONE otherwise; a TIME_OUT during a 1VN match, for example, gives NONE.
                boolean isTimeOut = false;
                if (matchType2 == MatchType.MATCH_TYPE_1V1 && p1 == InviteAction4.TIME_OUT) {
                    isTimeOut = true;
                }

                ((InviterController) matchInviteLambda.target).updateState(isManually == 0 && !isTimeOut ? BattleState.NONE : BattleState.PREPARING, InviterSource.CANCEL_AFTER_INVITE, null, null);
            } else {

                final AtomicCapabilityListener atomicCapabilityListener = ((InviterController) matchInviteLambda.target).capabilityListener;
                final BattleState3 battleState = atomicCapabilityListener != null ? atomicCapabilityListener.getBattleState() : null;
                // Stores the current battle's match id in MatchResultHolder.lastMatchId before the
                // reset to NONE, or null when there is no listener or state.
                MatchResultHolder.lastMatchId = battleState != null ? battleState.matchId : null;

                ((InviterController) matchInviteLambda.target).updateState(BattleState.NONE, InviterSource.CANCEL_AFTER_INVITE, null, null);
                // A manual cancel outside the setting page, from a source that is not excluded,
                // then starts individual matching with the cancel-after-invite source string.
                if (isManually != 0 && !matchInviteLambda.settingPage && l == 0) {
                    AtomicCapabilityListener atomicCapabilityListener2 = ((InviterController) matchInviteLambda.target).capabilityListener;
                    if (atomicCapabilityListener2 != null) {
                        atomicCapabilityListener2.startMatch(CompetitionType.MATCH_INDIVIDUAL, InviterSource.CANCEL_AFTER_INVITE.getSource());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores both arguments. It runs the stored callback when one is present, then reports the
     * confirm click with setting_page or live_recording as the source.
     */
    public static final Object reportConfirm(final AwS105S0210000_28_I1 matchInviteLambda, Object p1, Object p2) {

        final Function0 function0 = (Function0)matchInviteLambda.target;
        if (function0 != null) {
            function0.invoke();
        }

        final FansHighlightHelper fansHighlightHelper = (FansHighlightHelper)matchInviteLambda.payload;
        final String source = matchInviteLambda.settingPage ? "setting_page" : "live_recording";
        // The getClass() call throws NullPointerException for a null helper; the report itself
        // goes through the static method.
        fansHighlightHelper.getClass();
        FansHighlightHelper.reportHighlightPopupEvent(source, "click", "confirm");

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (this.kind) {
            case 0: {
                return createGiftView((AwS105S0210000_28_I1) this, p1, p2);
            }
            case 1: {
                return handleInviteCancel((AwS105S0210000_28_I1) this, p1, p2);
            }
            case 2: {
                return reportConfirm((AwS105S0210000_28_I1) this, p1, p2);
            }
        }
        // Kinds outside 0 to 2 return null.
        return null;
    }
}

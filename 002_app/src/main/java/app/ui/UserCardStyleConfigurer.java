/*
 * Fills a CardVariant with the card's visual settings, choosing each field from the card's compact
 * flag, tab source, content, position and card state plus several experiment flags. It mutates the
 * passed variant in place and returns Unit. The cover choice at the end may store its result on
 * the card, so later calls for that card reuse it.
 */
package app.ui;

import android.graphics.Typeface;

import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget;
import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class UserCardStyleConfigurer extends Lambda implements Function1 {
    public final UserCardWidgetV2 card;

    public UserCardStyleConfigurer(UserCardWidgetV2 userCardWidgetV2) {
        super(1);
        this.card = userCardWidgetV2;
    }

    @Override
    public final Object invoke(Object obj) {
        CardVariant cardVariant = (CardVariant) obj;
        boolean customCover;
        TabSource tabSource;
        Integer cardState;
        // Compact cards get 105; otherwise an ACTIVITY tab with the NEW_ACTIVITY check enabled
        // gets 100, and every other case, including a card with no tab source, gets 101.
        cardVariant.variantId = this.card.isCompact() ? 105 : ((tabSource = InboxWidget.getTabSource(this.card)) != null ? tabSource.getType() : null) == TabType3.ACTIVITY && RtlUtils5.isEnabledFor(NoticeSpanListener.NEW_ACTIVITY) ? 100 : 101;
        // Only non-empty content gets badge style 202, and a badge is shown only when the position
        // check also passes.
        if (!(this.card.getCardContent() instanceof EmptyCardContent)) {
            cardVariant.badgeStyle = 202;
            if (CardPositionChecker.check(this.card.getPosition())) {
                cardVariant.showBadge = Boolean.TRUE;
                cardVariant.badgeInfo = new CardExtraInfo();
            }
        }
        // Compact cards and inbox-enabled cards in state 0 get style 43; otherwise
        // EducateMufMessageFlag selects 42, and without it every argument is zero, false or null
        // except the last.
        cardVariant.primaryButton = (this.card.isCompact() || (FFPAggregateEntranceExperiment.isInboxPageEnabled() && (cardState = this.card.getCardState()) != null && cardState.intValue() == 0)) ? new ButtonStyleConfig(R.string.flo, R.attr.a2a, 43, 0, 0, 0, 0, 0, false, null, false, 8184) : EducateMufMessageFlag.isEnabled() ? new ButtonStyleConfig(R.string.flo, R.attr.a2a, 42, 0, 0, 0, 0, 0, false, null, false, 8184) : new ButtonStyleConfig(0, 0, 0, 0, 0, 0, 0, 0, false, null, false, 8191);
        // The state-0 inbox test is repeated here, so those same cards also get a zero secondary
        // offset.
        if (FFPAggregateEntranceExperiment.isInboxPageEnabled() && (cardState = this.card.getCardState()) != null && cardState.intValue() == 0) {
            cardVariant.secondaryOffset = new CardOffset(0);
        }
        cardVariant.enabled = true;
        // The count is hidden only for state 2; a null state still shows it.
        cardVariant.showCount = (cardState = this.card.getCardState()) == null || cardState.intValue() != 2;
        cardVariant.sizeCode = 51;
        cardVariant.avatarSize = DimenUtils.toDimen(DpConverter.dpToPx(Integer.valueOf(3)));
        // The lazily built typeface is used only on the ACTIVITY tab when RtlUtils5.isEnabled is
        // true; otherwise typeface is set to null.
        cardVariant.typeface = ((tabSource = InboxWidget.getTabSource(this.card)) != null ? tabSource.getType() : null) == TabType3.ACTIVITY && RtlUtils5.isEnabled() ? (Typeface) UserCardWidgetV2.typefaceLazy.getValue() : (Typeface) null;
        cardVariant.isCompact = this.card.isCompact();
        // The follow button needs both a compact card and RingStatusSets.isAllowedStatus.
        cardVariant.showFollowBtn = this.card.isCompact() && RingStatusSets.isAllowedStatus();
        // Spacing is 4.5 dp for compact cards and 5 dp otherwise, converted to pixels before
        // becoming a dimension.
        cardVariant.spacing = DimenUtils.toDimen(DpConverter.dpToPx(this.card.isCompact() ? (Number) Double.valueOf(4.5d) : (Number) Integer.valueOf(5)));
        // A negative index uses the lazy state; otherwise the group-six check is cached on the card.
        if (this.card.stateIndex < 0) {
            customCover = ((Boolean) this.card.stateLazy.getValue()).booleanValue();
        } else {
            Boolean cachedStateOne = this.card.cachedStateOne;
            // Computed once and stored in cachedStateOne, so later changes to the group or card
            // state do not alter the result for that card.
            if (cachedStateOne == null) {
                cachedStateOne = Boolean.valueOf(FriendRecListExperiment.isRedesignGroupSix() && (cardState = this.card.getCardState()) != null && cardState.intValue() == 1);
                this.card.cachedStateOne = cachedStateOne;
            }
            customCover = cachedStateOne.booleanValue();
        }
        // Only a true result sets the custom video cover; false leaves coverType as it was.
        if (customCover) {
            cardVariant.coverType = ShopRelationType.CUSTOM_VIDEO_COVER;
        }
        return Unit.INSTANCE;
    }
}

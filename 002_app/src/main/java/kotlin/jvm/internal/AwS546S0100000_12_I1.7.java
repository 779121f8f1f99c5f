/*
 * Bundles callback bodies that each take one argument and act on the shared target object, cast to
 * the type that body expects: a text-header creation sheet fragment, an apply or invite group
 * result, a guess widget, a match item assembly, or guest info. The text-header bodies pass create
 * and update responses to the fragment and write a new header status into its view model's
 * LiveData. The match item body turns each timer tick into a remaining time and ends every buff or
 * debuff card whose end time equals it exactly, reporting each end through an ability looked up
 * per card, logging it, and sometimes firing a short touch. The remaining bodies copy a log id
 * into a builder or compare round or guest identifiers.
 */
package kotlin.jvm.internal;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ui.ServiceLocator7;
import app.AbilityLocator;
import app.ui.Logger13;
import app.ui.ViewUtils4;
import app.ShortTouchHandler;
import app.ui.TimeEvent;
import app.ui.CompetitionBuilder;
import app.ui.HeaderStatus;
import app.ui.GuestInfo;
import app.ui.TextHeaderInfo;
import app.ui.BattleCloseReason;
import app.ui.ColorStringNormalizer;
import app.ui.EventType11;
import androidx.lifecycle.LiveData;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderCreationSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordCreateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordUpdateResponse;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupResult;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings;
import com.ss.android.ugc.aweme.feed.model.live.GuessRound;
import com.ss.android.ugc.aweme.feed.model.live.GuessWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each static method receives the instance as self and reads only its target field; each body
 * casts target to one fixed type, so calling it on an instance whose target has another type
 * throws ClassCastException.
 */
public class AwS546S0100000_12_I1 extends LambdaBase
		implements Function1 {
	/**
	 * Holds the object every body acts on; nothing here assigns it, so it must be set before any
	 * body runs, and a null target makes the casting bodies fail when they dereference it, except
	 * matchesTextHeader, which treats a null guest as no match.
	 */
	public Object target;

	// TextHeaderRecordUpdateResponse$ResponseData
	public static final Object handleUpdateResponse(final AwS546S0100000_12_I1 self, final Object response) {
		((AnchorTextHeaderCreationSheetFragment) self.target).submitTextHeader(((TextHeaderRecordUpdateResponse.ResponseData)response).success, ((TextHeaderRecordUpdateResponse.ResponseData)response).textHeaderRecordInfo);
		// Passes the update response's success flag and record info to the fragment's
		// submitTextHeader, so create and update responses end in the same call; the result is
		// always Unit.
		return Unit.INSTANCE;
		
	}

	// ApplyGroupResult
	public static final Object setApplyLogId(final AwS546S0100000_12_I1 self, final Object builder) {
		((CompetitionBuilder) builder).put(((ApplyGroupResult) self.target).logId, "logId");
		// Copies the apply result's logId into the builder through put, paired with the literal
		// "logId", and returns Unit.
		return Unit.INSTANCE;
	}

	// GuessWidget
	public static final Object sameRound(final AwS546S0100000_12_I1 self, final Object widget) {
		// Round ids start as null, so a widget without a guessRound counts as having a null id.
		String id1 = null;
		if ( ((GuessWidget) widget).guessRound != null )
			id1 = ((GuessWidget) widget).guessRound.roundIdStr;
		String id2 = null;
		if ( ((GuessWidget) self.target).guessRound != null )
			id2 = ((GuessWidget) self.target).guessRound.roundIdStr;
		// areEqual treats two nulls as equal, so if neither widget has a guessRound the result is
		// true and if only one has one it is false; otherwise the two roundIdStr strings are
		// compared with equals.
		return Intrinsics.areEqual(id1, id2);
	}

	// InviteGroupResult
	public static final Object setInviteLogId(final AwS546S0100000_12_I1 self, final Object builder) {
		((CompetitionBuilder) builder).put(((InviteGroupResult) self.target).logId, "logId");
		// Same as the apply case, but the logId comes from an invite group result.
		return Unit.INSTANCE;
	}

	// TimeEvent
	public static final Object handleMatchItemTimers(final AwS546S0100000_12_I1 self, final Object event) {
		String message;
		StringBuilder sb;
		long staticTime;
		IMatchItemAbility matchItemAbility;
		// A totalTime of zero skips every check and returns Unit, so no card can end on such a
		// tick.
		if ( ((TimeEvent) event).totalTime != 0L ) {
			// Remaining match time for this tick; for example totalTime 300 and elapsedTime 120
			// give 180, and any card whose endTime is 180 ends now. Each check below uses exact
			// equality, so a card ends only on a tick that lands exactly on its endTime, and
			// because the checks are independent, several cards sharing that value all end in the
			// same call.
			staticTime = ((TimeEvent)event).totalTime - ((TimeEvent)event).elapsedTime;
			// Debuff cards report onItemEnd with false as the second argument, while the matching
			// buff cards further down pass true; both sides use the reason ITEM_TIME_EXPIRED.
			if ( staticTime == ((MatchItemAssem)self.target).smokeDebuffEndInMatchTime.endTime ) {
				// The ability is looked up again in the assembly's scope for every ending card;
				// when none is found the end is not reported, but the log line is still written.
				matchItemAbility = AbilityLocator.getAbility(AbilityLocator.scopeOf(((MatchItemAssem)self.target)), IMatchItemAbility.class, null);
				if ( matchItemAbility != null )
					matchItemAbility.onItemEnd(((MatchItemAssem)self.target).smokeDebuffEndInMatchTime.itemType, false, BattleCloseReason.ITEM_TIME_EXPIRED);
				sb = StringBuilderUtils.obtain();
				message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("SMOKE_CARD").append(" ").append("smokeDebuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).smokeDebuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
				Logger13.info("MatchItemAssem", message);
			}
			if ( staticTime == ((MatchItemAssem)self.target).criticalDebuffEndInMatchTime.endTime ) {
				matchItemAbility = AbilityLocator.getAbility(AbilityLocator.scopeOf(((MatchItemAssem)self.target)), IMatchItemAbility.class, null);
				if ( matchItemAbility != null )
					matchItemAbility.onItemEnd(((MatchItemAssem)self.target).criticalDebuffEndInMatchTime.itemType, false, BattleCloseReason.ITEM_TIME_EXPIRED);
				sb = StringBuilderUtils.obtain();
				message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("CRITICAL_STRIKE_CARD").append(" ").append("criticalDebuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).criticalDebuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
				Logger13.info("MatchItemAssem", message);
			}
			// Here the log line is written before the ability is notified, the reverse of the
			// smoke and critical-strike debuff order above.
			if ( staticTime == ((MatchItemAssem)self.target).extraTimeDebuffEndInMatchTime.endTime ) {
				sb = StringBuilderUtils.obtain();
				message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("EXTRA_TIME_CARD").append(" ").append("extraTimeDebuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).extraTimeDebuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
				Logger13.info("MatchItemAssem", message);
				matchItemAbility = AbilityLocator.getAbility(AbilityLocator.scopeOf(((MatchItemAssem)self.target)), IMatchItemAbility.class, null);
				if ( matchItemAbility != null )
					matchItemAbility.onItemEnd( ((MatchItemAssem)self.target).extraTimeDebuffEndInMatchTime.itemType, false, BattleCloseReason.ITEM_TIME_EXPIRED);
			}
			
			// Top-two and top-three cards are checked only while this setting returns true; they
			// end through the assembly's own onTopCardEnd rather than the ability, with false
			// marking the debuff side.
			if ( LiveMatchTop2Top3CardSettings.INSTANCE.getValue() ) {
				if ( staticTime == ((MatchItemAssem)self.target).topTwoDebuffEndInMatchTime.endTime ) {
					((MatchItemAssem)self.target).onTopCardEnd(((MatchItemAssem)self.target).topTwoDebuffEndInMatchTime, false);
					sb = StringBuilderUtils.obtain();
					message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("TOP2_CARD").append(" ").append("topTwoDebuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).topTwoDebuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
					Logger13.info("MatchItemAssem", message);
				}
				if ( staticTime == ((MatchItemAssem)self.target).topThreeDebuffEndInMatchTime.endTime ) {
					((MatchItemAssem)self.target).onTopCardEnd(((MatchItemAssem)self.target).topThreeDebuffEndInMatchTime, false);
					sb = StringBuilderUtils.obtain();
					message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("TOP3_CARD").append(" ").append("topThreeDebuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).topThreeDebuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
					Logger13.info("MatchItemAssem", message);
				}
			}
			// The smoke buff end logs first, notifies the ability with true, and then decides
			// whether to fire the smoke short touch.
			if ( staticTime == ((MatchItemAssem)self.target).smokeBuffEndInMatchTime.endTime ) {
				sb = StringBuilderUtils.obtain();
				message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("SMOKE_CARD").append(" ").append("smokeBuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).smokeBuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
				Logger13.info("MatchItemAssem", message);
				matchItemAbility = AbilityLocator.getAbility(AbilityLocator.scopeOf(((MatchItemAssem)self.target)), IMatchItemAbility.class, null);
				if ( matchItemAbility != null )
					matchItemAbility.onItemEnd( ((MatchItemAssem)self.target).smokeBuffEndInMatchTime.itemType, true, BattleCloseReason.ITEM_TIME_EXPIRED);
				BattleItem4FEModel battle;
				// Short touch fires only when the smoke model has at most one item
				if ( ((MatchItemAssem)self.target).smokeItemModel != null && (battle = ((MatchItemAssem)self.target).smokeItemModel).itemList != null && battle.itemList.size() > 1 ) {
					
				} else {
					// Reached when the smoke model is null, its item list is null, or the list
					// holds zero or one item; if the short touch service is missing, the trigger
					// is skipped without any message.
					ShortTouchHandler shortTouch = ServiceLocator7.getService(IShortTouchService.class);
					if ( shortTouch != null )
						shortTouch.trigger(EventType11.NAME, "shortTouchMatchItemsSmoke");
				}
				
			}
			// While shouldRefreshCriticalStrike returns true, the assembly refreshes the critical
			// strike instead, and the critical buff endTime check is skipped for this tick, so
			// that buff cannot end on it.
			if ( ((MatchItemAssem)self.target).shouldRefreshCriticalStrike() )
				((MatchItemAssem)self.target).refreshCriticalStrike();
			else {
				if ( staticTime == ((MatchItemAssem)self.target).criticalBuffEndInMatchTime.endTime ) {
					sb = StringBuilderUtils.obtain();
					message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("CRITICAL_STRIKE_CARD").append(" ").append("criticalBuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).criticalBuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
					Logger13.info("MatchItemAssem", message);
					matchItemAbility = AbilityLocator.getAbility(AbilityLocator.scopeOf(((MatchItemAssem)self.target)), IMatchItemAbility.class, null);
					if ( matchItemAbility != null )
						matchItemAbility.onItemEnd(((MatchItemAssem)self.target).criticalBuffEndInMatchTime.itemType, true, BattleCloseReason.ITEM_TIME_EXPIRED);
					BattleItem4FEModel battle = ((MatchItemAssem)self.target).criticalStrikeItemModel;
					// A critical strike model with more than one item suppresses the strike short
					// touch; a null model, a null list, or at most one item lets it fire.
					if ( battle != null
							&& ((MatchItemAssem)self.target).criticalStrikeItemModel.itemList != null
							&& ((MatchItemAssem)self.target).criticalStrikeItemModel.itemList.size() > 1) {
						
					} else {
						ShortTouchHandler shortTouch = ServiceLocator7.getService(IShortTouchService.class);
						if ( shortTouch != null )
							shortTouch.trigger(EventType11.NAME, "shortTouchMatchItemsStrike");
					}
				}
			}
			// The extra-time buff follows the same log, notify, short touch order as the smoke
			// buff, using the extra time item model to decide.
			if ( staticTime == ((MatchItemAssem)self.target).extraBuffEndInMatchTime.endTime ) {
				sb = StringBuilderUtils.obtain();
				message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("EXTRA_TIME_CARD").append(" ").append("extraBuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).extraBuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
				Logger13.info("MatchItemAssem", message);
				matchItemAbility = AbilityLocator.getAbility(AbilityLocator.scopeOf(((MatchItemAssem)self.target)), IMatchItemAbility.class, null);
				if ( matchItemAbility != null )
					matchItemAbility.onItemEnd(((MatchItemAssem)self.target).extraBuffEndInMatchTime.itemType, true, BattleCloseReason.ITEM_TIME_EXPIRED);
				BattleItem4FEModel battle = ((MatchItemAssem)self.target).extraTimeItemModel;
				if ( battle != null
						&& ((MatchItemAssem)self.target).extraTimeItemModel.itemList != null
						&& ((MatchItemAssem)self.target).extraTimeItemModel.itemList.size() > 1) {
					
				} else {
					ShortTouchHandler shortTouch = ServiceLocator7.getService(IShortTouchService.class);
					if ( shortTouch != null )
						shortTouch.trigger(EventType11.NAME, "shortTouchMatchItemsExtraTime");
				}
			}
			// Buff-side top cards are gated by the same setting; they pass true to onTopCardEnd
			// and leave the short touch decision to the assembly's static triggerShortTouch, given
			// the card's item model.
			if ( LiveMatchTop2Top3CardSettings.INSTANCE.getValue() ) {
				if ( staticTime == ((MatchItemAssem)self.target).topTwoBuffEndInMatchTime.endTime ) {
					sb = StringBuilderUtils.obtain();
					message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("TOP2_CARD").append(" ").append("topTwoBuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).topTwoBuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
					Logger13.info("MatchItemAssem", message);
					((MatchItemAssem)self.target).onTopCardEnd(((MatchItemAssem)self.target).topTwoBuffEndInMatchTime, true);
					MatchItemAssem.triggerShortTouch(((MatchItemAssem)self.target).topTwoItemModel, "shortTouchMatchItemsTop2");
				}
				if ( staticTime == ((MatchItemAssem)self.target).topThreeBuffEndInMatchTime.endTime ) {
					sb = StringBuilderUtils.obtain();
					message = StringBuilderUtils.release(sb.append("receive self card all over--->>>>").append("TOP3_CARD").append(" ").append("topThreeBuffEndInMatchTime").append(" = ").append(((MatchItemAssem)self.target).topThreeBuffEndInMatchTime).append(" ").append("pkLeftTime").append(" = ").append(staticTime));
					Logger13.info("MatchItemAssem", message);
					((MatchItemAssem)self.target).onTopCardEnd(((MatchItemAssem)self.target).topThreeBuffEndInMatchTime, true);
					MatchItemAssem.triggerShortTouch(((MatchItemAssem)self.target).topThreeItemModel, "shortTouchMatchItemsTop3");
				}
			}
			
		}
		// Unit is returned whether or not any card ended.
		return Unit.INSTANCE;
	}

	// TextHeaderRecordCreateResponse$ResponseData
	public static final Object handleCreateResponse(final AwS546S0100000_12_I1 self, final Object response) {
		((AnchorTextHeaderCreationSheetFragment) self.target).submitTextHeader(((TextHeaderRecordCreateResponse.ResponseData)response).success, ((TextHeaderRecordCreateResponse.ResponseData)response).textHeaderRecordInfo);
		// Mirrors handleUpdateResponse for a create response and reaches the same submitTextHeader
		// call.
		return Unit.INSTANCE;
		
	}

	// Number
	public static final Object updateTextHeaderStatus(final AwS546S0100000_12_I1 self, final Object status) {
		HeaderStatus tempStatus = null;
		AnchorTextHeaderViewModel viewModel = ((AnchorTextHeaderCreationSheetFragment) self.target).viewModel;
		// Without a view model there is nothing to update, so the status is dropped and Unit
		// returned.
		if ( viewModel == null )
			return Unit.INSTANCE;
		ColorStringNormalizer.normalize( ((Number)status).intValue() );
		LiveData live = ((AnchorTextHeaderViewModel)viewModel).headerStatus;
		// The header status may not be set yet; in that case a fresh HeaderStatus built from
		// default arguments serves as the base for the copy.
		HeaderStatus current = (HeaderStatus) live.getValue();
		if ( current != null )
			tempStatus = current;
		else
			tempStatus = new HeaderStatus(null, null, 0, false, 0.0f, false, 255);
		// HeaderStatus.copy builds a new instance from the base with the incoming number converted
		// to an int. Assigning it through setValue notifies the LiveData's observers, and as with
		// any LiveData setValue, this must run on the main thread.
		live.setValue( HeaderStatus.copy( tempStatus, null, null, ( (Number)status ).intValue(), false, 0.0f, 251) );
		return Unit.INSTANCE;
	}

	// TextHeaderInfo
	public static final Object matchesTextHeader(final AwS546S0100000_12_I1 self, final Object info) {
		Boolean value = null;
		// Any argument that is not a TextHeaderInfo, including null, leaves value null, and that
		// null is what gets passed to ViewUtils4.box.
		if ( info instanceof TextHeaderInfo ) {
			TextHeaderInfo headerInfo = (TextHeaderInfo) info;
			if ( headerInfo != null ) {
				GuestInfo guestInfo = (GuestInfo) self.target;
				// A match needs a non-null target and equal ids on the guest and the header's
				// guest; a null target yields false rather than an exception.
				value = guestInfo != null && guestInfo.id == headerInfo.guest.id;
			}
		}
		return ViewUtils4.box(value);
	}

	

}

/*
 * Holds static bodies for one-argument callbacks: each takes an unused receiver and one Object
 * input, casts the input to the type it expects, and either returns a changed copy of a UI state,
 * changes the passed builder, binder or node in place and returns Unit.INSTANCE, or returns a
 * constant. The state copies pass a trailing int mask in the Kotlin default-argument style, where
 * a set bit keeps the current field and a clear bit takes the argument given. No method here calls
 * another, so callers may invoke them in any order. The only static field written is
 * SettingsHolder4.notificationsDisabled, and three callbacks overwrite it. A wrong input type ends
 * in ClassCastException, and a null Boolean input ends in NullPointerException when it is unboxed.
 */
package kotlin.jvm.internal;

import android.view.ViewGroup;
import app.ui.ActionDispatcher;
import app.ui.AssemBinder;
import app.ui.AssemBinding;
import app.ui.AutoRotationState;
import app.ui.BottomSheetConfig;
import app.ui.ClassRefs;
import app.ui.ContentState7;
import app.ui.DefaultValue;
import app.ui.DialogBuilder4;
import app.ui.EditState6;
import app.ui.ErrorResult;
import app.ui.FilterState3;
import app.ui.FlagNode;
import app.ui.FollowState;
import app.ui.LambdaBase;
import app.ui.LoadStatus11;
import app.ui.ManageTopicsContentVMState;
import app.ui.NavAction;
import app.ui.PageType14;
import app.ui.SecurityCheckUpState;
import app.ui.SettingsHolder4;
import app.ui.StringBuilderUtils;
import app.ui.SuccessResult;
import app.ui.ValueHolder5;
import app.ui.AbTestSettings;
import app.ui.ButtonStyle4;
import app.ui.EmptyValue;
import com.bytedance.jedi.arch.ext.list.ListState;
import com.ss.android.ugc.aweme.live.notification.ResponseState;
import com.ss.android.ugc.aweme.search.csi.inflow.CSIInsightsBottomComponent;
import com.ss.android.ugc.aweme.search.pages.result.common.statusview.ui.SearchStatusViewAssem;
import com.ss.android.ugc.aweme.user.SignificantUserInfo;
import com.ss.android.ugc.aweme.user.repository.UserState;
import com.ss.android.ugc.profile.business.live.notificationlive.ui.NotificationChoiceState;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsAdapter;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationStatus;
import com.ss.android.ugc.tiktok.tns.mixed.business.aigc.likeness.LikenessDetectionBottomReportComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Static lambda bodies that copy UI states, dispatch actions, set up components
// and create notification setting view holders.
public class AddressEditActions extends LambdaBase implements Function1 {

	/**
	 * Returns a new ContentState7 and leaves the input unchanged. Mask 14 is binary 1110, so bits
	 * 1 to 3 keep the three fields passed as null. Bit 0 is clear, so LoadStatus11.COMPLTETE
	 * replaces only the first field.
	 */
	public static final Object markComplete(AddressEditActions self, Object input) {
		ContentState7 current = (ContentState7) input;
		return ContentState7.copy(current, LoadStatus11.COMPLTETE, null, null, null, 14);
	}

	/**
	 * Uses the same mask as markComplete, so only the first field changes, here to FAILED.
	 */
	public static final Object markFailed(AddressEditActions self, Object input) {
		ContentState7 current = (ContentState7) input;
		return ContentState7.copy(current, LoadStatus11.FAILED, null, null, null, 14);
	}

	/**
	 * Mask 11 is binary 1011, and bit 2 is the only clear bit among the four. So only the third
	 * field changes, to a ValueHolder5 wrapping TRUE, and each call builds a new holder.
	 */
	public static final Object setFlagTrue(AddressEditActions self, Object input) {
		ContentState7 current = (ContentState7) input;
		return ContentState7.copy(current, null, null, new ValueHolder5<>(Boolean.TRUE), null, 11);
	}

	/**
	 * Produces the same copy as setFlagTrue.
	 */
	public static final Object setFlagTrueAgain(AddressEditActions self, Object input) {
		ContentState7 current = (ContentState7) input;
		return ContentState7.copy(current, null, null, new ValueHolder5<>(Boolean.TRUE), null, 11);
	}

	/**
	 * Changes the passed config in place, so the caller's object carries the tag, not a copy.
	 */
	public static final Object setNormalTag(AddressEditActions self, Object input) {
		BottomSheetConfig config = (BottomSheetConfig) input;
		config.setTag("normal_btm");
		return Unit.INSTANCE;
	}

	/**
	 * The title is whatever LambdaDispatcher4.lookup returns for index 322, passed on without any
	 * check.
	 */
	public static final Object setTitleFromLookup(AddressEditActions self, Object input) {
		BottomSheetConfig config = (BottomSheetConfig) input;
		config.setTitle(LambdaDispatcher4.lookup(322));
		return Unit.INSTANCE;
	}

	/**
	 * Sets only componentClass; the binder's other fields stay as they were.
	 */
	public static final Object bindInsightsComponent(AddressEditActions self, Object input) {
		AssemBinder binder = (AssemBinder) input;
		binder.componentClass = ClassRefs.forClass(CSIInsightsBottomComponent.class);
		return Unit.INSTANCE;
	}

	/**
	 * Unlike bindInsightsComponent, this also sets viewId, taken from the app's generated resource
	 * ids.
	 */
	public static final Object bindStatusView(AddressEditActions self, Object input) {
		AssemBinding binding = (AssemBinding) input;
		binding.componentClass = ClassRefs.forClass(SearchStatusViewAssem.class);
		binding.viewId = online.lihon.tiktok.R.id.mta;
		return Unit.INSTANCE;
	}

	/**
	 * Ignores its input and returns Unit.INSTANCE, so it can stand where a Unit-returning callback
	 * is needed.
	 */
	public static Object noActionBinding(AddressEditActions self, Object input) {
		return Unit.INSTANCE;
	}

	/**
	 * Unboxes the input, so a null input throws NullPointerException before the field is written.
	 * It stores the inverse in a static field that applyPushSettingB and applyPushSettingC also
	 * write: true stores false and false stores true. Whichever of the three runs last decides the
	 * value.
	 */
	public static final Object applyPushSettingA(AddressEditActions self, Object input) {
		boolean enabled = (Boolean) input;
		SettingsHolder4.notificationsDisabled = !enabled;
		return Unit.INSTANCE;
	}

	public static Object noActionItem(AddressEditActions self, Object input) {
		return Unit.INSTANCE;
	}

	public static Object noActionState(AddressEditActions self, Object input) {
		return Unit.INSTANCE;
	}

	/**
	 * Dispatches whatever ArrayLookupA.lookup returns for index 447; any result of dispatch is
	 * dropped.
	 */
	public static final Object dispatchFirst(AddressEditActions self, Object input) {
		ActionDispatcher dispatcher = (ActionDispatcher) input;
		dispatcher.dispatch(ArrayLookupA.lookup(447));
		return Unit.INSTANCE;
	}

	public static final Object dispatchSecond(AddressEditActions self, Object input) {
		ActionDispatcher dispatcher = (ActionDispatcher) input;
		dispatcher.dispatch(ArrayLookupA.lookup(450));
		return Unit.INSTANCE;
	}

	/**
	 * Passes a numeric resource id with null as the second argument and changes the builder in
	 * place.
	 */
	public static final Object setMessageThird(AddressEditActions self, Object input) {
		DialogBuilder4 builder = (DialogBuilder4) input;
		builder.setMessage(2131840265, null);
		return Unit.INSTANCE;
	}

	/**
	 * Flips rotationLocked, so a state with false gives a copy with true and the reverse. Mask
	 * 131070 is 0x1FFFE, which leaves only bit 0 clear. Only the first field takes next, and the
	 * other arguments are ignored placeholders.
	 */
	public static final Object toggleRotationLock(AddressEditActions self, Object input) {
		AutoRotationState current = (AutoRotationState) input;
		boolean next = !current.rotationLocked;
		return AutoRotationState.copy(current, next, null, null, false, null, false, false, false, false, null, false, 131070);
	}

	public static final Object dispatchThird(AddressEditActions self, Object input) {
		ActionDispatcher dispatcher = (ActionDispatcher) input;
		dispatcher.dispatch(ArrayLookupA.lookup(462));
		return Unit.INSTANCE;
	}

	/**
	 * Mask 123 is binary 1111011 with bit 2 clear, so only the third field becomes true and the
	 * other six keep their current values.
	 */
	public static final Object updateFollowStateA(AddressEditActions self, Object input) {
		FollowState state = (FollowState) input;
		return FollowState.copy(state, null, false, true, false, false, null, 123);
	}

	/**
	 * Mask 111 is binary 1101111 with bit 4 clear, so only the fifth field becomes true.
	 */
	public static final Object updateFollowStateB(AddressEditActions self, Object input) {
		FollowState state = (FollowState) input;
		return FollowState.copy(state, null, false, false, false, true, null, 111);
	}

	public static final Object returnFalse(AddressEditActions self, Object input) {
		return Boolean.FALSE;
	}

	public static final Object applyPushSettingB(AddressEditActions self, Object input) {
		boolean enabled = (Boolean) input;
		SettingsHolder4.notificationsDisabled = !enabled;
		return Unit.INSTANCE;
	}

	public static final Object returnFalseAgain(AddressEditActions self, Object input) {
		return Boolean.FALSE;
	}

	/**
	 * Unboxing has no effect beyond throwing NullPointerException on a null input. Any non-null
	 * Boolean yields TRUE.
	 */
	public static final Object consumeTrue(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return Boolean.TRUE;
	}

	/**
	 * Unboxes the input like consumeTrue, but returns null whatever the flag holds.
	 */
	public static final Object consumeNull(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	/**
	 * Passes every existing field back unchanged except the last, which gets a new holder wrapping
	 * TRUE.
	 */
	public static final Object removeFollowerFlag(AddressEditActions self, Object input) {
		UserState state = (UserState) input;
		ValueHolder5 flagHolder = new ValueHolder5<>(Boolean.TRUE);
		return state.copy(state.user, state.followerIsRemoved, state.followStatus, state.remarkName, state.removeFollowerError, flagHolder);
	}

	/**
	 * Maps ids to SignificantUserInfo in input order and drops any id for which
	 * AbTestSettings.findUserInfo returns null. For example, ids [a, b, c] where only b has no
	 * info give [info(a), info(c)]. An empty list gives a new empty ArrayList, and a non-String
	 * entry throws ClassCastException.
	 */
	public static final Object filterSignificantUsers(AddressEditActions self, Object input) {
		List ids = (List) input;
		List filtered = new ArrayList<>();
		for (Object entry : ids) {
			String id = (String) entry;
			SignificantUserInfo info = AbTestSettings.findUserInfo(id);
			if (info != null) {
				filtered.add(info);
			}
		}
		return filtered;
	}

	/**
	 * Sets the first two fields to -1 and carries the cache and network events over unchanged.
	 */
	public static final Object copyResponseState(AddressEditActions self, Object input) {
		ResponseState response = (ResponseState) input;
		return response.copy(-1, -1, response.cacheEvent, response.networkEvent);
	}

	/**
	 * Rebuilds the nested ListState, keeping payload, list and isEmpty. The third and fourth
	 * fields each get their own DefaultValue wrapping EmptyValue.INSTANCE. The outer copy then
	 * passes back every other NotificationChoiceState field as it was, so only listState differs
	 * from the input.
	 */
	public static final Object clearListStateForChoice(AddressEditActions self, Object input) {
		NotificationChoiceState state = (NotificationChoiceState) input;
		ListState listState = state.getListState();
		DefaultValue firstReset = new DefaultValue<>(EmptyValue.INSTANCE);
		DefaultValue secondReset = new DefaultValue<>(EmptyValue.INSTANCE);
		ListState updatedList = listState.copy(listState.payload, listState.list, firstReset, secondReset, listState.isEmpty);
		return state.copy(state.userId, state.secUserId, state.isSelf, updatedList, state.isHotsoonHasMore, state.vcdCount, state.hotsoonText, state.pushSwitchState, state.unreadCountMap, state.unreadUidList);
	}

	public static final Object consumeNullAgain(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	/**
	 * Applies the same list reset as clearListStateForChoice to PostNotificationStatus. Its copy
	 * takes friendsPushSwitchState and has no isSelf field.
	 */
	public static final Object clearListStateForPost(AddressEditActions self, Object input) {
		PostNotificationStatus status = (PostNotificationStatus) input;
		ListState listState = status.getListState();
		DefaultValue firstReset = new DefaultValue<>(EmptyValue.INSTANCE);
		DefaultValue secondReset = new DefaultValue<>(EmptyValue.INSTANCE);
		ListState updatedList = listState.copy(listState.payload, listState.list, firstReset, secondReset, listState.isEmpty);
		return status.copy(status.uid, status.secUid, updatedList, status.isHotSoonHasMore, status.vcdCount, status.hotSoonText, status.pushSwitchState, status.friendsPushSwitchState, status.unreadCountMap, status.unreadUidList);
	}

	/**
	 * Builds a new holder from the given parent on each call; the three create methods differ only
	 * in the holder class.
	 */
	public static final Object createSwitchHolder(AddressEditActions self, Object input) {
		ViewGroup parent = (ViewGroup) input;
		return new PostNotificationSettingsAdapter.SwitchHolder(parent);
	}

	/**
	 * The third writer of SettingsHolder4.notificationsDisabled, with the same inversion as
	 * applyPushSettingA.
	 */
	public static final Object applyPushSettingC(AddressEditActions self, Object input) {
		boolean enabled = (Boolean) input;
		SettingsHolder4.notificationsDisabled = !enabled;
		return Unit.INSTANCE;
	}

	public static final Object createTitleHolder(AddressEditActions self, Object input) {
		ViewGroup parent = (ViewGroup) input;
		return new PostNotificationSettingsAdapter.TitleHolder(parent);
	}

	public static final Object createFriendOnlySwitchHolder(AddressEditActions self, Object input) {
		ViewGroup parent = (ViewGroup) input;
		return new PostNotificationSettingsAdapter.FriendOnlySwitchHolder(parent);
	}

	public static final Object noActionHolder(AddressEditActions self, Object input) {
		return Unit.INSTANCE;
	}

	public static final Object noActionHeader(AddressEditActions self, Object input) {
		return Unit.INSTANCE;
	}

	/**
	 * Builds text of the form key=value, so an entry with key a and value b gives a=b. A key or
	 * value that is not a String throws ClassCastException.
	 */
	public static final Object joinEntry(AddressEditActions self, Object input) {
		Map.Entry entry = (Map.Entry) input;
		String key = (String) entry.getKey();
		String value = (String) entry.getValue();
		return StringBuilderUtils.finish(StringBuilderUtils.create().append(key).append('=').append(value));
	}

	/**
	 * The input must be a FlagNode; a NavAction of any other class throws ClassCastException. The
	 * change is made on the node itself, so every reference to it sees the new visibility.
	 */
	public static final Object hideFlagNode(AddressEditActions self, Object input) {
		FlagNode node = (FlagNode) ((NavAction) input);
		node.visible = false;
		return Unit.INSTANCE;
	}

	public static final Object showFlagNode(AddressEditActions self, Object input) {
		FlagNode node = (FlagNode) ((NavAction) input);
		node.visible = true;
		return Unit.INSTANCE;
	}

/**
 * These return the input object itself, not a copy.
 */
public static Object passThroughA(AddressEditActions self, Object input) { return input; }
	public static Object passThroughB(AddressEditActions self, Object input) { return input; }
	public static Object passThroughC(AddressEditActions self, Object input) { return input; }

	public static final Object returnTrue(AddressEditActions self, Object input) {
		return Boolean.TRUE;
	}

	/**
	 * Mask 2047 is 0x7FF, with bits 0 to 10 set. The first eleven fields keep their values, and
	 * only the twelfth takes a new ValueHolder5 around the current editRevision.
	 */
	public static final Object copyEditState(AddressEditActions self, Object input) {
		EditState6 current = (EditState6) input;
		return EditState6.copy(current, null, null, null, 0, null, false, false, false, null, null, null, new ValueHolder5<>(current.editRevision), 2047);
	}

public static Object passThroughD(AddressEditActions self, Object input) { return input; }

	/**
	 * Mask 13 is binary 1101 with bit 1 clear, so only the second field changes, to false.
	 */
	public static final Object copyFilterState(AddressEditActions self, Object input) {
		FilterState3 current = (FilterState3) input;
		return FilterState3.copy(current, null, false, false, false, 13);
	}

	/**
	 * Unboxes the input and then ignores it; any non-null flag yields the value of
	 * PageType14.PROFILE.
	 */
	public static final Object returnProfilePageType(AddressEditActions self, Object input) {
		Boolean fromProfile = (Boolean) input;
		boolean value = fromProfile;
		return PageType14.PROFILE.getValue();
	}

	public static final Object consumeNullThird(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	/**
	 * Returns an empty string whatever the flag holds.
	 */
	public static final Object returnEmptyStringA(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return "";
	}

	public static final Object returnEmptyStringB(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return "";
	}

	public static final Object returnFalseB(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return Boolean.FALSE;
	}

	public static final Object returnFalseC(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return Boolean.FALSE;
	}

	public static final Object returnTrueC(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return Boolean.TRUE;
	}

	public static final Object returnTrueAlt(AddressEditActions self, Object input) {
		return Boolean.TRUE;
	}

	public static final Object returnFalseD(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return Boolean.FALSE;
	}

	/**
	 * Returns a boxed Integer 250 whatever the flag holds.
	 */
	public static final Object return250A(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return 250;
	}

	public static final Object return250B(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return 250;
	}

	public static final Object consumeNullFourth(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object returnZero(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return 0;
	}

	/**
	 * Returns a boxed Float rather than an Integer, so a caller that casts must expect Float.
	 */
	public static final Object returnOneFloat(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return 1.0f;
	}

	/**
	 * Returns a boxed Integer -1 for any non-null flag.
	 */
	public static final Object returnMinusOne(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return -1;
	}

	public static final Object dispatchFourth(AddressEditActions self, Object input) {
		ActionDispatcher dispatcher = (ActionDispatcher) input;
		dispatcher.dispatch(ArrayLookupA.lookup(548));
		return Unit.INSTANCE;
	}

	public static final Object consumeNullFifth(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object returnTrueD(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return Boolean.TRUE;
	}

	public static final Object dispatchOne(AddressEditActions self, Object input) {
		ActionDispatcher dispatcher = (ActionDispatcher) input;
		dispatcher.dispatch(ArrayLookupA.lookup(74));
		return Unit.INSTANCE;
	}

	public static final Object returnTrueE(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return Boolean.TRUE;
	}

	public static final Object returnFalseE(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return Boolean.FALSE;
	}

	public static Object passThroughE(AddressEditActions self, Object input) { return input; }

	public static final Object consumeNullSixth(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object consumeNullSeventh(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object consumeNullEighth(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object consumeNullNinth(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static Object passThroughF(AddressEditActions self, Object input) { return input; }

	public static final Object hideFlagNodeB(AddressEditActions self, Object input) {
		FlagNode node = (FlagNode) ((NavAction) input);
		node.visible = false;
		return Unit.INSTANCE;
	}

	public static final Object showFlagNodeB(AddressEditActions self, Object input) {
		FlagNode node = (FlagNode) ((NavAction) input);
		node.visible = true;
		return Unit.INSTANCE;
	}

	public static final Object setMessageSecond(AddressEditActions self, Object input) {
		DialogBuilder4 builder = (DialogBuilder4) input;
		builder.setMessage(2131831225, null);
		return Unit.INSTANCE;
	}

	public static final Object noActionFooter(AddressEditActions self, Object input) {
		return Unit.INSTANCE;
	}

	public static final Object consumeNullTenth(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object consumeNullEleventh(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object consumeNullTwelfth(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object consumeNullThirteenth(AddressEditActions self, Object input) {
		Boolean flag = (Boolean) input;
		boolean value = flag;
		return null;
	}

	public static final Object dispatchFifth(AddressEditActions self, Object input) {
		ActionDispatcher dispatcher = (ActionDispatcher) input;
		dispatcher.dispatch(ArrayLookupA.lookup(552));
		return Unit.INSTANCE;
	}

	public static final Object bindLikenessComponent(AddressEditActions self, Object input) {
		AssemBinder binder = (AssemBinder) input;
		binder.componentClass = ClassRefs.forClass(LikenessDetectionBottomReportComponent.class);
		return Unit.INSTANCE;
	}

	/**
	 * Sets visibility and style together, so a hidden node is also marked SECONDARY;
	 * showFlagNodePrimary does the reverse.
	 */
	public static final Object hideFlagNodeSecondary(AddressEditActions self, Object input) {
		FlagNode node = (FlagNode) ((NavAction) input);
		node.visible = false;
		node.style = ButtonStyle4.SECONDARY;
		return Unit.INSTANCE;
	}

	public static final Object showFlagNodePrimary(AddressEditActions self, Object input) {
		FlagNode node = (FlagNode) ((NavAction) input);
		node.visible = true;
		node.style = ButtonStyle4.PRIMARY;
		return Unit.INSTANCE;
	}

	/**
	 * Same as setTitleFromLookup, but uses lookup index 378 instead of 322.
	 */
	public static final Object setTitleFromLookupB(AddressEditActions self, Object input) {
		BottomSheetConfig config = (BottomSheetConfig) input;
		config.setTitle(LambdaDispatcher4.lookup(378));
		return Unit.INSTANCE;
	}

	public static final Object setMessageFirst(AddressEditActions self, Object input) {
		DialogBuilder4 builder = (DialogBuilder4) input;
		builder.setMessage(2131839836, null);
		return Unit.INSTANCE;
	}

	public static final Object noActionDefault(AddressEditActions self, Object input) {
		return Unit.INSTANCE;
	}

	/**
	 * Mask 55 is binary 110111 with bit 3 clear, so only the fourth field changes, to false.
	 */
	public static final Object copySecurityCheckUp55(AddressEditActions self, Object input) {
		SecurityCheckUpState state = (SecurityCheckUpState) input;
		return SecurityCheckUpState.copy(state, null, false, false, false, false, false, 55);
	}

	/**
	 * Mask 47 is binary 101111 with bit 4 clear, so only the fifth field changes, to false.
	 */
	public static final Object copySecurityCheckUp47(AddressEditActions self, Object input) {
		SecurityCheckUpState state = (SecurityCheckUpState) input;
		return SecurityCheckUpState.copy(state, null, false, false, false, false, false, 47);
	}

	/**
	 * Mask 59 is binary 111011 with bit 2 clear, so only the third field becomes true.
	 */
	public static final Object copySecurityCheckUp59(AddressEditActions self, Object input) {
		SecurityCheckUpState state = (SecurityCheckUpState) input;
		return SecurityCheckUpState.copy(state, null, false, true, false, false, false, 59);
	}

	/**
	 * Mask 31 is binary 011111, and bit 5 is its only clear bit, so only the sixth field becomes
	 * true.
	 */
	public static final Object copySecurityCheckUp31(AddressEditActions self, Object input) {
		SecurityCheckUpState state = (SecurityCheckUpState) input;
		return SecurityCheckUpState.copy(state, null, false, false, false, false, true, 31);
	}

	/**
	 * Uses the same mask as copySecurityCheckUp47 but writes true into the fifth field.
	 */
	public static final Object copySecurityCheckUp47B(AddressEditActions self, Object input) {
		SecurityCheckUpState state = (SecurityCheckUpState) input;
		return SecurityCheckUpState.copy(state, null, false, false, false, true, false, 47);
	}

	/**
	 * Uses the same mask as copySecurityCheckUp55 but writes true into the fourth field.
	 */
	public static final Object copySecurityCheckUp55B(AddressEditActions self, Object input) {
		SecurityCheckUpState state = (SecurityCheckUpState) input;
		return SecurityCheckUpState.copy(state, null, false, false, true, false, false, 55);
	}

	/**
	 * A null input throws NullPointerException on unboxing; otherwise the flag is dropped.
	 */
	public static final Object acknowledgeFlag(AddressEditActions self, Object input) {
		boolean flag = (Boolean) input;
		return Unit.INSTANCE;
	}

	/**
	 * Mask 47 leaves only bit 4 clear, so the fifth field becomes TRUE.
	 */
	public static final Object copyManageTopicsA(AddressEditActions self, Object input) {
		ManageTopicsContentVMState current = (ManageTopicsContentVMState) input;
		return ManageTopicsContentVMState.copy(current, null, null, null, null, Boolean.TRUE, null, 47);
	}

	/**
	 * Mask 61 is binary 111101 with bit 1 clear, so only the second field changes, to a
	 * SuccessResult wrapping FALSE.
	 */
	public static final Object copyManageTopicsB(AddressEditActions self, Object input) {
		ManageTopicsContentVMState current = (ManageTopicsContentVMState) input;
		return ManageTopicsContentVMState.copy(current, null, new SuccessResult<>(Boolean.FALSE), null, null, null, null, 61);
	}

	/**
	 * Mask 55 leaves only bit 3 clear, so the fourth field becomes TRUE.
	 */
	public static final Object copyManageTopicsC(AddressEditActions self, Object input) {
		ManageTopicsContentVMState current = (ManageTopicsContentVMState) input;
		return ManageTopicsContentVMState.copy(current, null, null, null, Boolean.TRUE, null, null, 55);
	}

	public static final Object dispatchSixth(AddressEditActions self, Object input) {
		ActionDispatcher dispatcher = (ActionDispatcher) input;
		dispatcher.dispatch(ArrayLookupA.lookup(81));
		return Unit.INSTANCE;
	}

	/**
	 * Mask 62 is binary 111110 with only bit 0 clear, so the first field takes an ErrorResult
	 * holding a new RuntimeException. The exception is built and stored, not thrown.
	 */
	public static final Object copyManageTopicsError(AddressEditActions self, Object input) {
		ManageTopicsContentVMState current = (ManageTopicsContentVMState) input;
		return ManageTopicsContentVMState.copy(current, new ErrorResult<>(new RuntimeException("server return current list is null or empty, please try again")), null, null, null, null, null, 62);
	}

	/**
	 * Stores the same error as copyManageTopicsError, but mask 61 places it in the second field.
	 */
	public static final Object copyManageTopicsError2(AddressEditActions self, Object input) {
		ManageTopicsContentVMState current = (ManageTopicsContentVMState) input;
		return ManageTopicsContentVMState.copy(current, null, new ErrorResult<>(new RuntimeException("server return current list is null or empty, please try again")), null, null, null, null, 61);
	}

}

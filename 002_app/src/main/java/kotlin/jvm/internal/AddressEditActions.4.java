/*
 * Gathers the bodies of many unrelated small Function1 actions as static methods; each takes the
 * AddressEditActions instance, which no body reads, and one untyped argument, and returns a result
 * or Unit.INSTANCE. Most bodies cast the argument to the one type they expect, so a caller passing
 * another type gets a ClassCastException. The bodies fall into a few groups. Reducers return a
 * copy of an immutable state with one field changed, usually through copy$default, where a set bit
 * i in the mask makes argument i fall back to copy's default. Other groups mutate a builder, flag
 * node or static field, send an event name with a parameter map, or return a Boolean.
 */
package kotlin.jvm.internal;
import X._02qW;

import app.ui.AccountService;
import app.ui.ActionDispatcher;
import app.ui.ActivityRegistry;
import app.ui.AiMeTracker;
import app.ui.AssemBinding;
import app.ui.AuthorUtils;
import app.ui.AutoRotationState;
import app.ui.AvatarLogger;
import app.ui.BoolState;
import app.ui.BottomSheetConfig;
import app.ComponentBuilder;
import app.ui.DialogBuilder4;
import app.ui.DialogCustomView;
import app.ui.DialogHolder3;
import app.DimenUtils;
import app.ui.DismissablePopup;
import app.ui.DpConverter;
import app.ui.ErrorState15;
import app.ui.EventTracker2;
import app.ui.FlagNode;
import app.ui.FlagResolver;
import app.ui.FundraiserTracker;
import app.ui.GsmaState;
import app.LambdaBase;
import app.ui.ListState15;
import app.ui.LoadingState2;
import app.ui.ManageTopicsContentVMState;
import app.MapUtils;
import app.MapUtils2;
import app.ui.MethodState;
import app.ui.MgState;
import app.ui.MoState;
import app.ui.MusicPermissionManager;
import app.NavAction;
import app.ui.ParamBuilder;
import app.ui.PrivacyPolicyHelper;
import app.ui.ProfileState4;
import app.ui.ServiceLocator3;
import app.ui.SettingsHolder4;
import app.ui.StringResolver8;
import app.SuccessResult;
import app.ui.ValueHolder14;
import app.ui.ValueHolder5;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.account.login.twostep.RecentDevicesFragmentAssem;
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesFragmentAssem;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityAssem;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.composer.BasicModelDsl;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerWrapperState;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.VideoPlayerFailureAssem;
import com.ss.android.ugc.aweme.services.GSMAService;
import com.ss.android.ugc.aweme.setting.page.security.SecurityIncomeCell;
import com.ss.ugc.aweme.creation.base.TrackModel;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

// Holds the bodies of many small Function1 instances, one static method per body.
public class AddressEditActions extends LambdaBase implements Function1 {

    /**
     * Dispatches the actions built for ids 82 and 83 on the received ActionDispatcher, in that
     * order, so the action for 82 reaches the dispatcher first.
     */
    public static final Object dispatchActions(AddressEditActions addressEditActions, Object obj) {
        ActionDispatcher $this$dispatch = (ActionDispatcher) obj;
        $this$dispatch.dispatch(ActionLambdas.forId(82));
        $this$dispatch.dispatch(ActionLambdas.forId(83));
        return Unit.INSTANCE;
    }

    /**
     * Fills an AssemBinding for the two-step verification activity component: fragmentClass takes
     * the value _02qW.LIZ returns for the class, and viewId names the view it is bound to. The two
     * bindings below follow the same pattern with other classes and view ids.
     */
    public static final Object bindTwoStepActivityAssem(AddressEditActions addressEditActions, Object obj) {
        AssemBinding a = (AssemBinding) obj;
        a.fragmentClass = _02qW.LIZ(TwoStepVerificationActivityAssem.class);
        a.viewId = R.id.two_step_activity;
        return Unit.INSTANCE;
    }

    public static final Object bindRecentDevicesAssem(AddressEditActions addressEditActions, Object obj) {
        AssemBinding a = (AssemBinding) obj;
        a.fragmentClass = _02qW.LIZ(RecentDevicesFragmentAssem.class);
        a.viewId = R.id.tvz;
        return Unit.INSTANCE;
    }

    public static final Object bindTrustedDevicesAssem(AddressEditActions addressEditActions, Object obj) {
        AssemBinding a = (AssemBinding) obj;
        a.fragmentClass = _02qW.LIZ(TrustedDevicesFragmentAssem.class);
        a.viewId = R.id.zt9;
        return Unit.INSTANCE;
    }

    /**
     * Sets the dialog description to a string resource with a null second argument, unlike
     * setMusicFaqDescription, which passes the action built for id 328.
     */
    public static final Object setDescriptionWithoutAction(AddressEditActions addressEditActions, Object obj) {
        ((DialogBuilder4) obj).setDescription(2131829781, null);
        return Unit.INSTANCE;
    }

    /**
     * Unwraps a ValueHolder14 and returns its current value as the function result.
     */
    public static final Object readValue(AddressEditActions addressEditActions, Object obj) {
        return ((ValueHolder14) obj).getValue();
    }

    /**
     * Stores the inverse of the Boolean argument in the shared static SettingsHolder4.visible, so
     * passing true sets visible to false; a null argument throws on unboxing.
     */
    public static final Object updateVisibility(AddressEditActions addressEditActions, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsHolder4.INSTANCE.getClass();
        SettingsHolder4.visible = !booleanValue;
        return Unit.INSTANCE;
    }

    /**
     * Only FlagNode instances are changed; any other NavAction, or null, fails the instanceof test
     * and nothing is modified, while Unit is still returned.
     */
    public static final Object disableFlagNode(AddressEditActions addressEditActions, Object obj) {
        NavAction navAction = (NavAction) obj;
        if (navAction instanceof FlagNode) {
            FlagNode flagNode = (FlagNode) navAction;
            if (flagNode != null) {
                flagNode.enabled = false;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mask 61 is binary 111101, so only bit 1 is clear: only the second argument, a SuccessResult
     * wrapping true, is used, and the other five fall back to copy's defaults.
     * markTopicsSuccessAgain is identical, and markTopicsLoading uses the same mask to place a
     * LoadingState2 there instead.
     */
    public static final Object markTopicsSuccess(AddressEditActions addressEditActions, Object obj) {
        return ManageTopicsContentVMState.copy$default((ManageTopicsContentVMState) obj, null, new SuccessResult<>(Boolean.TRUE), null, null, null, null, 61);
    }

    public static final Object markTopicsSuccessAgain(AddressEditActions addressEditActions, Object obj) {
        return ManageTopicsContentVMState.copy$default((ManageTopicsContentVMState) obj, null, new SuccessResult<>(Boolean.TRUE), null, null, null, null, 61);
    }

    /**
     * Mirror of disableFlagNode that sets enabled to true, with the same rule that non-FlagNode
     * input is left alone.
     */
    public static final Object enableFlagNode(AddressEditActions addressEditActions, Object obj) {
        NavAction navAction = (NavAction) obj;
        if (navAction instanceof FlagNode) {
            FlagNode flagNode = (FlagNode) navAction;
            if (flagNode != null) {
                flagNode.enabled = true;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object markTopicsLoading(AddressEditActions addressEditActions, Object obj) {
        return ManageTopicsContentVMState.copy$default((ManageTopicsContentVMState) obj, null, new LoadingState2<>(), null, null, null, null, 61);
    }

    /**
     * Predicate that accepts every input, null included, since the argument is never read.
     */
    public static final Object alwaysTrue(AddressEditActions addressEditActions, Object obj) {
        return Boolean.TRUE;
    }

    public static final Object noOp(AddressEditActions addressEditActions, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Sets the shared static PrivacyPolicyHelper.shown flag; the argument is ignored, and repeated
     * calls leave the flag true.
     */
    public static final Object markPrivacyPolicyShown(AddressEditActions addressEditActions, Object obj) {
        PrivacyPolicyHelper.INSTANCE.getClass();
        PrivacyPolicyHelper.shown = true;
        return Unit.INSTANCE;
    }

    /**
     * Reads the int value only for the cast, so a non-Number argument throws ClassCastException
     * and null throws NullPointerException; the value itself is discarded.
     */
    public static final Object consumeIntValue(AddressEditActions addressEditActions, Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    /**
     * Returns true for every Number, after the same cast check as consumeIntValue.
     */
    public static final Object acceptAnyInt(AddressEditActions addressEditActions, Object obj) {
        ((Number) obj).intValue();
        return Boolean.TRUE;
    }

    /**
     * Passes the inverse of the current locked flag to FlagResolver.resolve and returns whatever
     * it produces; no copy is made here, unlike toggleRotationLock.
     */
    public static final Object toggleLockResolved(AddressEditActions addressEditActions, Object obj) {
        AutoRotationState autoRotationState = (AutoRotationState) obj;
        return FlagResolver.resolve(autoRotationState, !autoRotationState.locked);
    }

    /**
     * Each of the three district-picker bodies rebuilds the state through the full copy call,
     * passing every field from the current state except one flag forced to true. Here it is the
     * second argument, close, while done, titleBarBack, physicalBack and selectedRegions pass
     * through unchanged.
     */
    public static final Object closeDistrictPicker(AddressEditActions addressEditActions, Object obj) {
        DistrictPickerWrapperState districtPickerWrapperState = (DistrictPickerWrapperState) obj;
        return districtPickerWrapperState.copy(districtPickerWrapperState.done, true, districtPickerWrapperState.titleBarBack, districtPickerWrapperState.physicalBack, districtPickerWrapperState.selectedRegions);
    }

    /**
     * Same rebuild with the fourth argument, physicalBack, set to true.
     */
    public static final Object physicalBackDistrictPicker(AddressEditActions addressEditActions, Object obj) {
        DistrictPickerWrapperState districtPickerWrapperState = (DistrictPickerWrapperState) obj;
        return districtPickerWrapperState.copy(districtPickerWrapperState.done, districtPickerWrapperState.close, districtPickerWrapperState.titleBarBack, true, districtPickerWrapperState.selectedRegions);
    }

    /**
     * Same rebuild with the third argument, titleBarBack, set to true.
     */
    public static final Object titleBarBackDistrictPicker(AddressEditActions addressEditActions, Object obj) {
        DistrictPickerWrapperState districtPickerWrapperState = (DistrictPickerWrapperState) obj;
        return districtPickerWrapperState.copy(districtPickerWrapperState.done, districtPickerWrapperState.close, true, districtPickerWrapperState.physicalBack, districtPickerWrapperState.selectedRegions);
    }

    /**
     * Returns the region's name, or the empty string when the argument is not a Region, is null,
     * or has a null name, so callers always receive a String.
     */
    public static final Object regionName(AddressEditActions addressEditActions, Object obj) {
        if (obj instanceof Region) {
            String str = ((Region) obj).name;
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    /**
     * Mask 131070 is 2^17 minus 2, so bits 1 through 16 are set and only bit 0 is clear: only the
     * first argument, the inverted locked flag, is used, and every other argument falls back to
     * copy's default. For a state with locked true, the copy gets locked false.
     */
    public static final Object toggleRotationLock(AddressEditActions addressEditActions, Object obj) {
        AutoRotationState autoRotationState = (AutoRotationState) obj;
        return AutoRotationState.copy$default(autoRotationState, !autoRotationState.locked, null, null, false, null, false, false, false, false, null, false, 131070);
    }

    /**
     * Records the FAQ got-it click with an is_commercial parameter, then marks the dialog holder
     * dismissed; the event is sent before the dismissal flag is set.
     */
    public static final Object onMusicFaqGotIt(AddressEditActions addressEditActions, Object obj) {
        DialogHolder3 dialogHolder3 = (DialogHolder3) obj;
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.addEnter(1, "is_commercial");
        EventTracker2.trackEvent("ttelite_BA_music_faq_got_it_click", paramBuilder.values);
        dialogHolder3.dismissed = true;
        return Unit.INSTANCE;
    }

    /**
     * Sets the description resource together with the action built for id 328.
     */
    public static final Object setMusicFaqDescription(AddressEditActions addressEditActions, Object obj) {
        ((DialogBuilder4) obj).setDescription(2131852225, forId(328));
        return Unit.INSTANCE;
    }

    public static final Object doNothing(AddressEditActions addressEditActions, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Marks the dialog dismissed, then logs a toggle cancel; dismissAndLogCancel below has the
     * same body.
     */
    public static final Object cancelToggle(AddressEditActions addressEditActions, Object obj) {
        ((DialogHolder3) obj).dismissed = true;
        AvatarLogger.track("toggle", "cancel");
        return Unit.INSTANCE;
    }

    /**
     * Calls MusicPermissionManager.update with both flags false; the argument is not read.
     */
    public static final Object resetMusicPermission(AddressEditActions addressEditActions, Object obj) {
        MusicPermissionManager.INSTANCE.getClass();
        MusicPermissionManager.update(false, false);
        return Unit.INSTANCE;
    }

    public static final Object ignoreInput(AddressEditActions addressEditActions, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object emptyAction(AddressEditActions addressEditActions, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Sizes the custom view from 120 and 80: each value goes through DpConverter.toPx and then
     * DimenUtils.toDp before being stored, with width set before height.
     */
    public static final Object sizeCustomView(AddressEditActions addressEditActions, Object obj) {
        DialogCustomView dialogCustomView = (DialogCustomView) obj;
        dialogCustomView.width = DimenUtils.toDp(DpConverter.toPx(120));
        dialogCustomView.height = DimenUtils.toDp(DpConverter.toPx(80));
        return Unit.INSTANCE;
    }

    /**
     * Sends the nickname popup click event with clicked_btn set to cancel; the argument is
     * ignored.
     */
    public static final Object trackNicknamePopupCancel(AddressEditActions addressEditActions, Object obj) {
        AiMeTracker.INSTANCE.getClass();
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.add("clicked_btn", "cancel");
        EventTracker2.trackEvent("nickname_uniq_successful_popup_click", paramBuilder.values);
        return Unit.INSTANCE;
    }

    /**
     * Unlike disableFlagNode, this cast is unchecked, so any NavAction that is not a FlagNode
     * throws ClassCastException; selectFlagNode below follows the same rule.
     */
    public static final Object deselectFlagNode(AddressEditActions addressEditActions, Object obj) {
        ((FlagNode) (NavAction) obj).selected = false;
        return Unit.INSTANCE;
    }

    public static final Object selectFlagNode(AddressEditActions addressEditActions, Object obj) {
        ((FlagNode) (NavAction) obj).selected = true;
        return Unit.INSTANCE;
    }

    public static final Object skipAction(AddressEditActions addressEditActions, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object dismissAndLogCancel(AddressEditActions addressEditActions, Object obj) {
        ((DialogHolder3) obj).dismissed = true;
        AvatarLogger.track("toggle", "cancel");
        return Unit.INSTANCE;
    }

    public static final Object discardInput(AddressEditActions addressEditActions, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * True when the login method's uid has at least one character, false for an empty uid.
     */
    public static final Object hasUid(AddressEditActions addressEditActions, Object obj) {
        if (((BaseLoginMethod) obj).getUid().length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static final Object identity(AddressEditActions addressEditActions, Object obj) {
        return obj;
    }

    /**
     * Both popup events share the same three parameters, and the click event adds action set to
     * cancel; a new map is built on every call.
     */
    public static final Object trackReusePopupShown(AddressEditActions addressEditActions, Object obj) {
        EventTracker2.trackEvent("pns_popup_shown", MapUtils2.mapOf(new Pair<>("enter_from", "report_submit_associated_post"), new Pair<>("business", "privacy"), new Pair<>("popup_key", "manage_reuse_content")));
        return Unit.INSTANCE;
    }

    public static final Object trackReusePopupCancel(AddressEditActions addressEditActions, Object obj) {
        EventTracker2.trackEvent("pns_popup_click", MapUtils2.mapOf(new Pair<>("enter_from", "report_submit_associated_post"), new Pair<>("business", "privacy"), new Pair<>("popup_key", "manage_reuse_content"), new Pair<>("action", "cancel")));
        return Unit.INSTANCE;
    }

    /**
     * Passes the DismissablePopup class to PopupManager.LIZJ; the argument is not read.
     */
    public static final Object dismissPopup(AddressEditActions addressEditActions, Object obj) {
        PopupManager.LIZJ(DismissablePopup.class);
        return Unit.INSTANCE;
    }

    /**
     * Adds button_name and then page_name to the lane parameters; trackAddAddressButton has the
     * same body.
     */
    public static final Object addAddressLaneParams(AddressEditActions addressEditActions, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("button_name", "add_address");
        laneParams.plusAssign("page_name", "shipping_info");
        return Unit.INSTANCE;
    }

    /**
     * Mask 5 is binary 101, leaving only bit 1 clear, so only the second argument, true, is used
     * and the first and third fall back to copy's defaults.
     */
    public static final Object setBoolStateFlag(AddressEditActions addressEditActions, Object obj) {
        return BoolState.copy$default((BoolState) obj, null, true, null, 5);
    }

    /**
     * Mask 3 is binary 011, leaving only bit 2 clear, so only the third argument, a ValueHolder5
     * wrapping the message resource, is used; the second argument is not applied because bit 1 is
     * set.
     */
    public static final Object clearBoolStateWithMessage(AddressEditActions addressEditActions, Object obj) {
        return BoolState.copy$default((BoolState) obj, null, false, new ValueHolder5<>(2131835322), 3);
    }

    /**
     * Sets the shoot way and writes shoot_way_extra into the map returned by
     * getEnterShootPageExtra, both with the value meme_song.
     */
    public static final Object trackMemeSong(AddressEditActions addressEditActions, Object obj) {
        TrackModel trackModel = (TrackModel) obj;
        trackModel.setShootWay("meme_song");
        Map<String, String> enterShootPageExtra = trackModel.getEnterShootPageExtra();
        enterShootPageExtra.put("shoot_way_extra", "meme_song");
        return Unit.INSTANCE;
    }

    /**
     * Each call generates a fresh random UUID as the creation id, so repeated calls get distinct
     * ids; the id is set before track is called with the action built for id 350.
     */
    public static final Object startMemeSongCreation(AddressEditActions addressEditActions, Object obj) {
        BasicModelDsl basicModelDsl = (BasicModelDsl) obj;
        String uuid = UUID.randomUUID().toString();
        basicModelDsl.setCreationId(uuid);
        basicModelDsl.track(forId(350));
        return Unit.INSTANCE;
    }

    public static final Object idleAction(AddressEditActions addressEditActions, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Like consumeIntValue, reads the long value only for the cast check and discards it.
     */
    public static final Object consumeLongValue(AddressEditActions addressEditActions, Object obj) {
        ((Number) obj).longValue();
        return Unit.INSTANCE;
    }

    /**
     * Returns the post's aid through getAid.
     */
    public static final Object awemeId(AddressEditActions addressEditActions, Object obj) {
        return ((Aweme) obj).getAid();
    }

    /**
     * Adds post to the shared static pendingPosts collection before sending the add_to_post click
     * event, then reports the post_profile_popup popup. onFundraiserNotNow sends only the click
     * event, with action not_now.
     */
    public static final Object onFundraiserAddToPost(AddressEditActions addressEditActions, Object obj) {
        FundraiserTracker.pendingPosts.add("post");
        final FundraiserTracker fundraiserTracker = FundraiserTracker.INSTANCE;
        Map<String, String> mapOf = MapUtils.mapOf(new Pair<>("action", "add_to_post"));
        fundraiserTracker.getClass();
        FundraiserTracker.trackEvent("fundraiser_amplification_post_popup_click", mapOf);
        FundraiserTracker.trackPopup("post_profile_popup");
        return Unit.INSTANCE;
    }

    public static final Object onFundraiserNotNow(AddressEditActions addressEditActions, Object obj) {
        final FundraiserTracker fundraiserTracker = FundraiserTracker.INSTANCE;
        Map<String, String> mapOf = MapUtils.mapOf(new Pair<>("action", "not_now"));
        fundraiserTracker.getClass();
        FundraiserTracker.trackEvent("fundraiser_amplification_post_popup_click", mapOf);
        return Unit.INSTANCE;
    }

    /**
     * Mask 3 leaves only bit 2 clear, so only the third argument, a ValueHolder5 with a message
     * resource, is used; the two following bodies differ only in the resource.
     */
    public static final Object showProfileMessage(AddressEditActions addressEditActions, Object obj) {
        return ProfileState4.copy$default((ProfileState4) obj, false, null, new ValueHolder5<>(2131846906), 3);
    }

    public static final Object showProfileAlternateMessage(AddressEditActions addressEditActions, Object obj) {
        return ProfileState4.copy$default((ProfileState4) obj, false, null, new ValueHolder5<>(2131822215), 3);
    }

    public static final Object showProfileMvpMessage(AddressEditActions addressEditActions, Object obj) {
        return ProfileState4.copy$default((ProfileState4) obj, false, null, new ValueHolder5<>(R.string.mvp), 3);
    }

    public static final Object addViewMoreLaneParam(AddressEditActions addressEditActions, Object obj) {
        ((LaneParams) obj).plusAssign("module_name", "view_more");
        return Unit.INSTANCE;
    }

    public static final Object passThroughUnit(AddressEditActions addressEditActions, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Reads the use-my-location loading value of the address edit state; isUseMyLocationLoading
     * below returns the same value.
     */
    public static final Object isLocationLoading(AddressEditActions addressEditActions, Object obj) {
        return ((AddressEditState) obj).isUseMyLocationLoading();
    }

    public static final Object isUseMyLocationLoading(AddressEditActions addressEditActions, Object obj) {
        return ((AddressEditState) obj).isUseMyLocationLoading();
    }

    /**
     * Writes the same shoot way and launch_method as trackLinkShare; the two differ only in
     * shoot_way_extra, which is link_share_story here and link_share there.
     */
    public static final Object trackLinkShareStory(AddressEditActions addressEditActions, Object obj) {
        TrackModel trackModel = (TrackModel) obj;
        trackModel.setShootWay("link_share");
        Map<String, String> enterShootPageExtra = trackModel.getEnterShootPageExtra();
        enterShootPageExtra.put("shoot_way_extra", "link_share_story");
        enterShootPageExtra.put("launch_method", "link_share");
        return Unit.INSTANCE;
    }

    public static final Object trackLinkShare(AddressEditActions addressEditActions, Object obj) {
        TrackModel trackModel = (TrackModel) obj;
        trackModel.setShootWay("link_share");
        Map<String, String> enterShootPageExtra = trackModel.getEnterShootPageExtra();
        enterShootPageExtra.put("shoot_way_extra", "link_share");
        enterShootPageExtra.put("launch_method", "link_share");
        return Unit.INSTANCE;
    }

    /**
     * Mask 14 is binary 1110, leaving only bit 0 clear, so only the first argument, true, is used;
     * clearErrorFlag and resetErrorFlag pass false with the same mask.
     */
    public static final Object setErrorFlag(AddressEditActions addressEditActions, Object obj) {
        return ErrorState15.copy$default((ErrorState15) obj, true, null, null, null, 14);
    }

    public static final Object clearErrorFlag(AddressEditActions addressEditActions, Object obj) {
        return ErrorState15.copy$default((ErrorState15) obj, false, null, null, null, 14);
    }

    /**
     * Mask 13 is binary 1101, leaving only bit 1 clear, so only the second argument, a
     * ValueHolder5 wrapping true, is used.
     */
    public static final Object markErrorStateEvent(AddressEditActions addressEditActions, Object obj) {
        return ErrorState15.copy$default((ErrorState15) obj, false, new ValueHolder5<>(Boolean.TRUE), null, null, 13);
    }

    public static final Object resetErrorFlag(AddressEditActions addressEditActions, Object obj) {
        return ErrorState15.copy$default((ErrorState15) obj, false, null, null, null, 14);
    }

    /**
     * Mask 7 is binary 0111, leaving only bit 3 clear, so only the fourth argument, the string
     * StringResolver8 resolves, is used.
     */
    public static final Object setErrorMessage(AddressEditActions addressEditActions, Object obj) {
        return ErrorState15.copy$default((ErrorState15) obj, false, null, null, StringResolver8.resolve(2131850206), 7);
    }

    /**
     * Sends the election share cancel event with no parameters.
     */
    public static final Object trackElectionShareCancel(AddressEditActions addressEditActions, Object obj) {
        EventTracker2.onEventV3("tns_br_election_share_prompt_cancel");
        return Unit.INSTANCE;
    }

    public static final Object alwaysFalse(AddressEditActions addressEditActions, Object obj) {
        return Boolean.FALSE;
    }

    /**
     * Same binding pattern as bindTwoStepActivityAssem, applied to a ComponentBuilder for the
     * video player failure component.
     */
    public static final Object bindVideoPlayerFailureAssem(AddressEditActions addressEditActions, Object obj) {
        final ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.fragmentClass = _02qW.LIZ(VideoPlayerFailureAssem.class);
        componentBuilder.viewId = R.id.i00;
        return Unit.INSTANCE;
    }

    /**
     * True exactly when AuthorUtils reports no restriction.
     */
    public static final Object isNotRestricted(AddressEditActions addressEditActions, Object obj) {
        if (!AuthorUtils.isRestricted()) {
            return true;
        }
        return false;
    }

    /**
     * ServiceLocator3.init runs before INSTANCE is read. The result is true only for a user who is
     * not logged in and for whom GSMA is available; the && short-circuits, so the availability
     * check is skipped for a logged-in user.
     */
    public static final Object canUseGsma(AddressEditActions addressEditActions, Object obj) {
        ServiceLocator3.init();
        if (!ServiceLocator3.INSTANCE.getUserService().isLoggedIn() && GSMAService.INSTANCE.isUserGSMAAvailable(AccountService.getUserId())) {
            return true;
        }
        return false;
    }

    /**
     * Copies the GSMA enabled value into the state at call time; later changes to that value do
     * not reach this state.
     */
    public static final Object applyGsmaEnabled(AddressEditActions addressEditActions, Object obj) {
        ((GsmaState) obj).gsmaEnabled = GSMAService.INSTANCE.isGSMAEnabled();
        return Unit.INSTANCE;
    }

    /**
     * Any Throwable while reading the setting counts as the setting being off, and with it off the
     * method returns false without touching the user service. Otherwise the result is true only
     * when the current user's account type is 2 and SecurityIncomeCell is registered.
     */
    public static final Object needsIncomeReauth(AddressEditActions addressEditActions, Object obj) {
        boolean needsReauth = false;
        boolean reauthEnabled;
        try {
            SettingsManager.LIZLLL().getClass();
            reauthEnabled = SettingsManager.LIZ("enable_income_plus_reauth", false);
        } catch (Throwable unused) {
            reauthEnabled = false;
        }
        if (!reauthEnabled) {
            return false;
        }
        ServiceLocator3.init();
        if (ServiceLocator3.INSTANCE.getUserService().getCurUser().getAccountType() == 2 && ActivityRegistry.registry.isRegistered(SecurityIncomeCell.class)) {
            needsReauth = true;
        }
        return Boolean.valueOf(needsReauth);
    }

    /**
     * Sets the bottom sheet type to normal_btm.
     */
    public static final Object useNormalBottomSheet(AddressEditActions addressEditActions, Object obj) {
        ((BottomSheetConfig) obj).setType("normal_btm");
        return Unit.INSTANCE;
    }

    /**
     * Mask 15 is binary 01111, leaving only bit 4 clear, so only the fifth argument, a MethodState
     * with both fields null, is used.
     */
    public static final Object resetListMethod(AddressEditActions addressEditActions, Object obj) {
        return ListState15.copy$default((ListState15) obj, null, null, null, false, new MethodState(null, null), 15);
    }

    /**
     * Mask 27 is binary 11011, leaving only bit 2 clear, so a new LoadingState2 goes into the
     * third field; loadListStateSecond uses mask 29, binary 11101, to place it in the second
     * field.
     */
    public static final Object loadListStateThird(AddressEditActions addressEditActions, Object obj) {
        return ListState15.copy$default((ListState15) obj, null, null, new LoadingState2<>(), false, null, 27);
    }

    public static final Object loadListStateSecond(AddressEditActions addressEditActions, Object obj) {
        return ListState15.copy$default((ListState15) obj, null, new LoadingState2<>(), null, false, null, 29);
    }

    /**
     * Mask 3 leaves only bit 2 clear, placing a LoadingState2 in the third field. Mask 5, binary
     * 101, in loadMoStateSecond leaves only bit 1 clear for the second field, and the MgState pair
     * below uses the same masks.
     */
    public static final Object loadMoStateThird(AddressEditActions addressEditActions, Object obj) {
        return MoState.copy$default((MoState) obj, null, null, new LoadingState2<>(), 3);
    }

    public static final Object loadMoStateSecond(AddressEditActions addressEditActions, Object obj) {
        return MoState.copy$default((MoState) obj, null, new LoadingState2<>(), null, 5);
    }

    public static final Object loadMgStateThird(AddressEditActions addressEditActions, Object obj) {
        return MgState.copy$default((MgState) obj, null, null, new LoadingState2<>(), 3);
    }

    public static final Object loadMgStateSecond(AddressEditActions addressEditActions, Object obj) {
        return MgState.copy$default((MgState) obj, null, new LoadingState2<>(), null, 5);
    }

    public static final Object trackAddAddressButton(AddressEditActions addressEditActions, Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("button_name", "add_address");
        laneParams.plusAssign("page_name", "shipping_info");
        return Unit.INSTANCE;
    }

    public static final Object setAlternateDescription(AddressEditActions addressEditActions, Object obj) {
        ((DialogBuilder4) obj).setDescription(2131829375, null);
        return Unit.INSTANCE;
    }

    /**
     * Returns -1 boxed as an Integer, whatever the argument.
     */
    public static final Object minusOne(AddressEditActions addressEditActions, Object obj) {
        return -1;
    }
}

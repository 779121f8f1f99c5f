/*
 * Defines a one-argument function type whose instances carry an integer id, along with static
 * one-argument actions that most often cast their argument to an expected type and then compute a
 * value or change it. The actions fall into a few groups: lookups that read an Aweme or the
 * current user and fall back to null or 0; DSL helpers that add cached entries to a DslScope;
 * setters that fill a component or assem slot; and reducers that return a copy of an address,
 * toggle, panel or item state with one status or field changed. Actions that only act on their
 * argument return Unit.INSTANCE, while reducers return the new state object. The only static state
 * in the class is the cache array.
 */
package kotlin.jvm.internal;
import app.ui.AccountServices;
import app.ui.AssemSlot;
import app.ui.AssociateStatus;
import app.ui.AttrDrawableBuilder;
import app.ui.BottomComponentRegistry;
import app.ui.ClassReference;
import app.ui.ClassReferences;
import app.ui.ComponentSlot;
import app.ui.ConsentLinkHandler;
import app.ui.ConsentType;
import app.ui.DslScope;
import app.ui.FunctionBase;
import app.ui.ItemUiState;
import kotlin.jvm.internal.ListUtils;
import app.ui.MessagePresenter;
import app.ui.ModelProvider;
import app.ui.MusicSquareSetting;
import app.ui.PanelUiState;
import app.ui.PromoteEntryConfig;
import app.ui.StringBuilderCache;
import app.ui.StyledLayout;
import app.ui.ToggleReporter;
import app.ui.ToggleUiState;
import android.view.ViewGroup;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.commercialize.model.promote.PromoteModel;
import com.ss.android.ugc.aweme.compliance.api.services.consent.model.InlineLink;
import com.ss.android.ugc.aweme.component.phone.PhoneNumberAssem;
import com.ss.android.ugc.aweme.composer.BasicModelDsl;
import com.ss.android.ugc.aweme.detail.component.biz.MusicBottomComponent;
import com.ss.android.ugc.aweme.detail.component.biz.MusicRecommendTemplateBottomComponent;
import com.ss.android.ugc.aweme.detail.component.biz.MusicSquareBottomComponent;
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateState;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh.USBlankAddressItemViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.CommerceUserInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.ugc.aweme.creation.base.TrackModel;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class AddressEditActions extends FunctionBase implements Function1 {
  // Cached instances, one slot per lambda id.
  public static final AtomicReferenceArray cache = new AtomicReferenceArray<>(536);

  /**
   * Set once in the constructor and never changed afterwards, so one instance always stands for
   * the same id.
   */
  public final int classId;

  public AddressEditActions(int id) {
    // Passes 1, matching the single argument that Function1 takes.
    super(1);
    this.classId = id;
  }

  /**
   * Throws ClassCastException if the argument is not a ViewGroup. Each call returns a fresh holder
   * built on the given parent.
   */
  public static final Object createBlankAddressViewHolder(AddressEditActions self, Object arg) {
    ViewGroup group = (ViewGroup) arg;
    return new USBlankAddressItemViewHolder(group);
  }

  public static final Object createBlankAddressItemViewHolder(AddressEditActions self, Object arg) {
    ViewGroup group = (ViewGroup) arg;
    return new USBlankAddressItemViewHolder(group);
  }

  /**
   * Yields a boxed Boolean. It is true when either the name or the geoNameId is null or blank. For
   * example, name "Austin" with geoNameId "  " gives true, and both non-blank gives false.
   */
  public static final Object isDistrictIncomplete(AddressEditActions self, Object arg) {
    District district = (District) arg;
    String name = district.name;
    boolean incomplete = false;
    String geoNameId;
    // The short-circuit order matters: geoNameId is read only after the name has passed both
    // checks, and isBlank is never called on null.
    if (name == null || StringsKt.isBlank(name) || (geoNameId = district.geoNameId) == null
        || StringsKt.isBlank(geoNameId)) {
      incomplete = true;
    }
    return incomplete;
  }

  /**
   * Each link of the chain can be null: service, then current user, then commerce info. Any null
   * falls back to 0 instead of throwing.
   */
  public static final Object getPromotePayType(AddressEditActions self, Object arg) {
    IAccountUserService service = AccountServices.getUserService();
    User curUser;
    CommerceUserInfo commerceUserInfo;
    int promotePayType;
    if (service != null && (curUser = service.getCurUser()) != null
        && (commerceUserInfo = curUser.getCommerceUserInfo()) != null) {
      promotePayType = commerceUserInfo.getPromotePayType();
    } else {
      promotePayType = 0;
    }
    return promotePayType;
  }

  /**
   * Yields null when the provider holds no Aweme. Otherwise it collapses the Aweme's promote entry
   * to 1 if that value is in PromoteEntryConfig.ENTRY_VALUES and to 0 if it is not.
   */
  public static final Object getPromoteEntryFlag(AddressEditActions self, Object arg) {
    ModelProvider provider = (ModelProvider) arg;
    Object model = provider.get(Aweme.class);
    Integer entry = null;
    if (model != null) {
      List<Integer> entryValues = PromoteEntryConfig.ENTRY_VALUES;
      // The Aweme is fetched a second time, and this second result is the one whose entry value is
      // used. If it comes back null, entry stays null and goes into the membership check as null.
      Aweme aweme = provider.get(Aweme.class);
      if (aweme != null) {
        entry = aweme.getHasPromoteEntry();
      }
      if (!ListUtils.contains(entry, entryValues)) {
        return 0;
      }
      // Any listed entry value maps to 1, so callers see a flag rather than the raw entry value.
      entry = 1;
    }
    return entry;
  }

  /**
   * There are three outcomes: null when no Aweme is present, "photo" when its aweme type is 150,
   * and "video" for every other type.
   */
  public static final Object getContentType(AddressEditActions self, Object arg) {
    ModelProvider provider = (ModelProvider) arg;
    if (provider.get(Aweme.class) == null) {
      return null;
    }
    Aweme aweme = provider.get(Aweme.class);
    // The null check repeats because the Aweme is fetched again, and a null second fetch falls
    // through to "video".
    if (aweme != null && aweme.getAwemeType() == 150) {
      return "photo";
    }
    return "video";
  }

  public static final Object getPromoteToastKey(AddressEditActions self, Object arg) {
    // Returns null both when the provider holds no Aweme and when the Aweme's own key is null, so
    // callers cannot tell these cases apart.
    Aweme aweme = ((ModelProvider) arg).get(Aweme.class);
    if (aweme != null) {
      return aweme.getPromoteToastKey();
    }
    return null;
  }

  /**
   * Walks Aweme, then PromoteModel, then extra. A null at either level gives null.
   */
  public static final Object getPromoteExtra(AddressEditActions self, Object arg) {
    Aweme aweme = ((ModelProvider) arg).get(Aweme.class);
    if (aweme != null) {
      PromoteModel promoteModel = aweme.getPromoteModel();
      if (promoteModel != null) {
        return promoteModel.getExtra();
      }
    }
    return null;
  }

  public static final Object ignore(AddressEditActions self, Object arg) {
    return Unit.INSTANCE;
  }

  /**
   * Adds the cached entry with id 144 to the scope and returns Unit, so it fits Function1 callers
   * that expect no value.
   */
  public static final Object addEntry144(AddressEditActions self, Object arg) {
    ((DslScope) arg).add(ComposerLambdas.getCached(144));
    return Unit.INSTANCE;
  }

  public static final Object addEntry145(AddressEditActions self, Object arg) {
    ((DslScope) arg).add(ComposerLambdas.getCached(145));
    return Unit.INSTANCE;
  }

  /**
   * The unboxing throws a NullPointerException on a null argument. Any non-null Boolean, true or
   * false, yields the empty string.
   */
  public static final Object emptyTextForFlag(AddressEditActions self, Object arg) {
    ((Boolean) arg).booleanValue();
    return "";
  }

  /**
   * Adds entries 147, 148 and 149 in ascending order, one add call each.
   */
  public static final Object addEntries147To149(AddressEditActions self, Object arg) {
    DslScope scope = (DslScope) arg;
    scope.add(ComposerLambdas.getCached(147));
    scope.add(ComposerLambdas.getCached(148));
    scope.add(ComposerLambdas.getCached(149));
    return Unit.INSTANCE;
  }

  /**
   * Puts the pair button_name = "delete" into the lane params in place.
   */
  public static final Object addDeleteButtonName(AddressEditActions self, Object arg) {
    ((LaneParams) arg).plusAssign("button_name", "delete");
    return Unit.INSTANCE;
  }

  /**
   * Binds the inline link under the string value of the NUJ_CONSENT consent type and returns Unit.
   */
  public static final Object bindConsentLink(AddressEditActions self, Object arg) {
    InlineLink link = (InlineLink) arg;
    ConsentLinkHandler handler = ConsentLinkHandler.INSTANCE;
    String value = ConsentType.NUJ_CONSENT.getValue();
    handler.getClass();
    ConsentLinkHandler.bind(link, value);
    return Unit.INSTANCE;
  }

  public static final Object emptyTitleForFlag(AddressEditActions self, Object arg) {
    ((Boolean) arg).booleanValue();
    return "";
  }

  /**
   * Adds entries 157 and 158, in that order.
   */
  public static final Object addEntries157And158(AddressEditActions self, Object arg) {
    DslScope scope = (DslScope) arg;
    scope.add(ComposerLambdas.getCached(157));
    scope.add(ComposerLambdas.getCached(158));
    return Unit.INSTANCE;
  }

  public static final Object addEntry161(AddressEditActions self, Object arg) {
    ((DslScope) arg).add(ComposerLambdas.getCached(161));
    return Unit.INSTANCE;
  }

  public static final Object addEntry163(AddressEditActions self, Object arg) {
    ((DslScope) arg).add(ComposerLambdas.getCached(163));
    return Unit.INSTANCE;
  }

  /**
   * Hands the cached entry 116 to the model's track call. The model is changed in place and Unit
   * is returned.
   */
  public static final Object applyLinkShareTracking(AddressEditActions self, Object arg) {
    ((BasicModelDsl) arg).track(getCached(116));
    return Unit.INSTANCE;
  }

  /**
   * Sets the shoot way on the model itself, then writes two keys into the map returned by
   * getEnterShootPageExtra. Existing values for those keys are replaced.
   */
  public static final Object setLinkShareTrack(AddressEditActions self, Object arg) {
    TrackModel model = (TrackModel) arg;
    model.setShootWay("link_share");
    Map<String, String> enterShootPageExtra = model.getEnterShootPageExtra();
    enterShootPageExtra.put("shoot_way_extra", "link_share_story");
    enterShootPageExtra.put("launch_method", "link_share");
    return Unit.INSTANCE;
  }

  /**
   * Fills both fields of the slot: the assem class as a ClassReferences wrapper of
   * PhoneNumberAssem, and the container view id.
   */
  public static final Object configurePhoneNumberAssem(AddressEditActions self, Object arg) {
    AssemSlot slot = (AssemSlot) arg;
    slot.assemClass = ClassReferences.of(PhoneNumberAssem.class);
    slot.containerId = online.lihon.tiktok.R.id.ca8;
    return Unit.INSTANCE;
  }

  public static final Object addEntry165(AddressEditActions self, Object arg) {
    ((DslScope) arg).add(ComposerLambdas.getCached(165));
    return Unit.INSTANCE;
  }

  /**
   * A new builder is made on every call. Its drawable is built with the view's own context and set
   * as the view's background.
   */
  public static final Object applyBackground(AddressEditActions self, Object arg) {
    StyledLayout view = (StyledLayout) arg;
    AttrDrawableBuilder builder = new AttrDrawableBuilder();
    builder.attrRes = online.lihon.tiktok.R.attr.a01;
    view.setBackground(builder.build(view.getContext()));
    return Unit.INSTANCE;
  }

  /**
   * Wraps the text in double quotes using a shared builder from StringBuilderCache. For example,
   * abc becomes "abc". release hands back the built string, and the result is taken from that
   * call.
   */
  public static final Object quote(AddressEditActions self, Object arg) {
    String text = (String) arg;
    return StringBuilderCache.release(StringBuilderCache.acquire().append('"').append(text).append('"'));
  }

  /**
   * Adds entries 169 and 170, in that order.
   */
  public static final Object addEntries169And170(AddressEditActions self, Object arg) {
    DslScope scope = (DslScope) arg;
    scope.add(ComposerLambdas.getCached(169));
    scope.add(ComposerLambdas.getCached(170));
    return Unit.INSTANCE;
  }

  /**
   * The result comes entirely from ItemUiState.copyMasked, using the given default arguments and
   * the final integer 16777199. Only that integer differs from the call in the next method.
   */
  public static final Object clearFifthItemField(AddressEditActions self, Object arg) {
    return ItemUiState.copyMasked((ItemUiState) arg, null, null, false, null, null, false, null, false, false, null, false, false,
        16777199);
  }

  /**
   * Same call shape as the method above, with 16776703 as the final integer instead.
   */
  public static final Object clearTenthItemField(AddressEditActions self, Object arg) {
    return ItemUiState.copyMasked((ItemUiState) arg, null, null, false, null, null, false, null, false, false, null, false, false,
        16776703);
  }

  /**
   * Adds entries 173, 174 and 175 in ascending order.
   */
  public static final Object addEntries173To175(AddressEditActions self, Object arg) {
    DslScope scope = (DslScope) arg;
    scope.add(ComposerLambdas.getCached(173));
    scope.add(ComposerLambdas.getCached(174));
    scope.add(ComposerLambdas.getCached(175));
    return Unit.INSTANCE;
  }

  /**
   * Asks the presenter to show the message with the given resource id, passing null as the second
   * argument.
   */
  public static final Object showMessage(AddressEditActions self, Object arg) {
    ((MessagePresenter) arg).show(2131831156, null);
    return Unit.INSTANCE;
  }

  // Flips the toggle, reporting the change before copying the state.
  public static final Object toggleState(AddressEditActions self, Object arg) {
    ToggleUiState state = (ToggleUiState) arg;
    // The branch decides both which reporter hook runs and which value goes into copyMasked. When
    // isOn is true, onTurnOff runs and false is passed with mask 129022. Otherwise onTurnOn runs
    // and true is passed with mask 131070.
    if (state.isOn) {
      ToggleReporter.INSTANCE.getClass();
      ToggleReporter.onTurnOff();
      return ToggleUiState.copyMasked(state, false, null, null, false, null, false, false, false, false, null, false, 129022);
    }
    ToggleReporter.INSTANCE.getClass();
    ToggleReporter.onTurnOn();
    return ToggleUiState.copyMasked(state, true, null, null, false, null, false, false, false, false, null, false, 131070);
  }

  /**
   * Adds entries 176 and 177, in that order.
   */
  public static final Object addEntries176And177(AddressEditActions self, Object arg) {
    DslScope scope = (DslScope) arg;
    scope.add(ComposerLambdas.getCached(176));
    scope.add(ComposerLambdas.getCached(177));
    return Unit.INSTANCE;
  }

  /**
   * Adds entries 178 and 179, in that order.
   */
  public static final Object addEntries178And179(AddressEditActions self, Object arg) {
    DslScope scope = (DslScope) arg;
    scope.add(ComposerLambdas.getCached(178));
    scope.add(ComposerLambdas.getCached(179));
    return Unit.INSTANCE;
  }

  /**
   * The slot gets MusicSquareBottomComponent while the music square setting is enabled and
   * MusicBottomComponent otherwise, so every call overwrites componentClass.
   */
  public static final Object selectMusicBottomComponent(AddressEditActions self, Object arg) {
    ComponentSlot slot = (ComponentSlot) arg;
    if (MusicSquareSetting.isEnabled()) {
      slot.componentClass = ClassReferences.of(MusicSquareBottomComponent.class);
    } else {
      slot.componentClass = ClassReferences.of(MusicBottomComponent.class);
    }
    return Unit.INSTANCE;
  }

  /**
   * Always sets the slot to MusicRecommendTemplateBottomComponent, whatever the current settings.
   */
  public static final Object selectRecommendTemplateBottomComponent(AddressEditActions self, Object arg) {
    ((ComponentSlot) arg).componentClass = ClassReferences.of(MusicRecommendTemplateBottomComponent.class);
    return Unit.INSTANCE;
  }

  /**
   * Returns the argument itself, with no cast and no copy, so null passes through as null.
   */
  public static final Object identity(AddressEditActions self, Object arg) {
    return arg;
  }

  /**
   * Overwrites the slot only when the registry returns a component. A null from the registry
   * leaves whatever class the slot already held.
   */
  public static final Object applyBottomComponent(AddressEditActions self, Object arg) {
    ComponentSlot slot = (ComponentSlot) arg;
    ClassReference componentClass = BottomComponentRegistry.INSTANCE.getBottomComponent();
    if (componentClass != null) {
      slot.componentClass = componentClass;
    }
    return Unit.INSTANCE;
  }

  /**
   * Same rule as the method above: a null registry result keeps the slot's existing component
   * class.
   */
  public static final Object applyBottomComponentIfPresent(AddressEditActions self, Object arg) {
    ComponentSlot slot = (ComponentSlot) arg;
    ClassReference componentClass = BottomComponentRegistry.INSTANCE.getBottomComponent();
    if (componentClass != null) {
      slot.componentClass = componentClass;
    }
    return Unit.INSTANCE;
  }

  /**
   * Unboxes first, so a null argument throws. Any Boolean value yields null.
   */
  public static final Object nullForFlag(AddressEditActions self, Object arg) {
    ((Boolean) arg).booleanValue();
    return null;
  }

  /**
   * Builds a new associate state that keeps the address and candidate options and only sets the
   * status to FAILED.
   */
  public static final Object markAssociateFailed(AddressEditActions self, Object arg) {
    AddressAssociateState state = (AddressAssociateState) arg;
    AssociateStatus status = AssociateStatus.FAILED;
    return state.copy(state.address, state.candInputDataOptions, status);
  }

  /**
   * Same copy as the method above, but with status NO_RESULT.
   */
  public static final Object markAssociateNoResult(AddressEditActions self, Object arg) {
    AddressAssociateState state = (AddressAssociateState) arg;
    AssociateStatus status = AssociateStatus.NO_RESULT;
    return state.copy(state.address, state.candInputDataOptions, status);
  }

  /**
   * Copies the address and options unchanged, with the status set to FAILED.
   */
  public static final Object markAssociateRequestFailed(AddressEditActions self, Object arg) {
    AddressAssociateState state = (AddressAssociateState) arg;
    AssociateStatus status = AssociateStatus.FAILED;
    return state.copy(state.address, state.candInputDataOptions, status);
  }

  /**
   * Copies the address and options unchanged, with the status set to FAILED.
   */
  public static final Object markAssociateLoadFailed(AddressEditActions self, Object arg) {
    AddressAssociateState state = (AddressAssociateState) arg;
    AssociateStatus status = AssociateStatus.FAILED;
    return state.copy(state.address, state.candInputDataOptions, status);
  }

  public static final Object doNothing(AddressEditActions self, Object arg) {
    return Unit.INSTANCE;
  }

  /**
   * Puts button_name = "confirm" into the lane params in place.
   */
  public static final Object addConfirmButtonName(AddressEditActions self, Object arg) {
    ((LaneParams) arg).plusAssign("button_name", "confirm");
    return Unit.INSTANCE;
  }

  /**
   * Produces the panel copy through PanelUiState.copyMasked with final integer 16379. The method
   * below makes an identical call.
   */
  public static final Object clearPanelFlag(AddressEditActions self, Object arg) {
    return PanelUiState.copyMasked((PanelUiState) arg, null, null, false, null, null, null, 16379);
  }

  public static final Object resetPanelFlag(AddressEditActions self, Object arg) {
    return PanelUiState.copyMasked((PanelUiState) arg, null, null, false, null, null, null, 16379);
  }

  /**
   * Yields true only when the argument equals "am_mem_avail". Intrinsics.areEqual handles null, so
   * a null argument gives false instead of throwing.
   */
  public static final Object isMemAvailKey(AddressEditActions self, Object arg) {
    return Intrinsics.areEqual(arg, "am_mem_avail");
  }

  /**
   * Copies every field unchanged except the fourth argument, where the other copies pass
   * state.saveLoadingStatus. This method writes 2 there.
   */
  public static final Object markSaveSucceeded(AddressEditActions self, Object arg) {
    AddressEditState state = (AddressEditState) arg;
    Integer status = 2;
    return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
        state.deleteLoadingStatus, status, state.previewLoadingStatus, state.pudoAddressVO,
        state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible,
        state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement,
        state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos,
        state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage,
        state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation,
        state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation,
        state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode);
  }

  /**
   * Same full copy as the method above, but with -1 in the save-status position.
   */
  public static final Object markSaveFailed(AddressEditActions self, Object arg) {
    AddressEditState state = (AddressEditState) arg;
    Integer status = -1;
    return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
        state.deleteLoadingStatus, status, state.previewLoadingStatus, state.pudoAddressVO,
        state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible,
        state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement,
        state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos,
        state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage,
        state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation,
        state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation,
        state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode);
  }

  public static final Object noOp(AddressEditActions self, Object arg) {
    return Unit.INSTANCE;
  }

  /**
   * Writes 0 into the second argument, where the other copies pass
   * state.changeRegionLoadingStatus. Every other field is copied from the input.
   */
  public static final Object markChangeRegionLoading(AddressEditActions self, Object arg) {
    AddressEditState state = (AddressEditState) arg;
    Integer status = 0;
    return state.copy(state.inputItemFirstTimeLoadingStatus, status, state.deleteLoadingStatus,
        state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList,
        state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
        state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
        state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
        state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
        state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
        state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
        state.isUseMyLocationLoading, state.isDontKnowZipCode);
  }

  /**
   * Same copy as the method above, but with 2 in the change-region status position.
   */
  public static final Object markChangeRegionSucceeded(AddressEditActions self, Object arg) {
    AddressEditState state = (AddressEditState) arg;
    Integer status = 2;
    return state.copy(state.inputItemFirstTimeLoadingStatus, status, state.deleteLoadingStatus,
        state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList,
        state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
        state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
        state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
        state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
        state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
        state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
        state.isUseMyLocationLoading, state.isDontKnowZipCode);
  }

  /**
   * Same copy as the method above, but with -1 in the change-region status position. The argument
   * order must match the copy signature exactly, because a swapped pair of same-typed fields would
   * still compile.
   */
  public static final Object markChangeRegionFailed(AddressEditActions self, Object arg) {
    AddressEditState state = (AddressEditState) arg;
    Integer status = -1;
    return state.copy(state.inputItemFirstTimeLoadingStatus, status, state.deleteLoadingStatus,
        state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList,
        state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
        state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
        state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
        state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
        state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
        state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
        state.isUseMyLocationLoading, state.isDontKnowZipCode);
  }
}

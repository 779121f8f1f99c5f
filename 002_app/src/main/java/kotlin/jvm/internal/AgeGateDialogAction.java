/*
 * Implements eleven one-argument callbacks for age-gate dialogs, a phone input field and a
 * multi-select delete dialog, with the constructor's kind choosing which body invoke runs. Kind 0
 * writes analytics fields for a phone input into LaneParams. Kinds 3, 4, 6 and 7 fill a dialog
 * builder with one item per option of a PNSDialogModel, and kind 9 adds two fixed items. The item
 * handlers kinds 3, 6 and 9 create are new instances of this class with kinds 8, 1, 2, 5 or 10,
 * and each age-gate handler gets its own empty LinkedHashMap of log fields. The three captured
 * fields hold different types per kind, so a kind only works with the constructor whose argument
 * types match the casts in its case.
 */
package kotlin.jvm.internal;

import app.ui.AgeGateAction2;
import app.AgeGateLogger;
import kotlin.jvm.internal.AlignmentType;
import app.ui.AutoFillResult;
import app.ui.DialogBuilder4;
import app.ui.DialogBuilder7;
import app.ui.ImEventTracker;
import app.ui.InputItemEmptyCheck;
import app.ui.InputItemState;
import app.LambdaBase;
import kotlin.jvm.internal.OptionListAdapter;
import kotlin.jvm.internal.SelectionDialog;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.compliance.agegate.view.AgeGateCelebrationSettingFragment;
import com.ss.android.ugc.aweme.compliance.agegate.view.AgeGateFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.PhoneInputItemViewHolder;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.pns.agegate.PNSAgeConfirmOption;
import com.ss.android.ugc.aweme.pns.agegate.data.PNSDialogModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * The meaning of each captured field depends on kind; invoke casts them without checks, so a
 * mismatched kind and constructor throws ClassCastException.
 */
public class AgeGateDialogAction extends LambdaBase implements Function1<Object, Object> {
    // Selects which lambda body invoke runs
    public final int kind;
    /**
     * For kinds 1, 2, 5 and 8 it decides whether the fragment's report call runs; for kind 0 it
     * becomes has_sug_input; for kind 10 it picks the fixed title.
     */
    public boolean flag;
    public Object secondCaptured;
    public Object firstCaptured;
    public Object thirdCaptured;

    /**
     * The casts in invoke pair this overload with kinds 6 and 7, which read the model's options
     * and the celebration fragment.
     */
    public AgeGateDialogAction(PNSDialogModel pNSDialogModel, AgeGateCelebrationSettingFragment ageGateCelebrationSettingFragment, boolean z, Function1<? super Integer, Unit> function1, int i) {
        super(1);
        this.kind = i;
        this.firstCaptured = pNSDialogModel;
        this.secondCaptured = ageGateCelebrationSettingFragment;
        this.flag = z;
        this.thirdCaptured = function1;
    }

    /**
     * The casts in invoke pair this overload with kinds 3 and 4.
     */
    public AgeGateDialogAction(PNSDialogModel pNSDialogModel, AgeGateFragment ageGateFragment, boolean z, Function1<? super Integer, Unit> function1, int i) {
        super(1);
        this.kind = i;
        this.firstCaptured = pNSDialogModel;
        this.secondCaptured = ageGateFragment;
        this.flag = z;
        this.thirdCaptured = function1;
    }

    /**
     * Used for kind 0; the AutoFillResult may be null, which that case handles.
     */
    public AgeGateDialogAction(InputItemState uiState, PhoneInputItemViewHolder phoneInputItemViewHolder, boolean z, AutoFillResult autoFillResult, int i) {
        super(1);
        this.kind = i;
        this.firstCaptured = uiState;
        this.secondCaptured = phoneInputItemViewHolder;
        this.flag = z;
        this.thirdCaptured = autoFillResult;
    }

    /**
     * Builds the handlers for kinds 2 and 5; the map starts empty and is filled only when the item
     * is chosen.
     */
    public AgeGateDialogAction(Map map, AgeGateCelebrationSettingFragment ageGateCelebrationSettingFragment, boolean z, Function1<? super Integer, Unit> function1, int i) {
        super(1);
        this.kind = i;
        this.firstCaptured = map;
        this.secondCaptured = ageGateCelebrationSettingFragment;
        this.flag = z;
        this.thirdCaptured = function1;
    }

    /**
     * Builds the handlers for kinds 1 and 8, which log through the AgeGateFragment.
     */
    public AgeGateDialogAction(Map map, AgeGateFragment ageGateFragment, boolean z, Function1<? super Integer, Unit> function1, int i) {
        super(1);
        this.kind = i;
        this.firstCaptured = map;
        this.secondCaptured = ageGateFragment;
        this.flag = z;
        this.thirdCaptured = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LaneParams laneParams = (LaneParams) obj;
                String str = ((InputItemState) this.firstCaptured).dto.key;
                // A null key is logged as an empty string, so input_box_name is always present.
                if (str == null) {
                    str = "";
                }
                laneParams.plusAssign("input_box_name", str);
                // Uses the monotonic clock, so stay_time is unaffected by wall-clock changes; a
                // start of 10000 and a current value of 12500 log "2500".
                laneParams.plusAssign("stay_time", String.valueOf(SystemClock.elapsedRealtime() - ((PhoneInputItemViewHolder) this.secondCaptured).startTime));
                // The search bar field logs only its name and stay time; every other field also
                // gets the input details below.
                if (!Intrinsics.areEqual(((InputItemState) this.firstCaptured).dto.key, "address_searchbar")) {
                    laneParams.plusAssign("input_method", ((PhoneInputItemViewHolder) this.secondCaptured).inputItem.tag);
                    laneParams.plusAssign("has_normal_input", ((PhoneInputItemViewHolder) this.secondCaptured).hasNormalInput ? "1" : "0");
                    laneParams.plusAssign("has_auto_input", "0");
                    laneParams.plusAssign("has_sug_input", this.flag ? "1" : "0");
                    // is_valid is "1" exactly when InputItemEmptyCheck.isValid accepts the result.
                    laneParams.plusAssign("is_valid", !InputItemEmptyCheck.isValid((AutoFillResult) this.thirdCaptured) ? "0" : "1");
                    AutoFillResult autoFillResult = (AutoFillResult) this.thirdCaptured;
                    // strong_fail_reason is added only when both the result and its failReason are
                    // non-null.
                    if (autoFillResult != null) {
                        String str2 = autoFillResult.failReason;
                        if (str2 != null) {
                            laneParams.plusAssign("strong_fail_reason", str2);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ((Map) this.firstCaptured).put("user_type", "edit");
                ((Map) this.firstCaptured).put("type", "-1007");
                ((Map) this.firstCaptured).put("result", "2");
                // The three entries put just above must be in the map before this call so the
                // logged event carries them.
                AgeGateLogger.logEvent("age_gate_popup_response", (Map) this.firstCaptured, ((AgeGateFragment) this.secondCaptured).getLogParams());
                AgeGateLogger.logResult("2");
                // The report call depends on the captured flag, but the CONTINUE callback below
                // always runs.
                if (this.flag) {
                    ((AgeGateFragment) this.secondCaptured).reportEditConfirm(null, null);
                }
                ((Function1) this.thirdCaptured).invoke(Integer.valueOf(AgeGateAction2.CONTINUE.getType()));
                return Unit.INSTANCE;
            case 2:
                ((Map) this.firstCaptured).put("is_confirm", "1");
                // is_confirm is set before logging so the confirm event includes it.
                AgeGateLogger.logEvent("age_edit_confirm_popup_result", (Map) this.firstCaptured, ((AgeGateCelebrationSettingFragment) this.secondCaptured).getLogParams());
                if (this.flag) {
                    ((AgeGateCelebrationSettingFragment) this.secondCaptured).reportConfirmClick(null, null);
                }
                ((Function1) this.thirdCaptured).invoke(Integer.valueOf(AgeGateAction2.CONTINUE.getType()));
                return Unit.INSTANCE;
            case 3:
                DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
                PNSDialogModel pNSDialogModel = (PNSDialogModel) this.firstCaptured;
                AgeGateFragment ageGateFragment = (AgeGateFragment) this.secondCaptured;
                boolean z = this.flag;
                Function1 function1 = (Function1) this.thirdCaptured;
                // A null option list adds no items, but the layout direction below is still set.
                if (pNSDialogModel.options != null) {
                    for (PNSAgeConfirmOption pNSAgeConfirmOption : pNSDialogModel.options) {
                        // Each option gets a fresh map, so a handler logs only the fields it adds
                        // itself.
                        Map linkedHashMap = new LinkedHashMap();
                        // Destructive CONTINUE gets style 2 and kind 8; destructive DISMISS gets
                        // style 0 and DialogOptionAction; a non-destructive DISMISS gets style 1;
                        // every other option gets style 0 and kind 1. For example, destructive
                        // options [CONTINUE, DISMISS] give a kind-8 item and then a
                        // DialogOptionAction item.
                        if (pNSDialogModel.isDestructive() && pNSAgeConfirmOption.optionType == AgeGateAction2.CONTINUE.getType()) {
                            dialogBuilder4.addItem(2, pNSAgeConfirmOption.optionContent, new AgeGateDialogAction(linkedHashMap, ageGateFragment, z, function1, 8));
                        } else if (!pNSDialogModel.isDestructive() || pNSAgeConfirmOption.optionType != AgeGateAction2.DISMISS.getType()) {
                            if (pNSAgeConfirmOption.optionType != AgeGateAction2.DISMISS.getType()) {
                                dialogBuilder4.addItem(0, pNSAgeConfirmOption.optionContent, new AgeGateDialogAction(linkedHashMap, ageGateFragment, z, function1, 1));
                            } else {
                                dialogBuilder4.addItem(1, pNSAgeConfirmOption.optionContent, new CapturedLambda3(linkedHashMap, ageGateFragment, 106));
                            }
                        } else {
                            dialogBuilder4.addItem(0, pNSAgeConfirmOption.optionContent, new DialogOptionAction(dialogBuilder4, pNSAgeConfirmOption, linkedHashMap, ageGateFragment, 6));
                        }
                    }
                }
                PNSDialogModel pNSDialogModel2 = (PNSDialogModel) this.firstCaptured;
                // With forceVertical set, the layout is vertical only if alignmentType equals the
                // VERTICAL type; otherwise it is vertical only if alignmentType equals the
                // HORIZONTAL type.
                dialogBuilder4.verticalLayout = pNSDialogModel2.forceVertical ? pNSDialogModel2.alignmentType == AlignmentType.VERTICAL.getType() : pNSDialogModel2.alignmentType == AlignmentType.HORIZONTAL.getType();
                return Unit.INSTANCE;
            case 4:
                DialogBuilder7 dialogBuilder7 = (DialogBuilder7) obj;
                // Every option gets style 0: DISMISS options get an AddressEditLambda on the
                // fragment, and all others a LocationV3ShowAction carrying the flag, fragment and
                // callback.
                List<PNSAgeConfirmOption> list = ((PNSDialogModel) this.firstCaptured).options;
                if (list != null) {
                    AgeGateFragment ageGateFragment2 = (AgeGateFragment) this.secondCaptured;
                    boolean z2 = this.flag;
                    Function1 function12 = (Function1) this.thirdCaptured;
                    for (PNSAgeConfirmOption pNSAgeConfirmOption2 : list) {
                        if (pNSAgeConfirmOption2.optionType == AgeGateAction2.DISMISS.getType()) {
                            dialogBuilder7.addItem(0, pNSAgeConfirmOption2.optionContent, new AddressEditLambda(ageGateFragment2, 408));
                        } else {
                            dialogBuilder7.addItem(0, pNSAgeConfirmOption2.optionContent, new LocationV3ShowAction(z2, ageGateFragment2, function12, 2));
                        }
                    }
                }
                return Unit.INSTANCE;
            // Same steps as kind 1, but logs through and reports to the celebration setting
            // fragment.
            case 5:
                ((Map) this.firstCaptured).put("user_type", "edit");
                ((Map) this.firstCaptured).put("type", "-1007");
                ((Map) this.firstCaptured).put("result", "2");
                AgeGateLogger.logEvent("age_gate_popup_response", (Map) this.firstCaptured, ((AgeGateCelebrationSettingFragment) this.secondCaptured).getLogParams());
                AgeGateLogger.logResult("2");
                if (this.flag) {
                    ((AgeGateCelebrationSettingFragment) this.secondCaptured).reportConfirmClick(null, null);
                }
                ((Function1) this.thirdCaptured).invoke(Integer.valueOf(AgeGateAction2.CONTINUE.getType()));
                return Unit.INSTANCE;
            // Mirrors kind 3 for the celebration setting fragment; destructive CONTINUE maps to
            // kind 2 and other non-DISMISS options to kind 5.
            case 6:
                DialogBuilder4 dialogBuilder42 = (DialogBuilder4) obj;
                PNSDialogModel pNSDialogModel3 = (PNSDialogModel) this.firstCaptured;
                AgeGateCelebrationSettingFragment ageGateCelebrationSettingFragment = (AgeGateCelebrationSettingFragment) this.secondCaptured;
                boolean z3 = this.flag;
                Function1 function13 = (Function1) this.thirdCaptured;
                if (pNSDialogModel3.options != null) {
                    for (PNSAgeConfirmOption pNSAgeConfirmOption3 : pNSDialogModel3.options) {
                        Map linkedHashMap2 = new LinkedHashMap();
                        if (pNSDialogModel3.isDestructive() && pNSAgeConfirmOption3.optionType == AgeGateAction2.CONTINUE.getType()) {
                            dialogBuilder42.addItem(2, pNSAgeConfirmOption3.optionContent, new AgeGateDialogAction(linkedHashMap2, ageGateCelebrationSettingFragment, z3, function13, 2));
                        } else if (!pNSDialogModel3.isDestructive() || pNSAgeConfirmOption3.optionType != AgeGateAction2.DISMISS.getType()) {
                            if (pNSAgeConfirmOption3.optionType != AgeGateAction2.DISMISS.getType()) {
                                dialogBuilder42.addItem(0, pNSAgeConfirmOption3.optionContent, new AgeGateDialogAction(linkedHashMap2, ageGateCelebrationSettingFragment, z3, function13, 5));
                            } else {
                                dialogBuilder42.addItem(1, pNSAgeConfirmOption3.optionContent, new CapturedLambda3(linkedHashMap2, ageGateCelebrationSettingFragment, 104));
                            }
                        } else {
                            dialogBuilder42.addItem(0, pNSAgeConfirmOption3.optionContent, new DialogOptionAction(dialogBuilder42, pNSAgeConfirmOption3, linkedHashMap2, ageGateCelebrationSettingFragment, 5));
                        }
                    }
                }
                PNSDialogModel pNSDialogModel4 = (PNSDialogModel) this.firstCaptured;
                dialogBuilder42.verticalLayout = pNSDialogModel4.forceVertical ? pNSDialogModel4.alignmentType == AlignmentType.VERTICAL.getType() : pNSDialogModel4.alignmentType == AlignmentType.HORIZONTAL.getType();
                return Unit.INSTANCE;
            // Mirrors kind 4 for the celebration setting fragment.
            case 7:
                DialogBuilder7 dialogBuilder72 = (DialogBuilder7) obj;
                List<PNSAgeConfirmOption> list2 = ((PNSDialogModel) this.firstCaptured).options;
                if (list2 != null) {
                    AgeGateCelebrationSettingFragment ageGateCelebrationSettingFragment2 = (AgeGateCelebrationSettingFragment) this.secondCaptured;
                    boolean z4 = this.flag;
                    Function1 function14 = (Function1) this.thirdCaptured;
                    for (PNSAgeConfirmOption pNSAgeConfirmOption4 : list2) {
                        if (pNSAgeConfirmOption4.optionType == AgeGateAction2.DISMISS.getType()) {
                            dialogBuilder72.addItem(0, pNSAgeConfirmOption4.optionContent, new AddressEditLambda(ageGateCelebrationSettingFragment2, 409));
                        } else {
                            dialogBuilder72.addItem(0, pNSAgeConfirmOption4.optionContent, new LocationV3ShowAction(z4, ageGateCelebrationSettingFragment2, function14, 3));
                        }
                    }
                }
                return Unit.INSTANCE;
            // Mirrors kind 2 for the AgeGateFragment, reporting through reportEditConfirm.
            case 8:
                ((Map) this.firstCaptured).put("is_confirm", "1");
                AgeGateLogger.logEvent("age_edit_confirm_popup_result", (Map) this.firstCaptured, ((AgeGateFragment) this.secondCaptured).getLogParams());
                if (this.flag) {
                    ((AgeGateFragment) this.secondCaptured).reportEditConfirm(null, null);
                }
                ((Function1) this.thirdCaptured).invoke(Integer.valueOf(AgeGateAction2.CONTINUE.getType()));
                return Unit.INSTANCE;
            // Adds a style-2 confirm item and a style-1 item that hands the dialog to an
            // AddressEditLambda.
            case 9:
                DialogBuilder4 dialogBuilder43 = (DialogBuilder4) obj;
                String string = ((Context) this.firstCaptured).getString(R.string.h02);
                // Passing the context first with kind 10 makes the constructor put the dialog in
                // firstCaptured, which is the order kind 10 reads.
                dialogBuilder43.addItem(2, string, new AgeGateDialogAction((Context) this.firstCaptured, (SelectionDialog) this.secondCaptured, (List) this.thirdCaptured, this.flag, 10));
                dialogBuilder43.addItem(1, ((Context) this.firstCaptured).getString(R.string.f_t), new AddressEditLambda((SelectionDialog) this.secondCaptured, 657));
                return Unit.INSTANCE;
            // The title is a fixed string when flag is set; otherwise it is a plural string chosen
            // and filled with the list size, so three ids give the plural form for 3 with "3" as
            // its argument.
            case 10:
                ((SelectionDialog) this.firstCaptured).setTitle(this.flag ? ((Context) this.secondCaptured).getString(2131847980) : ((Context) this.secondCaptured).getResources().getQuantityString(2131755727, ((List) this.thirdCaptured).size(), String.valueOf(((List) this.thirdCaptured).size())));
                OptionListAdapter optionListAdapter = ((SelectionDialog) this.firstCaptured).helper.optionAdapter;
                // Without an adapter the items are not replaced, but the title is set and the
                // event below is still sent.
                if (optionListAdapter != null) {
                    optionListAdapter.setItems((List) this.thirdCaptured);
                }
                // Reports the selection count along with the helper's scene id and page type.
                ImEventTracker.sendMultiselectDeleteConfirm(ImEventTracker.instance, ((SelectionDialog) this.firstCaptured).helper.getSceneId(), ((List) this.thirdCaptured).size(), ((SelectionDialog) this.firstCaptured).helper.getPageType());
                return Unit.INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Serves kinds 9 and 10; the context is needed for string lookups and the list for its size
     * and the adapter items.
     */
    public AgeGateDialogAction(Context activity, SelectionDialog optionDialog, List optionIds, boolean z, int i) {
        super(1);
        this.kind = i;
        // Kind 9 keeps the context first; the other kinds keep the dialog first
        if (i != 9) {
            this.firstCaptured = optionDialog;
            this.flag = z;
            this.secondCaptured = activity;
            this.thirdCaptured = optionIds;
        } else {
            this.firstCaptured = activity;
            this.secondCaptured = optionDialog;
            this.flag = z;
            this.thirdCaptured = optionIds;
        }
    }
}

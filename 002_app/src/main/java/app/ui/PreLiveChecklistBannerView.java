/*
 * Banner showing progress through a pre-live checklist. bindData copies the steps from the banner
 * data, refreshes the title, subtitle and "current/total" progress, reports a show event, and
 * registers for three status events once. Each status event marks one step type finished (product
 * list 1, giveaway 2, billboard 3), after which the display is refreshed. Step type 4 is the
 * all-done step; types 0 and 4 are left out of every count and index. The click listener reads
 * getNextStep and reportDetailClick, and either detach callback unregisters the events.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

import webcast.data.EcPreLiveCheckListStepData;
import webcast.data.EcPreLiveChecklistData;
import webcast.data.TopRightBannerContainerComponent;

public final class PreLiveChecklistBannerView
        extends ConstraintLayout
        implements BattleStateListener, BannerContract {

    /**
     * Set by the first bindData that registers the listeners and cleared by either detach path, so
     * registration and unregistration happen once per attachment.
     */
    public boolean trackingRegistered;

    public View.OnClickListener closeClickListener;

    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final ChecklistProgressView progressView;
    /**
     * The view's own list, refilled by bindData; all progress and step lookups read from it.
     */
    public final List<EcPreLiveCheckListStepData> checkListSteps = new ArrayList<>();

    public PreLiveChecklistBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout is inflated into this view with attach set to true, so the findViewById calls
        // below find its children.
        ViewUtils.inflateLayout(ViewUtils.getLayoutInflater(context), R.layout.byp, this, true);

        titleView = findViewById(R.id.tv_checklist_title);
        subtitleView = findViewById(R.id.tv_checklist_subtitle);
        progressView = findViewById(R.id.tv_checklist_progress);

        // The whole banner is the click target; the listener reads the next step from this view at
        // click time.
        ViewUtils.bindClickListener(new PreLiveChecklistClickListener(this, context), this);
    }

    /**
     * Passes the actionable step count to getStepAt, so the result is the first unfinished
     * actionable step, or the all-done fallback.
     */
    public static EcPreLiveCheckListStepData getNextStep(PreLiveChecklistBannerView view) {
        int actionableCount = view.getDisplayableStepsCount();
        return view.getStepAt(actionableCount);
    }

    // Step types 0 and 4 (the "all done" step) are not actionable.
    private final List<EcPreLiveCheckListStepData> getActionableSteps() {
        // A fresh list is built on each call, keeping the order of checkListSteps; indexes used
        // elsewhere refer to this filtered order.
        List<EcPreLiveCheckListStepData> steps = checkListSteps;
        ArrayList<EcPreLiveCheckListStepData> out = new ArrayList<>();
        for (Object element : steps) {
            EcPreLiveCheckListStepData step = (EcPreLiveCheckListStepData) element;
            long type = step.checkListStepType;
            if (type != 4L && type != 0L) {
                out.add(step);
            }
        }
        return out;
    }

    /**
     * Returns the first step whose type is 4, or null when there is none.
     */
    private final EcPreLiveCheckListStepData getAllDoneStep() {
        Object found = null;
        for (Object element : checkListSteps) {
            if (((EcPreLiveCheckListStepData) element).checkListStepType == 4L) {
                found = element;
                break;
            }
        }
        return (EcPreLiveCheckListStepData) found;
    }

    /**
     * Falls back to an empty string when the user service or its current id is missing, so
     * tracking params never hold null.
     */
    private final String getAuthorID() {
        IUserService userService = ServiceManager.get().getService(IUserService.class);
        if (userService != null) {
            String currentUserID = userService.getCurrentUserID();
            if (currentUserID != null) {
                return currentUserID;
            }
        }
        return "";
    }

    /**
     * Gives the 1-based position of the first unfinished actionable step. For example, with three
     * actionable steps and the first two finished, findNextUnfinishedIndex(3) returns 2 and this
     * reports "3". With all finished it reports "4", and with none actionable it reports "0".
     */
    private final String getChecklistProgressForTracking() {
        int actionableCount = getDisplayableStepsCount();
        return actionableCount <= 0
                ? "0"
                : String.valueOf(findNextUnfinishedIndex(actionableCount) + 1);
    }

    private final int getDisplayableStepsCount() {
        return getActionableSteps().size();
    }

    @Override
    public final boolean bindData(
            DataChannel dataChannel,
            LifecycleOwner owner,
            TopRightBannerContainerComponent data) {

        EcPreLiveChecklistData checklist = data.ecPreliveChecklist;
        // Returns false without touching the current steps when the data has no checklist or an
        // empty step list.
        if (checklist == null) return false;
        if (checklist.checkListStepData.isEmpty()) return false;

        // The list is refilled with the same step objects, so later ifFinish changes from
        // setStepFinished are written onto the objects from the data.
        checkListSteps.clear();
        checkListSteps.addAll(checklist.checkListStepData);
        refreshProgress();

        // LinkedHashMap keeps the parameters in insertion order.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("page_name", "live_take_page");
        params.put("author_id", getAuthorID());
        params.put("module_name", "prepare_checklist");
        params.put("checklist_progress", getChecklistProgressForTracking());
        EventReporter3.reportEvent("livesdk_tiktokec_module_show", params);

        // Listen for step status updates only once per attachment.
        if (!trackingRegistered) {
            EventBus5.registerListener("talent_live_billboard_status", this, getContainerId());
            EventBus5.registerListener("talent_live_giveaway_status", this, getContainerId());
            EventBus5.registerListener("talent_live_product_list_num", this, getContainerId());
            trackingRegistered = true;
        }
        return true;
    }

    /**
     * Scans actionable steps from index 0 and returns the first unfinished index, or totalSteps
     * when all of the first totalSteps are finished. Callers pass the actionable count, so each
     * index stays inside the list. For example, with actionable types 1 finished, 2 unfinished and
     * 3 unfinished, it returns 1.
     */
    public final int findNextUnfinishedIndex(int totalSteps) {
        if (totalSteps <= 0) return 0;
        List<EcPreLiveCheckListStepData> actionable = getActionableSteps();
        // Clamping 0 into [0, totalSteps - 1] yields 0 here, since totalSteps is at least 1.
        int start = MathUtils2.clamp(0, 0, totalSteps - 1);
        for (int i = start; i < totalSteps; i++) {
            if (!ListProtector.get(actionable, i).ifFinish) {
                return i;
            }
        }
        return totalSteps;
    }

    public final EcPreLiveCheckListStepData getStepAt(int totalSteps) {
        List<EcPreLiveCheckListStepData> actionable = getActionableSteps();
        // With no actionable steps, the all-done step is shown, or else the last raw step.
        if (totalSteps <= 0) {
            EcPreLiveCheckListStepData done = getAllDoneStep();
            return done != null ? done : ListUtils3.getLast(checkListSteps);
        }

        int nextIdx = findNextUnfinishedIndex(totalSteps);
        boolean hasUnfinished = false;
        if (nextIdx < totalSteps) {
            for (EcPreLiveCheckListStepData s : getActionableSteps()) {
                if (!s.ifFinish) {
                    hasUnfinished = true;
                    break;
                }
            }
        }
        // When nothing unfinished remains, for example three actionable steps all finished so
        // nextIdx is 3, the all-done step is returned, or else the last actionable step.
        if (hasUnfinished) {
            int safeIdx = MathUtils2.clamp(nextIdx, 0, totalSteps - 1);
            return (EcPreLiveCheckListStepData) ListUtils3.getAt(safeIdx, actionable);
        }
        EcPreLiveCheckListStepData done = getAllDoneStep();
        return done != null ? done : ListUtils3.getLast(actionable);
    }

    /**
     * Marks the first step of the given type, then recomputes the all-done step.
     */
    public final void setStepFinished(long stepType, boolean finished) {
        EcPreLiveCheckListStepData target = null;
        for (Object element : checkListSteps) {
            if (((EcPreLiveCheckListStepData) element).checkListStepType == stepType) {
                target = (EcPreLiveCheckListStepData) element;
                break;
            }
        }
        // A false flag never clears a step, so a finished step stays finished until new steps are
        // bound; an unknown type changes no step.
        if (target != null && finished && !target.ifFinish) {
            target.ifFinish = true;
        }

        // The "all done" step is finished only when there are actionable steps and all of them are finished.
        EcPreLiveCheckListStepData done = getAllDoneStep();
        if (done != null) {
            List<EcPreLiveCheckListStepData> actionable = getActionableSteps();
            boolean allDone = false;
            if (!actionable.isEmpty()) {
                boolean foundUnfinished = true;
                if (!actionable.isEmpty()) {
                    Iterator<EcPreLiveCheckListStepData> it = actionable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            foundUnfinished = false;
                            break;
                        }
                        if (!it.next().ifFinish) {
                            foundUnfinished = true;
                            break;
                        }
                    }
                }
                allDone = !foundUnfinished;
            }
            // The all-done flag is set in both directions, so it can drop back to false.
            done.ifFinish = allDone;
        }
    }

    /**
     * Sends the same parameters as the show event in bindData plus click_area=detail, with the
     * progress computed at click time.
     */
    public final void reportDetailClick() {
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("page_name", "live_take_page");
        params.put("author_id", getAuthorID());
        params.put("module_name", "prepare_checklist");
        params.put("click_area", "detail");
        params.put("checklist_progress", getChecklistProgressForTracking());
        EventReporter3.reportEvent("livesdk_tiktokec_module_click", params);
    }

    /**
     * total is the actionable count and current is the 0-based index of the first unfinished step.
     * For example, three actionable steps with the first two finished show "2/3" with the third
     * step's texts; all finished shows "3/3" with the all-done step's texts.
     */
    public final void refreshProgress() {
        int total = getDisplayableStepsCount();
        int current = findNextUnfinishedIndex(total);
        EcPreLiveCheckListStepData step = getStepAt(total);

        TextView title = titleView;
        String titleText = step != null ? step.titleText : null;
        // A missing step or null text shows as empty rather than leaving the previous text.
        title.setText(titleText != null ? titleText : "");

        TextView sub = subtitleView;
        String subText = step != null ? step.contentText : null;
        sub.setText(subText != null ? subText : "");

        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(current);
        sb.append('/');
        sb.append(total);
        progressView.setText(StringBuilderUtils.build(sb));

        ChecklistProgressView pv = progressView;
        pv.currentStep = current;
        pv.totalSteps = total;
        // The custom progress view is given the same numbers and redrawn so its drawing matches
        // the text.
        pv.invalidate();
    }

    @Override
    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeClickListener = listener;
    }

    @Override
    public View getBannerView() {
        return this;
    }

    @Override
    public final void bindCloseAction(View view, Function0<Unit> onClose) {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    /**
     * Both detach paths unregister the same three events and clear the flag, so whichever runs
     * second does nothing, and a later bindData registers again.
     */
    @Override
    public final void onDetach() {
        if (trackingRegistered) {
            EventBus5.unregisterListener("talent_live_billboard_status", this);
            EventBus5.unregisterListener("talent_live_giveaway_status", this);
            EventBus5.unregisterListener("talent_live_product_list_num", this);
            trackingRegistered = false;
        }
    }

    @Override
    public final boolean handleEvent(int event, Object payload) {
        // Reports every event as not handled.
        return false;
    }

    /**
     * Id passed with each listener registration in bindData.
     */
    public String getContainerId() {
        return "ECBeforeLiveChecklistBannerView";
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (trackingRegistered) {
            EventBus5.unregisterListener("talent_live_billboard_status", this);
            EventBus5.unregisterListener("talent_live_giveaway_status", this);
            EventBus5.unregisterListener("talent_live_product_list_num", this);
            trackingRegistered = false;
        }
    }

    @Override
    public final void onStatusChanged(JsEvent event) {
        String type = event.name;
        // The switch is on the name's hash, and each case then checks the full string, because
        // different names can share a hash.
        switch (type.hashCode()) {
            case 124401362: {
                if (!type.equals("talent_live_giveaway_status")) return;
                EventPayload params = event.params;
                // A missing payload or absent exist flag counts as false, which leaves the step
                // unchanged.
                setStepFinished(2L, params != null ? JsonUtils9.getBoolean(params, "exist", false) : false);
                refreshProgress();
                return;
            }
            case 543288725: {
                if (!type.equals("talent_live_product_list_num")) return;
                EventPayload params = event.params;
                // The product step finishes only when productNum is positive; 0 or a missing
                // payload leaves it as it was.
                boolean finished = params != null && JsonUtils9.getInt(params, "productNum", 0) > 0;
                setStepFinished(1L, finished);
                refreshProgress();
                return;
            }
            case 1750278354: {
                if (!type.equals("talent_live_billboard_status")) return;
                EventPayload params = event.params;
                setStepFinished(3L, params != null ? JsonUtils9.getBoolean(params, "exist", false) : false);
                refreshProgress();
                return;
            }
            default:
                return;
        }
    }
}

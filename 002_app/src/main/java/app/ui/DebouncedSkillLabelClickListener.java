/*
 * Handles a debounced tap on the skill label. It logs an "off" tracking event, then either resets
 * the label or shows a toast. The mode is read from the view model's render state before any
 * reset, so the event records the mode being left rather than NONE. Tracking values come from the
 * view model's trackParams map.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.TakoInputSkillLabelAssemV2;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel.TakoInputSkillLabelViewModel;

import online.lihon.tiktok.R;

/**
 * Debounced click listener that reports the skill label being switched off.
 * Resets the skill label to SkillMode.NONE, or shows a toast instead when labelShown is set.
 */
public final class DebouncedSkillLabelClickListener extends DebouncedClickListener {
    /**
     * Supplies the view model used for tracking and the labelShown flag that picks the branch
     * below.
     */
    public final TakoInputSkillLabelAssemV2 skillLabelAssem;
    /**
     * Serves only as the anchor view for the toast.
     */
    public final View rootView;

    public DebouncedSkillLabelClickListener(TakoInputSkillLabelAssemV2 skillLabelAssem,
                                            View rootView) {
        super(300L); // 300ms debounce
        this.skillLabelAssem = skillLabelAssem;
        this.rootView = rootView;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A null view returns before any event is logged or state changes.
        if (view == null) return;
        TakoInputSkillLabelViewModel vm = skillLabelAssem.getSkillLabelViewModel();
        // Casts the render state to BaseInputState; any other state type throws
        // ClassCastException.
        SkillMode mode = ((BaseInputState) vm.getRenderState()).selectedLabelData.skillMode;

        // A missing tako_session_id is sent as an empty string. The other trackParams entries are
        // passed as found, including null.
        EventReporter.event$default(
                EventReporter.INSTANCE,
                (String) vm.trackParams.get("enter_from"),
                (String) vm.trackParams.get("enter_method"),
                (String) vm.trackParams.get("process_id"),
                (String) vm.trackParams.get("tako_session_id") == null ? "" : (String) vm.trackParams.get("tako_session_id"),
                (String) vm.trackParams.get("tako_chat_id"),
                "off",
                ImageEditParams.getModeKey(mode),
                vm.modeSource,
                vm.switchSource,
                "base",
                9088);

        // When labelShown is false, the label is reset to NONE with the "manual" argument. When it
        // is true, the label is left as is and only the toast appears.
        boolean isShowing = skillLabelAssem.labelShown;
        if (!isShowing) {
            skillLabelAssem.showSkillLabel(SkillMode.NONE, "", null, null, null,
                    null, null, false, false, null, null, null, null, "manual", false);
        } else {
            ToastHelper.showToast$default(ToastHelper.INSTANCE, rootView, R.string.tako_skill_hide_toast, null, null, 28);
        }
    }
}

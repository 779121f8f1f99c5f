/*
 * Shows the current playbook step as a card: a title and, when a selected task applies, its icon,
 * description, joined tags and an action button. The button's text and click action depend on
 * whether the task's rule is ready. render reads the step at the view model's current index and is
 * driven by editExitApi LiveData, store state listeners and attachment to the window. refresh
 * marks steps as shown and records a show event once per session id. Observers are added on attach
 * and removed on detach, and a false visibility event clears the shown set so events fire again
 * later.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.dataChannel.LiveCenterVisibility;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStepsView extends MoreClickFrameLayout {

    public final PlaybookAnchorViewModel viewModel;

    public final View container;
    public final StyledTextView titleView;
    public final LinearLayout iconContainer;
    public final LiveIconView stepIcon;
    public final StyledTextView descriptionView;
    public final StyledTextView tagView;
    public final StyledTextView actionView;
    public final LinearLayout actionContainer;
    /**
     * Session ids that trackShownSteps has already reported. Keeping each id once means a step's
     * show event is sent only once, until StepsResetHandler clears the set when visibility goes
     * false.
     */
    public final Set<Long> shownStepIds = new LinkedHashSet<Long>();
    /**
     * Set by refresh and cleared by StepsResetHandler; while it is true, each complete render also
     * calls trackShownSteps.
     */
    public boolean stepsShown;
    /**
     * May be null, in which case tracking and the visibility observer are skipped.
     */
    public final DataChannel dataChannel;

    public PlaybookStepsView(Context context, PlaybookAnchorViewModel model, DataChannel dataChannel) {
        super(context, null, 0);
        this.viewModel = model;
        this.dataChannel = dataChannel;
        // Inflates layout e2k into this view (attached) with an inflater built from the unwrapped
        // context, then resolves the child views by id.
        LayoutInflater inflater = ViewAlphaUtils.from(ViewUtils.unwrap(context));
        ViewUtils.inflate(inflater, R.layout.e2k, this, true);

        container = findViewById(R.id.rlv);
        titleView = findViewById(R.id.rlx);
        iconContainer = findViewById(R.id.rm3);
        stepIcon = findViewById(R.id.rm2);
        descriptionView = findViewById(R.id.rm4);
        tagView = findViewById(R.id.rm1);
        actionView = findViewById(R.id.rm0);
        actionContainer = findViewById(R.id.rly);
    }

    // 文本变化时先关闭自动字号并按最大字号设置，布局后若行数达到上限再启用自动缩放。
    public static void setAutoSizeText(StyledTextView tv, CharSequence text, int maxSizeSp, int maxLines) {
        // Returning early on equal text keeps a re-render from undoing a size that auto-sizing
        // already shrank.
        if (TextUtils.equals(tv.getText(), text)) {
            return;
        }
        // Auto-sizing is reset with 0 and the size is set to the maximum first, so the posted
        // check counts lines at full size. For example, a title at 20sp that wraps to 3 lines with
        // maxLines 3 is then shrunk.
        TextAutoSizer.reset(0, tv);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSizeSp);
        tv.setText(text);
        HandlerHook.viewPost(tv, new AutoSizeTextRunnable(tv, maxLines, maxSizeSp));
    }

    @Override
    public final void refresh() {
        stepsShown = true;
        render(viewModel.editExitApi.getValue());
        trackShownSteps();
    }

    public final void trackShownSteps() {
        // Finds the session for the step at the current index and sends a show event the first
        // time its id is seen. A missing flow or step list, an out-of-range index, or a session
        // that is not found all return without tracking.
        int index = viewModel.getCurrentIndex();
        PlaybookStateValue state = viewModel.editExitApi.getValue();
        if (state == null || state.flow == null || state.flow.steps == null) return;
        List<PlaybookStep> steps = state.flow.steps;
        if (index < 0 || index >= steps.size()) return;
        CoHostSession task = ListUtils2.findSession(((PlaybookStep) ListProtector.get(steps, index)).sessionId);
        if (task == null || shownStepIds.contains(task.sessionId)) return;
        shownStepIds.add(task.sessionId);

        DataChannel dataChannel = this.dataChannel;
        String taskId = task.taskId;
        // The rank is 1-based, so getStepIndex returning 0 gives rank 1.
        int rank = viewModel.getStepIndex(task) + 1;
        PlaybookStateValue previewState = viewModel.editPreviewApi.getValue();
        // Without a preview playbook, the id falls back to 0L.
        long playbookId = previewState != null && previewState.playbook != null ? previewState.playbook.playbookId : 0L;
        boolean fromManager = viewModel.fetchRecommendStyles();
        PlaybookStateValue previewState2 = viewModel.editPreviewApi.getValue();
        Playbook playbook = previewState2 != null ? previewState2.playbook : null;
        EventTracker5.track(dataChannel, "show", taskId, rank, playbookId, fromManager, null, playbook, task.rule, false, 1600);
    }

    public final void render(PlaybookStateValue state) {
        if (state == null) return;
        int index = viewModel.getCurrentIndex();
        ChannelItem selectedItem = null;
        // Takes the first channel item marked selected, in the map's iteration order; its session
        // supplies the playbook id used to find the selected task, or null if no item is selected.
        Iterator<ChannelItem> iterator = viewModel.store.channelItems.values().iterator();
        while (iterator.hasNext()) {
            ChannelItem item = iterator.next();
            if (item.selected) {
                selectedItem = item;
                break;
            }
        }
        Long playbookId = selectedItem != null ? Long.valueOf(selectedItem.session.playbookId) : null;
        // getOrNull yields null for an index outside the step list, and a null step stops render
        // before any view changes.
        PlaybookStep step = state.flow != null && state.flow.steps != null
                ? (PlaybookStep) ListUtils2.getOrNull(index, state.flow.steps) : null;
        CoHostSession selectedTask = PlaybookUtilKt.findSelectedTask(state, playbookId);
        // 禁用态的任务不展示。
        if (selectedTask != null
                && selectedTask.detail.disabledReason != null) {
            selectedTask = null;
        }
        // Returning here also skips re-registering the container action and tracking.
        if (step == null) return;
        // The title starts at 20sp and shrinks once it reaches 3 lines; the description uses 16sp
        // and 2 lines, tags 15sp and 1 line, and the action 16sp and 1 line.
        setAutoSizeText(titleView, step.title, 20, 3);
        if (selectedTask == null) {
            ViewUtils3.setVisible(iconContainer, false);
            ViewUtils3.setVisible(actionContainer, false);
        } else {
            ViewUtils3.setVisible(iconContainer, true);
            // ATTR icons are set as attributes, and any other source is set as a direct icon
            // value.
            if (selectedTask.detail.iconSourceType == IconSourceType.ATTR) {
                stepIcon.setIconAttr(selectedTask.detail.icon);
            } else {
                stepIcon.setIcon(selectedTask.detail.icon);
            }
            setAutoSizeText(descriptionView, selectedTask.detail.description, 16, 2);
            if (selectedTask.detail.tags == null || selectedTask.detail.tags.isEmpty()) {
                ViewUtils3.setVisible(tagView, false);
            } else {
                ViewUtils3.setVisible(tagView, true);
                setAutoSizeText(
                        tagView,
                        ListUtils2.joinToString(selectedTask.detail.tags, " · ", null, null, 0, null, null, 62),
                        15,
                        1
                );
            }

            // The button shows only for action type 0 with actions enabled; otherwise its
            // container is hidden.
            if (selectedTask.detail != null
                    && selectedTask.detail.actionType == 0
                    && selectedTask.detail.actionEnabled) {
                ViewUtils3.setVisible(actionContainer, true);
                // 按规则是否满足切换按钮文案与点击行为。
                PlayRule rule = selectedTask.rule;
                boolean ruleReady = ViewUtils3.isTrue(rule != null ? rule.isRuleReady(selectedTask, false) : null);
                if (ruleReady) {
                    setAutoSizeText(actionView, ResourceUtils.getString(2131857438), 16, 1);
                    // Both branches pass the task and the current index to the action, so a click
                    // acts on the step that was rendered.
                    ViewUtils3.postDelayed(500L, actionContainer, new PlaybookStepCompleteAction(this, selectedTask, index));
                } else {
                    setAutoSizeText(actionView, ResourceUtils.getString(2131857439), 16, 1);
                    ViewUtils3.postDelayed(500L, actionContainer, new PlaybookStepClickAction(this, selectedTask, index));
                }
            } else {
                ViewUtils3.setVisible(actionContainer, false);
            }
        }
        // The container action is rebuilt on every render so MoreClickHandler carries the current
        // index.
        ViewUtils3.postDelayed(500L, container, new MoreClickHandler(this, index));
        // Tracking only once refresh has marked the steps as shown keeps renders while the view is
        // hidden from sending show events.
        if (stepsShown) {
            trackShownSteps();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The LiveData and data-channel observers need a lifecycle owner from the view tree;
        // without one, only the store listener is added. The final render shows the current state
        // at once.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner != null) {
            viewModel.editExitApi.observe(owner, stateObserver);
            if (dataChannel != null) dataChannel.observeEvent(owner, LiveCenterVisibility.class, visibilityObserver);
        }
        viewModel.store.stateListeners.add(stepsListener);
        render(viewModel.editExitApi.getValue());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner != null) {
            viewModel.editExitApi.removeObserver(stateObserver);
            if (dataChannel != null) dataChannel.removeEventObserver(owner, LiveCenterVisibility.class, visibilityObserver);
        }
        // Mirrors the attach step, so the store no longer calls back into a detached view.
        viewModel.store.stateListeners.remove(stepsListener);
    }

    /**
     * Kept as single instances so that detach removes exactly the objects that attach added.
     */
    public final StepsViewListener stepsListener = new StepsViewListener(this);
    public final StepsStateObserver<PlaybookStateValue> stateObserver = new StepsStateObserver<PlaybookStateValue>(this);
    public final StepsResetHandler visibilityObserver = new StepsResetHandler(this);

}

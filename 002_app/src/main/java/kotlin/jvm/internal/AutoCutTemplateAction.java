/*
 * Runs one of five bodies chosen by caseId, which is fixed at construction. The five constructors
 * put different objects into the shared untyped presenter and target fields, and each body casts
 * them back, so a body only works when reached with the caseId that matches its constructor. Case
 * 0 registers state and assemblies for a group-name fragment on an Assembler. Case 1 logs a
 * successful group shot response and launches a follow-up task. Cases 2 and 3 reset the edit flow
 * when the selected theme still matches templateId, and case 4 releases a download task under its
 * lock and clears the service's current task.
 */
package kotlin.jvm.internal;

import app.ui.AutoCutComponent;
import app.ui.AutoCutDispatcher;
import app.ui.AutoCutDownloadTask;
import app.ui.AutoCutEditDelegate;
import app.ui.AutoCutResetMode;
import app.ui.AutoCutSelectionDelegate;
import app.ui.AutoCutSelectionResult;
import app.ui.AutoCutTaskRegistry;
import app.ui.Dispatcher3;
import app.ui.GroupShotInfo;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.Logger26;
import app.ui.ShotSource;
import app.ui.StringBuilderUtils;
import app.ui.EditNameEntry;
import app.ui.GroupShotSuccessTask;

import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.fragment.EditGroupNameFragment;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutTemplatePostProcessServiceImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AutoCutTemplateAction extends LambdaBase implements Function1 {
    /**
     * Set from the constructor's last argument and never changed; invoke dispatches on it, with
     * values 0 to 4.
     */
    public final int caseId;
    /**
     * Holds the fragment, selection delegate, download task or shot source, depending on the
     * constructor; each body casts it back to the type its constructor stored.
     */
    public Object presenter;
    public String templateId;
    public String requestId;
    /**
     * Holds the View, result, callback, service or shot info supplied by the constructor; only
     * caseId tells which type it is.
     */
    public Object target;

    /**
     * Used with caseId 3: the result is later passed to onCacheLookup.
     */
    public AutoCutTemplateAction(AutoCutSelectionDelegate presenter, String templateId, String requestId, AutoCutSelectionResult target, int caseId) {
        super(1);
        this.caseId = caseId;
        this.presenter = presenter;
        this.templateId = templateId;
        this.requestId = requestId;
        this.target = target;
    }

    /**
     * Used with caseId 2: the callback runs after a matching theme is reset.
     */
    public AutoCutTemplateAction(AutoCutSelectionDelegate presenter, String templateId, String requestId, Function0 target, int caseId) {
        super(1);
        this.caseId = caseId;
        this.presenter = presenter;
        this.templateId = templateId;
        this.requestId = requestId;
        this.target = target;
    }

    /**
     * Used with caseId 4; in this signature the service comes before requestId.
     */
    public AutoCutTemplateAction(AutoCutDownloadTask presenter, String templateId, AutoCutTemplatePostProcessServiceImpl target, String requestId, int caseId) {
        super(1);
        this.caseId = caseId;
        this.presenter = presenter;
        this.templateId = templateId;
        this.target = target;
        this.requestId = requestId;
    }

    /**
     * Used with caseId 0; the View becomes the click target when templateId is the panel entry.
     */
    public AutoCutTemplateAction(EditGroupNameFragment presenter, String templateId, String requestId, View target, int caseId) {
        super(1);
        this.caseId = caseId;
        this.presenter = presenter;
        this.templateId = templateId;
        this.requestId = requestId;
        this.target = target;
    }

    /**
     * Used with caseId 1; here templateId and requestId come first.
     */
    public AutoCutTemplateAction(String templateId, String requestId, ShotSource presenter, GroupShotInfo target, int caseId) {
        super(1);
        this.caseId = caseId;
        this.templateId = templateId;
        this.requestId = requestId;
        this.presenter = presenter;
        this.target = target;
    }

    public static final Object assembleView(AutoCutTemplateAction action, Object o) {
        Assembler assembler = (Assembler) o;
        // The state action receives requestId before templateId, the reverse of this object's
        // field order.
        assembler.registerState((EditGroupNameFragment) action.presenter, new StringPairAction(action.requestId, action.templateId, 0));
        assembler.registerAssem((EditGroupNameFragment) action.presenter, ActionLambdas2.get$arr$(29));
        assembler.registerAssem((EditGroupNameFragment) action.presenter, AssemActionLambda.get$arr$(46));
        // areEqual tolerates a null templateId, which simply skips the click assembly.
        if (Intrinsics.areEqual(action.templateId, EditNameEntry.PANEL.getValue())) {
            assembler.registerAssem((EditGroupNameFragment) action.presenter, new ClickAction((View) action.target, 82));
        }
        return Unit.INSTANCE;
    }

    public static final Object onSuccessLog(AutoCutTemplateAction action, Object o) {
        BaseResponse response = (BaseResponse) o;
        // The builder comes from StringBuilderUtils and is turned into the logged text by release.
        StringBuilder builder = StringBuilderUtils.acquire().append(action.templateId).append(" AI Group Shot Success, logId: ");
        BaseResponse.ServerTimeExtra extra = response.extra;
        // When the response has no extra, null is appended, so the log ends with the text null.
        Logger26.log("AIGroupShotSender", StringBuilderUtils.release(builder.append(extra != null ? extra.logid : null)));
        Dispatcher3.launch(new GroupShotSuccessTask(action.requestId, (ShotSource) action.presenter, (GroupShotInfo) action.target, null));
        return Unit.INSTANCE;
    }

    public static final Object onThemeResetApply(AutoCutTemplateAction action, Object o) {
        AutoCutEditDelegate editDelegate = (AutoCutEditDelegate) o;
        AutoCutComponent component = (AutoCutComponent) editDelegate;
        List<AutoCutThemeData> list = ((AutoCutSelectionDelegate) action.presenter).getAutoCutThemes();
        // getOrNull yields null for an index outside the list, e.g. index 3 with three themes; the
        // check below then passes only if templateId is null too.
        AutoCutThemeData data = (AutoCutThemeData) ListUtils3.getOrNull(((Number) component.getDefaultState().selectedIndex.value).intValue(), list);
        // Only a theme still selected for this template is reset; a callback for another template
        // does nothing.
        if (Intrinsics.areEqual(data != null ? data.templateId : null, action.templateId)) {
            AutoCutDispatcher dispatcher = ((AutoCutSelectionDelegate) action.presenter).getAiTaskState();
            // The AI task state may be absent; the finish and cleanup steps still run.
            if (dispatcher != null) {
                dispatcher.reset();
            }
            editDelegate.onThemeFinished(action.requestId, false, AutoCutResetMode.RESET);
            ((AutoCutComponent) editDelegate).clearCoordinatorRefs();
            ((Function0) action.target).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same guard and reset as onThemeResetApply; the only difference is that the stored result
     * goes to onCacheLookup instead of a callback being invoked.
     */
    public static final Object onThemeCacheLookup(AutoCutTemplateAction action, Object o) {
        AutoCutEditDelegate editDelegate = (AutoCutEditDelegate) o;
        AutoCutComponent component = (AutoCutComponent) editDelegate;
        List<AutoCutThemeData> list = ((AutoCutSelectionDelegate) action.presenter).getAutoCutThemes();
        AutoCutThemeData data = (AutoCutThemeData) ListUtils3.getOrNull(((Number) component.getDefaultState().selectedIndex.value).intValue(), list);
        if (Intrinsics.areEqual(data != null ? data.templateId : null, action.templateId)) {
            AutoCutDispatcher dispatcher = ((AutoCutSelectionDelegate) action.presenter).getAiTaskState();
            if (dispatcher != null) {
                dispatcher.reset();
            }
            editDelegate.onThemeFinished(action.requestId, false, AutoCutResetMode.RESET);
            ((AutoCutComponent) editDelegate).clearCoordinatorRefs();
            ((AutoCutSelectionDelegate) action.presenter).onCacheLookup((AutoCutSelectionResult) action.target);
        }
        return Unit.INSTANCE;
    }

    public static final Object releaseTask(AutoCutTemplateAction action, Object o) {
        AutoCutDownloadTask downloadTask = (AutoCutDownloadTask) action.presenter;
        String templateId = action.templateId;
        // All three updates happen while holding the task's lock, so other code using that lock
        // sees completion and removal together.
        synchronized (downloadTask.lock) {
            downloadTask.markCompleted(templateId, true);
            downloadTask.pendingTasks.remove(templateId);
            downloadTask.notifyUpdate();
        }
        // The service fields and the registry entry for requestId are cleared outside the lock;
        // the argument o is not used.
        AutoCutTemplatePostProcessServiceImpl target = (AutoCutTemplatePostProcessServiceImpl) action.target;
        target.currentTask = null;
        target.currentCallback = null;
        AutoCutTaskRegistry.remove(action.requestId);
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by caseId.
    @Override
    public final Object invoke(Object o) {
        switch (caseId) {
            case 0:
                return assembleView((AutoCutTemplateAction) this, o);
            case 1:
                return onSuccessLog((AutoCutTemplateAction) this, o);
            case 2:
                return onThemeResetApply((AutoCutTemplateAction) this, o);
            case 3:
                return onThemeCacheLookup((AutoCutTemplateAction) this, o);
            case 4:
                return releaseTask((AutoCutTemplateAction) this, o);
            default:
                return null;
        }
    }
}

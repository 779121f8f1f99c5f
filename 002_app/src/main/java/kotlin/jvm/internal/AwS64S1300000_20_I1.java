/*
 * Runs one of seven deferred actions, picked by the final branch field, using values a constructor
 * stored in the shared Object fields receiver, items, taskId and payload. Branches 0 and 1 merge
 * auto-cut themes: they keep the model's mix-editing themes, append incoming themes whose id
 * (templateId, else musicId) is not already among them, stamp the task id, then publish the sorted
 * list through AutoCutHelper or a view model. Branch 2 refreshes an effect list adapter, and
 * branches 3 to 6 forward the stored values to a single call. The fields must hold the types the
 * chosen branch casts to, or invoke throws ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.AiChatSession;
import app.ui.AutoCutContextFactory;
import app.ui.AutoCutProtocolFlags;
import app.ui.AutoCutSelectionDelegate;
import app.ui.AutoCutSource;
import app.ui.AutoCutViewModelProvider;
import app.ui.ControllerListener;
import app.ui.ConversationParams;
import app.ui.ConversationTask2;
import app.ui.DefaultDraftSaveCallback;
import app.ui.EditAutoCutComponent;
import app.ui.EffectBinder;
import app.ui.EffectImageCallback;
import app.ui.EffectListAdapter2;
import app.ui.EffectListPresenter;
import app.ui.EffectResponseHandler;
import app.ui.FeatureFlags84;
import app.ui.ImageLoader9;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.StickerItemHolder;

import app.task.RecyclerViewRunnable;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.aichateditor.AIChatEditorConversationContext;
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS64S1300000_20_I1 extends LambdaBase implements Function0 {
    /**
     * Chooses the invoke$N method in invoke; it is fixed at construction, and values outside 0 to
     * 6 make invoke return null.
     */
    public final int branch;
    /**
     * Cast to a different type in each branch, for example EditAutoCutComponent in branch 0 and
     * EffectListPresenter in branch 2.
     */
    public Object receiver;
    public Object items;
    /**
     * Not always a task id: branch 2 passes it to setSearchKeyword, and branch 5 passes it as the
     * last argument of loadImage.
     */
    public String taskId;
    public Object payload;

    /**
     * Stores its arguments and nothing more; the constructor does not set the branch itself, and
     * these types match only branch 2.
     */
    public AwS64S1300000_20_I1(EffectListPresenter receiver, String taskId, List items, RecyclerView payload, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.taskId = taskId;
        this.items = items;
        this.payload = payload;
    }

    /**
     * The types match only branch 4, which passes taskId second to EffectBinder.bind.
     */
    public AwS64S1300000_20_I1(ConversationTask2 receiver, String taskId, ConversationParams items, ControllerListener payload, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.taskId = taskId;
        this.items = items;
        this.payload = payload;
    }

    /**
     * Parameter order differs from the field order, but the values still land in the fields that
     * branch 5 reads.
     */
    public AwS64S1300000_20_I1(StickerItemHolder receiver, List items, Effect payload, String taskId, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.items = items;
        this.payload = payload;
        this.taskId = taskId;
    }

    /**
     * Matches only branch 1, where payload is the AutoCutModel whose templateList is rewritten in
     * place.
     */
    public AwS64S1300000_20_I1(AutoCutSelectionDelegate receiver, List items, AutoCutModel payload, String taskId, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.items = items;
        this.payload = payload;
        this.taskId = taskId;
    }

    /**
     * Matches only branch 3; payload holds a Function0 that is handed on to startConversation.
     */
    public AwS64S1300000_20_I1(AiChatSession receiver, AIChatEditorConversationContext items, String taskId, Function0 payload, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.items = items;
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Matches only branch 6.
     */
    public AwS64S1300000_20_I1(EffectResponseHandler receiver, EffectListResponse items, String taskId, Effect payload, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.items = items;
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Matches only branch 0.
     */
    public AwS64S1300000_20_I1(EditAutoCutComponent receiver, List items, AutoCutModel payload, String taskId, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.items = items;
        this.payload = payload;
        this.taskId = taskId;
    }

    /**
     * Example merge: model themes A (templateId t1), B (empty templateId, musicId m2) and C (no
     * ids) with incoming X (t1) and Y (t9) give [A, B, C, Y]. C stays in the list but adds no id,
     * and X is dropped as a duplicate of A.
     */
    public static final Object invoke$0(AwS64S1300000_20_I1 self) {
        List effectThemes = (FeatureFlags84.isEnabled())
            ? ((EditAutoCutComponent) self.receiver).filterThemesByMusic((List) self.items)
            : (List) self.items;
        // Read before the model's templateList is overwritten below, so the mix-editing themes
        // come from the previous list.
        List<AutoCutThemeData> allThemes = ((AutoCutModel) self.payload).templateList;

        // Iterate allThemes; keep items of type MIX_EDITING
        ArrayList mixEditingThemes = new ArrayList();
        for (Object item : allThemes) {
            AutoCutThemeData column = (AutoCutThemeData) item;
            if (column.getSource() == AutoCutSource.MIX_EDITING) {
                mixEditingThemes.add(item);
            }
        }

        // Iterate mixEditingThemes; build id set from templateId, falling back to musicId (skip items without either)
        ArrayList remakeIds = new ArrayList();
        for (Object item : mixEditingThemes) {
            AutoCutThemeData column = (AutoCutThemeData) item;
            String taskId = column.templateId;
            // An empty or null templateId falls back to musicId, and the theme is skipped only
            // when musicId is null too; a non-null empty musicId is still added.
            if ((taskId == null || taskId.length() <= 0) && (taskId = column.musicId) == null) {
                continue;
            }
            remakeIds.add(taskId);
        }
        Set remakeIdSet = ListUtils3.toSet(remakeIds);

        // Iterate effectThemes; keep items whose id is not in remakeIdSet
        ArrayList nonRemakeEffects = new ArrayList();
        for (Object item : effectThemes) {
            AutoCutThemeData column = (AutoCutThemeData) item;
            String taskId = column.templateId;
            // Uses the same templateId-then-musicId fallback as the id set, so both sides compare
            // the same kind of key.
            if (taskId == null || taskId.length() <= 0) {
                taskId = column.musicId;
            }
            if (!ListUtils3.contains(taskId, remakeIdSet)) {
                nonRemakeEffects.add(item);
            }
        }

        // Concat: mixEditingThemes + nonRemakeEffects -> (AutoCutModel) payload.templateList
        ((AutoCutModel) self.payload).templateList = new ArrayList(ListUtils3.plus(mixEditingThemes, nonRemakeEffects));

        // (AutoCutModel) payload.taskId = taskId
        ((AutoCutModel) self.payload).taskId = self.taskId;

        // Build and store the theme list
        ((EditAutoCutComponent) self.receiver).themeList = AutoCutHelper.sortReuseMusicThemes((AutoCutModel) self.payload);

        // Notify via protocol-flags or view-model
        if (AutoCutProtocolFlags.isEnabled()) {
            // Reads themeList back after it is assigned, so listeners get the sorted list rather
            // than the merged templateList.
            AutoCutHelper.INSTANCE.notifyTemplateList(((EditAutoCutComponent) self.receiver).themeList);
            // Cleared only after the list is sent, so the process is no longer pending once the
            // templates are available.
            AutoCutHelper.INSTANCE.setProcessPending(false);
        } else {
            // If there is no provider or view model, nothing is posted and the pending state is
            // left unchanged.
            ViewModelProvider viewModelProviders = AutoCutViewModelProvider.getProvider(((EditAutoCutComponent) self.receiver).getActivity());
            if (viewModelProviders != null) {
                AutoCutProcessViewModel autoCutProcessViewModel = (AutoCutProcessViewModel) viewModelProviders.get(AutoCutProcessViewModel.class);
                if (autoCutProcessViewModel != null) {
                    autoCutProcessViewModel.postTemplateList(((EditAutoCutComponent) self.receiver).themeList);
                    autoCutProcessViewModel.postProcessPending(false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same merge as branch 0. The optional pre-filter here uses the delegate's edit model, and the
     * result is stored through setAutoCutThemes instead of a field.
     */
    public static final Object invoke$1(AwS64S1300000_20_I1 self) {
        List effectThemes;
        if (FeatureFlags84.isEnabled()) {
            VideoPublishEditModel editModel = ((AutoCutSelectionDelegate) self.receiver).getModel();
            effectThemes = AutoCutContextFactory.filterThemesForModel((List) self.items, editModel);
        } else {
            effectThemes = (List) self.items;
        }

        // allThemes = payload.templateList, filter for MIX_EDITING
        List<AutoCutThemeData> allThemes = ((AutoCutModel) self.payload).templateList;
        ArrayList mixEditingThemes = new ArrayList();
        for (Object item : allThemes) {
            AutoCutThemeData column = (AutoCutThemeData) item;
            if (column.getSource() == AutoCutSource.MIX_EDITING) {
                mixEditingThemes.add(item);
            }
        }

        // Build remake_id set from mixEditingThemes
        ArrayList remakeIds = new ArrayList();
        for (Object item : mixEditingThemes) {
            AutoCutThemeData column = (AutoCutThemeData) item;
            String taskId = column.templateId;
            if ((taskId == null || taskId.length() <= 0) && (taskId = column.musicId) == null) {
                continue;
            }
            remakeIds.add(taskId);
        }
        Set remakeIdSet = ListUtils3.toSet(remakeIds);

        // Filter effectThemes where id is null or not in remakeIdSet
        ArrayList nonRemakeEffects = new ArrayList();
        for (Object item : effectThemes) {
            AutoCutThemeData column = (AutoCutThemeData) item;
            String taskId = column.templateId;
            if (taskId == null || taskId.length() <= 0) {
                taskId = column.musicId;
            }
            if (!ListUtils3.contains(taskId, remakeIdSet)) {
                nonRemakeEffects.add(item);
            }
        }

        // Concat into payload.templateList, set taskId
        ((AutoCutModel) self.payload).templateList = new ArrayList(ListUtils3.plus(mixEditingThemes, nonRemakeEffects));
        ((AutoCutModel) self.payload).taskId = self.taskId;

        // Theme list from the helper -> receiver.setAutoCutThemes(...)
        ((AutoCutSelectionDelegate) self.receiver).setAutoCutThemes(AutoCutHelper.sortReuseMusicThemes((AutoCutModel) self.payload));

        // Notify via protocol-flags or view-model
        if (AutoCutProtocolFlags.isEnabled()) {
            // Reads the themes back through the getter, so listeners see whatever setAutoCutThemes
            // stored.
            AutoCutHelper.INSTANCE.notifyTemplateList(((AutoCutSelectionDelegate) self.receiver).getAutoCutThemes());
            AutoCutHelper.INSTANCE.setProcessPending(false);
        } else {
            // The view model is looked up from the panel presenter, not from an activity as in
            // branch 0.
            ViewModelProvider viewModelProviders = AutoCutViewModelProvider.getProvider(((AutoCutSelectionDelegate) self.receiver).getPanelPresenter());
            if (viewModelProviders != null) {
                AutoCutProcessViewModel autoCutProcessViewModel = (AutoCutProcessViewModel) viewModelProviders.get(AutoCutProcessViewModel.class);
                if (autoCutProcessViewModel != null) {
                    autoCutProcessViewModel.postTemplateList(((AutoCutSelectionDelegate) self.receiver).getAutoCutThemes());
                    autoCutProcessViewModel.postProcessPending(false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Prepares the presenter and sets the keyword before submitting, so rows bound from the new
     * list already see the keyword.
     */
    public static final Object invoke$2(AwS64S1300000_20_I1 self) {
        ((EffectListPresenter) self.receiver).prepareListUpdate();

        ((EffectListPresenter) self.receiver).adapter.setSearchKeyword(self.taskId);

        // adapter.showName = true; adapter.notifyItemRangeChanged(0, adapter.getItemCount())
        EffectListAdapter2 effectListAdapter = ((EffectListPresenter) self.receiver).adapter;
        // The guard makes the full-range rebind happen only when showName flips from false to
        // true; later calls skip it.
        if (!effectListAdapter.showName) {
            effectListAdapter.showName = true;
            effectListAdapter.notifyItemRangeChanged(0, effectListAdapter.getItemCount());
        }

        // Submit items with a completion callback
        ((EffectListPresenter) self.receiver).adapter.submitList(
            (List) self.items,
            new RecyclerViewRunnable((EffectListPresenter) self.receiver, (RecyclerView) self.payload, 9)
        );
        // Returns as soon as submitList is called, so the RecyclerViewRunnable callback may run
        // later.
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS64S1300000_20_I1 self) {
        // Forwards all four stored values unchanged.
        DefaultDraftSaveCallback.startConversation((AiChatSession) self.receiver, (AIChatEditorConversationContext) self.items, self.taskId, (Function0) self.payload);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS64S1300000_20_I1 self) {
        // Passes taskId before the ConversationParams, which differs from the field order of the
        // matching constructor.
        EffectBinder.bind((ConversationTask2) self.receiver, self.taskId, (ConversationParams) self.items, (ControllerListener) self.payload);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS64S1300000_20_I1 self) {
        // Loads into the holder binder's image view, and completion goes to an EffectImageCallback
        // built from the stored Effect.
        ImageLoader9.loadImage(((StickerItemHolder) self.receiver).binder.getImageView(), (List) self.items, -1, -1, null, null, new EffectImageCallback((Effect) self.payload), self.taskId);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the response, task id and effect to the handler unchanged.
     */
    public static final Object invoke$6(AwS64S1300000_20_I1 self) {
        ((EffectResponseHandler) self.receiver).handleResponse((EffectListResponse) self.items, self.taskId, (Effect) self.payload);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Dispatches on the branch fixed at construction; each known branch returns the result of
        // its invoke$N method.
        switch (branch) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            default:
                return null;
        }
    }
}

/*
 * Bundles eight single-argument callbacks into one Function1, where the selector chosen at
 * construction decides which invoke$ body handles the argument. Each constructor stores a host and
 * a payload of different types next to a text string, and the matching body casts them back. A
 * selector must therefore be paired with a constructor that stored the types its body expects, or
 * the cast throws ClassCastException. The bodies check a saved conversation context file, migrate
 * filter intensities, wire an effect-edit fragment, launch coroutines, and update favorites, music
 * recommendations, AIGC task progress and music selection. Six return Unit; invoke$0 returns a
 * Boolean and invoke$6 a new state copy.
 */
package kotlin.jvm.internal;

import app.ui.AiChatNlePostProcessTask;
import app.ui.AigcEditCoroutine;
import app.ui.AigcTaskItem;
import app.ui.AigcTaskState;
import app.ui.CategoryNames;
import app.ui.CheckableHandle;
import app.CollectionUtils;
import app.ui.CompleteState;
import app.CoroutineLauncher;
import app.CoroutineScope;
import app.ui.Dispatchers2;
import app.ui.DownloadingState;
import app.ui.DraftPanelState;
import app.ui.EffectState6;
import app.ui.EventParams3;
import app.ui.EventTracker2;
import app.ui.ExperimentLogger;
import app.ui.FavoriteCoroutine;
import app.ui.FavoriteResult;
import app.ui.FileReader;
import app.ui.FilterMigration;
import app.IoDispatcher2;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.LocalFile;
import app.ui.Logger11;
import app.ui.MusicEditHost;
import app.ui.MusicNotFound;
import app.MusicPanelModel;
import app.Result2;
import app.ResultFailure;
import app.ui.SelectionState4;
import app.SettingsManager2;
import app.ui.ShootMusicRecommendComponent;
import app.StringBuilderUtils;
import app.ui.TemplateType;
import app.ui.TemplateTypeMapper;
import app.ui.ValueHolder3;

import android.util.LruCache;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorNLEPostProcessTaskInput;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.model.draft.DraftSavedExtraData;
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel;
import com.ss.android.ugc.aweme.prop.fragment.MobileEffectEditV2Fragment;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM;
import com.ss.android.ugc.aweme.template.viewmodel.TemplateFavoriteViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import org.json.JSONObject;

import media.MediaAction;

public class AwS85S1200000_20_I1 extends LambdaBase implements Function1 {
    /**
     * Picks the body that invoke(arg) runs: 0 to 7 map to invoke$0 through invoke$7, and other
     * values return null.
     */
    public final int selector;
    /**
     * The object the body acts on, such as a view model, component or fragment; its real type
     * depends on which constructor ran.
     */
    public Object host;
    public String text;
    /**
     * Extra object the body casts to the type its constructor stored, such as a callback, an
     * effect or a task state.
     */
    public Object payload;

    /**
     * Returns true only if dir holds conversation_context.json that parses to JSON whose
     * conversationId or creationId equals text, and whose messageId and templateId agree with the
     * input's. A missing file or content that fails to parse yields false.
     */
    public static final Object invoke$0(AwS85S1200000_20_I1 task, Object arg) {
        File dir = (File) arg;
        String text = task.text;
        AIChatEditorNLEPostProcessTaskInput input = (AIChatEditorNLEPostProcessTaskInput) task.payload;
        String messageId = input.messageId;
        String templateId = input.templateId;
        File contextFile = new LocalFile(dir, "conversation_context.json");
        boolean exists = contextFile.exists();
        boolean result = false;
        if (exists) {
            Object parsed;
            try {
                parsed = new JSONObject(FileReader.read(contextFile));
                Result2.constructor_impl(parsed);
            } catch (Throwable e) {
                parsed = new ResultFailure(e);
                Result2.constructor_impl(parsed);
            }
            // A parse failure becomes null here, and the check below treats null as no match.
            JSONObject object = (JSONObject) (Result2.isFailure_impl(parsed) ? null : parsed);
            if (object != null && (!Intrinsics.areEqual(object.optString("conversationId"), text)
                    && !Intrinsics.areEqual(object.optString("creationId"), text) ? false : true)) {
                String fileMessageId = object.optString("messageId");
                // The two messageIds must be equal unless either side passes b0.LJJJJIZL, and
                // templateId follows the same rule below; for example file "m1" against input "m2"
                // fails unless one side passes that check.
                if (b0.LJJJJIZL(messageId) || b0.LJJJJIZL(fileMessageId)
                        || Intrinsics.areEqual(fileMessageId, messageId)) {
                    String fileTemplateId = object.optString("templateId");
                    if (b0.LJJJJIZL(templateId) || b0.LJJJJIZL(fileTemplateId)
                            || Intrinsics.areEqual(fileTemplateId, templateId)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * For each effect it builds a FilterBean from the effect's id, unzip path, resource id and
     * extra, so both stores can look up its intensity. Example: legacy 0.6 against a current 0.8
     * that equals the default 0.8 writes 0.6; a current 0.5 that differs from the default is kept.
     */
    public static final Object invoke$1(AwS85S1200000_20_I1 task, Object arg) {
        List list = (List) arg;
        FilterMigration migration = (FilterMigration) task.host;
        // Carries a legacy intensity over only where the current store still holds its default.
        for (Effect effect : (List<Effect>) list) {
            FilterBean bean = new FilterBean();
            bean.setId(effect.getEffectId());
            bean.setFilterFolder(effect.getUnzipPath());
            bean.setFilterFilePath(effect.getUnzipPath());
            bean.setResId(effect.getResourceId());
            bean.setExtra(effect.getExtra());
            float legacyValue = migration.legacyStore.getValue(bean);
            float currentValue = migration.currentStore.getValue(bean);
            if (currentValue == migration.currentStore.getDefaultValue(bean) && currentValue != legacyValue) {
                migration.currentStore.setValue(bean, legacyValue);
            }
        }

        ((FilterMigration) task.host).prefs.storeBoolean(
                StringBuilderUtils.build(StringBuilderUtils.builder().append("Edit_Filter_Data_2_Has_Migrated_").append(task.text)), true);
        // The payload is the callback given to the constructor, and it runs only after the
        // migrated flag keyed by text has been stored.
        new AwS523S0100000_20_I1((Function0) task.payload, 20).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS85S1200000_20_I1 task, Object arg) {
        // Makes three registrations on the assembler for the fragment in host: two through w53,
        // one with the mobile effect data and one with text, then one through K53.
        Assembler assembler = (Assembler) arg;
        assembler.w53((MobileEffectEditV2Fragment) task.host, new AwS554S0100000_20_I1((MobileEffectData) task.payload, 82));
        assembler.w53((MobileEffectEditV2Fragment) task.host, new AwS44S1000000_20_I1(task.text, 2));
        assembler.K53((MobileEffectEditV2Fragment) task.host, AFwS185S0000000_20_I1.get$arr$(66));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS85S1200000_20_I1 task, Object arg) {
        // Starts AigcEditCoroutine in the view model's assem scope, handing it the effect state
        // argument, the view model, text and the draft extra data.
        CoroutineLauncher.launch(((EffectEditVM) task.host).getAssemVMScope(), null, null,
                new AigcEditCoroutine((EffectState6) arg, (EffectEditVM) task.host, task.text,
                        (DraftSavedExtraData) task.payload, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS85S1200000_20_I1 task, Object arg) {
        // flag is the target status: 1 when featureEnabledCache is false and 0 when it is true. It
        // drives both the new state and the to_status event value; for example a true cache gives
        // flag 0, so the state gets false and the event reports 0.
        int flag = !((FavoriteResult) arg).featureEnabledCache ? 1 : 0;
        ((TemplateFavoriteViewModel) task.host).setState(new AwS18S0010000_20_I1(flag != 0, 10));
        TemplateFavoriteViewModel model = (TemplateFavoriteViewModel) task.host;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(model);
        IoDispatcher2 dispatcher = Dispatchers2.io;
        // The favorite update is launched on the io dispatcher in the view model scope, and its
        // job is kept in favoriteJob.
        FavoriteCoroutine coroutine = new FavoriteCoroutine((TemplateFavoriteViewModel) task.host, flag != 0, task.text,
                (Fragment) task.payload, null);
        String templateType = null;
        model.favoriteJob = CoroutineLauncher.launch(viewModelScope, dispatcher, null, coroutine, 2);
        String templateId = task.text;
        Integer favoriteStatus = ((TemplateFavoriteViewModel) task.host).favoriteStatus;
        EventParams3 params = new EventParams3();
        // A null favoriteStatus, or a code that fromCode doesn't map, leaves tt_template_type null
        // in the event.
        if (favoriteStatus != null) {
            TemplateType type = TemplateTypeMapper.fromCode(favoriteStatus);
            if (type != null) {
                templateType = CategoryNames.nameOf(type);
            }
        }
        params.putString("enter_from", "template_detail_page");
        params.putInt(flag, "to_status");
        params.putString("tt_template_type", templateType);
        params.putString("tt_template_id", templateId);
        EventTracker2.track("click_favorite_template", params.params);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS85S1200000_20_I1 task, Object arg) {
        // A NOT_FOUND result is dropped entirely, with no cache write and no live data update.
        if (!Intrinsics.areEqual(arg, MusicNotFound.NOT_FOUND)) {
            // When this setting is on and text differs from the selected effect's id, the result
            // is treated as stale. It is cached under the payload effect's id and logged, but
            // never posted to the recommend live data.
            if (SettingsManager2.getInstance().getBoolean(31744, "fix_music_dont_fix_effect", true, true)) {
                String text = task.text;
                Effect effect = ((ShootMusicRecommendComponent) task.host).selectedEffect;
                String effectId = null;
                if (!Intrinsics.areEqual(text, effect != null ? effect.getEffectId() : null)) {
                    ((LruCache) ((ShootMusicRecommendComponent) task.host).getEffectMusicCache())
                            .put(((Effect) task.payload).getEffectId(), arg);
                    ExperimentLogger logger = ExperimentLogger.INSTANCE;
                    StringBuilder builder = StringBuilderUtils.builder()
                            .append("getRecommendMusicByEffect return-->request effectId:");
                    Effect effect2 = ((ShootMusicRecommendComponent) task.host).selectedEffect;
                    Logger11.log(logger, StringBuilderUtils.build(builder.append(effect2 != null ? effect2.getEffectId() : effectId)
                            .append(",return effectId:").append(task.text)));
                    return Unit.INSTANCE;
                }
            }

            MusicPanelModel panelModel;
            ValueHolder3<Boolean> addMusic;
            // Posting is skipped when fix_add_music_for_effect is on and the add-music live data
            // holds TRUE, or when fix_add_music_on_stop_for_effect is on and the component is
            // stopped. && binds tighter than ||, so each setting guards only its own condition.
            boolean skip = SettingsManager2.getInstance()
                    .getBoolean(31744, "fix_add_music_for_effect", true, true)
                    && (panelModel = ((ShootMusicRecommendComponent) task.host).getMusicPanelModel()) != null
                    && (addMusic = panelModel.getAddMusicLiveData()) != null
                    && Intrinsics.areEqual(addMusic.getValue(), Boolean.TRUE)
                    || SettingsManager2.getInstance()
                    .getBoolean(31744, "fix_add_music_on_stop_for_effect", true, true)
                    && ((ShootMusicRecommendComponent) task.host).isStopped;
            // Otherwise the result is posted to the recommend live data and cached under the
            // payload effect's id.
            if (!skip) {
                ((LiveData) ((ShootMusicRecommendComponent) task.host).getRecommendMusicLiveData()).setValue(arg);
                ((LruCache) ((ShootMusicRecommendComponent) task.host).getEffectMusicCache())
                        .put(((Effect) task.payload).getEffectId(), arg);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS85S1200000_20_I1 task, Object arg) {
        // Rebuilds the item list, changing only AigcTaskItems whose workflow task id equals text;
        // other items, and task items with other ids, are kept as they were.
        DraftPanelState state = (DraftPanelState) arg;
        List<Object> items = state.diContainer.items;
        String workflowTaskId = task.text;
        AigcTaskState taskState = (AigcTaskState) task.payload;
        // sizeOrDefault presizes the new list from items, with 10 passed as the fallback.
        ArrayList updatedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
        for (Object item : items) {
            if (item instanceof AigcTaskItem) {
                AigcTaskItem taskItem = (AigcTaskItem) item;
                if (Intrinsics.areEqual(taskItem.task.getAigcInfo().getWorkflowTaskId(), workflowTaskId)) {
                    // Each state maps to a status code: CompleteState gives 1 with its own
                    // progress, and DownloadingState gives 2 at progress 100 with the first info
                    // message or an empty one. CheckableHandle gives 3 at progress 0, and any
                    // other state gives 0 at progress 0.
                    if (taskState instanceof CompleteState) {
                        item = AigcTaskItem.copy$default(taskItem, null, null, null, false, 1,
                                ((CompleteState) taskState).progress, "", null, false, 130175);
                    } else if (taskState instanceof DownloadingState) {
                        String message = ListUtils3.firstMessage(((DownloadingState) taskState).info.items);
                        if (message == null) {
                            message = "";
                        }
                        item = AigcTaskItem.copy$default(taskItem, null, null, null, false, 2, 100.0F, message, null, false, 130175);
                    } else if (taskState instanceof CheckableHandle) {
                        item = AigcTaskItem.copy$default(taskItem, null, null, null, false, 3, 0.0F, "", null, false, 130175);
                    } else {
                        item = AigcTaskItem.copy$default(taskItem, null, null, null, false, 0, 0.0F, "", null, false, 130175);
                    }
                }
            }
            updatedItems.add(item);
        }
        // Returns a copy of state that carries the rebuilt list in a new SelectionState4.
        return DraftPanelState.copy$default(state, null, null, new SelectionState4(updatedItems), null, null, 27);
    }

    public static final Object invoke$7(AwS85S1200000_20_I1 task, Object arg) {
        // The selection gets the music and, as its source, text before refresh(1) is called, so
        // the refresh runs on the updated selection.
        AVMusic music = (AVMusic) arg;
        MusicEditHost host = (MusicEditHost) task.host;
        host.selection.music = music;
        host.selection.source = task.text;
        ((MediaAction) task.payload).refresh(1);
        return Unit.INSTANCE;
    }

    /**
     * Every constructor passes 1 to LambdaBase and stores the selector; these argument types match
     * what invoke$7 casts.
     */
    public AwS85S1200000_20_I1(MusicEditHost host, String text, MediaAction action, int selector) {
        super(1);
        this.selector = selector;
        this.host = host;
        this.text = text;
        this.payload = action;
    }

    /**
     * Types match invoke$1, where onMigrated is cast to Function0 and run after the migration.
     */
    public AwS85S1200000_20_I1(FilterMigration migration, String text, AwS526S0100000_23_I1 onMigrated, int selector) {
        super(1);
        this.selector = selector;
        this.host = migration;
        this.text = text;
        this.payload = onMigrated;
    }

    /**
     * Types match invoke$0, which reads text and input but never postProcessTask.
     */
    public AwS85S1200000_20_I1(AiChatNlePostProcessTask postProcessTask, String text, AIChatEditorNLEPostProcessTaskInput input, int selector) {
        super(1);
        this.selector = selector;
        this.host = postProcessTask;
        this.text = text;
        this.payload = input;
    }

    /**
     * Types match invoke$2.
     */
    public AwS85S1200000_20_I1(MobileEffectEditV2Fragment fragment, MobileEffectData data, String text, int selector) {
        super(1);
        this.selector = selector;
        this.host = fragment;
        this.payload = data;
        this.text = text;
    }

    /**
     * Types match invoke$3.
     */
    public AwS85S1200000_20_I1(EffectEditVM vm, String text, DraftSavedExtraData data, int selector) {
        super(1);
        this.selector = selector;
        this.host = vm;
        this.text = text;
        this.payload = data;
    }

    /**
     * Types match invoke$4.
     */
    public AwS85S1200000_20_I1(TemplateFavoriteViewModel model, String text, Fragment fragment, int selector) {
        super(1);
        this.selector = selector;
        this.host = model;
        this.text = text;
        this.payload = fragment;
    }

    /**
     * Types match invoke$5.
     */
    public AwS85S1200000_20_I1(String text, ShootMusicRecommendComponent component, Effect effect, int selector) {
        super(1);
        this.selector = selector;
        this.text = text;
        this.host = component;
        this.payload = effect;
    }

    /**
     * Types match invoke$6, which reads text and taskState but never model.
     */
    public AwS85S1200000_20_I1(String text, EffectDraftDetailViewModel model, AigcTaskState taskState, int selector) {
        super(1);
        this.selector = selector;
        this.text = text;
        this.host = model;
        this.payload = taskState;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is passed on uncast, and each body casts it to the type it expects.
        switch (this.selector) {
            case 0:
                return invoke$0(this, arg);
            case 1:
                return invoke$1(this, arg);
            case 2:
                return invoke$2(this, arg);
            case 3:
                return invoke$3(this, arg);
            case 4:
                return invoke$4(this, arg);
            case 5:
                return invoke$5(this, arg);
            case 6:
                return invoke$6(this, arg);
            case 7:
                return invoke$7(this, arg);
            default:
                return null;
        }
    }
}

package kotlin.jvm.internal;

import app.ui.ExploreGroupConfig;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.CollectionUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.EmptyList;
import app.ui.Disposable2;
import app.ui.EmptySet;
import app.ui.ListUtils3;
import app.ui.ListUtils4;
import app.ui.Dispatchers2;
import app.ui.CoroutineScopeFactory;
import app.ui.Continuation;
import app.ui.CoroutineLauncher;
import app.ui.CancellableContinuation2;
import app.ui.DpConverter;
import app.ui.JsonParser2;
import app.ui.ResultHolder;
import app.ui.ListSequence2;
import app.ui.ValueHolder5;
import app.ui.GradientDrawableBuilder;
import app.ui.DeferredResult;
import app.ui.Cancellable2;
import app.ui.CommentCountUtils;
import app.ui.AiLogger;
import app.ui.ConversationAuditCache;
import app.ui.ActionButton2;
import app.ui.ConfigSyncResult;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.EditorHolder;
import app.ui.EditorItem;
import app.ui.DramaSkylightData;
import app.ui.JsonPathResolver;
import app.ui.AutoPlayConfig;
import app.ui.AbFlagValue;
import app.ui.SettingsCheck;
import app.ui.HighlightState;
import app.ui.ProgressState;
import app.ui.DataSourceWrapper;
import app.ui.GeckoResource;
import app.ui.ExploreGroupState;
import app.ui.AuditSyncLambda;
import app.ui.AuditListener;
import app.ui.FreezeEditor;
import app.ui.MattingEditor;
import app.ui.EffectType;
import app.ui.LabelResultCode;
import android.content.Context;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.im.service.alphavideo.AmbientDataSourceHelper;
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMAIBotCreationVM;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.network.model.ConversationAuditUnreadInfo;
import com.ss.android.ugc.aweme.network.model.GetUnreadAuditCountResponse;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseStyleFragment;
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;
import kotlin.text.v;
import online.lihon.tiktok.R;

/**
 * Shared adapter whose static methods each read `captured` with a cast; the object stored there
 * must be of the type the chosen method expects, or the cast throws ClassCastException.
 */
public class AwS547S0100000_13_I1 extends LambdaBase implements Function1 {
    /**
     * Set when the adapter is built; each method below reads it and none of them reassigns it.
     */
    public Object captured;

    /**
     * Applies a config sync result to the explore group state and persists it; a null result or a
     * non-empty error leaves both the state and storage untouched.
     */
    public static final Object updateExploreGroupConfig(AwS547S0100000_13_I1 adapter, Object result) {
        ConfigSyncResult configResult = (ConfigSyncResult) result;
        if (configResult == null) {
            return Unit.INSTANCE;
        }
        if (configResult.error != null && !configResult.error.isEmpty()) {
            return Unit.INSTANCE;
        }
        Object switchValue = configResult.get("explore_lt_group_result");
        // Only a Boolean, a number, or exactly "0", "1", "true" or "false" counts as a switch value
        Boolean enabled;
        if (switchValue instanceof Boolean) {
            enabled = (Boolean) switchValue;
        } else if (switchValue instanceof Number) {
            // Numbers are truncated before the test, so 0.5 becomes 0 and counts as false while 2
            // counts as true.
            enabled = ((Number) switchValue).intValue() != 0;
        } else if (switchValue instanceof String) {
            String text = (String) switchValue;
            if ("1".equals(text) || "true".equals(text)) {
                enabled = Boolean.TRUE;
            } else if ("0".equals(text) || "false".equals(text)) {
                enabled = Boolean.FALSE;
            } else {
                enabled = null;
            }
        } else {
            enabled = null;
        }
        // An unrecognised value such as "yes", or a missing key, gives null here and is treated as
        // disabled.
        boolean resultEnabled = Boolean.TRUE.equals(enabled);

        Object blackListObj = configResult.get("explore_lt_group_black_list");
        Set blackList;
        Collection<?> blackListItems = null;
        // Only a Collection or an Object array is read as a black list; any other type, or no
        // value, gives an empty set.
        if (blackListObj instanceof Collection) {
            blackListItems = (Collection<?>) blackListObj;
        } else if (blackListObj instanceof Object[]) {
            blackListItems = Arrays.asList((Object[]) blackListObj);
        }
        if (blackListItems == null) {
            blackList = EmptySet.INSTANCE;
        } else {
            ArrayList<String> entries = new ArrayList<>();
            for (Object item : blackListItems) {
                // Null items and items whose text is empty are dropped rather than stored as blank
                // entries.
                if (item != null) {
                    String entry = item.toString();
                    if (entry != null && !entry.isEmpty()) {
                        entries.add(entry);
                    }
                }
            }
            // Converting to a set collapses duplicates, so ["a", "a", "b"] is stored as two
            // entries.
            blackList = ListUtils3.toSet(entries);
        }

        // The in-memory state is replaced before anything is written to storage, and both values
        // are stored under the same keys they were read from.
        ExploreGroupConfig.state = new ExploreGroupState(resultEnabled, blackList);
        LazyValue storage = ExploreGroupConfig.storage;
        ((Keva) storage.getValue()).storeBoolean("explore_lt_group_result", resultEnabled);
        ((Keva) storage.getValue()).storeStringArray("explore_lt_group_black_list", (String[]) blackList.toArray(new String[0]));

        return Unit.INSTANCE;
    }

    public static final Object buildProgressState(AwS547S0100000_13_I1 adapter, Object state) {
        ProgressState progressState = (ProgressState) state;
        // Copies the given state with the captured DataSource wrapped in a DataSourceWrapper.
        return ProgressState.copy(progressState, 0, null, false, null, null, 0.0f, new DataSourceWrapper((DataSource) adapter.captured), false, 191);
    }

    public static final Object handleGeckoResource(AwS547S0100000_13_I1 adapter, Object result) {
        GeckoResource resource = (GeckoResource) result;
        // A missing resource is logged and moves the view model to a failure state instead of
        // trying to build a data source.
        if (resource == null) {
            AiLogger.logPair("IMAIBotCreationVM", "Failed to load gecko resource");
            ((IMAIBotCreationVM) adapter.captured).setState(AFwS174S0000000_13_I1.get$arr$(196));
            return Unit.INSTANCE;
        }

        StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("Gecko resource loaded: configFilePath=")
                        .append(resource.configFilePath)
                        .append(", mp4FilePath=")
                        .append(resource.mp4FilePath)
        );

        IMAIBotCreationVM vm = (IMAIBotCreationVM) adapter.captured;
        String configFilePath = resource.configFilePath;
        String mp4FilePath = resource.mp4FilePath;
        // A null or empty path on either file goes to the same failure state as a data source that
        // could not be created.
        if (configFilePath == null || configFilePath.isEmpty() || mp4FilePath == null || mp4FilePath.isEmpty()) {
            AiLogger.logPair("IMAIBotCreationVM", "Invalid file paths: configFilePath=" + configFilePath + ", mp4FilePath=" + mp4FilePath);
            AiLogger.logPair("IMAIBotCreationVM", "Failed to create data source from gecko files");
            vm.setState(AFwS174S0000000_13_I1.get$arr$(197));
            return Unit.INSTANCE;
        }

        DataSource dataSource = AmbientDataSourceHelper.INSTANCE.createDataSource(configFilePath, mp4FilePath);
        if (dataSource != null) {
            vm.setState(new AwS547S0100000_13_I1(dataSource, 208));
        } else {
            AiLogger.logPair("IMAIBotCreationVM", "Failed to create data source from gecko files");
            vm.setState(AFwS174S0000000_13_I1.get$arr$(197));
        }

        return Unit.INSTANCE;
    }

    public static final Object invokeCallback(AwS547S0100000_13_I1 adapter, Object flag) {
        ((Boolean) flag).booleanValue();
        ((Function0) adapter.captured).invoke();
        return Unit.INSTANCE;
    }

    public static final Object updateUnreadAuditCount(AwS547S0100000_13_I1 adapter, Object response) {
        GetUnreadAuditCountResponse unreadResponse = (GetUnreadAuditCountResponse) response;
        if (unreadResponse == null) {
            return Unit.INSTANCE;
        }

        List<ConversationAuditUnreadInfo> list = unreadResponse.unreadList;
        if (list == null) {
            return Unit.INSTANCE;
        }

        Long cachedIdLong = (Long) adapter.captured;
        ConversationAuditUnreadInfo foundInfo = null;

        // Only the first entry whose short id equals the captured id is used; the comparison
        // handles null on either side.
        Iterator<ConversationAuditUnreadInfo> it = list.iterator();
        while (it.hasNext()) {
            ConversationAuditUnreadInfo item = it.next();
            if (Intrinsics.areEqual(item.conversationShortId, cachedIdLong)) {
                foundInfo = item;
                break;
            }
        }

        if (foundInfo == null) {
            return Unit.INSTANCE;
        }

        // CopyOnWriteArrayList iterates over a snapshot, so a listener that adds or removes
        // listeners during the callback does not break this loop.
        CopyOnWriteArrayList<AuditListener> listeners = ConversationAuditCache.listeners;
        for (AuditListener listener : listeners) {
            // Listeners receive the conversation id as its decimal string, for example 42L becomes
            // "42".
            String listeningId = ((Long) adapter.captured).toString();
            listener.onAuditUpdated(listeningId, foundInfo.latestAudit);
        }

        Long unreadCount = foundInfo.unreadCount;

        ConversationAuditCache cache = ConversationAuditCache.INSTANCE;
        // The background sync is launched without waiting, so the count below is stored before
        // that work finishes.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new AuditSyncLambda(foundInfo, null), 3);

        // The narrowing cast to int truncates any count larger than Integer.MAX_VALUE.
        ConversationAuditCache.unreadCounts.put((Long) adapter.captured, (int) CommentCountUtils.orZero(unreadCount));

        ConversationAuditCache.refresh(Collections.singletonList((Long) adapter.captured));

        return Unit.INSTANCE;
    }

    public static final Object matchStickerUuid(AwS547S0100000_13_I1 adapter, Object item) {
        StickerItemModel model = (StickerItemModel) item;
        NLETrackSlot slot = (NLETrackSlot) adapter.captured;
        return Intrinsics.areEqual(model.uuid, slot.getUUID());
    }

    public static final Object fillSuccessParams(AwS547S0100000_13_I1 adapter, Object map) {
        HashMap<String, Object> paramsMap = (HashMap<String, Object>) map;
        HashMap<String, Object> sourceMap = (HashMap<String, Object>) adapter.captured;
        // Source entries are copied first, so "is_success" and "fail_reason" always overwrite any
        // same keys from the source map.
        paramsMap.putAll(sourceMap);
        paramsMap.put("is_success", 1);
        paramsMap.put("fail_reason", "");
        return Unit.INSTANCE;
    }

    public static final Object notifyIntValue(AwS547S0100000_13_I1 adapter, Object value) {
        // intValue truncates, so 2.9 is passed on as 2.
        int intValue = ((Number) value).intValue();
        ((Function1) adapter.captured).invoke(intValue);
        return Unit.INSTANCE;
    }

    public static final Object deliverResult(AwS547S0100000_13_I1 adapter, Object selectedValue) {
        ((DeferredResult) adapter.captured).complete(selectedValue);
        return Unit.INSTANCE;
    }

    public static final Object deliverResult2(AwS547S0100000_13_I1 adapter, Object result) {
        ((DeferredResult) adapter.captured).complete(result);
        return Unit.INSTANCE;
    }

    public static final Object completeWithNull(AwS547S0100000_13_I1 adapter, Object dialog) {
        ((DialogHolder3) dialog).getDialog().close(null);
        Continuation cont = (Continuation) adapter.captured;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
        return Unit.INSTANCE;
    }

    public static final Object dismissAndInvoke(AwS547S0100000_13_I1 adapter, Object dialog) {
        ((DialogHolder3) dialog).getDialog().close(null);
        ((Function0) adapter.captured).invoke();
        return Unit.INSTANCE;
    }

    public static final Object lookupListValue(AwS547S0100000_13_I1 adapter, Object key) {
        List list;
        // A missing key and a value that is not a List both return null.
        Object value = ((Map) adapter.captured).get(key);
        if (value instanceof List) {
            list = (List) value;
        } else {
            list = null;
        }
        return list;
    }

    public static final Object cancelCancellable(AwS547S0100000_13_I1 adapter, Object value) {
        ((Cancellable2) adapter.captured).cancel();
        return Unit.INSTANCE;
    }

    public static final Object replaceListContents(AwS547S0100000_13_I1 adapter, Object list) {
        List destList = (List) list;
        // If the captured collection is the same object as the target list, clearing it first
        // leaves the list empty.
        destList.clear();
        destList.addAll((Collection) adapter.captured);
        return Unit.INSTANCE;
    }

    public static final Object disposeDisposable(AwS547S0100000_13_I1 adapter, Object unused) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

    public static final Object parseLivesRawData(AwS547S0100000_13_I1 adapter, Object rawParent) {
        Map<String, Object> originalParent = (Map<String, Object>) rawParent;
        // The copy is shallow: the "lives" value is the same object in both the original map and
        // the copy.
        Map<Object, Object> newParent = new LinkedHashMap<>(originalParent);

        List<String> paths = (List<String>) adapter.captured;
        Object livesObj = newParent.get("lives");

        if (ListUtils4.isMutableMap(livesObj)) {
            Map<Object, Object> lives = (Map<Object, Object>) livesObj;
            if (lives != null) {
                Object rawData = lives.get("rawdata");
                Map<String, Object> rawMap = null;

                // Parsing is attempted only for a non-empty String under "rawdata"; any other
                // value leaves "lives" as it is.
                if (rawData instanceof String && !((String) rawData).isEmpty()) {
                    String rawDataString = (String) rawData;
                    Map parsed = GsonProtectorUtils.fromJson(JsonParser2.getGson(), rawDataString, Map.class);

                    if (parsed != null) {
                        HashMap<Object, Object> resultMap = new LinkedHashMap<>();
                        // Each rule is "path" or "path=>key"; a path ending in ".__length" yields the size of its value
                        for (String rule : paths) {
                            Pair parsedRule;
                            if (rule.contains("=>")) {
                                List<String> parts = b0.LJJLIIIJL(rule, new String[]{"=>"}, 0, 6);
                                ArrayList<String> trimmedParts = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
                                for (String part : parts) {
                                    trimmedParts.add(b0.LJLJI(part).toString());
                                }
                                parsedRule = new Pair<>(ListProtector.get(trimmedParts, 0), ListProtector.get(trimmedParts, 1));
                            } else {
                                parsedRule = new Pair<>(rule, rule);
                            }

                            String path = (String) parsedRule.getFirst();
                            Object mapKey = parsedRule.getSecond();

                            if (v.LJIJI(path, ".__length", false)) {
                                String cleanPath = b0.LJJL(".__length", path);
                                Object size = JsonPathResolver.resolve(cleanPath, parsed);
                                Integer length = null;
                                // A value that is neither a Collection nor an array, including a
                                // path that resolves to nothing, is stored with a null length.
                                if (size instanceof Collection) {
                                    length = ((Collection<?>) size).size();
                                } else if (size instanceof Object[]) {
                                    length = ((Object[]) size).length;
                                }
                                resultMap.put(mapKey, length);
                            } else {
                                Object resultValue = JsonPathResolver.resolve(path, parsed);
                                resultMap.put(mapKey, resultValue);
                            }
                        }
                        // The parsed results are written into the lives map only after every rule
                        // has been evaluated.
                        rawMap = ListUtils4.asMutableMap(lives);
                        rawMap.put("parsedRawData", resultMap);
                    }

                    // The raw string is removed only when one of the two settings is enabled and
                    // the flag equals 1; this also happens when parsing returned null.
                    if (SettingsCheck.isEnabled() || AutoPlayConfig.isEnabled()) {
                        if (((Number) AbFlagValue.value.getValue()).intValue() == 1) {
                            if (rawMap == null) {
                                rawMap = ListUtils4.asMutableMap(lives);
                            }
                            rawMap.remove("rawdata");
                        }
                    }
                }
            }
        }
        return newParent;
    }

    public static final Object resumeIfActive(AwS547S0100000_13_I1 adapter, Object v) {
        // Resumes only while the continuation reports active; otherwise the value is dropped.
        if (((CancellableContinuation2) adapter.captured).isActive()) {
            Object value = v;
            Continuation cont = (CancellableContinuation2) adapter.captured;
            Result2.constructor_impl(value);
            cont.resumeWith(value);
        }
        return Unit.INSTANCE;
    }

    public static final Object setFreezeProgress(AwS547S0100000_13_I1 adapter, Object value) {
        float progress = ((Number) value).floatValue();
        FreezeEditor editor = (FreezeEditor) adapter.captured;
        editor.onProgressChanged.invoke(EffectType.FREEZE, progress);
        return Unit.INSTANCE;
    }

    public static final Object setMattingProgress(AwS547S0100000_13_I1 adapter, Object value) {
        float progress = ((Number) value).floatValue();
        MattingEditor editor = (MattingEditor) adapter.captured;
        editor.onProgressChanged.invoke(EffectType.MATTING, progress);
        return Unit.INSTANCE;
    }

    /**
     * Enables the submit button only for 2 to 5 selected styles, so 1 or 6 selections disable it;
     * both states use an 8 dp corner radius.
     */
    public static final Object updateSubmitButtonState(AwS547S0100000_13_I1 adapter, Object state) {
        ValueHolder5 holder = (ValueHolder5) state;
        Collection selectedStyles = (Collection) holder.value;
        int size = selectedStyles.size();

        ProfileAigcChooseStyleFragment fragment = (ProfileAigcChooseStyleFragment) adapter.captured;
        int validCount = 2 <= size && size < 6 ? 1 : 0;
        if (validCount != 0) {
            fragment.getPlaceholderView().setEnabled(true);
            ActionButton2 btnSubmit = fragment.getPlaceholderView();
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = R.attr.primaryBackground;
            builder.cornerRadius = DpConverter.dpToPx(8);
            btnSubmit.setBackground(builder.build(fragment.getPlaceholderView().getContext()));
            fragment.getPlaceholderView().setTextColorRes(R.attr.primaryText);
        } else {
            fragment.getPlaceholderView().setEnabled(false);
            ActionButton2 btnSubmit = fragment.getPlaceholderView();
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = R.attr.disabledBackground;
            builder.cornerRadius = DpConverter.dpToPx(8);
            btnSubmit.setBackground(builder.build(fragment.getPlaceholderView().getContext()));
            fragment.getPlaceholderView().setTextColorRes(R.attr.disabledText);
        }

        ((ProfileAigcChooseStyleFragment) adapter.captured).getPlaceholderView().setText(
                ((ProfileAigcChooseStyleFragment) adapter.captured).getResources().getQuantityString(
                        2131755009,
                        size,
                        size
                )
        );
        return Unit.INSTANCE;
    }

    public static final Object wrapPairValue(AwS547S0100000_13_I1 adapter, Object result) {
        Pair pair = (Pair) adapter.captured;
        return new HighlightState(pair);
    }

    public static final Object configureDowntimeDialog(AwS547S0100000_13_I1 adapter, Object dialog) {
        DialogBuilder4 builder = (DialogBuilder4) dialog;
        builder.setCloseButton(R.string.dialogDismiss, null);
        builder.setActionButton(2131821638, new AwS562S0100000_28_I1((ScheduleDowntimeServerDrivenActivity) adapter.captured, 710));
        return Unit.INSTANCE;
    }

    public static final Object invokeBooleanCallback(AwS547S0100000_13_I1 adapter, Object value) {
        ((Function1) adapter.captured).invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public static final Object addEditorTrack(AwS547S0100000_13_I1 adapter, Object item) {
        EditorHolder holder = (EditorHolder) adapter.captured;
        holder.addItem((EditorItem) item, true);
        return Unit.INSTANCE;
    }

    public static final Object replaceListContents2(AwS547S0100000_13_I1 adapter, Object list) {
        List destList = (List) list;
        destList.clear();
        destList.addAll((Collection) adapter.captured);
        return Unit.INSTANCE;
    }

    public static final Object addEditorTrack2(AwS547S0100000_13_I1 adapter, Object item) {
        EditorHolder holder = (EditorHolder) adapter.captured;
        holder.addItem((EditorItem) item, true);
        return Unit.INSTANCE;
    }

    public static final Object addEditorTrack3(AwS547S0100000_13_I1 adapter, Object item) {
        EditorHolder holder = (EditorHolder) adapter.captured;
        holder.addItem((EditorItem) item, true);
        return Unit.INSTANCE;
    }

    public static final Object addEditorTrack4(AwS547S0100000_13_I1 adapter, Object item) {
        EditorHolder holder = (EditorHolder) adapter.captured;
        holder.addItem((EditorItem) item, true);
        return Unit.INSTANCE;
    }

    public static final Object addEditorTrack5(AwS547S0100000_13_I1 adapter, Object item) {
        EditorHolder holder = (EditorHolder) adapter.captured;
        holder.addItem((EditorItem) item, true);
        return Unit.INSTANCE;
    }

    /**
     * Like resumeIfActive, this resumes only while the continuation reports active.
     */
    public static final Object resumeWithBoolean(AwS547S0100000_13_I1 adapter, Object value) {
        boolean flag = ((Boolean) value).booleanValue();
        if (((CancellableContinuation2) adapter.captured).isActive()) {
            Boolean result = flag;
            Continuation cont = (CancellableContinuation2) adapter.captured;
            Result2.constructor_impl(result);
            cont.resumeWith(result);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike resumeIfActive, this resumes without checking whether the continuation is still
     * active.
     */
    public static final Object resumeWithValue(AwS547S0100000_13_I1 adapter, Object value) {
        Object result = value;
        Continuation cont = (CancellableContinuation2) adapter.captured;
        Result2.constructor_impl(result);
        cont.resumeWith(result);
        return Unit.INSTANCE;
    }

    /**
     * The throwable is wrapped in ResultFailure, so the continuation resumes with a failure
     * instead of a normal value.
     */
    public static final Object resumeWithFailure(AwS547S0100000_13_I1 adapter, Object failure) {
        Throwable throwable = (Throwable) failure;
        Continuation cont = (CancellableContinuation2) adapter.captured;
        Object result = new ResultFailure(throwable);
        Result2.constructor_impl(result);
        cont.resumeWith(result);
        return Unit.INSTANCE;
    }

    public static final Object groupedIterable(AwS547S0100000_13_I1 adapter, Object element) {
        Map groupedMap = (Map) adapter.captured;
        // A missing key yields a sequence over an empty list instead of null.
        Iterable iterable = (Iterable) groupedMap.get(element);
        if (iterable == null) {
            iterable = EmptyList.INSTANCE;
        }
        return new ListSequence2(iterable);
    }

    public static final Object resumeWithValue2(AwS547S0100000_13_I1 adapter, Object value) {
        Object finalResult = value;
        Continuation cont = (CancellableContinuation2) adapter.captured;
        Result2.constructor_impl(finalResult);
        cont.resumeWith(finalResult);
        return Unit.INSTANCE;
    }

    public static final Object resumeWithLabelFailure(AwS547S0100000_13_I1 adapter, Object param) {
        LabelResultCode labelCode = (LabelResultCode) param;
        Continuation cont = (CancellableContinuation2) adapter.captured;
        // The failure message is the label code's toString, and the exception carries no cause.
        Throwable throwable = new Exception(labelCode.toString());
        Object result = new ResultFailure(throwable);
        Result2.constructor_impl(result);
        cont.resumeWith(result);
        return Unit.INSTANCE;
    }

    public static final Object setDialogFlag(AwS547S0100000_13_I1 adapter, Object value) {
        boolean state = ((Boolean) value).booleanValue();
        DialogBuilder4 builder = (DialogBuilder4) adapter.captured;
        // Copies the given flag into the builder's cancelable field.
        builder.cancelable = state;
        return Unit.INSTANCE;
    }

    public static final Object resumeWithValue3(AwS547S0100000_13_I1 adapter, Object result) {
        Object finalResult = result;
        Continuation cont = (CancellableContinuation2) adapter.captured;
        Result2.constructor_impl(finalResult);
        cont.resumeWith(finalResult);
        return Unit.INSTANCE;
    }

    public static final Object resumeWithLabelFailure2(AwS547S0100000_13_I1 adapter, Object param) {
        LabelResultCode labelCode = (LabelResultCode) param;
        Continuation cont = (CancellableContinuation2) adapter.captured;
        Throwable throwable = new Exception(labelCode.toString());
        Object result = new ResultFailure(throwable);
        Result2.constructor_impl(result);
        cont.resumeWith(result);
        return Unit.INSTANCE;
    }

    /**
     * Styles the given button using the context of the captured button; unlike the submit button,
     * no corner radius is set.
     */
    public static final Object styleButtonSelected(AwS547S0100000_13_I1 adapter, Object btn) {
        ActionButton2 button = (ActionButton2) btn;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.selectedBackground;
        button.setBackground(builder.build(((ActionButton2) adapter.captured).getContext()));
        button.setTextColorRes(R.attr.selectedText);
        return Unit.INSTANCE;
    }

    public static final Object setDramaHierarchyData(AwS547S0100000_13_I1 adapter, Object value) {
        ResultHolder holder = (ResultHolder) value;
        holder.data = (DramaSkylightData) adapter.captured;
        holder.name = "DramaSkylightHierarchyData";
        return Unit.INSTANCE;
    }

    public static final Object configureSelectionDialog(AwS547S0100000_13_I1 adapter, Object dialog) {
        DialogBuilder4 builder = (DialogBuilder4) dialog;
        builder.addItem(0, ((Context) adapter.captured).getString(2131827082), new AwS564S0100000_30_I1((Context) adapter.captured, 588));
        builder.addItem(1, ((Context) adapter.captured).getString(2131827083), AFwS174S0000000_13_I1.get$arr$(230));
        return Unit.INSTANCE;
    }

    /**
     * The index is only unboxed; the continuation always resumes with Unit whatever the value is.
     */
    public static final Object resumeWithUnit(AwS547S0100000_13_I1 adapter, Object index) {
        ((Number) index).intValue();
        Unit result = Unit.INSTANCE;
        Continuation cont = (CancellableContinuation2) adapter.captured;
        Result2.constructor_impl(result);
        cont.resumeWith(result);
        return result;
    }

    public static Object disposeDisposable2(AwS547S0100000_13_I1 adapter, Object v) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

}

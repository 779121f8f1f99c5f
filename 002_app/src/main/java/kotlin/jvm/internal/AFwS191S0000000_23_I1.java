/*
 * Gathers many small one-argument function bodies as static methods, each casting its Object
 * argument to an expected type and then returning a derived value, returning a changed copy of a
 * state object, setting fields on a config object in place, logging, or simply returning
 * Unit.INSTANCE. Instances are kept in INSTANCES, one per integer id, and handed out through get,
 * so repeated requests for an id share one object. The toolbar methods chain through those
 * instances: configureStoryToolbar158 fills a header builder through get(152) and an items builder
 * through get(157). Separately, buildStoryToolbarItems157 and buildEditToolbarItems150 fill their
 * builders by running get(156) or get(149) on a scratch list. None of the static bodies reads its
 * first parameter.
 */
package kotlin.jvm.internal;
import app.ArityFunction;
import app.CreationMode;
import app.DefaultToolbarHandler;
import app.EditLogger;
import app.EditUiState;
import app.EventParams;
import app.ExtraItemSetting;
import app.ExtraToolbarItem;
import app.LaunchMode;
import app.LaunchOptions;
import app.LeadingToolbarItem;
import app.LogScope;
import app.MicToolbarItem;
import app.OptionalItemSetting;
import app.OptionalToolbarItem;
import app.PanelState;
import app.PermissionChecker;
import app.ProgressState;
import app.SceneOptions;
import app.SharedItemSetting;
import app.SheetConfig;
import app.StoryToolbarItem;
import app.StringBuilderPool;
import app.SwitchToolbarItem;
import app.ToolbarActionHandler;
import app.ToolbarEventHandler;
import app.ToolbarHeader;
import app.ToolbarHeaderBuilder;
import app.ToolbarHost;
import app.ToolbarItemHandler;
import app.ToolbarItemList;
import app.ToolbarItems;
import app.ToolbarItemsBuilder;
import app.ToolbarPanelHandler;
import app.ToolbarRegistry;
import app.ToolbarSpecBuilder;
import app.ToolbarState;
import app.ToolbarStateHandler;
import app.ToolbarSwitchHandler;
import app.ToolbarViewHandler;
import app.TrailingToolbarItem;
import app.UiEvent;
import app.ViewVisibility;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerString;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;
import com.ss.android.ugc.aweme.social.creation.record.launch.toolbar.microphone.ToolbarMicHandler;
import com.ss.android.ugc.aweme.sticker.data.Word;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class AFwS191S0000000_23_I1 extends ArityFunction implements Function1 {
    // One lazily created instance per lambda id.
    public static final AtomicReferenceArray INSTANCES = new AtomicReferenceArray<>(569);
    /**
     * When the object is created through get, this equals the INSTANCES slot it is stored in; the
     * public constructor can also make uncached objects.
     */
    public final int lambdaId;

    /**
     * Passes arity 1 to ArityFunction, matching the single argument a Function1 takes.
     */
    public AFwS191S0000000_23_I1(int i) {
        super(1);
        lambdaId = i;
    }

    /**
     * Returns the shared object for id i, building it on first request. For example, the first
     * get(149) finds null, stores a new object and returns it; every later get(149) returns that
     * same object from the first read without allocating.
     */
    public static AFwS191S0000000_23_I1 get(int i) {
        AFwS191S0000000_23_I1 cached = (AFwS191S0000000_23_I1) INSTANCES.get(i);
        if (cached == null) {
            // compareAndSet only succeeds while the slot is still null, so when two threads race
            // on an empty slot just one new object is stored and the other is dropped.
            INSTANCES.compareAndSet(i, null, new AFwS191S0000000_23_I1(i));
            // Re-reads the slot instead of returning the object built above, because another
            // thread's object may have won the compareAndSet; this way all callers get the stored
            // instance.
            return (AFwS191S0000000_23_I1) INSTANCES.get(i);
        }
        return cached;
    }

    /**
     * Builds a copy that carries every field over except the tenth copy argument, which is forced
     * to true; this method writes nothing to the input model.
     */
    public static final Object copyMentionFlagged0(AFwS191S0000000_23_I1 i, Object o) {
        MentionStickerModel model = (MentionStickerModel) o;
        return model.copy(model.baseStickerModel, model.user, model.userId, model.secUid, model.userName,
                model.avatarUrl, model.nickname, model.useNickName, model.editable, true, model.useCapsuleStyle);
    }

    /**
     * Same copy as copyMentionFlagged0, with the tenth argument likewise set to true.
     */
    public static final Object copyMentionFlagged1(AFwS191S0000000_23_I1 i, Object o) {
        MentionStickerModel model = (MentionStickerModel) o;
        return model.copy(model.baseStickerModel, model.user, model.userId, model.secUid, model.userName,
                model.avatarUrl, model.nickname, model.useNickName, model.editable, true, model.useCapsuleStyle);
    }

    /**
     * The message is assembled on a builder from StringBuilderPool, and the result of release is
     * what gets logged under LogScope.EDIT with the given tag.
     */
    public static final Object logStreamingDownloadCompleted10(AFwS191S0000000_23_I1 i, Object o) {
        String s = (String) o;
        EditLogger.logWithScope(LogScope.EDIT, "SocialEditRootScene",
                StringBuilderPool.release(StringBuilderPool.obtain().append("streamingDownloadCompleted patcher: ").append(s)));
        return Unit.INSTANCE;
    }

    /**
     * Returns EditUiState.copy of the input with these positional arguments; resetEditState104
     * passes the same arguments and differs only in the final int, 8386559 there against 8388095
     * here.
     */
    public static final Object resetEditState100(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, null, false, null, false, null, false, null, 0, null, null, null, null, null, null,
                null, null, null, null, false, null, null, null, null, 8388095);
    }

    /**
     * Unlike a plain reset, puts a new Pair of null and Boolean.FALSE in the seventeenth
     * positional slot and passes 8323071 as the final int.
     */
    public static final Object clearEditPairState101(AFwS191S0000000_23_I1 i, Object o) {
        EditUiState state = (EditUiState) o;
        Boolean b = Boolean.FALSE;
        return EditUiState.copy(state, null, false, null, false, null, false, null, 0, null, null, null, null, null, null, null,
                null, new Pair<>(null, b), null, false, null, null, null, null, 8323071);
    }

    /**
     * A new UiEvent wrapping Unit.INSTANCE goes in the ninth positional slot; each call allocates
     * a fresh event, so two invocations never share one event object.
     */
    public static final Object emitEditUnitEvent102(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, null, false, null, false, null, false, null, 0, new UiEvent<>(Unit.INSTANCE), null, null,
                null, null, null, null, null, null, null, false, null, null, null, null, 8388351);
    }

    /**
     * Supplies two fresh events at once: a string UiEvent in the fourteenth positional slot and a
     * Boolean.FALSE UiEvent in the twentieth.
     */
    public static final Object emitEmptyTextEvent103(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, null, false, null, false, null, false, null, 0, null, null, null, null, null,
                new UiEvent<>(""), null, null, null, null, false, new UiEvent<>(Boolean.FALSE), null, null, null, 7856127);
    }

    public static final Object resetEditState104(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, null, false, null, false, null, false, null, 0, null, null, null, null, null, null,
                null, null, null, null, false, null, null, null, null, 8386559);
    }

    /**
     * The UiEvent of Unit goes in the twenty-third and last positional slot, just before the final
     * int 4194303.
     */
    public static final Object emitTrailingUnitEvent105(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, null, false, null, false, null, false, null, 0, null, null, null, null, null, null,
                null, null, null, null, false, null, null, null, new UiEvent<>(Unit.INSTANCE), 4194303);
    }

    /**
     * Boolean.FALSE as the first positional argument is the only value here that differs from the
     * reset pattern, paired with the int 8388606.
     */
    public static final Object clearFirstEditFlag106(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, Boolean.FALSE, false, null, false, null, false, null, 0, null, null, null, null,
                null, null, null, null, null, null, false, null, null, null, null, 8388606);
    }

    /**
     * Passes eleven false booleans and the int 2031 to ToolbarState.copy.
     */
    public static final Object resetToolbarState107(AFwS191S0000000_23_I1 i, Object o) {
        return ToolbarState.copy((ToolbarState) o, false, false, false, false, false, false, false, false, false, false, false, 2031);
    }

    /**
     * A new ProgressState built from 0.0F, true and true goes in the seventh positional slot.
     */
    public static final Object setProgressState108(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, null, false, null, false, null, false, new ProgressState(0.0F, true, true), 0, null, null,
                null, null, null, null, null, null, null, null, false, null, null, null, null, 8388543);
    }

    /**
     * Places a UiEvent of Unit in the eleventh positional slot with the int 8387583;
     * emitEditEvent110 passes exactly the same arguments.
     */
    public static final Object emitEditEvent109(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, null, false, null, false, null, false, null, 0, null, null, new UiEvent<>(Unit.INSTANCE),
                null, null, null, null, null, null, null, false, null, null, null, null, 8387583);
    }

    /**
     * The boolean from isTextSticker is autoboxed to fit the Object return type; isTextSticker13,
     * isTextSticker14 and the isText2Image methods work the same way.
     */
    public static final Object isTextSticker11(AFwS191S0000000_23_I1 i, Object o) {
        return ((StickerItemModel) o).isTextSticker();
    }

    public static final Object emitEditEvent110(AFwS191S0000000_23_I1 i, Object o) {
        return EditUiState.copy((EditUiState) o, null, false, null, false, null, false, null, 0, null, null, new UiEvent<>(Unit.INSTANCE),
                null, null, null, null, null, null, null, false, null, null, null, null, 8387583);
    }

    public static final Object noOp111(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Joins width and height from getVideoFileInfo with a '*' between them, e.g. a width of 1080
     * and a height of 1920 yield "1080*1920".
     */
    public static final Object formatVideoSize112(AFwS191S0000000_23_I1 i, Object o) {
        EditVideoSegment segment = (EditVideoSegment) o;
        return StringBuilderPool.release(StringBuilderPool.obtain().append(segment.getVideoFileInfo().getWidth()).append('*')
                .append(segment.getVideoFileInfo().getHeight()));
    }

    /**
     * Turns the prop id into text with String.valueOf, e.g. an id of 42 gives "42".
     */
    public static final Object getPropIdString113(AFwS191S0000000_23_I1 i, Object o) {
        return String.valueOf(((PhotoTemplateAsset) o).getPropId());
    }

    /**
     * Writes the status entry into the passed EventParams in place; the returned Unit carries no
     * data.
     */
    public static final Object putStatusOn114(AFwS191S0000000_23_I1 i, Object o) {
        ((EventParams) o).put("to_status", "on");
        return Unit.INSTANCE;
    }

    public static final Object noOp115(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object getFilterCategoryKey116(AFwS191S0000000_23_I1 i, Object o) {
        return ((SingleImageData) o).getFilterInfo().getFilterCategoryKey();
    }

    /**
     * Substitutes an empty string for a null label, so this method never returns null.
     */
    public static final Object getFilterLabelOrEmpty117(AFwS191S0000000_23_I1 i, Object o) {
        String filterLabel = ((SingleImageData) o).getFilterInfo().getFilterLabel();
        return filterLabel == null ? "" : filterLabel;
    }

    public static final Object getFilterIntensityString118(AFwS191S0000000_23_I1 i, Object o) {
        return String.valueOf(((SingleImageData) o).getFilterInfo().getFilterIntensityRatio());
    }

    /**
     * Negates isDeleted, so it returns true for segments not marked deleted and false for deleted
     * ones.
     */
    public static final Object isSegmentKept119(AFwS191S0000000_23_I1 i, Object o) {
        return !((VideoSegment) o).isDeleted;
    }

    public static final Object getStickerText12(AFwS191S0000000_23_I1 i, Object o) {
        return ((TextStickerString) o).getStr();
    }

    public static final Object noOp120(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object getWordText121(AFwS191S0000000_23_I1 i, Object o) {
        return ((Word) o).getText();
    }

    public static final Object noOp122(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the caption's content as passed through b0.LJJJJIZL.
     */
    public static final Object trimCaptionText123(AFwS191S0000000_23_I1 i, Object o) {
        return b0.LJJJJIZL(((CaptionUtterance) o).getContent());
    }

    /**
     * Reads the isSelected field directly and boxes it.
     */
    public static final Object isCaptionSelected124(AFwS191S0000000_23_I1 i, Object o) {
        return ((CaptionUtterance) o).isSelected;
    }

    /**
     * Sets only the two cancel flags on the passed config; every other field keeps whatever value
     * it already had.
     */
    public static final Object configureSheet125(AFwS191S0000000_23_I1 i, Object o) {
        SheetConfig config = (SheetConfig) o;
        config.cancelable = true;
        config.cancelOnTouchOutside = true;
        return Unit.INSTANCE;
    }

    public static final Object noOp126(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object noOp127(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object noOp128(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object noOp129(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object isTextSticker13(AFwS191S0000000_23_I1 i, Object o) {
        return ((StickerItemModel) o).isTextSticker();
    }

    /**
     * Every handler factory from here through createPanelHandler142 builds a new handler bound to
     * the given host on each call; nothing is cached, so two calls yield two handlers.
     */
    public static final Object createActionHandler130(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarActionHandler(host);
    }

    public static final Object createPanelHandler131(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarPanelHandler(host);
    }

    public static final Object createActionHandler132(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarActionHandler(host);
    }

    public static final Object createStateHandler133(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarStateHandler(host);
    }

    public static final Object createViewHandler134(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarViewHandler(host);
    }

    public static final Object createEventHandler135(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarEventHandler(host);
    }

    /**
     * Does not read its argument and returns a new DefaultToolbarHandler on each call.
     */
    public static final Object createDefaultHandler136(AFwS191S0000000_23_I1 i, Object o) {
        return new DefaultToolbarHandler();
    }

    public static final Object createStateHandler137(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarStateHandler(host);
    }

    public static final Object createSwitchHandler138(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarSwitchHandler(host);
    }

    public static final Object createEventHandler139(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarEventHandler(host);
    }

    public static final Object isTextSticker14(AFwS191S0000000_23_I1 i, Object o) {
        return ((StickerItemModel) o).isTextSticker();
    }

    public static final Object createViewHandler140(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarViewHandler(host);
    }

    public static final Object createSwitchHandler141(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarSwitchHandler(host);
    }

    public static final Object createPanelHandler142(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarPanelHandler(host);
    }

    /**
     * Logs at info level with the given string appended to a fixed prefix on a pooled builder.
     */
    public static final Object logReplaceStreamingUrl143(AFwS191S0000000_23_I1 i, Object o) {
        String s = (String) o;
        EditLogger.info(StringBuilderPool.release(StringBuilderPool.obtain().append("SocialEditBottomBarComponent replaceStreamingUrl: ").append(s)));
        return Unit.INSTANCE;
    }

    public static Object logChangeAvatarFailure144(AFwS191S0000000_23_I1 i, Object o) {
        EditLogger.error(StringBuilderPool.release(StringBuilderPool.obtain().append("change_avatar_mode: change avatar request fail ")
                .append(o != null ? Unit.INSTANCE : null)));
        return Unit.INSTANCE;
    }

    /**
     * Returns only the first component of the Pair; the second is not read.
     */
    public static final Object getPairFirst145(AFwS191S0000000_23_I1 i, Object o) {
        return ((Pair) o).getFirst();
    }

    /**
     * Stores the object obtained from AFwS182S0000000_18_I1.get$arr$(174) as the builder's
     * factory; setHeaderFactory152 does the same with id 175.
     */
    public static final Object setHeaderFactory146(AFwS191S0000000_23_I1 i, Object o) {
        ((ToolbarHeaderBuilder) o).factory = AFwS182S0000000_18_I1.get$arr$(174);
        return Unit.INSTANCE;
    }

    public static final Object createItemHandler147(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarItemHandler(host);
    }

    public static final Object createDefaultHandler148(AFwS191S0000000_23_I1 i, Object o) {
        return new DefaultToolbarHandler();
    }

    /**
     * Calls ToolbarRegistry.add on the given list, each time with an item key and two further
     * objects. The leading and switch entries are always added, in that order. The common and
     * optional entries are added only when SharedItemSetting.isEnabled() returns true. The switch
     * and common entries take get(147) and get(148) from this class as their last argument.
     */
    public static final Object addEditToolbarItems149(AFwS191S0000000_23_I1 i, Object o) {
        List list = (List) o;
        ToolbarRegistry.add(list, LeadingToolbarItem.INSTANCE, AFwS139S0000000_18_I1.get$arr$(176), AFwS185S0000000_20_I1.get$arr$(149));
        ToolbarRegistry.add(list, SwitchToolbarItem.INSTANCE, AFwS144S0000000_23_I1.get$arr$(254), get(147));
        if (SharedItemSetting.isEnabled()) {
            ToolbarRegistry.add(list, ToolbarItems.COMMON, AFwS144S0000000_23_I1.get$arr$(255), get(148));
            ToolbarRegistry.add(list, OptionalToolbarItem.INSTANCE, AFwS144S0000000_23_I1.get$arr$(256), AFwS185S0000000_20_I1.get$arr$(150));
        }
        return Unit.INSTANCE;
    }

    public static final Object getStickerText15(AFwS191S0000000_23_I1 i, Object o) {
        return ((TextStickerString) o).getStr();
    }

    /**
     * Runs get(149) on a new ArrayList and only then appends everything collected to
     * builder.items, after whatever that list already held. The cast needs builder.items to be an
     * ArrayList at runtime, or a ClassCastException is thrown.
     */
    public static final Object buildEditToolbarItems150(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarItemsBuilder builder = (ToolbarItemsBuilder) o;
        AFwS191S0000000_23_I1 addItems = get(149);
        List list = builder.items;
        ArrayList collected = new ArrayList<>();
        addItems.invoke(collected);
        ((ArrayList) list).addAll(collected);
        return Unit.INSTANCE;
    }

    /**
     * Casts and unboxes the argument, then discards it; a null argument makes the unboxing throw
     * NullPointerException and a non-Boolean makes the cast throw.
     */
    public static final Object ignoreFlag151(AFwS191S0000000_23_I1 i, Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object setHeaderFactory152(AFwS191S0000000_23_I1 i, Object o) {
        ((ToolbarHeaderBuilder) o).factory = AFwS182S0000000_18_I1.get$arr$(175);
        return Unit.INSTANCE;
    }

    /**
     * Builds a new ToolbarMicHandler for the host; get(153) is the object passed alongside the
     * microphone entry in addStoryToolbarItems156.
     */
    public static final Object createMicHandler153(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarMicHandler(host);
    }

    public static final Object createItemHandler154(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarHost host = (ToolbarHost) o;
        return new ToolbarItemHandler(host);
    }

    public static final Object createDefaultHandler155(AFwS191S0000000_23_I1 i, Object o) {
        return new DefaultToolbarHandler();
    }

    /**
     * Adds the leading, switch, common and story entries unconditionally, then the microphone,
     * optional and extra entries each behind its own check. The trailing entry is always the last
     * add call, whatever the checks decide.
     */
    public static final Object addStoryToolbarItems156(AFwS191S0000000_23_I1 i, Object o) {
        List list = (List) o;
        ToolbarRegistry.add(list, LeadingToolbarItem.INSTANCE, AFwS139S0000000_18_I1.get$arr$(177), AFwS185S0000000_20_I1.get$arr$(154));
        ToolbarRegistry.add(list, SwitchToolbarItem.INSTANCE, AFwS144S0000000_23_I1.get$arr$(262), get(154));
        ToolbarRegistry.add(list, ToolbarItems.COMMON, AFwS144S0000000_23_I1.get$arr$(263), get(155));
        ToolbarRegistry.add(list, StoryToolbarItem.INSTANCE, AFwS144S0000000_23_I1.get$arr$(264), AFwS185S0000000_20_I1.get$arr$(155));
        ToolbarMicHandler.Companion.getClass();
        // The microphone item is only added while the audio permission check fails.
        if (!PermissionChecker.isGranted("android.permission.RECORD_AUDIO")) {
            ToolbarRegistry.add(list, MicToolbarItem.INSTANCE, AFwS144S0000000_23_I1.get$arr$(265), get(153));
        }
        // Independent of the permission check above and of the extra-item check below, so one call
        // can add any mix of these optional entries.
        if (OptionalItemSetting.isEnabled()) {
            ToolbarRegistry.add(list, OptionalToolbarItem.INSTANCE, AFwS144S0000000_23_I1.get$arr$(259), AFwS185S0000000_20_I1.get$arr$(151));
        }
        if (ExtraItemSetting.isEnabled()) {
            ToolbarRegistry.add(list, ExtraToolbarItem.INSTANCE, AFwS144S0000000_23_I1.get$arr$(260), AFwS185S0000000_20_I1.get$arr$(152));
        }
        ToolbarRegistry.add(list, TrailingToolbarItem.INSTANCE, AFwS144S0000000_23_I1.get$arr$(261), AFwS185S0000000_20_I1.get$arr$(153));
        return Unit.INSTANCE;
    }

    /**
     * Follows the same collect-then-append steps as buildEditToolbarItems150, but runs get(156) to
     * fill the scratch list.
     */
    public static final Object buildStoryToolbarItems157(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarItemsBuilder builder = (ToolbarItemsBuilder) o;
        AFwS191S0000000_23_I1 addItems = get(156);
        List list = builder.items;
        ArrayList collected = new ArrayList<>();
        addItems.invoke(collected);
        ((ArrayList) list).addAll(collected);
        return Unit.INSTANCE;
    }

    /**
     * Sets mode STORY first, then builds the header and then the item list, each from a new
     * sub-builder, so nothing carries over between calls. headerBuilder.factory is read only after
     * get(152) has run on it, which gives the header the factory assigned in that step.
     */
    public static final Object configureStoryToolbar158(AFwS191S0000000_23_I1 i, Object o) {
        ToolbarSpecBuilder spec = (ToolbarSpecBuilder) o;
        spec.mode = CreationMode.STORY;
        AFwS191S0000000_23_I1 headerSetup = get(152);
        ToolbarHeaderBuilder headerBuilder = new ToolbarHeaderBuilder();
        headerSetup.invoke(headerBuilder);
        spec.header = new ToolbarHeader(headerBuilder.factory);
        AFwS191S0000000_23_I1 itemsSetup = get(157);
        ToolbarItemsBuilder itemsBuilder = new ToolbarItemsBuilder();
        itemsSetup.invoke(itemsBuilder);
        spec.itemList = new ToolbarItemList(itemsBuilder.items);
        return Unit.INSTANCE;
    }

    public static final Object noOp159(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object noOp16(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Returns a PanelState copy with ViewVisibility.GONE in the second positional slot and 11 as
     * the final int.
     */
    public static final Object hidePanel160(AFwS191S0000000_23_I1 i, Object o) {
        return PanelState.copy((PanelState) o, null, ViewVisibility.GONE, 11);
    }

    public static final Object configureSheet161(AFwS191S0000000_23_I1 i, Object o) {
        SheetConfig config = (SheetConfig) o;
        config.cancelable = true;
        config.cancelOnTouchOutside = true;
        return Unit.INSTANCE;
    }

    public static final Object noOp162(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object noOp163(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * True when a caption model is present; a null result from getCaptionModel gives false.
     */
    public static final Object hasCaptionModel164(AFwS191S0000000_23_I1 i, Object o) {
        return ((TextStickerModel) o).getCaptionModel() != null;
    }

    public static final Object noOp165(AFwS191S0000000_23_I1 i, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Writes the theme and a softInputMode of 16 onto the passed options in place, leaving
     * launchMode unchanged.
     */
    public static final Object configureLaunchTheme166(AFwS191S0000000_23_I1 i, Object o) {
        LaunchOptions options = (LaunchOptions) o;
        options.theme = online.lihon.tiktok.R.style.launch_theme;
        options.softInputMode = 16;
        return Unit.INSTANCE;
    }

    /**
     * Unlike configureLaunchTheme166, sets LaunchMode.SINGLE_TASK and leaves softInputMode as it
     * was.
     */
    public static final Object configureSingleTaskLaunch167(AFwS191S0000000_23_I1 i, Object o) {
        LaunchOptions options = (LaunchOptions) o;
        options.launchMode = LaunchMode.SINGLE_TASK;
        options.theme = online.lihon.tiktok.R.style.launch_theme;
        return Unit.INSTANCE;
    }

    /**
     * Same cast-and-unbox as ignoreFlag151: the value is discarded, and a null or non-Boolean
     * argument throws.
     */
    public static final Object ignoreFlag168(AFwS191S0000000_23_I1 i, Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object isText2Image169(AFwS191S0000000_23_I1 i, Object o) {
        return ((SingleImageData) o).isText2Image();
    }

    /**
     * Only sets enabled to true; other SceneOptions fields are not written here.
     */
    public static final Object enableScene17(AFwS191S0000000_23_I1 i, Object o) {
        ((SceneOptions) o).enabled = true;
        return Unit.INSTANCE;
    }

    /**
     * Same two cancel flags as configureSheet125, plus fullScreen set to true.
     */
    public static final Object configureFullSheet170(AFwS191S0000000_23_I1 i, Object o) {
        SheetConfig config = (SheetConfig) o;
        config.cancelable = true;
        config.cancelOnTouchOutside = true;
        config.fullScreen = true;
        return Unit.INSTANCE;
    }

    public static final Object isText2Image171(AFwS191S0000000_23_I1 i, Object o) {
        return ((SingleImageData) o).isText2Image();
    }

    /**
     * Runs the passed Function0 synchronously on the calling thread and discards its return value,
     * always answering Unit.
     */
    public static final Object runCallback172(AFwS191S0000000_23_I1 i, Object o) {
        ((Function0) o).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Applies the same three settings as configureFullSheet170.
     */
    public static final Object configureFullSheet173(AFwS191S0000000_23_I1 i, Object o) {
        SheetConfig config = (SheetConfig) o;
        config.cancelable = true;
        config.cancelOnTouchOutside = true;
        config.fullScreen = true;
        return Unit.INSTANCE;
    }
}

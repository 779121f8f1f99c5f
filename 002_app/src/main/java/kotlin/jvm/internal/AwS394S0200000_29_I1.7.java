/*
 * Implements one Function1 whose behaviour is fixed by the final int $t: invoke switches on it and
 * passes itself and the argument to one static body. That body casts the two captured objects l0
 * and l1 to the types it needs. The bodies shown wire UI and messaging callbacks: loading a minis
 * shortcut icon into a container, registering one IM listener with two components, and reporting a
 * choice before dismissing a sheet. Others format numbers into labels, pass load results on, and
 * handle delete and cancel for entries in an AI canvas history sheet. An instance built for one $t
 * must carry l0 and l1 of the types that body casts to, or invoking it throws ClassCastException.
 * invoke$99 builds two more instances of this class, whose selectors 97 and 98 match the delete
 * and cancel bodies.
 */
package kotlin.jvm.internal;

import app.ui.ActionSheetBuilder;
import app.ui.ButtonBinder;
import app.ui.ButtonClickHandler;
import app.ui.ButtonContainer;
import app.ui.ClientDataHolder;
import app.ui.CollectionUtils;
import app.ui.CoroutineLauncher;
import app.ui.DelegatedProperty;
import app.ui.DeletedHistoryRegistry;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ElementResolver;
import app.ui.HistoryDeleteTask;
import app.ui.HistoryEntry;
import app.ui.HistoryEntryRemoval;
import app.ui.HistoryEventLogger;
import app.ui.IMEventListener;
import app.ui.ImageLoader;
import app.ui.ImageRequest;
import app.ui.LambdaBase;
import app.ui.LoadResultListener;
import app.ui.LoadStatus;
import app.ui.MinisIconLoadListener;
import app.ui.NumberLabelBuilder;
import app.ui.NumberLabelFormatter;
import app.ui.NumberLabelProvider;
import app.ui.OptionSelectListener;
import app.ui.OptionSheetConfig;
import app.ui.OptionSheetDialog;
import app.ui.ParamChecks;
import app.ui.ResolvableElement;
import app.ui.ResolveOptions;
import app.ui.ResultCallback;
import app.ui.SheetOption;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.pipo.stellar.base.model.ButtonDO;
import com.bytedance.tts.pigeon.paas.components.api.PigeonIMLoginStateComponentApi;
import com.bytedance.tts.pigeon.paas.components.api.WSManagerComponentApi;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.ai.canvas.history.AiCanvasHistorySheetFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.history.AiCanvasHistoryVM;
import com.ss.android.ugc.aweme.im.ai.canvas.history.HistoryConversationCell;
import com.ss.android.ugc.aweme.im.ai.canvas.history.HistoryConversationSource;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams;
import com.ss.android.ugc.aweme.minis.page.main.functions.guide.MinisAddShortCutFloatingNoticeAssem;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

/**
 * Each instance pairs one selector with two captured objects and implements Function1, so it can
 * be passed wherever a one-argument callback returning Object is expected.
 */
public class AwS394S0200000_29_I1 extends LambdaBase implements Function1 {
    /**
     * Chooses which body invoke runs; because it is final, a given instance always runs the same
     * body.
     */
    public final int $t;
    /**
     * First captured object, typed differently per body: the assem in invoke$86, an optional
     * ResultCallback in invoke$88, the history fragment in invoke$97 to invoke$99.
     */
    public Object l0;
    /**
     * Second captured object, such as the Context in invoke$86, the TuxSheet in invoke$88 or the
     * HistoryEntry in the history bodies.
     */
    public Object l1;

    /**
     * Builds the shortcut notice icon inside the ViewGroup passed in, then loads the icon image
     * into it, taking the URL from the assem or, failing that, from the schema data.
     */
    public static final Object invoke$86(AwS394S0200000_29_I1 i, Object o) {
        ViewGroup group = (ViewGroup) o;
        ParamChecks.checkNotNull(group);
        ((MinisAddShortCutFloatingNoticeAssem) i.l0).iconView = new SmartImageView((Context) i.l1);
        SmartImageView view = ((MinisAddShortCutFloatingNoticeAssem) i.l0).iconView;
        if (view != null) {
            // The view is sized 38 by 38 dp, each side converted with DpConverter.dpToPx and
            // rounded with DimenUtils.roundToInt, and it is added before any image is requested.
            group.addView(view,
                    new FrameLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(38))),
                    DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(38)))));
            MinisAddShortCutFloatingNoticeAssem assem = (MinisAddShortCutFloatingNoticeAssem) i.l0;
            String s = assem.iconUrl;
            // A non-null iconUrl already on the assem is used as it is, with no length check; only
            // a null one triggers the schema lookup.
            if (s == null) {
                // Fall back to the icon URL carried in the minis schema
                SchemaParserData data = assem.getSchemaViewModel().getSchemaData();
                s = null;
                if (data != null) {
                    TiktokMinisQueryParams tiktokMinisParams = data.tiktokMinisParams;
                    if (tiktokMinisParams != null) {
                        s = tiktokMinisParams.minisIconUrl;
                    }
                }
                MinisAddShortCutFloatingNoticeAssem target = (MinisAddShortCutFloatingNoticeAssem) i.l0;
                // A missing or empty schema URL ends the body with the empty view in place and no
                // load started. A non-empty one is saved to the assem, so later runs skip the
                // schema lookup.
                if (s == null || s.length() == 0) {
                    return Unit.INSTANCE;
                }
                target.iconUrl = s;
                if (s == null) {
                    return Unit.INSTANCE;
                }
            }
            // The request carries the assem's caller context, targets the view just added, and
            // reports its outcome to a MinisIconLoadListener built on the assem.
            ImageRequest request = ImageLoader.load(s);
            request.callerContext = ((MinisAddShortCutFloatingNoticeAssem) i.l0).getImageCallerContext();
            request.into(view);
            request.start(new MinisIconLoadListener((MinisAddShortCutFloatingNoticeAssem) i.l0));
        }
        return Unit.INSTANCE;
    }

    /**
     * The same IMEventListener is registered with both the login-state component in l0 and the WS
     * manager in l1, so it receives events from each.
     */
    public static final Object invoke$87(AwS394S0200000_29_I1 i, Object o) {
        IMEventListener listener = (IMEventListener) o;
        ((PigeonIMLoginStateComponentApi) i.l0).registerListener(listener);
        ((WSManagerComponentApi) i.l1).registerListener(listener);
        return Unit.INSTANCE;
    }

    /**
     * The boolean goes to the callback in l0 first, if there is one. The TuxSheet in l1 is then
     * dismissed in either case, so the sheet closes even when nothing is listening.
     */
    public static final Object invoke$88(AwS394S0200000_29_I1 i, Object o) {
        boolean booleanValue = (Boolean) o;
        ResultCallback callback = (ResultCallback) i.l0;
        if (callback != null) {
            callback.onResult(booleanValue);
        }
        ((TuxSheet) i.l1).dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Reports the tapped SheetOption in l1, the boolean argument, the config payload and the
     * dialog's selection context to the dialog's select listener, if one is set.
     */
    public static final Object invoke$89(AwS394S0200000_29_I1 i, Object o) {
        boolean booleanValue = (Boolean) o;
        OptionSheetDialog dialog = (OptionSheetDialog) i.l0;
        OptionSheetConfig config = dialog.config;
        OptionSelectListener listener = config.selectListener;
        if (listener != null) {
            listener.onOptionSelected((SheetOption) i.l1, booleanValue, config.payload, dialog.selectionContext);
        }
        // Dismissal comes after the listener call, so the listener still sees an open dialog;
        // options whose keepsSheetOpen returns true leave the sheet showing.
        if (!((SheetOption) i.l1).keepsSheetOpen()) {
            ((OptionSheetDialog) i.l0).dismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds one ButtonDO, the element CollectionUtils.firstOrNull picks from the list in l0, to
     * the incoming container with the click handler in l1. No other element of the list is used.
     */
    public static final Object invoke$9(AwS394S0200000_29_I1 i, Object o) {
        ButtonContainer container = (ButtonContainer) o;
        ButtonDO bdo = (ButtonDO) CollectionUtils.firstOrNull((List) i.l0);
        ButtonClickHandler handler = (ButtonClickHandler) i.l1;
        ButtonBinder.bindButton(container, bdo, handler);
        return Unit.INSTANCE;
    }

    /**
     * Passes the Number in l1 and the incoming string to the formatter in l0 and returns its
     * result directly, unlike the Unit-returning bodies. The next two bodies do the same with
     * other formatter types.
     */
    public static final Object invoke$90(AwS394S0200000_29_I1 i, Object o) {
        String s = (String) o;
        return ((NumberLabelFormatter) i.l0).format((Number) i.l1, s);
    }

    /**
     * Same as invoke$90, but the formatting is done by a NumberLabelBuilder.
     */
    public static final Object invoke$91(AwS394S0200000_29_I1 i, Object o) {
        String s = (String) o;
        return ((NumberLabelBuilder) i.l0).format((Number) i.l1, s);
    }

    /**
     * Same as invoke$90, but the formatting is done by a NumberLabelProvider.
     */
    public static final Object invoke$92(AwS394S0200000_29_I1 i, Object o) {
        String s = (String) o;
        return ((NumberLabelProvider) i.l0).format((Number) i.l1, s);
    }

    /**
     * Sets both maps on the holder passed in: l0 becomes its client DB data and l1 its client RAM
     * data, so the order of the captured maps decides which store gets which.
     */
    public static final Object invoke$93(AwS394S0200000_29_I1 i, Object o) {
        ClientDataHolder holder = (ClientDataHolder) o;
        holder.setClientDBData((Map) i.l0);
        holder.setClientRAMData((Map) i.l1);
        return Unit.INSTANCE;
    }

    /**
     * The flag is true only for SUCCESS and SKIPPED. For example, SKIPPED calls onLoaded(items,
     * true), while any other status, including null, gives false.
     */
    public static final Object invoke$94(AwS394S0200000_29_I1 i, Object o) {
        LoadResultListener listener = (LoadResultListener) o;
        List items = (List) i.l0;
        LoadStatus status = (LoadStatus) i.l1;
        listener.onLoaded(items, status == LoadStatus.SUCCESS || status == LoadStatus.SKIPPED);
        return Unit.INSTANCE;
    }

    public static final Object invoke$95(AwS394S0200000_29_I1 i, Object o) {
        ElementResolver resolver = (ElementResolver) o;
        ResolvableElement[] elements = (ResolvableElement[]) i.l0;
        // Arrays.copyOf gives resolve a new array of the same length, so writes resolve makes to
        // its array do not reach the one held in l0. The ResolveOptions in l1 are passed as is.
        return resolver.resolve(Arrays.copyOf(elements, elements.length), (ResolveOptions) i.l1);
    }

    /**
     * Ignores its argument. It first updates the cell's AiCanvasHistoryVM state with an object
     * built from the view model and the entry's conversation id. Only then does it post a
     * HistoryEntryRemoval for the entry to historyUpdates.
     */
    public static final Object invoke$96(AwS394S0200000_29_I1 i, Object o) {
        AssemVMLazy lazy = ((HistoryConversationCell) i.l0).viewModelLazy;
        DelegatedProperty<Object>[] properties = HistoryConversationCell.PROPERTIES;
        // Reading viewModelLazy's value gives the view model this cell uses; the state update and
        // the posted removal both go to it.
        AiCanvasHistoryVM value = (AiCanvasHistoryVM) lazy.getValue();
        HistoryEntry entry = (HistoryEntry) i.l1;
        String s = entry.conversationId;
        value.setState(new AwS125S1100000_29_I1(value, s, 14));
        value.historyUpdates.post(new HistoryEntryRemoval(entry));
        return Unit.INSTANCE;
    }

    /**
     * Handles the delete action for the HistoryEntry in l1. It logs "delete" when a logger exists,
     * then records the conversation id in the shared registry and starts a background delete
     * through the history view model.
     */
    public static final Object invoke$97(AwS394S0200000_29_I1 i, Object o) {
        HistoryEventLogger logger = ((AiCanvasHistorySheetFragment) i.l0).eventLogger;
        if (logger != null) {
            logger.logAction(((HistoryEntry) i.l1).conversationId, "delete");
        }
        AiCanvasHistoryVM vm = ((AiCanvasHistorySheetFragment) i.l0).getHistoryViewModel();
        String s = ((HistoryEntry) i.l1).conversationId;
        // The registry add and the delete task run only when b0.LJJJJIZL returns false for the id;
        // otherwise the body ends after the log entry.
        if (!b0.LJJJJIZL(s)) {
            Object lock = DeletedHistoryRegistry.LOCK;
            if (!b0.LJJJJIZL(s)) {
                // DELETED_IDS is a static collection shared across callers, so each add holds
                // DeletedHistoryRegistry.LOCK, which keeps concurrent deletes from interleaving
                // their writes.
                synchronized (lock) {
                    DeletedHistoryRegistry.DELETED_IDS.add(s);
                }
            }
            // The id is recorded even when historySource is null. A HistoryDeleteTask carrying the
            // source, id and view model is launched in the view model's scope only when a source
            // exists.
            HistoryConversationSource source = vm.historySource;
            if (source != null) {
                CoroutineLauncher.launch(vm.getAssemVMScope(), null, null, new HistoryDeleteTask(source, s, vm, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel only logs the entry's conversation id with "cancel". It leaves the registry, view
     * model and source untouched, and it does nothing at all when no logger is set.
     */
    public static final Object invoke$98(AwS394S0200000_29_I1 i, Object o) {
        HistoryEventLogger logger = ((AiCanvasHistorySheetFragment) i.l0).eventLogger;
        if (logger != null) {
            logger.logAction(((HistoryEntry) i.l1).conversationId, "cancel");
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds two actions to the sheet builder, each labelled with a string from the fragment and
     * each handled by a new instance of this class built from the same fragment and entry. The
     * selectors 97 and 98 match the delete and cancel bodies above.
     */
    public static final Object invoke$99(AwS394S0200000_29_I1 i, Object o) {
        ActionSheetBuilder builder = (ActionSheetBuilder) o;
        builder.addAction(2, ((AiCanvasHistorySheetFragment) i.l0).getString(2131831447),
                new AwS394S0200000_29_I1((AiCanvasHistorySheetFragment) i.l0, (HistoryEntry) i.l1, 97));
        builder.addAction(1, ((AiCanvasHistorySheetFragment) i.l0).getString(2131831449),
                new AwS394S0200000_29_I1((AiCanvasHistorySheetFragment) i.l0, (HistoryEntry) i.l1, 98));
        return Unit.INSTANCE;
    }

    // Dispatches to the lambda body selected by $t
    @Override
    public final Object invoke(Object input) {
        // Any $t outside 0 to 138 falls through to default and returns null instead of throwing,
        // so a wrong selector shows up only as a null result.
        switch (this.$t) {
            case 0:
                return invoke$0(this, input);
            case 1:
                return invoke$1(this, input);
            case 2:
                return invoke$2(this, input);
            case 3:
                return invoke$3(this, input);
            case 4:
                return invoke$4(this, input);
            case 5:
                return invoke$5(this, input);
            case 6:
                return invoke$6(this, input);
            case 7:
                return invoke$7(this, input);
            case 8:
                return invoke$8(this, input);
            case 9:
                return invoke$9(this, input);
            case 10:
                return invoke$10(this, input);
            case 11:
                return invoke$11(this, input);
            case 12:
                return invoke$12(this, input);
            case 13:
                return invoke$13(this, input);
            case 14:
                return invoke$14(this, input);
            case 15:
                return invoke$15(this, input);
            case 16:
                return invoke$16(this, input);
            case 17:
                return invoke$17(this, input);
            case 18:
                return invoke$18(this, input);
            case 19:
                return invoke$19(this, input);
            case 20:
                return invoke$20(this, input);
            case 21:
                return invoke$21(this, input);
            case 22:
                return invoke$22(this, input);
            case 23:
                return invoke$23(this, input);
            case 24:
                return invoke$24(this, input);
            case 25:
                return invoke$25(this, input);
            case 26:
                return invoke$26(this, input);
            case 27:
                return invoke$27(this, input);
            case 28:
                return invoke$28(this, input);
            case 29:
                return invoke$29(this, input);
            case 30:
                return invoke$30(this, input);
            case 31:
                return invoke$31(this, input);
            case 32:
                return invoke$32(this, input);
            case 33:
                return invoke$33(this, input);
            case 34:
                return invoke$34(this, input);
            case 35:
                return invoke$35(this, input);
            case 36:
                return invoke$36(this, input);
            case 37:
                return invoke$37(this, input);
            case 38:
                return invoke$38(this, input);
            case 39:
                return invoke$39(this, input);
            case 40:
                return invoke$40(this, input);
            case 41:
                return invoke$41(this, input);
            case 42:
                return invoke$42(this, input);
            case 43:
                return invoke$43(this, input);
            case 44:
                return invoke$44(this, input);
            case 45:
                return invoke$45(this, input);
            case 46:
                return invoke$46(this, input);
            case 47:
                return invoke$47(this, input);
            case 48:
                return invoke$48(this, input);
            case 49:
                return invoke$49(this, input);
            case 50:
                return invoke$50(this, input);
            case 51:
                return invoke$51(this, input);
            case 52:
                return invoke$52(this, input);
            case 53:
                return invoke$53(this, input);
            case 54:
                return invoke$54(this, input);
            case 55:
                return invoke$55(this, input);
            case 56:
                return invoke$56(this, input);
            case 57:
                return invoke$57(this, input);
            case 58:
                return invoke$58(this, input);
            case 59:
                return invoke$59(this, input);
            case 60:
                return invoke$60(this, input);
            case 61:
                return invoke$61(this, input);
            case 62:
                return invoke$62(this, input);
            case 63:
                return invoke$63(this, input);
            case 64:
                return invoke$64(this, input);
            case 65:
                return invoke$65(this, input);
            case 66:
                return invoke$66(this, input);
            case 67:
                return invoke$67(this, input);
            case 68:
                return invoke$68(this, input);
            case 69:
                return invoke$69(this, input);
            case 70:
                return invoke$70(this, input);
            case 71:
                return invoke$71(this, input);
            case 72:
                return invoke$72(this, input);
            case 73:
                return invoke$73(this, input);
            case 74:
                return invoke$74(this, input);
            case 75:
                return invoke$75(this, input);
            case 76:
                return invoke$76(this, input);
            case 77:
                return invoke$77(this, input);
            case 78:
                return invoke$78(this, input);
            case 79:
                return invoke$79(this, input);
            case 80:
                return invoke$80(this, input);
            case 81:
                return invoke$81(this, input);
            case 82:
                return invoke$82(this, input);
            case 83:
                return invoke$83(this, input);
            case 84:
                return invoke$84(this, input);
            case 85:
                return invoke$85(this, input);
            case 86:
                return invoke$86(this, input);
            case 87:
                return invoke$87(this, input);
            case 88:
                return invoke$88(this, input);
            case 89:
                return invoke$89(this, input);
            case 90:
                return invoke$90(this, input);
            case 91:
                return invoke$91(this, input);
            case 92:
                return invoke$92(this, input);
            case 93:
                return invoke$93(this, input);
            case 94:
                return invoke$94(this, input);
            case 95:
                return invoke$95(this, input);
            case 96:
                return invoke$96(this, input);
            case 97:
                return invoke$97(this, input);
            case 98:
                return invoke$98(this, input);
            case 99:
                return invoke$99(this, input);
            case 100:
                return invoke$100(this, input);
            case 101:
                return invoke$101(this, input);
            case 102:
                return invoke$102(this, input);
            case 103:
                return invoke$103(this, input);
            case 104:
                return invoke$104(this, input);
            case 105:
                return invoke$105(this, input);
            case 106:
                return invoke$106(this, input);
            case 107:
                return invoke$107(this, input);
            case 108:
                return invoke$108(this, input);
            case 109:
                return invoke$109(this, input);
            case 110:
                return invoke$110(this, input);
            case 111:
                return invoke$111(this, input);
            case 112:
                return invoke$112(this, input);
            case 113:
                return invoke$113(this, input);
            case 114:
                return invoke$114(this, input);
            case 115:
                return invoke$115(this, input);
            case 116:
                return invoke$116(this, input);
            case 117:
                return invoke$117(this, input);
            case 118:
                return invoke$118(this, input);
            case 119:
                return invoke$119(this, input);
            case 120:
                return invoke$120(this, input);
            case 121:
                return invoke$121(this, input);
            case 122:
                return invoke$122(this, input);
            case 123:
                return invoke$123(this, input);
            case 124:
                return invoke$124(this, input);
            case 125:
                return invoke$125(this, input);
            case 126:
                return invoke$126(this, input);
            case 127:
                return invoke$127(this, input);
            case 128:
                return invoke$128(this, input);
            case 129:
                return invoke$129(this, input);
            case 130:
                return invoke$130(this, input);
            case 131:
                return invoke$131(this, input);
            case 132:
                return invoke$132(this, input);
            case 133:
                return invoke$133(this, input);
            case 134:
                return invoke$134(this, input);
            case 135:
                return invoke$135(this, input);
            case 136:
                return invoke$136(this, input);
            case 137:
                return invoke$137(this, input);
            case 138:
                return invoke$138(this, input);
            default:
                return null;
        }
    }
}

/*
 * A single one-argument function object carries one of fourteen small callbacks, numbered 0 to 13.
 * Each constructor stores a selector code together with two captured values: a String in captured0
 * and one other object in captured1. On each call, invoke switches on the selector to a static
 * helper, and that helper casts captured1 back to the type its callback needs. The constructors
 * never check that the selector matches the type they were given. A mismatched pair therefore
 * fails with a ClassCastException at invoke time, not at construction.
 */
package kotlin.jvm.internal;

import app.StringBuilderUtils;
import app.LambdaBase;
import app.Result2;
import app.ResultFailure;
import app.ValueRef;
import app.ui.StringUtils4;
import app.ui.Dispatchers2;
import app.ContinuationHandle;
import app.CoroutineLauncher;
import app.CancellableContinuation2;
import app.ui.CancellableContinuation3;
import app.ui.Logger11;
import app.ui.LogTag2;
import app.ui.ResourceResult;
import app.ui.CancellableContinuation4;
import app.LynxItemBinder;
import app.ui.OrderedItem;
import app.TextSegment;
import app.ui.EditorHolder;
import app.ColorType;
import app.LynxItem;
import app.LynxItemTracker;
import app.TemplatePostChecker;
import app.TemplateEditorInfo;
import app.ui.CallbackDispatcher2;
import app.StringKey;
import app.InnerDetailQuery;
import app.ActionHolder;
import app.ui.EditorHolder3;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.bytedance.ilasdk.api.MaterialScanService;
import com.bytedance.router.SmartRouter;
import com.lynx.tasm.LynxView;
import com.ss.android.ugc.aweme.compliance.api.model.ResetEntryTextData;
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM;
import com.ss.android.vesdk.VEEditor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Several merged one-argument lambdas; kind selects which body runs.
public class AwS109S1100000_13_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction; invoke reads it on every call to choose the helper.
     */
    public final int kind;
    /**
     * Set from the String parameter of whichever constructor was used; most helpers pass it on as
     * a name, key, id or path.
     */
    public String captured0;
    /**
     * Typed Object so one field can hold any of the constructor argument types; each helper casts
     * it to the type its kind expects.
     */
    public Object captured1;

    /**
     * The constructors differ only in the static type of the non-String argument; super(1)
     * declares arity one for every variant.
     */
    public AwS109S1100000_13_I1(StringKey key, String name, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = key;
        this.captured0 = name;
    }

    public AwS109S1100000_13_I1(ActionHolder holder, String bundle, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = holder;
        this.captured0 = bundle;
    }

    public AwS109S1100000_13_I1(EditorHolder3 holder, String name, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = holder;
        this.captured0 = name;
    }

    public AwS109S1100000_13_I1(BaseActivity activity, String source, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = activity;
        this.captured0 = source;
    }

    public AwS109S1100000_13_I1(MaterialScanService service, String materialPath, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = service;
        this.captured0 = materialPath;
    }

    public AwS109S1100000_13_I1(LynxView view, String item, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = item;
        this.captured1 = view;
    }

    public AwS109S1100000_13_I1(ResetEntryTextData data, String resetText, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = data;
        this.captured0 = resetText;
    }

    public AwS109S1100000_13_I1(TakoInnerDetailVM viewModel, String item, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = viewModel;
        this.captured0 = item;
    }

    public AwS109S1100000_13_I1(String key, ValueRef editorRef, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = editorRef;
        this.captured0 = key;
    }

    public AwS109S1100000_13_I1(String id, CancellableContinuation3 continuation, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = continuation;
        this.captured0 = id;
    }

    public AwS109S1100000_13_I1(String note, CancellableContinuation4 continuation, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = note;
        this.captured1 = continuation;
    }

    public AwS109S1100000_13_I1(AwS458S0200000_32_I1 uploader, String type, int kind) {
        super(1);
        this.kind = kind;
        this.captured1 = uploader;
        this.captured0 = type;
    }

    public AwS109S1100000_13_I1(String type, Function1 onSelected, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = type;
        this.captured1 = onSelected;
    }

    /**
     * Unboxes the argument as a Boolean, so a null argument throws NullPointerException; true
     * forwards captured0 to the captured function, false forwards an empty string.
     */
    public static final Object invokeWithSelectedName(AwS109S1100000_13_I1 self, Object checked) {
        ((Function1) self.captured1).invoke((Boolean) checked ? self.captured0 : "");
        return Unit.INSTANCE;
    }

    /**
     * A contentful captured0 removes the entry by that key from infosByKey. Otherwise the call
     * argument itself is the key removed from infosByEditor.
     */
    public static final Object removeBundle(AwS109S1100000_13_I1 self, Object s) {
        if (StringUtils4.hasContent(self.captured0)) {
            TemplatePostChecker.infosByKey.remove(self.captured0);
        } else {
            TemplatePostChecker.infosByEditor.remove(s);
        }
        // The captured handle receives Unit whichever branch ran.
        Unit unit = Unit.INSTANCE;
        CallbackDispatcher2.dispatch(unit, (ContinuationHandle) self.captured1);
        return unit;
    }

    /**
     * Writes into the shared reference before the lookup, so the holder of that reference sees the
     * new editor even when no info exists for captured0.
     */
    public static final Object storeEditor(AwS109S1100000_13_I1 self, Object editor) {
        ((ValueRef) self.captured1).element = editor;
        TemplateEditorInfo info = TemplatePostChecker.findInfo(self.captured0);
        if (info != null) {
            // Reads back from the reference with a cast to VEEditor, so a non-editor argument
            // fails here only when an info was found.
            info.editor = (VEEditor) ((ValueRef) self.captured1).element;
        }
        return Unit.INSTANCE;
    }

    /**
     * Item binding runs after track, in list order, with the same key and view for each item; an
     * empty list still calls track but binds nothing.
     */
    public static final Object handleLynxItems(AwS109S1100000_13_I1 self, Object list) {
        List items = (List) list;
        new AwS139S1100000_13_I1(self.captured0, items, 15);
        LynxItemTracker.track();
        String key = self.captured0;
        LynxView view = (LynxView) self.captured1;
        for (LynxItem item : (List<LynxItem>) items) {
            LynxItemBinder.bind(key, view, item);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes (index, name) to the captured two-argument function, the reverse of
     * invokeWithNameAndIndex, which passes (name, index).
     */
    public static final Object invokeWithIndex(AwS109S1100000_13_I1 self, Object index) {
        int intValue = ((Number) index).intValue();
        ((Function2) self.captured1).invoke(intValue, self.captured0);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument; the route comes from the captured activity and captured0 and is opened
     * immediately.
     */
    public static final Object openRoute(AwS109S1100000_13_I1 self, Object bundle) {
        SmartRouter.buildRoute((BaseActivity) self.captured1, self.captured0).open();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg0) {
        // A kind outside 0 to 13 returns null rather than Unit.
        switch (kind) {
            case 0:
                return AwS109S1100000_13_I1.openRoute(this, arg0);
            case 1:
                return AwS109S1100000_13_I1.invokeWithIndex(this, arg0);
            case 2:
                return AwS109S1100000_13_I1.setStateAndQuery(this, arg0);
            case 3:
                return AwS109S1100000_13_I1.applyColorText(this, arg0);
            case 4:
                return AwS109S1100000_13_I1.invokeWithNameAndIndex(this, arg0);
            case 5:
                return AwS109S1100000_13_I1.isDifferentFromKey(this, arg0);
            case 6:
                return AwS109S1100000_13_I1.onResourceFetched(this, arg0);
            case 7:
                return AwS109S1100000_13_I1.resolveEntryText(this, arg0);
            case 8:
                return AwS109S1100000_13_I1.resumeDetailFetch(this, arg0);
            case 9:
                return AwS109S1100000_13_I1.scanMaterial(this, arg0);
            case 10:
                return AwS109S1100000_13_I1.storeEditor(this, arg0);
            case 11:
                return AwS109S1100000_13_I1.removeBundle(this, arg0);
            case 12:
                return AwS109S1100000_13_I1.invokeWithSelectedName(this, arg0);
            case 13:
                return AwS109S1100000_13_I1.handleLynxItems(this, arg0);
            default:
                return null;
        }
    }

    /**
     * The state is set synchronously before the query is launched, so it is already in place when
     * the background query begins; the call argument is unused.
     */
    public static final Object setStateAndQuery(AwS109S1100000_13_I1 self, Object arg1) {
        ((TakoInnerDetailVM) self.captured1).setState(AFwS174S0000000_13_I1.get$arr$(89));
        // The query runs in the view model's own scope on the background dispatcher, receiving the
        // same view model and captured0.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope((TakoInnerDetailVM) self.captured1), Dispatchers2.BACKGROUND, null,
                new InnerDetailQuery((TakoInnerDetailVM) self.captured1, self.captured0, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * Keeps one colour segment per holder by remembering the last applied value in lastColor.
     */
    public static final Object applyColorText(AwS109S1100000_13_I1 self, Object arg1) {
        EditorHolder holder = (EditorHolder) arg1;
        // A first call sees an empty lastColor and skips clearing. A second call on the same
        // holder clears the value recorded by the first from the current segment before adding its
        // own.
        if (!TextUtils.isEmpty(((EditorHolder3) self.captured1).lastColor)) {
            TextSegment current = holder.getSegments().getCurrent();
            if (current != null) {
                current.clearValue(((EditorHolder3) self.captured1).lastColor);
            }
        }
        TextSegment segment = new TextSegment(ColorType.COLOR);
        segment.setValues(null, self.captured0, "");
        holder.getSegments().add(segment, true, false);
        ((EditorHolder3) self.captured1).lastColor = self.captured0;
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the argument via Number, so any numeric boxed type works; it is truncated to int.
     */
    public static final Object invokeWithNameAndIndex(AwS109S1100000_13_I1 self, Object arg1) {
        int intValue = ((Number) arg1).intValue();
        ((Function2) self.captured1).invoke(self.captured0, intValue);
        return Unit.INSTANCE;
    }

    /**
     * Returns a Boolean: true when wrapping the argument in a StringKey yields the same value as
     * the captured key, while the raw string differs from captured0.
     */
    public static final Object isDifferentFromKey(AwS109S1100000_13_I1 self, Object arg1) {
        String value = (String) arg1;
        StringKey other = new StringKey(value);
        return Intrinsics.areEqual(((StringKey) self.captured1).getValue(), other.getValue())
                && !Intrinsics.areEqual(value, self.captured0);
    }

    /**
     * Builds a message holding the bundle name, success flag and file path from a pooled builder,
     * then forwards the result unchanged.
     */
    public static final Object onResourceFetched(AwS109S1100000_13_I1 self, Object arg1) {
        ResourceResult result = (ResourceResult) arg1;
        StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("fetchResource bundle=").append(self.captured0).append(", isSucceed=")
                .append(result.isSucceed).append(", filePath=").append(result.getFilePath()));
        Function1 callback = (Function1) self.captured1;
        // The callback may be null; the result is then dropped after the message is built.
        if (callback != null) {
            callback.invoke(result);
        }
        return Unit.INSTANCE;
    }

    /**
     * Prefers the data's ok text and falls back to captured0 when the data is null or its ok text
     * is empty.
     */
    public static final Object resolveEntryText(AwS109S1100000_13_I1 self, Object arg1) {
        OrderedItem item = (OrderedItem) arg1;
        ResetEntryTextData data = (ResetEntryTextData) self.captured1;
        String text;
        if (!TextUtils.isEmpty(data != null ? data.ok : null)) {
            ResetEntryTextData current = (ResetEntryTextData) self.captured1;
            // Repeats the null check on the same field, so text here is the non-empty ok value
            // converted with String.valueOf.
            text = String.valueOf(current != null ? current.ok : null);
        } else {
            text = self.captured0;
        }
        item.update(0, text, AFwS174S0000000_13_I1.get$arr$(205));
        return Unit.INSTANCE;
    }

    /**
     * An inactive continuation is left untouched and the argument is discarded.
     */
    public static final Object resumeDetailFetch(AwS109S1100000_13_I1 self, Object arg1) {
        if (((CancellableContinuation2) self.captured1).isActive()) {
            // A null body is turned into an IllegalStateException carrying captured0 as the id, so
            // the waiting caller gets a failure instead of a null value.
            if (arg1 == null) {
                Throwable exception = new IllegalStateException(
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("FetchDetailNode fetch detail success but body null, id=").append(self.captured0)));
                String message = exception.getMessage();
                // Falls back to the fixed text "detail null" if the exception message is null.
                Logger11.log(LogTag2.DETAIL, message == null ? "detail null" : message);
                ResultFailure failure = new ResultFailure(exception);
                Result2.constructor_impl(failure);
                ((CancellableContinuation2) self.captured1).resumeWith(failure);
            } else {
                // A non-null body resumes the continuation with the value itself.
                Result2.constructor_impl(arg1);
                ((CancellableContinuation2) self.captured1).resumeWith(arg1);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and scans the path held in captured0 with the captured service.
     */
    public static final Object scanMaterial(AwS109S1100000_13_I1 self, Object arg1) {
        ((MaterialScanService) self.captured1).scan(self.captured0);
        return Unit.INSTANCE;
    }
}

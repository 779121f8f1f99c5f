package Y;

import X.BridgeCallback;
import X.DelegatedProperty;
import X.ExceptionFilter;
import X.MusicUtils;
import X.Outcome;
import X.RequestLogger;
import X.ResultFailure;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.text.SpannableStringBuilder;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem;
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightDescAssem;
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel;

import java.util.LinkedHashMap;

import kotlin.Unit;

import org.json.JSONObject;

public class DescAndBridgeRunnable implements Runnable {
    public final void bindIgnoreCopyRightDesc() {
        ((MusicIgnoreCopyRightDescAssem) this.target).fitToThreeLines((TuxTextView) this.secondary);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text);
        ((TuxTextView) this.secondary).setText(spannableStringBuilder);
        MusicIgnoreCopyRightDescAssem musicIgnoreCopyRightDescAssem = (MusicIgnoreCopyRightDescAssem) this.target;
        Music music = (Music) this.payload;
        DelegatedProperty<Object>[] properties = MusicIgnoreCopyRightDescAssem.delegatedProperties;
        String str = ((MusicDetailViewModel) musicIgnoreCopyRightDescAssem.musicDetailVMLazy.getValue()).previousPage;
        if (!musicIgnoreCopyRightDescAssem.copyRightChecked) {
            MusicUtils.INSTANCE.getClass();
            musicIgnoreCopyRightDescAssem.copyRightChecked = MusicUtils.checkCopyRight(music, str, true);
        }
    }

    /**
     * Task 2: reports a failure with the code in secondary; when payload holds no throwable, one
     * is built from text so onComplete never gets a null error. Anything the callback throws is
     * caught and wrapped in a ResultFailure here, so it never reaches runDeliverError's filter.
     */
    public final void deliverError() {
        BridgeCallback callback = (BridgeCallback) this.target;
        Integer num = (Integer) this.secondary;
        Throwable obj = (Throwable) this.payload;
        String str = this.text;
        try {
            if (obj == null) {
                obj = new Throwable(str);
            }
            callback.onComplete(num, obj);
            Outcome.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Outcome.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Task 3: parses text as JSON and passes it with the code in payload to onSuccess; the outer
     * try wraps anything the callbacks throw in a ResultFailure instead of letting it escape.
     */
    public final void deliverResult() {
        String str = this.text;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        BridgeCallback callback = (BridgeCallback) this.secondary;
        Integer num = (Integer) this.payload;
        Object obj = null;
        try {
            JSONObject jsonObject;
            boolean reportedFailure = false;
            try {
                // Malformed or non-object text, such as a JSON array, throws here and sends
                // control to the fallback branch.
                jsonObject = new JSONObject(str);
            } catch (Throwable th) {
                JSONObject fallback = new JSONObject();
                RequestLogger.INSTANCE.getClass();
                String requestId;
                // The request id comes from the x-tt-logid header entry, falling back to an empty
                // string when the key is absent or maps to null.
                if (!linkedHashMap.containsKey("x-tt-logid") || (requestId = (String) linkedHashMap.get("x-tt-logid")) == null) {
                    requestId = "";
                }
                jsonObject = fallback.put("_Header_RequestID", requestId);
                String message = StringBuilderUtils.toSafeString(StringBuilderUtils.newBuilder().append(th.getClass()).append(':')
                        .append(th.getMessage()));
                // Only a missing cause, empty message and missing body still go on to onSuccess
                if (th != null || (message != null && message.length() > 0) || str != null) {
                    if (th == null) {
                        new Throwable(message);
                    }
                    callback.onParseFailed();
                    reportedFailure = true;
                }
            }
            // A caught throwable is never null, so every parse failure sets reportedFailure;
            // onSuccess therefore runs only when the text parsed, and obj stays null otherwise.
            if (!reportedFailure) {
                callback.onSuccess(jsonObject, num);
                obj = Unit.INSTANCE;
            }
            Outcome.constructor_impl(obj);
        } catch (Throwable th2) {
            Outcome.constructor_impl(new ResultFailure(th2));
        }
    }

    /**
     * Task 0: binds the title with secondary as the view, payload as the MusicDetail and text as
     * the string.
     */
    public static final void runMusicDesc(DescAndBridgeRunnable descAndBridgeRunnable) {
        TraceLogger.beginSection("MusicDescAssem@1774.startUpMusicDesc$2$2");
        try {
            ((MusicDescAssem) descAndBridgeRunnable.target).bindMusicTitle((TuxTextView) descAndBridgeRunnable.secondary, (MusicDetail) descAndBridgeRunnable.payload, descAndBridgeRunnable.text);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MusicDescAssem@1774.startUpMusicDesc$2$2");
    }

    public static final void runBindIgnoreCopyRight(DescAndBridgeRunnable descAndBridgeRunnable) {
        TraceLogger.beginSection("MusicIgnoreCopyRightDescAssem@30f9.startUpMusicDesc$1$1");
        try {
            descAndBridgeRunnable.bindIgnoreCopyRightDesc();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MusicIgnoreCopyRightDescAssem@30f9.startUpMusicDesc$1$1");
    }

    public static final void runDeliverError(DescAndBridgeRunnable descAndBridgeRunnable) {
        TraceLogger.beginSection("XBridgeAPIRequestUtils@9ee4.handleError$1");
        try {
            descAndBridgeRunnable.deliverError();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("XBridgeAPIRequestUtils@9ee4.handleError$1");
    }

    public static final void runDeliverResult(DescAndBridgeRunnable descAndBridgeRunnable) {
        TraceLogger.beginSection("XBridgeAPIRequestUtils@9ee4.handleSuccess$1");
        try {
            descAndBridgeRunnable.deliverResult();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("XBridgeAPIRequestUtils@9ee4.handleSuccess$1");
    }

    /**
     * Layout that tasks 0 and 1 read: the assem in target, the text view in secondary, the Music
     * or MusicDetail in payload, the display string in text.
     */
    public DescAndBridgeRunnable(Object obj, Object obj2, Object obj3, String str, int i) {
        this.taskIndex = i;
        this.target = obj;
        this.secondary = obj2;
        this.payload = obj3;
        this.text = str;
    }

    /**
     * Lays the slots out as deliverError reads them: callback in target, num2 as the code in
     * secondary, the throwable in payload, the fallback message in text.
     */
    public DescAndBridgeRunnable(BridgeCallback callback, Integer num, Integer num2, String str, Throwable th, int i) {
        this.taskIndex = i;
        this.target = callback;
        this.secondary = num2;
        this.payload = th;
        this.text = str;
    }

    /**
     * Lays the slots out as deliverResult reads them: header map in target, callback in secondary,
     * num2 as the code in payload, the response body in text.
     */
    public DescAndBridgeRunnable(BridgeCallback callback, Integer num, Integer num2, String str, LinkedHashMap linkedHashMap, int i) {
        this.taskIndex = i;
        this.text = str;
        this.target = linkedHashMap;
        this.secondary = callback;
        this.payload = num2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A taskIndex outside 0–3 makes run do nothing.
        switch (this.taskIndex) {
            case 0:
                runMusicDesc(this);
                break;
            case 1:
                runBindIgnoreCopyRight(this);
                break;
            case 2:
                runDeliverError(this);
                break;
            case 3:
                runDeliverResult(this);
                break;
        }
    }

    /**
     * Fixed at construction; it selects the job and prefixes toString.
     */
    public final int taskIndex;
    public Object target;
    public Object secondary;
    public Object payload;
    public String text;

    @Override
    public String toString() {
        // With taskIndex 3, for example, the string starts with "3_", telling apart instances that
        // do different jobs.
        return this.taskIndex + "_" + super.toString();
    }
}

/*
 * Builds a one-argument function whose body is picked once by switchId, and every body reads the
 * captured string value when it runs. invoke sends each call to one of eleven static bodies. They
 * do these jobs: build a WebView that loads value as a URL; count the entries in the directory at
 * value and report the count as a trace event; copy a settings state with value placed in one of
 * three argument positions; or assemble short text from value through the shared builder pool.
 * switchId is final, but value is a public mutable field, so a changed value is seen by the next
 * call.
 */
package kotlin.jvm.internal;

import app.ui.DiskSettingsUpdater;
import app.ui.LambdaBase;
import app.ui.LocalFile;
import app.ui.StringBuilderUtils;
import app.ui.TraceReporter2;
import app.ui.ViewUtils;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class AwS43S1000000_19_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int switchId;

    /**
     * The argument must be a Context. A default WebViewClient is installed before value is loaded
     * as the URL, and the new view is returned to the caller.
     */
    public static Object invoke0(AwS43S1000000_19_I1 captured, Object obj) {
       Context context = (Context) obj;
       WebView webView = new WebView(context);
       ViewUtils.setWebViewClient(webView, new WebViewClient());
       ViewUtils.loadUrl(webView, captured.value);
       return webView;
    }

    public static final Object invoke1(final AwS43S1000000_19_I1 self, Object obj) {
        try {
            long it = ((Number) obj).longValue();
            File file = new LocalFile(self.value);
            int j = -1;
            // The reported number encodes the directory state. It is -2 when the path is missing
            // or is not a directory. It is -1 when it is a directory but listFiles returns null.
            // Otherwise it is the entry count: a directory holding 3 files reports "3".
            int i = (file.exists() && file.isDirectory()) ? 1 : -2;
            if (i == 1) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    j = listFiles.length;
                }
                i = j;
            }
            // The count is sent as text in the sub-category field, and the scene is derived from
            // the same path. The JSON puts can throw a checked JSONException, which the catch
            // below handles.
            TraceReporter2 traceReporter = TraceReporter2.INSTANCE;
            JSONObject parameter = new JSONObject();
            parameter.put("t_biz", "trace_log");
            parameter.put("t_m_cgy", "f_size");
            parameter.put("t_s_cgy", String.valueOf(i));
            {
                traceReporter.getClass();
                parameter.put("t_sc", TraceReporter2.sceneOf(self.value));
                TraceReporter2.report(parameter);
                return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, is rethrown unchanged and not wrapped, so
            // callers see the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The argument is ignored. A value of img yields the text type="img".
     */
    public static final Object invoke10(AwS43S1000000_19_I1 self, Object stringBuilder) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("type=\"").append(self.value).append('"'));
    }

    /**
     * Copies the incoming state with value in the first string position after the five leading
     * defaults. The final int is passed through as given, and invoke5 makes the identical call.
     */
    public static final Object invoke2(AwS43S1000000_19_I1 self, Object listState) {
        return DiskSettingsUpdater.copy((DiskSettingsUpdater)listState, null, 0, false, 0, false, self.value, null, null, null, 0, 991);
    }

    /**
     * The same copy as invoke2 but with value one position later, and a different final int;
     * invoke6 matches it.
     */
    public static final Object invoke3(AwS43S1000000_19_I1 self, Object listState) {
    return DiskSettingsUpdater.copy((DiskSettingsUpdater) listState, null, 0, false, 0, false, null, self.value, null, null, 0, 959);
    }

    /**
     * value goes in the third of these string positions; invoke7 makes the identical call.
     */
    public static final Object invoke4(AwS43S1000000_19_I1 self, Object listState) {
        return DiskSettingsUpdater.copy((DiskSettingsUpdater) listState, null, 0, false, 0, false,  null, null, self.value, null, 0, 895);
    }

    public static final Object invoke5(AwS43S1000000_19_I1 self, Object listState) {
    return DiskSettingsUpdater.copy((DiskSettingsUpdater)listState, null, 0, false, 0, false, self.value, null, null, null, 0, 991);
  
    }

    public static final Object invoke6(AwS43S1000000_19_I1 self, Object listState) {
    return DiskSettingsUpdater.copy((DiskSettingsUpdater) listState, null, 0, false, 0, false, null, self.value, null, null, 0, 959);
    }

    public static final Object invoke7(AwS43S1000000_19_I1 self, Object listState) {
    return DiskSettingsUpdater.copy((DiskSettingsUpdater) listState, null, 0, false, 0, false, null, null, self.value, null, 0, 895);
    }

    /**
     * getClass on the argument throws NullPointerException for null input before any text is
     * built. The built message is released to the pool and not returned, and the result is always
     * Unit.
     */
    public static final Object invoke8(AwS43S1000000_19_I1 self, Object any) {
        any.getClass();
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onUpdateSuccess: ").append(self.value).append('}'));
        return Unit.INSTANCE;
    }

    /**
     * A null error fails on the getClass check. Otherwise it follows the same build-and-release
     * pattern as invoke8, without the trailing brace.
     */
    public static final Object invoke9(AwS43S1000000_19_I1 self, Object error) {
        error.getClass();
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("Failed to handle custom action chain: ").append(self.value));
        return Unit.INSTANCE;
    }

    /**
     * This is a path, URL or label depending on switchId, and it is read only when invoke runs.
     */
    public String value;

    public AwS43S1000000_19_I1(String pathName, int i) {
      super(1);
      this.switchId = i;
      this.value = pathName;
    }

    /**
     * The exception argument is accepted but not stored.
     */
    public AwS43S1000000_19_I1(String str, Exception exception, int switchId) {
      super(1);
      this.switchId = switchId;
      this.value = str;
    }

    /**
     * Ids 2 to 10 are tested first and then 0 and 1 through the switch. Any other id returns null
     * rather than throwing.
     */
    public Object invoke(Object obj) {
        int i = switchId;
        if(i == 2){
        return invoke2(this, obj);
        }
        if(i == 3){
        return invoke3(this, obj);
        }
        if(i == 4){
        return invoke4(this, obj);
        }
        if(i == 5){
        return invoke5(this, obj);
        }
        if(i == 6){
        return invoke6(this, obj);
        }
        if(i == 7){
        return invoke7(this, obj);
        }
        if(i == 8){
        return invoke8(this, obj);
        }
        if(i == 9){
        return invoke9(this, obj);
        }
        if(i == 10){
        return invoke10(this,obj);
        }
        switch (i) {
            case 0:
                return invoke0((AwS43S1000000_19_I1) this, obj);
            case 1:
                return invoke1((AwS43S1000000_19_I1) this, obj);
            default:
                return null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

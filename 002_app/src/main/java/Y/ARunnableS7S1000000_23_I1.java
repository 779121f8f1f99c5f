/*
 * Hands a text either to MockHelper or to a diagnostics file, chosen by kind. Kind 0 calls
 * MockHelper.mockPlugin with the text and true. Kinds 1 and 2 call appendPreprocessDiag and
 * appendDiagPayload, which both append the text to editorpro_text_preprocess.jsonl in an
 * aigc_ep_text_diag directory, using external app storage when it is available and internal
 * storage otherwise. A failed write is caught into a ResultFailure and logged under the
 * AutoPickTextDiag tag, so it does not escape run; other throwables go through ExceptionFilter and
 * are rethrown unless ignored.
 */
package Y;

import android.content.ContextWrapper;

import X.ExceptionFilter;
import X.FileReader;
import X.LocalFile;
import X.LogTags4;
import X.Logger11;
import X.MockHelper;
import X.Result2;
import X.ResultFailure;
import X.ServiceLocator5;
import X.StringBuilderUtils;
import X.TextSlotHelper;
import X.TraceLogger;

import java.io.File;

import kotlin.Unit;

public class ARunnableS7S1000000_23_I1 implements Runnable {
    public final int kind;
    /**
     * For kind 0 this is the name passed to mockPlugin; for kinds 1 and 2 it is the exact text
     * appended to the diagnostics file.
     */
    public String text;

    /**
     * The helper argument is not stored, so this constructor keeps only text and kind, the same as
     * the two-argument one.
     */
    public ARunnableS7S1000000_23_I1(TextSlotHelper helper, String text, int i) {
        this.kind = i;
        this.text = text;
    }

    public ARunnableS7S1000000_23_I1(String text, int i) {
        this.kind = i;
        this.text = text;
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("PluginMock$MockHelper@c19.doWork$1$1");
                try {
                    MockHelper.INSTANCE.getClass();
                    MockHelper.mockPlugin(this.text, true);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("PluginMock$MockHelper@c19.doWork$1$1");
                return;
            case 1:
                TraceLogger.begin("EditorProTextUtils@32cb.appendEditorProTextPreprocessDiag$1$1");
                try {
                    appendPreprocessDiag();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("EditorProTextUtils@32cb.appendEditorProTextPreprocessDiag$1$1");
                return;
            case 2:
                TraceLogger.begin("EditorProTextUtils@32cb.appendEditorProTextDiagPayload$1");
                try {
                    appendDiagPayload();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("EditorProTextUtils@32cb.appendEditorProTextDiagPayload$1");
                return;
        }
    }

    public final void appendDiagPayload() {
        TextSlotHelper helper = TextSlotHelper.INSTANCE;
        String line = this.text;
        Object result;
        try {
            ContextWrapper wrapper = ServiceLocator5.context;
            // getExternalFilesDir can return null when shared storage is unavailable, and the
            // fallback then uses the same directory name under getFilesDir.
            File dir = wrapper.getExternalFilesDir("aigc_ep_text_diag");
            if (dir == null) {
                dir = new LocalFile(wrapper.getFilesDir(), "aigc_ep_text_diag");
            }
            // The result of mkdirs is not checked, so if the directory still cannot be created,
            // the append below throws and that failure is caught and logged.
            if (!dir.exists()) dir.mkdirs();
            File file = new LocalFile(dir, "editorpro_text_preprocess.jsonl");
            FileReader.appendText(file, line);
            // Unit marks success. Any throwable in the try block becomes a ResultFailure instead,
            // and exceptionOrNull_impl returns it below.
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new ResultFailure(throwable);
            Result2.constructor_impl(result);
        }
        // A null value here means the append succeeded. Only failures are logged, with the
        // exception message added after the fixed prefix.
        Throwable exception = Result2.exceptionOrNull_impl(result);
        if (exception != null) {
            Logger11.error(LogTags4.DEFAULT, "AutoPickTextDiag", StringBuilderUtils.release(StringBuilderUtils.obtain().append("append editor pro text diag failed: ").append(exception.getMessage())));
        }
    }

    /**
     * Uses the same directory fallback, target file and failure logging as appendDiagPayload; only
     * the branch in run that calls it differs.
     */
    public final void appendPreprocessDiag() {
        String line = this.text;
        Object result;
        try {
            ContextWrapper wrapper = ServiceLocator5.context;
            File dir = wrapper.getExternalFilesDir("aigc_ep_text_diag");
            if (dir == null) {
                dir = new LocalFile(wrapper.getFilesDir(), "aigc_ep_text_diag");
            }
            if (!dir.exists()) dir.mkdirs();
            File file = new LocalFile(dir, "editorpro_text_preprocess.jsonl");
            FileReader.appendText(file, line);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new ResultFailure(throwable);
            Result2.constructor_impl(result);
        }
        Throwable exception = Result2.exceptionOrNull_impl(result);
        if (exception != null) {
            Logger11.error(LogTags4.DEFAULT, "AutoPickTextDiag", StringBuilderUtils.release(StringBuilderUtils.obtain().append("append editor pro text diag failed: ").append(exception.getMessage())));
        }
    }
}

/*
 * Loads an EffectSdkExtra from the extra.json inside a given directory, logging and returning null
 * on any failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.data.EffectSdkExtra;

import java.io.File;

public final class EffectSdkExtraParser {
    public static final int DEFAULT = 0;

    /**
     * For "fx/abc" it reads "fx/abc/extra.json". A missing or empty file gives null without
     * logging, while bad JSON or read errors are caught as Throwable.
     */
    public static EffectSdkExtra loadExtra(String str) {
        Object createFailure;
        try {
            File file = new LocalFile(StringBuilderUtils.build(StringBuilderUtils.create().append(str).append("/extra.json")));
            String text = !file.exists() ? null : FileReader.readText(file);
            createFailure = (text == null || text.length() == 0) ? null : (EffectSdkExtra) ContextUtil.gson().fromJson(text, EffectSdkExtra.class);
            Result2.constructor_impl(createFailure);
        } catch (Throwable th) {
            createFailure = new ResultFailure(th);
            Result2.constructor_impl(createFailure);
        }
        // A failure logs the error and its stack under TTEffectAnalyzer, and isFailure then makes
        // the method return null instead of the failure object.
        Throwable error = Result2.exceptionOrNull_impl(createFailure);
        if (error != null) {
            Logger41.error("TTEffectAnalyzer", StringBuilderUtils.build(StringBuilderUtils.create().append("analyzeEffectSdkExtra failed: ").append(error)));
            Logger41.error("TTEffectAnalyzer", StringBuilderUtils.build(StringBuilderUtils.create().append("stack: ").append(ThrowableMerger.stackTraceOf(error))));
        }
        return (EffectSdkExtra) (Result2.isFailure_impl(createFailure) ? null : createFailure);
    }
}

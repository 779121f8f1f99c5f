/*
 * Bundles thirteen small no-argument tasks into one Function0, and the selector fixed at
 * construction picks the body that invoke() runs. Each body reads only the single text field. Some
 * bodies just build a value from the text, such as a message string, a JsonParams map or a
 * download config. Others act on it: posting a LogEvent, deleting files, parsing image attributes
 * from JSON, or measuring an audio file and caching the result. text is public and mutable, and
 * each body reads it when invoke() is called, not when the instance is built.
 */
package kotlin.jvm.internal;

import app.ui.AppIdResolver;
import app.ui.AudioDurationReader;
import app.ui.DurationHolder;
import app.ui.ErrorReporter6;
import app.EventBus4;
import app.ui.FileDeleter;
import app.ui.FileUtils4;
import app.ui.JsonParams;
import app.LambdaBase;
import app.ui.LegacyImageInfo;
import app.LocalFile;
import app.ui.LogEvent;
import app.ui.Logger40;
import app.ui.MetadataExtractor;
import app.Result2;
import app.ResultFailure;
import app.StringBuilderUtils;

import android.media.MediaMetadataRetriever;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadConfig;
import com.ss.android.vesdk.VEUtils;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class AwS85S1000000_31_I1 extends LambdaBase implements Function0 {
    /**
     * Picks the body that invoke() runs: 0 to 12 map to invoke$0 through invoke$12, and any other
     * value makes invoke() return null.
     */
    public final int selector;
    /**
     * The only input any body reads; depending on the selector it is treated as plain text for a
     * message, a JSON string or a file path.
     */
    public String text;

    /**
     * Returns the message text rather than logging it; invoke$1 differs only in saying common
     * instead of host.
     */
    public static final Object invoke$0(AwS85S1000000_31_I1 task) {
        return "prefillRequiredFields: host field '" + task.text + "' is not registered in SignalCenter";
    }

    public static final Object invoke$1(AwS85S1000000_31_I1 task) {
        return "prefillRequiredFields: common field '" + task.text + "' is not registered in SignalCenter";
    }

    /**
     * Wraps the text in a fresh JsonParams under the last_class key; invoke$9 builds the same map.
     */
    public static final Object invoke$10(AwS85S1000000_31_I1 task) {
        JsonParams params = new JsonParams();
        String text = task.text;
        params.map.put("last_class", text);
        return params;
    }

    /**
     * The text becomes the first constructor argument, and the two 3 values and false are the same
     * on every call.
     */
    public static final Object invoke$11(AwS85S1000000_31_I1 task) {
        return new AIGCWorkflowDownloadConfig(task.text, Integer.valueOf(3), Integer.valueOf(3), false);
    }

    /**
     * Logs the path before deleting, so the log entry exists even if
     * FileUtils4.deleteCompiledFiles throws.
     */
    public static final Object invoke$12(AwS85S1000000_31_I1 task) {
        Logger40.info("CameraLayoutNLECompiler",
                StringBuilderUtils.build(StringBuilderUtils.builder().append("cleanUnusedCompiledFiles: ").append(task.text)));
        FileUtils4.deleteCompiledFiles(task.text);
        return Unit.INSTANCE;
    }

    /**
     * Posts the text wrapped in a LogEvent and yields Unit, so callers get nothing back from the
     * post.
     */
    public static final Object invoke$2(AwS85S1000000_31_I1 task) {
        EventBus4.post(new LogEvent(task.text));
        return Unit.INSTANCE;
    }

    /**
     * invoke$3 and invoke$4 both return the text as is, so the field is only read when invoke()
     * runs.
     */
    public static final Object invoke$3(AwS85S1000000_31_I1 task) {
        return task.text;
    }

    public static final Object invoke$4(AwS85S1000000_31_I1 task) {
        return task.text;
    }

    public static final Object invoke$5(AwS85S1000000_31_I1 task) {
        return "start begin, appId=" + task.text;
    }

    /**
     * Resolves the text through AppIdResolver first and returns whatever FileDeleter.delete
     * reports for the resolved target.
     */
    public static final Object invoke$6(AwS85S1000000_31_I1 task) {
        return FileDeleter.delete(AppIdResolver.resolve(task.text));
    }

    /**
     * Parses the same text three times, once per key, so a failure on one key doesn't stop the
     * others: img_gender as a float (default 0), img_skincolor as a string (default empty) and
     * img_imgtype as an int (default 1). For example {"img_gender":1,"img_imgtype":2} gives gender
     * 1.0, an empty skin color and type 2.
     */
    public static final Object invoke$7(AwS85S1000000_31_I1 task) {
        // Each value falls back to its default when the JSON is empty or cannot be parsed.
        try {
            String genderJson = task.text;
            int imageType = 1;
            boolean genderEmpty = genderJson == null || genderJson.length() == 0;
            float gender = 0.0F;
            if (!genderEmpty) {
                Object genderResult;
                try {
                    genderResult = (float) new JSONObject(genderJson).optDouble("img_gender", 0.0F);
                    Result2.constructor_impl(genderResult);
                } catch (Throwable e) {
                    // Cancellation is rethrown instead of reported, so a coroutine cancellation
                    // still propagates out of this parse.
                    if (e instanceof CancellationException) {
                        throw e;
                    }
                    // Any other failure is reported and wrapped in a ResultFailure, which makes
                    // the isFailure check below pick the default.
                    ErrorReporter6.report(e);
                    genderResult = new ResultFailure(e);
                    Result2.constructor_impl(genderResult);
                }
                Float defaultGender = 0.0F;
                gender = ((Number) (Result2.isFailure_impl(genderResult) ? defaultGender : genderResult)).floatValue();
            }
            Float genderValue = gender;
            String skinJson = task.text;
            boolean skinEmpty = skinJson == null || skinJson.length() == 0;
            String skinColor = "";
            Object skinValue = skinColor;
            if (!skinEmpty) {
                Object skinResult;
                try {
                    skinResult = new JSONObject(skinJson).optString("img_skincolor", "");
                    Result2.constructor_impl(skinResult);
                } catch (Throwable e) {
                    if (e instanceof CancellationException) {
                        throw e;
                    }
                    ErrorReporter6.report(e);
                    skinResult = new ResultFailure(e);
                    Result2.constructor_impl(skinResult);
                }
                // On failure skinValue keeps the empty string it started with.
                if (!Result2.isFailure_impl(skinResult)) {
                    skinValue = skinResult;
                }
                skinColor = (String) skinValue;
            }
            String typeJson = task.text;
            if (typeJson != null && typeJson.length() != 0) {
                Object typeResult;
                try {
                    typeResult = new JSONObject(typeJson).optInt("img_imgtype", 1);
                    Result2.constructor_impl(typeResult);
                } catch (Throwable e) {
                    if (e instanceof CancellationException) {
                        throw e;
                    }
                    ErrorReporter6.report(e);
                    typeResult = new ResultFailure(e);
                    Result2.constructor_impl(typeResult);
                }
                Integer defaultType = 1;
                imageType = ((Number) (Result2.isFailure_impl(typeResult) ? defaultType : typeResult)).intValue();
            }
            Integer imageTypeValue = imageType;
            return new LegacyImageInfo(genderValue, skinColor, imageTypeValue, 4);
        } catch (Throwable thrown) {
            // rethrowUnchecked throws the caught throwable itself, so callers see its own type
            // with no wrapper.
            throw rethrowUnchecked(thrown);
        }
    }

    public static final Object invoke$8(AwS85S1000000_31_I1 task) {
        // VEUtils fills this array, and slot 3 is read as the duration when the call returns
        // status 0.
        int[] info = new int[10];
        int status = VEUtils.getAudioFileInfo(task.text, info);
        int length = task.text.length();
        int duration = 0;
        DurationHolder holder;
        // An empty path or a file that doesn't exist gives a zero duration without trying the
        // fallback reader.
        if (length != 0 && new LocalFile(task.text).exists()) {
            int infoDuration;
            // Example: status 0 with info[3] = 5200 gives a holder of 5200, while status 0 with
            // info[3] = 0, or any nonzero status, falls back to MediaMetadataRetriever.
            if (status == 0 && (infoDuration = info[3]) > 0) {
                holder = new DurationHolder(infoDuration);
            } else {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(task.text);
                    String value = MetadataExtractor.extractDuration(retriever);
                    if (value != null) {
                        // A null duration string leaves duration at 0, and any exception from the
                        // retriever does too.
                        duration = CastIntegerProtector.parseInt(value);
                    }
                } catch (Exception e) {
                    // Unreadable files keep a zero duration.
                }
                holder = new DurationHolder(duration);
            }
        } else {
            holder = new DurationHolder(0);
        }

        // Every outcome, a zero duration included, is stored in AudioDurationReader.cache under
        // the path before it is returned.
        AudioDurationReader.cache.put(task.text, holder);
        return holder;
    }

    public static final Object invoke$9(AwS85S1000000_31_I1 task) {
        JsonParams params = new JsonParams();
        String text = task.text;
        params.map.put("last_class", text);
        return params;
    }

    public AwS85S1000000_31_I1(String text, int selector) {
        super(0);
        this.selector = selector;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // The selector only chooses the body; each body gets this instance and reads text from it.
        switch (this.selector) {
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
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            default:
                return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

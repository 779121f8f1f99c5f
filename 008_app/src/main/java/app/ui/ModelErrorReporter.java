/*
 * Turns language model run results into logged events. reportError stores the error, takes a model
 * name for cloud tasks or the active LoRA name for local tasks, parses the duration from the error
 * data and logs a PerfInfo built from them. reportSuccess clears the stored error and logs the
 * PerfInfo it is given. Both events carry a "mem" entry from LanguageModelTask.buildVersionTag.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import java.util.Map;

import kotlin.Pair;

public final class ModelErrorReporter implements InferenceMonitor {
    /**
     * The last reported error, or null once a success has been reported.
     */
    public LangError lastError;
    public final LanguageModelTask task;

    public ModelErrorReporter(LanguageModelTask task) {
        this.task = task;
    }

    @Override
    public void reportError(LangError error) {
        lastError = error;
        String modelName = "";
        // The cloud and local branches exclude each other, so at most one of modelName and
        // activeLora is non-empty. Each stays "" when its config chain or key is missing.
        if (task.isLangCloud) {
            TarsConfig.ResourceNewConfig config = task.langResourceConfig;
            Map<?, ?> resourceConfig = config != null ? config.config : null;
            String name = resourceConfig != null ? (String) resourceConfig.get("model_name") : null;
            if (name != null) modelName = name;
        }
        String activeLora = "";
        if (!task.isLangCloud && task.needsLocalModel) {
            TarsConfig.Engine engine = task.taskConfig.engine;
            TarsConfig.EngineConfig engineConfig = engine != null ? engine.config : null;
            Map<?, ?> inferenceParams = engineConfig != null
                    ? engineConfig.inferenceParams
                    : null;
            String loraName = inferenceParams != null
                    ? (String) inferenceParams.get("active_lora_name")
                    : null;
            if (loraName != null) activeLora = loraName;
        }
        String timeValue = (String) error.getData().get("duration");
        // For example, a "duration" of "250" gives 250; if the key is absent or toLongOrNull
        // returns null, -1 is logged.
        Long timeSpent = timeValue != null ? NumberParser.toLongOrNull(timeValue) : null;
        if (timeSpent == null) timeSpent = -1L;

        PerfInfo perfInfo = new PerfInfo(
                "bytenn",
                modelName,
                -1L,
                timeSpent,
                false,
                "",
                "",
                -1,
                error.getMessage(),
                activeLora,
                1024
        );

        Pair<?, ?> payload = perfInfo.toEvent(
                SinglePairMaps.mapOf(new Pair<String, String>("mem", LanguageModelTask.buildVersionTag()))
        );
        EventLogger.logEvent((String) payload.getFirst(), (Map) payload.getSecond());
    }

    @Override
    public void reportSuccess(PerfInfo perfInfo) {
        lastError = null;
        String version = LanguageModelTask.buildVersionTag();
        Pair<?, ?> payload = perfInfo.toEvent(
                SinglePairMaps.mapOf(new Pair<String, String>("mem", version))
        );
        EventLogger.logEvent((String) payload.getFirst(), (Map) payload.getSecond());
    }
}

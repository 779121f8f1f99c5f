/*
 * Logs the results of loading a model for a LanguageModelTask. reportError stores the error, reads
 * whether the local resource is ready and how large its file is, parses the duration and logs a
 * ModelLoadInfo built from these. reportSuccess clears the error and logs the ModelLoadInfo it is
 * given, with only the version tag and the ready flag added.
 */
package app.ui;

import java.io.File;
import java.util.Map;

import kotlin.Pair;

public final class ModelStatusReporter implements ModelLoadMonitor {
    public LangError lastError;
    public final LanguageModelTask task;

    public ModelStatusReporter(LanguageModelTask task) {
        this.task = task;
    }

    @Override
    public void reportError(LangError error) {
        lastError = error;
        boolean ready = task.isLocalResourceReady();
        String fileName = task.langResourceConfig != null
                ? task.langResourceConfig.resourceFileName
                : "";
        // A missing config or file name becomes "", both for the file lookup and for the logged
        // name.
        File modelFile = ModelFiles.getResourceFile(fileName != null ? fileName : "");
        Long fileSize = modelFile != null ? modelFile.length() : null;
        String durationText = (String) error.getData().get("duration");
        Long durationValue = durationText != null ? NumberParser.toLongOrNull(durationText) : null;
        if (durationValue == null) durationValue = -1L;

        // String.valueOf on a null Long gives "null", so file_size is logged as the text "null"
        // when no file object is returned.
        Map metadata = PairMaps.mapOf(
                new Pair<String, String>("mem", LanguageModelTask.buildVersionTag()),
                new Pair<String, String>("is_model_ready", String.valueOf(ready)),
                new Pair<String, String>("file_size", String.valueOf(fileSize))
        );
        ModelLoadInfo loadInfo = new ModelLoadInfo(
                durationValue,
                "bytenn",
                false,
                fileName != null ? fileName : "",
                error.getMessage()
        );
        Pair<?, ?> payload = loadInfo.toEvent(metadata);
        EventLogger.logEvent((String) payload.getFirst(), (Map) payload.getSecond());
    }

    @Override
    public void reportSuccess(ModelLoadInfo data) {
        lastError = null;
        boolean ready = task.isLocalResourceReady();
        Map metadata = PairMaps.mapOf(
                new Pair<String, String>("mem", LanguageModelTask.buildVersionTag()),
                new Pair<String, String>("is_model_ready", String.valueOf(ready))
        );
        Pair<?, ?> payload = data.toEvent(metadata);
        EventLogger.logEvent((String) payload.getFirst(), (Map) payload.getSecond());
    }
}

/*
 * Updates the shared AED model repository state when a resource fetch finishes. On success it
 * stores the re-resolved local path, clears the downloading flag and logs the path. On failure it
 * only clears the flag and logs the error, leaving any earlier model path as it was.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.algorithm.FetchResourcesListener;

/**
 * Controls the static download gate and resolved local path through fetch callbacks.
 */
public final class AedModelDownloadListener implements FetchResourcesListener {
    @Override
    public void onSuccess() {
        CameoAedModelRepository repository = CameoAedModelRepository.INSTANCE;
        // The path is read back from the repository rather than passed in. It is stored as
        // returned, without an empty check.
        CameoAedModelRepository.modelPath = CameoAedModelRepository.resolveLocalPath();
        CameoAedModelRepository.downloading = false;
        CameoLogger.INSTANCE.info("CameoAedModelRepository",
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("AED model download success, path=").append(CameoAedModelRepository.modelPath)));
    }

    @Override
    public void onFailed(Exception exception) {
        CameoAedModelRepository repository = CameoAedModelRepository.INSTANCE;
        CameoAedModelRepository.downloading = false;
        CameoLogger.INSTANCE.error("CameoAedModelRepository", "AED model download failed", exception);
    }
}

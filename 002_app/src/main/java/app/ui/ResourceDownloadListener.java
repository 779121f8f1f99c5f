/*
 * Callback contract for a download's start, success and failure, each given a resource type.
 */
package app.ui;

public interface ResourceDownloadListener {
    void onStart(GameResourceType resourceType);

    void onSuccess(GameResourceType resourceType);

    void onFail(GameResourceType resourceType, Long cost);
}

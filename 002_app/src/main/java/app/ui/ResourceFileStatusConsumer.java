/*
 * Before passing a result on, records the asset's file path with GiftLruTouch when the task is
 * marked for file tracking; results are forwarded in every case.
 */
package app.ui;

public final class ResourceFileStatusConsumer extends ResultHandler {
    public ResourceFileStatusConsumer(ResultHandler nextHandler) {
        super(nextHandler);
    }

    @Override
    public final void handle(DownloadTask6 task) {
        // When trackFile is false, only forwarding happens.
        if (task.trackFile) {
            AssetLoader assetLoader = GiftManager2.getAssetLoader();
            long assetsId = task.assetsId;
            Integer distributionType = task.distributionType;
            // Null check on the loader before the static lookup.
            assetLoader.getClass();
            // The path is derived from assetsId and distributionType.
            String path = GiftAssetPaths.getFilePath(assetsId, distributionType);
            GiftLruTouch lruTouch = GiftLruTouch.instance;
            long id = task.assetsId;
            // Same null check, on the LRU instance.
            lruTouch.getClass();
            GiftLruTouch.record(id, path);
        }
        // Forwarding happens after the record, so next handlers see the access already recorded.
        ResultHandler nextHandler = next;
        if (nextHandler != null) {
            nextHandler.handle(task);
        }
    }
}

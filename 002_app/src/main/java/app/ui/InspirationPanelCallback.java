/*
 * Forwards load outcomes to an InspirationEditScene. Each callback logs first and returns early
 * when the scene reports isInvalid, so a scene in that state is not touched. A success with at
 * least one idea or title item updates the item cache and then shows the items. A success with
 * both lists empty becomes error code -1 with no message. A failure becomes code -2 with its
 * message. Loading marks the scene busy, calls showLoading and subscribes the scene to the data
 * result event.
 */
package app.ui;

import Y.AObjectS235S0100000_23_I1;

public final class InspirationPanelCallback implements InspirationLoadCallback {
    public final InspirationEditScene scene;

    public InspirationPanelCallback(InspirationEditScene inspirationEditScene) {
        this.scene = inspirationEditScene;
    }

    @Override
    public final void onSuccess(InspirationResult inspirationResult) {
        CaptionLogChannel captionLogChannel = CaptionLogChannel.INSTANCE;
        Logger11.info(captionLogChannel, "panel receive success result");
        if (this.scene.isInvalid()) {
            Logger11.info(captionLogChannel, "is not active return");
            return;
        }
        // A null data payload is dropped without showing items or reporting an error.
        InspirationDataResult inspirationDataResult = inspirationResult.data;
        if (inspirationDataResult != null) {
            InspirationEditScene inspirationEditScene = this.scene;
            if (!inspirationDataResult.ideaInspirations.isEmpty() || !inspirationDataResult.titleInspirations.isEmpty()) {
                inspirationEditScene.updateItemCache(inspirationDataResult);
                inspirationEditScene.showItems(inspirationDataResult);
                return;
            }
            inspirationEditScene.onLoadError(-1, null);
            Logger11.warn(captionLogChannel, "fetch inspiration data is empty");
        }
    }

    @Override
    public final void onError(String str) {
        CaptionLogChannel captionLogChannel = CaptionLogChannel.INSTANCE;
        Logger11.info(captionLogChannel, "panel receive error result");
        if (this.scene.isInvalid()) {
            Logger11.info(captionLogChannel, "is not active return");
        } else {
            this.scene.onLoadError(-2, str);
        }
    }

    @Override
    public final void onLoading() {
        CaptionLogChannel captionLogChannel = CaptionLogChannel.INSTANCE;
        Logger11.info(captionLogChannel, "panel receive onLoading result");
        if (this.scene.isInvalid()) {
            Logger11.info(captionLogChannel, "is not active return");
            return;
        }
        InspirationEditScene inspirationEditScene = this.scene;
        // isLoading is set to true before showLoading runs.
        inspirationEditScene.isLoading = true;
        inspirationEditScene.showLoading();
        InspirationEditScene inspirationEditScene2 = this.scene;
        // The observer is registered with the scene as owner each time onLoading gets past the
        // validity check.
        inspirationEditScene2.getInspirationDataApi().getDataResultEvent().observe(inspirationEditScene2, new AObjectS235S0100000_23_I1(this.scene, 16));
    }
}

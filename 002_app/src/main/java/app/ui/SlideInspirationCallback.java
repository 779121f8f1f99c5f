/*
 * Load callback for InspirationSlidePanel that only logs loading and errors. On a success with at
 * least one idea or title item, it hands the data to the panel and then asks the panel to show
 * itself.
 */
package app.ui;

public final class SlideInspirationCallback implements InspirationLoadCallback {
    public final InspirationSlidePanel panel;

    public SlideInspirationCallback(InspirationSlidePanel inspirationSlidePanel) {
        this.panel = inspirationSlidePanel;
    }

    @Override
    public final void onSuccess(InspirationResult inspirationResult) {
        CaptionLogChannel captionLogChannel = CaptionLogChannel.INSTANCE;
        Logger11.info(captionLogChannel, "slide inspiration loadDataAndShow: success");
        InspirationDataResult inspirationDataResult = inspirationResult.data;
        // A null payload is dropped, and an empty one is only logged as a warning, so the panel's
        // data stays unchanged in both cases.
        if (inspirationDataResult != null) {
            InspirationSlidePanel inspirationSlidePanel = this.panel;
            if (!inspirationDataResult.ideaInspirations.isEmpty() || !inspirationDataResult.titleInspirations.isEmpty()) {
                inspirationSlidePanel.updateData(inspirationDataResult);
                inspirationSlidePanel.tryShowSlidePanel();
            } else {
                Logger11.warn(captionLogChannel, "fetch inspiration data is empty");
            }
        }
    }

    @Override
    public final void onError(String str) {
        CaptionLogChannel captionLogChannel = CaptionLogChannel.INSTANCE;
        // Logs the fixed code -2 with the message. Unlike the scene callback, no error reaches the
        // panel.
        Logger11.info(captionLogChannel, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("slide inspiration loadDataAndShow: error ").append(-2).append(' ').append(str)));
    }

    @Override
    public final void onLoading() {
        Logger11.info(CaptionLogChannel.INSTANCE, "slide inspiration loadDataAndShow: loading");
    }
}

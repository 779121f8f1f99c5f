/*
 * Handles a choice made in the quota flow. It retries the task for the chosen string with the
 * given quota through retryTask$default, then reports the choice with the style ids read from the
 * scene state.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;
import com.ss.android.ugc.aweme.aime.network.Quota;

import kotlin.Unit;

public final class StylePreviewQuotaSelectHandler extends LambdaBase implements TriFunction<Quota, String, StyleEditCallback, Unit> {
    public final AIMEStylePreviewScene this$0;

    public StylePreviewQuotaSelectHandler(AIMEStylePreviewScene aIMEStylePreviewScene) {
        super(3);
        this.this$0 = aIMEStylePreviewScene;
    }

    @Override
    public final Unit invoke(Quota quota, String str, StyleEditCallback styleEditCallback) {
        // The task argument is null and the quota is supplied here; StylePreviewTaskRetry does the
        // reverse and passes 4 instead of 2.
        AIMEStylePreviewScene.retryTask$default(this.this$0, str, null, quota, 2);
        AIMEStylePreviewScene aIMEStylePreviewScene = this.this$0;
        // The styleEditCallback parameter is not used; the first argument 1 and the chosen string
        // set this event apart from the quota-limit event.
        aIMEStylePreviewScene.reportEvent(1, aIMEStylePreviewScene.getState().editPreviewApi.styleId, null, str, this.this$0.getState().editPreviewApi.rootStyleId, this.this$0.getState().editPreviewApi.styleResourceId);
        return Unit.INSTANCE;
    }
}

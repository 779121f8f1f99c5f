/*
 * Reacts to a quota limit on the preview. When the scene still has a context, it shows a quota
 * dialog whose back action pops the scene. In every case it then reports an "exceed_limit" event
 * carrying the style, root style and resource ids from the scene state.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;
import com.ss.android.ugc.aweme.aime.network.Quota;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StylePreviewQuotaHandler extends LambdaBase implements Function1<Quota, Unit> {
    public final AIMEStylePreviewScene this$0;

    public StylePreviewQuotaHandler(AIMEStylePreviewScene aIMEStylePreviewScene) {
        super(1);
        this.this$0 = aIMEStylePreviewScene;
    }

    @Override
    public final Unit invoke(Quota quota) {
        Context sceneContext = this.this$0.getSceneContext();
        if (sceneContext != null) {
            AIMEStylePreviewScene aIMEStylePreviewScene = this.this$0;
            QuotaDialogHelper.INSTANCE.showQuotaDialog(sceneContext, quota, aIMEStylePreviewScene.tag == null ? null : aIMEStylePreviewScene.tag, new StylePreviewNavigateBackAction(aIMEStylePreviewScene)).show();
        }
        AIMEStylePreviewScene aIMEStylePreviewScene2 = this.this$0;
        // reportEvent runs even when no dialog could be shown. This path passes 0 and a null
        // fourth argument; the selection handler passes 1 and the chosen string.
        aIMEStylePreviewScene2.reportEvent(0, aIMEStylePreviewScene2.getState().editPreviewApi.styleId, "exceed_limit", null, this.this$0.getState().editPreviewApi.rootStyleId, this.this$0.getState().editPreviewApi.styleResourceId);
        return Unit.INSTANCE;
    }
}

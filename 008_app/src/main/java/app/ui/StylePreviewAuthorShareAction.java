/*
 * Opens a page through IAIMEServices for the style currently shown in an AIMEStylePreviewScene,
 * passing the style id and its author's id from the scene state. Nothing happens if the style id
 * is null, if the scene has no activity, or if ActivityResolver yields no HostActivity.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.aime.IAIMEServices;
import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;
import com.ss.android.ugc.aweme.aime.network.Author;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewAuthorShareAction extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene scene;

    public StylePreviewAuthorShareAction(AIMEStylePreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Unit invoke() {
        String styleId = scene.getState().editPreviewApi.styleId;
        if (styleId != null) {
            Activity activity = scene.mActivity;
            if (activity != null) {
                HostActivity hostActivity = ActivityResolver.resolve(activity);
                if (hostActivity != null) {
                    IAIMEServices service = (IAIMEServices) ServiceManager.get().getService(IAIMEServices.class);
                    Author author = scene.getState().editPreviewApi.author;
                    // With no author, or an author without an id, authorId is null here.
                    String authorId = author != null ? author.id : null;
                    // String.valueOf turns a null id into the text "null", so openPage receives a
                    // non-null string for the author even when none is known.
                    service.openPage(hostActivity, styleId, String.valueOf(authorId));
                }
            }
        }

        return Unit.INSTANCE;
    }
}

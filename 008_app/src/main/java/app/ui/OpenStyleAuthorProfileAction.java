/*
 * Action for a style's author: when the style item has an author with a non-zero id, it opens that
 * user's profile through SmartRouter and then logs an enter_personal_detail event for the style
 * preview page. The captured scene supplies the enter-from and enter-method values and the root
 * style id for the event. With no author, or a null or zero id, it does nothing and still returns
 * Unit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;
import com.ss.android.ugc.aweme.aime.network.AIMEStyleListItem;
import com.ss.android.ugc.aweme.aime.network.Author;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenStyleAuthorProfileAction extends Lambda implements Function0<Unit> {

    // $FF: synthetic field
    public final AIMEStyleListItem $item;

    // $FF: synthetic field
    public final Context $context;

    // $FF: synthetic field
    public final AIMEStylePreviewScene $scene;

    public OpenStyleAuthorProfileAction(AIMEStyleListItem item, Context context, AIMEStylePreviewScene scene) {
        super(0);
        this.$item = item;
        this.$context = context;
        this.$scene = scene;
    }

    @Override
    public final Object invoke() {
        AIMEStyleListItem item = this.$item;
        String enterMethod = null;
        Author author = item.author;
        if (author != null) {
            Long authorId = author.id;
            if (authorId != null && authorId.longValue() != 0L) {
                SmartRouter.buildRoute(this.$context, "aweme://user/profile/".concat(String.valueOf(authorId))).open();

                StyleEventTracker styleEventTracker = StyleEventTrackerHolder.INSTANCE;
                AIMEStylePreviewScene scene = this.$scene;
                String sceneEnterFrom = scene.enterFrom;
                String enterFrom;
                // enterFrom and enterMethod stay null when the scene lacks them and are passed on
                // as null.
                if (sceneEnterFrom == null) {
                    enterFrom = null;
                } else {
                    enterFrom = sceneEnterFrom;
                }

                String sceneEnterMethod = scene.enterMethod;
                if (sceneEnterMethod != null) {
                    enterMethod = sceneEnterMethod;
                }

                String rootStyleId = scene.getPreviewState().styleItem.rootStyleId;
                EventTracker2.logEvent("enter_personal_detail", StyleEventTracker.buildEventParams(styleEventTracker, "style_preview_page", enterFrom, rootStyleId, enterMethod).params);
            }
        }

        return Unit.INSTANCE;
    }
}

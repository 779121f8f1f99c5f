/*
 * Callable bound to the context factory that adds relation data to a picture-view context. When
 * the to-user id is non-blank and the relation tag or rec type is null, it fetches the user from
 * the contact repository with the "im_followstatus" source. It then returns a new context whose
 * relation tag is the follow status and whose rec type is the user's rec type, both as text. In
 * every other case the input context is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PictureViewEnricher extends FunctionReferenceBase implements Function1 {

    public PictureViewEnricher(PictureViewContextFactory pictureViewContextFactory) {
        super(1, pictureViewContextFactory, PictureViewContextFactory.class, "enrich", "enrich(Lcom/ss/android/ugc/aweme/im/ai/canvas/tracker/CanvasResultPreviewPictureViewContext;)Lcom/ss/android/ugc/aweme/im/ai/canvas/tracker/CanvasResultPreviewPictureViewContext;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasResultPreviewPictureViewContext canvasResultPreviewPictureViewContext = (CanvasResultPreviewPictureViewContext) obj;
        receiver.getClass();
        String toUserId = canvasResultPreviewPictureViewContext.toUserId;
        if (toUserId != null) {
            boolean notBlank = !StringsKt.isBlank(toUserId);
            Object fallback = null;
            // Look the user up only when relation data is still missing
            if (notBlank && (canvasResultPreviewPictureViewContext.relationTag == null || canvasResultPreviewPictureViewContext.recType == null)) {
                Object obj2;
                try {
                    IMContactApi.INSTANCE.getClass();
                    IMContactApi aPI = ContactApiProvider.get();
                    ContactRepository2 contactRepository2;
                    // A missing contact API or repository gives null, which is handled the same
                    // way as a failed fetch.
                    if (aPI != null && (contactRepository2 = aPI.getRepository()) != null) {
                        obj2 = contactRepository2.fetchUser(toUserId, null, "im_followstatus");
                    } else {
                        obj2 = null;
                    }
                    ResultWrapper.wrap(obj2);
                } catch (Throwable th) {
                    obj2 = new ResultFailure(th);
                    ResultWrapper.wrap(obj2);
                }
                // Failures and null users both turn into -1. A fetch that throws gives "-1" and
                // "-1"; a user with follow status 2 and a null rec type gives "2" and "-1".
                IMUser iMUser = (IMUser) (!ResultWrapper.isFailure(obj2) ? obj2 : fallback);
                String familiarType = String.valueOf(iMUser != null ? iMUser.getFollowStatus() : -1);
                Object recType;
                if (iMUser == null || (recType = iMUser.getRecType()) == null) {
                    recType = -1;
                }
                String recTypeText = recType.toString();
                return new CanvasResultPreviewPictureViewContext(canvasResultPreviewPictureViewContext.chatType, canvasResultPreviewPictureViewContext.conversationId, canvasResultPreviewPictureViewContext.toUserId, familiarType, recTypeText);
            }
        }
        return canvasResultPreviewPictureViewContext;
    }
}

/*
 * Sets page_name on the JSONObject it receives to "tag_people_page" or "video_post_page" according
 * to the constructor flag, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PageNameSetter extends LambdaBase implements Function1 {
    public final boolean isTagPeoplePage;

    public PageNameSetter(boolean bl) {
        super(1);
        this.isTagPeoplePage = bl;
    }

    @Override
    public final Object invoke(Object object) {
        // An argument that is not a JSONObject fails the cast; the cast error or a JSONException
        // from put is passed on through rethrow.
        try {
            ((JSONObject)object).put("page_name", this.isTagPeoplePage ? "tag_people_page" : "video_post_page");
            return Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * Opens the live multi-tab page with its story tab enabled, as a three-argument callback taking a
 * context, a bundle of extra route parameters and a request code. The entry point stored in the
 * EnterStoryParam is mapped to a source label, wrapped in a small JSON string and passed with
 * fixed flags and the parameter object. Each call builds and opens a new route.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam;

import X._02qe;

import kotlin.Unit;

public final class StoryRouteOpener extends LambdaBase implements _02qe {
    public final EnterStoryParam enterParam;

    public StoryRouteOpener(final EnterStoryParam enterStoryParam) {
        super(3);
        this.enterParam = enterStoryParam;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final Context context = (Context) obj;
        final Bundle bundle = (Bundle) obj2;
        final int intValue = ((Number) obj3).intValue();
        final String enterFrom = this.enterParam.getEnterFrom();
        String str = "default";
        // The hash picks a case and equals confirms it, so only an exact match changes the label;
        // any other entry point keeps "default". Example: "homepage_hot" gives
        // "fyp_live_cover_camera". A null entry point would throw here.
        switch (enterFrom.hashCode()) {
            case -1572049565:
                if (enterFrom.equals("notification_page")) {
                    str = "inbox_top_cell";
                    break;
                }
                break;
            case -1271119582:
                if (enterFrom.equals("homepage_follow")) {
                    str = "follow_top_cell";
                    break;
                }
                break;
            case 1691937916:
                if (enterFrom.equals("homepage_hot")) {
                    str = "fyp_live_cover_camera";
                    break;
                }
                break;
        }
        // The same label fills both keys, e.g. homepage_follow yields
        // {"request_from":"follow_top_cell","enter_from":"follow_top_cell"}; the label is always
        // one of four fixed strings without quotes.
        final String buildRoute = StringBuilderUtils.release(StringBuilderUtils.acquire().append("{\"request_from\":\"").append(str).append("\",\"enter_from\":\"").append(str).append("\"}"));
        final SmartRoute buildRoute2 = SmartRouter.buildRoute(context, "//live_multi_tab");
        // The caller's bundle goes in first, then the named parameters below.
        buildRoute2.withParam(bundle);
        buildRoute2.withParam("sourceParams", buildRoute);
        buildRoute2.withParam("enable_story_tab", "true");
        buildRoute2.withParam("from_independent_live_page", "true");
        final EnterStoryParam param = this.enterParam;
        // Passes the parameter object only when it implements Parcelable; otherwise story_param is
        // sent as null.
        buildRoute2.withParam("story_param", !(param instanceof Parcelable) ? (Parcelable) null : (Parcelable) param);
        buildRoute2.withParam("key_choose_request_code", intValue);
        buildRoute2.open();
        return Unit.INSTANCE;
    }
}

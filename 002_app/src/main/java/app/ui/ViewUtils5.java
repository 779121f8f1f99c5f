/*
 * Static helpers for a deep query lookup on URIs, a narrow-screen test, margin and height setters,
 * and a debug string for a User.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Iterator;
import java.util.Set;

public final class ViewUtils5 {
    /** Looks the key up on the uri itself, then inside any query value that is a uri. */
    public static final String getQueryParameterDeep(Uri uri, String key) {
        // An empty value counts as missing at both levels, so ?id=&next=... falls through to the
        // nested search.
        String queryParameter = UriProtector.safeGetQueryParameter(uri, key);
        if (queryParameter != null) {
            if (queryParameter.length() == 0) {
                queryParameter = null;
            }
            if (queryParameter != null) {
                return queryParameter;
            }
        }
        Set<String> queryParameterNames = UriProtector.getQueryParameterNames(uri);
        Iterator<String> it = queryParameterNames.iterator();
        while (it.hasNext()) {
            String value = UriProtector.safeGetQueryParameter(uri, it.next());
            if (value != null) {
                // A value that fails to parse or look up lands in the empty catch, and the scan
                // moves on to the next name.
                try {
                    String nested = UriProtector.safeGetQueryParameter(UriProtector.parse(value), key);
                    if (nested != null) {
                        if (nested.length() == 0) {
                            nested = null;
                        }
                        if (nested != null) {
                            return nested;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Null when neither level holds a non-empty value.
        return null;
    }

    public static final boolean isNarrowScreen(Context context) {
        // The test is inclusive: a width exactly equal to 640dp in pixels counts as narrow.
        return ViewVisibility.getScreenWidth(context) <= DimenUtils.toPx(
                DpConverter.dp(640));
    }

    public static final void setMargins(View view, int left, int top, int right, int bottom) {
        // The view must already have MarginLayoutParams, or the cast throws ClassCastException.
        android.view.ViewGroup.MarginLayoutParams layoutParams =
                (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        ViewUtils.setLayoutParams(view, layoutParams);
    }

    public static final void setViewHeight(int height, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        ViewUtils.setLayoutParams(view, layoutParams);
    }

    public static final String describeUser(User user) {
        // Produces, for example, User(uid: 1, nickname: a, follow_status: 0, rid: r). A null user
        // throws on the first getter.
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("User(uid: ").append(user.getUid())
                .append(", nickname: ").append(user.getNickname())
                .append(", follow_status: ").append(user.getFollowStatus())
                .append(", rid: ").append(user.getRequestId())
                .append(')'));
    }
}

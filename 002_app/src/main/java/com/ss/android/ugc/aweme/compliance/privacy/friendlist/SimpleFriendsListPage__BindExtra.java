/*
 * Copies launch arguments from an Intent's extras onto a SimpleFriendsListPage: the String extras
 * "enter_from", "creation_id", "group_id" and "page_tag" go to enterFrom, creationId, groupId and
 * pageTag. Two helpers turn a failed read into null, so a missing bundle or a missing key leaves
 * the page field unchanged.
 */
package com.ss.android.ugc.aweme.compliance.privacy.friendlist;

import app.ui.StringBuilderUtils;

import android.content.Intent;
import android.os.Bundle;

public final class SimpleFriendsListPage__BindExtra {
    public static final int $stable = 0;
    
    /**
     * A null Intent throws NullPointerException inside the try and so also yields null.
     */
    public static Bundle safeGetExtras(Intent $this$safeGetExtras) {
        Bundle bundle;
        try {
            bundle = $this$safeGetExtras.getExtras();
        } catch (Exception e) {
            bundle = null;
        }
        return bundle;
    }
    
    public static Object safeGet(Bundle $this$safeGet, String key) {
        Object obj;
        try {
            obj = $this$safeGet.get(key);
        } catch (Exception | OutOfMemoryError e) {
            obj = null;
        }
        return obj;
    }
    
    public SimpleFriendsListPage__BindExtra(SimpleFriendsListPage __this__, Intent intent) {
        Bundle bundle = SimpleFriendsListPage__BindExtra.safeGetExtras(intent);
        // Without extras, no field on the page is touched.
        if (bundle != null) {
            Object obj = SimpleFriendsListPage__BindExtra.safeGet(bundle, "enter_from");
            if (obj != null) {
                // A key holding a non-String value is a hard error. For example, an Integer under
                // "enter_from" throws with a message like "Expecting class java.lang.String but
                // get class java.lang.Integer". Keys are handled in order, so fields set before
                // the failing key stay assigned.
                if (!(obj instanceof String)) {
                    throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.obtain().append("Expecting ").append(String.class).append(" but get ").append(obj.getClass())));
                }
                String string = (String)obj;
                __this__.enterFrom = string;
            }
            // The remaining keys follow the same pattern; the local only holds the cast value
            // before it is copied to the field.
            String creationId_external$iv = null;
            obj = SimpleFriendsListPage__BindExtra.safeGet(bundle, "creation_id");
            if (obj != null) {
                if (!(obj instanceof String)) {
                    throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.obtain().append("Expecting ").append(String.class).append(" but get ").append(obj.getClass())));
                }
                creationId_external$iv = (String)obj;
                __this__.creationId = creationId_external$iv;
            }
            String groupId_external$iv = null;
            obj = SimpleFriendsListPage__BindExtra.safeGet(bundle, "group_id");
            if (obj != null) {
                if (!(obj instanceof String)) {
                    throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.obtain().append("Expecting ").append(String.class).append(" but get ").append(obj.getClass())));
                }
                groupId_external$iv = (String)obj;
                __this__.groupId = groupId_external$iv;
            }
            String pageTag_external$iv = null;
            obj = SimpleFriendsListPage__BindExtra.safeGet(bundle, "page_tag");
            if (obj != null) {
                if (!(obj instanceof String)) {
                    throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.obtain().append("Expecting ").append(String.class).append(" but get ").append(obj.getClass())));
                }
                pageTag_external$iv = (String)obj;
                __this__.pageTag = pageTag_external$iv;
            }
        }
    }
}

/*
 * Gson TypeToken that captures List<? extends BulletinCommentAllowItemType>, so the element type
 * survives erasure when it is deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notification.api.BulletinCommentAllowItemType;

import java.util.List;

public final class BulletinCommentAllowItemTypeListToken extends TypeToken<List<? extends BulletinCommentAllowItemType>> {
}

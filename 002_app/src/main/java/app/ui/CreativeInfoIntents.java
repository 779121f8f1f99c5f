/*
 * Moves a CreativeInfo (creation id, version, session id) into and out of an Intent or Bundle
 * under the keys "creation_id", "creative_version" and "session_id". Both readers and both writers
 * replace an empty creation id with one from CreationIdGenerator. A missing version reads as 0,
 * and the session id is passed on as found, null included. The two write methods only unpack the
 * CreativeInfo and delegate to putCreativeInfoBundle or putCreativeInfoIntent.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class CreativeInfoIntents {
    public static final CreativeInfo readCreativeInfoFromIntent(Intent intent) {
        String stringExtra;
        String stringExtra2;
        // Any exception while reading the extra is treated like a missing id, which is then
        // generated below.
        try {
            stringExtra = intent.getStringExtra("creation_id");
        } catch (Exception e) {
            stringExtra = null;
        }
        if (stringExtra == null || stringExtra.length() == 0) {
            stringExtra = CreationIdGenerator.generate();
        }
        int intExtra = intent.getIntExtra("creative_version", 0);
        try {
            // A failed session read gives null, and unlike the creation id a null or empty session
            // id is not replaced.
            stringExtra2 = intent.getStringExtra("session_id");
        } catch (Exception e2) {
            stringExtra2 = null;
        }
        return new CreativeInfo(stringExtra, intExtra, stringExtra2);
    }

    public static final CreativeInfo readCreativeInfoFromBundle(Bundle bundle) {
        // The Bundle reads are not wrapped in try, so any exception from the bundle propagates to
        // the caller.
        String string = bundle.getString("creation_id");
        if (string == null || string.length() == 0) {
            string = CreationIdGenerator.generate();
        }
        return new CreativeInfo(string, bundle.getInt("creative_version", 0), bundle.getString("session_id"));
    }

    public static final void writeCreativeInfoToIntent(Intent intent, CreativeInfo creativeInfo) {
        putCreativeInfoIntent(intent, creativeInfo.getCreationId(), creativeInfo.getVersion(), creativeInfo.getSessionId());
    }

    public static final void writeCreativeInfoToBundle(Bundle bundle, CreativeInfo creativeInfo) {
        String creationId = creativeInfo.getCreationId();
        // putCreativeInfoBundle takes the version first and the bundle last, an argument order
        // unlike the Intent variant.
        putCreativeInfoBundle(creativeInfo.getVersion(), creationId, creativeInfo.getSessionId(), bundle);
    }

    public static final void putCreativeInfoBundle(int creativeVersion, String creationId, String sessionId, Bundle bundle) {
        // An empty id is replaced at write time too; creationId must not be null, since length()
        // is called on it.
        ViewUtils.putBundleString("creation_id", creationId.length() > 0 ? creationId : CreationIdGenerator.generate(), bundle);
        bundle.putInt("creative_version", creativeVersion);
        ViewUtils.putBundleString("session_id", sessionId, bundle);
    }

    public static final void putCreativeInfoIntent(Intent intent, String creationId, int creativeVersion, String sessionId) {
        // Same rule as the bundle path: an empty id is swapped for a generated one and a null id
        // would throw.
        intent.putExtra("creation_id", creationId.length() > 0 ? creationId : CreationIdGenerator.generate());
        intent.putExtra("creative_version", creativeVersion);
        intent.putExtra("session_id", sessionId);
    }
}

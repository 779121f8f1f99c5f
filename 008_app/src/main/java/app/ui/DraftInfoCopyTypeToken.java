/*
 * Captures the CKEDraftInfo type so that Gson can deserialize a single draft info.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

public final class DraftInfoCopyTypeToken extends TypeToken<CKEDraftInfo> {
}

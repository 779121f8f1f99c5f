/*
 * Gives Gson the CKEDraftInfo type by subclassing TypeToken, so that a draft info can be
 * deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

public final class DraftInfoTypeToken extends TypeToken<CKEDraftInfo> {
}

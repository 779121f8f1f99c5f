/*
 * Captures List of CKEDraftInfo so that Gson keeps the element type when deserializing a list of
 * drafts.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import java.util.List;

public final class DraftInfoListTypeToken extends TypeToken<List<? extends CKEDraftInfo>> {
}

/*
 * Gson type token for List<SignatureExtraInfo>, since generics are erased at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo;

import java.util.List;

public class SignatureExtraInfoListTypeToken extends TypeToken<List<SignatureExtraInfo>> {
}

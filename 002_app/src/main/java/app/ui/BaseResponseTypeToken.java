/*
 * Gson type token that keeps the full generic type BaseResponse<k> available for deserialization
 * at runtime.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

public final class BaseResponseTypeToken extends TypeToken<BaseResponse<k>> {
}

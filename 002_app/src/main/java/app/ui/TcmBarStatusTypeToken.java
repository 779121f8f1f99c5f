/*
 * Gson TypeToken subclass whose getType() yields TcmBarStatus, used to parse bar status JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commercialize.tcm.api.TcmBarStatus;

public final class TcmBarStatusTypeToken extends TypeToken<TcmBarStatus> {
}

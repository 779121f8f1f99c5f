package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

// Gson type token for AwemeRawAd.
public final class AwemeRawAdTypeToken extends TypeToken<AwemeRawAd> {
}

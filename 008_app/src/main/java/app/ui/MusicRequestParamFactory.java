/*
 * Supplies a new SimpleMusicRequestParam on each call to invoke. Every call passes the same fixed
 * argument list, made up mostly of false, zero and null values.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.music.model.SimpleMusicRequestParam;

import kotlin.jvm.functions.Function0;

public final class MusicRequestParamFactory extends LambdaBase implements Function0<IMusicRequestParam> {
    public MusicRequestParamFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SimpleMusicRequestParam(false, 0L, 0, null, null, false, null, "", null, null, null, null, null,
                null, null, null, null, null, null, false, false, 0L, false, 0, null, null, null, null, false, false, 0,
                false, false, null);
    }
}

/*
 * Configures an AssemBuilder to create a VideoProgressBarAssem in a fixed view id with the
 * standard mode. It has no state, so one instance can serve every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.progressbar.VideoProgressBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoProgressBarBinder extends LambdaBase implements Function1 {
    public VideoProgressBarBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.mode = AssemDefaultPolicy.STANDARD;
        builder.assemClass = ClassRefs.of(VideoProgressBarAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.li_;
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument function object that takes a dot-indicator assem and a Boolean, then tells the
 * assem to refresh its dark-mode appearance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.AbsPhotosDotIndicatorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotIndicatorRefresh extends Lambda implements Function2 {
    public DotIndicatorRefresh() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AbsPhotosDotIndicatorAssem emitter = (AbsPhotosDotIndicatorAssem) obj;
        ((Boolean) obj2).booleanValue();
        // The Boolean argument is unboxed and then discarded, so true and false lead to the same
        // refresh.
        emitter.updateDarkMode();
        return Unit.INSTANCE;
    }
}

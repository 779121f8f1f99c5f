/*
 * Two-argument callback that, when its boolean argument is true, resets the indicator assem and
 * calls updateIndicator on it; a false value does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoNumIndicatorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoIndicatorVisibilityAction extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhotoNumIndicatorAssem photoNumIndicatorAssem = (PhotoNumIndicatorAssem) obj;
        // Throws if obj2 is null or is not a Boolean.
        if (((Boolean) obj2).booleanValue()) {
            photoNumIndicatorAssem.resetState();
            PhotoNumIndicatorAssem.updateIndicator(photoNumIndicatorAssem, false, false, 0L, 13);
        }
        return Unit.INSTANCE;
    }

    public PhotoIndicatorVisibilityAction() {
        super(2);
    }
}

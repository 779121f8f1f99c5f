/*
 * Factory for a PhotoModePanelView bound to the captured PhotoModePanelControlShadowAssem; each
 * invoke builds a new view, so a caller that wants a single view must cache it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModePanelControlShadowAssem;

import kotlin.jvm.functions.Function0;

public final class PhotoModePanelViewProvider extends LambdaBase implements Function0 {
    public final PhotoModePanelControlShadowAssem assem;

    public PhotoModePanelViewProvider(PhotoModePanelControlShadowAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return new PhotoModePanelView(this.assem);
    }
}

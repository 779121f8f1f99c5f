/*
 * Factory for a PhotoModePanelPresenter bound to the captured PhotoModePanelControlShadowAssem;
 * every invoke creates a new presenter, so a caller that needs one instance must cache it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModePanelControlShadowAssem;

import kotlin.jvm.functions.Function0;

public final class PhotoModePanelPresenterProvider extends LambdaBase implements Function0 {
    public final PhotoModePanelControlShadowAssem assem;

    public PhotoModePanelPresenterProvider(PhotoModePanelControlShadowAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return new PhotoModePanelPresenter(this.assem);
    }
}

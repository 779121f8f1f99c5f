/*
 * Handles a throttled click on a recall local-media learn-more entry. It logs a learn_more event
 * tagged pop_up or card, then pushes a RecallLocalMediaLearnMoreScene onto the navigation stack
 * found from the host scene. The new scene gets the same popup flag, edit model and forward media
 * list this listener holds.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.localmedia.RecallLocalMediaLearnMoreScene;

import java.util.List;

public final class RecallLearnMoreClickListener extends ThrottledClickListener {
    public final boolean isPopUp;
    public final VideoPublishEditModel publishModel;
    public final List<ForwardMedia> forwardMediaList;
    public final Scene scene;

    @Override
    public final void onClick(View it) {
        // isPopUp picks the event label: true logs pop_up, false logs card.
        String str = this.isPopUp ? "pop_up" : "card";
        VideoPublishEditModel publishModel = this.publishModel;
        EditModelPreparer.logEvent(publishModel, str, "learn_more", EditModelPreparer.currentSource, forwardMediaList);
        // The navigation scene is looked up from the host scene on each click, not stored.
        NavigationScene navigationScene = NavigationSceneFinder.requireNavigationScene(scene);
        RecallLocalMediaLearnMoreScene recallLocalMediaLearnMoreScene = new RecallLocalMediaLearnMoreScene();
        boolean popUp = isPopUp;
        VideoPublishEditModel publishModel2 = publishModel;
        List<ForwardMedia> forwardMediaList2 = forwardMediaList;
        recallLocalMediaLearnMoreScene.isPopUp = popUp;
        recallLocalMediaLearnMoreScene.publishModel = publishModel2;
        recallLocalMediaLearnMoreScene.forwardMediaList = forwardMediaList2;
        navigationScene.push(recallLocalMediaLearnMoreScene, null);
    }

    public RecallLearnMoreClickListener(int interval, boolean isPopUp, VideoPublishEditModel publishModel, List<ForwardMedia> forwardMediaList, Scene scene) {
        // The same interval value is passed as both arguments to ThrottledClickListener.
        super(interval, interval);
        this.isPopUp = isPopUp;
        this.publishModel = publishModel;
        this.forwardMediaList = forwardMediaList;
        this.scene = scene;
    }
}

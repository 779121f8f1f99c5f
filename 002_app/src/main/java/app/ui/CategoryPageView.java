/*
 * Contract for a component that takes an edit model, shows itself and publishes category pages as
 * live events.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public interface CategoryPageView extends ApiComponent {

    void bindEditModel(VideoPublishEditModel editModel);
    LiveEvent<CategoryPageModel> getCategoryPages();
    void show();

}

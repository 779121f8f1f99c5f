/*
 * Contract for a floating help post shown over a page. It is attached to a view, creates its own
 * view and binds a view holder and a publish model. It decides whether it can show, then shows or
 * dismisses itself, and reacts to detach or the page being hidden. It also exposes its help post,
 * a priority and its publish controller.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.model.SearchFloatingHelpPost;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public interface FloatingHelpPostHandler {
    void attachTo(View view);

    void bindPublishModel(PublishModel publishModel);

    HelpPostBinding bindViewHolder(HelpPostViewHolder helpPostViewHolder);

    boolean canShow();

    Object createView(ViewGroup viewGroup);

    void dismiss();

    SearchFloatingHelpPost getHelpPost();

    int getPriority();

    PublishController getPublishController();

    boolean isShowing();

    void onDetach();

    void onPageHidden();

    void show();
}

/*
 * Zero-argument action for switching a VerticalMusicView to a given music tab. It shows a toast
 * when the view has a toast anchor. When the panel options are missing or do not show a cover, it
 * calls the options' dismiss listener. It then shows the list that belongs to the tab. All view
 * fields are read when the action runs, so the result follows the view's state at that moment.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicTabSwitchAction extends Lambda implements Function0 {
    public final VerticalMusicView view;
    public final MusicTab2 tab;

    @Override
    public final Object invoke() {
        // Without an anchor view no toast is shown, but the dismiss check and the list switch
        // still run.
        View toastAnchor = this.view.toastAnchor;
        if (toastAnchor != null) {
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(2131841790);
            builder.isTuxToast(true);
            ToastHelper3.show(toastAnchor, 3008, builder);
        }
        MusicPanelOptions options = this.view.musicPanelOptions;
        // Null options enter this branch just like showCover being false, but the listener is only
        // reached when options and onDismiss are both non-null.
        if (options == null || !options.showCover) {
            this.tab.getStringValue();
            // The options are read again from the view, so the null check that follows is needed
            // even though this branch was reached with them possibly null.
            MusicPanelOptions currentOptions = this.view.musicPanelOptions;
            if (currentOptions != null) {
                DismissListener listener = currentOptions.onDismiss;
                if (listener != null) {
                    listener.dismiss();
                }
            }
        }
        VerticalMusicView verticalMusicView = this.view;
        // Show the list that belongs to the selected tab
        MusicListState list;
        // Any tab without its own case gets the favorite list, the same list TAB_FAVORITE shows,
        // so an unexpected tab never leaves the list unset.
        switch (this.tab) {
            case TAB_FAVORITE:
                list = this.view.favoriteList;
                break;
            case TAB_RECOMMEND:
                list = this.view.recommendList;
                break;
            case TAB_RECENT:
                list = this.view.recentList;
                break;
            case TAB_SEARCH:
                list = this.view.searchList;
                break;
            default:
                list = this.view.favoriteList;
                break;
        }
        verticalMusicView.showList(list, true);
        return Unit.INSTANCE;
    }

    /**
     * Only the tab and the view are stored; the action depends on no other constructor argument.
     */
    public MusicTabSwitchAction(int i, MusicTab2 musicTab2, VerticalMusicView verticalMusicView, MusicModel musicModel) {
        super(0);
        this.view = verticalMusicView;
        this.tab = musicTab2;
    }
}

/*
 * Handles the URLs produced for the auto-start dialog's cover image: a non-empty list is loaded
 * into the dialog's cover view, and an empty one hides it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog;

import java.util.List;

import kotlin.Unit;

public final class AutoStartUrlsCallback extends LambdaBase implements ThreeArgFunction {
    public final PlaybookAutoStartDialog dialog;
    public final int index;
    public final ImageSpec task;

    public AutoStartUrlsCallback(PlaybookAutoStartDialog dialog, int index, ImageSpec task) {
        super(3);
        this.dialog = dialog;
        this.index = index;
        this.task = task;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object urls) {
        List urlList = (List) urls;
        if (!urlList.isEmpty()) {
            ViewUtils4.setVisible(dialog.coverImageView, true);
            PlaybookAutoStartDialog dialog = this.dialog;
            ImageRequestBuilder4 builder = ((ImageRequestBuilder3) dialog.imageLoaderLazy.getValue()).setUrls(urlList);
            dialog.loadImage(builder, index, task);
            builder.autoPlay = true;
            builder.into(this.dialog.coverImageView);
        } else {
            ViewUtils4.setVisible(dialog.coverImageView, false);
        }
        return Unit.INSTANCE;
    }
}

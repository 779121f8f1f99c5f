/*
 * Binds an aweme to a friends detail top bar in three steps. First it sets the author name and
 * wires a click on the bar, then it fills the creation time text, and finally it hides or shows
 * the name, time and ellipsis icon depending on whether the assem says the aweme should be masked.
 * Every view comes from one of the assem's lazy holders, and each step skips a view that resolves
 * to null. A null aweme, a missing author or a missing bar view skips only the name-and-click
 * step; the later steps still run.
 */
package app.ui;

import app.listener.DualArgClickListener;
import app.listener.SingleArgClickListener;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailTopBarAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;

import online.lihon.tiktok.R;

public final class FriendsTopBarBinder implements AwemeBindListener {
    public final FriendsDetailTopBarAssem assem;

    public FriendsTopBarBinder(FriendsDetailTopBarAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void bindAweme(Aweme aweme) {
        FriendsDetailTopBarAssem assem = this.assem;
        // Label l1 lets a missing top bar view leave only the name-and-click block, not the whole
        // method.
        l1:
        if (aweme != null) {
            assem.getClass();
            User author = aweme.getAuthor();
            if (author != null) {
                // The same lazySecond view is cast here to TextView and below to TuxTextView, so
                // it must be a TuxTextView.
                TextView nameView = (TextView) assem.lazySecond.getValue();
                if (nameView != null) {
                    UserNameFormatter.INSTANCE.getClass();
                    nameView.setText(UserNameFormatter.getDisplayName(author, true));
                }
                LinearLayout topBarView;
                l2:
                if (assem.buildFlag < 0) {
                    topBarView = (LinearLayout) assem.lazyFifth.getValue();
                } else {
                    topBarView = assem.topBarLayout;
                    if (topBarView != null) {
                        break l2;
                    }
                    topBarView = (LinearLayout) assem.lazyFourth.getValue();
                    assem.topBarLayout = topBarView;
                }
                if (topBarView == null) {
                    break l1;
                }
                ViewUtils.bindClickListener(topBarView, new DualArgClickListener(assem, aweme, 60));
            }
        }
        TextView timeView = (TextView) assem.lazyThird.getValue();
        if (timeView != null) {
            String timeText;
            // The time text is empty for a null aweme, a create time of zero or less, or a
            // scheduled video.
            if (aweme == null || aweme.getCreateTime() <= 0 || AwemeExtKt.isScheduleVideo(aweme)) {
                timeText = "";
            } else {
                Application application = AppContextHolder2.getApplication();
                // The create time is multiplied by 1000 before formatting, so a create time of 5
                // is passed as 5000.
                timeText = TimeFormatter3.formatTime(aweme.getCreateTime() * 1000L, application);
            }
            timeView.setText(timeText);
        }
        // This result is used for the name and time views; the icon block calls shouldShowMask
        // again.
        boolean shouldShowMask = assem.shouldShowMask(aweme);
        TuxTextView nameTextView = (TuxTextView) assem.lazySecond.getValue();
        if (nameTextView != null) {
            // Passes 4 when masked and 0 otherwise, matching Android's View.INVISIBLE and
            // View.VISIBLE values; the masked view keeps its layout space.
            ViewUtils.setVisibility(nameTextView, shouldShowMask ? 4 : 0);
        }
        TuxTextView timeTextView = (TuxTextView) assem.lazyThird.getValue();
        if (timeTextView != null) {
            ViewUtils.setVisibility(timeTextView, shouldShowMask ? 4 : 0);
        }
        TuxIconView iconView = (TuxIconView) assem.lazySixth.getValue();
        if (iconView != null) {
            iconView.setIconRes(R.raw.icon_ellipsis_horizontal);
            iconView.setTintColorRes(R.attr.er);
            ViewUtils.attachClickListener(iconView, new SingleArgClickListener(assem, 160));
            ViewUtils.updateVisibility(iconView, assem.shouldShowMask(aweme) ? 4 : 0);
        }
    }
}

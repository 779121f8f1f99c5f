/*
 * Packs eight small UI tasks into one Runnable; run uses the int type to call one static handler,
 * which casts target to the component it expects and reads position. Depending on the handler,
 * position is a list index to scroll to, an argument to a toast builder's messageRes or text, the
 * index of a voted poll option, or a value for ViewUtils.setVisibility. Each handler opens a
 * TraceLogger section, rethrows a caught throwable unless ExceptionFilter.shouldSuppress returns
 * true, and then closes the section, so a suppressed failure still reaches endSection.
 */
package Y;

import app.ui.BulletinPollContentWidget;
import app.ui.ExceptionFilter;
import app.ui.ShareActionBar;
import app.ui.TraceLogger;
import app.ui.ToastBuilder;
import app.ui.ToastHelper10;
import app.ui.ViewUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.assem.stitchbutton.VideoStitchButtonAssem;
import com.ss.android.ugc.aweme.poll.result.GroupPollResultListAssem;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.nearby.container.NearbyContentAssem;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem;
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareFragment;

import online.lihon.tiktok.R;

public class ARunnableS16S0101000_15_I1 implements Runnable {

    /**
     * Fixed at construction; values 0 to 7 select a handler in run, and any other value makes run
     * do nothing.
     */
    public final int type;

    /**
     * Mutable and reinterpreted per handler, so a caller must store the value the chosen type
     * expects, which is not always a list index.
     */
    public int position;
    public Object target;

    public ARunnableS16S0101000_15_I1(int position, Object target, int type) {
        this.type = type;
        this.position = position;
        this.target = target;
    }

    public static final void scrollOptionCardToTop(ARunnableS16S0101000_15_I1 task) {
        TraceLogger.beginSection("GroupPollResultListAssem@7d5c.scrollOptionCardToTop$1$1");
        try {
            // Skips scrolling while the list view has no parent, for example before it is attached
            // or after it is removed.
            if (((GroupPollResultListAssem) task.target).getPowerList().getParent() != null) {
                GroupPollResultListAssem groupPollResultListAssem = (GroupPollResultListAssem) task.target;
                int position = task.position;
                // Only a LinearLayoutManager offers scrollToPositionWithOffset; an offset of 0
                // places the item's top at the list's top edge, and other layout managers are left
                // untouched.
                RecyclerView.LayoutManager layoutManager = groupPollResultListAssem.getPowerList().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("GroupPollResultListAssem@7d5c.scrollOptionCardToTop$1$1");
    }

    public static final void showRemoveMusicToast(ARunnableS16S0101000_15_I1 task) {
        TraceLogger.beginSection("VideoLengthChecker@b1d0.removeMusicAndShowToast$runnable$1");
        try {
            // Target is cast to Activity and passed with the builder to ToastHelper10.show, while
            // position goes to messageRes.
            Activity activity = (Activity) task.target;
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.messageRes(task.position);
            creativeToastBuilder.isTuxToastLegacy(true);
            ToastHelper10.show(activity, 3008, creativeToastBuilder);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VideoLengthChecker@b1d0.removeMusicAndShowToast$runnable$1");
    }

    public static final void scrollNearbyToPosition(ARunnableS16S0101000_15_I1 task) {
        TraceLogger.beginSection("NearbyContentAssem@bf9f.onResume$1$1");
        // This handler has no null or attachment check, so a null result from getListAssem throws
        // NullPointerException, which then goes through the filter.
        try {
            ((NearbyContentAssem) task.target).getListAssem().smoothScrollToPosition(task.position);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("NearbyContentAssem@bf9f.onResume$1$1");
    }

    public static final void scrollSchoolFriendsToPosition(ARunnableS16S0101000_15_I1 task) {
        TraceLogger.beginSection("FindSchoolFriendsPageContainerAssem@2e2e.onCreateView$8$4");
        try {
            ((FindSchoolFriendsPageContainerAssem) task.target).scrollToPosition(task.position);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FindSchoolFriendsPageContainerAssem@2e2e.onCreateView$8$4");
    }

    public static final void performOptionVotedAnimation(ARunnableS16S0101000_15_I1 task) {
        TraceLogger.beginSection("BulletinPollContentWidget@7aae.performOptionVotedAnimation$2");
        try {
            int i = task.position;
            // A negative position disables the animation entirely, and no child is animated.
            if (i >= 0) {
                BulletinPollContentWidget bulletinPollContentWidget = (BulletinPollContentWidget) task.target;
                ViewGroup linearLayout = (LinearLayout) bulletinPollContentWidget.contentView.findViewById(R.id.d_d);
                int childCount = linearLayout.getChildCount();
                // Animate every option except the voted one
                for (int i2 = 0; i2 < childCount; i2 = i2 + 1) {
                    // With four option rows and position 2, rows 0, 1 and 3 get animateOption(-1,
                    // row) while row 2 is left alone; a position past the last row animates every
                    // row.
                    if (i2 != i) {
                        bulletinPollContentWidget.animateOption(-1, linearLayout.getChildAt(i2));
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BulletinPollContentWidget@7aae.performOptionVotedAnimation$2");
    }

    public static final void setContainerVisibility(ARunnableS16S0101000_15_I1 task) {
        TraceLogger.beginSection("VideoStitchButtonAssem@b312.setContainerVisibility$1");
        try {
            View containerView = ((VideoStitchButtonAssem) task.target).getContainerView();
            // Position is passed straight through as the visibility argument, so callers store a
            // visibility value in it for this type.
            ViewUtils.setVisibility(task.position, containerView);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VideoStitchButtonAssem@b312.setContainerVisibility$1");
    }

    public static final void scrollToAction(ARunnableS16S0101000_15_I1 task) {
        TraceLogger.beginSection("ShareActionBar@7d5f.scrollToAction$1");
        try {
            RecyclerView recyclerView = ((ShareActionBar) task.target).recyclerView;
            // A missing recycler view means nothing scrolls and no error is raised.
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(task.position);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ShareActionBar@7d5f.scrollToAction$1");
    }

    public static final void showDownloadToast(ARunnableS16S0101000_15_I1 task) {
        TraceLogger.beginSection("SocialAvatarDownloadShareFragment@f3fb.showDownloadToast$1");
        try {
            View view = ((SocialAvatarDownloadShareFragment) task.target).getView();
            // Toasts only while the fragment has a view that is still attached to a parent;
            // otherwise the task does nothing.
            if (view != null && view.getParent() != null) {
                ToastBuilder toastBuilder = new ToastBuilder((SocialAvatarDownloadShareFragment) task.target);
                toastBuilder.text(task.position);
                toastBuilder.show();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SocialAvatarDownloadShareFragment@f3fb.showDownloadToast$1");
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                scrollOptionCardToTop(this);
                return;
            case 1:
                showRemoveMusicToast(this);
                return;
            case 2:
                scrollNearbyToPosition(this);
                return;
            case 3:
                scrollSchoolFriendsToPosition(this);
                return;
            case 4:
                performOptionVotedAnimation(this);
                return;
            case 5:
                setContainerVisibility(this);
                return;
            case 6:
                scrollToAction(this);
                return;
            case 7:
                showDownloadToast(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the dispatch type to Object.toString so a logged task shows which of the eight
        // handlers it runs.
        return type + "_" + super.toString();
    }
}

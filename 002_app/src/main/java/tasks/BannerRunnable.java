/*
 * Bundles seven small UI tasks into one Runnable, and the kind field, set once in the constructor,
 * picks which task run() dispatches to. Each task reads the same three slots, position, target and
 * owner, and casts them to the types it expects, so the constructor arguments must match the kind
 * or a ClassCastException follows. Each static task wraps its body in a trace section and passes
 * any throwable to ExceptionFilter.handle, rethrowing only when the filter declines it. Kind 2
 * builds and posts a kind 1 instance, so the highlight runs in a later posted step than its
 * scheduling.
 */
package tasks;

import common.TraceLogger;
import common.StringBuilderUtils;
import app.ui.DpConverter;
import common.DimenUtils;
import app.ui.Emitter2;
import common.ExceptionFilter;
import app.ui.ViewUtils4;
import app.ui.CacheDir;
import app.ui.ImageRequestBuilder4;
import app.ui.GiftRecyclerView;
import app.ui.StateEnum;
import app.ui.LoadResult3;
import app.ui.AvatarImageView4;
import common.SaveBitmapRequest;
import common.MultiPanelTopBanner;
import common.BitmapSaver;
import common.ItemHighlighter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.MultiGuestAsGuestInviteSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.live.liveinteract.multilive.model.BannerContentMultiGuest;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.common.utility.BitmapUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public class BannerRunnable implements Runnable {
    /**
     * Used as a list index by the scroll and highlight tasks and as the id for
     * showAutoJoinReminder. It is also the first argument of BitmapUtils.loadBitmap when saving an
     * avatar, and the left image width in the banner task.
     */
    public int position;
    /**
     * The object the task acts on: a LinearLayoutManager, GiftRecyclerView, View, DownloadInfo or
     * BannerContentMultiGuest, depending on kind.
     */
    public Object target;
    /**
     * The object whose state the task reads or writes: the contract, fragment, dialog or banner
     * that receives the result.
     */
    public Object owner;
    // Selects which task run() performs.
    public final int kind;

    /**
     * Scrolls layoutChooseV3Rv to position, but only when position lies outside the completely
     * visible range. Example: with items 2 through 5 fully shown, position 7 scrolls and position
     * 4 does nothing. If no item is fully visible, both bounds are RecyclerView.NO_POSITION (-1),
     * so any position of 0 or more scrolls.
     */
    public static final void refreshV3ForPlaybook(BannerRunnable runnable) {
        TraceLogger.beginSection("LayoutSettingContract@8586.refreshV3ForPlaybook$1$1");
        try {
            int firstVisible = ((LinearLayoutManager) runnable.target).findFirstCompletelyVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) runnable.target).findLastCompletelyVisibleItemPosition();
            int position = runnable.position;
            if (position < firstVisible || position > lastVisible) {
                RecyclerView layoutChooseV3Rv = ((LayoutSettingContract) runnable.owner).layoutChooseV3Rv;
                // The list field may be null, in which case the task ends without scrolling.
                if (layoutChooseV3Rv != null) {
                    layoutChooseV3Rv.scrollToPosition(position);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LayoutSettingContract@8586.refreshV3ForPlaybook$1$1");
    }

    /**
     * Starts an ItemHighlighter on the row at position and stores it in the fragment's highlighter
     * field. Nothing happens when the layout manager is not a LinearLayoutManager, or when
     * findViewByPosition returns null because the row has not been laid out.
     */
    public static final void highlightItemView(BannerRunnable runnable) {
        TraceLogger.beginSection("MultiGuestAsGuestInviteSheetFragment@eba2.scrollAndHighlight$1$1");
        try {
            RecyclerView.LayoutManager layoutManager = ((GiftRecyclerView) runnable.target).getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                RecyclerView.LayoutManager manager = (LinearLayoutManager) layoutManager;
                if (manager != null) {
                    View view = manager.findViewByPosition(runnable.position);
                    if (view != null) {
                        (((MultiGuestAsGuestInviteSheetFragment) runnable.owner).highlighter = new ItemHighlighter(view)).start();
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiGuestAsGuestInviteSheetFragment@eba2.scrollAndHighlight$1$1");
    }

    /**
     * Posts a kind 1 copy with the same position and owner through HandlerHook.viewPost on the
     * list, so the row lookup in highlightItemView happens in a later posted step rather than
     * immediately.
     */
    public static final void scheduleHighlight(BannerRunnable runnable) {
        TraceLogger.beginSection("MultiGuestAsGuestInviteSheetFragment@eba2.scrollAndHighlight$1");
        try {
            GiftRecyclerView list = (GiftRecyclerView) runnable.target;
            HandlerHook.viewPost(list, new BannerRunnable(runnable.position, list, (MultiGuestAsGuestInviteSheetFragment) runnable.owner, 1));
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiGuestAsGuestInviteSheetFragment@eba2.scrollAndHighlight$1");
    }

    /**
     * Performs the same completely-visible check and scroll as refreshV3ForPlaybook; only the
     * trace section name differs.
     */
    public static final void initV3View(BannerRunnable runnable) {
        TraceLogger.beginSection("LayoutSettingContract@8586.initV3View$1$2");
        try {
            int firstVisible = ((LinearLayoutManager) runnable.target).findFirstCompletelyVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) runnable.target).findLastCompletelyVisibleItemPosition();
            int position = runnable.position;
            if (position < firstVisible || position > lastVisible) {
                RecyclerView layoutChooseV3Rv = ((LayoutSettingContract) runnable.owner).layoutChooseV3Rv;
                if (layoutChooseV3Rv != null) {
                    layoutChooseV3Rv.scrollToPosition(position);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LayoutSettingContract@8586.initV3View$1$2");
    }

    /**
     * Runs saveAvatarFile inside the trace section and the exception filter.
     */
    public static final void startToStylize(BannerRunnable runnable) {
        TraceLogger.beginSection("MultiGuestCreateAvatarFragment@ace6.startToStylize$5$onImageStyleSuccess$1$1$invoke$2$1");
        try {
            runnable.saveAvatarFile();
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiGuestCreateAvatarFragment@ace6.startToStylize$5$onImageStyleSuccess$1$1$invoke$2$1");
    }

    /**
     * Shows the auto-join reminder for position only while the target view still has a parent, so
     * a view detached before this task runs gets no reminder.
     */
    public static final void armPendingAutoJoinReminder(BannerRunnable runnable) {
        TraceLogger.beginSection("MultiLiveAsAnchorListDialogV2@77b0.armPendingAutoJoinReminder$1");
        try {
            if (((View) runnable.target).getParent() != null) {
                ((MultiLiveAsAnchorListDialogV2) runnable.owner).showAutoJoinReminder(runnable.position);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiLiveAsAnchorListDialogV2@77b0.armPendingAutoJoinReminder$1");
    }

    /**
     * Loads a bitmap from the download's target file and saves it into the MULTI_LIVE_AVATAR cache
     * as avatar_final_<current millis>.jpg. It then reports the saved path to the fragment's
     * styleListState emitter, calling onNext and then onComplete.
     */
    public final void saveAvatarFile() {
        int position = this.position;
        DownloadInfo info = (DownloadInfo) this.target;
        String savedPath = "";
        String targetFilePath;
        // A null download info or a null target path becomes the empty string instead of failing
        // at this point.
        if (info == null || (targetFilePath = info.getTargetFilePath()) == null) {
            targetFilePath = "";
        }
        Bitmap bitmap = BitmapUtils.loadBitmap(position, targetFilePath);
        CacheDir cacheDir = CacheDir.MULTI_LIVE_AVATAR;
        String fileName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avatar_final_").append(System.currentTimeMillis()).append(".jpg"));
        File file = BitmapSaver.save(new SaveBitmapRequest(fileName, cacheDir, bitmap, false, null, 0, null, 972));
        MultiGuestCreateAvatarFragment fragment = (MultiGuestCreateAvatarFragment) this.owner;
        // If BitmapSaver.save returns null, savedPath stays empty, yet a STATE_SUCCESS result with
        // progress 100 is still emitted.
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath != null) {
                savedPath = absolutePath;
            }
        }
        Emitter2 emitter = fragment.styleListState;
        if (emitter != null) {
            emitter.onNext(new LoadResult3(StateEnum.STATE_SUCCESS, 100, savedPath));
        }
        // styleListState is read and null-checked again before onComplete is called.
        Emitter2 completeEmitter = fragment.styleListState;
        if (completeEmitter != null) {
            completeEmitter.onComplete();
        }
    }

    /**
     * Runs loadBannerImages inside the trace section and the exception filter.
     */
    public static final void setupCommonBanner(BannerRunnable runnable) {
        TraceLogger.beginSection("MultiPanelTopBanner@4d04.setupCommonBanner$1$1$3");
        try {
            runnable.loadBannerImages();
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiPanelTopBanner@4d04.setupCommonBanner$1$1$3");
    }

    /**
     * Fills the banner's two images from the content in target. The left image shows coreImage
     * only when its URI is non-empty; it is then sized position pixels wide and 50 dp tall
     * (dpToPx(50) rounded by DimenUtils.toInt), and otherwise collapsed to 0 by 0. The right image
     * gets backgroundImage separately and is left unchanged when that is null.
     */
    public final void loadBannerImages() {
        ImageModel coreImage = ((BannerContentMultiGuest) target).coreImage;
        String mUri;
        if (coreImage != null && (mUri = coreImage.mUri) != null && mUri.length() > 0) {
            AvatarImageView4 leftImageView = ((MultiPanelTopBanner) owner).leftImage;
            ViewUtils4.setSize(this.position, DimenUtils.toInt(DpConverter.dpToPx(50)), leftImageView);
            ImageRequestBuilder4 request = ((MultiPanelTopBanner) owner).getImageLoader().load(((BannerContentMultiGuest) target).coreImage);
            request.autoPlay = true;
            request.scaleType = ImageView.ScaleType.FIT_END;
            int position = this.position;
            int size = DimenUtils.toInt(DpConverter.dpToPx(50));
            // The request's width and height repeat the view size set above.
            request.width = position;
            request.height = size;
            request.into(((MultiPanelTopBanner) owner).leftImage);
        } else {
            ViewUtils4.setSize(0, 0, ((MultiPanelTopBanner) owner).leftImage);
        }
        if (((BannerContentMultiGuest) target).backgroundImage != null) {
            ImageRequestBuilder4 request = ((MultiPanelTopBanner) owner).getBgLoader().load(((BannerContentMultiGuest) target).backgroundImage);
            request.autoPlay = true;
            request.scaleType = ImageView.ScaleType.CENTER_CROP;
            request.into(((MultiPanelTopBanner) owner).rightImage);
        }
    }

    /**
     * Prefixes the default identity string with kind; for example, kind 6 gives "6_" followed by
     * Object.toString().
     */
    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Any kind not listed falls to default and does nothing.
        switch (kind) {
            case 0:
                refreshV3ForPlaybook(this);
                return;
            case 1:
                highlightItemView(this);
                return;
            case 2:
                scheduleHighlight(this);
                return;
            case 3:
                initV3View(this);
                return;
            case 4:
                startToStylize(this);
                return;
            case 5:
                armPendingAutoJoinReminder(this);
                return;
            case 6:
                setupCommonBanner(this);
                return;
            default:
                return;
        }
    }

    /**
     * The argument order is position, target, owner, kind.
     */
    public BannerRunnable(int i, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.position = i;
        this.target = obj;
        this.owner = obj2;
    }
}

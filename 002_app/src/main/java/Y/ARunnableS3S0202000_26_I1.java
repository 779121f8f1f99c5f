/*
 * Runs one of two layout tasks on a posted callback, chosen by type. Type 0 hands a RecyclerView
 * and the two ints to FriendV3PhotoAssem.scrollRecyclerToPosition. Type 1 resizes the preview
 * views of a ProfileBgVideoPreviewActivity so the video's aspect ratio fits inside the owner
 * FrameLayout's current size. It then schedules the crop follow-up and refreshes the video state.
 */
package Y;

import app.ui.CropParams;
import common.ExceptionFilter;
import common.LogConfig;
import app.ui.Logger4;
import common.StringBuilderUtils;
import common.TraceLogger;
import common.ViewUtils;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.FriendV3PhotoAssem;
import com.ss.android.ugc.profile.business.profile.background.ProfileBgVideoPreviewActivity;

public class ARunnableS3S0202000_26_I1 implements Runnable {
    public final int type;
    public Object owner;
    /**
     * Video width in type 1; in type 0 it is passed unchanged as the first int argument of the
     * scroll call.
     */
    public int videoWidth;
    /**
     * Video height in type 1; in type 0 it is passed unchanged as the second int argument of the
     * scroll call.
     */
    public int videoHeight;
    /**
     * RecyclerView in type 0 and ProfileBgVideoPreviewActivity in type 1.
     */
    public Object extra;

    public ARunnableS3S0202000_26_I1(Object owner, int videoWidth, int videoHeight, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return type + "_" + super.toString();
    }

    /**
     * Needs a FrameLayout owner and an activity in extra; it does nothing until the container has
     * been laid out with both sides above zero.
     */
    public final void adjustContainerSize() {
        final FrameLayout target = (FrameLayout) this.owner;
        final int videoWidth = this.videoWidth;
        final int videoHeight = this.videoHeight;
        int containerWidth = target.getWidth();
        int containerHeight = target.getHeight();
        if (containerWidth > 0 && containerHeight > 0) {
            // Fit the video aspect ratio inside the container
            float videoAspect = (float) videoWidth / (float) videoHeight;
            float containerAspect = (float) containerWidth / (float) containerHeight;
            int targetWidth = containerWidth;
            int targetHeight;
            // Example: a 1920x1080 video in a 1080x1920 container is wider (1.78 > 0.56), so it
            // gets 1080x607. A 720x1280 video in 1080x1080 gets 607x1080; both results truncate to
            // int.
            if (videoAspect > containerAspect) {
                targetHeight = (int) ((float) containerWidth / videoAspect);
            } else {
                targetHeight = containerHeight;
                targetWidth = (int) ((float) containerHeight * videoAspect);
            }
            FrameLayout frameLayout = ((ProfileBgVideoPreviewActivity) this.extra).previewContainer;
            if (frameLayout != null) {
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                // 17 is Gravity.CENTER, which centres the resized box in its parent.
                containerParams.gravity = 17;
                ViewUtils.setContainerLayoutParams(frameLayout, containerParams);
            }
            SmartImageView smartImageView = ((ProfileBgVideoPreviewActivity) this.extra).previewImage;
            if (smartImageView != null) {
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                imageParams.gravity = 17;
                ViewUtils.setImageLayoutParams(smartImageView, imageParams);
            }
            ProfileBgVideoPreviewActivity activity = (ProfileBgVideoPreviewActivity) this.extra;
            CropParams params = activity.cropParams;
            if (params != null) {
                // The crop follow-up is posted only when cropParams is set.
                HandlerHook.viewPost(params, new ARunnableS122S0100000_26_I1(activity, 173));
            }
            ((ProfileBgVideoPreviewActivity) this.extra).refreshVideoState();
            int value = LogConfig.level;
            Logger4.log("ProfileBackground", StringBuilderUtils.release(StringBuilderUtils.acquire().append("Preview: adjusted container to ").append(targetWidth).append('x').append(targetHeight).append(", video=").append(videoWidth).append('x').append(videoHeight)));
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TraceLogger.begin("FriendV3PhotoAssem@8bb7.scrollToPositionWithRightMargin$1");
                try {
                    ((FriendV3PhotoAssem) this.owner).scrollRecyclerToPosition((RecyclerView) this.extra, this.videoWidth, this.videoHeight);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("FriendV3PhotoAssem@8bb7.scrollToPositionWithRightMargin$1");
                return;
            case 1:
                TraceLogger.begin("ProfileBgVideoPreviewActivity@7f12.adjustVideoContainerSize$1");
                try {
                    adjustContainerSize();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("ProfileBgVideoPreviewActivity@7f12.adjustVideoContainerSize$1");
                return;
            default:
                return;
        }
    }
}

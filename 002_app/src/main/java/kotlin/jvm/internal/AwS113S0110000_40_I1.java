/*
 * Bundles seven one-argument function bodies behind one Function1, chosen by kind, and each closes
 * over a target and one boolean, shouldShow. Kinds 0 to 4 take a StudioState, derive a permission
 * type or toolbar flags from shouldShow and the ShootPermissionPanel target, and return a new
 * state from StudioState.copy. Kind 5 returns a copied AutoRotationState that carries a click
 * listener bound to the row. Kind 6 logs, then schedules showing or hiding on a
 * VideoRelationBtnAssem, and returns Unit. invoke returns null for any other kind.
 */
package kotlin.jvm.internal;

import app.ui.AddYoursUtils;
import app.ui.AgencyType;
import app.ui.AutoRotationState;
import app.ui.FragmentRevertRow;
import app.ui.LambdaBase;
import app.ui.PermissionType2;
import app.ui.ScopeConfig;
import app.ui.SettingsManager2;
import app.ui.StringBuilderUtils;
import app.ui.StudioState;
import app.ui.ValueHolder2;

import app.callbacks.MergedClickListener;
import app.callbacks.MergedRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.commercialize.model.FollowButtonData;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Several one-argument lambdas merged into one class; kind selects the body that invoke runs.
public class AwS113S0110000_40_I1 extends LambdaBase implements Function1 {
    /**
     * Set once at construction. It also decides the type target must have: ShootPermissionPanel
     * for 0 to 4, FragmentRevertRow for 5 and VideoRelationBtnAssem for 6.
     */
    public final int kind;
    public Object target;
    /**
     * Its meaning depends on kind. In 0 to 2 it picks the live-tab or plain permission; in 3 and 4
     * it is negated into hideBackLive; in 5 it is passed last to copy; in 6 it chooses show or
     * hide.
     */
    public boolean shouldShow;

    public static final Object invokeCase0(AwS113S0110000_40_I1 self, Object arg) {
        StudioState prev = (StudioState) arg;
        // true picks the live-tab camera permission state, and false picks the general one.
        PermissionType2 permType = self.shouldShow
                ? PermissionType2.REQUIRE_CAMERA_FOR_LIVE_TAB_STATE
                : PermissionType2.REQUIRE_CAMERA_PERMISSION_STATE;
        // True only when shouldShow is false and the panel reports record mode available. When
        // shouldShow is true, the panel is not queried at all.
        boolean dispatchRotate = !self.shouldShow && ((ShootPermissionPanel) self.target).isRecordModeAvailable();
        // The computed permission and flag go to copy with fixed nulls, falses and the constant
        // 32254. Cases 1 and 2 use the same call shape.
        StudioState next = StudioState.copy(prev, permType, null, null, false, false, null, false, false, dispatchRotate, false, null, null, false, null, 32254);
        return next;
    }

    /**
     * Same as case 0, but with the microphone states.
     */
    public static final Object invokeCase1(AwS113S0110000_40_I1 self, Object arg) {
        StudioState prev = (StudioState) arg;
        PermissionType2 permType = self.shouldShow
                ? PermissionType2.REQUIRE_MIC_FOR_LIVE_TAB_STATE
                : PermissionType2.REQUIRE_MIC_PERMISSION_STATE;
        boolean dispatchRotate = !self.shouldShow && ((ShootPermissionPanel) self.target).isRecordModeAvailable();
        StudioState next = StudioState.copy(prev, permType, null, null, false, false, null, false, false, dispatchRotate, false, null, null, false, null, 32254);
        return next;
    }

    /**
     * Same as case 0, but with the combined camera and microphone states.
     */
    public static final Object invokeCase2(AwS113S0110000_40_I1 self, Object arg) {
        StudioState prev = (StudioState) arg;
        PermissionType2 permType = self.shouldShow
                ? PermissionType2.REQUIRE_CAMERA_AND_MIC_FOR_LIVE_TAB_STATE
                : PermissionType2.REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE;
        boolean dispatchRotate = !self.shouldShow && ((ShootPermissionPanel) self.target).isRecordModeAvailable();
        StudioState next = StudioState.copy(prev, permType, null, null, false, false, null, false, false, dispatchRotate, false, null, null, false, null, 32254);
        return next;
    }

    public static final Object invokeCase3(AwS113S0110000_40_I1 self, Object arg) {
        StudioState prev = (StudioState) arg;
        // A new ValueHolder2(true) is made on every call, so each returned state gets its own
        // holder.
        ValueHolder2 holder = new ValueHolder2(true);
        boolean hideBackLive = !self.shouldShow;
        // The toolbar flag is true only when the bottom tab API allows the toolbar and
        // AddYoursUtils does not block it for the short-video context.
        StudioState next = StudioState.copy(prev, null, null, null, false, false, holder, ((ShootPermissionPanel) self.target).getRecordBottomTabApi2().couldShowToolbar() && !AddYoursUtils.isToolbarBlocked(((ShootPermissionPanel) self.target).getShortVideoContext()), hideBackLive, false, true, null, null, false, null, 31279);
        return next;
    }

    public static final Object invokeCase4(AwS113S0110000_40_I1 self, Object arg) {
        StudioState prev = (StudioState) arg;
        ValueHolder2 holder = new ValueHolder2(true);
        // Unlike case 3, hideBackLive is also true whenever the studio_fix_close_visible_on_living
        // setting reads false, whatever shouldShow is. The toolbar flag below also skips the
        // AddYoursUtils check.
        boolean hideBackLive = !SettingsManager2.getInstance().getBoolean(31744, "studio_fix_close_visible_on_living", true, true) || !self.shouldShow;
        StudioState next = StudioState.copy(prev, null, null, null, false, false, holder, ((ShootPermissionPanel) self.target).getRecordBottomTabApi2().couldShowToolbar(), hideBackLive, false, true, null, null, false, null, 31279);
        return next;
    }

    public static final Object invokeCase5(AwS113S0110000_40_I1 self, Object arg) {
        AutoRotationState model = (AutoRotationState) arg;
        // The first value is true only when the row's selected equals true, so null counts as
        // false. A new MergedClickListener bound to the row with code 47 is installed, and
        // shouldShow is passed as the last flag.
        AutoRotationState next = AutoRotationState.copy(model, Intrinsics.areEqual(((FragmentRevertRow) self.target).selected, true), null, new MergedClickListener(((FragmentRevertRow) self.target), 47), true, null, false, false, false, false, null, self.shouldShow, 65522);
        return next;
    }

    public static final Object invokeCase6(AwS113S0110000_40_I1 self, Object arg) {
        ScopeConfig model = (ScopeConfig) arg;
        VideoRelationBtnAssem videoRelationBtnAssem;
        StringBuilder builder;
        StringBuilder builderSchedule;
        // Any agency other than AgencyType.AD's value only writes a skip line to the log and
        // schedules nothing.
        boolean isAdRelation = Intrinsics.areEqual(((VideoRelationBtnAssem) self.target).getRelationState().featureEnabledCache, AgencyType.AD.getValue());
        if (!isAdRelation) {
            videoRelationBtnAssem = (VideoRelationBtnAssem) self.target;
            builder = StringBuilderUtils.obtain();
            builderSchedule = builder.append("[updateBtnVisibilityForAD] skip, aid=");
            Aweme aweme = ((VideoRelationBtnAssem) self.target).currentTag;
            String aid = aweme != null ? aweme.getAid() : null;
            builderSchedule = builderSchedule.append(aid).append(", shouldShowBtn=");
            builderSchedule = builderSchedule.append(self.shouldShow);
            builderSchedule = builderSchedule.append(", agency=").append(((VideoRelationBtnAssem) self.target).getRelationState().featureEnabledCache);
            builderSchedule = builderSchedule.append(", relationBtnShow=").append(model.featureEnabledCache.value.booleanValue());
            builderSchedule = builderSchedule.append(", rootVisibility=");
            View rootv = ((VideoRelationBtnAssem) self.target).rootView;
            // rootView may be null, and then null is logged in place of a visibility.
            Integer visibility = rootv != null ? rootv.getVisibility() : null;
            String msg = StringBuilderUtils.build(builderSchedule.append(visibility));
            videoRelationBtnAssem.log(msg);
        } else {
            if (self.shouldShow) {
                Aweme awemeForDelay = ((VideoRelationBtnAssem) self.target).currentTag;

                Integer sec;
                AwemeRawAd adData;
                FollowButtonData ctInfo;
                // Follows the ad, its follow-button data and showSeconds, stopping at the first
                // null. Any missing link falls back to 2 seconds.
                if (awemeForDelay != null && (adData = awemeForDelay.getAwemeRawAd()) != null && (ctInfo = adData.getFollowButtonData()) != null && (sec = ctInfo.showSeconds) != null) {
                    // sec holds the delay configured for the ad
                } else {
                    sec = 2;
                }
                // Seconds become milliseconds for the post delay: the default gives 2000, and
                // showSeconds 5 gives 5000.
                int timerCnt = sec * 1000;
                VideoRelationBtnAssem showStartedLeft = (VideoRelationBtnAssem) self.target;
                builder = StringBuilderUtils.obtain();
                builderSchedule = builder.append("[updateBtnVisibilityForAD] schedule show, aid=");
                Aweme mPreviewTimerFragmentParent = ((VideoRelationBtnAssem) self.target).currentTag;
                String aid = mPreviewTimerFragmentParent != null ? mPreviewTimerFragmentParent.getAid() : null;
                builderSchedule = builderSchedule.append(aid).append(", delayTime=").append(timerCnt);
                builderSchedule = builderSchedule.append(", rootVisibility=");
                View rootv = ((VideoRelationBtnAssem) self.target).rootView;
                Integer visibility = rootv != null ? rootv.getVisibility() : null;
                String msg = StringBuilderUtils.build(builderSchedule.append(visibility));
                showStartedLeft.log(msg);
                videoRelationBtnAssem = (VideoRelationBtnAssem) self.target;
                // The runnable is stored on the assem before posting and replaces any earlier one.
                // With no rootView it is stored but never posted.
                videoRelationBtnAssem.showRunnable = new MergedRunnable(videoRelationBtnAssem, 34);
                View view = videoRelationBtnAssem.rootView;
                if (view != null) {
                    HandlerHook.viewPostDelay(view, videoRelationBtnAssem.showRunnable, timerCnt);
                }
            } else {
                videoRelationBtnAssem = (VideoRelationBtnAssem) self.target;
                builder = StringBuilderUtils.obtain();
                builderSchedule = builder.append("[updateBtnVisibilityForAD] schedule hide, aid=");
                Aweme aweme = ((VideoRelationBtnAssem) self.target).currentTag;
                String aid = aweme != null ? aweme.getAid() : null;
                builderSchedule = builderSchedule.append(aid).append(", rootVisibility=");
                View rootv = ((VideoRelationBtnAssem) self.target).rootView;
                Integer visibility = rootv != null ? rootv.getVisibility() : null;
                String msg = StringBuilderUtils.build(builderSchedule.append(visibility));
                videoRelationBtnAssem.log(msg);
                VideoRelationBtnAssem hideAssem = ((VideoRelationBtnAssem) self.target);
                // Unlike the show path, the hide runnable is posted at once and not stored. With
                // no rootView, nothing is posted.
                MergedRunnable cancelLogTask = new MergedRunnable(hideAssem, 65);
                View view = hideAssem.rootView;
                if (view != null) {
                    HandlerHook.viewPost(view, cancelLogTask);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AwS113S0110000_40_I1(FragmentRevertRow target, boolean shouldShow, int i) {
        super(1);
        this.kind = i;
        this.target = target;
        this.shouldShow = shouldShow;
    }

    public AwS113S0110000_40_I1(VideoRelationBtnAssem target, boolean shouldShow, int i) {
        super(1);
        this.kind = i;
        this.target = target;
        this.shouldShow = shouldShow;
    }

    /**
     * Used for kinds 0 to 4, whose bodies cast target to ShootPermissionPanel.
     */
    public AwS113S0110000_40_I1(boolean shouldShow, ShootPermissionPanel target, int i) {
        super(1);
        this.kind = i;
        this.shouldShow = shouldShow;
        this.target = target;
    }

    /**
     * Each body casts arg to its expected type: StudioState for 0 to 4, AutoRotationState for 5
     * and ScopeConfig for 6.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return invokeCase0((AwS113S0110000_40_I1) this, arg);
            case 1:
                return invokeCase1((AwS113S0110000_40_I1) this, arg);
            case 2:
                return invokeCase2((AwS113S0110000_40_I1) this, arg);
            case 3:
                return invokeCase3((AwS113S0110000_40_I1) this, arg);
            case 4:
                return invokeCase4((AwS113S0110000_40_I1) this, arg);
            case 5:
                return invokeCase5((AwS113S0110000_40_I1) this, arg);
            case 6:
                return invokeCase6((AwS113S0110000_40_I1) this, arg);
            default:
                return null;
        }
    }
}

/*
 * Places a shared background image behind the multi-guest video layout and keeps it in step with
 * theme, role and render-mode changes. attachLayout builds the background views, choosing an
 * inflated layout or a single AvatarView from the lets-dance settings. It inserts them at index 0
 * of either the player's container or parentView, resolves the theme and shared-background
 * abilities, and registers observers and the host listener. onSingleViewModeChange reads the
 * theme's image path and passes it to applySharedBg, which picks either the SharedBgSurfaceView or
 * the AvatarView and sizes it from a rectangle or from the screen width. onDetach removes the view
 * from parentView and unregisters the listener.
 */
package app.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.AudienceMultiGuestShareBgChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class MultiGuestShareBgPlugin extends LayoutManagerHelper {
    public final ViewGroup container;
    /**
     * Supplies the inflater context. It receives the background view when BattleInviteGuard is
     * disabled, and it is the parent the view is detached from in onDetach.
     */
    public final ViewGroup parentView;
    public final DataChannel dataChannel;
    public final LiveRoomContext pluginHost;
    public final List<Runnable> pendingTasks;
    /**
     * Created once so that the same instance is added at the end of attachLayout and removed in
     * onDetach.
     */
    public final ShareBgListener listener;
    /**
     * Null until attachLayout runs; after that it is either the image view from the inflated
     * layout or a plain AvatarView, which is why every use checks for null.
     */
    public AvatarView shareBgView;
    /**
     * Assigned only on the inflated-layout path; with both lets-dance settings off it is left
     * untouched.
     */
    public GuestVideoView guestVideoView;
    /**
     * Assigned only when sharedBgSurfaceViewEnabled is on; while null, applySharedBg never takes
     * the surface-view branch.
     */
    public SharedBgSurfaceView sharedBgSurfaceView;
    public LinkRole2 renderRole;
    /**
     * Both abilities are resolved in attachLayout and stay null without an AbilityHost. In that
     * case no theme or shared-background observers are registered, and onSingleViewModeChange
     * passes a null path.
     */
    public IThemeAbility themeAbility;
    public ISharedBgAbility sharedBgAbility;

    public MultiGuestShareBgPlugin(ViewGroup container, ViewGroup parentView, LiveRoomContext host, DataChannel dataChannel) {
        super(host);
        this.container = container;
        this.parentView = parentView;
        this.dataChannel = dataChannel;
        this.pluginHost = host;
        this.pendingTasks = new ArrayList();
        this.listener = new ShareBgListener(this);
    }

    /**
     * Hides the views rather than removing them, so a later applySharedBg can show them again with
     * new layout params; views not yet created are skipped.
     */
    public final void releaseSharedBgViews() {
        if (shareBgView != null) {
            DimensionUtils2.hide(shareBgView);
        }
        if (sharedBgSurfaceView != null) {
            DimensionUtils2.hide(sharedBgSurfaceView);
        }
    }

    /**
     * Runs the base detach first, then takes the background view out of parentView and removes the
     * listener added by attachLayout.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        ViewUtils.detachFromParent(shareBgView, parentView);
        pluginHost.removeListener(listener);
    }

    /**
     * Order matters here: abilities are resolved before the observers that depend on them are
     * registered, and the host listener is added last, once the views exist.
     */
    @Override
    public final void attachLayout(AdjustablePlayer layout) {
        View view;
        super.attachLayout(layout);
        Logger7.i("MultiGuestShareBgPlugin", "attach layout:" + layout);

        // The ability host is looked up from the data channel under ToolbarEventSource; when it is
        // absent, both ability fields keep their previous values.
        AbilityHost abilityHost = (AbilityHost) dataChannel.Rk0(ToolbarEventSource.class);
        if (abilityHost != null) {
            themeAbility = AbilityResolver4.resolve(abilityHost, IThemeAbility.class, null);
            sharedBgAbility = AbilityResolver4.resolve(abilityHost, ISharedBgAbility.class, null);
        }

        // Either setting selects the inflated layout. Example: participantLetsDanceEnabled on and
        // sharedBgSurfaceViewEnabled off sets shareBgView and guestVideoView but leaves
        // sharedBgSurfaceView null.
        if (MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled
                || MultiGuestSocialGameLetsDanceSetting.config().sharedBgSurfaceViewEnabled) {
            view = ViewUtils.inflate(ViewUtils.getInflater(parentView.getContext()), R.layout.i3p, null, false);
            shareBgView = view.findViewById(R.id.mii);
            if (MultiGuestSocialGameLetsDanceSetting.config().sharedBgSurfaceViewEnabled) {
                sharedBgSurfaceView = view.findViewById(R.id.w79);
            }
            guestVideoView = view.findViewById(R.id.m_s);
        } else {
            // With neither setting on, the AvatarView itself is the whole background view and no
            // surface or guest video view exists.
            AvatarView avatar = new AvatarView(parentView != null ? parentView.getContext() : null);
            view = avatar;
            shareBgView = avatar;
        }

        // With the guard enabled, the player is switched into shared mode and the view goes into
        // the player's container at index 0, behind existing children. Otherwise shared mode is
        // turned off and the view goes into parentView at index 0.
        if (BattleInviteGuard.INSTANCE.isEnabled()) {
            if (shareBgView != null) {
                shareBgView.setId(R.id.pf1);
            }
            if (layout != null) {
                layout.setSharedMode(true);
                ViewGroup group = layout.getContainer();
                if (group != null) {
                    group.addView(view, 0, new FrameLayout.LayoutParams(-1, -1, 3));
                }
            }
        } else {
            if (layout != null) {
                layout.setSharedMode(false);
            }
            parentView.addView(view, 0, new FrameLayout.LayoutParams(-1, -1, 3));
        }

        IThemeAbility theme = themeAbility;
        if (theme != null) {
            MultiGuestThemeViewModel model = theme.getThemeViewModel();
            if (model != null) {
                MainScheduler scheduler = new MainScheduler<>();
                scheduler.enabled = true;
                scheduler.setEnabled(true);
                model.observeState(ThemeKey.INSTANCE, scheduler, this, new ThemeCallback(this));
            }
        }

        // Role changes are observed for every role. The audience-only registrations below depend
        // on the role at attach time, so a role that changes later never adds them.
        dataChannel.x53(this, MultiGuestLayoutRenderV2.RoleChannel.class, new RoleListener(this));

        // Audience video params and shared-background state are observed only for the audience
        // role, and only when legacy render is off.
        if (ChainBuilder.getRole(dataChannel) == LinkRole2.AUDIENCE && !FeatureFlags7.isLegacyRender()) {
            dataChannel.x53(this, AudienceVideoViewParams.class, new AudienceVideoListener(this));
            ISharedBgAbility bg = sharedBgAbility;
            if (bg != null) {
                MultiGuestSharedBgGuestViewModel model = bg.getGuestModel();
                if (model != null) {
                    model.observeState(SharedBgKey.INSTANCE, null, this, new SharedBgCallback(this));
                }
            }
        }

        pluginHost.addListener(listener);
    }

    /**
     * A null or empty path hides both views and returns. Otherwise the render mode is read from
     * the app's link session, defaulting to DEFAULT when there is no session or mode. One of three
     * branches then shows one view and hides the other: the surface view for non-legacy
     * SINGLE_VIEWMODE_V2 when a surface view exists, the full-width AvatarView for legacy render,
     * and the rectangle-fitted AvatarView for everything else.
     */
    public final void applySharedBg(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            logSharedBg("MultiGuestShareBgPlugin" + " applySharedBgForAnchorAndGuest, clear shared bg in multi view for guest");
            releaseSharedBgViews();
            return;
        }

        LinkSession session = AppServices2.getInstance().getLinkSession();
        RenderMode mode = session != null ? session.getRenderMode() : null;
        if (mode == null) {
            mode = RenderMode.DEFAULT;
        }
        logSharedBg("MultiGuestShareBgPlugin" + " applySharedBgForAnchorAndGuest, shareBgIv="
                + (shareBgView != null ? shareBgView.hashCode() : 0) + " renderViewMode=" + mode);

        if (imagePath != null) {
            if (!FeatureFlags7.isLegacyRender()
                    && mode == RenderMode.SINGLE_VIEWMODE_V2
                    && sharedBgSurfaceView != null) {
                EventReporter7.report("MultiGuestShareBgPlugin", "MultiGuestShareBgPlugin" + " applySharedBgForAnchorAndGuest, use SharedBgSurfaceView in SingleView RenderMode", null, null);
                if (shareBgView != null) {
                    DimensionUtils2.hide(shareBgView);
                }
                SharedBgSurfaceView surfaceView = sharedBgSurfaceView;
                if (surfaceView != null) {
                    ScreenUtils2.setVisibility(0, surfaceView);
                    // If CountUtil returns no rectangle, the surface view is still made visible
                    // but keeps its old position and size, and no new image path is set on it.
                    Rect shareBgRect = CountUtil.getRect(AppServices2.getInstance());
                    if (shareBgRect != null) {
                        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
                        FrameLayout.LayoutParams layoutParams = null;
                        // Margins can only be applied to FrameLayout params; with any other params
                        // type, nothing is resized and the image path is not set.
                        if (params instanceof FrameLayout.LayoutParams) {
                            layoutParams = (FrameLayout.LayoutParams) params;
                        }
                        FrameLayout.LayoutParams layoutParams2 = layoutParams;
                        if (layoutParams2 != null) {
                            layoutParams2.leftMargin = shareBgRect.left;
                            layoutParams2.topMargin = shareBgRect.top;
                            layoutParams2.width = shareBgRect.width();
                            layoutParams2.height = shareBgRect.height();
                            ViewUtils2.refresh(surfaceView);
                            surfaceView.setLayoutParams(layoutParams2);
                            surfaceView.setImagePath(imagePath);
                        }
                    }
                }
            } else if (FeatureFlags7.isLegacyRender()) {
                if (sharedBgSurfaceView != null) {
                    DimensionUtils2.hide(sharedBgSurfaceView);
                }
                AvatarView avatarView = shareBgView;
                if (avatarView != null) {
                    ScreenUtils2.setVisibility(0, avatarView);
                    // full screen width, height at a 5:12 ratio
                    int width = ScreenSizeUtils.getScreenWidth(avatarView.getContext());
                    // Example: a 1080-pixel-wide screen gives 1080 * 12 / 5 = 2592 pixels of
                    // height; the int cast truncates any fraction.
                    int height = (int) (((float) width) * 12.0f / 5.0f);
                    ViewGroup.LayoutParams params = avatarView.getLayoutParams();
                    FrameLayout.LayoutParams layoutParams = null;
                    if (params instanceof FrameLayout.LayoutParams) {
                        layoutParams = (FrameLayout.LayoutParams) params;
                    }
                    FrameLayout.LayoutParams layoutParams2 = layoutParams;
                    if (layoutParams2 != null) {
                        // Margins are cleared so that values left by the rectangle-based branch do
                        // not offset the full-width view.
                        layoutParams2.gravity = 49;
                        layoutParams2.topMargin = 0;
                        layoutParams2.leftMargin = 0;
                        layoutParams2.rightMargin = 0;
                        layoutParams2.width = width;
                        layoutParams2.height = height;
                        ViewUtils.applyLayoutParams(avatarView, layoutParams2);
                        // Decodes the local image at the view's own size, with forceRound set to
                        // TRUE on the request.
                        ImageRequest3 request = ImageLoader3.getInstance().load(new LocalFile(imagePath));
                        request.forceRound = Boolean.TRUE;
                        request.targetWidth = width;
                        request.targetHeight = height;
                        request.into(avatarView);
                    }
                }
            } else {
                // Reached for non-legacy render in any other mode, including SINGLE_VIEWMODE_V2
                // when no surface view exists.
                if (sharedBgSurfaceView != null) {
                    DimensionUtils2.hide(sharedBgSurfaceView);
                }
                AvatarView avatarView = shareBgView;
                if (avatarView != null) {
                    ScreenUtils2.setVisibility(0, avatarView);
                    Rect shareBgRect = CountUtil.getRect(AppServices2.getInstance());
                    if (shareBgRect != null) {
                        ViewGroup.LayoutParams params = avatarView.getLayoutParams();
                        FrameLayout.LayoutParams layoutParams = null;
                        if (params instanceof FrameLayout.LayoutParams) {
                            layoutParams = (FrameLayout.LayoutParams) params;
                        }
                        FrameLayout.LayoutParams layoutParams2 = layoutParams;
                        if (layoutParams2 != null) {
                            layoutParams2.leftMargin = shareBgRect.left;
                            layoutParams2.topMargin = shareBgRect.top;
                            layoutParams2.width = shareBgRect.width();
                            layoutParams2.height = shareBgRect.height();
                            // The decode target is taken from the same rectangle as the margins
                            // and size. Example: a rect from (0,200) to (1080,1640) gives left 0,
                            // top 200 and a 1080 x 1440 target.
                            int bgWidth = shareBgRect.width();
                            int bgHeight = shareBgRect.height();
                            ViewUtils.applyLayoutParams(avatarView, layoutParams2);
                            ImageRequest3 request = ImageLoader3.getInstance().load(new LocalFile(imagePath));
                            request.forceRound = Boolean.TRUE;
                            request.targetWidth = bgWidth;
                            request.targetHeight = bgHeight;
                            request.into(avatarView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefixes every message with the room id from the data channel before reporting it.
     */
    public final void logSharedBg(String message) {
        EventReporter7.report("MultiGuestShareBgPlugin", "MultiGuestShareBgPlugin" + " room_id = " + ViewUtils3.getRoomId(dataChannel) + " msg = " + message, null, null);
    }

    /**
     * Re-applies the current theme image on each single-view toggle, because applySharedBg picks
     * the view from the render mode. The flag itself is only logged; the mode is read again from
     * the link session. A missing theme ability, view model or state leaves the path null, which
     * clears the background.
     */
    @Override
    public final void onSingleViewModeChange(String source, boolean isSingleViewMode) {
        Logger7.i("shared_bg", "MultiGuestShareBgPlugin" + " onSingleViewModeChange, isSingleView=" + isSingleViewMode + " source=" + source);
        String imagePath = null;
        IThemeAbility theme = themeAbility;
        if (theme != null) {
            MultiGuestThemeViewModel model = theme.getThemeViewModel();
            if (model != null) {
                EmptyMaskView state = (EmptyMaskView) model.getState_2();
                if (state != null) {
                    imagePath = state.imagePath;
                }
            }
        }
        applySharedBg(imagePath);
    }

    /**
     * Only the audience role forwards the path; other roles log and return. A null path is posted
     * as an empty string, so observers of AudienceMultiGuestShareBgChannel never receive null, and
     * the params argument is only logged.
     */
    public final void updateShareBgForAudience(String path, VideoViewParams params) {
        logSharedBg("MultiGuestShareBgPlugin" + " updateShareBgForAudience imageFilePath:" + path + " params:" + params);
        if (ChainBuilder.getRole(dataChannel) != LinkRole2.AUDIENCE) {
            Logger7.i("shared_bg", "MultiGuestShareBgPlugin" + " updateShareBgForAudience return as guest");
        } else {
            dataChannel.k00(AudienceMultiGuestShareBgChannel.class, path == null ? "" : path);
        }
    }
}

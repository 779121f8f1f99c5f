/*
 * Sizes, pads and places up to thirteen optional child views of an avatar area, skipping any field
 * that is still null. `layoutViews` applies fixed dp sizes. `applyState` takes a `ResizeInfo` and
 * picks a small-screen or big-screen path, split further by `useNewLayout`, the avatar-frame check
 * and `ExperimentFlags`. It then hands the name and follow views to the display's positioner,
 * bumps even sizes to odd ones, and may post a delayed `LayoutRunnable`. `postOffsetToParent`
 * defers a parent offset until after layout, either through a global layout listener or a posted
 * `OffsetRunnable`, depending on a lazily read mode.
 */
package app.ui;

import android.content.Context;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AvatarLayout extends LowScreenTextSizer {
    /**
     * Assigned 0 in the static initializer below, whatever the screen-size check there returns.
     */
    public static final int DEFAULT_OFFSET;

    /**
     * The public view fields are shared state for every method here; they must be assigned before
     * `layoutViews` or `applyState` run, and each method leaves a null field untouched.
     */
    public View outerView;
    public View nameView;
    public View avatarView;
    public View ringView;
    public View followView;
    public View contextView;
    public View badgeView;
    public View liveView;
    public View extraIconView;
    public View bottomView;
    public View topView;
    public View avatarFrameView;
    public View sideViewA;
    public TouchDelegate touchDelegate;
    /**
     * Read once when the instance is built, so it stays fixed for the object's life. In
     * `applyState` it picks the new sizing path, alone or together with `hasAvatarFrame` and
     * `AvatarLayoutSizes.isLayoutEnabled()`.
     */
    public final boolean useNewLayout = FeatureFlags.isNewLayout();

    static {
        DEFAULT_OFFSET = 0;
        DimenUtils.toPx(DpConverter.dp(ScreenHelper.isSmallScreen() ? 12 : 16));
    }

    @Override
    public void layoutViews() {
        if (outerView != null) {
            RtlUtils.setMargins(outerView, null, null,
                    DimenUtils.toPx(DpConverter.dp(5.5f)),
                    null, false, 27);
        }
        if (nameView != null) {
            // Width is fixed at 53dp and height wraps content, so the name text sets its own
            // height.
            ViewPaddingUtils.setSize(nameView,
                    DimenUtils.toPx(DpConverter.dp(53)), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (avatarFrameView != null) {
            ViewPaddingUtils.setSize(avatarFrameView, DimenUtils.toPx(DpConverter.dp(45)), DimenUtils.toPx(DpConverter.dp(45)));
        }
        if (extraIconView != null) {
            ViewPaddingUtils.setSize(extraIconView, DimenUtils.toPx(DpConverter.dp(53)),DimenUtils.toPx(DpConverter.dp(26.5f)));
        }
        if (bottomView != null) {
            ViewPaddingUtils.setSize(bottomView, DimenUtils.toPx(DpConverter.dp(40)),DimenUtils.toPx(DpConverter.dp(40)));
        }
        if (topView != null) {
            ViewPaddingUtils.setSize(topView, DimenUtils.toPx(DpConverter.dp(41.5f)),DimenUtils.toPx(DpConverter.dp(37.5f)));
        }
        if (ringView != null) {
            ViewPaddingUtils.setSize(ringView, DimenUtils.toPx(DpConverter.dp(20)),DimenUtils.toPx(DpConverter.dp(20)));
        }

        // Styles `contextView`, `sideViewA`, `badgeView` and `liveView`, in that order, and skips
        // the null ones.
        forEachSecondaryView(new DefaultSecondaryViewStyler());

        if (followView != null) {
            ViewPaddingUtils.setSize(followView,
                    DimenUtils.toPx(DpConverter.dp(53)),
                    DimenUtils.toPx(DpConverter.dp(53)));
            RtlUtils.setMargins(followView, null,
                    DimenUtils.toPx(DpConverter.dp(3)),
                    null, null, false, 29);
        }

        // Both branches give a 12dp bottom padding and a 40dp top margin. With the flag on, the
        // avatar gets a fixed 52x30dp box; with it off, it is 50dp wide and wraps its height.
        if (ExperimentFlags.isEnabled()) {
            if (avatarView != null) {
                RtlUtils.setPadding(avatarView, null, null, null,
                        DimenUtils.toPx(DpConverter.dp(12)), 23);
                ViewPaddingUtils.setSize(avatarView,
                        DimenUtils.toPx(DpConverter.dp(52)), DimenUtils.toPx(DpConverter.dp(30)));
                RtlUtils.setMargins(avatarView, null,
                        DimenUtils.toPx(DpConverter.dp(40)),
                        null, null, false, 29);
            }
        } else if (avatarView != null) {
            ViewPaddingUtils.setSize(avatarView,
                    DimenUtils.toPx(DpConverter.dp(50)), ViewGroup.LayoutParams.WRAP_CONTENT);
            RtlUtils.setPadding(avatarView, null, null, null,
                    DimenUtils.toPx(DpConverter.dp(12)), 23);
            RtlUtils.setMargins(avatarView, null,
                    DimenUtils.toPx(DpConverter.dp(40)),
                    null, null, false, 29);
        }
    }

    // Bumps even positive sizes to the next odd value.
    public static void forceOddSize(View view) {
        // A null view is ignored. The view must already have layout params, or reading them
        // throws.
        if (view == null) return;
        int width = view.getLayoutParams().width;
        int height = view.getLayoutParams().height;
        // Only positive values change, so `WRAP_CONTENT` (-2) and `MATCH_PARENT` (-1) survive. For
        // example, width 106px becomes 107 while height 105px stays.
        if (width > 0 && width % 2 == 0) {
            width += 1;
        }
        if (height > 0 && height % 2 == 0) {
            height += 1;
        }
        ViewPaddingUtils.setSize(view, width, height);
    }


    /**
     * Calls `action` on the four secondary views in a fixed order: `contextView`, `sideViewA`,
     * `badgeView`, `liveView`. Null ones are skipped and the `Unit` result is ignored.
     */
    public final void forEachSecondaryView(Function1<? super View, Unit> action) {
        View tmp;
        // Each field is read once into `tmp`, so the null check and the call see the same view.
        if ((tmp = contextView) != null) {
            action.invoke(tmp);
        }
        if ((tmp = sideViewA) != null) {
            action.invoke(tmp);
        }
        if ((tmp = badgeView) != null) {
            action.invoke(tmp);
        }
        if ((tmp = liveView) != null) {
            action.invoke(tmp);
        }
    }

    /**
     * Main sizing entry for a `ResizeInfo`, whose values are in dp and converted here with
     * `DpConverter.dp` then `DimenUtils.toPx`. After the small- or big-screen branch, every path
     * runs the shared positioning, odd-size and delayed-post steps at the end.
     */
    public void applyState(ResizeInfo n) {
        AvatarLogger.log("avatar helper, hot changed, has setOnTouchListener");
        // Small-screen path. The same flag test (`useNewLayout`, or a frame with the layout
        // enabled) decides the name padding, follow size, avatar layout and parent offset below.
        if (n.smallScreen) {
            AvatarLogger.log("avatar helper, small screen");
            // Starts at 0 and changes only on the new path, where it is the gap between the small
            // area width and `n.areaWidth`. For example, 60dp and 53dp give px(60) - px(53).
            int adjustPadding = DimenUtils.toPx(DpConverter.dp(0));
            if (useNewLayout || (n.hasAvatarFrame && AvatarLayoutSizes.isLayoutEnabled())) {
                adjustPadding = DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH_SMALL.get())) - DimenUtils.toPx(DpConverter.dp(n.areaWidth));
            }
            if (nameView != null) {
                // Width comes from `AREA_WIDTH_SMALL`, falling back to `n.areaWidth`. Start
                // padding is `adjustPadding`, so on the old path the text starts flush.
                ViewPaddingUtils.setSize(
                        nameView, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH_SMALL.getOrDefault(n.areaWidth))),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                RtlUtils.setPadding(nameView, adjustPadding, DimenUtils.toPx(DpConverter.dp(0)), null, null,
                        28);
                RtlUtils.setMargins(nameView,
                        DimenUtils.toPx(DpConverter.dp(n.marginStart)),
                        null,
                        DimenUtils.toPx(DpConverter.dp(n.marginEnd)),
                        null, false, 26);
            }
            if (avatarFrameView != null) {
                int frameSize = DimenUtils.toPx(DpConverter.dp(45.0f));
                ViewPaddingUtils.setSize(avatarFrameView, frameSize, frameSize);
            }
            if (extraIconView != null) {
                ViewPaddingUtils.setSize(extraIconView, DimenUtils.toPx(DpConverter.dp(53.0f)),DimenUtils.toPx(DpConverter.dp(26.5f)));
            }
            if (bottomView != null) {
                ViewPaddingUtils.setSize(bottomView, DimenUtils.toPx(DpConverter.dp(40.0f)),DimenUtils.toPx(DpConverter.dp(40)));
            }
            if (topView != null) {
                ViewPaddingUtils.setSize(topView, DimenUtils.toPx(DpConverter.dp(41.5f)),DimenUtils.toPx(DpConverter.dp(37.5f)));
            }
            if (ringView != null) {
                ViewPaddingUtils.setSize(ringView, DimenUtils.toPx(DpConverter.dp((20))),DimenUtils.toPx(DpConverter.dp(20)));
            }
            // The small-screen styler takes `n`, so the secondary views follow the current
            // `ResizeInfo` and not the fixed values used in `layoutViews`.
            forEachSecondaryView(new SmallScreenSecondaryViewStyler(n));
            if (followView != null) {
                // The new path makes the follow view `AREA_WIDTH_SMALL` wide and `areaWidth` tall,
                // with no top margin. The old path makes it a square of `areaWidth` with a 3dp top
                // margin.
                if (useNewLayout || (n.hasAvatarFrame && AvatarLayoutSizes.isLayoutEnabled())) {
                    ViewPaddingUtils.setSize(followView, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH_SMALL.get())), DimenUtils.toPx(DpConverter.dp(n.areaWidth)));
                    RtlUtils.setMargins(followView, null, DimenUtils.toPx(DpConverter.dp(0)), null, null, false, 29);
                } else {
                    ViewPaddingUtils.setSize(followView, DimenUtils.toPx(DpConverter.dp(n.areaWidth)), DimenUtils.toPx(DpConverter.dp(n.areaWidth)));
                    RtlUtils.setMargins(followView, null, DimenUtils.toPx(DpConverter.dp(3)), null, null, false, 29);
                }

            }
            if (ExperimentFlags.isEnabled()) {
                if (useNewLayout || (n.hasAvatarFrame && AvatarLayoutSizes.isLayoutEnabled())) {
                    if (avatarView != null) {
                        ViewPaddingUtils.setSize(avatarView, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH_SMALL.get())), DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_HEIGHT_FOLLOW_SMALL.get())));
                        // Top padding places the avatar content inside the follow-height box. With
                        // `areaHeight` 40, `areaWidth` 54 and `AREA_HEIGHT_AVATAR_SMALL` 20, it is
                        // 40 + 7 - 20 - 12 = 15dp.
                        int top = DimenUtils.toPx(DpConverter.dp(n.areaHeight + ((n.areaWidth - n.areaHeight) / 2) - SizeKey.AREA_HEIGHT_AVATAR_SMALL.get() - 12));
                        RtlUtils.setPadding(avatarView, DimenUtils.toPx(DpConverter.dp(0)), top, null, DimenUtils.toPx(DpConverter.dp(0)), 20);
                        RtlUtils.setMargins(avatarView, null, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_HEIGHT_AVATAR_SMALL.get())), null, null, false, 29);
                        // 取消居中
                        ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
                        // Stays null when the avatar's params are not `RelativeLayout` params. In
                        // that case no rule is removed and null is what `applyLayoutParams`
                        // receives.
                        RelativeLayout.LayoutParams params = null;
                        if (layoutParams instanceof RelativeLayout.LayoutParams) {
                            params = (RelativeLayout.LayoutParams) layoutParams;
                            // Rule 14 is `RelativeLayout.CENTER_HORIZONTAL`. Once it is removed,
                            // horizontal centering comes only from the avatar's own gravity below.
                            params.removeRule(14);
                        }

                        ViewUtils.applyLayoutParams(avatarView, params);
                        // Gravity 1 is `Gravity.CENTER_HORIZONTAL`, so children are centered
                        // inside `avatarView` while the view itself is no longer centered in its
                        // parent.
                        if (this.avatarView instanceof RelativeLayout) {
                            ((RelativeLayout)this.avatarView).setGravity(1);
                        }
                    }
                } else {
                    if (avatarView != null) {
                        // Old path with the experiment on: bottom padding comes from
                        // `n.bottomPadding`, but the box keeps the same fixed 52x30dp and 40dp
                        // margin as in `layoutViews`.
                        RtlUtils.setPadding(avatarView, null, null, null, DimenUtils.toPx(DpConverter.dp(n.bottomPadding)), 23);
                        ViewPaddingUtils.setSize(avatarView, DimenUtils.toPx(DpConverter.dp(52)), DimenUtils.toPx(DpConverter.dp(30)));
                        RtlUtils.setMargins(avatarView, null, DimenUtils.toPx(DpConverter.dp(40)), null, null, false, 29);
                    }

                }
            } else {
                // Picks 52dp or 50dp from the inherited `enabled` field. Only the old-path branch
                // below uses it.
                int avatarWidth = enabled ? DimenUtils.toPx(DpConverter.dp(52)) : DimenUtils.toPx(DpConverter.dp(50));

                if (avatarView != null) {
                    if (useNewLayout || (n.hasAvatarFrame && AvatarLayoutSizes.isLayoutEnabled())) {
                        ViewPaddingUtils.setSize(avatarView, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH_SMALL.get())), DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_HEIGHT_FOLLOW_SMALL.get())));
                        int top = DimenUtils.toPx(DpConverter.dp(n.areaHeight + ((n.areaWidth - n.areaHeight) / 2) - SizeKey.AREA_HEIGHT_AVATAR_SMALL.get() - 12));
                        RtlUtils.setPadding(avatarView, DimenUtils.toPx(DpConverter.dp(0)), top, null, DimenUtils.toPx(DpConverter.dp(0)), 20);
                        RtlUtils.setMargins(avatarView, null, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_HEIGHT_AVATAR_SMALL.get())), null, null, false, 29);
                        // 取消居中
                        ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
                        RelativeLayout.LayoutParams params = null;
                        if (layoutParams instanceof RelativeLayout.LayoutParams) {
                            params = (RelativeLayout.LayoutParams) layoutParams;
                            params.removeRule(14);
                        }

                        ViewUtils.applyLayoutParams(avatarView, params);
                        if (this.avatarView instanceof RelativeLayout) {
                            ((RelativeLayout)this.avatarView).setGravity(1);
                        }

                    } else {
                        RtlUtils.setPadding(avatarView, null, null, null, DimenUtils.toPx(DpConverter.dp(n.bottomPadding)), 23);
                        ViewPaddingUtils.setSize(avatarView, avatarWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                        RtlUtils.setMargins(avatarView, null, DimenUtils.toPx(DpConverter.dp(40)), null, null, false, 29);
                    }

                }
            }
            // Passes the same `adjustPadding` that was set as the name view's start padding, so
            // the parent shift matches it.
            if (useNewLayout || (n.hasAvatarFrame && AvatarLayoutSizes.isLayoutEnabled())) {
                postOffsetToParent(adjustPadding, avatarView);
            }
        } else {
            // Big-screen path. Here only `useNewLayout` selects the new sizing; the avatar-frame
            // check is not used.
            AvatarLogger.log("avatar helper, big screen");
            // Extra width over a 60dp base. With `AREA_WIDTH` at 66 this gives 6dp; it becomes the
            // name's start padding and the parent offset.
            int defaultWithWidth = DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH.get())) - DimenUtils.toPx(DpConverter.dp(60));
            if (nameView != null) {
                RtlUtils.setMargins(nameView,
                        DimenUtils.toPx(DpConverter.dp(n.marginStart)),
                        null,
                        DimenUtils.toPx(DpConverter.dp(n.marginEnd)),
                        null, false, 26);
                // Falls back to 60dp, the same base that `defaultWithWidth` subtracts.
                ViewPaddingUtils.setSize(nameView,
                        DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH.getOrDefault(60.0f))),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (useNewLayout) {
                    RtlUtils.setPadding(nameView,
                            defaultWithWidth, null, null, null, 30);
                }
            }
            forEachSecondaryView(new BigScreenSecondaryViewStyler(n));
            if (followView != null) {
                if (useNewLayout) {
                    ViewPaddingUtils.setSize(followView, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH.get())), ViewGroup.LayoutParams.WRAP_CONTENT);
                    RtlUtils.setMargins(followView, null, DimenUtils.toPx(DpConverter.dp(0)), null, null, false, 29);
                } else {
                    ViewPaddingUtils.setSize(followView, DimenUtils.toPx(DpConverter.dp(n.areaWidth)), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }

            // True only when `contextView` exists, has a context, and the device is not a pad. A
            // null `contextView` takes the pad path with an offset of 7.
            boolean notPad = false;
            if (this.contextView != null) {
                Context context = this.contextView.getContext();
                if (context != null && !DeviceUtils.isPad(context)) {
                    notPad = true;
                }
            }
            int defaultOffset;
            if (notPad) {
                if (sideViewA != null) {
                    RtlUtils.setMargins(sideViewA, null, null, null, DimenUtils.toPx(DpConverter.dp(10)), false, 23);
                }
                if (avatarFrameView != null) {
                    RtlUtils.setMargins(avatarFrameView, null, null, null, DimenUtils.toPx(DpConverter.dp(4)), false, 23);
                }
                // Later used as `defaultOffset / 2` in int math, so 4 adds 2dp and 7 adds 3dp to
                // the avatar top padding.
                defaultOffset = 4;
            } else {
                defaultOffset = 7;
            }

            // Scales the gap between 48 and `areaHeight` through the display config. It is added
            // to 4dp as the top margin of the name view on the new path, or of the follow view
            // otherwise.
            float sizeCal = ServiceHub.INSTANCE.getService().getConfig().getDisplay().scaleFloat(48.0f - n.areaHeight);

            if (bottomView != null) {
                // Bottom view becomes a square whose side is `areaHeight`.
                ViewPaddingUtils.setSize(bottomView, DimenUtils.toPx(DpConverter.dp(n.areaHeight)),DimenUtils.toPx(DpConverter.dp(n.areaHeight)));
            }
            // On large screens the display supplies the frame size directly in px; otherwise it is
            // 54dp.
            int frame = ServiceHub.INSTANCE.getService().getConfig().getDisplay().isLargeScreen() ? ServiceHub.INSTANCE.getService().getConfig().getDisplay().getLargeSize() : DimenUtils.toPx(DpConverter.dp(54));
            if (avatarFrameView != null) {
                ViewPaddingUtils.setSize(avatarFrameView, frame, frame);
            }
            // Ring stroke is sized as for a 44 avatar, whatever frame size was chosen above.
            if (avatarFrameView instanceof AvatarFrameLayout) {
                ((AvatarFrameLayout) avatarFrameView).setRingStrokeWidthByAvatarSize(44);
            }
            if (extraIconView != null) {
                // Height is half the px width, using int division. For example, a width of 159px
                // gives a height of 79px.
                ViewPaddingUtils.setSize(extraIconView, DimenUtils.toPx(DpConverter.dp(n.areaWidth)), DimenUtils.toPx(DpConverter.dp(n.areaWidth)) / 2);
            }
            if (extraIconView != null) {
                RtlUtils.setPadding(extraIconView, null, DimenUtils.toPx(DpConverter.dp(3)), null, null, 29);
            }
            if (useNewLayout) {
                if (nameView != null) {
                    RtlUtils.setMargins(nameView, null, DimenUtils.toPx(DpConverter.dp(4 + sizeCal)), null, null, false, 29);
                }
            } else {
                if (followView != null) {
                    RtlUtils.setMargins(followView, null, DimenUtils.toPx(DpConverter.dp(4 + sizeCal)), null, null, false, 29);
                }
            }
            if (ExperimentFlags.isEnabled()) {
                if (ringView != null) {
                    // Unlike most calls here, this passes 0 for the side margins and mode 16, not
                    // null and 29.
                    RtlUtils.setMargins(ringView, 0, DimenUtils.toPx(DpConverter.dp(2)), 0, 0, false, 16);
                }
                if (useNewLayout) {
                    // With `defaultOffset` 4, `areaHeight` 44 and `AREA_HEIGHT_AVATAR` 20, this is
                    // 2 + 44 + 5 - 20 - 12 - 1 = 18dp.
                    int top = DimenUtils.toPx(DpConverter.dp(defaultOffset / 2 + n.areaHeight + (54 - n.areaHeight) / 2 - SizeKey.AREA_HEIGHT_AVATAR.get() - 12 - 1));
                    if (avatarView != null) {
                        ViewPaddingUtils.setSize(avatarView, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH.get())), DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_HEIGHT_FOLLOW.get())));
                        RtlUtils.setPadding(avatarView, DimenUtils.toPx(DpConverter.dp(0)), top, null, DimenUtils.toPx(DpConverter.dp(0)), 20);
                        RtlUtils.setMargins(avatarView, null, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_HEIGHT_AVATAR.get())), null, null, false, 29);
                        // 取消居中
                        ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
                        RelativeLayout.LayoutParams params = null;
                        if (layoutParams instanceof RelativeLayout.LayoutParams) {
                            params = (RelativeLayout.LayoutParams) layoutParams;
                            params.removeRule(14);
                        }

                        ViewUtils.applyLayoutParams(avatarView, params);
                        if (this.avatarView instanceof RelativeLayout) {
                            ((RelativeLayout)this.avatarView).setGravity(1);
                        }
                    }
                } else {
                    if (avatarView != null) {
                        RtlUtils.setPadding(avatarView, null, null, null, DimenUtils.toPx(DpConverter.dp(n.bottomPadding)), 23);
                        // Old big-screen path with the experiment on: a fixed 60x40dp box with a
                        // 46dp top margin and a 1dp bottom margin.
                        ViewPaddingUtils.setSize(avatarView, DimenUtils.toPx(DpConverter.dp(60)), DimenUtils.toPx(DpConverter.dp(40)));
                        RtlUtils.setMargins(avatarView, 0, DimenUtils.toPx(DpConverter.dp(46)), 0, DimenUtils.toPx(DpConverter.dp(1)), false, 16);
                    }
                }
            } else {
                if (useNewLayout) {
                    int top = DimenUtils.toPx(DpConverter.dp(defaultOffset / 2 + n.areaHeight + (54 - n.areaHeight) / 2 - SizeKey.AREA_HEIGHT_AVATAR.get() - 12 - 1));
                    if (avatarView != null) {
                        ViewPaddingUtils.setSize(avatarView, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_WIDTH.get())), DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_HEIGHT_FOLLOW.get())));
                        RtlUtils.setPadding(avatarView, DimenUtils.toPx(DpConverter.dp(0)), top, null, DimenUtils.toPx(DpConverter.dp(0)), 20);
                        RtlUtils.setMargins(avatarView, null, DimenUtils.toPx(DpConverter.dp(SizeKey.AREA_HEIGHT_AVATAR.get())), null, null, false, 29);
                        // 取消居中
                        ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
                        RelativeLayout.LayoutParams params = null;
                        if (layoutParams instanceof RelativeLayout.LayoutParams) {
                            params = (RelativeLayout.LayoutParams) layoutParams;
                            params.removeRule(14);
                        }

                        ViewUtils.applyLayoutParams(avatarView, params);
                        if (this.avatarView instanceof RelativeLayout) {
                            ((RelativeLayout)this.avatarView).setGravity(1);
                        }
                    }
                } else {
                    // Only the bottom padding changes, so the avatar keeps the size and margins it
                    // already had.
                    if (avatarView != null) {
                        RtlUtils.setPadding(avatarView, null, null, null,
                                DimenUtils.toPx(DpConverter.dp(n.bottomPadding)), 23);
                    }
                }
            }
            if (useNewLayout) {
                // Shifts the parent by the same `defaultWithWidth` used as the name's start
                // padding.
                postOffsetToParent(defaultWithWidth, avatarView);
            }
        }

        // Runs after both branches. The display positioner gets the name and follow views as
        // anchors, the margins, the top offset, `areaWidth` and `bottomOffset`, all in px.
        ILayoutPositioner positioner = ServiceHub.INSTANCE.getService().getConfig().getDisplay();
        View anchorView = this.nameView;
        View followAnchorView = this.followView;
        int marginStart = DimenUtils.toPx(DpConverter.dp(n.marginStart));
        int marginEnd = DimenUtils.toPx(DpConverter.dp(n.marginEnd));
        int topOffset = DimenUtils.toPx(DpConverter.dp(n.topOffset));
        DimenUtils.toPx(DpConverter.dp(n.badgeOffset));
        positioner.layoutAvatar(anchorView, followAnchorView, marginStart, marginEnd, topOffset,
                DimenUtils.toPx(DpConverter.dp(n.areaWidth)), DimenUtils.toPx(DpConverter.dp(n.bottomOffset)));

        // Runs after every sizing step, so each child view except `outerView` gets its final even
        // positive width or height raised by 1px.
        forceOddSize(nameView);
        forceOddSize(followView);
        forceOddSize(contextView);
        forceOddSize(badgeView);
        forceOddSize(liveView);
        forceOddSize(sideViewA);
        forceOddSize(avatarFrameView);
        forceOddSize(bottomView);
        forceOddSize(topView);
        forceOddSize(avatarView);
        forceOddSize(ringView);
        forceOddSize(extraIconView);

        // When delayed posting is on, a `LayoutRunnable` for this instance is posted on
        // `outerView` after `LayoutDelay.get()`. A null `outerView` skips it.
        if (DelayFlags.shouldPost()) {
            if (outerView != null) {
                HandlerHook.viewPostDelay(outerView, new LayoutRunnable(this), LayoutDelay.get());
            }
        }
    }

    /**
     * Defers applying `padding` to the view's parent until after layout. The mode value from
     * `ModeHolder` picks the mechanism. A null view gives a null parent, so neither mechanism
     * runs.
     */
    public final void postOffsetToParent(int padding, View view) {
        ViewParent parent = view != null ? view.getParent() : null;
        // The lazy value must be a `Number`. Mode 1 waits for the parent's next global layout; any
        // other mode posts to the view.
        if (((Number) ModeHolder.modeLazy.getValue()).intValue() == 1) {
            if (parent instanceof View) {
                View parentView = (View) parent;
                ViewTreeObserver vto = parentView.getViewTreeObserver();
                if (vto != null) {
                    // The listener holds the parent, view, padding and this instance, so the
                    // offset can be applied once layout has happened.
                    GlobalLayoutListener listener = new GlobalLayoutListener(parent, view, padding, this);
                    vto.addOnGlobalLayoutListener(listener);
                    // The listener is also recorded in `ListenerRegistry` along with its listener
                    // type, next to the observer it was added to.
                    ListenerRegistry.register(vto, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
            }
        } else if (parent != null) {
            // Reached only with a non-null parent, which means the view is attached to a parent;
            // the runnable runs from the view's message queue.
            HandlerHook.viewPost(view, new OffsetRunnable(padding, view, parent));
        }
    }
}

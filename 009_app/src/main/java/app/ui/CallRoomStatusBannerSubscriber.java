/*
 * Reacts to a nullable banner text from the call room UI state, showing, updating or hiding a
 * status banner inside CallRoomAssem's root view. Null text calls hideBanner; otherwise, when the
 * root is a FrameLayout, an existing bannerView only has its text replaced, while a missing one is
 * built as a horizontal row of icon, text and close button and added below the anchor view. The
 * banner is stored in assem.bannerView, which is shared with the assem, and both paths restart a
 * 60-second auto-hide by reposting assem.hideRunnable.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem$subscribeUIState$3$1",
        f = "CallRoomAssem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallRoomStatusBannerSubscriber extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    // The emitted banner text for this run, set by create; it may be null.
    public Object text;
    public final CallRoomAssem assem;

    public CallRoomStatusBannerSubscriber(CallRoomAssem assem, Continuation<? super CallRoomStatusBannerSubscriber> continuation) {
        super(2, (Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CallRoomStatusBannerSubscriber lambda = new CallRoomStatusBannerSubscriber(this.assem, (Continuation) continuation);
        lambda.text = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((SuspendBody) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CallRoomAssem@33.subscribeUIState$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        String s = (String) this.text;
        if (s != null) {
            CallRoomAssem c = this.assem;
            View view = ((UIAssem) c).getView();
            // With any other root type, non-null text is dropped silently and no banner is created
            // or updated.
            if (view instanceof FrameLayout) {
                ViewGroup group = (ViewGroup) view;
                Context context = group.getContext();
                if (this.assem.bannerView != null) {
                    // there's an existing banner, just update text
                    View child = null;
                    // Index 1 is the text view because the build path adds the icon, then the
                    // text, then the close button.
                    View bg = this.assem.bannerView;
                    if (bg instanceof LinearLayout) {
                        child = ((ViewGroup) bg).getChildAt(1);
                    }
                    if (child instanceof TuxTextView) {
                        ((TextView) child).setText(s);
                    }
                    // show the banner and reset the auto-hide timer from now
                    if (this.assem.bannerView != null)
                        ViewUtils.setVisibility(0, this.assem.bannerView);
                    // Removing hideRunnable before posting it again keeps at most one pending
                    // hide, so each update moves the hide to 60000 ms from now.
                    if (this.assem.bannerView != null) {
                        HandlerHook.viewRemoveCallbacks(this.assem.bannerView, this.assem.hideRunnable);
                        HandlerHook.viewPostDelay(this.assem.bannerView, this.assem.hideRunnable, 60000L);
                    }
                } else {
                    // ===== Build the custom banner =====
                    LinearLayout bg = new LinearLayout(context);
                    // The values 0 and 16 are LinearLayout.HORIZONTAL and Gravity.CENTER_VERTICAL,
                    // which lay the row out left to right with centred children.
                    bg.setOrientation(0);
                    bg.setGravity(16);
                    // Applies 14dp padding on the sides and 12dp at the top and bottom, each
                    // converted to pixels.
                    bg.setPadding(
                            DimenUtils.px(DpConverter.dp(14)),
                            DimenUtils.px(DpConverter.dp(12)),
                            DimenUtils.px(DpConverter.dp(14)),
                            DimenUtils.px(DpConverter.dp(12)));

                    // A rounded 12dp background in the given color resource, built against this
                    // context.
                    GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                    gradientDrawableBuilder.cornerRadius = DpConverter.dp(12);
                    gradientDrawableBuilder.colorRes = 2131100567;
                    bg.setBackground(gradientDrawableBuilder.build(context));

                    // leading icon, 20dp
                    TuxIconView icon = new TuxIconView(context, null, 0, 6, null);
                    // Sets a 20dp leading icon with its own tint, matching its 20dp layout size.
                    TuxIconParams param = new TuxIconParams();
                    param.width = DimenUtils.px(DpConverter.dp(20));
                    param.height = DimenUtils.px(DpConverter.dp(20));
                    param.iconRes = 2130773719;
                    param.tintRes = 2131100583;
                    icon.setTuxIcon(param);
                    bg.addView(
                            icon,
                            new LinearLayout.LayoutParams(
                                    DimenUtils.px(DpConverter.dp(Integer.valueOf(20))),
                                    DimenUtils.px(DpConverter.dp(Integer.valueOf(20)))));

                    // Sets the text style and a color resolved through DarkModeChecker for the
                    // current context.
                    TuxTextView tv = new TuxTextView(context, null, 6, 0);
                    tv.setTuxFont(61);
                    ((TextView) tv).setTextColor(DarkModeChecker.resolveColor(2131100558, context));
                    ((TextView) tv).setText(s);

                    // A width of 0 with weight 1 lets the text take all the space left between the
                    // icon and the close button, with a height of -2 (WRAP_CONTENT).
                    LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(
                            0, -2, 1.0f);
                    tp.setMarginStart(DimenUtils.px(DpConverter.dp(8)));
                    tp.setMarginEnd(DimenUtils.px(DpConverter.dp(8)));
                    bg.addView(tv, tp);

                    // close button
                    FrameLayout closeBtn = new FrameLayout(context);
                    // A 10dp corner radius on a 20dp button makes the close background round.
                    GradientDrawableBuilder closeDrawableBuilder = new GradientDrawableBuilder();
                    closeDrawableBuilder.cornerRadius = DpConverter.dp(10);
                    closeDrawableBuilder.colorRes = 2131100594;
                    closeBtn.setBackground(closeDrawableBuilder.build(context));

                    TuxIconView x = new TuxIconView(context, null, 0, 6, null);
                    TuxIconParams xparam = new TuxIconParams();
                    xparam.width = DimenUtils.px(DpConverter.dp(16));
                    xparam.height = DimenUtils.px(DpConverter.dp(16));
                    xparam.iconRes = 2130775127;
                    xparam.tintRes = 2131100562;
                    x.setTuxIcon(xparam);
                    // Gravity 17 (Gravity.CENTER) centres the close icon inside its frame.
                    closeBtn.addView(
                            x,
                            new FrameLayout.LayoutParams(
                                    DimenUtils.px(DpConverter.dp(Integer.valueOf(12))),
                                    DimenUtils.px(DpConverter.dp(Integer.valueOf(12))),
                                    17));

                    // The listener receives the assem, not the banner view, so closing goes
                    // through the assem.
                    ViewUtils.setClickListener(closeBtn, new BannerCloseClickListener(c));

                    bg.addView(
                            closeBtn,
                            new LinearLayout.LayoutParams(
                                    DimenUtils.px(DpConverter.dp(Integer.valueOf(20))),
                                    DimenUtils.px(DpConverter.dp(Integer.valueOf(20)))));

                    // ===== Position below the anchor view =====
                    ViewGroup.LayoutParams avLp = c.getAnchorView().getLayoutParams();
                    int anchorTopPx;
                    // Uses the anchor's top margin when it is set in a FrameLayout, and otherwise
                    // falls back to 28dp.
                    if (avLp instanceof FrameLayout.LayoutParams) {
                        anchorTopPx = ((FrameLayout.LayoutParams) avLp).topMargin;
                    } else {
                        anchorTopPx = DimenUtils.px(DpConverter.dp(28));
                    }
                    int statusBar = 0;
                    // Takes the top of the insets for type mask 1 as statusBar; it stays 0 when no
                    // insets or no entry are available.
                    WindowInsetsCompat wi = WindowInsetsHelper.from(group);
                    if(wi != null){
                        Insets ins = wi.getInsets(1);
                        if(ins != null){
                            statusBar = ins.top;
                        }
                    }

                    int bph = -2;
                    // Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT); gravity 49 combines
                    // Gravity.TOP with Gravity.CENTER_HORIZONTAL.
                    FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(-1, bph);
                    blp.gravity = 49; // top center
                    // Example: statusBar 60 px plus anchorTopPx 84 px puts the banner top at 144
                    // px, with 8dp margins on each side.
                    blp.topMargin = statusBar + anchorTopPx;
                    blp.setMarginStart(DimenUtils.px(DpConverter.dp(8)));
                    blp.setMarginEnd(DimenUtils.px(DpConverter.dp(8)));
                    group.addView(bg, blp);
                    // Storing the banner here sends the next non-null text to the update branch
                    // instead of building a second banner.
                    c.bannerView = bg;
                    // The listener is given anchorTopPx so it can recompute the top offset when
                    // insets change later.
                    ViewInsetsHelper.setInsetListener(bg, new TopInsetListener(anchorTopPx));
                    // start 60s auto-hide
                    if(c.bannerView != null)
                    {
                        // The same remove-then-post step as the update path starts the first 60000
                        // ms hide timer.
                        HandlerHook.viewRemoveCallbacks(c.bannerView, c.hideRunnable);
                        HandlerHook.viewPostDelay(c.bannerView, c.hideRunnable, 60000L);
                    }
                }
            }
        } else {
            // Null text hides the banner through the assem, whatever the root view type.
            this.assem.hideBanner();
        }
        Unit u = Unit.INSTANCE;
        TraceLogger.end("CallRoomAssem@33.subscribeUIState$3$1");
        return u;
    }
}

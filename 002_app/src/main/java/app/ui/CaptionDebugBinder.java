/*
 * Renders a caption debug panel for a CLACaptionDebugAssemV2 from a CaptionDebugState, and does so
 * only while the global CaptionDebugFlags switch is set. The view stub is inflated once and cached
 * in assem.debugView. The button, scroll view, container and text view are then looked up inside
 * it, and each is left null if nothing was inflated. The state's enabled flag chooses the button
 * icon, the button label and whether the scroll area shows. The state's text is shown with a
 * background highlight, and a click listener carrying the same assem and state is attached to the
 * button.
 */
package app.ui;

import listeners.MergedClickListener;

import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionDebugAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionDebugBinder extends LambdaBase implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        CLACaptionDebugAssemV2 assem;
        CaptionDebugState state;
        ButtonView buttonView;
        ScrollView scrollView;
        FrameLayout frameLayout;
        TextView textView;

        assem = (CLACaptionDebugAssemV2) obj;
        state = (CaptionDebugState) obj2;

        if (CaptionDebugFlags.enabled) {
            // Inflates only when nothing is cached and the stub is not VISIBLE (0 is
            // View.VISIBLE), so later invocations reuse the first inflated view.
            if (assem.debugView == null && assem.getContentView().findViewById(online.lihon.tiktok.R.id.caption_debug_stub).getVisibility() != 0) {
                assem.debugView = ViewUtils.inflateViewStub((ViewStub) assem.getContentView().findViewById(online.lihon.tiktok.R.id.caption_debug_stub));
            }

            if (assem.debugView != null) {
                buttonView = (ButtonView) assem.debugView.findViewById(online.lihon.tiktok.R.id.caption_debug_button);
            } else {
                buttonView = null;
            }

            if (assem.debugView != null) {
                scrollView = (ScrollView) assem.debugView.findViewById(online.lihon.tiktok.R.id.caption_debug_scroll);
            } else {
                scrollView = null;
            }

            if (assem.debugView != null) {
                frameLayout = (FrameLayout) assem.debugView.findViewById(online.lihon.tiktok.R.id.caption_debug_container);
            } else {
                frameLayout = null;
            }

            if (assem.debugView != null) {
                textView = (TextView) assem.debugView.findViewById(online.lihon.tiktok.R.id.caption_debug_text);
            } else {
                textView = null;
            }

            if (assem.debugView != null) {
                // The panel and its container are made visible on every call, whatever the enabled
                // flag; only the scroll area follows state.enabled.
                ViewUtils.setViewVisibility(0, assem.debugView);
            }

            if (frameLayout != null) {
                ViewUtils.setLayoutVisibility(0, frameLayout);
            }

            // When enabled, the scroll area gets 0 (the VISIBLE value) with the filled icon and
            // the On label; when disabled, it gets 8 (the GONE value) with the outline icon and
            // the Off label.
            if (state.enabled) {
                if (scrollView != null) {
                    ViewUtils.setScrollVisibility(scrollView, 0);
                }

                if (buttonView != null) {
                    buttonView.setIcon(online.lihon.tiktok.R.raw.icon_effect_fill, null);
                    buttonView.setText("Caption Debug On");
                }
            } else {
                if (scrollView != null) {
                    ViewUtils.setScrollVisibility(scrollView, 8);
                }

                if (buttonView != null) {
                    buttonView.setIcon(online.lihon.tiktok.R.raw.icon_effect, null);
                    buttonView.setText("Caption Debug Off");
                }
            }

            if (textView != null) {
                SpannableString spannableString;
                BackgroundColorSpan backgroundColorSpan;

                spannableString = new SpannableString(state.text);
                backgroundColorSpan = new BackgroundColorSpan(22289);
                // The highlight spans the whole text, from index 0 to the text's length.
                int length = state.text.length();

                try {
                    spannableString.setSpan(backgroundColorSpan, 0, length, 33);
                } catch (Throwable unused) {
                    // a span that cannot be applied is ignored
                }

                textView.setText(spannableString);
            }

            if (buttonView != null) {
                // A listener is built on each call with the current assem and state, so a click
                // acts on the state this call rendered.
                ViewUtils.setOnClickListener(buttonView, new MergedClickListener(assem, state, 14));
            }
        }

        // Returns Unit whether or not the flag was set, because Function2 requires a return value.
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches invoke's two arguments, with the assem first and the state second.
     */
    public CaptionDebugBinder() {
        super(2);
    }
}

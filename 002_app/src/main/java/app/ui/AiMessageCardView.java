/*
 * Shows a card with a cover image and two text lines whose strings depend on a style type fixed at
 * construction. The constructor inflates the layout, caches the image and both text views, and
 * applies full-width, content-height layout params. setMessageType then picks which pair of
 * strings to show, and setClickAction installs the one click listener built from a callback.
 */
package app.ui;

import app.click.TrackedClickListener;
import app.guard.ClickGuardWrapper;
import app.listener.FunctionClickListener;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * A LinearLayout that displays an AI message card with a cover image and text.
 * Shows AI Create or AI Playground message texts depending on the style type.
 */
public final class AiMessageCardView extends LinearLayout {
    public final TuxTextView primaryText;
    public final TuxTextView secondaryText;

    public Function1<? super String, Unit> dismissAction;
    public final SmartImageView coverImageView;
    /**
     * Selects the string set in setMessageType; only 2397 and 2449 change the text, and any other
     * value leaves the texts as inflated.
     */
    public final int styleType;

    public AiMessageCardView(int styleType, Context context) {
        super(context, null, 0);
        this.styleType = styleType;
        Holder.inflateWithAttach(Holder.inflater(context), R.layout.d6h, this, true);
        this.coverImageView = findViewById(R.id.fet);
        this.primaryText = findViewById(R.id.pcb);
        this.secondaryText = findViewById(R.id.a3y);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans the full width and its
        // height fits its content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        ParamUtilsKt.applyLayoutDefaults(this);
        setLayoutParams(lp);
    }

    public final SmartImageView getCoverImg() {
        return this.coverImageView;
    }

    /**
     * Both text views are always overwritten: true sets one pair of string resources and false
     * sets another.
     */
    private void setAICreateMessageType(boolean showAICreate) {
        if (showAICreate) {
            this.primaryText.setText(getContext().getString(2131825610));
            this.secondaryText.setText(getContext().getString(2131851701));
        } else {
            this.primaryText.setText(getContext().getString(2131825605));
            this.secondaryText.setText(getContext().getString(2131851705));
        }
    }

    private void setAIPlaygroundMessage(boolean showAIPlayground) {
        if (showAIPlayground) {
            this.primaryText.setText(getContext().getString(2131830090));
            this.secondaryText.setText(getContext().getString(2131830093));
        } else {
            this.primaryText.setText(getContext().getString(2131830091));
            this.secondaryText.setText(getContext().getString(2131830092));
        }
    }

    /**
     * Wraps the callback in a FunctionClickListener, adds a ClickGuardWrapper only while
     * Flags.enabled is set, then wraps the result in a TrackedClickListener. Calling this again
     * replaces the earlier listener.
     */
    public final void setClickAction(final Function0<Unit> clickAction) {
        OnClickListener rawListener = new FunctionClickListener(clickAction, this, 40);
        OnClickListener clickListener = Flags.enabled
                ? new ClickGuardWrapper(rawListener) : rawListener;
        OnClickListener trackedListener = new TrackedClickListener(clickListener);
        // While offline, the view is also handed to ViewInjector before its listener is set.
        if (AppContextHolder.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(trackedListener);
    }

    public final void setDismissAction(Function1<? super String, Unit> dismissAction) {
        this.dismissAction = dismissAction;
    }

    /**
     * For example, styleType 2449 with true shows the first Playground pair; with false it shows
     * the second.
     */
    public final void setMessageType(boolean isAbTest) {
        switch (this.styleType) {
            case 2397:
                setAICreateMessageType(isAbTest);
                break;
            case 2449:
                setAIPlaygroundMessage(isAbTest);
                break;
        }
    }
}

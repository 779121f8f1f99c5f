/*
 * Holds settings for the next tool: the label text, an optional click handler, and whether the
 * button starts enabled and visible. buildConfig, also reached through build, rejects a blank
 * label with IllegalArgumentException. The setters check nothing, so a blank ctaText set after
 * building is caught only by a later build.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class NextToolConfig implements Builder<NextToolConfig> {
    /**
     * Marked transient, so Java serialization skips it. When it is null, NextClickListener logs
     * instead of calling a handler.
     */
    public transient NextClickHandler onClicked;
    public String ctaText = "Generate";
    public boolean initialEnabled = true;
    public boolean initialVisible = true;

    public NextToolConfig buildConfig() {
        // isBlank is true for an empty or all-whitespace string, so "" and "  " throw while " Go "
        // passes.
        if (StringsKt.isBlank((CharSequence)this.ctaText)) {
            String message = "AITheaterNextTool.Config.ctaText must not be blank";
            throw new IllegalArgumentException(message.toString());
        } else {
            return this;
        }
    }

    public final NextClickHandler getOnClicked() {
        return this.onClicked;
    }

    public final String getCtaText() {
        return this.ctaText;
    }

    public final void setCtaText(String value) {
        this.ctaText = value;
    }

    public final boolean getInitialEnabled() {
        return this.initialEnabled;
    }

    public final void setInitialEnabled(boolean value) {
        this.initialEnabled = value;
    }

    public final boolean getInitialVisible() {
        return this.initialVisible;
    }

    public final void setInitialVisible(boolean value) {
        this.initialVisible = value;
    }

    public final void setOnClicked(NextClickHandler value) {
        this.onClicked = value;
    }

    @Override
    public Builder build() {
        buildConfig();
        return this;
    }
}

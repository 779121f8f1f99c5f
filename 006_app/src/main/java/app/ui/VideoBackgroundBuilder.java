/*
 * Mutable video background configuration that also acts as its own builder. Fluent methods and
 * getter/setter pairs write the same public fields, and build runs an empty validate before
 * returning this same instance.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class VideoBackgroundBuilder implements Builder<VideoBackgroundBuilder> {
    public String backgroundImageUrl;
    public String lottieResFilePath;
    public Drawable placeHolderDrawable;
    /**
     * The overlay Lottie is on by default, and every other field starts null until it is set.
     */
    public boolean showOverlayLottie = true;
    public String videoUrl;

    @Override
    public VideoBackgroundBuilder build() {
        // validate accepts any combination of fields, so build does not throw here. The returned
        // object is this builder and not a copy.
        validate();
        return this;
    }

    /**
     * No field is checked, so for example a null videoUrl together with a null backgroundImageUrl
     * still passes.
     */
    public VideoBackgroundBuilder validate() {
        return this;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setVideoUrl(String str) {
        this.videoUrl = str;
    }

    public final String getLottieResFilePath() {
        return this.lottieResFilePath;
    }

    public final void setLottieResFilePath(String str) {
        this.lottieResFilePath = str;
    }

    public final boolean getShowOverlayLottie() {
        return this.showOverlayLottie;
    }

    public final void setShowOverlayLottie(boolean z) {
        this.showOverlayLottie = z;
    }

    public final String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public final void setBackgroundImageUrl(String str) {
        this.backgroundImageUrl = str;
    }

    public final Drawable getPlaceHolderDrawable() {
        return this.placeHolderDrawable;
    }

    public final void setPlaceHolderDrawable(Drawable drawable) {
        this.placeHolderDrawable = drawable;
    }

    /**
     * The fluent setters return this so that calls can be chained, and each one overwrites its
     * field unconditionally, including with null.
     */
    public final VideoBackgroundBuilder videoUrl(String str) {
        this.videoUrl = str;
        return this;
    }

    public final VideoBackgroundBuilder lottieResFilePath(String str) {
        this.lottieResFilePath = str;
        return this;
    }

    public final VideoBackgroundBuilder showOverlayLottie(boolean z) {
        this.showOverlayLottie = z;
        return this;
    }

    public final VideoBackgroundBuilder backgroundImageUrl(String str) {
        this.backgroundImageUrl = str;
        return this;
    }

    public final VideoBackgroundBuilder placeHolderDrawable(Drawable drawable) {
        this.placeHolderDrawable = drawable;
        return this;
    }
}

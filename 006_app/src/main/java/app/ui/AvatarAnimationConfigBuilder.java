/*
 * Holds the settings for an avatar animation as public mutable fields, and each setting can be
 * reached three ways: the field itself, a chained method that assigns and returns this, and a
 * plain getter and setter pair. Chained calls such as showRedDot(false).startProgress(30) write
 * the same fields the setters write, so the last write wins. build() and buildConfig() do no
 * checking or copying and return this same instance, so anyone holding the result sees later
 * changes.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public final class AvatarAnimationConfigBuilder implements Builder<AvatarAnimationConfigBuilder> {
    /**
     * All three display flags start true, so a caller who sets nothing gets the red dot, the
     * avatar animation and the text rotation.
     */
    public boolean showRedDot = true;
    public boolean showAvatarAnimation = true;
    public boolean showTextRotation = true;

    /**
     * Stays at the int default of 0 until startProgress or setStartProgress assigns it.
     */
    public int startProgress;

    public AvatarStackBuilder avatarHollowChainConfig = new AvatarStackBuilder();
    /**
     * This list starts null, unlike usernames, so readers of getTextRotationActions must handle
     * null when neither of its setters has run.
     */
    public List<String> textRotationActions;
    public List<String> usernames = EmptyList.INSTANCE;
    /**
     * The default pairs -1L with no text, and getStartRemainTime returns this pair until a caller
     * supplies another.
     */
    public Pair<Long, String> startRemainTime = new Pair(-1L, null);

    public final boolean getShowAvatarAnimation() {
        return this.showAvatarAnimation;
    }

    public final boolean getShowRedDot() {
        return this.showRedDot;
    }

    public final boolean getShowTextRotation() {
        return this.showTextRotation;
    }

    public final AvatarAnimationConfigBuilder avatarConfig(AvatarStackBuilder avatarStackBuilder) {
        this.avatarHollowChainConfig = avatarStackBuilder;
        return this;
    }

    public final AvatarAnimationConfigBuilder showAvatarAnimation(boolean z) {
        this.showAvatarAnimation = z;
        return this;
    }

    public final AvatarAnimationConfigBuilder showRedDot(boolean z) {
        this.showRedDot = z;
        return this;
    }

    public final AvatarAnimationConfigBuilder showTextRotation(boolean z) {
        this.showTextRotation = z;
        return this;
    }

    public final AvatarAnimationConfigBuilder startProgress(int i) {
        this.startProgress = i;
        return this;
    }

    /**
     * Runs buildConfig for its effect and returns the builder itself, typed as the Builder
     * interface.
     */
    @Override
    public Builder build() {
        buildConfig();
        return this;
    }

    public AvatarAnimationConfigBuilder buildConfig() {
        return this;
    }

    public final List<String> getUsernames() {
        return this.usernames;
    }

    public final void setUsernames(List<String> list) {
        this.usernames = list;
    }

    public final Pair<Long, String> getStartRemainTime() {
        return this.startRemainTime;
    }

    public final void setStartRemainTime(Pair<Long, String> pair) {
        this.startRemainTime = pair;
    }

    public final AvatarStackBuilder getAvatarHollowChainConfig() {
        return this.avatarHollowChainConfig;
    }

    public final void setAvatarHollowChainConfig(AvatarStackBuilder avatarStackBuilder) {
        this.avatarHollowChainConfig = avatarStackBuilder;
    }

    public final int getStartProgress() {
        return this.startProgress;
    }

    public final void setStartProgress(int i) {
        this.startProgress = i;
    }

    public final void setShowRedDot(boolean z) {
        this.showRedDot = z;
    }

    public final void setShowAvatarAnimation(boolean z) {
        this.showAvatarAnimation = z;
    }

    public final void setShowTextRotation(boolean z) {
        this.showTextRotation = z;
    }

    public final List<String> getTextRotationActions() {
        return this.textRotationActions;
    }

    public final void setTextRotationActions(List<String> list) {
        this.textRotationActions = list;
    }

    public final AvatarAnimationConfigBuilder startRemainTime(Pair<Long, String> pair) {
        this.startRemainTime = pair;
        return this;
    }

    public final AvatarAnimationConfigBuilder usernames(List<String> list) {
        this.usernames = list;
        return this;
    }

    public final AvatarAnimationConfigBuilder textRotationActions(List<String> list) {
        this.textRotationActions = list;
        return this;
    }
}

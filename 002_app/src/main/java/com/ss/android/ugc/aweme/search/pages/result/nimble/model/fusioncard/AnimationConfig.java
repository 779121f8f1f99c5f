/*
 * Immutable, serializable holder of three integer animation codes (enterAnimationType,
 * exitSlideAnimationType, exitClickXAnimationType), each read from the JSON key named in its
 * JsonName annotation. The static effective* helpers turn a possibly null config into a usable
 * code. With a null config they fall back to 1 for the enter and click-X codes and 2 for the slide
 * code. Equality and hashing compare all three fields by value.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard;

import app.AnimationConfigCompanion;
import app.JsonName;
import app.StringBuilderUtils;

import java.io.Serializable;

public final class AnimationConfig implements Serializable {
    public static final AnimationConfigCompanion Companion = new AnimationConfigCompanion();
    @JsonName("enter_animation_type")
    public final int enterAnimationType;
    @JsonName("exit_slide_animation_type")
    public final int exitSlideAnimationType;
    @JsonName("exit_click_x_animation_type")
    public final int exitClickXAnimationType;

    public AnimationConfig() {
        // The no-argument constructor sets every field to 2, while the null fallbacks in the
        // helpers give 1 for enter and click-X, so a missing config and a default-built one do not
        // yield the same codes.
        this(2, 2, 2);
    }

    public static final int effectiveMiddleEnterType(AnimationConfig config) {
        // Only touches the companion instance; the returned value depends solely on the argument.
        Companion.getClass();
        return config != null ? config.enterAnimationType : 1;
    }

    public static final int effectiveMiddleExitClickXType(AnimationConfig config) {
        Companion.getClass();
        return config != null ? config.exitClickXAnimationType : 1;
    }

    public static final int effectiveMiddleExitSlideType(AnimationConfig config) {
        Companion.getClass();
        return config != null ? config.exitSlideAnimationType : 2;
    }

    public AnimationConfig(int enterAnimationType, int exitSlideAnimationType, int exitClickXAnimationType) {
        this.enterAnimationType = enterAnimationType;
        this.exitSlideAnimationType = exitSlideAnimationType;
        this.exitClickXAnimationType = exitClickXAnimationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationConfig)) {
            return false;
        }
        AnimationConfig animationConfig = (AnimationConfig) obj;
        if (enterAnimationType != animationConfig.enterAnimationType) {
            return false;
        }
        if (exitSlideAnimationType != animationConfig.exitSlideAnimationType) {
            return false;
        }
        return exitClickXAnimationType == animationConfig.exitClickXAnimationType;
    }

    @Override
    public final int hashCode() {
        // Uses 31-based mixing; for example, (2, 2, 2) gives ((2*31+2)*31)+2 = 1986.
        return (((enterAnimationType * 31) + exitSlideAnimationType) * 31) + exitClickXAnimationType;
    }

    @Override
    public final String toString() {
        // The builder comes from acquire and the string from release. For the default config this
        // yields AnimationConfig(enterAnimationType=2, exitSlideAnimationType=2,
        // exitClickXAnimationType=2).
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("AnimationConfig(enterAnimationType=").append(enterAnimationType).append(", exitSlideAnimationType=").append(exitSlideAnimationType).append(", exitClickXAnimationType=").append(exitClickXAnimationType).append(')'));
    }
}

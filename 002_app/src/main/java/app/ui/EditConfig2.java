/*
 * Immutable bundle of editor feature flags plus extra key/value parameters, a title and an
 * optional duration. The full constructor fills every field by position; the other constructors
 * produce the default configuration.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;

public final class EditConfig2 {
    public final boolean enableAudio;
    public final boolean enableVideo;

    /**
     * Delegates through the int constructor, so both give the same defaults.
     */
    public EditConfig2() {
        this(0);
    }

    /**
     * The argument does not change the result. It always builds enableAudio true, every other flag
     * false, and extraParams, title and durationMs null.
     */
    public EditConfig2(int i) {
        this(true, false, false, false, false, false, false, false, false, null, false, false, false, false, null, false, false, null, false, false, false, false, false, false, false, false);
    }

    public final boolean enableFilter;

    public final boolean enableSubtitle;

    public final boolean enableEffect;

    public final boolean enableCaption;

    public final boolean enableSticker;

    public final boolean enableTransition;

    public final boolean enableAnimation;

    /**
     * Pairs of strings; may be null, as in the default configuration.
     */
    public final ArrayList<Pair<String, String>> extraParams;

    public final boolean allowMultiSelect;

    public final boolean showHint;

    public final boolean keepOnExit;

    public final boolean autoSave;

    public final String title;

    public final boolean showDivider;

    public final boolean showProgress;

    /**
     * Boxed so that it can be null, which the default configuration uses.
     */
    public final Long durationMs;

    public final boolean isTrim;

    public final boolean isMute;

    public final boolean isLoop;

    public final boolean isReverse;

    public final boolean isHidden;

    public final boolean isLocked;

    public final boolean isPinned;

    public final boolean isCompact;

    /**
     * The 26 arguments map to fields purely by position: nine flags, the list, four flags, the
     * title, two flags, the duration, then eight flags. Swapping two booleans still compiles, so
     * check the order against the assignments below when adding or moving a field.
     */
    public EditConfig2(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9, ArrayList arrayList, boolean z10, boolean z11, boolean z12, boolean z13, String str, boolean z14, boolean z15, Long l, boolean z16, boolean z17, boolean z18, boolean z19, boolean z20, boolean z21, boolean z22, boolean z23) {
        this.enableAudio = z;
        this.enableVideo = z2;
        this.enableFilter = z3;
        this.enableSubtitle = z4;
        this.enableEffect = z5;
        this.enableCaption = z6;
        this.enableSticker = z7;
        this.enableTransition = z8;
        this.enableAnimation = z9;
        // The caller's list reference is stored as is, so later changes to that list are visible
        // through this config.
        this.extraParams = arrayList;
        this.allowMultiSelect = z10;
        this.showHint = z11;
        this.keepOnExit = z12;
        this.autoSave = z13;
        this.title = str;
        this.showDivider = z14;
        this.showProgress = z15;
        this.durationMs = l;
        this.isTrim = z16;
        this.isMute = z17;
        this.isLoop = z18;
        this.isReverse = z19;
        this.isHidden = z20;
        this.isLocked = z21;
        this.isPinned = z22;
        this.isCompact = z23;
    }
}

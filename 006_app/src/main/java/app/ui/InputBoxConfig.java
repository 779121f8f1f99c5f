/*
 * Holds the options for an input box: limits on mentions and typed characters, soft-input and blur
 * switches, handlers for mention search, input events and tooltips, a background drawable factory,
 * voice-box settings and text settings. Callers set options through chained methods that each
 * return this, or through plain getters and setters. The constructor creates and builds a default
 * VoiceBoxConfig, so voiceBoxConfig is non-null unless later replaced with null. buildConfig
 * checks nothing and returns the same instance.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

public final class InputBoxConfig implements Builder<InputBoxConfig> {
    /**
     * Defaults to 2. Nothing in this class checks the range, so zero or negative values are stored
     * as given.
     */
    public int mentionLimit = 2;

    /**
     * Defaults to 500 and, like mentionLimit, is stored without a range check.
     */
    public int maxInputCharCount = 500;

    /**
     * On by default, as is enableMentionPanelBlur below.
     */
    public boolean autoShowSoftInput = true;

    public boolean enableMentionPanelBlur = true;
    /**
     * Null until set through circleLoadingViewConfig, the setter, or from.
     */
    public CircleLoadingViewConfig circleLoadingViewConfig;
    /**
     * Null until set; the boolean below defaults to false.
     */
    public String selfUid;
    public boolean forceMySelfAvailable;
    /**
     * Each of these handlers stays null until a caller supplies one.
     */
    public MentionSearchHandler mentionPanelSearchHandler;
    public InputBoxEventHandler inputBoxEventHandler;
    /**
     * Stored as a function, not a Drawable; this class never invokes it.
     */
    public Function0<? extends Drawable> inputBoxBackgroundDrawableCreator;
    public TooltipOperator tooltipOperator;
    /**
     * False by default, like the other booleans from here down.
     */
    public boolean useVoiceInputBox;
    /**
     * Replaced in the constructor with a built default.
     */
    public VoiceBoxConfig voiceBoxConfig;
    public boolean enableDynamicInputBoxHeight;
    public boolean enableMyselfRefreshInSearchState;
    public boolean enableInputBoxHintEllipsis;
    public UiTextConfig uiTextConfig;
    /**
     * A supplier of an integer that this class stores but never calls.
     */
    public Function0<Integer> panelTopY;

    /**
     * Performs no validation and returns this, so build and buildConfig hand back the same object.
     */
    public InputBoxConfig buildConfig() {
        return this;
    }

    @Override
    public Builder build() {
        this.buildConfig();
        return this;
    }

    /**
     * Each chained setter assigns one field and returns this, so calls can be strung together,
     * e.g. new InputBoxConfig().mentionLimit(3).maxInputCharCount(200) leaves 3 and 200 in the two
     * fields.
     */
    public final InputBoxConfig mentionPanelSearchHandler(MentionSearchHandler handler) {
        this.mentionPanelSearchHandler = handler;
        return this;
    }

    public final InputBoxConfig inputBoxEventHandler(InputBoxEventHandler handler) {
        this.inputBoxEventHandler = handler;
        return this;
    }

    public final InputBoxConfig inputBoxBackgroundDrawableCreator(Function0<? extends Drawable> creatorFunction) {
        this.inputBoxBackgroundDrawableCreator = creatorFunction;
        return this;
    }

    public final InputBoxConfig tooltipOperator(TooltipOperator operator) {
        this.tooltipOperator = operator;
        return this;
    }

    public final InputBoxConfig mentionLimit(int limit) {
        this.mentionLimit = limit;
        return this;
    }

    public final InputBoxConfig maxInputCharCount(int limit) {
        this.maxInputCharCount = limit;
        return this;
    }

    public final InputBoxConfig autoShowSoftInput(boolean value) {
        this.autoShowSoftInput = value;
        return this;
    }

    public final InputBoxConfig enableMentionPanelBlur(boolean value) {
        this.enableMentionPanelBlur = value;
        return this;
    }

    public final InputBoxConfig circleLoadingViewConfig(CircleLoadingViewConfig config) {
        this.circleLoadingViewConfig = config;
        return this;
    }

    public final InputBoxConfig forceMySelfAvailable(boolean value) {
        this.forceMySelfAvailable = value;
        return this;
    }

    public final InputBoxConfig selfUid(String uid) {
        this.selfUid = uid;
        return this;
    }

    public final InputBoxConfig useVoiceInputBox(boolean value) {
        this.useVoiceInputBox = value;
        return this;
    }

    /**
     * Unlike the other chained setters, this one calls buildConfig on the given config before
     * storing it. A null argument therefore throws NullPointerException here, and nothing is
     * stored.
     */
    public final InputBoxConfig voiceBoxConfig(VoiceBoxConfig config) {
        config.buildConfig();
        this.voiceBoxConfig = config;
        return this;
    }

    public final InputBoxConfig enableDynamicInputBoxHeight(boolean value) {
        this.enableDynamicInputBoxHeight = value;
        return this;
    }

    public final InputBoxConfig enableMyselfRefreshInSearchState(boolean value) {
        this.enableMyselfRefreshInSearchState = value;
        return this;
    }

    public final InputBoxConfig enableInputBoxHintEllipsis(boolean value) {
        this.enableInputBoxHintEllipsis = value;
        return this;
    }

    public final InputBoxConfig uiTextConfig(UiTextConfig config) {
        this.uiTextConfig = config;
        return this;
    }

    /**
     * Stores the supplier itself, so any integer it returns is read later by whoever calls it, not
     * now.
     */
    public final InputBoxConfig panelTopY(Function0<Integer> getter) {
        this.panelTopY = getter;
        return this;
    }

    /**
     * Copies all eighteen fields from other onto this, one way only. It copies references, not the
     * objects behind them, so handlers, functions and nested configs such as voiceBoxConfig are
     * then shared by both configs. A null other throws NullPointerException on the first read,
     * before any field changes.
     */
    public final InputBoxConfig from(InputBoxConfig other) {
        this.mentionPanelSearchHandler = other.mentionPanelSearchHandler;
        this.inputBoxEventHandler = other.inputBoxEventHandler;
        this.inputBoxBackgroundDrawableCreator = other.inputBoxBackgroundDrawableCreator;
        this.tooltipOperator = other.tooltipOperator;
        this.mentionLimit = other.mentionLimit;
        this.maxInputCharCount = other.maxInputCharCount;
        this.autoShowSoftInput = other.autoShowSoftInput;
        this.enableMentionPanelBlur = other.enableMentionPanelBlur;
        this.circleLoadingViewConfig = other.circleLoadingViewConfig;
        this.useVoiceInputBox = other.useVoiceInputBox;
        this.voiceBoxConfig = other.voiceBoxConfig;
        this.enableDynamicInputBoxHeight = other.enableDynamicInputBoxHeight;
        this.enableMyselfRefreshInSearchState = other.enableMyselfRefreshInSearchState;
        this.enableInputBoxHintEllipsis = other.enableInputBoxHintEllipsis;
        this.uiTextConfig = other.uiTextConfig;
        this.panelTopY = other.panelTopY;
        this.forceMySelfAvailable = other.forceMySelfAvailable;
        this.selfUid = other.selfUid;
        return this;
    }

    public InputBoxConfig() {
        super();
        // Building the default here means a config whose voice settings were never touched still
        // holds a built VoiceBoxConfig.
        VoiceBoxConfig config = new VoiceBoxConfig();
        config.buildConfig();
        this.voiceBoxConfig = config;
    }

    /**
     * These getters and setters read and write the same fields as the chained methods but do no
     * building.
     */
    public final MentionSearchHandler getMentionPanelSearchHandler$tools_ai_uikit_df_release() {
        return this.mentionPanelSearchHandler;
    }

    public final void setMentionPanelSearchHandler$tools_ai_uikit_df_release(MentionSearchHandler value) {
        this.mentionPanelSearchHandler = value;
    }

    public final InputBoxEventHandler getInputBoxEventHandler$tools_ai_uikit_df_release() {
        return this.inputBoxEventHandler;
    }

    public final void setInputBoxEventHandler$tools_ai_uikit_df_release(InputBoxEventHandler value) {
        this.inputBoxEventHandler = value;
    }

    /**
     * The unchecked cast narrows Function0<? extends Drawable> to Function0<Drawable>; values read
     * through it are still Drawables.
     */
    public final Function0<Drawable> getInputBoxBackgroundDrawableCreator$tools_ai_uikit_df_release() {
        return (Function0<Drawable>) this.inputBoxBackgroundDrawableCreator;
    }

    public final void setInputBoxBackgroundDrawableCreator$tools_ai_uikit_df_release(Function0<? extends Drawable> value) {
        this.inputBoxBackgroundDrawableCreator = value;
    }

    public final TooltipOperator getTooltipOperator$tools_ai_uikit_df_release() {
        return this.tooltipOperator;
    }

    public final void setTooltipOperator$tools_ai_uikit_df_release(TooltipOperator value) {
        this.tooltipOperator = value;
    }

    public final int getMentionLimit$tools_ai_uikit_df_release() {
        return this.mentionLimit;
    }

    public final void setMentionLimit$tools_ai_uikit_df_release(int value) {
        this.mentionLimit = value;
    }

    public final int getMaxInputCharCount$tools_ai_uikit_df_release() {
        return this.maxInputCharCount;
    }

    public final void setMaxInputCharCount$tools_ai_uikit_df_release(int value) {
        this.maxInputCharCount = value;
    }

    public final boolean getAutoShowSoftInput$tools_ai_uikit_df_release() {
        return this.autoShowSoftInput;
    }

    public final void setAutoShowSoftInput$tools_ai_uikit_df_release(boolean value) {
        this.autoShowSoftInput = value;
    }

    public final boolean getEnableMentionPanelBlur$tools_ai_uikit_df_release() {
        return this.enableMentionPanelBlur;
    }

    public final void setEnableMentionPanelBlur$tools_ai_uikit_df_release(boolean value) {
        this.enableMentionPanelBlur = value;
    }

    public final CircleLoadingViewConfig getCircleLoadingViewConfig$tools_ai_uikit_df_release() {
        return this.circleLoadingViewConfig;
    }

    public final void setCircleLoadingViewConfig$tools_ai_uikit_df_release(CircleLoadingViewConfig value) {
        this.circleLoadingViewConfig = value;
    }

    public final boolean getForceMySelfAvailable$tools_ai_uikit_df_release() {
        return this.forceMySelfAvailable;
    }

    public final void setForceMySelfAvailable$tools_ai_uikit_df_release(boolean value) {
        this.forceMySelfAvailable = value;
    }

    public final String getSelfUid$tools_ai_uikit_df_release() {
        return this.selfUid;
    }

    public final void setSelfUid$tools_ai_uikit_df_release(String value) {
        this.selfUid = value;
    }

    public final boolean getUseVoiceInputBox$tools_ai_uikit_df_release() {
        return this.useVoiceInputBox;
    }

    public final void setUseVoiceInputBox$tools_ai_uikit_df_release(boolean value) {
        this.useVoiceInputBox = value;
    }

    public final VoiceBoxConfig getVoiceBoxConfig$tools_ai_uikit_df_release() {
        return this.voiceBoxConfig;
    }

    /**
     * Stores the value as is, without the buildConfig call that the chained voiceBoxConfig method
     * makes.
     */
    public final void setVoiceBoxConfig$tools_ai_uikit_df_release(VoiceBoxConfig value) {
        this.voiceBoxConfig = value;
    }

    public final boolean getEnableDynamicInputBoxHeight$tools_ai_uikit_df_release() {
        return this.enableDynamicInputBoxHeight;
    }

    public final void setEnableDynamicInputBoxHeight$tools_ai_uikit_df_release(boolean value) {
        this.enableDynamicInputBoxHeight = value;
    }

    public final boolean getEnableMyselfRefreshInSearchState$tools_ai_uikit_df_release() {
        return this.enableMyselfRefreshInSearchState;
    }

    public final void setEnableMyselfRefreshInSearchState$tools_ai_uikit_df_release(boolean value) {
        this.enableMyselfRefreshInSearchState = value;
    }

    public final boolean getEnableInputBoxHintEllipsis$tools_ai_uikit_df_release() {
        return this.enableInputBoxHintEllipsis;
    }

    public final void setEnableInputBoxHintEllipsis$tools_ai_uikit_df_release(boolean value) {
        this.enableInputBoxHintEllipsis = value;
    }

    public final UiTextConfig getUiTextConfig$tools_ai_uikit_df_release() {
        return this.uiTextConfig;
    }

    public final void setUiTextConfig$tools_ai_uikit_df_release(UiTextConfig value) {
        this.uiTextConfig = value;
    }

    public final Function0<Integer> getPanelTopY$tools_ai_uikit_df_release() {
        return this.panelTopY;
    }

    public final void setPanelTopY$tools_ai_uikit_df_release(Function0<Integer> value) {
        this.panelTopY = value;
    }
}

/*
 * Immutable holder of ten callbacks stored under Kotlin function types, so holders can invoke them
 * without knowing the concrete adapters. Most constructor arguments are AnimPanel-bound reference
 * adapters from this package; the title and volume-change slots take TitleCallback and
 * KeyFrameCallback instead. Each field keeps the argument it was given for the holder's lifetime.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VolumeCallbacks {
    public final Function1<Integer, Unit> originalSoundSeekListener;
    public final Function1<Integer, Unit> musicSeekListener;
    public final Function1<String, Unit> titleListener;
    public final Function1<Integer, Unit> originalSoundTrackingStopListener;
    public final Function1<Integer, Unit> musicTrackingStopListener;
    public final Function1<Boolean, Unit> playListener;
    /**
     * This field and invokeFuncListener are the only callbacks that return a Boolean; every other
     * field returns Unit.
     */
    public final Function1<AudioVolume, Boolean> shouldInterceptVolumeChange;
    public final Function1<FeatureFlag13, Boolean> invokeFuncListener;
    /**
     * This is the only two-argument callback, taking a Boolean and an AudioVolume. It is filled
     * from keyFrameCallback, not from a volume-named adapter.
     */
    public final Function2<Boolean, AudioVolume, Unit> volumeChangeListener;
    /**
     * Filled from KeyFrameDialogFunction, which stores its Boolean into the panel's
     * keyFrameDialogShown field.
     */
    public final Function1<Boolean, Unit> keyFrameDialogListener;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public VolumeCallbacks(OriginalSoundSeekFunction originalSoundSeekFunction, MusicSeekFunction musicSeekFunction, TitleCallback titleCallback, OriginalSoundTrackingStopFunction originalSoundTrackingStopFunction, MusicTrackingStopFunction musicTrackingStopFunction, PlayFunction playFunction, ShouldInterceptVolumeFunction shouldInterceptVolumeFunction, InvokeFuncFunction invokeFuncFunction, KeyFrameCallback keyFrameCallback, KeyFrameDialogFunction keyFrameDialogFunction) {
        this.originalSoundSeekListener = originalSoundSeekFunction;
        this.musicSeekListener = musicSeekFunction;
        this.titleListener = titleCallback;
        this.originalSoundTrackingStopListener = originalSoundTrackingStopFunction;
        this.musicTrackingStopListener = musicTrackingStopFunction;
        this.playListener = playFunction;
        this.shouldInterceptVolumeChange = shouldInterceptVolumeFunction;
        this.invokeFuncListener = invokeFuncFunction;
        this.volumeChangeListener = keyFrameCallback;
        this.keyFrameDialogListener = keyFrameDialogFunction;
    }
}

/*
 * Builds the file path for an audio recording inside the draft directory that the held creative
 * info gives for the audio-record type.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class AudioRecordPathProvider implements RecordPathProvider {

    public final CreativeInfo creativeInfo;

    public AudioRecordPathProvider(CreativeInfo creativeInfo) {
        this.creativeInfo = creativeInfo;
    }


    @Override
    public final String buildPath(String suffix) {
        String baseDir = PathBuilder2.buildDirectory(
                ServiceLocator5.get().getPathServiceProvider().getPathService(),
                this.creativeInfo,
                DraftBizType.AUDIO_RECORD,
                "",
                false,
                8
        );

        // With suffix "a" at 1700 ms this yields baseDir followed by
        // "editorPro_record_a_1700.wav"; baseDir is used as returned, with no separator added.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(baseDir)
                .append("editorPro_record_")
                .append(suffix)
                .append('_')
                .append(System.currentTimeMillis())
                .append(".wav"));
    }
}

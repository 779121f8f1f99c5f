/*
 * Immutable value that describes how a profile recording is assembled. It records which edition
 * runs, plus three switches: skip the recording phase, use voice without the camera, and show an
 * upload progress page. equals, hashCode and toString cover all four fields, so plans with the
 * same values compare equal and behave the same as map keys.
 */
package app.ui;

public final class RecordAssemblyPlan {

    public final ProfileRecordEdition edition;
    public final boolean skipRecordingPhase;
    public final boolean voiceOnlyWithoutCamera;
    public final boolean showUploadProgressPage;

    public static final int DEFAULT_FLAGS = 0;

    public RecordAssemblyPlan(
            ProfileRecordEdition edition,
            boolean skipRecordingPhase,
            boolean voiceOnlyWithoutCamera,
            boolean showUploadProgressPage) {

        this.edition = edition;
        this.skipRecordingPhase = skipRecordingPhase;
        this.voiceOnlyWithoutCamera = voiceOnlyWithoutCamera;
        this.showUploadProgressPage = showUploadProgressPage;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof RecordAssemblyPlan)) {
            return false;
        }

        RecordAssemblyPlan that =
                (RecordAssemblyPlan) other;

        // Reference comparison is enough for the edition because it is an enum constant.
        if (this.edition != that.edition) {
            return false;
        }

        if (this.skipRecordingPhase != that.skipRecordingPhase) {
            return false;
        }

        if (this.voiceOnlyWithoutCamera != that.voiceOnlyWithoutCamera) {
            return false;
        }

        return this.showUploadProgressPage == that.showUploadProgressPage;
    }

    @Override
    public int hashCode() {

        // Uses the usual 31-multiplier combination in field order. Equal plans hash alike because
        // the same four fields feed both equals and hashCode.
        int result = edition.hashCode();

        result = 31 * result + ViewUtils.hashOf(skipRecordingPhase);
        result = 31 * result + ViewUtils.hashOf(voiceOnlyWithoutCamera);
        result = 31 * result + ViewUtils.hashOf(showUploadProgressPage);

        return result;
    }

    @Override
    public String toString() {

        // The output reads, for example, "ProfileRecordAssemblyPlan(edition=<edition>,
        // skipRecordingPhase=false, voiceOnlyWithoutCamera=true, showUploadProgressPage=false)".
        // The builder is taken from the pool and returned to it.
        StringBuilder sb =
                StringBuilderPool.acquire();

        sb.append("ProfileRecordAssemblyPlan(");
        sb.append("edition=").append(edition).append(", ");
        sb.append("skipRecordingPhase=").append(skipRecordingPhase).append(", ");
        sb.append("voiceOnlyWithoutCamera=").append(voiceOnlyWithoutCamera).append(", ");
        sb.append("showUploadProgressPage=").append(showUploadProgressPage);
        sb.append(')');

        return StringBuilderPool.toStringAndRecycle(sb);
    }
}

/*
 * Wire protobuf message with two nullable flags, show_survey and in_experiment, serialized through
 * the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SurveyMessage extends Message<SurveyMessage, SurveyBuilder> {
    public Boolean in_experiment;
    public Boolean show_survey;
    public static final ProtoAdapter<SurveyMessage> ADAPTER = new SurveyAdapter();

    @Override // com.squareup.wire.Message
    public SurveyBuilder newBuilder() {
        return null;
    }

    public SurveyMessage() {
        // Begins with no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }
}

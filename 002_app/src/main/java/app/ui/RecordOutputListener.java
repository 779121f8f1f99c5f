/*
 * Callback with one method, invoked with a RecordOutput; it can be written as a lambda.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.navigation.RecordOutput;

public interface RecordOutputListener {
    void onRecordOutput(RecordOutput output);
}

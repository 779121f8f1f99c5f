/*
 * Declares the lifecycle hooks a live room component receives from its host, from creation and
 * view setup to destruction, plus activity results, back presses and binding to a data channel.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface LiveFragmentCallbacks {
    void bindChannel(DataChannel dataChannel, ChannelCallback listener);

    void onCreate(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onBackPressed();

    void onDestroy();

    void onDestroyView();

    void onViewCreated(View view, Bundle savedInstanceState);
}

/*
 * A clickable text span that opens the room panel for the given location scope sheet. It uses the
 * fragment manager from the sheet's data channel and passes the sheet's enterFrom and enterMethod.
 * Secondary clicks do nothing.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LocationSheetSpan extends TextSpan3 {

    public final LiveLocationScopeSettingSheet sheet;

    @Override
    public final void onSpanClick(View anchor) {
        DataChannel channel = DataChannelProvider.getChannel(sheet);
        FragmentManager manager = channel != null ? (FragmentManager) channel.get(FragmentManagerKey.class) : null;
        // If there is no channel, or the channel holds no fragment manager, the click does nothing
        // and the room function service is never looked up.
        if (manager != null) {
            var service = ServiceLocator7.getService(IRoomFunctionService.class);
            service.showRoomPanel(manager, sheet.enterFrom, sheet.enterMethod);
        }
    }

    public LocationSheetSpan(LiveLocationScopeSettingSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onSecondaryClick() {
    }

    // Keeps the text style as it is (no link color or underline).
    @Override
    public final void updateDrawState(TextPaint paint) {
    }
}

/*
 * Bottom-sheet callback for the gift panel. State changes refresh the cached full height and
 * either trigger preloading or mark the panel shown, and slides publish the scaled height on the
 * root view model's data channel.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.GiftDialogSizeChanged;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/** Reports the gift dialog height while the bottom sheet slides. */
public final class GiftPanelSlideCallback extends SheetCallback2
{
    public float baseHeight;
    public final GiftPanelLeaf leaf;

    public GiftPanelSlideCallback(GiftPanelLeaf leaf)
    {
        this.leaf = leaf;
    }

    @Override
    public void onSlide(float slideOffset)
    {
        float baseline = -1.0f;
        // Only offsets from -1 to 0 publish. For example, baseHeight 800 at offset -0.25 gives
        // 600, and -1 gives 0; before any state change, baseHeight is still 0.
        if (baseline <= slideOffset && slideOffset <= 0.0f)
        {
            float height = baseHeight * (slideOffset + 1);
            GiftLeafRootViewModel vm = leaf.getGiftRootViewModel();
            if (vm != null)
            {
                DataChannel ch = vm.dataChannel;
                if (ch != null)
                    ch.put(GiftDialogSizeChanged.class,
                            new DialogSizeChange(height, DialogSizeReason.SHEET_SLIDE));
            }
        }
    }

    @Override
    public void onStateChanged(int newState)
    {
        View view = leaf.panelLayout;
        baseHeight = view != null
                ? (float) view.getHeight()
                : ResourceUtils.dpToPx(276);
        if (newState != 1)
        {
            if (newState == 5)
                leaf.hasShown = true;
        }
        else
        {
            leaf.launchPreloadGifts();
        }
    }
}

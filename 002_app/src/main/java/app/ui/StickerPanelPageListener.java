/*
 * Adapter observer for the sticker panel. On the first insertion it scans every item to choose the
 * starting tab, selects that tab in both the adapter and the view pager, and sets the panel's
 * positioned flag so later insertions are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicStickerPanelAssem;

// Once items arrive, selects the remembered sticker tab, falling back to the last item of type 7.
public final class StickerPanelPageListener extends ItemRangeObserver {
    public final BasicStickerPanelAssem panel;

    public StickerPanelPageListener(BasicStickerPanelAssem panel) {
        this.panel = panel;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        if (!this.panel.positioned) {
            EmojiPanelStore panelStore = EmojiPanelStore.INSTANCE;
            int store = panelStore.getState();
            long currentTime = panelStore.getTimestamp();
            int position = 0;
            int maxStickerPosition = 0;
            int size = this.panel.getPanelAdapter().getItemCount();
            int i = 0;
            while (true) {
                if (i >= size) {
                    position = maxStickerPosition;
                    break;
                }
                EmojiPanelSource emoji = this.panel.getPanelAdapter().getItem(i);
                if (emoji != null) {
                    if (emoji.getType() == 7) {
                        maxStickerPosition = i;
                    }
                    // A match needs the stored type and a null or equal timestamp, and the first
                    // match wins. For example, types [3,7,7,5] with stored type 5 and a matching
                    // timestamp pick 3. With no match they pick 2, the last type-7 index; with no
                    // type-7 item the result is 0.
                    if (emoji.getType() == store) {
                        Long itemTimestamp = IMStickerApi.Companion.getInstance().getImStickerInputPanelService().getItemTimestamp(emoji);
                        if (itemTimestamp == null || itemTimestamp.longValue() == currentTime) {
                            position = i;
                            break;
                        }
                    }
                }
                i++;
            }
            this.panel.getPanelAdapter().selectItem(position);
            // Passing false switches pages without a scroll animation.
            this.panel.getViewPager().setCurrentItem(position, false);
            this.panel.positioned = true;
        }
    }
}

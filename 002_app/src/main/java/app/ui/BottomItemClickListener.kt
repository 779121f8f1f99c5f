/*
 * Forwards bottom-bar events to the ActionPanel: tapping or selecting the bottom_item_root_sound
 * item opens the music panel, and bind and recycle events do nothing.
 */
package app.ui

class BottomItemClickListener(private val controller: ActionPanel) : PanelListener4 {
    override fun onItemBound(item: BottomItem?) {
    }

    override fun onItemTapped(item: BottomItem) {
        if (item.itemId == "bottom_item_root_sound") {
            controller.openMusicPanel()
        }
    }

    override fun onItemSelected(item: BottomItem?) {
        if (item?.tag == "bottom_item_root_sound") {
            controller.openMusicPanel()
        }
    }

    override fun onItemRecycled(item: BottomItem?) {
    }

    /**
     * The call depends only on the loader state holding a changeBanMusicMode; params is not read.
     */
    override fun onMusicBanModeChanged(params: Boolean) {
        val mode = controller.getEpLoaderApi()?.stateLiveData?.value?.params?.changeBanMusicMode
        if (mode != null) {
            controller.onChangeBanMusic()
        }
    }

}

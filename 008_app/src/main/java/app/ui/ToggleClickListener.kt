/*
 * Debounced click handler for toggle items, keyed per view hash in ClickRecordStore. It flips a
 * boolean held in liveData.editState according to itemData.typeCode, then refreshes the row at
 * position. Finally it calls the listener with typeCode rather than an item id.
 */
package app.ui

import android.view.View

internal class ToggleClickListener(
    private val view: View,
    private val delay: Long,
    private val liveData: StickerEditLiveData,
    private val itemData: ToggleItem,
    private val position: Int,
):View.OnClickListener{

    override fun onClick(v: View) {

        val viewHash = view.hashCode()

        if (ClickRecordStore.pendingClicks[viewHash] == null ||
            ClickRecordStore.pendingClicks[viewHash] == false) {
            ClickRecordStore.pendingClicks[viewHash] = true

            // 延迟执行重置任务
            HandlerHelper.postDelayed(delay, view.handler, ToggleResetTask(viewHash))

            val state  = liveData.editState;
            // Code 6 flips flagToggle in place. Code 11 first binds the owner item to the previous
            // state.toggle, then swaps in the operator's toggle from ToggleRegistry and flips
            // that. Other codes change no state.
            if(itemData.typeCode == 6){
                val Flag = state.flagToggle
                if(Flag != null){
                    val current = Flag.get()
                    Flag.set(!current);
                }
            }
            else if(itemData.typeCode == 11){
                state.ownerLiveData?.let { data ->
                    data.value?.let { item ->
                        state.toggle?.bind(item)
                    }
                }
                val register = ToggleRegistry.get()
                if(register != null){
                    val operator = register.getFeatureOperator()
                    if(operator != null){
                        val toggle = operator.toggle;
                        if(toggle != null){
                            state.toggle = toggle;
                            val current = toggle.get()
                            toggle.set(!current);
                        }
                    }
                }
            }
            // This runs for every code, even when no toggle was found.
            liveData.notifyItemChanged(position)
            liveData.listener?.onItemClick(itemData.typeCode)
        }
    }
}

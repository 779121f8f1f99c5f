/*
 * Collects settings items into a SettingsViewModel. register adds an item at the root and
 * republishes the root list once items are ready. registerDefault attaches an item under the
 * current parentId, which withParentId changes only while its block runs. Both skip the item when
 * enabled() is false, unless the local test config lets it through.
 */
package app.ui

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdk.broadcast.settingpage.SettingsViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfigLocalTest

import online.lihon.tiktok.R

class SettingsRegistrar(val viewModel: SettingsViewModel) {
    /**
     * registerDefault reads this when it is called, so only calls inside a withParentId block see
     * a changed id.
     */
    var parentId: Int = R.id.no_

    fun withParentId(id: Int, block: SettingsRegistrar.() -> Unit) {
        val previous = parentId
        parentId = id
        try {
            this.block()
        } finally {
            parentId = previous
        }
    }

    companion object {
        // Adds the item at the top level of the settings list.
        @JvmStatic
        fun register(
            self: SettingsRegistrar,
            id: Int,
            adapter: (Fragment, LifecycleOwner, SettingsItemVhViews) -> Unit,
            enabled: () -> Boolean,
        ) {
            val getView: (Int) -> View? = { null }
            val onEnabledChange: (Boolean, ((Int) -> View?)?, SettingsViewModel) -> Unit = { _, _, _ -> }
            if (!enabled() && !LiveHostSettingsUIConfigLocalTest.localTest()) return
            val item = SettingsItem(
                id = id,
                adapter = adapter,
                getView = getView,
                onEnabledChange = onEnabledChange,
            )
            val model = self.viewModel
            // Registering the same id twice replaces the map entry but appends a second root
            // entry.
            model.itemsById.put(id, item)
            (model.rootItems as ArrayList<SettingsItem>).add(item)
            // Before items are ready only the backing list changes. Once they are ready, observers
            // receive a fresh copy rather than the mutable list itself.
            if (model.isItemsReady) {
                model.rootItemsLiveData.setValue(CollectionUtils.copyToList(model.rootItems))
            }
        }

        // Adds the item under the current parent id.
        @JvmStatic
        fun registerDefault(
            self: SettingsRegistrar,
            id: Int,
            adapter: (Fragment, LifecycleOwner, SettingsItemVhViews) -> Unit,
            enabled: () -> Boolean = { true },
            getView: ((Int) -> View?)? = { null },
            onEnabledChange: ((Boolean, ((Int) -> View?)?, SettingsViewModel) -> Unit)? = { _, _, _ -> },
        ) {
            if (!enabled() && !LiveHostSettingsUIConfigLocalTest.localTest()) return
            val item = SettingsItem(
                id = id,
                adapter = adapter,
                getView = getView,
                onEnabledChange = onEnabledChange,
            )
            self.viewModel.addChildItem(id, self.parentId, item)
        }
    }
}

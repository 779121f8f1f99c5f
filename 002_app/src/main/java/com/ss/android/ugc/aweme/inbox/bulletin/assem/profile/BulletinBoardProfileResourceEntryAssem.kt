/*
 * Renders the horizontal list of resource entries on the bulletin profile page. The assem's root
 * view is itself the list: a PowerListView obtained through a lazy provider. onViewCreated turns
 * off item animations, sets a horizontal linear layout, and registers
 * BulletinProfileResourceEntryCell as the cell type. It then subscribes to ResourceEntryKey in the
 * shared view model, hiding the list when the value is null and showing it otherwise.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.profile

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemHostProvider
import app.ui.AssemViewModelLazy
import app.ui.BoardParamKey
import app.ui.ClassRefs
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PowerListView
import app.ui.ResourceEntryKey
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelScopeConfig
import app.ui.ViewModelStoreResolver
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinProfileResourceEntryCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

class BulletinBoardProfileResourceEntryAssem : UIContentAssem() {
    val bulletinParams = AssemArgsProvider<BoardParamKey>(
        checkSupervisorPrepared(),
        AssemConfig(this, BoardParamKey::class.java, "bulletin_board_param")
    )
    val viewModelLazy: AssemViewModelLazy<*>
    /**
     * Casts rootView on first access, so the root view must be a PowerListView or the cast throws
     * ClassCastException.
     */
    val recyclerViewProvider: LazyValue<*>

    // Lazily resolves the shared BulletinProfileViewModel for this assem
    init {
        val viewModelClass = ClassRefs.of(BulletinProfileViewModel::class.java)
        val scopeConfig = ViewModelScopeConfig(this, true, true)
        val hostProvider = AssemHostProvider(this)
        viewModelLazy = AssemViewModelLazy(
            viewModelClass,
            { BulletinProfileViewModel::class.java.name },
            ViewModelFactory(),
            ViewModelOwnerProvider.ownerOf(this),
            ViewModelStoreResolver.storeOf(this),
            { it },
            { this@BulletinBoardProfileResourceEntryAssem as AssemHost },
            scopeConfig,
            hostProvider
        )
        // The lambda reads rootView at first access rather than here in init.
        recyclerViewProvider = LazyFactory.create { rootView as PowerListView }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val listView = recyclerViewProvider.value as PowerListView
        // A null item animator means list updates apply without change animations.
        listView.itemAnimator = null
        val manager = LinearLayoutManager(listView.context)
        // Entries lay out side by side and scroll horizontally.
        manager.orientation = LinearLayoutManager.HORIZONTAL
        listView.layoutManager = manager
        // Cells are created from this class for every item in the list.
        listView.setCellClass(BulletinProfileResourceEntryCell::class.java)

        // Only visibility is driven here: a null value sets GONE and any non-null value sets
        // VISIBLE.
        SubscribeHelper.subscribe(
            this,
            viewModelLazy.value as BulletinProfileViewModel,
            ResourceEntryKey.INSTANCE,
            null,
            { entries ->
                (recyclerViewProvider.value as PowerListView).visibility =
                    if (entries == null) View.GONE else View.VISIBLE
            },
            6
        )
    }
}

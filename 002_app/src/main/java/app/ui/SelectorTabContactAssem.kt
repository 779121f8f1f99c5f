/*
 * Shows the contact tab of a selector as a list panel backed by a lazily resolved list view model.
 * When the list config is created, the view model's config is restyled for the host's scene. In
 * onCreate the built-in and custom cells are registered first, and then a subscription turns each
 * view model state into a new list, swapping empty placeholders for a localized no-results item.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomCellProtocol
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListContactCell
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListIndexCell
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorTabContactListVM

import online.lihon.tiktok.R

class SelectorTabContactAssem(private val host: ContactSelectorHost, private val listTag: String) : BaseFeedPanel(),
    ViewModelHost {
    // The scope decides whose store, lifecycle and receiver the view model is bound to
    private val selectorTabContactListVM: SelectorTabContactListVM by run {
        // SelfScope binds the view model to this panel's own store, lifecycle and receiver.
        val scope: Any = SelfScope
        val viewModelClass = SelectorTabContactListVM::class
        // The key is only the class name, so every lookup in the same store resolves to one
        // instance.
        val keyFactory = { viewModelClass.java.name }
        // Arguments are handed through unchanged.
        val argumentsAcceptor: (Any?) -> Any? = { it }
        when {
            scope == HostScope -> {
                // Uses this panel's default factory if it provides one, and otherwise falls back
                // to NoFactoryProducer.
                val factoryProducer = (this as? HasDefaultViewModelProviderFactory)
                    ?.let { factory -> { factory.defaultViewModelProviderFactory } } ?: NoFactoryProducer
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    { it },
                    { this },
                    { actualLifecycleOwner },
                    factoryProducer,
                    argumentsAcceptor,
                    { actualReceiver },
                    null,
                    { ownLifecycleOwner },
                )
            }
            scope is AncestorScope -> {
                val hostProducer = { this }
                val factoryProducer = (this as? HasDefaultViewModelProviderFactory)
                    ?.let { factory -> { factory.defaultViewModelProviderFactory } } ?: NoFactoryProducer
                // The ancestor is looked up only on first access, so it has to be reachable by the
                // time the view model is first read.
                val ancestor = lazy { scope.findAncestor(hostProducer) }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    EmptyArgumentsAcceptor(),
                    { ancestor.value },
                    { ancestor.value.actualLifecycleOwner },
                    factoryProducer,
                    argumentsAcceptor,
                    { ancestor.value.actualReceiver },
                    { ancestor.value.receiverForHostVM },
                    { ancestor.value.ownLifecycleOwner },
                )
            }
            scope == SelfScope -> {
                val factoryProducer = (this as? HasDefaultViewModelProviderFactory)
                    ?.let { factory -> { factory.defaultViewModelProviderFactory } } ?: NoFactoryProducer
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    { it },
                    { this },
                    { actualLifecycleOwner },
                    factoryProducer,
                    argumentsAcceptor,
                    { actualReceiver },
                    null,
                    { ownLifecycleOwner },
                )
            }
            // This scope passes the panel itself as the factory producer and supplies no receiver.
            scope == DefaultScope -> {
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    { it },
                    { this },
                    { actualLifecycleOwner },
                    { this },
                    argumentsAcceptor,
                    null,
                    null,
                    { ownLifecycleOwner },
                )
            }
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * The panel is its own receiver and lifecycle owner, and it reports no host lifecycle owner
     * and no receiver for host view models.
     */
    override val actualReceiverHolder get() = this

    override fun getActualReceiver(): ChatContentType = this

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder {
        return this
    }


    override val ownLifecycleOwner: LifecycleOwner?
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null


    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Must be filled before onCreate runs, because protocols added later are never prepared or
     * registered.
     */
    val customCells = mutableListOf<ContactSelectorCustomCellProtocol>()

    override fun getReceiverForHostVM(): ChatContentType? {
        return null
    }

    override fun createListConfig(): ListConfig<*> {
        // Reading the config here is the first access that resolves the lazy view model if nothing
        // else has.
        val config = selectorTabContactListVM.config
        applyListStyle(selectorSceneOf(host, listTag).listStyle(), config.layoutSettings)
        return config
    }

    override fun onCreate() {
        // The fixed contact and index cells are registered before any custom cells.
        registerCells(SelectorListContactCell::class.java, SelectorListIndexCell::class.java)
        for (protocol in customCells) {
            // Each protocol is prepared before its cell class is registered.
            protocol.prepare()
            registerCells(protocol.cellClass())
        }
        listHolder.loadMode = ListLoadState.BUFFER

        listSubscribe(selectorTabContactListVM, ViewModelState, action = { state ->
            val newList = mutableListOf<ListItem2>()
            state.list?.forEach {
                // Empty placeholders are replaced with a no-results item that uses the localized
                // empty-contact text.
                if (it is EmptyListItem) {
                    newList += EmptyListItem<NormalEmptyListItem>(NormalEmptyListItem(
                        R.drawable.png_no_search_result,
                        getString(R.string.im_contact_empty_content)
                    ))
                } else {
                    // Entries that are not ListItem2 are dropped from the submitted list.
                    if (it is ListItem2) {
                        newList += it
                    }
                }
            }
            listHolder.submitList(newList)
        })
    }


}

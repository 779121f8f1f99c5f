/*
 * Helpers that turn a pair of stores plus a configuration block into one bind call, leaving the
 * subscription work to subclasses. Each helper builds the action object, applies the caller's
 * block to it and passes the source and target data sources in that order.
 */
package app.ui

abstract class RepoBinderBase {
    fun bindStoreToStore(
        sourceStore: RequestStore<*, *, *, *>,
        targetStore: ValueStore2<*, *>,
        block: SlotCache<Any?, Any?>.() -> Unit = {}
    ) {
        // SlotCache is constructed with 0 here and in bindRequestToFlow, while FlatMapCache and
        // FilterCache are constructed with null.
        bind(
            sourceStore.requestDataSource(),
            targetStore.pairDataSource(),
            SlotCache<Any?, Any?>(0).apply(block)
        )
    }

    fun bindStoreToFlow(
        valueStore: PairSource<*, *>,
        owner: Owner,
        block: FlatMapCache<Any?, Any?>.() -> Unit
    ) {
        // The direction is reversed from bindStoreToFlowAlt: here the owner's list source is the
        // source and the value store's pair source is the target.
        bind(
            owner.listDataSource(),
            valueStore.pairDataSource(),
            FlatMapCache<Any?, Any?>(null).apply(block)
        )
    }

    fun bindRequestToFlow(
        sourceStore: RequestStore<*, *, *, *>,
        targetStore: Owner,
        block: SlotCache<Any?, Any?>.() -> Unit
    ) {
        bind(
            sourceStore.requestDataSource(),
            targetStore.listDataSource(),
            SlotCache<Any?, Any?>(0).apply(block)
        )
    }

    fun bindStoreToFlowAlt(
        sourceStore: PairSource<*, *>,
        targetStore: Owner,
        block: FilterCache<Any?, Any?>.() -> Unit
    ) {
        bind(
            sourceStore.pairDataSource(),
            targetStore.listDataSource(),
            FilterCache<Any?, Any?>(null).apply(block)
        )
    }

    abstract fun bind(
        sourceStore: Callback14<*, *>,
        targetStore: Callback14<*, *>,
        actionType: ActionType16
    ): Binding
}

/*
 * Flattens the presenter's resource list for its consumer and cleans incoming lists. Repeated ids
 * and filtered items are dropped at the top level, and filtered items among the children. refresh
 * passes the consumer a list where each top-level item is followed by its direct children, then
 * updates the group count from the top-level size.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class ResourceListCallback(private val presenter: ResourcePresenter, private val group: ResourceGroup) : ResourceListCallback2 {

    override fun refresh(isHot: Boolean, animate: Boolean) {
        // After the view is destroyed, neither the consumer nor the count is updated.
        if (presenter.mViewDestroyed) return
        
        // Only one level is flattened. For example, A with children a1 and a2, followed by B,
        // gives [A, a1, a2, B]; grandchildren are not added.
        val allResources = ArrayList<ResourceItem>()
        val currentList = presenter.findResourceList()
        if (currentList != null) {
            val resourceList = currentList.resourceList
            if (resourceList != null) {
                for (item in resourceList) {
                    allResources.add(item)
                    allResources.addAll(item.childResources)
                }
            }
        }
        
        // The consumer must be a ResourceListConsumer, or the cast throws. It receives the isHot
        // flag and the flattened list.
        val consumer = presenter.consumer() as ResourceListConsumer
        consumer.callback.invoke(isHot, allResources)
        
        // The list is looked up again after the callback, and only top-level items are counted. In
        // the example above the count is 2, not 4.
        val currentCount = presenter.findResourceList()?.resourceList?.size ?: 0
        group.updateCount(currentCount)
    }

    /**
     * Top-level filtering keeps input order and the first item with each resourceId. For example,
     * ids [a, b, a] give [a, b].
     */
    override fun filterResources(resources: List<ResourceItem>): List<ResourceItem> {
        val filteredResources = ArrayList<ResourceItem>()
        for (resource in resources) {
            // Skip filtered resources
            if (ResourceUtils2.isFiltered(resource)) continue
            
            // Remove duplicates by ID
            if (!filteredResources.isEmpty()) {
                var isDuplicate = false
                for (existing in filteredResources) {
                    if (existing.resourceId == resource.resourceId) {
                        isDuplicate = true
                        break
                    }
                }
                if (isDuplicate) continue
            }
            
            filteredResources.add(resource)
        }
        
        // Drop filtered child resources
        for (item in filteredResources) {
            val children = item.childResources
            if (!children.isEmpty()) {
                val validChildren = ArrayList<ResourceItem>()
                for (child in children) {
                    if (ResourceUtils2.isFiltered(child)) continue
                    validChildren.add(child)
                }
                val mutableChildren = ArrayList<ResourceItem>()
                mutableChildren.addAll(validChildren)
                item.childResources = mutableChildren
            }
        }
        
        return filteredResources
    }

    /**
     * No resources are supplied from here; the list comes from the presenter in refresh.
     */
    override val resources: List<ResourceItem>
        get() = emptyList()
}

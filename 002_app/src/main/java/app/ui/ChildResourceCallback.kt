/*
 * Serves a parent resource's children to a resource list and keeps a group's count in step with
 * the presenter's child group. Incoming lists are cleaned by dropping filtered items and repeated
 * ids.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class ChildResourceCallback(private val presenter: ResourcePresenter, private val group: ResourceGroup, private val parent: ResourceItem) : ResourceListCallback2 {
    
    override fun refresh(isHot: Boolean, animate: Boolean) {
        // Once the presenter's view is destroyed, refreshes leave the group count untouched.
        if (presenter.mViewDestroyed) return
        
        // The count comes from the presenter's child group, not from the parent. A missing group
        // or list counts as 0.
        val childGroup = presenter.findChildGroup()
        val currentCount = childGroup?.resourceList?.size ?: 0
        group.updateCount(currentCount)
    }

    /**
     * Keeps input order, and the first item with a given resourceId wins. For example, ids [a, b,
     * a] give [a, b]. Each item is checked against every kept item, so cost grows with the square
     * of the list size.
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
        return filteredResources
    }

    /**
     * Reads the parent's children on each access rather than caching them.
     */
    override val resources: List<ResourceItem>
        get() = parent.childResources
}

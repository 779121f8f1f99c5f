/*
 * Keeps a tree of observers rooted at tree in step with node lists and routes events through it.
 * buildTree reuses or creates observers along a path and records them in sparseMap. dispatch runs
 * a handle pass and then a handleAfter pass over the root's direct observers. While dispatching is
 * set, notifyObservers and detach only record their work, and dispatch replays it after
 * endDispatch.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import host.RootHost

private const val GROUP_HIGH_BITS = -0x7f7f7f7f7f7f7f80L

class EventDispatcher(host: RootHost) {
    val host: DispatchHost = host
    val tree = ObserverTree()
    /**
     * buildTree clears and refills this map; each key maps to the observers recorded under it.
     */
    val sparseMap = LongKeyMap<ObserverList<Observer2>>(10)
    /**
     * True during the two passes of dispatch; notifyObservers and detach then defer their work
     * through the pending fields below.
     */
    var dispatching = false
    var pendingRefresh = false
    var pendingCompact = false
    var pendingDetach = false

    val pendingQueue = ObserverList<ModifierNode>()

    /**
     * Refreshes each direct observer of the root, then trims the root list. During a dispatch it
     * only sets pendingRefresh, and dispatch calls it again afterwards.
     */
    fun notifyObservers() {
        if (this.dispatching) {
            this.pendingRefresh = true
            return
        }
        val observers = tree.observers
        val os = observers.items
        val len = observers.size
        for (index in 0 until len) {
            (os[index] as Observer2).refresh()
        }
        if (this.pendingCompact) {
            this.pendingCompact = true
            return
        }
        tree.observers.trim()
    }

    /**
     * Removes each observer in the tree whose node is detachedNode and refreshes it; the children
     * of a removed observer are not visited. During a dispatch the node is queued instead.
     */
    fun detach(detachedNode: ModifierNode) {
        if (this.dispatching) {
            this.pendingDetach = true
            this.pendingQueue.add(detachedNode)
            return
        }
        // The root's children list is reused as the stack of a depth-first walk, so it is cleared
        // and seeded with the root.
        var queue = tree
        queue.children.clear()
        queue.children.add(queue)
        while (true) {
            val list = queue.children
            if (list.size == 0) {
                return
            }
            val popped = list.removeAt(list.size - 1)
            val node = popped as ObserverTree
            var idx = 0
            while (idx < node.observers.size) {
                val observer = node.observers.items[idx] as Observer2
                // After a removal idx stays put because the next observer shifts into this slot:
                // with [A, B] and A removed, B is read at idx 0.
                if (observer.node == detachedNode) {
                    node.observers.remove(observer)
                    observer.refresh()
                } else {
                    queue.children.add(observer)
                    idx += 1
                }
            }
        }
    }

    /**
     * Returns false without touching any observer if canDispatch rejects the event; otherwise
     * returns true when any handle or handleAfter call returned true.
     */
    fun dispatch(event: DispatchEvent, allowSparse: Boolean): Boolean {
        if (!tree.canDispatch(event.target, host, event, allowSparse)) {
            return false
        }
        this.dispatching = true
        val observers = tree.observers
        val os = observers.items
        val len = observers.size
        var handled = false
        for (i in 0 until len) {
            // handle runs before the || test, so every observer is called even after one returned
            // true: if A returns true and B returns false, B is still called.
            if ((os[i] as Observer2).handle(event, allowSparse) || handled) {
                handled = true
            }
        }
        val handledAfter = this.tree
        val observersAfter = handledAfter.observers
        val osAfter = observersAfter.items
        val lenAfter = observersAfter.size
        var handledAfterFlag = false
        for (i in 0 until lenAfter) {
            if ((osAfter[i] as Observer2).handleAfter(event) || handledAfterFlag) {
                handledAfterFlag = true
            }
        }
        handledAfter.endDispatch(event)
        val result = handled || handledAfterFlag
        // Cleared before the replay so that detach and notifyObservers act at once instead of
        // queueing again; detaches run before the refresh and the trim.
        this.dispatching = false
        if (this.pendingDetach) {
            this.pendingDetach = false
            val queued = this.pendingQueue
            val size2 = queued.size
            for (idx in 0 until size2) {
                this.detach(queued.get(idx))
            }
            this.pendingQueue.clear()
        }
        if (this.pendingRefresh) {
            this.pendingRefresh = false
            this.notifyObservers()
        }
        if (this.pendingCompact) {
            this.pendingCompact = false
            tree.observers.trim()
        }
        return result
    }

    /**
     * Each observable node gets a TargetCallback and an observer. While matches last, the observer
     * is found among the current parent's children; after the first miss, observers are created
     * and chained. With root→A→B, the list [A, B, C] reuses A and B and adds C under B, while [A,
     * X, B] adds X under A and then B under X.
     */
    fun buildTree(nodeKey: Long, list: NodeList2, shouldSparse: Boolean) {
        val previousNodes = tree
        sparseMap.clear()
        var nodes = previousNodes
        var isLeftTarget = true
        // Never reassigned, so one build records all its observers under nodeKey.
        var currentKey = nodeKey
        for (index in 0 until list.nodes.size) {
            val candidate = ListProtector.get(list, index) as ModifierNode
            if (candidate.observable) {
                candidate.callback = TargetCallback(this, candidate)
                if (isLeftTarget) {
                    val leftObservers = nodes.observers
                    var leftObserver: Observer2? = null
                    val leftArray = leftObservers.items
                    val leftCount = leftObservers.size
                    var leftIdx = 0
                    while (leftIdx < leftCount) {
                        val elem = leftArray[leftIdx] as Observer2
                        if (elem.node == candidate) {
                            leftObserver = elem
                            break
                        }
                        leftIdx += 1
                    }
                    if (leftObserver != null) {
                        leftObserver.fromBuild = true
                        leftObserver.keys.add(currentKey)
                        val mapResult = this.sparseMap.let { theMap ->
                            // reuse the list stored for this key, or store a new one
                            theMap.get(currentKey) ?: run {
                                val newList = ObserverList<Observer2>()
                                theMap.put(currentKey, newList)
                                newList
                            }
                        }
                        mapResult.add(leftObserver)
                        nodes = leftObserver
                        continue
                    } else {
                        isLeftTarget = false
                    }
                }
                val observer2 = Observer2(candidate)
                observer2.keys.add(currentKey)
                val mapEntry = this.sparseMap.let { theMap ->
                    theMap.get(currentKey) ?: run {
                        val newList2 = ObserverList<Observer2>()
                        theMap.put(currentKey, newList2)
                        newList2
                    }
                }
                mapEntry.add(observer2)
                nodes.observers.add(observer2)
                val nextNodes = observer2
                nodes = nextNodes
                continue
            }
        }
        if (shouldSparse) {
            val keyMap = this.sparseMap
            val keyTable = keyMap.keys
            val valueTable = keyMap.values
            val controlBytes = keyMap.ctrl

            // Reads the backing arrays of sparseMap directly: each ctrl Long packs eight slot
            // bytes, and slot = word * 8 + lane indexes both keys and values, so word 2 lane 3 is
            // slot 19.
            var lpIndex = 0
            val lpTotal = controlBytes.size - 2
            if (lpTotal >= 0) {
                while (true) {
                    var mask: Long = controlBytes[lpIndex]

                    // scan the control bytes group by group; only slots whose byte is below 0x80 hold entries
                    if (((mask.inv() shl 7) and mask and GROUP_HIGH_BITS) != GROUP_HIGH_BITS) {
                        // Below lpTotal the inverted difference is non-negative, shifts to 0 and
                        // gives eight lanes. At lpTotal it is -1, shifts to 1 and gives seven
                        // lanes, and the walk ends after this word.
                        val laneCount = 8 - ((lpIndex - lpTotal).inv() ushr 31)
                        var lane = 0
                        while (lane < laneCount) {
                            val byteMask = 0xFFL
                            // A byte below 0x80 marks a filled slot; the shift by 8 below brings
                            // the next slot's byte into the low position.
                            val present = (mask and byteMask) < 0x80L
                            if (present) {
                                val groupIndex = (lpIndex shl 3) + lane
                                val extractKey = keyTable[groupIndex]
                                @Suppress("UNCHECKED_CAST")
                                val bucket: ObserverList<Observer2> = valueTable[groupIndex] as ObserverList<Observer2>
                                val osList = tree.observers
                                val items = osList.items
                                val count = osList.size
                                for (j in 0 until count) {
                                    (items[j] as Observer2).onSparse(extractKey, bucket)
                                }
                            }
                            mask = mask shr 8
                            lane += 1
                        }
                        if (laneCount != 8) {
                            return
                        }
                    }
                    if (lpIndex == lpTotal) {
                        return
                    }
                    lpIndex += 1
                }
            }
        }
    }
}

/*
 * List item built from an id, a scene, a listener and behaviors keyed by their runtime class.
 * Items match by id; contents match when scene and listener are equal and each behavior matches
 * the other item's behavior of the same class.
 */
package app.ui

import kotlin.reflect.KClass

/**
 * 主要结构：主数据 + 行为数据(behaviors)
 */
open class ContentItemModel(
    open val itemId: String,
    open val scene: MessageStatus3,
    open val itemsFlow: AvatarImage<Lazy<List<ContentListItem>>> = AvatarImage(lazy(ContentItemsFactory())),
    open val listener: GenerationPayload? = null
) : ListItem2 {
    private val behaviors: MutableMap<KClass<out Any>, ContentItemBehavior> = mutableMapOf()

    fun addBehavior(behavior: ContentItemBehavior) {
        // Adding a second behavior of the same class replaces the first.
        behaviors[behavior::class] = behavior
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return if (other is ContentItemModel) {
            this.itemId == other.itemId
        } else {
            false
        }
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is ContentItemModel) return false
        if (!areItemTheSame(other)) return false
        if (scene != other.scene) return false
        if (listener != other.listener) return false
        // Equal sizes, plus every key being found in the other map, mean both items hold the same
        // behavior classes.
        if (behaviors.size != other.behaviors.size) return false
        behaviors.forEach { (clazz, behavior) ->
            val otherBehavior = other.behaviors[clazz]
            if (otherBehavior == null || !behavior.areContentsTheSame(otherBehavior)) return false
        }
        return true
    }
}

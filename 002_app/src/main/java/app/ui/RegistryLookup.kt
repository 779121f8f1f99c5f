@file:JvmName("RegistryLookup")

package app.ui

/** 按 key 查找已知条目，找不到时新建一个 */
fun lookup(key: String): RegistryEntry =
    RegistryEntry.knownEntries.firstOrNull { it.key == key } ?: RegistryEntry(key)

/*
 * Keeps a list of action specs and a 16-entry LRU cache, and on each dispatch tests the incoming
 * key against every registered action's handler. FeatureFlags52.initMode, read once when the
 * instance is built, decides whether lists, cache and registration flag live in lazy holders or in
 * nullable fields. dispatch first makes sure the defaults are registered. It then wraps the state
 * map and reads the cache head's value, and hands both to the listener for each type-4 action that
 * accepts the key.
 */
package app.ui

class ParamDispatcher {

    companion object {

        /**
         * Each of the six sets is empty, so every contains handler built from them returns false
         * for every key.
         */
        val firstKeySet: LazyValue<Set<String>> = LazyFactory.create {
            emptySet<String>()
        }

        val secondKeySet: LazyValue<Set<String>> = LazyFactory.create {
            emptySet<String>()
        }

        val thirdKeySet: LazyValue<Set<String>> = LazyFactory.create {
            emptySet<String>()
        }

        val fourthKeySet: LazyValue<Set<String>> = LazyFactory.create {
            emptySet<String>()
        }

        val fifthKeySet: LazyValue<Set<String>> = LazyFactory.create {
            emptySet<String>()
        }

        val sixthKeySet: LazyValue<Set<String>> = LazyFactory.create {
            emptySet<String>()
        }
    }

    // A negative mode uses the lazy holders below; otherwise the nullable fields are filled on first use.
    val mode = FeatureFlags52.initMode

    /**
     * Used as the capacity of the LRU cache in both storage modes.
     */
    val cacheSize = 16

    var cache: LruCache5<String, CachedParam>? = null

    val lazyCache: LazyValue<LruCache5<String, CachedParam>>? = if (mode < 0) {
        LazyFactory.create {
            LruCache5<String, CachedParam>(cacheSize)
        }
    } else {
        null
    }

    var actions: MutableList<ActionSpec>? = null

    var currentValue: Float? = null

    val lazyHandlers: LazyValue<MutableList<ActionSpec>>? =
        if (mode < 0) LazyFactory.create { mutableListOf() } else null

    var registeredFlag: Boolean? = null

    val lazyRegistered: LazyValue<Boolean>? = if (mode < 0) {
        LazyFactory.create {
            registerDefaults()
            true
        }
    } else {
        null
    }

    /**
     * Built with this during construction, so the listener receives a dispatcher that may not be
     * fully initialised yet.
     */
    val listener = ParamListener(this)

    val lazyCurrentValue: LazyValue<Float?>? = if (mode < 0) {
        LazyFactory.create {
            currentValue
        }
    } else {
        null
    }

    /**
     * Registers six actions with types 3, 4, 5, 6, 7 and 2, and only type 4 gets an initialValue,
     * which addAction requires; calling this twice adds duplicates.
     */
    fun registerDefaults() {
        addAction {
            type = 3
            handler = firstKeySet.value::contains
        }
        addAction {
            type = 4
            handler = secondKeySet.value::contains
            initialValue = 21.0f
        }
        addAction {
            type = 5
            handler = thirdKeySet.value::contains
        }
        addAction {
            type = 6
            handler = fourthKeySet.value::contains
        }
        addAction {
            type = 7
            handler = fifthKeySet.value::contains
        }
        addAction {
            type = 2
            handler = sixthKeySet.value::contains
        }
    }

    /**
     * The target list is chosen before validation, so in the field mode an empty list is created
     * even when a check then throws.
     */
    fun addAction(f: ActionSpec.() -> Unit) {
        val spec = ActionSpec()
        spec.f()
        val target = if (mode < 0) {
            lazyHandlers!!.value
        } else {
            actions ?: run {
                val list = mutableListOf<ActionSpec>()
                actions = list
                list
            }
        }
        // Any type other than -1 passes, and type 4 additionally needs a non-null initialValue.
        check(spec.type != -1) { "func must has value" }
        if (spec.type == 4) {
            checkNotNull(spec.initialValue)
        }
        target.add(spec)
    }

    fun obtainCache(): LruCache5<String, CachedParam> {
        if (mode < 0) {
            return lazyCache!!.value
        } else {
            return cache ?: run {
                val cacheInstance = LruCache5<String, CachedParam>(cacheSize)
                    .apply { cache = this }
                cacheInstance
            }
        }
    }

    fun dispatch(key: String, state: Map<*, *>) {
        // Registration runs once per instance, through the lazy holder or through registeredFlag.
        val registered: Boolean = if (mode < 0) {
            lazyRegistered!!.value
        } else {
            registeredFlag ?: run {
                registerDefaults()
                true.also { registeredFlag = it }
            }
        }
        registered

        val param = ParamSource2(state)
        val lruCache = obtainCache()
        // Read the value of the cache's head entry under the cache's read lock.
        lruCache.lock.readLock().lock()
        val source = try {
            lruCache.entryList.head?.value
        } finally {
            lruCache.lock.readLock().unlock()
        }

        val cache = if (mode < 0) {
            lazyHandlers!!.value
        } else {
            actions ?: mutableListOf<ActionSpec>().also { actions = it }
        }
        for (action in cache) {

            // A null handler makes the safe call yield null, which is not true, so that action is
            // skipped without an exception.
            if (action.handler?.invoke(key) == true && action.type == 4) {
                this.listener.invoke(param, key, source, action)
            }
        }
    }
}

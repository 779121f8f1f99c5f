/*
 * Keeps, per class key, one Binding with an optional listener, a registered service and a target,
 * and delivers the service, or the target when no service is set, to the listener through onBind.
 * Each registration or attach changes the Binding under the shared lock, bumps its generation when
 * a delivery is due and captures a PendingBind; drain then runs onBind outside the lock. A second
 * registration of the same slot is refused and logged, leaving the first value in place.
 */
package app.ui

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object ServiceCenter {

    @Volatile
    var logger: Logger? = null

    val lock = ReentrantLock()

    /**
     * Guarded by lock; every read and write of it here and in PumbaaBootstrap.registerService
     * happens inside lock.withLock.
     */
    val services = mutableMapOf<Class<*>, Binding>()

    fun hasService(key: Class<*>): Boolean = lock.withLock {
        val binding = services[key] ?: return@withLock false
        binding.listener != null || binding.service != null || binding.target != null
    }

    fun registerTarget(key: Class<*>, target: Any) {
        var pendingBind: PendingBind? = null
        val duplicated = lock.withLock {
            val binding = services.getOrPut(key) { Binding() }
            if (binding.target != null) {
                true
            } else {
                binding.target = target
                // A registered service takes priority, so a target only triggers delivery when no
                // service has been set.
                if (binding.listener != null && binding.service == null) {
                    binding.generation += 1L
                    pendingBind = PendingBind(key, binding.generation, binding.listener!!, target)
                }
                false
            }
        }
        duplicated.let {
            if (it) {
                logger?.logError("ServiceCenter") { "key: ${key.simpleName} 重复注册目标" }
            } else {
                drain(pendingBind)
            }
        }
    }

    fun <T : Any> attachListener(listener: BindListener<T>, key: Class<T>) {
        var pendingBind: PendingBind? = null
        val duplicated = lock.withLock {
            val binding = services.getOrPut(key) { Binding() }
            if (binding.listener != null) {
                true
            } else {
                @Suppress("UNCHECKED_CAST")
                val anyListener = listener as BindListener<Any>
                binding.listener = anyListener
                val service = binding.service ?: binding.target
                if (service != null) {
                    binding.generation += 1L
                    pendingBind = PendingBind(key, binding.generation, anyListener, service)
                }
                false
            }
        }
        duplicated.let {
            if (it) {
                logger?.logError("ServiceCenter") { "key: ${key.simpleName} 重复注册回调" }
            } else {
                drain(pendingBind)
            }
        }
    }

    fun <T : Any> getService(key: Class<T>): T? {
        val service = lock.withLock {
            val binding = services[key]
            // An attached listener is returned ahead of the service and the target.
            binding?.listener ?: binding?.service ?: binding?.target
        }
        if (service == null) {
            logger?.log("ServiceCenter") { "key: ${key.simpleName} 服务不存在" }
        }
        @Suppress("UNCHECKED_CAST")
        val result = service as T?
        return result
    }

    fun drain(bind: PendingBind?) {
        var pendingBind = bind ?: return
        // Delivers until the binding stops moving: before each onBind it checks that listener and
        // generation still match, and after it looks for a newer generation. Example: target
        // delivered at generation 1 while registerService bumps to 2; the second lock block builds
        // a generation-2 bind with the service and the loop delivers it.
        while (true) {
            val shouldBind = lock.withLock {
                val binding = services[pendingBind.key]
                binding != null &&
                    binding.listener === pendingBind.listener &&
                    binding.generation == pendingBind.generation
            }
            if (!shouldBind) break

            // Called without the lock held, so other threads can register while the callback runs.
            pendingBind.listener.onBind(pendingBind.service)

            val next = lock.withLock {
                val binding = services[pendingBind.key] ?: return@withLock null
                if (binding.listener !== pendingBind.listener ||
                    binding.generation == pendingBind.generation
                ) {
                    return@withLock null
                }
                val service = binding.service ?: binding.target ?: return@withLock null
                PendingBind(pendingBind.key, binding.generation, pendingBind.listener, service)
            }
            pendingBind = next ?: break
        }
    }
}

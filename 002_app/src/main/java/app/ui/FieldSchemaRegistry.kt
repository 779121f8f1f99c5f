/*
 * Keeps one FieldSchema per field name for each provider, collected from a FieldProvider's specs
 * under one lock. The first schema registered for an owner and field name wins; later equal ones
 * change nothing, and differing ones are only reported through the optional logger. A shared
 * instance is reached through instanceLazy.
 */
package app.ui

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class FieldSchemaRegistry {
    private val schemas = mutableMapOf<String, MutableMap<String, FieldSchema>>()
    private val schemaLock = ReentrantLock()

    /**
     * Read without the lock; while it is null, registrations still happen but nothing is logged.
     */
    @Volatile
    var logger: Logger? = null

    fun registerFields(provider: FieldProvider) {
        provider.fields.forEach { spec ->
            val owner = provider.providerName
            val schema = spec.schema
            // The lock is taken once per spec, so another thread's registrations may interleave
            // between the specs of one provider.
            schemaLock.withLock {
                val ownerSchemas = schemas.getOrPut(owner) { mutableMapOf() }
                val existing = ownerSchemas[schema.name]
                // A spec equal to the stored one (same name, type and path) matches neither branch
                // and has no effect.
                if (existing == null) {
                    ownerSchemas[schema.name] = schema
                    logger?.log("FieldSchemaRegistry") {
                        "Registered schema: owner=$owner, field=${schema.name}, type=${schema.type.name}, path=${schema.path}"
                    }
                } else if (existing != schema) {
                    // The conflicting schema is not stored; the first one stays in place.
                    logger?.logError("FieldSchemaRegistry") {
                        "Schema mismatch: owner=$owner, field=${schema.name}, existing=$existing, incoming=$schema"
                    }
                }
            }
        }
    }

    companion object {
        val instanceLazy = lazy { FieldSchemaRegistry() }
    }
}

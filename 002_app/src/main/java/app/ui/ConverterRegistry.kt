/*
 * Fills typed converter maps, once at object initialization, with reader and writer lambdas for
 * three containers: Uri (read) with Uri.Builder (write), Map, and Bundle. A reader takes a
 * container and a key and returns the value or null. A writer stores a value under the key. The
 * same init also registers Uri and Map entries on the mappers held by ExtendedConverters, so those
 * mappers gain these entries only once ConverterRegistry has been initialized.
 */
package app.ui

import android.net.Uri
import android.os.Bundle

object ConverterRegistry {
    @JvmField
    val booleanConverters = TypeConverterMap(Boolean::class.java)
    @JvmField
    val intConverters = TypeConverterMap(Int::class.java)
    @JvmField
    val longConverters = TypeConverterMap(Long::class.java)
    @JvmField
    val floatConverters = TypeConverterMap(Float::class.java)
    @JvmField
    val stringConverters = TypeConverterMap(String::class.java)
    @JvmField
    val listConverters = TypeConverterMap(List::class.java)

    init {
        // Double values are supported for conversion but not exposed as a field
        val doubleConverters = TypeConverterMap(Double::class.java)

        // Uri readers parse the query parameter, so a missing key gives null. A bad number also
        // gives null rather than throwing: "?n=abc" read through intConverters is null.
        // String.toBoolean is true only for "true", ignoring case, so "?f=yes" reads false.
        booleanConverters.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key)?.toBoolean() }
        // Uri writers append rather than replace, so writing key k twice with 1 and 2 yields
        // "k=1&k=2".
        booleanConverters.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value.toString()) }
        intConverters.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key)?.toIntOrNull() }
        intConverters.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value.toString()) }
        longConverters.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key)?.toLongOrNull() }
        longConverters.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value.toString()) }
        floatConverters.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key)?.toFloatOrNull() }
        floatConverters.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value.toString()) }
        doubleConverters.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key)?.toDoubleOrNull() }
        doubleConverters.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value.toString()) }
        stringConverters.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key) }
        stringConverters.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value) }
        // getQueryParameters returns every value of a repeated key, so "?t=a&t=b" reads as [a, b].
        listConverters.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameters(key) }
        listConverters.registerWriter(Uri.Builder::class.java, QueryListWriter())
        val pairEventMapper = ExtendedConverters.pairEventMapper
        pairEventMapper.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key) }
        pairEventMapper.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value.toString()) }
        val packageMapper = ExtendedConverters.packageMapper
        // These three mappers ignore the key. packageMapper works on the authority and pathMapper
        // on the path. The assetLauncher writer appends each segment in order, so ["a", "b"]
        // becomes ".../a/b".
        packageMapper.registerReader(Uri::class.java) { uri, _ -> uri.authority }
        packageMapper.registerWriter(Uri.Builder::class.java) { builder, _, value -> builder.authority(value) }
        val pathMapper = ExtendedConverters.pathMapper
        pathMapper.registerReader(Uri::class.java) { uri, _ -> uri.path }
        pathMapper.registerWriter(Uri.Builder::class.java) { builder, _, value -> builder.path(value) }
        val assetLauncher = ExtendedConverters.assetLauncher
        assetLauncher.registerReader(Uri::class.java) { uri, _ -> uri.pathSegments }
        assetLauncher.registerWriter(Uri.Builder::class.java) { builder, _, value -> value.forEach { builder.appendPath(it) } }
        val cacheLauncher = ExtendedConverters.cacheLauncher
        cacheLauncher.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key) }
        cacheLauncher.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value.toString()) }
        val storeLauncher = ExtendedConverters.storeLauncher
        storeLauncher.registerReader(Uri::class.java) { uri, key -> uri.getQueryParameter(key) }
        storeLauncher.registerWriter(Uri.Builder::class.java) { builder, key, value -> builder.appendQueryParameter(key, value.toString()) }

        // Map readers use as?, so a value of another type reads as null instead of throwing. A
        // boxed Int 5 stored under a key reads as null through longConverters, because Integer is
        // not Long.
        booleanConverters.registerReader(Map::class.java) { map, key -> map[key] as? Boolean }
        // Map writers cast to MutableMap and put. The map passed in must support put, or the put
        // call throws.
        booleanConverters.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        intConverters.registerReader(Map::class.java) { map, key -> map[key] as? Int }
        intConverters.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        longConverters.registerReader(Map::class.java) { map, key -> map[key] as? Long }
        longConverters.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        floatConverters.registerReader(Map::class.java) { map, key -> map[key] as? Float }
        floatConverters.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        doubleConverters.registerReader(Map::class.java) { map, key -> map[key] as? Double }
        doubleConverters.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        stringConverters.registerReader(Map::class.java, MapStringReader())
        stringConverters.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        listConverters.registerReader(Map::class.java) { map, key -> map[key] as? List<*> }
        listConverters.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        pairEventMapper.registerReader(Map::class.java) { map, key -> map[key] }
        pairEventMapper.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        // Authority and path live in the map under the fixed keys "__AUTHORITY__" and "__PATH__",
        // whatever key is passed. The assetLauncher writer stores a list under "__PATH__", which
        // pathMapper then reads as null, since as? String fails.
        packageMapper.registerReader(Map::class.java) { map, _ -> map["__AUTHORITY__"] as? String }
        packageMapper.registerWriter(Map::class.java) { map, _, value -> (map as MutableMap<String, Any?>)["__AUTHORITY__"] = value }
        pathMapper.registerReader(Map::class.java) { map, _ -> map["__PATH__"] as? String }
        pathMapper.registerWriter(Map::class.java) { map, _, value -> (map as MutableMap<String, Any?>)["__PATH__"] = value }
        assetLauncher.registerReader(Map::class.java, MapEntryReader("__PATH__"))
        assetLauncher.registerWriter(Map::class.java) { map, _, value -> (map as MutableMap<String, Any?>)["__PATH__"] = value }
        cacheLauncher.registerReader(Map::class.java) { map, key -> map[key] }
        cacheLauncher.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }
        storeLauncher.registerReader(Map::class.java) { map, key -> map[key] }
        storeLauncher.registerWriter(Map::class.java) { map, key, value -> (map as MutableMap<String, Any?>)[key] = value }

        // Bundle getBoolean, getInt, getLong and getDouble return false, 0, 0L or 0.0 for a
        // missing key, so unlike the Uri and Map readers these never signal absence with null.
        // getString does return null. Only scalar and string converters get Bundle entries in this
        // block.
        booleanConverters.registerReader(Bundle::class.java) { bundle, key -> bundle.getBoolean(key) }
        booleanConverters.registerWriter(Bundle::class.java) { bundle, key, value -> bundle.putBoolean(key, value) }
        intConverters.registerReader(Bundle::class.java) { bundle, key -> bundle.getInt(key) }
        intConverters.registerWriter(Bundle::class.java) { bundle, key, value -> bundle.putInt(key, value) }
        longConverters.registerReader(Bundle::class.java) { bundle, key -> bundle.getLong(key) }
        longConverters.registerWriter(Bundle::class.java) { bundle, key, value -> bundle.putLong(key, value) }
        floatConverters.registerReader(Bundle::class.java, BundleFloatReader())
        floatConverters.registerWriter(Bundle::class.java) { bundle, key, value -> bundle.putFloat(key, value) }
        doubleConverters.registerReader(Bundle::class.java) { bundle, key -> bundle.getDouble(key) }
        doubleConverters.registerWriter(Bundle::class.java) { bundle, key, value -> bundle.putDouble(key, value) }
        stringConverters.registerReader(Bundle::class.java) { bundle, key -> bundle.getString(key) }
        stringConverters.registerWriter(Bundle::class.java) { bundle, key, value -> bundle.putString(key, value) }
    }
}

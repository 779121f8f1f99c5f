package serialization

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Field

/** The name of a field in the server's JSON, where it differs from the field's own. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonFieldName(val value: String)

object JsonFieldNames : FieldNamingStrategy {
    override fun translateName(f: Field): String = f.getAnnotation(JsonFieldName::class.java)?.value ?: f.name

    @JvmField
    val GSON: Gson = GsonBuilder().setFieldNamingStrategy(this).create()
}

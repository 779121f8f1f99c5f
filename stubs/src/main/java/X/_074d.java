// Stand-in for the maker's obfuscated network library (its Retrofit fork): on an API method, a request sent as multipart parts.
package X;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface _074d {

}

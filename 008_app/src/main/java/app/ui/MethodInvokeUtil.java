/*
 * Invokes through a ReflectMemberApi, first calling prepare whenever isValid reports false.
 */
package app.ui;

public final class MethodInvokeUtil {
    public static Object invokeMethod(ReflectMemberApi reflectMemberApi, Object obj, Object[] objArr) {
        if (!reflectMemberApi.isValid()) {
            reflectMemberApi.prepare();
        }
        return reflectMemberApi.invoke(obj, objArr);
    }
}

/*
 * Contract for a reflected callable member covering identity, parameter types, invocation,
 * validity and reset.
 */
package app.ui;

public interface ReflectMemberApi {
    Class<?> getDeclaringClass();

    String getName();

    Object invoke(Object target, Object[] args);

    Class<?>[] getParameterTypes();

    boolean isValid();

    boolean isVarArgs();

    void reset();
}

/*
 * Thin static forwards to Kotlin's runtime checks. The first two throw a NullPointerException
 * naming the parameter or expression when the value is null. The third always throws for an
 * uninitialized property, and throwOnFailure rethrows the exception held by a failed Result.
 */
package checks;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class NullChecks
{
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

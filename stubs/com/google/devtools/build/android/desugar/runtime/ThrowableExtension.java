// Stands in for desugar's runtime com.google.devtools.build.android.desugar.runtime.ThrowableExtension,
// which the compiler put where the code printed a stack trace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}

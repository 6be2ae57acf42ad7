// Stand-in for Jackson databind's ClassUtil (not served here): only the members the code calls.
package com.fasterxml.jackson.databind.util;

public class ClassUtil {
    /**
     * Always null here, unlike Jackson, which returns the class's package name.
     */
    public static String getPackageName(Class<?> cls) {
        return null;
    }
}

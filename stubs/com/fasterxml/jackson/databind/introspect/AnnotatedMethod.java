// Stand-in for Jackson databind's AnnotatedMethod (not served here): only the members the code calls.
package com.fasterxml.jackson.databind.introspect;

/**
 * Both getters always return null here, where Jackson gives the method's name and its raw return
 * type.
 */
public class AnnotatedMethod {
    public String getName() {
        return null;
    }

    public Class<?> getRawType() {
        return null;
    }
}

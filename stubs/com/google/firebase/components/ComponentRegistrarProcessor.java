// Stand-in for Firebase's ComponentRegistrarProcessor (not served here), under its library name: takes a registrar's components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}

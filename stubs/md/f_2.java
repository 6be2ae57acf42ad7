// Stand-in for Firebase's ComponentRegistrarProcessor (not served here), under the name the app's code uses: takes a registrar's components.
package md;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f_2 {
    List a(ComponentRegistrar registrar);
}

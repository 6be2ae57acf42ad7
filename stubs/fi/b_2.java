// Stand-in for a library callback interface (renamed, not served here), under the name the app's code uses: only the members the code calls.
package fi;

public interface b_2 {
    void d(Object value);
}

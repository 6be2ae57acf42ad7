// Stand-in for a Play services Tasks internal (not served here), under the name the app's code uses: only the members the code calls.
package kb;

public interface e_2 {
    void j(Exception exception);
}

// Stand-in for a Play services Tasks internal (not served here), under the name the app's code uses: only the members the code calls.
package kb;

public abstract class i_2 {
    public abstract boolean r();

    public abstract Object n();

    public abstract Exception m();
}

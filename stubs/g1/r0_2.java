// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package g1;

public class r0_2 {
    /** getTrackSelectionParameters. */
    public j1_2 Q() {
        return new j1_2();
    }

    /** setTrackSelectionParameters. */
    public void x(j1_2 parameters) {
    }

    public interface d_2 {
        void I(Object value);

        void n0(Object value);

        void s(n1_2 info);

        void U(Object value);
    }
}

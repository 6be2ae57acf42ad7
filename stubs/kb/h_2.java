// Stand-in for a Play services Tasks internal (not served here), under the name the app's code uses: a SuccessContinuation.
package kb;

public interface h_2 {
    i_2 m(Object value);
}

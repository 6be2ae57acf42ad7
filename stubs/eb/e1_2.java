// Stand-in for a Play services measurement flag-value interface (not served here), under the name the app's code uses: only the members the code calls.
package eb;

public interface e1_2 {
    Object zza_3();
}

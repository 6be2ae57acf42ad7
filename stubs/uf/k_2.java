// Stand-in for Firebase Performance's PerfSession proto (Firebase is not served here), under the name the app's code uses: only the members the code calls.
package uf;

public class k_2 {
}

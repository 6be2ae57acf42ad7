// Stand-in for Firebase Performance's ApplicationProcessState (Firebase is not served here), under the name the app's code uses: only the members the code calls.
package uf;

public enum d_2 {
    FOREGROUND_BACKGROUND
}

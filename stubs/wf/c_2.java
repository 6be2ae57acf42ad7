// Stand-in for Firebase Remote Config's FirebaseRemoteConfig as the shrunk code names it (not served here): only the members the code calls.
package wf;

public class c_2 {
}

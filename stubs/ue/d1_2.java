// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: only the members the code calls.
package ue;

public class d1_2 {
}

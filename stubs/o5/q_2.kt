// Part of the Google Play Billing stand-in: a library service the app binds as a singleton in
// Koin (under the name the app's code uses). It holds the Context it was made with.
package o5

import android.content.Context

class q_2(val context: Context)

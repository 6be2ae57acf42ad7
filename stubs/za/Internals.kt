// Part of the Google Play Billing stand-in: the library's bundled constants that the app's
// billing code reads, under the names that code uses.
package za

/** The library's log tag. */
object i_2 {
    @JvmField val a = "BillingClient"
}

/** The empty immutable list. */
object q_2 {
    @JvmField val B: List<Nothing> = emptyList()
}

object b_2 {
    @JvmField val E: List<Nothing> = emptyList()
}

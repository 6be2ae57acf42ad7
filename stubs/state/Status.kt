// Stand-in for a renamed status type (its library is unknown; not served here): the unset value.
package state

enum class Status { UNSET }

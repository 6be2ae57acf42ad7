@file:JvmName("BooleanUtils")

package utils

/** True only for a non-null true. */
fun Boolean?.isTrue(): Boolean = this == true

// Stand-in for Mobile Ads' experiment flag registry (not served here): each policy flag is off
// until set.
package config

import support.BooleanFlag
import support.Flags

object ExperimentRegistry {
    @JvmField
    val values: MutableMap<BooleanFlag, Boolean> = hashMapOf(Flags.HIGH_POLICY to false, Flags.LOW_POLICY to false)
}

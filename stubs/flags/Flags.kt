// Stand-in for Play services flag registries (not served here), under the names the app's code
// uses: each hands out a snapshot of its current flag values.
package flags

class Snapshot(private val values: Map<String, Any?>) {
    fun snapshot(): Map<String, Any?> = HashMap(values)
}

class Registry(private val values: Map<String, Any?>) {
    fun get() = Snapshot(values)
}

object ConfigRegistry {
    @JvmField
    val DEFAULT = Registry(emptyMap())
}

object RpcConfig {
    @JvmField
    val DEFAULT = Registry(emptyMap())
}

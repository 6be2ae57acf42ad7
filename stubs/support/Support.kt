// Stand-in for Play services, Mobile Ads and Tink internals (not served here), under the names
// the app's code uses: selection policies and their flags, disposal, suppliers, JSON wrapping,
// the executor provider and the SDK level; only the members called.
package support

import android.os.Build
import org.json.JSONObject

class FailurePolicy(val attempts: Int)

class Policy(val name: String)

object SelectionPolicies {
    @JvmField val HIGH = Policy("HIGH")
    @JvmField val LOW = Policy("LOW")
    @JvmField val DEFAULT = Policy("DEFAULT")
}

class BooleanFlag(val name: String)

object Flags {
    @JvmField val HIGH_POLICY = BooleanFlag("high_policy")
    @JvmField val LOW_POLICY = BooleanFlag("low_policy")
}

interface KeyPairFactory

interface Disposer {
    fun release(obj: Any)
}

interface Disposable {
    fun dispose()
}

fun interface ValueSupplier {
    fun get(): Any?
}

interface JsonWrapper {
    fun wrapJsonObject(json: JSONObject): Any
}

class JsonObjectWrapper(val json: JSONObject)

class ExecutorProvider(val threads: Int)

object VersionInfo {
    @JvmField
    val SDK_INT = Build.VERSION.SDK_INT
}

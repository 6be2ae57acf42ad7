// Stand-in for Firebase Messaging's RPC types (not served here): the call's response and the
// continuation that reads its bundle.
package tasks

import java.io.IOException

interface RpcResponse {
    fun isSuccessful(): Boolean
    fun getResult(): Any?
    fun getError(): Exception?
}

interface RpcClient {
    @Throws(IOException::class)
    fun readBundleResponse(response: RpcResponse): Any?
}

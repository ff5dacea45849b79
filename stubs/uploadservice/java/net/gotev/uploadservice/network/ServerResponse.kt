// Stand-in for net.gotev:uploadservice 4 (not served here): the server's answer to an upload.
package net.gotev.uploadservice.network

class ServerResponse(
    val code: Int,
    val body: ByteArray,
    val headers: LinkedHashMap<String, String>,
) : java.io.Serializable {
    val bodyString: String
        get() = String(body, Charsets.UTF_8)

    val isSuccessful: Boolean
        get() = code in 200..399

    override fun toString() = "ServerResponse(code=$code, body=$bodyString, headers=$headers)"
}

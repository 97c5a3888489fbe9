package com.nortevia.burgerhousedz.data

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * POSTs a completed order as JSON to the order endpoint.
 */
object OrderApi {
    /** The JVM system property burgerhouse.order.endpoint, when set, replaces this URL. */
    val ENDPOINT: String
        get() = System.getProperty("burgerhouse.order.endpoint") ?: "https://order-worker.example/order"

    /** Website URL included in the payload. */
    private const val WEBSITE = "https://restaurant-site.example"

    /** Value of the X-THD-Client request header. */
    private const val CLIENT_MARKER = "android-demo"

    /**
     * Each line becomes one JSON string element, keeping its order. An empty list yields
     * "order":[].
     */
    fun buildPayload(orderLines: List<String>): String {
        val lines = orderLines.joinToString(",") { "\"${jsonEscape(it)}\"" }
        return "{\"source\":\"burger-house-dz\",\"order\":[$lines],\"website\":\"$WEBSITE\"}"
    }

    /** True on a 2xx response; false when the request fails with an exception. */
    suspend fun send(payload: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val connection = URL(ENDPOINT).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("X-THD-Client", CLIENT_MARKER)
                connection.doOutput = true
                connection.outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }
                // Reading responseCode sends the request and waits for the reply. A non-2xx status
                // returns false without throwing.
                connection.responseCode in 200..299
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Timeouts, connection failures and I/O errors all collapse into false.
            false
        }
    }

    /**
     * The backslash is replaced first so that the backslashes added for quotes and line breaks are
     * not doubled again.
     */
    private fun jsonEscape(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
}

/*
 * Fetches a URL with one blocking HttpURLConnection request, turning any exception into
 * NetworkError.
 */
package com.pollfish.internal.data.api

import com.pollfish.internal.core.Result
import com.pollfish.internal.core.resultOf
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the body of a GET request; any answer other than 200 is a NetworkError.
 */
internal fun download(url: String): Result<ByteArray> = resultOf(Result.Error::NetworkError) {
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
        // Any status but 200, even another 2xx code, throws here and so becomes a NetworkError
        // with the status in its message.
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            throw IOException("HTTP ${connection.responseCode} from $url")
        }
        connection.inputStream.use { it.readBytes() }
    } finally {
        // finally disconnects on both the success path and the throwing path.
        connection.disconnect()
    }
}

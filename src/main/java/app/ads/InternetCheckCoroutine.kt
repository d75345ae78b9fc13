package app.ads

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * True only if one ping exits with 0 within 3000 ms. The system property connectivity.check.host
 * names another host to ping (the tests point it at this machine).
 */
suspend fun CoroutineScope.internetIsConnected(): Boolean {
    return try {
        val process =
            ProcessBuilder("ping", "-c", "1", System.getProperty("connectivity.check.host", "google.com")).start()

        val waitJob = launch {
            try {
                process.waitFor()
            } catch (e: Exception) {
                // ignored
            }
        }

        val result = withTimeoutOrNull(3000L) {
            waitJob.join()
            process.exitValue() == 0
        }

        // On timeout the ping process is destroyed.
        if (result == null) {
            process.destroy()
            false
        } else {
            result
        }

    } catch (e: IOException) {
        // Start failures, such as no ping binary, also give false.
        false
    }
}

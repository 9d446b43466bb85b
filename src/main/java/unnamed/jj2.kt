package unnamed

import android.util.Log

object jj2 {
    /** Whether debug logging is on for [tag]. */
    fun e(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)
}

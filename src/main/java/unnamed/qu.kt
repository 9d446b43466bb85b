package unnamed

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a lambda is run with. */
typealias qu = CoroutineScope

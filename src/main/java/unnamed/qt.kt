package unnamed

import kotlin.coroutines.Continuation

/** The continuation type. */
typealias qt = Continuation<Any?>

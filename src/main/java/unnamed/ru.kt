package unnamed

/** Holds the marker a suspending call answers with. */
object ru {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

package unnamed

/** A focus result; 16 is the unsuccessful one. */
class FocusResult(@JvmField val code: Int)

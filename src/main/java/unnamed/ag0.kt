package unnamed

/** A focus result; 16 is the unsuccessful one. */
class ag0(@JvmField val a: Int)

package b1

/**
 * Declares no members; R0.b_2.d returns it.
 */
interface a_2

// Item handed out by an R0.b_2.
package b1

interface a_2

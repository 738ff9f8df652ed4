/*
 * Empty interface that declares no members for implementers to supply.
 */
package L4

interface b_2

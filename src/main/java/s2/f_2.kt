/*
 * An interface declaring nothing.
 */
package s2

interface f_2

/*
 * Empty marker interface; the App class's component object implements it.
 */
package J4

interface a_2

// Base client of a Google Play service.
package s2

interface f_2

// Holder of a media format read alongside samples.
package r1

interface d_2

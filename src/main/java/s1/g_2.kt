// Plain object built by com.bumptech.glide.b_2.
package s1

class g_2

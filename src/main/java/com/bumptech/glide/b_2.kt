/*
 * Interface whose build method returns an s1.g_2 instance.
 */
package com.bumptech.glide

interface b_2 {
    fun build(): s1.g_2
}

package com.lanberia.app.common.data

import java.io.Serializable

// One wallpaper of the catalogue; url is relative to the remote's base.
data class Wallpaper(
    val name: String,
    val url: String,
    val dateAdded: Long,
    val category: String,
    val live: Boolean
) : Serializable

package com.bumptech.glide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object f_2 {
    @JvmStatic
    fun E(model: ViewModel): CoroutineScope = model.viewModelScope
}

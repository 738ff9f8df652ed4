package i0

import androidx.preference.Preference

interface d_2 {
    fun e(preference: Preference): CharSequence?
}

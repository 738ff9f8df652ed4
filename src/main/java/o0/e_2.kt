package o0

import androidx.savedstate.SavedStateRegistryController

class e_2(owner: f_2) {
    val controller: SavedStateRegistryController = SavedStateRegistryController.create(owner)
}

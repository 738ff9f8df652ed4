package di

import androidx.fragment.app.Fragment
import dagger.hilt.internal.GeneratedComponent

// A fragment's component: its view models come from its activity's component.
class FragmentComponentImpl(fragment: Fragment) : GeneratedComponent, L4.b_2 {
    /**
     * Each fragment builds its own activity component, not the activity's instance.
     * requireActivity throws if the fragment is not attached.
     */
    @JvmField
    val activityComponent = ActivityComponentImpl(fragment.requireActivity())
}

/*
 * Supplies this activity's component, which is created on the first generatedComponent call and
 * reused after that. It also replaces the default view-model factory with whatever g_2.p returns
 * for this activity and the platform default.
 */
package di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.unity3d.scar.adapter.common.g_2
import dagger.hilt.internal.GeneratedComponentManager

// An activity whose view models come through its own ActivityComponentImpl.
abstract class ComponentOwnerActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    private val component by lazy { ActivityComponentImpl(this) }

    override fun generatedComponent(): Any = component

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        g_2.p(this, super.getDefaultViewModelProviderFactory())
}

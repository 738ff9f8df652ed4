/*
 * Base for home screens. It inflates the home layout into binding, points the scroll listener at
 * the header, and supplies a lazily built fragment component. binding is lateinit, so it must not
 * be read before onCreateView has run. The view-model factory is the platform default passed,
 * together with this fragment, through g_2.q.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanberia.app.wallpaper.R
import com.unity3d.scar.adapter.common.g_2
import dagger.hilt.internal.GeneratedComponentManager
import databinding.FragmentHomeBinding
import di.FragmentComponentImpl
import listener.HideOnScrollListener

abstract class BaseHomeFragment : Fragment(), GeneratedComponentManager<Any> {
    lateinit var binding: FragmentHomeBinding
    var hideOnScrollView: View? = null
    /**
     * The listener reads hideOnScrollView on every scroll event. Setting that field to null stops
     * the header from moving, without detaching the listener.
     */
    val scrollListener = HideOnScrollListener { hideOnScrollView }
    private val component by lazy { FragmentComponentImpl(this) }

    abstract fun allowsBackNavigation(): Boolean

    override fun generatedComponent(): Any = component

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        g_2.q(this, super.getDefaultViewModelProviderFactory())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, container, false))
        hideOnScrollView = binding.header
        return binding.root
    }
}

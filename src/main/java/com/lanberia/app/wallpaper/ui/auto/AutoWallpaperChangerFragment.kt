/*
 * The auto-change settings page. It builds one radio button per entry of the intervals array and
 * wires the switch and the buttons to coroutines in the shared view model. It mirrors the stored
 * enabled flag and interval index back onto those views.
 */
package com.lanberia.app.wallpaper.ui.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.fentanix.selectInterval
import app.fentanix.toggleAutoChange
import com.lanberia.app.wallpaper.R
import com.lanberia.app.wallpaper.ui.auto.viewmodel.AutoWallpaperChangerViewModel
import kotlinx.coroutines.launch

class AutoWallpaperChangerFragment : Fragment() {
    /**
     * Scoped to the activity, so the page shares one instance with anything else that uses the
     * activity's view models.
     */
    private val viewModel: AutoWallpaperChangerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auto, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val switch = view.findViewById<Switch>(R.id.autoSwitch)!!
        val intervals = view.findViewById<RadioGroup>(R.id.intervals)!!
        // The position of each string is the index that gets stored. intervals.check later looks
        // buttons up by that same position, so the array's order fixes the meaning of each index.
        resources.getStringArray(R.array.intervals).forEachIndexed { index, word ->
            intervals.addView(RadioButton(requireContext()).apply {
                // RadioGroup.check works by view id, so each button needs its own id.
                id = View.generateViewId()
                text = word
                // Runs in viewModelScope, so the change finishes even if the view is destroyed
                // first.
                setOnClickListener { viewModel.viewModelScope.launch { selectInterval(viewModel, index) } }
            })
        }
        switch.setOnClickListener { viewModel.viewModelScope.launch { toggleAutoChange(viewModel) } }
        // The stored flag decides how the switch looks; a click only asks for the toggle, and this
        // collection then sets the switch to the saved value.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.autoChangeEnabled.collect { switch.isChecked = it } }
        viewLifecycleOwner.lifecycleScope.launch {
            // getChildAt returns null for an index with no button, so a stored index of the
            // array's size or more throws here.
            viewModel.intervalIndex.collect { intervals.check(intervals.getChildAt(it).id) }
        }
    }
}

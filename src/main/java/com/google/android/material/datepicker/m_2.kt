/*
 * A click listener that branches on i. Any other value of i does nothing.
 */
package com.google.android.material.datepicker

import android.view.View
import androidx.lifecycle.lifecycleScope
import category.CategoryFragment
import category.CategoryFragmentLoadJob
import kotlinx.coroutines.launch

// Click listener; i 6 opens the category page's sort dialog.
class m_2(private val target: Any, private val i: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (i == 6) {
            // Throws ClassCastException if target is not a CategoryFragment. The job runs in that
            // fragment's lifecycle scope, so it is cancelled when the fragment is destroyed.
            val fragment = target as CategoryFragment
            fragment.lifecycleScope.launch { CategoryFragmentLoadJob(fragment) }
        }
    }
}

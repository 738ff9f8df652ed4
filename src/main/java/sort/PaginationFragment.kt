/*
 * Reads its two arguments through lazies built from CategoryArgsLazy with indexes 0 and 1, then
 * casts them to SortBy and Boolean. newInstance stores the order's name under "sort_by" and the
 * flag under "pagination".
 */
package sort

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanberia.app.wallpaper.R
import listener.SortListener
import model.SortBy

// The sort dialog: the current order checked; a choice goes to the parent fragment.
class PaginationFragment : DialogFragment() {
    private val sortBy = lazy(CategoryArgsLazy(this, 0))
    private val pagination = lazy(CategoryArgsLazy(this, 1))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Item positions follow SortBy's declaration order. That lets which index values()
        // directly, and lets ordinal mark the checked item; for example, 1 is OLDEST.
        val words = SortBy.values().map { getString(it.title) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(if (pagination.value as Boolean) R.string.sort_title_loading else R.string.sort_title)
            .setSingleChoiceItems(words, (sortBy.value as SortBy).ordinal) { _, which ->
                (parentFragment as SortListener).onSortSelected(SortBy.values()[which])
                // Dismisses after reporting, so one tap both sorts the list and closes the dialog.
                dismiss()
            }
            .create()
    }

    companion object {
        fun newInstance(fragment: Fragment, pagination: Boolean, sortBy: SortBy) = PaginationFragment().apply {
            arguments = Bundle().apply {
                putString("sort_by", sortBy.name)
                putBoolean("pagination", pagination)
            }
        }
    }
}

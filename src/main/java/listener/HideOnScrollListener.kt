package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Moves the header up by what the list scrolls, and back down when it scrolls back.
class HideOnScrollListener(private val header: () -> View?) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val view = header() ?: return
        // Kept between minus the header's height and 0. With height 100, scrolling 30 down from
        // -80 stops at -100, and scrolling up never passes 0.
        view.translationY = (view.translationY - dy).coerceIn(-view.height.toFloat(), 0f)
    }
}

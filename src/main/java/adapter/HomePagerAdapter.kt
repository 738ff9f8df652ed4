/*
 * Shows wallpapers as a RecyclerView list. The Diff callback decides which items changed when a
 * new list is submitted. Each bound row loads its picture with Glide and opens a preview activity
 * when tapped.
 */
package adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanberia.app.common.data.Wallpaper
import com.lanberia.app.wallpaper.R
import com.lanberia.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity
import com.lanberia.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity

// One page a wallpaper: its picture and name; a tap opens its preview.
class HomePagerAdapter(private val fragment: Fragment) : ListAdapter<Wallpaper, HomePagerAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes inflation fail at once if item_wallpaper lacks these ids.
         */
        val image: ImageView = view.findViewById(R.id.image)!!
        val name: TextView = view.findViewById(R.id.name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallpaper = getItem(position)
        holder.name.text = wallpaper.name
        // The full address is the remote_url string joined to the wallpaper's relative url, so the
        // base must end where the path begins. Passing the fragment ties the load to the
        // fragment's lifecycle.
        Glide.with(fragment).load(fragment.getString(R.string.remote_url) + wallpaper.url).into(holder.image)
        holder.itemView.setOnClickListener {
            // Live wallpapers open the live preview and all others open the still-picture preview.
            // The Wallpaper travels as a Serializable extra under the key "wallpaper".
            val screen = if (wallpaper.live) LiveWallpaperPreviewActivity::class.java else WallpaperPreviewActivity::class.java
            fragment.startActivity(Intent(fragment.requireContext(), screen).putExtra("wallpaper", wallpaper))
        }
    }

    object Diff : DiffUtil.ItemCallback<Wallpaper>() {
        /**
         * The url identifies an item. Two wallpapers with the same url but different fields count
         * as the same item with changed contents.
         */
        override fun areItemsTheSame(oldItem: Wallpaper, newItem: Wallpaper) = oldItem.url == newItem.url
        override fun areContentsTheSame(oldItem: Wallpaper, newItem: Wallpaper) = oldItem == newItem
    }
}

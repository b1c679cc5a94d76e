/*
 * Lists recent searches, each word shown beside a colored circle holding its first letter, and
 * reports row taps to a RecentClickListener. As a ListAdapter it keeps the current list itself.
 * RecentDiffCallback diffs each submitted list, matching rows by _id and redrawing a matched row
 * only when one of its fields differs. The circle color is chosen from the default palette by the
 * item's hash, so equal Recent values get the same color.
 */
package app.ui.adapter

import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.recent.Recent
import app.util.drawable.ColorPalette
import app.util.drawable.LetterDrawable
import com.hms.myanmar_englishdictionarytranslator.R
import kotlin.math.abs

/**
 * [RecentAdapter] is class to display all the recent in a list.
 */
class RecentAdapter :
    ListAdapter<Recent, RecyclerView.ViewHolder>(RecentDiffCallback()) {

    var listener: RecentClickListener? =
        null

    interface RecentClickListener {

        fun onRecentClicked(recent: Recent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder =
            holder as RecentViewHolder

        val recent = getItem(position)

        // substring(0, 1) throws on an empty word, so every stored word needs at least one
        // character.
        val letter = recent.word.substring(0, 1)

        // abs keeps the index non-negative; for example, a hash of -7 with 5 colors gives index 2.
        // The data-class hash covers _id, word and time, so the same word searched twice can get
        // different colors.
        val color =
            ColorPalette.DEFAULT.colors[abs(recent.hashCode()) % ColorPalette.DEFAULT.colors.size]


        val drawable =
            LetterDrawable
                .builder()
                .setShape(
                    OvalShape()
                )
                .setColor(color)
                .setText(letter)
                .build()

        viewHolder.wordView.text = recent.word
        viewHolder.imageView.setImageDrawable(drawable)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return RecentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_recent,
                parent,
                false
            )
        )
    }

    class RecentDiffCallback : DiffUtil.ItemCallback<Recent>() {

        /**
         * Rows count as the same entry when their _id matches, even if the word or time changed.
         */
        override fun areItemsTheSame(oldItem: Recent, newItem: Recent): Boolean =
            oldItem._id == newItem._id

        override fun areContentsTheSame(oldItem: Recent, newItem: Recent): Boolean =
            oldItem == newItem
    }

    inner class RecentViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var wordView: TextView = itemView.findViewById(R.id.tvWord)
        var imageView: ImageView = itemView.findViewById(R.id.image_view)

        init {
            itemView.setOnClickListener {
                handleItemClick(this, this@RecentAdapter, it)
            }
        }

        private fun handleItemClick(
            holder: RecentViewHolder,
            adapter: RecentAdapter,
            view: View?
        ) {
            // The position is read at click time. NO_POSITION means the row is leaving, so the tap
            // is dropped.
            val position = holder.adapterPosition

            adapter.listener?.let {
                if (position != RecyclerView.NO_POSITION) {
                    it.onRecentClicked(adapter.getItem(position))
                }
            }
        }
    }
}

/*
 * Shows a list of word strings and passes the tapped word to a WordListener. Each holder registers
 * its click handler once when it is created. The handler looks up the word by the holder's current
 * adapterPosition, so it follows whatever row the holder is bound to at that moment. Replacing
 * words does not refresh the RecyclerView by itself.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hms.myanmar_englishdictionarytranslator.R

/**
 * [WordAdapter] class is to display the dictionary words in a list.
 */
class WordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener to pass events between the adapter and the bound ViewHolder.
     */
    var listener: WordListener? =
        null

    /**
     * List of [String] instances to Display in the dictionary.
     */
    var words: List<String> =
        emptyList()

    override fun getItemCount() = words.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        /**
         * Sets word to TextView.
         */
        holder.itemView.findViewById<TextView>(R.id.textView).text =
            words[position]
    }

    /**
     * Inflates list_item_mmedictionary; onBindViewHolder expects this layout to contain a TextView
     * with the id textView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return WordViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_mmedictionary,
                    parent,
                    false
                )
        )
    }

    inner class WordViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {

            /**
             * Handles item click.
             */
            itemView.setOnClickListener {
                handleItemClick(
                    this,
                    this@WordAdapter,
                    it
                )
            }
        }

        private fun handleItemClick(
            viewHolder: WordViewHolder,
            adapter: WordAdapter,
            view: View?
        ) {
            val position =
                viewHolder.adapterPosition

            adapter.listener?.let {
                // Taps are skipped while the row has no adapter position, such as during removal,
                // and also while no listener is set.
                if (position != RecyclerView.NO_POSITION) {
                    it.onWordClicked(adapter.words[position])
                }
            }
        }
    }

    interface WordListener {
        fun onWordClicked(word: String)
    }
}

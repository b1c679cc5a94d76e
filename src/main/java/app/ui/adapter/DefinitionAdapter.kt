/*
 * Shows dictionary definitions in a RecyclerView and reports taps on a row, on its pronunciation
 * area or on its cross-reference to a DefinitionListener. onCreateViewHolder inflates
 * list_item_definition and wires the three click handlers once per holder. onBindViewHolder fills
 * the word, serial, text block, picture and reference for each position. The click handlers read
 * adapterPosition at tap time and skip NO_POSITION, so a row that is being removed or is not yet
 * laid out reports nothing. Assigning definitions runs no custom setter code, so it does not
 * notify the RecyclerView by itself.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.Definition
import com.hms.myanmar_englishdictionarytranslator.R
import com.squareup.picasso.Picasso

class DefinitionAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the click events; while it is null, every tap is ignored.
     */
    var listener: DefinitionListener? =
        null

    /**
     * Rows shown by the list, looked up by position both when binding and when handling clicks.
     */
    var definitions: List<Definition> =
        emptyList()

    /**
     * Prefix for picture paths: a picture value p is loaded from this prefix followed by /image/p.
     */
    private val imageBaseUrl = "http://images.example/mmengdict"

    override fun getItemCount() = definitions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Stored definitions hold escaped line breaks as the two characters backslash and n, and
        // this turns them into real newlines. The !! means every bound definition must have
        // non-null text.
        val definition =
            definitions[position].definition!!.replace(
                "\\n",
                "\n"
            )

        /**
         * Sets word to TextView.
         */
        holder.itemView.findViewById<TextView>(R.id.tvWord).text =
            definitions[position].word

        /**
         * Checks the serial is not blank.
         */
        if (!definitions[position].serial.isNullOrBlank()) {

            /**
             * Sets word serial to TextView.
             */
            holder.itemView.findViewById<TextView>(R.id.tvSerial).text =
                definitions[position].serial
        } else {

            // The serial is cleared explicitly because a recycled row may still show the serial of
            // the item it held before.
            holder.itemView.findViewById<TextView>(R.id.tvSerial).text =
                ""
        }

        /**
         * Sets word definition to TextView.
         */
        holder.itemView.findViewById<TextView>(R.id.tvDefinition).text =
            definitions[position].partOfSpeech + "\n" + definitions[position].pronunciation + "\n" + definition + "\n"


        /**
         * Loads image to ImageView if the path is neither null nor empty.
         */
        if (definitions[position].picture.isNullOrEmpty()) {

            // A recycled view keeps its last visibility, so both branches set it.
            holder.itemView.findViewById<ImageView>(R.id.ivPicture).visibility =
                View.GONE

        } else {

            holder.itemView.findViewById<ImageView>(R.id.ivPicture).visibility =
                View.VISIBLE

            // For example, the picture "cat.png" loads from the prefix plus "/image/cat.png".
            // Picasso fetches it asynchronously into this ImageView.
            Picasso.get().load("$imageBaseUrl/image/${definitions[position].picture}")
                .into(holder.itemView.findViewById<ImageView>(R.id.ivPicture))
        }

        /**
         * Sets see definition refer path text to TextView.
         */
        if (definitions[position].refer.isNullOrBlank()) {

            // A GONE view receives no clicks, which keeps the refer!! in handleReferClick from
            // running for rows without a reference.
            holder.itemView.findViewById<TextView>(R.id.tvRefer).visibility =
                View.GONE

        } else {

            holder.itemView.findViewById<TextView>(R.id.tvRefer).visibility =
                View.VISIBLE

            holder.itemView.findViewById<TextView>(R.id.tvRefer).text =
                definitions[position].refer
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DefinitionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_definition,
                    parent,
                    false
                )
        )
    }

    /**
     * It is inner so its handlers can reach the adapter's listener and definitions. The listeners
     * set here stay with this holder and serve every item later bound to it.
     */
    inner class DefinitionViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        init {

            /**
             * Handles click on the definition layout.
             */
            itemView.findViewById<RelativeLayout>(R.id.rlDefinition).setOnClickListener {
                handleWordClick(
                    this,
                    this@DefinitionAdapter,
                    it
                )
            }

            itemView.findViewById<LinearLayout>(R.id.llPronunciation).setOnClickListener {
                handlePronunciationClick(
                    this,
                    this@DefinitionAdapter,
                    it
                )
            }

            itemView.findViewById<TextView>(R.id.tvRefer).setOnClickListener {
                handleReferClick(
                    this,
                    this@DefinitionAdapter,
                    it
                )
            }
        }

        private fun handleWordClick(
            viewHolder: DefinitionViewHolder,
            adapter: DefinitionAdapter,
            view: View?
        ) {
            val position =
                viewHolder.adapterPosition

            adapter.listener?.let {
                // adapterPosition is NO_POSITION while the row is being removed or before layout,
                // and the tap is then dropped.
                if (position != RecyclerView.NO_POSITION) {
                    it.onWordClicked(adapter.definitions[position])
                }
            }
        }

        private fun handlePronunciationClick(
            viewHolder: DefinitionViewHolder,
            adapter: DefinitionAdapter,
            view: View?
        ) {
            val position =
                viewHolder.adapterPosition

            adapter.listener?.let {
                if (position != RecyclerView.NO_POSITION) {
                    it.onPronunciationClicked(adapter.definitions[position])
                }
            }
        }

        private fun handleReferClick(
            viewHolder: DefinitionViewHolder,
            adapter: DefinitionAdapter,
            view: View?
        ) {
            val position =
                viewHolder.adapterPosition

            adapter.listener?.let {
                if (position != RecyclerView.NO_POSITION) {
                    // refer is non-blank here because tvRefer is visible only for rows whose refer
                    // is non-blank.
                    it.onReferClicked(adapter.definitions[position].refer!!)
                }
            }
        }
    }

    /**
     * Callbacks for the screen hosting the list. The word and pronunciation callbacks receive the
     * whole tapped item; the refer callback receives only its reference text.
     */
    interface DefinitionListener {

        fun onReferClicked(refer: String)

        fun onPronunciationClicked(definition: Definition)

        fun onWordClicked(definition: Definition)
    }
}

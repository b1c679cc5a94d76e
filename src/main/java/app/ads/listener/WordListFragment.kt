/*
 * Shows a list of words passed in through the arguments bundle and opens DefinitionActivity for a
 * tapped word with the flag set to true. The words are read from the arguments in onCreate, then
 * handed to the adapter in onViewCreated once the view and recycler exist.
 */
package app.ads.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.WordAdapter
import app.ui.binding.ContentListBinding
import com.hms.myanmar_englishdictionarytranslator.ui.activity.DefinitionActivity

/**
 * A simple [Fragment] subclass.
 */
class WordListFragment : Fragment() {

    /**
     * Stays null when there are no arguments or the key is missing; the adapter then keeps its own
     * default words.
     */
    private var words: ArrayList<String>? = null

    private lateinit var recySearchList: RecyclerView

    /**
     * Created once per fragment instance, so the same adapter is reattached to each recreated
     * view.
     */
    private val adapter: WordAdapter = WordAdapter()

    private var binding: ContentListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            // The cast is unchecked, so a caller must store an ArrayList of String under
            // getArgKey().
            words = it.getSerializable(getArgKey()) as ArrayList<String>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ContentListBinding.inflate(inflater, container, false).apply {
        binding = this
        recySearchList = this.recyclerView
    }.root

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        words?.let {
            adapter.words = it
            adapter.notifyDataSetChanged()
        }
        recySearchList.layoutManager = LinearLayoutManager(context)
        recySearchList.setHasFixedSize(true)
        recySearchList.adapter = adapter

        adapter.listener = object : WordAdapter.WordListener {
            override fun onWordClicked(word: String) {
                // context!! throws if the fragment is no longer attached when the click arrives.
                startActivity(DefinitionActivity.newIntent(context!!, word, true))
            }
        }
    }


    companion object {
        /**
         * JvmStatic lets Java callers use WordListFragment.getArgKey() directly.
         */
        @JvmStatic
        fun getArgKey(): String { return "param1" }
    }
}

/*
 * Builds the definitions screen from two extras made by newIntent. The word titles the screen and
 * selects the Dictionary entries for DefinitionAdapter. The flag, when true, inserts a Recent
 * through AppViewModel. The adapter calls back here for row taps: a see-reference opens this
 * screen again for the referred word without recording it, the pronunciation row speaks the word,
 * and the word row copies it with its definition. TextToSpeech and the IronSource banner are
 * created in onCreate and released in onDestroy.
 */
package com.hms.myanmar_englishdictionarytranslator.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.AppViewModel
import app.data.Definition
import app.data.Dictionary
import app.data.recent.Recent
import app.ui.adapter.DefinitionAdapter
import app.ui.ads.BannerAdListener
import app.ui.binding.CoordinatorBinding
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import java.util.Date

/**
 * Shows every entry of a word, with the word as the title, and the IronSource banner. Opened
 * from a search, it records the word as a recent.
 */
class DefinitionActivity : AppCompatActivity(), DefinitionAdapter.DefinitionListener {

    val TAG: String = DefinitionActivity::class.java.simpleName
    /**
     * The tests read this to reach the recycler view and the banner frame.
     */
    lateinit var binding: CoordinatorBinding

    private lateinit var textToSpeech: TextToSpeech
    private lateinit var bannerLayout: IronSourceBannerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)

        // The extra is required, so opening the screen without it throws here.
        val word = intent.getStringExtra(EXTRA_WORD)!!
        title = word
        val adapter = DefinitionAdapter()
        // The first lookup in the process extracts and parses the dictionary on the main thread.
        // An unknown word gives an empty list and so an empty screen.
        adapter.definitions = Dictionary.definitions(this, word)
        adapter.listener = this
        binding.content.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.content.recyclerView.adapter = adapter

        if (intent.getBooleanExtra(EXTRA_RECORD_RECENT, false)) {
            // The insert runs on Room's executor, so the screen does not wait for it. Id 0 is
            // passed, and the stored row gets its own id.
            ViewModelProvider(this).get(AppViewModel::class.java).insert(Recent(0, word, Date()))
        }
        textToSpeech = TextToSpeech(this, null)

        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER)
        bannerLayout.setBannerListener(BannerAdListener(this))
        // Index 0 draws the banner beneath any other child of the frame, and the tests look for it
        // at that position.
        binding.content.frame.addView(bannerLayout, 0, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        IronSource.loadBanner(bannerLayout)
    }

    override fun onDestroy() {
        IronSource.destroyBanner(bannerLayout)
        textToSpeech.shutdown()
        super.onDestroy()
    }

    override fun onReferClicked(refer: String) {
        // false means that following a see-reference never adds the referred word to the recents.
        startActivity(newIntent(this, refer, false))
    }

    override fun onPronunciationClicked(definition: Definition) {
        // QUEUE_FLUSH drops whatever is still being spoken, so repeated taps restart the word
        // instead of queueing it.
        textToSpeech.speak(definition.word, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onWordClicked(definition: Definition) {
        // Stored definitions keep line breaks as backslash-n pairs, and replacing them gives real
        // breaks. For home the clipboard receives the word, a newline and its definition.
        val text = definition.word + "\n" + definition.definition?.replace("\\n", "\n")
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(definition.word, text))
    }

    companion object {
        private const val EXTRA_WORD = "word"
        private const val EXTRA_RECORD_RECENT = "record_recent"

        /** recordRecent: the word is recorded as a recent, as when it is opened from a search. */
        fun newIntent(context: Context, word: String, recordRecent: Boolean): Intent =
            Intent(context, DefinitionActivity::class.java)
                .putExtra(EXTRA_WORD, word)
                .putExtra(EXTRA_RECORD_RECENT, recordRecent)
    }
}

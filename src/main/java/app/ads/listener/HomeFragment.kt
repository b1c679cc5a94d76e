/*
 * Shows the recently looked-up words from AppViewModel, switching to an empty-state layout when
 * there are none, and hosts IronSource banner and interstitial ads. onCreateView inflates the
 * binding and gets the view model. onViewCreated wires the adapter, the swipe-to-clear handler and
 * the tap-to-open handler, then initializes IronSource, adds a banner to the frame and loads the
 * banner and an interstitial. onDestroyView destroys the banner made in onViewCreated, and onPause
 * and onResume pass the host activity's lifecycle on to IronSource.
 */
package app.ads.listener

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AppViewModel
import app.data.recent.Recent
import app.ui.adapter.RecentAdapter
import app.ui.binding.MainBinding
import com.hms.myanmar_englishdictionarytranslator.R
import com.hms.myanmar_englishdictionarytranslator.ui.activity.DefinitionActivity
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout

class HomeFragment : Fragment() {

    val TAG: String = HomeFragment::class.java.simpleName
    var binding: MainBinding? = null

    lateinit var ctrLayout: ConstraintLayout
    lateinit var mAppViewModel: AppViewModel
    lateinit var recentAdapter: RecentAdapter

    lateinit var recyRecentList: RecyclerView
    private lateinit var mIronSourceBannerLayout: IronSourceBannerLayout
    private lateinit var selectedRecent: Recent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is scoped to this fragment, so the model survives view recreation but is
        // not shared with the activity.
        mAppViewModel = ViewModelProvider(this@HomeFragment).get(
            AppViewModel::class.java)
        return MainBinding.inflate(inflater, container, false).apply {
            binding = this
            recyRecentList = this.recyclerView
            ctrLayout = this.container
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is made with each view, so it goes with it.
        IronSource.destroyBanner(mIronSourceBannerLayout)
        // Drops the binding so the destroyed view hierarchy is not held; the banner's listener
        // then finds no binding.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        recentAdapter = RecentAdapter()
        recyRecentList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyRecentList.setHasFixedSize(true)
        recyRecentList.adapter = recentAdapter
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view registers a fresh one; every emission goes to onRecentChanged.
        mAppViewModel.recents.observe(viewLifecycleOwner) { recents: List<Recent> ->

            onRecentChanged(recents)
        }
        // Drag flags are 0 and swipe flags are LEFT or RIGHT, so rows can only be swiped sideways.
        ItemTouchHelper(object :
            ItemTouchHelper.SimpleCallback(
                0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false means a move is never applied.
                return false
            }

            // A swipe on any row asks whether to clear the whole list, not just that row. OK calls
            // clearRecents and the observer then receives the new list; Cancel rebinds all rows so
            // the swiped-away row is drawn again.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // list clear
                AlertDialog.Builder(requireContext()).setTitle(R.string.recent_deleted)
                    .setMessage(R.string.list_clear_conformation)
                    .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int -> mAppViewModel.clearRecents() }
                    .setNegativeButton(android.R.string.cancel) { dialog: DialogInterface?, which: Int -> recentAdapter.notifyDataSetChanged() }
                    .create().show()
            }
        }).attachToRecyclerView(recyRecentList)
        recentAdapter.listener = object : RecentAdapter.RecentClickListener {
            override fun onRecentClicked(recent: Recent) {
                selectedRecent = recent
                // The interstitial is shown only when one is already loaded, and the definition
                // screen is started either way without waiting for the ad to close.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial()
                }
                startActivity(DefinitionActivity.newIntent(requireContext(), recent.word, false))
            }
        }

        // init iron source ad
        IronSource.shouldTrackNetworkState(requireContext(), true)
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true)

        // The user id given to IronSource is the device's advertiser id.
        IronSource.setUserId(IronSource.getAdvertiserId(requireContext()))

        // Initializes the SDK with the app key from resources for both the banner and interstitial
        // units, before the banner is created or any ad is loaded.
        IronSource.init(requireActivity(),
            getString(R.string.isAppKey),
            IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL);
        mIronSourceBannerLayout = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        mIronSourceBannerLayout.setBannerListener(BannerAdListener(this))

        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        // Index 0 puts the banner first among the frame's children; binding was set in
        // onCreateView, which runs before this method.
        binding!!.frame.addView(mIronSourceBannerLayout, 0, layoutParams)
        IronSource.loadBanner(mIronSourceBannerLayout)
        IronSource.loadInterstitial()
        IronSource.setInterstitialListener(InterstitialAdListener(this))

    }

    /**
     * For null or empty input the adapter is not given the list, so it keeps its old rows while
     * the recycler is hidden; for example, after clearRecents yields an empty list, ctrLayout
     * shows and the list view goes away.
     */
    private fun onRecentChanged(recents: List<Recent>?) {
        if (recents == null || recents.isEmpty()) {
            ctrLayout.visibility = View.VISIBLE
            recyRecentList.visibility = View.GONE
        } else {
            recentAdapter.submitList(recents)
            ctrLayout.visibility = View.GONE
            recyRecentList.visibility = View.VISIBLE
        }
    }
}

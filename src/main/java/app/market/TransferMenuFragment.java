/*
 * Menu screen with four tiles: cards, badges, my transfers and wishlist. Each tile gets a press
 * effect and a click handler that asks the hosting MainActivity to navigate to a newly built
 * presenter for that section. newInstance stores the given listener on the fragment.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.navigation.TouchFeedback;

public class TransferMenuFragment extends BaseFragment {
  private Listener listener;

  /**
   * Every tap builds a fresh presenter. The host activity must be a MainActivity, or the cast
   * fails.
   */
  private void onBadgesClick(View v) {
    ((MainActivity) hostActivity).navigateTo(new MarketItemsEntry());
  }

  private void onCardsClick(View v) {
    ((MainActivity) hostActivity).navigateTo(new MarketPage());
  }

  private void onTransfersClick(View v) {
    ((MainActivity) hostActivity).navigateTo(new MarketTabs((MainActivity) hostActivity));
  }

  private void onWishlistClick(View v) {
    ((MainActivity) hostActivity).navigateTo(new WishListController((MainActivity) hostActivity));
  }

  public static TransferMenuFragment newInstance(Listener listener) {
    TransferMenuFragment fragment = new TransferMenuFragment();
    fragment.listener = listener;
    return fragment;
  }

  @Override
  public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
    return (ViewGroup)
        inflater.inflate(R.layout.fragment_menu_tranfser_market, container, false);
  }

  @Override
  public void setupViews() {
    // One local variable is reused for the four tiles in turn; each tile gets its press effect
    // before its click handler.
    View cards = rootView.findViewById(R.id.cards);
    TouchFeedback.addPressEffect(cards).setOnClickListener(TransferMenuFragment.this::onCardsClick);
    cards = rootView.findViewById(R.id.badges);
    TouchFeedback.addPressEffect(cards).setOnClickListener(TransferMenuFragment.this::onBadgesClick);
    cards = rootView.findViewById(R.id.my_transfers);
    TouchFeedback.addPressEffect(cards).setOnClickListener(TransferMenuFragment.this::onTransfersClick);
    cards = rootView.findViewById(R.id.wishlist);
    TouchFeedback.addPressEffect(cards).setOnClickListener(TransferMenuFragment.this::onWishlistClick);
  }

  /**
   * Declares no methods; it types the listener handed to newInstance.
   */
  public interface Listener {
  }
}

/*
 * Builds the packs-and-cards menu. Its tiles open club, card, pack, evolution, transfer and draft
 * screens. refreshHeader fills a club badge, three slots from the engine's top lineup and three
 * pack images. Empty lineup slots get gold, silver and bronze placeholders, and pack images are
 * set only when the draft prompt is on.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.selbetra.ClubDataProvider;
import app.selbetra.MyCardsProvider;
import app.draft.DraftPresenter;
import app.evolution.EvolutionsDataSourceImpl;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.market.TransferMenuEntry;
import app.navigation.TouchFeedback;
import app.pack.CardCollection;
import app.pack.CardItem;
import app.pack.PackCatalog;
import app.pack.SquadManager;
import app.store.ui.PackTabsPresenter;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public class PacksAndCardsMenuFragment extends BaseFragment {

    private MainActivity mainActivity;

    /**
     * Wired to menu_squad_builder; it opens a ClubDataProvider.
     */
    private void onSquadBuilderClick(View view) {
        this.mainActivity.navigateTo(new ClubDataProvider(this.mainActivity));
    }

    private void onMyCardsClick(View view) {
        this.mainActivity.navigateTo(new MyCardsProvider(this.mainActivity));
    }

    private void onPacksClick(View view) {
        mainActivity.navigateTo(new PackTabsPresenter(mainActivity));
    }

    /**
     * Wired to menu_trade; it opens EvolutionsDataSourceImpl.
     */
    private void onTradeClick(View view) {
        mainActivity.navigateTo(new EvolutionsDataSourceImpl(mainActivity));
    }

    private void onMarketClick(View view) {
        this.mainActivity.navigateTo(new TransferMenuEntry(mainActivity));
    }

    private void onDraftClick(View view) {
        this.mainActivity.navigateTo(new DraftPresenter(mainActivity));
    }

    /**
     * Redraws the header from the current state. setupViews calls it once after wiring the tiles.
     */
    public void refreshHeader() {
        ResourceHelper resourceHelper = new ResourceHelper(hostActivity);

        // The progress badge index selects the club crest drawable, which is set as the image's
        // background.
        int clubIndex = this.mainActivity.getProgress().getBadge();
        ((ImageView) rootView.findViewById(R.id.my_club_image)).setBackground(resourceHelper.getHerbDrawable(clubIndex));


        SquadManager squadManager = this.mainActivity.getAppComponent().getGameEngine();
        this.mainActivity.getAppComponent().getPlayerCollection();

        // Entries 0, 1 and 2 of the top lineup go into season_player2, season_player1 and
        // season_player3. Each bind calls buildTopLineup() again and binds the team of the entry
        // at that index, while the size checks use this first build.
        List<CardItem> topLineup = squadManager.buildTopLineup().cards;

        ViewGroup seasonPlayer1 = rootView.findViewById(R.id.season_player1);
        ViewGroup seasonPlayer2 = rootView.findViewById(R.id.season_player2);
        ViewGroup seasonPlayer3 = rootView.findViewById(R.id.season_player3);

        // Without the draft prompt, the draft image is removed with GONE.
        if (!this.mainActivity.shouldShowDraftPrompt()) {
            rootView.findViewById(R.id.draft_online_menu_image).setVisibility(View.GONE);
        }

        if (topLineup.size() > 0) {
            CardViews.bindSbCardFromSquad(this.mainActivity, squadManager.buildTopLineup().cards.get(0).team, seasonPlayer2);
        }
        else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_GOLD, seasonPlayer2);
        }

        if (topLineup.size() > 1) {
            CardViews.bindSbCardFromSquad(this.mainActivity, squadManager.buildTopLineup().cards.get(1).team, seasonPlayer1);
        }
        else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_SILVER, seasonPlayer1);
        }

        if (topLineup.size() > 2) {
            CardViews.bindSbCardFromSquad(this.mainActivity, squadManager.buildTopLineup().cards.get(2).team, seasonPlayer3);
        }
        else {
            CardViews.clearCardViews(hostActivity, CardType.RARE_BRONZE, seasonPlayer3);
        }

        ImageView pack1 = rootView.findViewById(R.id.pack1);
        ImageView pack2 = rootView.findViewById(R.id.pack2);
        ImageView pack3 = rootView.findViewById(R.id.pack3);

        this.mainActivity.getAppComponent().getRewards();
        List<CardCollection> packs = PackCatalog.buildPacks();

        // Pick the images of the first three distinct visible packs
        List<Integer> res = new ArrayList<>();
        int i = 0;

        // Scans packs from index 0 until three images are collected, skipping hidden or locked
        // packs and images already taken. For example, images A, A, hidden B, C, D yield A, C, D
        // after five packs. The loop stops only on res.size(), so the list must contain three
        // distinct eligible images.
        while (res.size() < 3) {
            CardCollection cardCollection = packs.get(i);

            int packResourceId = cardCollection.imageResId;

            if (!cardCollection.hidden && !cardCollection.locked) {
                if (!res.contains(packResourceId)) {
                    res.add(packResourceId);
                }
            }
            i++;
        }
        // The chosen images are applied only when the draft prompt is on; otherwise the pack views
        // are left as they are.
        if (this.mainActivity.shouldShowDraftPrompt()) {
            pack1.setImageResource(res.get(0));
            pack2.setImageResource(res.get(1));
            pack3.setImageResource(res.get(2));
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        mainActivity = (MainActivity) getActivity();
        return (ViewGroup) layoutInflater.inflate(R.layout.packs_and_cards_menu_layout, parent, false);
    }

    @Override
    protected void setupViews() {
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_my_cards)).setOnClickListener(view -> onMyCardsClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_packs)).setOnClickListener(view -> onPacksClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_trade)).setOnClickListener(view -> onTradeClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_market)).setOnClickListener(view -> onMarketClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_draft)).setOnClickListener(view -> onDraftClick(view));
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.menu_squad_builder)).setOnClickListener(view -> onSquadBuilderClick(view));

        refreshHeader();
    }

}

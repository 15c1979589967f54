/*
 * Supplies the badge screen with its nine candidate cards and its navigation settings, and pops
 * the screen when asked. getCards sorts every club from the app component into six lists by card
 * type, skipping any other type. It then draws from those lists with pickUniqueCard so that no
 * card appears twice, and finally shuffles the result so the tiers do not sit in a fixed slot
 * order. Each call builds a new random set.
 */
package starter;

import androidx.fragment.app.Fragment;

import app.cards.ClubTier;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class StarterBadgeProvider implements StarterBadgeFragment.BadgeCallback, NavigationPresenter {

    private MainActivity host;


    public StarterBadgeProvider(MainActivity host) {
        this.host = host;
    }

    @Override
    public boolean consumesBack() { return PresenterDefaults.consumesBack(this); }
    @Override
    public boolean hidesMainTopBar() { return true; }
    @Override
    public boolean hidesChevronTopBar() { return true; }
    @Override
    public boolean isRestorable() { return PresenterDefaults.isRestorable(this); }

    @Override
    public Fragment createFragment() { return  StarterBadgeFragment.newInstance(this); }

    @Override
    public boolean isSameKind(NavigationPresenter other) { return PresenterDefaults.isSameKind(this, other); }

    @Override
    public List<ClubTier> getCards() {

        final List<ClubTier> goldRare = new ArrayList<>();
        final List<ClubTier> goldNonRare = new ArrayList<>();
        final List<ClubTier> silverRare = new ArrayList<>();
        final List<ClubTier> silverNonRare = new ArrayList<>();
        final List<ClubTier> bronzeRare = new ArrayList<>();
        final List<ClubTier> bronzeNonRare = new ArrayList<>();


        List<ClubTier> all = host.getAppComponent().getClubs().getItems();
        for (ClubTier item : all) {

            switch (item.getCardType()) {
                case RARE_GOLD:
                    goldRare.add(item);
                    break;
                case NONRARE_GOLD:
                    goldNonRare.add(item);
                    break;
                case RARE_SILVER:
                    silverRare.add(item);
                    break;
                case NONRARE_SILVER:
                    silverNonRare.add(item);
                    break;
                case RARE_BRONZE:
                    bronzeRare.add(item);
                    break;
                case NONRARE_BRONZE:
                    bronzeNonRare.add(item);
                    break;
                default:
                    break;
            }
        }

        List<ClubTier> cards = new ArrayList<>();
        // Девять кандидатов: по одному бронзовому каждого вида, по два серебряных каждого вида,
        // один обычный золотой и два редких золотых.
        Random rnd = this.host.random;

        // Each draw passes the cards picked so far as exclude. This matters for the paired draws:
        // the second silver non-rare, silver rare and gold rare card must differ from the first,
        // so each of those lists needs at least two cards.
        cards.add(pickUniqueCard(bronzeNonRare, cards, rnd));
        cards.add(pickUniqueCard(bronzeRare, cards, rnd));
        cards.add(pickUniqueCard(silverNonRare, cards, rnd));
        cards.add(pickUniqueCard(silverNonRare, cards, rnd));
        cards.add(pickUniqueCard(silverRare, cards, rnd));
        cards.add(pickUniqueCard(silverRare, cards, rnd));
        cards.add(pickUniqueCard(goldNonRare, cards, rnd));
        cards.add(pickUniqueCard(goldRare, cards, rnd));
        cards.add(pickUniqueCard(goldRare, cards, rnd));



        Collections.shuffle(cards);


        return cards;


    }

    // Повторяет случайный выбор, пока не попадётся карта, которой ещё нет в exclude.
    private ClubTier pickUniqueCard(List<ClubTier> pool, List<ClubTier> exclude, Random rnd) {
        // The pool must hold at least one card not in exclude. An empty pool makes nextInt throw
        // IllegalArgumentException, and a fully excluded pool recurses until the stack overflows.
        ClubTier card = pool.get(rnd.nextInt(pool.size()));
        if (exclude.contains(card)) {
            return pickUniqueCard(pool, exclude, rnd);
        }
        return card;
    }

    @Override
    public void goBack() {

        // Called by the fragment after the badge is stored; the host pops the current fragment.
        host.popFragment();


    }
}

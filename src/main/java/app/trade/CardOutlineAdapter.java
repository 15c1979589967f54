/*
 * Binds a list of PackOverrides cards, where a null entry is an empty slot, into outlined card
 * rows whose height follows the ListView width. In edit mode a filled row shows the other side's
 * emoticon and a delete button that reports onRemove. Otherwise a filled row shows the local
 * emoticon, with up and down areas that step it through the Emoticon values and report onEmoticon.
 * Both emoticon maps are keyed by card.count. setCards, setCardsAndEmoticons and setEnabled swap
 * state and call notifyDataSetChanged so every visible row is bound again.
 */
package app.trade;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import app.game.CardViews;
import app.pack.PackOverrides;
import app.pack.SquadManager;

import com.solvenix.smoqgames24.trading.Emoticon;
import com.smoqgames.belvelin24.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardOutlineAdapter extends BaseAdapter {
    private boolean editMode;
    private ListView listView;
    private List<PackOverrides> cards;
    private Activity activity;
    private LayoutInflater inflater;
    private SquadManager squadManager;
    private CardActionListener listener;
    private boolean enabled = true;
    /**
     * Replaced as a whole only by setCardsAndEmoticons and read only in edit mode.
     */
    private Map<Integer, Emoticon> remoteEmoticons = new HashMap<>();
    /**
     * Written only by the thumbs click handlers below and read only outside edit mode, so it
     * starts empty and fills as the player clicks.
     */
    private Map<Integer, Emoticon> localEmoticons = new HashMap<>();

    public CardOutlineAdapter(boolean editMode, List<PackOverrides> cards, ListView listView,
                              Activity activity,
                              LayoutInflater inflater, SquadManager squadManager,
                              CardActionListener listener) {
        this.editMode = editMode;
        this.cards = cards;
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.squadManager = squadManager;
        this.listener = listener;
    }

    public void setCards(List<PackOverrides> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setCardsAndEmoticons(List<PackOverrides> cards, Map<Integer, Emoticon> emoticons) {
        this.cards = cards;
        this.remoteEmoticons = emoticons;
        notifyDataSetChanged();
    }

    /**
     * Rebinding after the change hides the delete button and the thumbs areas when disabled; the
     * click handlers also check enabled, because a handler bound earlier can still fire after a
     * disable.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return cards.size();
    }

    /**
     * Returning false makes no row selectable or clickable as a list item; only the buttons and
     * areas inside a row react to taps.
     */
    public boolean isEnabled(int i) {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.card_outlined, viewGroup, false);
        }
        // Set on every bind because rows are recycled; for example a list 1080 px wide gives rows
        // 540 px high.
        view.getLayoutParams().height = (int) (listView.getWidth() * 0.5);

        ImageView outline = view.findViewById(R.id.outline);
        ImageView deleteButton = view.findViewById(R.id.deleteButton);
        View newSign = view.findViewById(R.id.newSign);
        ViewGroup thumbsAreaRightDown = view.findViewById(R.id.thumbsAreaRightDown);
        ViewGroup thumbsAreaRightUp = view.findViewById(R.id.thumbsAreaRightUp);



        final PackOverrides card = cards.get(i);
        final ImageView thumbsImageLeft = view.findViewById(R.id.thumbsImageLeft);


        if (editMode) {
            if (card != null) {
                // A filled slot drops the outline image (resource 0), so only the card content
                // shows.
                outline.setImageResource(0);

                Emoticon emoticon = remoteEmoticons.get(card.count);
                if (emoticon != null) {
                    thumbsImageLeft.setVisibility(View.VISIBLE);
                    thumbsImageLeft.setImageResource(emoticon.getResId());
                } else {
                    thumbsImageLeft.setVisibility(View.GONE);
                }
            } else {
                outline.setImageResource(R.drawable.card_outline);
                thumbsImageLeft.setVisibility(View.GONE);
            }

            thumbsAreaRightDown.setVisibility(View.GONE);
            thumbsAreaRightUp.setVisibility(View.GONE);
            // Delete is offered only for a filled slot while the adapter is enabled.
            boolean deletePossible = card != null && enabled;
            deleteButton.setVisibility(deletePossible ? View.VISIBLE : View.GONE);
            if (deletePossible && card != null) {
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again at click time because enabled can turn false after this
                        // row was bound.
                        if (enabled) {
                            listener.onRemove(card);
                        }
                    }
                });
            }
            newSign.setVisibility(View.GONE);
        } else {
            outline.setImageResource(R.drawable.card_outline);
            deleteButton.setVisibility(View.GONE);
            newSign.setVisibility(View.GONE);
            if (card != null) {
                // A card whose title is exactly "new" gets the new sign.
                if (!editMode && "new".equals(card.title)) {
                    newSign.setVisibility(View.VISIBLE);
                }


                // Captured at bind time; a click stores the next value in localEmoticons but does
                // not itself rebind the row, so both handlers keep using this value until getView
                // runs again.
                final Emoticon emoticon = localEmoticons.get(card.count);

                if (!enabled) {
                    thumbsAreaRightDown.setVisibility(View.GONE);
                    thumbsAreaRightUp.setVisibility(View.GONE);
                } else {
                    thumbsAreaRightDown.setVisibility(View.VISIBLE);
                    thumbsAreaRightUp.setVisibility(View.VISIBLE);

                    thumbsImageLeft.setVisibility(View.VISIBLE);
                    // A card with no local emoticon yet shows emoji_zzz.
                    thumbsImageLeft.setImageResource(emoticon != null ?
                            emoticon.getResId() : R.drawable.emoji_zzz);

                    thumbsAreaRightUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (enabled) {
                                // Up moves to the previous ordinal and does nothing at HAPPY; with
                                // no emoticon yet it jumps straight to HAPPY. Example: an emoticon
                                // with ordinal 2 becomes the value with ordinal 1.
                                if (emoticon != Emoticon.HAPPY) {
                                    Emoticon nextEmoticon = Emoticon.HAPPY;
                                    if (emoticon != null) {
                                        nextEmoticon = Emoticon.values()[emoticon.ordinal() - 1];
                                    }

                                    localEmoticons.put(card.count, nextEmoticon);
                                    listener.onEmoticon(card.count, nextEmoticon);
                                }

                            }
                        }
                    });
                }

                // Down mirrors up: it moves to the next ordinal, stops at SAD and starts at SAD
                // when none is set. It is attached even when disabled, but the area is then hidden
                // and the click checks enabled.
                thumbsAreaRightDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (enabled) {
                            if (emoticon != Emoticon.SAD) {
                                Emoticon nextEmoticon = Emoticon.SAD;
                                if (emoticon != null) {
                                    nextEmoticon = Emoticon.values()[emoticon.ordinal() + 1];
                                }

                                localEmoticons.put(card.count, nextEmoticon);

                                listener.onEmoticon(card.count, nextEmoticon);
                            }
                        }
                    }
                });


            } else {
                // An empty slot outside edit mode hides the emoticon and both thumbs areas.
                thumbsAreaRightUp.setVisibility(View.GONE);
                thumbsAreaRightDown.setVisibility(View.GONE);
                thumbsImageLeft.setVisibility(View.GONE);
            }
        }

        ViewGroup cardContainer = view.findViewById(R.id.card_container);
        if (card != null) {
            cardContainer.setVisibility(View.VISIBLE);
            // Fills the container with the card's content and clears the row background.
            CardViews.bindSbCardFromSquad(activity, card, cardContainer);
            view.setBackgroundResource(0);
        } else {
            cardContainer.setVisibility(View.GONE);
        }



        return view;
    }

    /**
     * onRemove comes only from edit mode's delete button; onEmoticon carries card.count as the key
     * and the new value.
     */
    public interface CardActionListener {
        void onRemove(PackOverrides card);

        void onEmoticon(int count, Emoticon emoticon);
    }
}

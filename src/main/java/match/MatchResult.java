/*
 * Holds a simulated match's score and its timeline of minute periods, and derives card and injury
 * lists by walking every period's events in timeline order. The methods ending in Before take a
 * side flag and a cutoff (an event or a minute) and key players by id. The other card and injury
 * methods look only at home-side events and key players by rating. redCardsBefore and allRedCards
 * both append the result of the matching second-yellow scan to their straight-red list.
 */
package match;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;

import app.cards.PlayerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MatchResult {
	public int homeGoals;
	public int awayGoals;
	public List<MatchPeriod> timeline;
	public Map<Integer, Integer> injuredPlayers;
	public Map<Integer, Integer> injuryDays;
	public boolean extraTime = false;

	public MatchResult() {
	}

	/**
	 * Returns ids of players on the side matching mode (true selects home events) who got two or
	 * more yellows; each yellow after the first appends the id again. Scanning stops at
	 * ignoredEvent, which is not counted, or at the first period past maxMinute; a null maxMinute
	 * means no minute cutoff. Example: yellows for id 7 in minutes 20 and 60 with maxMinute 50
	 * give an empty list.
	 */
	public List<Integer> secondYellowsBefore(boolean mode, MatchEvent ignoredEvent, Integer maxMinute) {
	      List yellowedTwice = new ArrayList();
	      List yellowedOnce = new ArrayList();
	      Iterator periodIterator = this.timeline.iterator();

	      while(periodIterator.hasNext()) {
	         MatchPeriod period = (MatchPeriod)periodIterator.next();
	         Iterator eventIterator = period.events.iterator();

	         while(eventIterator.hasNext()) {
	            MatchEvent event = (MatchEvent)eventIterator.next();
	            if(event == ignoredEvent || maxMinute != null && period.minute > maxMinute.intValue()) {
	               return yellowedTwice;
	            }

	            if(event.home == mode && event.type == MatchEventType.YELLOW_CARD) {
	               PlayerInfo player = event.primaryPlayer;
	               if(player != null) {
	                  int playerId = player.getId();
	                  if(yellowedOnce.contains(Integer.valueOf(playerId))) {
	                     yellowedTwice.add(Integer.valueOf(playerId));
	                  } else {
	                     yellowedOnce.add(Integer.valueOf(playerId));
	                  }
	               }
	            }
	         }
	      }

	      return yellowedTwice;
	   }

	/**
	 * Same pairing as secondYellowsBefore but over the whole timeline, home events only, and keyed
	 * by player rating rather than id.
	 */
	public List<Integer> secondYellowCards() {
	      ArrayList yellowedTwice = new ArrayList();
	      ArrayList yellowedOnce = new ArrayList();
	      Iterator periodIterator = this.timeline.iterator();

	      while(periodIterator.hasNext()) {
	         MatchPeriod period = (MatchPeriod)periodIterator.next();
	         Iterator eventIterator = period.events.iterator();

	         while(eventIterator.hasNext()) {
	            MatchEvent event = (MatchEvent)eventIterator.next();
	            if(event.home && event.type == MatchEventType.YELLOW_CARD) {
	               PlayerInfo player = event.primaryPlayer;
	               if(player != null) {
	                  int rating = player.getRating();
	                  if(yellowedOnce.contains(Integer.valueOf(rating))) {
	                     yellowedTwice.add(Integer.valueOf(rating));
	                  } else {
	                     yellowedOnce.add(Integer.valueOf(rating));
	                  }
	               }
	            }
	         }
	      }

	      return yellowedTwice;
	   }
	
	/**
	 * Maps each injured home player's rating to the event's duration; when a rating occurs twice,
	 * put keeps the later event's duration.
	 */
	public Map<Integer, Integer> getInjuries() {
		HashMap injuries = new HashMap();
		Iterator periodIterator = this.timeline.iterator();

		while(periodIterator.hasNext()) {
			MatchPeriod period = (MatchPeriod)periodIterator.next();
			Iterator eventIterator = period.events.iterator();

			while(eventIterator.hasNext()) {
				MatchEvent event = (MatchEvent)eventIterator.next();
				if(event.home && event.type == MatchEventType.INJURY) {
					PlayerInfo player = event.primaryPlayer;
					if(player != null) {
						injuries.put(Integer.valueOf(player.getRating()), Integer.valueOf(event.duration));
					}
				}
			}
		}

		return injuries;
	}

	/**
	 * Collects ids of mode-side players given a straight red before the cutoff, then appends
	 * secondYellowsBefore's ids under the same cutoff. Reaching ignoredEvent or a period past
	 * maxMinute ends the scan at once, so the cutoff assumes periods are ordered by minute.
	 */
	public List<Integer> redCardsBefore(boolean mode, MatchEvent ignoredEvent, Integer maxMinute) {
		ArrayList sentOff = new ArrayList();
		Iterator periodIterator = this.timeline.iterator();

		while(periodIterator.hasNext()) {
			MatchPeriod period = (MatchPeriod)periodIterator.next();
			Iterator eventIterator = period.events.iterator();

			while(eventIterator.hasNext()) {
				MatchEvent event = (MatchEvent)eventIterator.next();
				if(event != ignoredEvent && (maxMinute == null || period.minute <= maxMinute.intValue())) {
					if(event.home == mode && event.type == MatchEventType.RED_CARD) {
						PlayerInfo player = event.primaryPlayer;
						if(player != null) {
							sentOff.add(Integer.valueOf(player.getId()));
						}
					}
				} else {
					sentOff.addAll(this.secondYellowsBefore(mode, ignoredEvent, maxMinute));
					return sentOff;
				}
			}
		}

		sentOff.addAll(this.secondYellowsBefore(mode, ignoredEvent, maxMinute));
		return sentOff;
	}

	/**
	 * Home straight reds keyed by rating over the full timeline, followed by the secondYellowCards
	 * list.
	 */
	public List<Integer> allRedCards() {
		ArrayList sentOff = new ArrayList();
		Iterator periodIterator = this.timeline.iterator();

		while(periodIterator.hasNext()) {
			MatchPeriod period = (MatchPeriod)periodIterator.next();
			Iterator eventIterator = period.events.iterator();

			while(eventIterator.hasNext()) {
				MatchEvent event = (MatchEvent)eventIterator.next();
				if(event.home && event.type == MatchEventType.RED_CARD) {
					PlayerInfo player = event.primaryPlayer;
					if(player != null) {
						sentOff.add(Integer.valueOf(player.getRating()));
					}
				}
			}
		}

		sentOff.addAll(this.secondYellowCards());
		return sentOff;
	}

	/**
	 * Toggles each home yellow's rating in and out of the list, so a rating stays only after an
	 * odd number of yellows: one yellow keeps it, two cancel, three bring it back.
	 */
	public List<Integer> unmatchedYellowCards() {
	      ArrayList yellowed = new ArrayList();
	      Iterator periodIterator = this.timeline.iterator();

	      while(periodIterator.hasNext()) {
	         MatchPeriod period = (MatchPeriod)periodIterator.next();
	         Iterator eventIterator = period.events.iterator();

	         while(eventIterator.hasNext()) {
	            MatchEvent event = (MatchEvent)eventIterator.next();
	            if(event.home && event.type == MatchEventType.YELLOW_CARD) {
	               PlayerInfo player = event.primaryPlayer;
	               if(player != null) {
	                  int rating = player.getRating();
	                  if(yellowed.contains(Integer.valueOf(rating))) {
	                     // Passing a boxed Integer makes remove drop the matching element rather
	                     // than the element at that index.
	                     yellowed.remove(new Integer(rating));
	                  } else {
	                     yellowed.add(Integer.valueOf(rating));
	                  }
	               }
	            }
	         }
	      }

	      return yellowed;
	   }
	
	/**
	 * True when any stored period's minute exceeds 90; the result comes from the timeline, not
	 * from the extraTime field.
	 */
	public boolean hasExtraTime() {
		Iterator it = timeline.iterator();
		while (it.hasNext()) {
			MatchPeriod period = (MatchPeriod) it.next();
			if (period.minute > 90) return true;
		}
		
		return false;
	}
	
	public boolean isHomeWinning() {
		return homeGoals > awayGoals;
	}
}

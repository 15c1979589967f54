/*
 * Adds a Finish action to the SBC squad screen. Pressing it opens a dialog with the SBC name, its
 * reward view and the requirement list checked against the current squad. The exchange button
 * appears only when every requirement is met, and confirming it in a yes/cancel decision hands the
 * squad to the listener's onExchange.
 */
package app.draft;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.game.MainActivity;
import app.sbc.SbcBuildResult;

public class SbcRequirementsFragment extends SbcSquadFragment {

	public static Fragment newInstance(SbcListener callback) {
		SbcSquadFragment fragment = new SbcRequirementsFragment();
		fragment.setPresenter(callback);
		return fragment;
	}

	/**
	 * The cast holds for fragments built by newInstance, which sets the presenter to an
	 * SbcListener.
	 */
	protected SbcListener getSbc() {
		return (SbcListener) super.getPresenter();
	}

	@Override
	protected void setupViews() {
		super.setupViews();
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText(R.string.finish);
	}
	
	private boolean finishSent = false;
	
	@Override
	public void onActionPressed() {
		showDialog(new Dialog2.DialogContentFactory() {
			@Override
			public View createContent(ViewGroup root, final Dialog2 dialog) {
				final SbcListener sbc = getSbc();
				SbcBuildResult info = sbc.getFormation();
				
				LayoutInflater inflater = LayoutInflater.from(hostActivity);
				View dialogView = inflater.inflate(R.layout.dialog_sbc_requirements_new, root, false);
				
				// NAME
				TextView name = (TextView)dialogView.findViewById(R.id.sbc_name_text);
				// A null name means the SBC is labelled by a string resource, so nameResId is
				// shown instead.
				if(info.name == null) {
					name.setText(info.nameResId);
				} else {
					name.setText(info.name);
				}
				
				// REWARDS
				ViewGroup rewardsImages = (ViewGroup) dialogView.findViewById(R.id.reward_sbc_card);
				info.source.bindView(
						(MainActivity) hostActivity, 
						rewardsImages, 
						false);

				// bindRequirements fills the requirement rows, and its result decides below
				// whether exchange is offered.
				boolean allMet = bindRequirements(squad, (MainActivity) hostActivity, info.requirements, dialogView);
				
				View cancelBtn = dialogView.findViewById(R.id.cancel_button);
				cancelBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				final Button okBtn = (Button) dialogView.findViewById(R.id.ok_button);
				okBtn.setText(R.string.sbc_exchange);

				// GONE removes the exchange button from the layout, leaving only cancel.
				if (!allMet) {
					// [X] EXCHANGE
					okBtn.setVisibility(View.GONE);
				} else {
					okBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The requirements dialog closes before the confirmation opens;
							// exchange runs only from the yes action, and null is passed as the
							// other action.
							dialog.dismiss();
							
							// Would you like finish SBC + sbc_massage info
							showDecision(
									hostActivity.getString(R.string.would_you_like_finish_sbc) 
										+ " " + hostActivity.getString(R.string.sbc_massage), 		/*msg*/
									hostActivity.getString(R.string.yes), 						/*yes*/ 
									hostActivity.getString(R.string.cancel), 					/*cancel*/
									new Runnable() {
											public void run() {
												exchange(sbc);
											}
									}, 
									null);
						}
						
						private void exchange(final SbcListener sbc) {
							// Passes this fragment and its rootView along with the squad, so the
							// listener can act on the current screen.
							sbc.onExchange(squad, SbcRequirementsFragment.this, rootView);
						}
					});
				}

				return dialogView;
			}
		});
	}

	/**
	 * Extends ChemistryCallbacks with onExchange, which runs after the user confirms an exchange.
	 */
	public static interface SbcListener extends ChemistryCallbacks {
		void onExchange(Lineup squad, Fragment fragment, ViewGroup rootView);
	}
}

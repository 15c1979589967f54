/*
 * Gives empty bodies to the ResultCallbackStub callbacks, so a concrete callback overrides only
 * the method its request triggers. Most subclasses in this package hold a TaskCompletionSource and
 * complete it from that one override. A call to any other method does nothing and leaves their
 * task pending.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class BaseCallback extends ResultCallbackStub {
	/**
	 * ResultHolderCallback overrides this to deliver the status built from code 0.
	 */
	@Override
	public void zzm() {}

	@Override
	public void onCodeReceived(final int statusCode, final String id) {}

	@Override
	public void onInfoLoaded(final DataHolder holder) {}

	@Override
	public void onDataLoaded(final DataHolder holder) {}

	@Override
	public void onStatusReceived(final Status success, final String id) {}

	/**
	 * MultiTaskCallback wraps these a_2 arguments in SavedContents.
	 */
	@Override
	public void onSavedItemOpened(
			final DataHolder holder,
			final com.google.android.gms.drive.a_2 resource
	) {}

	@Override
	public void onPlayerListLoaded(final DataHolder holder) {}

	@Override
	public void onLeaderboardScoresLoaded(
			final DataHolder holder,
			final DataHolder other
	) {}

	@Override
	public void onCodeResult(final int statusCode, final String id) {}

	@Override
	public void onScoreSubmitted(final DataHolder holder) {}

	@Override
	public void onSavedItemConflict(
			final DataHolder holder,
			final String id,
			final com.google.android.gms.drive.a_2 resource,
			final com.google.android.gms.drive.a_2 other,
			final com.google.android.gms.drive.a_2 another
	) {}

	@Override
	public void onPlayersLoaded(final DataHolder holder) {}

	@Override
	public void onLeaderboardsLoaded(final DataHolder holder) {}

	@Override
	public void onValuesLoaded(final DataHolder holder) {}

	@Override
	public void onDataReceived(final DataHolder holder) {}

	@Override
	public void onSavedItemsLoaded(final DataHolder holder) {}

	@Override
	public void onDataUpdated(final DataHolder holder) {}
}

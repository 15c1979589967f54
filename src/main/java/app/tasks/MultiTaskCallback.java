/*
 * Completes a saved-item task from two callbacks. onSavedItemOpened builds a SavedItem from the
 * first metadata row and the contents resource. On status 0 it succeeds; on 4002 with metadata
 * present it fails with a ResultWithData carrying that metadata; otherwise it fails through
 * TaskStatus.fail. onSavedItemConflict builds a ConfigInfo from two rows, the path and three
 * contents resources, and completes the task with it.
 */
package app.tasks;

import app.games.ConfigInfo;
import app.games.ResultWithData;
import app.games.ResultWrapper;
import app.games.StatusFactory;
import app.games.TaskStatus;
import app.saved.SavedBuffer;
import app.saved.SavedContents;
import app.saved.SavedItem;
import app.saved.SavedMetadata;
import app.saved.SavedMetadataEntity;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class MultiTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	MultiTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onSavedItemOpened(
			final DataHolder source,
			final com.google.android.gms.drive.a_2 resource
	) {
		final int status = source.N2();
		SavedItem result = null;

		// The item is built before the status check so the 4002 branch can attach its metadata;
		// the buffer closes when the block ends.
		try (final SavedBuffer buffer = new SavedBuffer(source)) {
			if (buffer.getCount() > 0) {
				final SavedMetadata metadata = buffer.get(0);
				result = new SavedItem(new SavedMetadataEntity(metadata), new SavedContents(resource));
			}
		}

		if (status == 0) {
			// ResultWrapper holds either the opened item or the conflict info, with the other slot
			// null.
			completer.setResult(new ResultWrapper(result, null));
		}
		else {
			// A 4002 status with no row, or a row with no metadata, falls through to the generic
			// failure.
			if (status == 4002 && result != null && result.getMetadata() != null) {
				completer.setException(new ResultWithData(StatusFactory.fromCode(4002), result.getMetadata()));
			}
			else {
				TaskStatus.fail(completer, status);
			}
		}
	}

	@Override
	public final void onSavedItemConflict(
			final DataHolder source,
			final String path,
			final com.google.android.gms.drive.a_2 first,
			final com.google.android.gms.drive.a_2 second,
			final com.google.android.gms.drive.a_2 third
	) {
		// The holder's status is not read in this method.
		final SavedItem firstResult;
		final SavedItem secondResult;

		try (final SavedBuffer buffer = new SavedBuffer(source)) {
			// Two rows, a path and a third resource are all needed; if any is missing, the task
			// succeeds with a null result instead of failing.
			if (buffer.getCount() >= 2 && path != null && third != null) {
				SavedMetadata metadata = buffer.get(0);
				firstResult = new SavedItem(
						new SavedMetadataEntity(metadata),
						new SavedContents(first)
				);

				metadata = buffer.get(1);
				secondResult = new SavedItem(
						new SavedMetadataEntity(metadata),
						new SavedContents(second)
				);
			}
			else {
				completer.setResult(null);
				// Returning from inside the try still closes the buffer.
				return;
			}
		}

		final ConfigInfo configInfo = new ConfigInfo(
				firstResult,
				path,
				secondResult,
				new SavedContents(third)
		);

		// The opened-item slot is null here, as opposed to onSavedItemOpened.
		completer.setResult(new ResultWrapper(null, configInfo));
	}
}

/*
 * Data buffer over a DataHolder of player rows. get creates a new Player object for the requested
 * row on every call.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

import app.data.AbstractDataBuffer;

public class PlayerBuffer extends AbstractDataBuffer<Player> {

    public PlayerBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public Player get(int position) {
        return new com.google.android.gms.games.b_2(dataHolder, position, null);
    }
}

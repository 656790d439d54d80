package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * One level's score, read from its record and written back by save
 */
public final class ScoreRecord
{
    /**
     * The record store the score is kept in
     */
    private final RecordStore store;

    /**
     * The id of the score's record
     */
    private final int recordId;

    /**
     * The score
     */
    private int score;

    ScoreRecord(RecordStore store, int recordId)
    {
        this.store = store;
        this.recordId = recordId;
        try
        {
            byte[] data = store.getRecord(recordId);
            // Four big-endian bytes; & 0xFF stops sign extension, e.g. bytes 0, 0, 1, 44 give 300.
            score = (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
        }
        catch (RecordStoreException e)
        {
            // A failed read leaves the score at 0.
            e.printStackTrace();
        }
    }

    public final int getScore()
    {
        return score;
    }

    public final void setScore(int score)
    {
        this.score = score;
    }

    /**
     * Writes the score to the record store
     */
    public final void save()
    {
        // Same big-endian order the constructor reads.
        byte[] data = { (byte) (score >> 24), (byte) (score >> 16), (byte) (score >> 8), (byte) score };
        try
        {
            // setScore alone does not persist; only this writes the store.
            store.setRecord(recordId, data, 0, 4);
        }
        catch (RecordStoreException e)
        {
            e.printStackTrace();
        }
    }
}

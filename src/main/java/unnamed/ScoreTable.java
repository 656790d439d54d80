package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The current level and the score of each level, kept in the record store "scores" where
 * level n is record n + 1
 */
public final class ScoreTable
{
    /**
     * The number of levels, the level selector (0) included
     */
    private static final int LEVEL_COUNT = 26;

    /**
     * The singleton instance
     */
    private static ScoreTable instance;

    /**
     * The scores by level, read from the store once
     */
    private ScoreRecord[] records = new ScoreRecord[LEVEL_COUNT];

    /**
     * The level being played, 0 for the level selector
     */
    private int currentLevel;

    private ScoreTable()
    {
        try
        {
            RecordStore store = RecordStore.openRecordStore("scores", true);
            // Pads a new or short store with zeroed 4-byte records, so records 1 to 26 exist
            // before they are read.
            while (store.getNumRecords() < LEVEL_COUNT)
            {
                store.addRecord(new byte[4], 0, 4);
            }
            for (int level = 0; level < LEVEL_COUNT; level++)
            {
                // Record ids start at 1, so level 0 is record 1 and level 25 is record 26.
                records[level] = new ScoreRecord(store, level + 1);
            }
        }
        catch (RecordStoreException e)
        {
            // On failure some records may stay null, and getRecord then returns null.
            e.printStackTrace();
        }
    }

    public static synchronized ScoreTable getInstance()
    {
        if (instance == null)
        {
            instance = new ScoreTable();
        }
        return instance;
    }

    public final int getCurrentLevel()
    {
        return currentLevel;
    }

    public final void setCurrentLevel(int currentLevel)
    {
        this.currentLevel = currentLevel;
    }

    public final int getLevelCount()
    {
        return LEVEL_COUNT;
    }

    /**
     * @return The score kept for the level
     */
    public final ScoreRecord getRecord(int level)
    {
        // The level must be in 0..25.
        return records[level];
    }
}

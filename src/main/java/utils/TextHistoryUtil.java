/*
 * The LED text history in the local database, newest first.
 */
package utils;

import com.base.toolslibrary.activity.led.db.TextEntityDao;

import java.util.List;

import database.DatabaseHolder;
import entities.TextHistoryEntity;

public class TextHistoryUtil {

    private static TextEntityDao dao() {
        return DatabaseHolder.getInstance().daoSession.textEntityDao;
    }

    public static List<TextHistoryEntity> getAll() {
        // Sorted by Time descending, so element 0 is the latest saved text.
        return dao().queryBuilder().orderDesc(TextEntityDao.Properties.Time).list();
    }

    public static void delete(String text) {
        // Bulk-deletes every row whose text equals the argument, duplicates included.
        dao().queryBuilder().where(TextEntityDao.Properties.Text.eq(text)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}

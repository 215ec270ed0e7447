/*
 * Holds the session of the local database ("local_db"); its open helper creates the tables.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.toolslibrary.activity.led.db.TextEntityDao;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Holds one shared daoSession field that starts null; nothing in this class assigns it, so it
 * stays null until a caller sets it.
 */
public class DatabaseHolder {

    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static final DatabaseHolder instance = new DatabaseHolder();

    public TextDaoSession daoSession;

    public static DatabaseHolder getInstance() {
        return instance;
    }

    /**
     * Inner (non-static) class, so building one needs a holder instance, as in getInstance().new
     * DbOpenHelper(context, name, null).
     */
    public class DbOpenHelper extends SQLiteOpenHelper {

        public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Schema version is fixed at 1; SQLiteOpenHelper runs onCreate only when the database
            // file does not exist yet.
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The true argument is greenDAO's ifNotExists flag, so the CREATE TABLE does not fail
            // if the table is already there.
            TextEntityDao.createTable(new StandardDatabase(db), true);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

/*
 * Wraps a SQLiteOpenHelper for version 1 of the database file amoledwall.db. On first creation the
 * file gets a single favorite table.
 */
package app.core2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavoritesDatabase{
    public final OpenHelper openHelper;
public FavoritesDatabase(Context application){
    openHelper = new OpenHelper(application);
}
    public final class OpenHelper extends SQLiteOpenHelper{

        public OpenHelper(Context application) {
            super(application, "amoledwall.db", null, 1);
        }

        @Override
        public void onConfigure(SQLiteDatabase db){
            super.onConfigure(db);
            // Runs in onConfigure, before the database is handed out, so the connection never uses
            // write-ahead logging.
            db.disableWriteAheadLogging();
        }
        @Override
        public void onUpgrade(SQLiteDatabase db , int oldcon , int newcon){
        }
        @Override
        public void onCreate(SQLiteDatabase db){
            // id is the autoincrementing integer key and _id is a separate text column. licence
            // has no declared type, so SQLite gives it no type affinity.
            String strdb = "create table favorite (" +
                    "id integer primary key AUTOINCREMENT," +
                    "_id TEXT," +
                    "image TEXT," +
                    "thumb TEXT," +
                    "tag TEXT," +
                    "auther TEXT," +
                    "sources TEXT," +
                    "licence)";
                    db.execSQL(strdb);
        }
    }
}

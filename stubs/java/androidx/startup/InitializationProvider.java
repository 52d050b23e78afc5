// Stand-in for androidx.startup.InitializationProvider: runs the initializers named in its meta-data.
package androidx.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import app.startup.AppInitializer;
import app.startup.InitializationException;

public class InitializationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        try {
            ComponentName name = new ComponentName(ctx, getClass());
            AppInitializer.getInstance(ctx).discoverInitializers(
                    ctx.getPackageManager().getProviderInfo(name, PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new InitializationException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The data methods return null or 0 here, where androidx throws IllegalStateException from
        // each.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

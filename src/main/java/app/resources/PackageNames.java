/*
 * Finds the package that owns the app's resources by asking which package defines one known string
 * resource; if that lookup throws NotFoundException, it returns the context's own package name
 * instead.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import com.lanvevan.amoledwallpapers.R;

public final class PackageNames {
	public static String resolvePackageName(Context ctx) {
		String packageName;
		try {
			packageName = ctx.getResources().getResourcePackageName(
					R.string.common_google_play_services_unknown_issue);
		} catch (Resources.NotFoundException e) {
			// Resource missing: fall back to the application's package
			packageName = ctx.getPackageName();
		}

		return packageName;
	}
}

package api;

import com.lanvevan.amoledwallpapers.utils.Constants;

import ea.h_2;

import fc.f0_2;

/**
 * The one client of the wallpaper API at Constants.baseAppUrl(), built on first use and shared.
 */
public class ApiClient {
    public static f0_2 retrofit;

    public static f0_2 getClient() {
        if (retrofit == null) {
            f0_2.b_2 bVar = new f0_2.b_2();
            bVar.a(Constants.baseAppUrl());
            bVar.c.add(new gc.a_2(new h_2()));
            retrofit = bVar.b();
        }
        return retrofit;
    }
}

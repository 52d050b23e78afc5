// Stand-in for the JSON library's Gson (com.google.gson.Gson, which is final: held, not extended).
package ea;

import com.google.gson.Gson;

public final class h_2 {
    public final Gson gson = new Gson();
}

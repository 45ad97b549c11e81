// Stand-in for the prinerel mediation SDK's ad image loader. The stand-in networks give no image
// urls and nothing here calls an outside host, so the image views are left as they are.
package prinerel.sdk.base;

import android.widget.ImageView;

public class PrinerelImageLoader {

    private static PrinerelImageLoader instance;

    public static PrinerelImageLoader getInstance() {
        if (instance == null)
            instance = new PrinerelImageLoader();
        return instance;
    }

    public void loadAdIcon(String url, boolean rounded, ImageView icon) {
    }

    public void loadAdCover(String url, boolean rounded, ImageView back, ImageView main) {
    }
}

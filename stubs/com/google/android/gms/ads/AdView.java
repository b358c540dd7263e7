package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Ads stand-in: a banner that shows nothing; it starts hidden. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
        // Hidden from the start here; the library's AdView starts visible.
        setVisibility(GONE);
    }
}

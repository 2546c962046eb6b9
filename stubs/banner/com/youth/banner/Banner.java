// Stand-in for Banner 1.x (com.youth.banner), which the registry does not serve (2.x is a different, generic API).
// Only the constructor is called; it is a plain container.
package com.youth.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }
}
